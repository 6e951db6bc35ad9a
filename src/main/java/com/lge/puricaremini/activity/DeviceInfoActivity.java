/*
 * Shows one BLE device, chosen by the "device_address" extra: its nickname, sensor mode, auto
 * on/off switch, app version and a firmware notice. Its rows open the rename, filter and sensor
 * screens or delete the device. onCreate binds the views, stores the device's control fragment in
 * Application, registers a receiver for firmware-version broadcasts and calls initView; onResume
 * calls initView again to reload from BleItemManager and BleDeviceManager. Deleting removes the
 * device from its stores and disconnects it. A Timer then checks on the UI thread whether to
 * return to InfoHomeActivity. onDestroy unregisters the receiver and cancels that timer.
 */
package com.lge.puricaremini.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lge.puricaremini.Application.Application;
import com.lge.puricaremini.Application.BaseActivity;
import com.lge.puricaremini.Ble.BleDeviceManager;
import com.lge.puricaremini.Ble.BleGattCommItem;
import com.lge.puricaremini.Ble.BleItem;
import com.lge.puricaremini.Ble.BleItemManager;
import com.lge.puricaremini.Fragment.DeviceControlPageFragment;
import com.lge.puricaremini.Model.ConnectedDeviceItem;
import com.lge.puricaremini.R;
import com.lge.puricaremini.Utils.JLog;
import com.lge.puricaremini.Utils.NotiClass;

import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.Timer;
import java.util.TimerTask;

public class DeviceInfoActivity extends BaseActivity {

    private final String TAG = this.getClass().getSimpleName();

    @Bind(R.id.text_name)
    TextView textDeviceName;

    @Bind(R.id.iv_back)
    ImageView imageViewBack;

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;

    @Bind(R.id.constrain_layout_device_nm)
    LinearLayout conLayoutDeviceNm;

    @Bind(R.id.constrain_layout_filter)
    ConstraintLayout conLayoutFilter;

    @Bind(R.id.constrain_layout_firmware)
    LinearLayout conLayoutFirware;

    @Bind(R.id.constrain_layout_device_del)
    ConstraintLayout conLayoutDeviceDel;

    @Bind(R.id.constrain_layout_sensor_sel)
    LinearLayout conLayoutSensorSel;

    @Bind(R.id.text_sensor_sel)
    TextView textSensorSel;

    @Bind(R.id.ll_device_info)
    LinearLayout llDeviceInfoView;

    @Bind(R.id.ck_auto_on_off)
    CheckBox ckAutoOnOff;

    @Bind(R.id.text_sw_ver)
    TextView tvSWVer;

    @Bind(R.id.text_firmware_ver)
    TextView tvFWVer;

    @Bind(R.id.img_device_firmware_new)
    ImageView imgFWVer;

    @Bind(R.id.ll_auto_on_off)
    LinearLayout llAutoOnOff;

    /**
     * Set by initView from BleItemManager when address is non-empty; while it is null, initView
     * skips the device fields and cmdSendData sends nothing.
     */
    private BleItem mBleItem;
    /**
     * The first entry of getArrayConnectedDevice() whose address equals address. When no entry
     * matches, it keeps the value from the previous initView.
     */
    private ConnectedDeviceItem connectedDeviceItem;
    private ArrayList<ConnectedDeviceItem> arryDeviceItem = new ArrayList<ConnectedDeviceItem>();
    private SharedPreferences sharedPreferences_reg;

    private String address;
    private BleItemManager bleItemManager;

    private SharedPreferences.Editor editor_reg;

    /**
     * Results of compareVersion, named from the first argument's side: NEEDUPGRADE when the second
     * version is higher, NEEDDOWNGRADE when it is lower.
     */
    public static final int TMVC_NEEDUPGRADE = 0;
    public static final int TMVC_NEEDDOWNGRADE = 1;
    public static final int TMVC_CHECKERROR = 2;
    public static final int TMVC_NOUPDATE = 3;

