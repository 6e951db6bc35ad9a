/*
 * Shows and edits two automatic power settings, one for Bluetooth and one for the cable, for the
 * device whose address arrives in the "device_address" intent extra. onCreate binds the views,
 * hooks both rows to click handlers and registers for Bluetooth events. It then loads the
 * checkboxes from DeviceStore through updateAutoOnOffUi and only after that creates the
 * AutoOnOffController. A row click writes the flipped value to DeviceStore; only if that write
 * succeeds does it update the checkbox and send both flags to the controller as one code from 0 to
 * 3. Connection events grey out or restore the cable row, and onDestroy undoes the registrations
 * made in onCreate.
 */
package com.lge.puricaremini.activity.setting;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.core.device.DeviceStore;
import app.common.core.device.BleDevice;
import app.common.core.device.BleItemManager;
import app.common.core.model.DeviceInfo;
import app.common.core.log.AppLog;
import app.common.core.event.HandlerProvider;
import app.common.core.event.EventBus;
import app.common.core.event.EventType;
import app.common.core.event.EventData;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import c.a.h;

import com.lge.puricaremini.R;
import com.lge.puricaremini.Service.BleConnectionService;
import com.lge.puricaremini.activity.BaseActivity;

import java.util.concurrent.TimeUnit;

/**
 * This activity displays the Auto ON/OFF feature page.
 */
