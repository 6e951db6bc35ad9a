/*
 * Start-up screen that obtains storage and location permission, checks for Bluetooth LE support,
 * starts BleManagementService if it is not running, and forwards to the welcome or home screen.
 * onCreate reads the Bluetooth adapter, runs initView (which loads saved preferences and starts
 * the permission chain), then opens the local database. Results pass from permissionListener_file
 * to permissionListener_location to branchActivity, which calls goMain. A denial at either step
 * shows customDialog, which either closes the screen or restarts initView. The database helper is
 * closed in onDestroy.
 */
package com.lge.puricaremini.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.gun0912.tedpermission.PermissionListener;
import com.lge.puricaremini.Application.BaseActivity;
import com.lge.puricaremini.Database.MyDatabaseOpenHelper;
import com.lge.puricaremini.R;
import com.lge.puricaremini.Service.BleManagementService;
import com.lge.puricaremini.Utils.JLog;
import com.lge.puricaremini.Utils.PermissionChecker;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;

public class SplashActivity extends BaseActivity {
    /**
     * Matches the enable-Bluetooth result in onActivityResult; enableBluetooth is what starts that
     * request.
     */
    private static final int REQUEST_ENABLE_BT = 1000;

    /**
     * Count of registered devices. Together with isFirstDeviceAdd it decides where goMain goes.
     */
    private int list_len_reg = 0;
    private SharedPreferences sharedPreferences_app;
    private SharedPreferences sharedPreferences_reg;
    private SharedPreferences.Editor editor_reg;
    private final String TAG = getClass().getSimpleName();
    private boolean isFirstDeviceAdd = false;
    PermissionChecker permissionChecker; // 위치 , 외부저장소 권한 요청용
    private BluetoothAdapter mBluetoothAdapter;
    private Timer timer;
    private File folder;
    private File file;
    /**
     * Opened in initLGPuricareMiniDB and closed in onDestroy through db_close.
     */
    private MyDatabaseOpenHelper m_helper = null;
    private SQLiteDatabase m_db = null;
    String tag = "SQLite";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        ButterKnife.bind(this);

        // Null on hardware without Bluetooth. onResume guards against that, and checkDevice
        // fetches the adapter again and rejects null.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        initView();

