/*
 * Base for screens that must react to Bluetooth and connection broadcasts. Each instance registers
 * a receiver on creation and on every resume, and unregisters it on destroy. When the adapter
 * turns off or the app's bluetooth_off broadcast arrives, the activity finishes and the whole
 * process is stopped. On an updateconn broadcast, screens that set one of five names via
 * setClassName close themselves if the device given via setAddress is no longer connected. That
 * check uses the connected-device list shared by all instances together with the items held by
 * BleItemManager.
 */
package com.lge.puricaremini.Application;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.lge.puricaremini.Ble.BleItem;
import com.lge.puricaremini.Ble.BleItemManager;
import com.lge.puricaremini.Model.ConnectedDeviceItem;
import com.lge.puricaremini.Utils.JLog;
import com.lge.puricaremini.Utils.LocaleManager;

import java.util.ArrayList;

public class BaseActivity extends AppCompatActivity {

    /**
     * Static, so one list is shared by every BaseActivity instance; calling
     * setArrayConnectedDevice on any screen replaces it for all of them.
     */
    private static ArrayList<ConnectedDeviceItem> arrConnectedDeviceItem = new ArrayList<>();

    private boolean isFromMain = false;
    private String className = "";

    private BroadcastReceiver broadcastReceiver_of_main = null;

    /**
     * Uses the runtime class name, so log lines show the concrete subclass screen.
     */
    private String TAG = BaseActivity.this.getClass().getSimpleName();

    public boolean isFirstDevice = true;

    public void setAddress(String address) {
        this.address = address;
    }

    public ArrayList<ConnectedDeviceItem> getArrayConnectedDevice() {
        return arrConnectedDeviceItem;
    }

    public void setArrayConnectedDevice(ArrayList<ConnectedDeviceItem> arrayItem) {
        this.arrConnectedDeviceItem = arrayItem;
    }

    public void setClassName(String str) {
        this.className = str;
    }

    /**
     * Address of the device this screen shows, compared with each listed device's address when an
     * updateconn broadcast arrives.
     */
    private String address = "";

    public void setFromMain(boolean isFromMain) {
        this.isFromMain = isFromMain;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleManager.setLocale(base));
        JLog.d(TAG, "attachBaseContext");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerReceiver();
    }


    public void onDestroy() {

        super.onDestroy();
        unregisterReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerReceiver();
    }


    private void registerReceiver() {
        // The receiver object is built only once and then reused, but the registration below runs
        // on every call, including each onResume.
        if (broadcastReceiver_of_main == null) {
            broadcastReceiver_of_main = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {

                    String action = intent.getAction();
                    if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                        // -1 is the fallback when the extra is absent, and such intents are
                        // ignored.
                        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                        if (state != -1) {
                            switch (state) {
                                case BluetoothAdapter.STATE_TURNING_OFF:

                                    break;

                                case BluetoothAdapter.STATE_OFF:
                                    // Finishing the screen and then ending the process means an
                                    // adapter shutdown closes the whole app, not just this screen.
                                    finish();
                                    System.exit(0);
                                    android.os.Process.killProcess(android.os.Process.myPid());
                                    break;

                                case BluetoothAdapter.STATE_TURNING_ON:

                                    break;

                                case BluetoothAdapter.STATE_ON:
                                    break;

                            }
                        }
                    } else if (action.equals("com.lge.puricare.bluetooth_off")) {
                        finish();
                        System.exit(0);
                        android.os.Process.killProcess(android.os.Process.myPid());

                    } else if (action.equals("com.lge.puricare.updateconn")) {
                        // Only these named screens close on a connection update; all others ignore
                        // it. className stays empty unless a subclass sets it.
                        if (className.equals("DeviceFilterActivity") || className.equals("DeviceFilterInfo") ||
                                className.equals("DeviceInfoActivity") || className.equals("DeviceNmChangeActivity") ||
                                className.equals("SensorMonitoringActivity")) {
                            // Starts false, so the screen closes when its address is not in the
                            // list or when BleItemManager has no item for it. For example, a list
                            // of A and B with address C finishes the screen.
                            boolean isconnected = false;
                            int cnt = 0;
                            arrConnectedDeviceItem = BaseActivity.this.getArrayConnectedDevice();
                            for (ConnectedDeviceItem deviceInfo : arrConnectedDeviceItem) {
                                if (deviceInfo.getAddress().equals(address)) {

                                    BleItem temp_bleItem = BleItemManager.getInstance().getItem(deviceInfo.getAddress());
                                    if (temp_bleItem != null) {
                                        isconnected = temp_bleItem.getIsConnected();
                                    }
                                    // The first matching address decides the result; later entries
                                    // are not checked.
                                    break;
                                }
                                cnt++;
                            }
                            if (!isconnected) {
                                finish();
                            }
                        }
                    }
                }
            };
        }
        IntentFilter intentFilter = new IntentFilter("com.lge.puricare.bluetooth_off");
        intentFilter.addAction("com.lge.puricare.updateconn");
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(broadcastReceiver_of_main, intentFilter);
    }


    private void unregisterReceiver() {
        if (broadcastReceiver_of_main != null) {
            // Clearing the field lets a later registerReceiver build a fresh receiver, and the
            // null check makes a repeated call do nothing.
            unregisterReceiver(broadcastReceiver_of_main);
            broadcastReceiver_of_main = null;
        }
    }


}