public class AutoOnOffActivity extends BaseActivity
        implements HandlerProvider, AutoOnOffStateListener {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.constraint_layout_auto_bt)
    ConstraintLayout autoBTLayout;
    @BindView(R.id.ck_auto_on_off_bt)
    CheckBox ckBTOnOff;

    @BindView(R.id.constraint_layout_auto_cable)
    ConstraintLayout autoCableLayout;
    @BindView(R.id.ck_auto_on_off_cable)
    CheckBox ckCableOnOff;

    /**
     * Log tag taken from the runtime class, so a subclass would log under its own simple name.
     */
    private String tag = this.getClass().getSimpleName();
    /**
     * Looked up by deviceAddress and looked up again on each updateAutoOnOffUi call; it stays null
     * when the address is null or empty, and the null checks in the event and sync methods then
     * make them do nothing.
     */
    private BleDevice device;
    private String deviceAddress;
    private BleItemManager deviceManager;
    private Handler handler;
    /**
     * Created in onCreate after the first UI load and released in onDestroy; every toggle and
     * every sync sends its code through it.
     */
    private AutoOnOffController controller;
    /**
     * Collects the objects returned by the click and delay chains so that onDestroy can reach all
     * of them through disposables.e().
     */
    private c.a.o.a_2 disposables = new c.a.o.a_2();

    /**
     * Only the cable row follows the connection state; the Bluetooth row is not touched here or in
     * showDisconnectedState.
     */
    private void showConnectedState() {
        AppLog.d(tag, "onDeviceConnectedImpl");
        autoCableLayout.setEnabled(true);
        autoCableLayout.setAlpha(1.0f);
    }

    /**
     * Uses the same 0.5 alpha as a row waiting out a toggle, so a disconnected cable row looks
     * like a busy one.
     */
    private void showDisconnectedState() {
        AppLog.d(tag, "onDeviceDisconnectedImpl");
        autoCableLayout.setEnabled(false);
        autoCableLayout.setAlpha(0.5f);
    }

    /**
     * Both rows get the same chain with a 500 ms argument, ending in onBtClick or onCableClick;
     * each result is added to disposables.
     */
    private void bindToggleClicks() {
        c.a.o.b_2 disposable = b.c.a.b.a_2.a(autoBTLayout)
            .C(500L, TimeUnit.MILLISECONDS,
                    c.a.n.c.a_2.a())
            .q(c.a.n.c.a_2.a())
            .w(this::onBtClick);
        disposables.c(disposable);

        disposable = b.c.a.b.a_2.a(autoCableLayout)
                .C(500L, TimeUnit.MILLISECONDS,
                        c.a.n.c.a_2.a())
                .q(c.a.n.c.a_2.a())
                .w(this::onCableClick);
        disposables.c(disposable);
    }

    /**
     * The checkbox is read before anything changes, so an unchecked box means the user is turning
     * Bluetooth on. The store write comes first, and if putBoolean returns false the checkbox, the
     * description and the device all stay unchanged. The code packs both flags, with Bluetooth as
     * 1 and cable as 2: turning Bluetooth on while cable is checked sends 1 + 2 = 3.
     */
    private void onBtToggleClicked() {
        // The row is disabled and dimmed at once to block further taps; enableBtDelayed, passed to
        // the chain built from 1 second, is what restores it.
        autoBTLayout.setEnabled(false);
        autoBTLayout.setAlpha(0.5f);
        ckBTOnOff.setAlpha(0.5f);

        disposables.c(h.D(1L, TimeUnit.SECONDS)
                .q(c.a.n.c.a_2.a())
                .w(this::enableBtDelayed));

        boolean updated = false;

        DeviceStore deviceStore = DeviceStore.getInstance(this);
        if (!ckBTOnOff.isChecked()) {

            // The flag is stored per deviceAddress under this key; the cable flag uses
            // "key_cable_on_off_".
            updated = deviceStore.putBoolean(deviceAddress,
                    "key_auto_on_off_",
                    true);

            if (updated) {
                ckBTOnOff.setChecked(true);
                autoBTLayout.setContentDescription(getString(R.string.str_auto_bt_desc)
                        + " " + getString(R.string.acc_switch_on));
                if (ckCableOnOff.isChecked()) {
                    // ON, ON Update
                    controller.sendAutoOnOff((byte) 3);
                } else {
                    // ON, OFF
                    controller.sendAutoOnOff((byte) 1);
                }
            }
        } else {
            updated = deviceStore.putBoolean(deviceAddress,
                    "key_auto_on_off_",
                    false);

            if (updated) {
                ckBTOnOff.setChecked(false);
                autoBTLayout.setContentDescription(getString(R.string.str_auto_bt_desc)
                        + " " + getString(R.string.acc_switch_off));
                if (ckCableOnOff.isChecked()) {
                    // OFF, ON Update
                    controller.sendAutoOnOff((byte) 2);
                } else {
                    // OFF, OFF Update
                    controller.sendAutoOnOff((byte) 0);
                }

                // After turning Bluetooth off, if hasAutoOnOffDevice() reports false, the service
                // is disabled and stopped, and the return skips the start below.
                if (!deviceStore.hasAutoOnOffDevice()) {
                    deviceStore.setServiceEnabled(this, false);
                    BleConnectionService.stop(this);
                    return;
                }

            }
        }

        // Reached after every successful write except the stop case, so turning Bluetooth off
        // still re-enables and starts the service while hasAutoOnOffDevice() is true. A failed
        // write skips both start and stop.
        if (updated) {
            deviceStore.setServiceEnabled(this, true);
            BleConnectionService.start(this);
        }
    }

    /**
     * Follows onBtToggleClicked for the cable flag, with cable counted as 2: turning cable on with
     * Bluetooth unchecked sends 0 + 2 = 2. Unlike the Bluetooth toggle, it never starts or stops
     * BleConnectionService.
     */
    private void onCableToggleClicked() {
        autoCableLayout.setEnabled(false);
        autoCableLayout.setAlpha(0.5f);
        ckCableOnOff.setAlpha(0.5f);

        disposables.c(h.D(1L, TimeUnit.SECONDS)
                .q(c.a.n.c.a_2.a())
                .w(this::enableCableDelayed));

        boolean updated = false;

        DeviceStore deviceStore = DeviceStore.getInstance(this);
        if (!ckCableOnOff.isChecked()) {

            updated = deviceStore.putBoolean(deviceAddress,
                    "key_cable_on_off_",
                    true);

            if (updated) {
                ckCableOnOff.setChecked(true);
                autoCableLayout.setContentDescription(getString(R.string.str_auto_cable_desc)
                        + " " + getString(R.string.acc_switch_on));

                if (ckBTOnOff.isChecked()) {
                    // ON, ON Update
                    controller.sendAutoOnOff((byte) 3);
                } else {
                    // OFF, ON Update
                    controller.sendAutoOnOff((byte) 2);
                }
            }
        } else {
            updated = deviceStore.putBoolean(deviceAddress,
                    "key_cable_on_off_",
                    false);

            if (updated) {
                ckCableOnOff.setChecked(false);
                autoCableLayout.setContentDescription(getString(R.string.str_auto_cable_desc)
                        + " " + getString(R.string.acc_switch_off));
                if (ckBTOnOff.isChecked()) {
                    // ON, OFF Update
                    controller.sendAutoOnOff((byte) 1);
                } else {
                    // OFF, OFF Update
                    controller.sendAutoOnOff((byte) 0);
                }
            }
        }
    }

    /**
     * Undoes the dimming done by onBtToggleClicked; it is reached only through enableBtDelayed.
     */
    private void enableAutoOnOff() {
        AppLog.d(tag, "enableAutoOnOff");
        autoBTLayout.setEnabled(true);
        autoBTLayout.setAlpha(1.0f);
        ckBTOnOff.setAlpha(1.0f);
    }

    private void enableCableAutoOnOff() {
        AppLog.d(tag, "enableCableAutoOnOff");
        autoCableLayout.setEnabled(true);
        autoCableLayout.setAlpha(1.0f);
        ckCableOnOff.setAlpha(1.0f);
    }

    /**
     * Checkboxes and spoken descriptions come from the stored DeviceInfo, not from what the device
     * reports; with a null device or null info nothing changes. For a model without cable support,
     * the cable row is hidden and its box unchecked, so later Bluetooth toggles send only 1 or 0.
     */
    private void updateAutoOnOffUi() {
        if (!TextUtils.isEmpty(deviceAddress)) {
            device = deviceManager.getItem(deviceAddress);
        }
        if (device != null) {

            DeviceStore deviceStore = DeviceStore.getInstance(this);
            DeviceInfo deviceInfo = deviceStore.getDeviceInfo(deviceAddress);

            boolean btOn;
            boolean cableOn;

            if (deviceInfo != null) {
                if (deviceInfo.isCableSupported()) {
                    btOn = deviceInfo.isAutoBtOn();
                    cableOn = deviceInfo.isAutoCableOn();
                    if (btOn) {
                        ckBTOnOff.setChecked(true);
                        autoBTLayout.setContentDescription(getString(R.string.str_auto_bt_desc)
                                + " " + getString(R.string.acc_switch_on));
                    } else {
                        ckBTOnOff.setChecked(false);
                        autoBTLayout.setContentDescription(getString(R.string.str_auto_bt_desc)
                                + " " + getString(R.string.acc_switch_off));
                    }

                    if (cableOn) {
                        ckCableOnOff.setChecked(true);
                        autoCableLayout.
                                setContentDescription(getString(R.string.str_auto_cable_desc)
                                        + " " + getString(R.string.acc_switch_on));
                    } else {
                        ckCableOnOff.setChecked(false);
                        autoCableLayout.
                                setContentDescription(getString(R.string.str_auto_cable_desc)
                                        + " " + getString(R.string.acc_switch_off));
                    }

                    // The cable row is usable only when the device is both connected and ready; if
                    // either is missing, the row is greyed out.
                    if (device.isConnected() &&
                            device.isReady()) {
                        showConnectedState();
                    } else {
                        showDisconnectedState();
                    }
                } else {
                    if (deviceInfo.isAutoBtOn()) {
                        ckBTOnOff.setChecked(true);
                        autoBTLayout.setContentDescription(getString(R.string.str_auto_bt_desc)
                                + " " + getString(R.string.acc_switch_on));
                    } else {
                        ckBTOnOff.setChecked(false);
                        autoBTLayout.setContentDescription(getString(R.string.str_auto_bt_desc)
                                + " " + getString(R.string.acc_switch_off));
                    }

                    // Unchecking as well as hiding keeps the cable bit out of the codes built by
                    // onBtToggleClicked.
                    autoCableLayout.setVisibility(View.GONE);
                    ckCableOnOff.setChecked(false);
                }
            }
        }
    }


    /**
     * Method-reference targets for the chains in bindToggleClicks and the toggle methods; each
     * ignores its argument.
     */
    private void onBtClick(Object event) throws Exception {
        onBtToggleClicked();
    }

    private void onCableClick(Object event) throws Exception {
        onCableToggleClicked();
    }

    private void enableBtDelayed(Long tick) throws Exception {
        enableAutoOnOff();
    }

    private void enableCableDelayed(Long tick) throws Exception {
        enableCableAutoOnOff();
    }

    // Auto On/Off
    @Override
    public void syncDeviceState() {
        // Stored settings win. When the device reports a Bluetooth or cable value that differs
        // from the store, the stored pair is sent again with the same 0 to 3 code. Devices without
        // stored info or without cable support are not synced here.
        if (device != null) {
            DeviceStore deviceStore = DeviceStore.getInstance(this);
            DeviceInfo deviceInfo = deviceStore.getDeviceInfo(deviceAddress);
            boolean deviceBtOn;
            boolean deviceCableOn;
            if (deviceInfo != null && deviceInfo.isCableSupported()) {
                deviceBtOn = device.getAutoOnOff().isBtOn();
                deviceCableOn = device.getAutoOnOff().isCableOn();
                // Example: stored Bluetooth on and cable off, device reporting both on; the cable
                // values differ, so code 1 is sent.
                if (deviceInfo.isAutoBtOn() != deviceBtOn
                        || deviceInfo.isAutoCableOn() != deviceCableOn) {
                    if (deviceInfo.isAutoBtOn()) {
                        // Bt ON
                        if (deviceInfo.isAutoCableOn()) {
                            controller.sendAutoOnOff((byte) 3);
                        } else {
                            controller.sendAutoOnOff((byte) 1);
                        }
                    } else {
                        // Bt OFF
                        if (deviceInfo.isAutoCableOn()) {
                            controller.sendAutoOnOff((byte) 2);
                        } else {
                            controller.sendAutoOnOff((byte) 0);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the Handler made in onCreate, tied to the thread that ran onCreate; it is null
     * before then.
     */
    @Override
    public Handler getHandler() {
        return handler;
    }

    /**
     * BLUETOOTH_OFF greys out the cable row without checking any address; the other three cases
     * act only when the event's address matches this device. A deletion closes the page unless it
     * is already finishing.
     */
    @Override
    public void onBleEvent(EventType type, EventData eventData) {
        switch (type) {
            case BLUETOOTH_OFF:
                showDisconnectedState();
                break;
            case DEVICE_DISCONNECTED:
                if (device != null
                        && device.getAddress().equals(eventData.getAddress())) {
                    showDisconnectedState();
                }
                break;
            case DEVICE_CONNECTED:
                if (device != null
                        && device.getAddress().equals(eventData.getAddress())) {
                    showConnectedState();
                }
                break;
            case DEVICE_DELETED:
                if (device != null
                        && device.getAddress().equals(eventData.getAddress())
                        && !isFinishing()) {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.iv_back)
    void onActionBarBack(View view) {
        onBackPressed();
    }

    /**
     * Always reports RESULT_OK, whether or not a setting changed.
     */
    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_onoff);
        ButterKnife.bind(this);

        // Must follow ButterKnife.bind, since it reads the bound row layouts.
        bindToggleClicks();

        // Paired with unregister in onDestroy.
        EventBus.getInstance().register(this);

        toolbarTitle.setText(getString(R.string.srt_sensor_auto_on_off));
        toolbarTitle.setContentDescription(getString(R.string.srt_sensor_auto_on_off)
                + ", " + getString(R.string.acc_title));
        BleItemManager bleItemManager = BleItemManager.getInstance();

        handler = new Handler();
        deviceManager = BleItemManager.getInstance();
        // A missing extra leaves deviceAddress null, so device stays null and updateAutoOnOffUi
        // below changes nothing.
        deviceAddress = getIntent().getStringExtra("device_address");
        AppLog.i(tag, "device_address address :  " + deviceAddress);

        if (!TextUtils.isEmpty(deviceAddress)) {
            AppLog.i(tag, "device_address bleItemManager.getIsItemContained :  "
                    + bleItemManager.getIsItemContained(deviceAddress));

            device = bleItemManager.getItem(deviceAddress);
        }
        // Runs before the controller exists; the UI load does not use it.
        updateAutoOnOffUi();
        // setDevice is called even when device is null.
        controller = new AutoOnOffController(this);
        controller.setDevice(device);

        onPageName(this.getClass().getSimpleName());
    }

    /**
     * Tears down in step with onCreate: bus registration, the stored chains and the controller.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(this);
        disposables.e();
        controller.release();
    }
}