    /**
     * Guards the timer's UI-thread task. terminate and onDestroy clear it, so tasks already posted
     * before the cancel do nothing.
     */
    private boolean timerFlag = false;

    private AlertDialog.Builder deleteDialog;

    private View.OnClickListener deleteListener;

    private BroadcastReceiver broadcastReceiver = null;
    /**
     * Creates the receiver only once, but registers it on every call. The one caller is onCreate,
     * and onDestroy unregisters it.
     */
    private void registerReceiver() {
        if (broadcastReceiver == null) {
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (action.equals("com.lge.puricare.devicefirmwarever")) {
                        // The stored firmware version is read from Application each time a
                        // broadcast arrives, so a later update to that value is used for the next
                        // broadcast.
                        Application application = (Application)getApplication();
                        String deviceFWver = intent.getStringExtra("device_firmware_ver");
                        // A result of TMVC_NEEDUPGRADE means the stored firmware version is
                        // newer than the one the device reported. Every other result, including
                        // equal versions or a missing stored version, shows the "none" text.
                        if (compareVersion(deviceFWver, application.getDevice_firmware_ver()) == TMVC_NEEDUPGRADE) {
                            tvFWVer.setText(R.string.str_device_firmware_new);
                            imgFWVer.setVisibility(View.VISIBLE);
                        } else {
                            tvFWVer.setText(R.string.str_device_firmware_none);
                            imgFWVer.setVisibility(View.GONE);
                        }
                    }
                }
            };
        }

        final IntentFilter intentFilter = new IntentFilter("com.lge.puricare.devicefirmwarever");
        registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Nulling the field after unregistering stops a second call from unregistering twice, and lets
     * registerReceiver build a new receiver.
     */
    private void unregisterReceiver() {
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
    }

    /**
     * Sets the layout before ButterKnife.bind, because bind needs every bound id to be present.
     * initView runs last so that it can use the bound views and the address.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_info);
        ButterKnife.bind(this);
        toolbarTitle.setText(getString(R.string.str_device_info));
        bleItemManager = bleItemManager.getInstance();
        sharedPreferences_reg = getSharedPreferences("registered_device_list", MODE_PRIVATE);

        address = getIntent().getStringExtra("device_address");
        JLog.i(TAG,"device_address bleItemManager.getBleItems().size() :  " + bleItemManager.getBleItems().size());
        JLog.i(TAG,"device_address address :  "+ address);

        Application application = (Application)getApplication();
        // The control fragment is only recorded when the home activity, its pager adapter and at
        // least one BLE item all exist. Otherwise Application's current fragment stays unchanged,
        // and onCkLayoutOnClick uses whatever it holds.
        if(application.getInfoHomeActivity() != null) {
            bleItemManager = bleItemManager.getInstance(this);
            if(application.getInfoHomeActivity().deviceTabPagerAdapter != null) {
                if (bleItemManager.getLength() > 0) {

                    DeviceControlPageFragment control_fragment = application.getInfoHomeActivity().getSelectedFragment(address);
                    if (control_fragment != null) {
                        application.setCurrentFragment(control_fragment);
                    }
                }
            }
        }

        registerReceiver();

        initView();

        setClassName(getClass().getSimpleName());
        setAddress(address);

    }

    @OnClick(R.id.iv_back)
    void onActionBarBack(View view) {
        onBackPressed();
    }

    /**
     * Each row passes on the same "device_address" extra. The firmware row only logs the click.
     */
    @OnClick({R.id.constrain_layout_device_del, R.id.constrain_layout_device_nm, R.id.constrain_layout_filter, R.id.constrain_layout_firmware, R.id.constrain_layout_sensor_sel})
    void onItemLayoutClick(View view) {

        switch (view.getId()) {
            case R.id.constrain_layout_device_nm: {
                JLog.d(TAG, "onClick = constrain_layout_device_nm ");
                Intent i = new Intent(DeviceInfoActivity.this, DeviceNmChangeActivity.class);
                // With SINGLE_TOP, an instance of the target screen already on top is reused
                // instead of a second one being stacked.
                i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                i.putExtra("device_address", address);
                startActivity(i);
                break;
            }
            case R.id.constrain_layout_device_del: {
                JLog.d(TAG, "onClick = constrain_layout_device_del ");
                deletePopup();
                break;
            }
            case R.id.constrain_layout_sensor_sel: {
                JLog.d(TAG, "onClick = constrain_layout_filter ");
                Intent i = new Intent(DeviceInfoActivity.this, SensorMonitoringActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                i.putExtra("device_address", address);
                startActivity(i);
                break;
            }
            case R.id.constrain_layout_filter: {
                JLog.d(TAG, "onClick = constrain_layout_filter ");
                Intent i = new Intent(DeviceInfoActivity.this, DeviceFilterActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                i.putExtra("device_address", address);
                startActivity(i);
                break;
            }
            case R.id.constrain_layout_firmware: {
                JLog.d(TAG, "onClick = constrain_layout_firware ");
                imgFWVer.getVisibility();
                break;
            }

            default:
                break;
        }
    }

    @OnClick({R.id.ll_auto_on_off})
    void onCkLayoutOnClick(View v) {
        final Application application = (Application) getApplication();
        // The re-enable is posted before the row and checkbox are disabled. Both come back after
        // 1000 ms whether or not the update succeeded, which blocks repeated taps for one second.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                llAutoOnOff.setEnabled(true);
                ckAutoOnOff.setEnabled(true);
            }
        }, 1000);

        if (v.getId() == R.id.ll_auto_on_off) {
            llAutoOnOff.setEnabled(false);
            ckAutoOnOff.setEnabled(false);

            // The current checked state decides the direction: unchecked turns auto on/off on
            // (byte 1), checked turns it off (byte 0).
            if (ckAutoOnOff.isChecked() == false) {
                // The flag is persisted first. When updateRegisteredDevice returns false, the
                // checkbox, accessibility text, command and cached device info all stay as they
                // were.
                if (BleDeviceManager.getInstance(DeviceInfoActivity.this).updateRegisteredDevice(address, "key_auto_on_off_", true)) {
                    ckAutoOnOff.setChecked(true);
                    llAutoOnOff.setContentDescription("\uc790\ub3d9\uc73c\ub85c \ucf1c\uace0 \ub044\uae30. Bluetooth \uc5f0\uacb0 \uc0c1\ud0dc\uc5d0 \ub530\ub77c \ud4e8\ub9ac\ucf00\uc5b4 \ubbf8\ub2c8\ub97c \uc790\ub3d9\uc73c\ub85c \ucf1c\uace0 \ub055\ub2c8\ub2e4. \uc2a4\uc704\uce58 \ucf1c\uc9d0");
                    application.getCurrentFragment().setSelectedBtn(BleGattCommItem.IDU_AUTO_ON_OFF);
                    // cmdSendData acts only on type IDU_AUTO_ON_OFF; any other type is dropped.
                    cmdSendData(BleGattCommItem.IDU_AUTO_ON_OFF, (byte) 1);
                    BleDeviceManager.getInstance(DeviceInfoActivity.this).getDeviceInfoData(address).setAutoOnOff(true);
                }
            } else {
                if (BleDeviceManager.getInstance(DeviceInfoActivity.this).updateRegisteredDevice(address, "key_auto_on_off_", false)) {
                    ckAutoOnOff.setChecked(false);
                    llAutoOnOff.setContentDescription("\uc790\ub3d9\uc73c\ub85c \ucf1c\uace0 \ub044\uae30. Bluetooth \uc5f0\uacb0 \uc0c1\ud0dc\uc5d0 \ub530\ub77c \ud4e8\ub9ac\ucf00\uc5b4 \ubbf8\ub2c8\ub97c \uc790\ub3d9\uc73c\ub85c \ucf1c\uace0 \ub055\ub2c8\ub2e4. \uc2a4\uc704\uce58 \uaebc\uc9d0");
                    application.getCurrentFragment().setSelectedBtn(BleGattCommItem.IDU_AUTO_ON_OFF);
                    cmdSendData(BleGattCommItem.IDU_AUTO_ON_OFF, (byte) 0);
                    BleDeviceManager.getInstance(DeviceInfoActivity.this).getDeviceInfoData(address).setAutoOnOff(false);
                }
            }
        }
    }

    /**
     * Runs on the UI thread. Any other type, a null mBleItem or a device that reports it is not
     * connected drops the command without any message.
     */
    private void cmdSendData(final int type, final byte val) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (type == BleGattCommItem.IDU_AUTO_ON_OFF) {
                    if (mBleItem != null) {
                        if (mBleItem.getIsConnected()) {
                            mBleItem.cmdSetAutoOnOff(val);
                        }
                    }
                }
            }
        });
    }

    /**
     * Reads everything again on each call, from onCreate and from onResume. An empty address skips
     * the lookup, so mBleItem keeps its previous value.
     */
    private void initView() {

        if (!TextUtils.isEmpty(address)) {
            mBleItem = bleItemManager.getItem(address);
            JLog.i(TAG, "device_address address  mBleItem:  "+ (mBleItem == null ? null : mBleItem.getDeviceNickName()));
        }

        arryDeviceItem = getArrayConnectedDevice();

        JLog.i(TAG,"device_address address :  "+ address);
        JLog.i(TAG,"device_address getArrayConnectedDevice :  "+ getArrayConnectedDevice().size());
        int i = 0;
        // postion is the index of the first match. Example: with three items where the second
        // matches, postion becomes 1. With no match, postion and connectedDeviceItem are left
        // unchanged.
        for (ConnectedDeviceItem item : arryDeviceItem) {
            if (item.getAddress().equals(address)) {
                connectedDeviceItem = item;
                postion = i;
                JLog.i(TAG,"ConnectedDeviceItem  postion:  " + postion);
                break;
            }
            i++;
        }

        if (mBleItem != null) {
            JLog.i(TAG, "initView address  mBleItem:  "+ connectedDeviceItem.getDeviceNickName());
            if (!TextUtils.isEmpty(mBleItem.getDeviceNickName())) {
                textDeviceName.setText(mBleItem.getDeviceNickName());
            }

            // The sensor text depends on the item's sensor-monitoring flag: the "always" string
            // when it is set, the "only while operating" string when it is not.
            if (mBleItem.getSensorMonitoring()) {
                textSensorSel.setText(getResources().getText(R.string.srt_sensor_on_always));
            }else{
                textSensorSel.setText(getResources().getText(R.string.srt_sensor_on_only_operate));
            }

            // The checkbox and its accessibility text change only when BleDeviceManager has device
            // info for address; otherwise they keep their earlier state.
            if (BleDeviceManager.getInstance(this).getDeviceInfoData(address) != null) {
                if (BleDeviceManager.getInstance(this).getDeviceInfoData(address).getAutoOnOff()) {
                    ckAutoOnOff.setChecked(true);
                    llAutoOnOff.setContentDescription("\uc790\ub3d9\uc73c\ub85c \ucf1c\uace0 \ub044\uae30. Bluetooth \uc5f0\uacb0 \uc0c1\ud0dc\uc5d0 \ub530\ub77c \ud4e8\ub9ac\ucf00\uc5b4 \ubbf8\ub2c8\ub97c \uc790\ub3d9\uc73c\ub85c \ucf1c\uace0 \ub055\ub2c8\ub2e4. \uc2a4\uc704\uce58 \ucf1c\uc9d0");
                } else {
                    ckAutoOnOff.setChecked(false);
                    llAutoOnOff.setContentDescription("\uc790\ub3d9\uc73c\ub85c \ucf1c\uace0 \ub044\uae30. Bluetooth \uc5f0\uacb0 \uc0c1\ud0dc\uc5d0 \ub530\ub77c \ud4e8\ub9ac\ucf00\uc5b4 \ubbf8\ub2c8\ub97c \uc790\ub3d9\uc73c\ub85c \ucf1c\uace0 \ub055\ub2c8\ub2e4. \uc2a4\uc704\uce58 \uaebc\uc9d0");
                }
            }

            // Asks the device for its software revision; the result does not come back to this
            // method.
            mBleItem.readSoftwareRevision();
        }

        // The app's own versionName is shown. If the package lookup fails, the text stays as the
        // layout set it.
        try {
            PackageInfo info = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            tvSWVer.setText(info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
        }
    }

    /**
     * Confirm deletes the device, clears notifications of type FIND_DEVICE, broadcasts
     * "com.lge.puricare.devicedelete" and closes this screen. Cancel or back only dismisses the
     * dialog.
     */
    private void deletePopup() {
        deleteDialog = new AlertDialog.Builder(this);
        deleteDialog.setPositiveButton("\ud655\uc778", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                JLog.d(TAG, "deletePopup : ");
                // Runs before the broadcast and finish so the stores are cleared and the
                // disconnect has started before other screens react to
                // "com.lge.puricare.devicedelete".
                setProgress(address);

                NotiClass.removeNotiByType(DeviceInfoActivity.this, NotiClass.FIND_DEVICE);

                Intent i = new Intent("com.lge.puricare.devicedelete");
                sendBroadcast(i);

                dialog.dismiss();
                finish();

            }
        });

        deleteDialog.setNegativeButton("\ucde8\uc18c", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });


        deleteDialog.setMessage(getResources().getText(R.string.str_device_delete_ask));
        deleteDialog.setCancelable(true);
        deleteDialog.show();
    }


    private void setProgress(String address) {

        // The item is fetched before removeItem so that this reference can still be disconnected
        // and closed afterwards.
        final BleItem bleItem = BleItemManager.getInstance().getItem(address);

        removeItem();

        if (bleItem != null) {
            bleItem.disconnect();
            // close runs 1000 ms after disconnect, on a Handler of the thread that calls
            // setProgress.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    bleItem.close();
                }
            }, 1000);
        }

        JLog.d(TAG, "removeItem : ");
        // Starts with no delay and a 10 ms period. Each tick posts to the UI thread. The first
        // post that finds timerFlag set calls terminate before its check, so the check runs once;
        // if the device still reports a connection then, this task does not leave the screen.
        timer = new Timer();
        timerFlag = true;
        timer.schedule(new TimerTask() {
            int cnt = 0;

            @Override
            public void run() {
                DeviceInfoActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        JLog.d(TAG, "runOnUiThread removeItem : ");
                        if (timerFlag) {
                            terminate();

                            BleItem connected = BleItemManager.getInstance().getItem(address);
                            // Finish once the device is gone or no longer connected
                            if (bleItem == null || connected == null || bleItem.getConnectionState() == 0) {
                                Toast.makeText(DeviceInfoActivity.this, getString(R.string.str_delete_device_toast_msg), Toast.LENGTH_LONG).show();
                                terminate();
                                Intent i = new Intent(DeviceInfoActivity.this, InfoHomeActivity.class);
                                // CLEAR_TOP with SINGLE_TOP returns to an existing
                                // InfoHomeActivity, closing the activities above it; "main_page"
                                // is passed as true.
                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                i.putExtra("main_page", true);
                                startActivity(i);

                                finish();
                            }
                            cnt++;

                        }
                    }
                });
            }

            // Cancels the shared timer field, which at that point holds the Timer this task was
            // scheduled on.
            private void terminate() {
                timerFlag = false;
                timer.cancel();
            }
        }, 0, 10);
    }


    /**
     * Deletes the stored record when there is an item for address, then removes the address from
     * the item manager and from the registered and notified device lists.
     */
    public void removeItem() {

        final BleItem bleItem = BleItemManager.getInstance(this).getItem(address);

        if (bleItem != null) {
            bleItem.db_delete();
        }
        BleItemManager.getInstance(this).removeItem(address);
        BleDeviceManager.getInstance(this).removeRegisteredDevice(address);
        BleDeviceManager.getInstance(this).removeNotifiedDevice(address);
    }


    /**
     * Holds the Timer from the latest setProgress, so onDestroy can cancel it.
     */
    private Timer timer;
    private int postion = 0;
    /**
     * Calls initView again, so values changed in the screens this one opens are shown on return.
     */
    public void onResume() {
        super.onResume();
        initView();
    }

    /**
     * Stopping the timer here keeps its UI-thread task from starting activities after this one is
     * destroyed.
     */
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver();
        if (timer != null) {
            timerFlag = false;
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Compares dot-separated numeric parts from left to right. A missing or empty second argument
     * is checked first and gives NOUPDATE, so two nulls give NOUPDATE; a missing or empty first
     * argument gives CHECKERROR. Example: "1.9" against "1.10" compares 9 with 10 and gives
     * NEEDUPGRADE, because the parts are compared as numbers and not as text.
     */
    public static int compareVersion (String strCurrentVersion, String strServerVersion)
    {
        if (strServerVersion == null || strServerVersion.isEmpty())
        {
            return TMVC_NOUPDATE;
        }

        if (strCurrentVersion == null || strCurrentVersion.isEmpty())
        {
            return TMVC_CHECKERROR;
        }

        int nResult;
        StringTokenizer strLocalToken = new StringTokenizer(strCurrentVersion, ".");
        StringTokenizer strServerToken = new StringTokenizer(strServerVersion, ".");

        // Equal parts fall through and loop, so "2.0.1" against "2.0.1" reaches the else branch
        // with both sides exhausted and gives NOUPDATE.
        while(true)
        {
            boolean bLocal = strLocalToken.hasMoreTokens();
            boolean bServer = strServerToken.hasMoreTokens();
            if (bLocal && bServer)
            {
                // A part that is not an integer, such as "1a", makes Integer.parseInt throw
                // NumberFormatException out of this method.
                int nLocal = Integer.parseInt(strLocalToken.nextToken());
                int nServer = Integer.parseInt(strServerToken.nextToken());

                if (nLocal > nServer)
                {
                    nResult = TMVC_NEEDDOWNGRADE;
                    break;
                }
                else if (nLocal < nServer)
                {
                    nResult = TMVC_NEEDUPGRADE;
                    break;
                }
            }
            else if (bLocal && !bServer)
            {
                // The longer version wins even when its extra parts are zero: "1.2.0" as the first
                // argument against "1.2" gives NEEDDOWNGRADE.
                nResult = TMVC_NEEDDOWNGRADE;
                break;
            }
            else if (!bLocal && bServer)
            {
                nResult = TMVC_NEEDUPGRADE;
                break;
            }
            else
            {
                nResult = TMVC_NOUPDATE;
                break;
            }
        }
        return nResult;
    }

    /**
     * Both buttons only dismiss the dialog. Because the dialog is not cancelable, back or an
     * outside touch cannot close it; one of the buttons must be pressed.
     */
    private void agreePopup() {

        final Dialog dialog = new Dialog(DeviceInfoActivity.this);
        dialog.setContentView(R.layout.dialog_update);

        Button dialogButton = (Button) dialog.findViewById(R.id.btn_ok);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        Button dialogButton2 = (Button) dialog.findViewById(R.id.btn_cancle);
        dialogButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });


        dialog.getWindow().setBackgroundDrawableResource(R.drawable.round_pupup);
        dialog.setCancelable(false);
        dialog.show();
    }
}
