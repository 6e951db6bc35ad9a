/*
 * Lets the user switch sensor monitoring off or on for the one BLE device named by the
 * "device_address" intent extra. onCreate looks up that device's BleItem, then initView checks the
 * radio button that matches its stored state before it attaches the change listener. A change
 * saves the new setting through BleDeviceManager, sends a one-byte command to the connected item
 * through cmdSendData, and reports the choice to the application's current fragment. The screen
 * then closes after a short delay. A flag lets only the first change in the screen's life take
 * effect.
 */
package com.lge.puricaremini.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lge.puricaremini.Application.Application;
import com.lge.puricaremini.Application.BaseActivity;
import com.lge.puricaremini.Ble.BleDeviceManager;
import com.lge.puricaremini.Ble.BleGattCommItem;
import com.lge.puricaremini.Ble.BleItem;
import com.lge.puricaremini.Ble.BleItemManager;
import com.lge.puricaremini.R;
import com.lge.puricaremini.Utils.JLog;

public class SensorMonitoringActivity extends BaseActivity {
    /**
     * Stays null when the extra is empty or getItem finds nothing. initView and cmdSendData both
     * check for null before using it.
     */
    private BleItem mBleItem;
    /**
     * Passed as it is, even when null, to setAddress, updateRegisteredDevice and
     * getDeviceInfoData.
     */
    private String address;
    private String TAG = getClass().getSimpleName();

    @Bind(R.id.radio_group)
    RadioGroup radioGroup;
    @Bind(R.id.rg_btn1)
    RadioButton radioButton1;
    @Bind(R.id.rg_btn2)
    RadioButton radioButton2;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;


    /**
     * Set on the first checked-change event, and nothing here resets it, so every later event in
     * the same screen returns at once.
     */
    boolean nFlag_doubleclick = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sensor_monitoring);
        ButterKnife.bind(this);

        toolbarTitle.setText(getString(R.string.srt_sensor_sel));

        BleItemManager bleItemManager = BleItemManager.getInstance();
        address = getIntent().getStringExtra("device_address");
        JLog.i(TAG, "device_address address :  " + address);
        // TextUtils.isEmpty treats null and "" alike, so a missing extra skips the lookup and
        // leaves mBleItem null.
        if (!TextUtils.isEmpty(address)) {
            JLog.i(TAG, "device_address bleItemManager.getIsItemContained :  " + bleItemManager.getIsItemContained(address));
            mBleItem = bleItemManager.getItem(address);
        }

        // Must follow the lookup above, because initView reads mBleItem to choose which button
        // starts checked.
        initView();
        setClassName(getClass().getSimpleName());
        setAddress(address);
    }

    private void initView() {
        final Application application = (Application) getApplication();

        // The initial check is set before the listener is attached, so showing the current state
        // never sends a command or closes the screen. Without an item the first choice is checked.
        if (mBleItem != null && mBleItem.getSensorMonitoring() == true) {
            radioGroup.check(radioButton2.getId());
        } else {
            radioGroup.check(radioButton1.getId());
        }

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Once the flag is set, a second tap (for example switching back to the first
                // choice) changes only the visible check. It sends nothing and does not restart
                // the close timer.
                if (nFlag_doubleclick) {
                    JLog.i(TAG, "연속 버튼 터치시 발생!!!! 리턴처리!!!!!!!");
                    return;
                }
                nFlag_doubleclick = true;

                switch (checkedId) {
                    case R.id.rg_btn1:
                        // The command, the cached device info and the fragment are updated only
                        // when the stored setting was saved. If updateRegisteredDevice returns
                        // false, none of that happens, but the delayed close below still runs.
                        if (BleDeviceManager.getInstance(getApplicationContext()).updateRegisteredDevice(address, "key_sensor_monitoring_", false)) {
                            cmdSendData(BleGattCommItem.SENSOR_MONITORING, (byte) 0x00);
                            BleDeviceManager.getInstance(getApplicationContext()).getDeviceInfoData(address).setSensorMonitoring(false);

                            // This uses the same SENSOR_MONITORING type code that cmdSendData accepts. The YN
                            // value mirrors the byte sent: 0 for off, 1 for on.
                            application.getCurrentFragment().setSelectedBtn(BleGattCommItem.SENSOR_MONITORING);
                            application.getCurrentFragment().setSelectedBtn_SenserMonitoringYN(0);

                            // Disabling both buttons stops further taps in the 600 ms before the
                            // screen closes.
                            radioButton1.setEnabled(false);
                            radioButton2.setEnabled(false);
                        }
                        break;
                    case R.id.rg_btn2:
                        if (BleDeviceManager.getInstance(getApplicationContext()).updateRegisteredDevice(address, "key_sensor_monitoring_", true)) {
                            cmdSendData(BleGattCommItem.SENSOR_MONITORING, (byte) 0x01);
                            BleDeviceManager.getInstance(getApplicationContext()).getDeviceInfoData(address).setSensorMonitoring(true);

                            application.getCurrentFragment().setSelectedBtn(BleGattCommItem.SENSOR_MONITORING);
                            application.getCurrentFragment().setSelectedBtn_SenserMonitoringYN(1);

                            radioButton1.setEnabled(false);
                            radioButton2.setEnabled(false);
                        }
                        break;
                }
                //선택 후 잠시 뒤 화면을 닫는다.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        finish();
                    }
                }, 600);

            }
        });


    }

    /**
     * Runs on the UI thread. Only type SENSOR_MONITORING is handled, and the command is dropped without notice
     * when the item is null or not connected.
     */
    private void cmdSendData(final int type, final byte val) {
        // The caller's simple name is captured here, before the post, and stored on the item as
        // the sender of the command that follows.
        final String simplename = getClass().getSimpleName();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (type == BleGattCommItem.SENSOR_MONITORING) {
                    if (mBleItem != null) {
                        if (mBleItem.getIsConnected() == true) {
                            mBleItem.setClass_of_sender_about_sensor_monitoring(simplename);
                            mBleItem.cmdSetSensorMonitoring(val);
                        }
                    }

                }

            }
        });
    }

    /**
     * Bound by the generated ViewBinder to the back icon, whose listener debounces taps before
     * calling this.
     */
    @OnClick(R.id.iv_back)
    void onActionBarBack(View v) {
        onBackPressed();
    }
}
