/*
 * Lets the user pick one of five clean-light levels for the device named by the "device_address"
 * intent extra. onCreate binds the views, sends each radio button's clicks to onLightLevelSelected
 * and registers for Bluetooth events. It then checks the stored level through updateLightUi and
 * only then creates the CleanLightController. A click sends a level from 0 to 4 through the
 * controller, and the checked button is reloaded from DeviceStore when onLightStateChanged is
 * called. Losing the connection or Bluetooth shows a disconnect dialog whose confirmation closes
 * the page with result 555; reconnecting dismisses it.
 */
package com.lge.puricaremini.activity.setting;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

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

import com.lge.puricaremini.R;
import com.lge.puricaremini.View.Dialog.DisconnectDialog;
import com.lge.puricaremini.activity.BaseActivity;

import java.util.concurrent.TimeUnit;

/**
 * This activity displays the Clean Light feature page.
 */
public class CleanLightActivity extends BaseActivity
        implements HandlerProvider, CleanLightStateListener {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    @BindView(R.id.rg_btn1)
    RadioButton radioButton1;

    @BindView(R.id.rg_btn2)
    RadioButton radioButton2;

    @BindView(R.id.rg_btn3)
    RadioButton radioButton3;

    @BindView(R.id.rg_btn4)
    RadioButton radioButton4;

    @BindView(R.id.rg_btn5)
    RadioButton radioButton5;

    private String tag = this.getClass().getSimpleName();
    private BleDevice device;
    private String deviceAddress;
    private BleItemManager deviceManager;
    private Handler handler;
    private CleanLightController controller;
    private c.a.o.a_2 disposables = new c.a.o.a_2();
    /**
     * Non-null while a dialog is held; it stops showDisconnectDialog from stacking dialogs, and a
     * reconnect of this device clears it.
     */
    private DisconnectDialog disconnectDialog;

    /**
     * Five matching chains with a 500 ms argument, each ending in its onRadioNClick; the results
     * are kept for disposables.e() in onDestroy.
     */
    private void bindRadioClicks() {
        c.a.o.b_2 disposable = b.c.a.b.a_2.a(radioButton1)
            .C(500L, TimeUnit.MILLISECONDS,
                    c.a.n.c.a_2.a())
            .q(c.a.n.c.a_2.a())
            .w(this::onRadio1Click);
        disposables.c(disposable);

        disposable = b.c.a.b.a_2.a(radioButton2)
                .C(500L, TimeUnit.MILLISECONDS,
                        c.a.n.c.a_2.a())
                .q(c.a.n.c.a_2.a())
                .w(this::onRadio2Click);
        disposables.c(disposable);

        disposable = b.c.a.b.a_2.a(radioButton3)
                .C(500L, TimeUnit.MILLISECONDS,
                        c.a.n.c.a_2.a())
                .q(c.a.n.c.a_2.a())
                .w(this::onRadio3Click);
        disposables.c(disposable);

        disposable = b.c.a.b.a_2.a(radioButton4)
                .C(500L, TimeUnit.MILLISECONDS,
                        c.a.n.c.a_2.a())
                .q(c.a.n.c.a_2.a())
                .w(this::onRadio4Click);
        disposables.c(disposable);

        disposable = b.c.a.b.a_2.a(radioButton5)
                .C(500L, TimeUnit.MILLISECONDS,
                        c.a.n.c.a_2.a())
                .q(c.a.n.c.a_2.a())
                .w(this::onRadio5Click);
        disposables.c(disposable);
    }

    /**
     * Maps the clicked id to a level by position, so rg_btn3 gives 2 and rg_btn5 gives 4. An id
     * outside the five falls to default and sends level 0. Nothing is written to DeviceStore or to
     * the UI here.
     */
    private void onLightLevelSelected(int id) {
        int level = 0;

        switch (id) {
            case R.id.rg_btn1:
                level = 0;
                break;
            case R.id.rg_btn2:
                level = 1;
                break;
            case R.id.rg_btn3:
                level = 2;
                break;
            case R.id.rg_btn4:
                level = 3;
                break;
            case R.id.rg_btn5:
                level = 4;
                break;
            default:
                break;
        }

        controller.sendLightLevel(level);
    }

    /**
     * Builds and shows a dialog only when none is held. Confirming closes the page with result
     * code 555 instead of RESULT_OK; with no device the dialog gets an empty name.
     */
    private void showDisconnectDialog() {
        if (disconnectDialog == null) {
            disconnectDialog = new DisconnectDialog(getContext());
            disconnectDialog.showDisconnectDialog(this , new DisconnectDialog.OkListener() {
                @Override
                public void onConfirm() {
                    setResult(555);
                    if (!isFinishing()) {
                        finish();
                    }
                }
            }, device != null ? device.getName() : "");
        }
    }

    /**
     * Checks the button for the stored level: 0 checks radioButton1 and 4 checks radioButton5. Any
     * other value leaves the current selection. With no address, no device or no stored info
     * nothing changes.
     */
    private void updateLightUi() {
        if (!TextUtils.isEmpty(deviceAddress)) {
            device = deviceManager.getItem(deviceAddress);
        }
        if (device != null) {

            DeviceStore deviceStore = DeviceStore.getInstance(this);
            DeviceInfo deviceInfo = deviceStore.getDeviceInfo(deviceAddress);
            if (deviceInfo == null) {
                return;
            }
            AppLog.d(tag, "get Light Level: " + deviceInfo.getLightLevel());
            // The cast keeps only the low 8 bits, so a stored 256 would wrap to 0 and check
            // radioButton1.
            byte level = (byte)deviceInfo.getLightLevel();

            RadioButton activeButton = null;

            switch(level) {
                case 0:
                    activeButton = radioButton1;
                    break;
                case 1:
                    activeButton = radioButton2;
                    break;
                case 2:
                    activeButton = radioButton3;
                    break;
                case 3:
                    activeButton = radioButton4;
                    break;
                case 4:
                    activeButton = radioButton5;
                    break;
                default:
                    break;
            }
            if (activeButton != null) {
                activeButton.setChecked(true);
            }
        }
    }

    /**
     * Each handler passes its own button's id, so on these paths onLightLevelSelected always
     * matches one of its five cases.
     */
    private void onRadio1Click(Object event) throws Exception {
        onLightLevelSelected(radioButton1.getId());
    }

    private void onRadio2Click(Object event) throws Exception {
        onLightLevelSelected(radioButton2.getId());
    }

    private void onRadio3Click(Object event) throws Exception {
        onLightLevelSelected(radioButton3.getId());
    }

    private void onRadio4Click(Object event) throws Exception {
        onLightLevelSelected(radioButton4.getId());
    }

    private void onRadio5Click(Object event) throws Exception {
        onLightLevelSelected(radioButton5.getId());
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
     * BLUETOOTH_OFF opens the dialog without checking any address. A reconnect of this device
     * dismisses the dialog and nulls the field, so the next disconnect can show a new one.
     */
    @Override
    public void onBleEvent(EventType type, EventData eventData) {
        switch (type) {
            case BLUETOOTH_OFF:
                showDisconnectDialog();
                break;
            case DEVICE_DISCONNECTED:
                if (device != null
                        && device.getAddress().equals(eventData.getAddress())) {
                    showDisconnectDialog();
                }
                break;
            case DEVICE_CONNECTED:
                if (device != null
                        && device.getAddress().equals(eventData.getAddress())) {
                    if (disconnectDialog != null) {
                        disconnectDialog.dismissDialog();
                        disconnectDialog = null;
                    }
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
     * Always reports RESULT_OK; only the dialog path reports 555.
     */
    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clean_light);
        ButterKnife.bind(this);

        // Must follow ButterKnife.bind, since it reads the bound radio buttons.
        bindRadioClicks();
        EventBus.getInstance().register(this);

        toolbarTitle.setText(getString(R.string.str_clean_indicator));
        toolbarTitle.setContentDescription(getString(R.string.str_clean_indicator)
                + ", " + getString(R.string.acc_title));
        BleItemManager bleItemManager = BleItemManager.getInstance();

        handler = new Handler();
        deviceManager = BleItemManager.getInstance();
        // A missing extra leaves device null, so updateLightUi below changes nothing.
        deviceAddress = getIntent().getStringExtra("device_address");
        AppLog.i(tag, "device_address address :  " + deviceAddress);

        if (!TextUtils.isEmpty(deviceAddress)) {
            AppLog.i(tag, "device_address bleItemManager.getIsItemContained :  "
                    + bleItemManager.getIsItemContained(deviceAddress));

            device = bleItemManager.getItem(deviceAddress);
        }
        // Runs before the controller exists; the UI load does not use it.
        updateLightUi();
        controller = new CleanLightController(this);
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

    /**
     * Rereads the level from DeviceStore instead of taking one from the caller, so the checked
     * button always mirrors the store.
     */
    @Override
    public void onLightStateChanged() {
        AppLog.d(tag, "updateLightUI");
        updateLightUi();
    }
}
