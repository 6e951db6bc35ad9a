/*
 * Runs the settings screen for one BLE device, chosen by the "device_address" intent extra. It
 * shows the device name, the sensor mode, the light level and the app version, and it enables or
 * disables rows to match the connection state. onCreate binds the views and sets up throttled
 * click streams, registers with EventBus, loads the device through refreshDeviceInfo, then starts
 * a DeviceStateTracker with whatever device was found; onDestroy undoes each of these. Each row
 * opens an in-package screen for a result; onActivityResult re-reads DeviceStore for the matching
 * label, and result code 555 from the filter, sensor or light screen is passed up to this screen's
 * caller, which then finishes. Bus events are replayed on the UI thread and filtered by device
 * address.
 */
package com.lge.puricaremini.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.d.a.a.BleDevice;
import b.d.a.a.BleItemManager;
import b.d.a.a.DeviceStore;
import b.d.a.d.DeviceInfo;
import b.d.a.f.AppLog;
import b.d.a.j.EventData;
import b.d.a.j.EventType;
import b.d.a.j.EventBus;
import b.d.a.j.HandlerProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.lge.puricaremini.R;
import com.lge.puricaremini.activity.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class DeviceInfoActivity extends BaseActivity implements HandlerProvider, BleEventListener {
    @BindView(R.id.ll_light) LinearLayout llLightOnOff;
    @BindView(R.id.toolbar_title) TextView toolbarTitle;
    @BindView(R.id.text_clean_light) TextView tvLight;
    @BindView(R.id.text_sw_ver) TextView tvSWVer;
    @BindView(R.id.ll_device_info) LinearLayout llDeviceInfoView;
    @BindView(R.id.ll_layout_device_nm) LinearLayout llLayoutDeviceNm;
    @BindView(R.id.text_name) TextView textDeviceName;
    @BindView(R.id.ll_layout_sensor_sel) LinearLayout llLayoutSensorSel;
    @BindView(R.id.ll_layout_filter) LinearLayout llLayoutFilter;
    @BindView(R.id.ll_layout_auto_on_off) LinearLayout llLayoutAutoOnOff;
    @BindView(R.id.text_sensor_sel) TextView textSensorSel;
    @BindView(R.id.iv_back) ImageView imageViewBack;
    @BindView(R.id.light_line) View lightLine;

    private final String tag = getClass().getSimpleName();

    private Handler handler;

    private BleItemManager bleItemManager;

    private String deviceAddress;

    /**
     * Stays null when the address is empty or unknown to BleItemManager, so every event and result
     * handler checks it before use.
     */
    private BleDevice device;
    /**
     * Created only after refreshDeviceInfo, so it is started with the looked-up device, which may
     * be null.
     */
    private DeviceStateTracker stateTracker;

    /**
     * Holds every click subscription so onDestroy can dispose them in one call.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    private void onDeviceNameClicked(Object obj) throws Exception {
        startDeviceNameChange();
    }

    private void onFilterClicked(Object obj) throws Exception {
        startFilter();
    }

    private void onSensorMonitorClicked(Object obj) throws Exception {
        startSensorMonitoring();
    }

    private void onAutoOnOffClicked(Object obj) throws Exception {
        startAutoOnOff();
    }

    private void onCleanLightClicked(Object obj) throws Exception {
        startCleanLight();
    }

    /**
     * Only the filter, sensor and light rows are toggled; the name and auto on/off rows stay
     * usable while disconnected. The sensor text colour is set here but not reset by
     * showDisconnectedState.
     */
    private void showConnectedState() {
        AppLog.d(tag, "onDeviceConnectedImpl");
        llLayoutFilter.setEnabled(true);
        llLayoutSensorSel.setEnabled(true);
        llLightOnOff.setEnabled(true);
        llLayoutFilter.setAlpha(1.0f);
        llLayoutSensorSel.setAlpha(1.0f);
        llLightOnOff.setAlpha(1.0f);
        textSensorSel.setTextColor(Color.parseColor("#007E8F"));
    }

    /**
     * Dims the same three rows to half opacity and disables them; the sensor text colour keeps its
     * last value.
     */
    private void showDisconnectedState() {
        AppLog.d(tag, "onDeviceDisconnectedImpl");
        llLayoutFilter.setEnabled(false);
        llLayoutSensorSel.setEnabled(false);
        llLightOnOff.setEnabled(false);
        llLayoutFilter.setAlpha(0.5f);
        llLayoutSensorSel.setAlpha(0.5f);
        llLightOnOff.setAlpha(0.5f);
    }

    /**
     * Needs the bound views, so it must run after ButterKnife.bind. throttleFirst passes the first
     * tap and drops the rest for 500 ms: taps at 0, 300 and 600 ms give two actions, at 0 and 600.
     * Each subscription goes into disposables so onDestroy can release it.
     */
    private void bindClickActions() {
        Observable<Object> backClicks = RxView.clicks(imageViewBack)
                .throttleFirst(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread());
        Disposable backPress = backClicks
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( obj -> onBackClicked(obj));
        disposables.add(backPress);

        Observable<Object> deviceNameClicks = RxView.clicks(llLayoutDeviceNm)
                .throttleFirst(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread());
        Disposable deviceNameClick = deviceNameClicks
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( obj -> onDeviceNameClicked(obj));
        disposables.add(deviceNameClick);

        Observable<Object> filterClicks = RxView.clicks(llLayoutFilter)
                .throttleFirst(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread());
        Disposable filterClick = filterClicks
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( obj -> onFilterClicked(obj));
        disposables.add(filterClick);

        Observable<Object> sensorMonitorClicks = RxView.clicks(llLayoutSensorSel)
                .throttleFirst(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread());
        Disposable sensorMonitorClick = sensorMonitorClicks
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( obj -> onSensorMonitorClicked(obj));
        disposables.add(sensorMonitorClick);

        Observable<Object> autoOnOffClicks = RxView.clicks(llLayoutAutoOnOff)
                .throttleFirst(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread());
        Disposable autoOnOffClick = autoOnOffClicks
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(obj -> onAutoOnOffClicked(obj));
        disposables.add(autoOnOffClick);

        Observable<Object> cleanLightClicks = RxView.clicks(llLightOnOff)
                .throttleFirst(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread());
        Disposable cleanLightClick = cleanLightClicks
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(obj -> onCleanLightClicked(obj));
        disposables.add(cleanLightClick);
    }

    /**
     * Maps the stored level to a percentage label: 0 gives "0%", 3 gives "80%". Any value outside
     * 0 to 4, negatives included, gives "Not Set yet".
     */
    private String lightLevelText(byte lightLevel) {
        switch (lightLevel) {
            case 0:
                return "0%";
            case 1:
                return "20%";
            case 2:
                return "50%";
            case 3:
                return "80%";
            case 4:
                return "100%";
        }
        return "Not Set yet";
    }

    /**
     * Each launcher targets an action inside this app's own package and passes the current
     * address. Its request code picks the branch in onActivityResult: 118 sensor, 122 auto on/off,
     * 111 name, 109 filter, 121 light. Code 122 has no branch there, so the result of the auto
     * on/off screen is ignored.
     */
    private void startSensorMonitoring() {
        Intent intent = new Intent("com.lge.puricaremini.action.SENSOR_MONITORING");
        intent.setPackage("com.lge.puricaremini");
        intent.putExtra("device_address", deviceAddress);
        startActivityForResult(intent, 118);
    }

    private void startAutoOnOff() {
        Intent intent = new Intent("com.lge.puricaremini.action.AUTO_ONOFF");
        intent.setPackage("com.lge.puricaremini");
        intent.putExtra("device_address", deviceAddress);
        startActivityForResult(intent, 122);
    }

    private void startDeviceNameChange() {
        Intent intent = new Intent("com.lge.puricaremini.action.DEVICE_NAME_CHANGE");
        intent.setPackage("com.lge.puricaremini");
        intent.putExtra("device_address", deviceAddress);
        startActivityForResult(intent, 111);
    }

    private void startFilter() {
        Intent chooseFilterIntent = new Intent("com.lge.puricaremini.action.DEVICE_FILTER");
        chooseFilterIntent.setPackage("com.lge.puricaremini");
        chooseFilterIntent.putExtra("device_address", deviceAddress);
        startActivityForResult(chooseFilterIntent, 109);
    }

    private void startCleanLight() {
        Intent intent = new Intent("com.lge.puricaremini.action.CLEAN_LIGHT");
        intent.setPackage("com.lge.puricaremini");
        intent.putExtra("device_address", deviceAddress);
        startActivityForResult(intent, 121);
    }

    /**
     * Looks up the device only for a non-empty address; otherwise the field keeps its prior value,
     * which is null on the first call. An empty name leaves the layout's text as it is.
     */
    private void refreshDeviceInfo() {
        if(!TextUtils.isEmpty(deviceAddress)) {
            device = bleItemManager.getDevice(deviceAddress);
        }

        AppLog.i(tag, "device_address address :  " + deviceAddress);
        if(device != null) {
            String name = device.getName();

            if(!TextUtils.isEmpty(name)) {
                textDeviceName.setText(name);
            }

            DeviceStore deviceStore = DeviceStore.getInstance(this);
            DeviceInfo deviceInfo = deviceStore.getDeviceInfo(deviceAddress);
            if(deviceInfo != null) {
                if(deviceInfo.isSensorAlwaysOn()) {
                    textSensorSel.setText(getResources().getText(R.string.srt_sensor_on_always));
                }else {
                    textSensorSel.setText(getResources().getText(R.string.srt_sensor_on_only_operate));
                }

                AppLog.d(tag, "isSupportLight: " + deviceInfo.isSupportLight());
                // The light row is only ever made visible here, never hidden, so without light
                // support the layout's own visibility stands.
                if(deviceInfo.isSupportLight()) {

                    llLightOnOff.setVisibility(View.VISIBLE);
                    lightLine.setVisibility(View.VISIBLE);

                    byte lightLevel = (byte)deviceInfo.getLightLevel();
                    AppLog.d(tag, "lightLevel: " + lightLevel);

                    tvLight.setText(lightLevelText(lightLevel));
                }
            }

            // Rows count as connected only when the device is both connected and ready; a
            // connected device that is not yet ready is shown as disconnected.
            if(device.isConnected() && device.isReady()) {
                showConnectedState();
            }else {
                showDisconnectedState();
            }
        }

        // Runs even when no device was found, so the version label is always filled when the
        // lookup succeeds. If the app's own package is not found, the label keeps its layout text.
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String swVersion = packageInfo.versionName;
            tvSWVer.setText(swVersion);
        }catch (PackageManager.NameNotFoundException e) {

        }

    }

    /**
     * Called on the UI thread from onEventUpdate. Device-specific events act only when the event
     * address matches the loaded device. BLUETOOTH_OFF dims the rows for any address and even when
     * device is null. Event types not listed are ignored.
     */
    private void handleEvent(EventType event, EventData data) {
        switch (event) {
            case NICK_NAME_CHANGE:
                if(device != null && device.getAddress().equals(data.getAddress())) {
                    textDeviceName.setText(data.getValue());
                }
                break;

            case DEVICE_DELETED:
                if(device != null && device.getAddress().equals(data.getAddress())) {
                    // Skips a second finish when the screen is already closing.
                    if(!isFinishing()) {
                        finish();
                    }
                }
                break;

            case BLUETOOTH_OFF:
                showDisconnectedState();
                break;

            case DEVICE_DISCONNECTED:
                // Returning early here has the same effect as the break used by the other cases.
                if(device == null || !device.getAddress().equals(data.getAddress())) {
                    return;
                }
                showDisconnectedState();
                break;

            case DEVICE_CONNECTED:
                if(device != null && device.getAddress().equals(data.getAddress())) {
                    showConnectedState();
                }
                break;

        }
    }

    private void onBackClicked(Object obj) throws Exception {
        onBackPressed();
    }

    /**
     * Returns the handler created in onCreate; before that it is null.
     */
    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    public void onEventUpdate(EventType event, EventData data) {
        AppLog.d(tag, "onEventUpdate : " + event);

        // Hands the work to the UI thread so view updates happen there whatever thread delivered
        // the event.
        runOnUiThread(() -> handleEvent(event, data));
    }

    /**
     * The codes match the launchers: 111 name, 121 light, 118 sensor, 109 filter.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 111:
                if(resultCode == Activity.RESULT_OK) { // OK name is changed
                    if(device == null) {
                        return;
                    }
                    // The new name is read back from the device object, not from the returned
                    // intent.
                    String name = device.getName();

                    if(!TextUtils.isEmpty(name)) {
                        textDeviceName.setText(name);
                    }
                }
                break;

            case 121:
                 if(resultCode == Activity.RESULT_OK) {
                     DeviceStore deviceStore = DeviceStore.getInstance(this);
                     DeviceInfo deviceInfo = deviceStore.getDeviceInfo(deviceAddress);
                     if(deviceInfo == null) {
                         return;
                     }
                     // The stored level is narrowed to a byte before mapping, the same way
                     // refreshDeviceInfo does it.
                     byte lightLevel = (byte)deviceInfo.getLightLevel();
                     tvLight.setText(lightLevelText(lightLevel));
                 }else if (resultCode == 555) {
                     setResult(555);
                     finish();
                 }

                break;

            case 118:
                if(resultCode ==  Activity.RESULT_OK) {
                    DeviceStore deviceStore = DeviceStore.getInstance(this);
                    DeviceInfo deviceInfo = deviceStore.getDeviceInfo(deviceAddress);
                    if(deviceInfo != null) {
                        if(deviceInfo.isSensorAlwaysOn()) {
                            textSensorSel.setText(getResources().getText(R.string.srt_sensor_on_always));
                        }else {
                            textSensorSel.setText(getResources().getText(R.string.srt_sensor_on_only_operate));
                        }
                    }
                }else if (resultCode == 555) {
                    setResult(555);
                    finish();
                }
                break;

            case 109:
                 // For the filter screen only 555 is handled; an OK result changes no label here.
                 if(resultCode == 555) {
                     setResult(555);
                     finish();
                 }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_info);
        // Must come before bindClickActions and refreshDeviceInfo, which both use the bound views.
        ButterKnife.bind(this);

        // bind ClickActions
        bindClickActions();

        EventBus eventHub = EventBus.getInstance();
        eventHub.register(this);

        // Created on the thread running onCreate and exposed through getHandler.
        handler = new Handler();

        toolbarTitle.setText(getString(R.string.str_device_info));
        toolbarTitle.setContentDescription(getString(R.string.str_device_info)+", "+getString(R.string.acc_title));

        bleItemManager = BleItemManager.getInstance();

        Intent intent = getIntent();

        // May be null when the extra is missing; refreshDeviceInfo then skips the device lookup.
        deviceAddress = intent.getStringExtra("device_address");

        AppLog.i(tag, "device_address bleItemManager.getBleItems().size() :  " + bleItemManager.getBleItems().size());

        AppLog.i(tag, "device_address address :  " + deviceAddress);

        refreshDeviceInfo();

        stateTracker = new DeviceStateTracker(this);
        // Receives the device from refreshDeviceInfo, which is null when no device matched.
        stateTracker.start(device);

        onPageName(this.getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus eventHub = EventBus.getInstance();
        eventHub.unregister(this);

        // Disposing stops all throttled click streams, so no row action fires after destruction.
        disposables.dispose();
        // stateTracker is set in onCreate, so this relies on onCreate having run to the end.
        stateTracker.stop();
    }

    @Override
    public void onLightLevelChanged(int lightLevel) {
        AppLog.d(tag, "lightLevel : " + lightLevel);
        // Skips the update while the text view is not bound.
        if(tvLight != null)
            tvLight.setText(lightLevelText((byte) lightLevel));
    }
}