        // Runs after initView has started the permission requests; if the database cannot be
        // opened, the screen finishes.
        initLGPuricareMiniDB();
    }

    private void initView() {
        NotificationManager notifyMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Cancels every notification this app has posted before the start-up flow begins.
        notifyMgr.cancelAll();

        // ### Shared Preference Start ###
        sharedPreferences_app = getSharedPreferences("app_data", MODE_PRIVATE);
        sharedPreferences_reg = getSharedPreferences("registered_device_list", MODE_PRIVATE);
        // Both reads fall back to defaults when the key is missing: a count of 0 and false for the
        // first-connect flag.
        list_len_reg = sharedPreferences_reg.getInt("key_list_len_reg", 0);
        isFirstDeviceAdd = sharedPreferences_app.getBoolean("first_device_connect", false);
        // ### Shared Preference End ###
        // onPermissionDenied 호출되면 권한 안내 다이얼로그 표시
        if (isFirstDeviceAdd) {
            // 기기 등록 이력이 있으면 안내 팝업 없이 바로 권한 요청
            permissionChecker = PermissionChecker.getInstance(SplashActivity.this);
            permissionChecker.permissionCheckTwo(Manifest.permission.WRITE_EXTERNAL_STORAGE, permissionListener_file);

        } else if (!(checkPermission_file() && checkPermission_location())) {
            showPermissionPopup();
        } else {
            permissionChecker = PermissionChecker.getInstance(SplashActivity.this);
            permissionChecker.permissionCheckTwo(Manifest.permission.WRITE_EXTERNAL_STORAGE, permissionListener_file);

        }
    }

    /**
     * Storage step: once it is granted, location is requested only if it is not already held;
     * otherwise the flow goes straight on to branching.
     */
    private PermissionListener permissionListener_file
            = new PermissionListener() {
        @Override
        public void onPermissionGranted() {
            if (!checkPermission_location()) {
                permissionChecker = PermissionChecker.getInstance(SplashActivity.this);
                permissionChecker.permissionCheckTwo(Manifest.permission.ACCESS_FINE_LOCATION, permissionListener_location);
            } else {
                branchActivity();
            }
        }

        @Override
        public void onPermissionDenied(ArrayList<String> deniedPermissions) {
            customDialog();
        }
    };

    private PermissionListener permissionListener_location
            = new PermissionListener() {
        @Override
        public void onPermissionGranted() {
            branchActivity();
        }

        @Override
        public void onPermissionDenied(ArrayList<String> deniedPermissions) {
            customDialog();
        }
    };

    //권한 획득후 넘어가기 위함
    private void branchActivity() {
        // checkDevice needs both the LE feature and a default adapter; failing either closes this
        // screen without going further.
        boolean isDeviceSupported = checkDevice();

        if (isDeviceSupported == false) {
            finish();
        } else if (mBluetoothAdapter.isEnabled()) {
            // The service is started only when its static getService reports no instance, so an
            // already-running service is not started again.
            if (BleManagementService.getService() == null) {
                Intent serviceIntent = new Intent(this, BleManagementService.class);
                getApplicationContext().startService(serviceIntent);
            }
            goMain();
        } else {
            if (!mBluetoothAdapter.isEnabled()) {
                // Turns the radio on directly, with no system prompt. enable() returns before
                // Bluetooth is actually on, and goMain proceeds without waiting.
                mBluetoothAdapter.enable();
            }
            if (BleManagementService.getService() == null) {
                Intent serviceIntent = new Intent(this, BleManagementService.class);
                getApplicationContext().startService(serviceIntent);
            }
            goMain();
        }
    }

    /*
      데이터 베이스 초기화
     */
    private void initLGPuricareMiniDB() {
        JLog.e(TAG, "devteam : 데이터베이스 초기화");
        // Opens the database file at version 1; schema creation is handled by
        // MyDatabaseOpenHelper.
        m_helper = new MyDatabaseOpenHelper(this, "LG_PuricareMini.db", null, 1);
        try {
            // getWritableDatabase creates or opens the file. A SQLiteException is logged and
            // closes this screen.
            m_db = m_helper.getWritableDatabase();
        } catch (SQLiteException e) {
            e.printStackTrace();
            JLog.e(TAG, "홍길동 :데이터베이스를 얻어올 수 없음");
            finish();
        }
    }

    //다음 화면으로 넘어가기위함
    private void goMain() {
//위치, 외부저장소 권한 획득했기 때문에, 메인화면으로 이동
        if (list_len_reg == 0 && isFirstDeviceAdd == false) {
            JLog.d(TAG, "No goMain list_len_reg : " + list_len_reg);

            Intent i = new Intent(SplashActivity.this, WelcomeActivity.class);
            startActivity(i);
            finish();
        } else {
            JLog.d(TAG, "No goMain list_len_reg : " + list_len_reg);
            Intent i = new Intent(SplashActivity.this, InfoHomeActivity.class);
            // CLEAR_TOP removes any activities above an existing InfoHomeActivity in the task
            // instead of stacking another copy above them.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        JLog.d(TAG, "블루투스 onResume");
        // The null check stops this log from failing on devices with no adapter.
        JLog.d(TAG, "블루투스 onResume isEnabled : " + (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()));
    }

    private boolean checkDevice() {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        boolean isSupported = getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);

        if (isSupported == false) {
            return false;
        } else if (mBluetoothAdapter == null) {
            return false;
        }
        return true;
    }

    /**
     * Launches the system prompt to turn Bluetooth on; the answer arrives in onActivityResult
     * under REQUEST_ENABLE_BT.
     */
    private void enableBluetooth() {
        // ### Bluetooth Start ###
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            JLog.d(TAG, "블루투스 활성화 요청");
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
        }
        // ### Bluetooth End ###
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        JLog.d(TAG, "블루투스 onActivityResult : " + requestCode + "  resultCode : " + resultCode + " data : " + data);
        switch (requestCode) {
            case REQUEST_ENABLE_BT:
                // 블루투스 활성화 요청에 응답
                if (resultCode == RESULT_CANCELED) {
                    finish();
                } else {
                    if (BleManagementService.getService() == null) {
                        Intent serviceIntent = new Intent(this, BleManagementService.class);
                        getApplicationContext().startService(serviceIntent);
                        try {
                            JLog.d(TAG, "블루투스 BleManagementService startService : " + BleManagementService.getService());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    goMain();
                }

                break;
        }
    }

    private void showPermissionPopup() {
        final View view = getLayoutInflater().inflate(R.layout.popup_permission, null);
        // Setting any click listener, even null, makes the overlay clickable. Taps on it are then
        // consumed instead of reaching the splash content underneath.
        view.setOnClickListener(null);

        view.getLayoutParams();
        view.getLayoutParams();
        // The popup is added over the existing layout at full width and height, rather than
        // replacing it.
        super.addContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        JLog.d(TAG, "현재 SDK Version >> " + Build.VERSION.SDK_INT);

        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewManager) view.getParent()).removeView(view);
                permissionChecker = PermissionChecker.getInstance(SplashActivity.this);
                permissionChecker.permissionCheckTwo(Manifest.permission.WRITE_EXTERNAL_STORAGE, permissionListener_file);
            }
        });
    }

    /**
     * Checks the current grant state without asking the user.
     */
    private boolean checkPermission_location() {
        JLog.d(TAG, "checkPermission_GPS()");
        return (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    private boolean checkPermission_file() {
        JLog.d(TAG, "checkPermission_File()");
        return (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    private void customDialog() {
        final Dialog dialog = new Dialog(SplashActivity.this);
        // The dialog needs its window in place, so the background is set on it before the content
        // layout.
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.round_pupup);
        dialog.setContentView(R.layout.dialog_premission);

        Button dialogButton = (Button) dialog.findViewById(R.id.btn_ok);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Confirming the denial notice closes the start-up screen.
                finish();
            }
        });

        Button dialogButton2 = (Button) dialog.findViewById(R.id.btn_cancle);
        dialogButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The other button reruns initView, which reads the preferences again and restarts
                // the permission flow from the start.
                initView();
            }
        });

        // Taps outside the dialog do not dismiss it, so the user has to choose one of its two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onDestroy()

    {
        super.onDestroy();
        JLog.d(TAG, "onDestroy");
        // Closes the helper opened in initLGPuricareMiniDB when the screen is destroyed.
        db_close();
    }

    public void db_close() {

        // m_helper is null only if the screen is destroyed before initLGPuricareMiniDB has run.
        if (m_helper != null) {
            m_helper.close();
        }
    }


}
