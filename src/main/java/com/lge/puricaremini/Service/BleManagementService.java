/*
 * Runs a background Bluetooth LE service that scans advertisements, keeps those that pass a
 * manufacturer-data check and a device-name check, and hands them to BleItemManager, which adds,
 * refreshes or connects the matching BleItem. On creation and after boot, it replays the
 * ScanResult JSON stored for each registered device through the same processScanResult path, with
 * isScanned false. A control thread started by onStartCommand counts 3-second ticks, toggles
 * scanning after eight, and exits. Scan state is shared through mScanning and scanMode. Each
 * device notification has a power button whose broadcast returns to this service's own receiver,
 * which turns it into a power command.
 */
package com.lge.puricaremini.Service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.util.SparseArray;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.lge.puricaremini.Ble.BleDeviceInfo;
import com.lge.puricaremini.Ble.BleDeviceManager;
import com.lge.puricaremini.Ble.BleItem;
import com.lge.puricaremini.Ble.BleItemManager;
import com.lge.puricaremini.Model.ConnectedDeviceItem;
import com.lge.puricaremini.R;
import com.lge.puricaremini.Utils.JLog;
import com.lge.puricaremini.Utils.LocaleManager;
import com.lge.puricaremini.Utils.NotiClass;
import com.lge.puricaremini.Utils.Utils;
import com.lge.puricaremini.activity.SplashActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class BleManagementService extends Service {
    private final String TAG = this.getClass().getSimpleName();
    private BluetoothAdapter bluetoothAdapter;
    private boolean isRun = false;
    private BluetoothLeScanner bluetoothLeScanner;
    /**
     * Counted up by the control thread every 3 seconds and reset by onStartCommand and setIsRun.
     * It is volatile because those run on different threads.
     */
    private volatile int waitCnt = 0;
    /**
     * Tracks whether scanLeDevice or scanLeDeviceByDeviceName last started or stopped a scan. Scan
     * threads, the control thread and outside callers all read it, hence volatile.
     */
    private volatile boolean mScanning;
    private boolean isRun_location = false;
    private int locationType = -1;
    private BleItemManager bleItemManager;
    private BleDeviceManager bleDeviceManager;

    private String controlDeviceAddress = "";

    /**
     * Set in initialize, which runs from onCreate, so getService returns null until the first
     * service instance is created.
     */
    private static BleManagementService bleManagementService;
    /**
     * Registered devices as built by getData, refreshed by onStartCommand and connectBleDevice.
     */
    public ArrayList<ConnectedDeviceItem> arrConnectedDeviceList;

    public static BleManagementService getService() {
        return bleManagementService;
    }

    public String getControlDeviceAddress() {
        return controlDeviceAddress;
    }

    /**
     * While true, the control thread's eighth tick does not toggle scanning. pauseScan sets it and
     * resumeScan clears it.
     */
    private boolean scanLock = false;
    private void setScanLock(boolean val) {
        scanLock = val;
    }

    /**
     * The same callback instance is passed to every startScan and stopScan, because stopScan finds
     * the scan to end by its callback.
     */
    private ScanCallback scanCallback;
    private Thread scanningControlThread;
    private Thread locationNotificationThread;
    private Timer timer;
    /**
     * While false, each timer run does nothing. timerTarget holds the address the running timer
     * was started for.
     */
    private boolean isTimerRunning = false;
    private String timerTarget = "";

    /**
     * Base for per-device notification IDs. It grows as addresses are added; see
     * startDeviceForeground.
     */
    private int intDefaultID = 555;
    /**
     * Connection status IDs are handed out above this value, so the first address gets 889.
     * Static like the map below, so a new service instance does not hand out an ID again.
     */
    private static int intConStatusID = 888;
    /**
     * Maps a device address to the ID of its custom notification from startDeviceForeground. No
     * entry is removed, so an address keeps its ID for the life of this service instance.
     */
    private HashMap<String, Integer> notiIDHash = new HashMap<>();
    /**
     * Static and shared by every instance: maps an address to its connection-status notification
     * ID. getConStatusNotiID and setConStatusNotiID fill it, and clearNotification reads it.
     */
    public static final HashMap<String, Integer> notiConStatusIDHash = new HashMap<>();
    private boolean isFirstServiceStart = false;

    /**
     * initialize must come first: it sets the static instance and the scan callback that
     * connectBleDevice reaches through getService and processScanResult. If initialize fails,
     * stopSelf only requests the stop, so the remaining steps still run.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        JLog.d(TAG, "onCreate in BLEMANAGE");
        if (!initialize()) {
            stopSelf();
        }
        isFirstServiceStart = true;
        connectBleDevice();
        // The receiver is registered once here and removed in onDestroy.
        registerReceiver();
    }

    /**
     * Manufacturer-data key that getLgeType requires as the first entry of an advertisement.
     */
    public static final int LGE_COMPANY_ID = 196;
    /**
     * Byte value that getCompanyID searches for inside manufacturer data (0xFF).
     */
    public static final int MANUFACTURER_SPECIFIC_DATA = 255;
    private static final int RSSI_THRESH = -35;

    /**
     * A start whose action is "ACTION_BOOT_COMPLETED" only replays stored devices. Any other
     * start, including the null intent a START_STICKY service gets when the system recreates it,
     * loads the registered devices. If there is at least one, it starts scanning and the control
     * thread. Either way the service then goes foreground.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        JLog.d(TAG, "onStartCommand");
        if (null != intent && null != intent.getAction() && intent.getAction().equals("ACTION_BOOT_COMPLETED")) {
            connectBleDevice();
        }
        else {
            this.arrConnectedDeviceList = getData();
            if (arrConnectedDeviceList != null && arrConnectedDeviceList.size() > 0) {
                scanLeDevice(true);
                // Resetting the counter restarts the 8-tick window, so each start command pushes
                // back the automatic scan toggle.
                waitCnt = 0;

                if (!isRun) {
                    isRun = true;
                    // a finished thread cannot be started again, and one still sleeping after
                    // setIsRun(false) goes on by itself now that isRun is set again
                    if (scanningControlThread.getState() == Thread.State.TERMINATED) {
                        scanningControlThread = setThread();
                    }
                    if (scanningControlThread.getState() == Thread.State.NEW) {
                        scanningControlThread.start();
                    }
                }
            }
        }

        JLog.d(TAG, "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
        startServiceForeground();
        // START_STICKY asks the system to recreate the service after it is killed. The start that
        // follows has a null intent and takes the else branch above.
        return START_STICKY;

    }

    @Override
    public IBinder onBind(Intent intent) {
        JLog.d(TAG, "onBind");
        return mBinder;
    }

    /**
     * Stops scanning when the last client unbinds but leaves the control thread and the receiver
     * running. The default super result is false, so onRebind is not called on later binds.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        scanLeDevice(false);
        JLog.d(TAG, "onUnbind");
        return super.onUnbind(intent);
    }

    @Override
    public void onRebind(Intent intent) {
    }

    /**
     * Clearing isRun lets the control thread leave its loop after its current sleep. cancelAll
     * removes the foreground notification and every device and status notification the app posted.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        JLog.d(TAG, "onDestroy");
        isRun = false;
        scanLeDevice(false);
        unregisterReceiver();
        isRun_location = false;
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancelAll();

    }

    /**
     * The static instance is set before the adapter check, so getService returns this service even
     * when false is returned. Returns false only when getDefaultAdapter gives null, which happens
     * on hardware without Bluetooth.
     */
    private boolean initialize() {
        bleManagementService = this;

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            JLog.d(TAG, "Unable to obtain a BluetoothAdapter");
            return false;
        }

        long now = System.currentTimeMillis();
        Date date = new Date(now);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss:SSS");
        String getTime = sdf.format(date);
        JLog.d(TAG, "initialize Start Time:     " + getTime);

        // The callback and the control thread are created here once. onStartCommand only replaces
        // the thread after it has terminated.
        scanCallback = setScanCallback();
        scanningControlThread = setThread();

        bleItemManager = BleItemManager.getInstance(getApplicationContext());
        bleDeviceManager = BleDeviceManager.getInstance(getApplicationContext());

        return true;
    }

    private Handler mHandler;

    /**
     * Each result is handled on a new thread, so processScanResult may run for several results at
     * once. The scanner's callback returns without waiting for it.
     */
    private ScanCallback setScanCallback() {
        return new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                super.onScanResult(callbackType, result);
                JLog.d(TAG, "TEST-SCAN : onScanResult");
                if (result != null) {
                    final Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            processScanResult(result,true);
                        }
                    });
                    thread.start();
                }
            }

            @Override
            public void onBatchScanResults(List<ScanResult> results) {
                super.onBatchScanResults(results);
                // Batch results arrive only when a report delay is set. buildScanSettings sets
                // none, so this path mirrors onScanResult.
                for (ScanResult result : results) {
                    if (result != null) {
                        final Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                processScanResult(result,true);
                            }
                        });
                        thread.start();
                    }
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
                super.onScanFailed(errorCode);
                String msg_error = "null";
                switch (errorCode) {
                    case ScanCallback.SCAN_FAILED_ALREADY_STARTED:
                        msg_error = "Fails to start scan as BLE scan with the same settings is already started by the app.";
                        break;
                    case ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED:
                        msg_error = "Fails to start scan as app cannot be registered.";
                        break;
                    case ScanCallback.SCAN_FAILED_FEATURE_UNSUPPORTED:
                        msg_error = "Fails to start power optimized scan as this feature is not supported.";
                        break;
                    case ScanCallback.SCAN_FAILED_INTERNAL_ERROR:
                        msg_error = "Fails to start scan due an internal error";
                        break;
                    default:
                        break;
                }
                JLog.d(TAG, "스캔 실패 : " + msg_error);
            }
        };
    }

    /**
     * Resetting waitCnt gives the control thread a fresh 8-interval window. Passing false ends its
     * loop after the current sleep, unless a start command sets isRun again before that.
     */
    public void setIsRun(boolean isRun) {
        this.isRun = isRun;
        waitCnt = 0;
        JLog.d(TAG, "scanLeDevice setIsRun : isRun : " + isRun);
    }

    /**
     * Returns a new, unstarted thread, which the caller starts. The loop checks isRun only after
     * each 3000 ms sleep, so clearing it takes up to 3 seconds to end the loop.
     */
    public Thread setThread() {
        JLog.d(TAG, "scanLeDevice setThread : isRun : " + isRun);
        JLog.d(TAG, "scanLeDevice setThread : waitCnt : " + waitCnt);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                JLog.d(TAG, "Start scanningControlThread");
                while (isRun) {
                    int waitTime = 3000;

                    try {
                        // An interrupt lands in the empty catch and skips the increment, so that
                        // pass adds one more interval to the window.
                        Thread.sleep(waitTime);
                        JLog.d(TAG, "Start scanningControlThread --------------------------------------------------------------------");
                        waitCnt++;
                    } catch (InterruptedException e) {
                    }

                    JLog.d(TAG, "scanLeDevice 3333 waitCnt : " + waitCnt);

                    // after 8 intervals toggle the scan and stop watching
                    if (waitCnt == 8) {
                        // After a reset to 0, the eighth tick comes about 24 seconds later (8 ×
                        // 3000 ms). While scanLock is set, the tick only ends the loop.
                        if(!scanLock) {
                            JLog.d(TAG, "scanLeDevice 111111");
                            scanLeDevice(!mScanning);
                        }
                        isRun = false;
                    }

                }

                // After the loop, the scan is stopped whatever the eighth tick did, and the
                // counter goes back to 0 for the next thread.
                isRun = false;
                waitCnt = 0;

                scanLeDevice(false);
                JLog.d(TAG, " Stop scanningControlThread");
            } //end run

        });


        return thread;
    }

    /**
     * Runs the task every 1000 ms, starting at once. cnt reaches 5 on the fifth run, about 4000 ms
     * after the call. The task then shows the PM toast for the address's item and cancels the
     * timer. Each call creates a new Timer and replaces the field.
     */
    private void beginTimer(final String address) {
        JLog.d(TAG, "Begin timer");
        isTimerRunning = true;
        timerTarget = address;

        timer = new Timer();
        timer.schedule(new TimerTask() {
            int cnt = 0;

            @Override
            public void run() {
                if (!isTimerRunning) {

                } else {
                    cnt++;
                    if (cnt == 5) {
                        BleItem sensorItem = bleItemManager.getItem(address);
                        NotiClass.getInstance(BleManagementService.this).setToastPm(sensorItem.getPmInt(), true, sensorItem.getPmInt() + "", sensorItem.getDeviceName(), address);
                        // A TimerTask may cancel its own Timer; no later runs follow.
                        timer.cancel();

                        isTimerRunning = false;
                        timerTarget = "";

                        JLog.d(TAG, "End timer");
                    }
                }
            }
        }, 0, 1000);
    }


    /**
     * In SCAN_MODE_NORMAL a result must pass getLgeType. When the device has a name, the name must
     * also contain one of three substrings: the first is matched as written, the other two after
     * upper-casing. A null name passes. Firmware-update mode skips both checks. A known address
     * only refreshes its item. An unknown address is either added and possibly connected, or
     * listed or passed to the firmware-update flow.
     */
    public void processScanResult(ScanResult result, boolean isScanned) {
        String address = result.getDevice().getAddress();

        printAdvertisingData(result);

        if (scanMode == SCAN_MODE_NORMAL) {
            boolean lgeDevice = getLgeType(result, isScanned);
            if (!lgeDevice) {
                return;
            } else {
                if (null != result.getDevice().getName()) {
                    if (!((result.getDevice().getName().contains("LGE")) || (result.getDevice().getName().toUpperCase().contains("MINI")) || (result.getDevice().getName().toUpperCase().contains("CARE")))) {
                        return;
                    }
                }
            }
        }

        // Items the manager already holds are only refreshed with the new result. The connect
        // logic below runs only for addresses it does not hold.
        if (bleItemManager.getItem(address) != null) {
            bleItemManager.addItemACTION(result, 0);
        } else {
            // A false result from checkDeviceIsRegistered leads to adding and possibly connecting
            // the item. A true result leads to the listing and firmware-update handling in the
            // else branch.
            if (!bleDeviceManager.checkDeviceIsRegistered(address)) {

                if (bleItemManager.getItem(address) != null && bleItemManager.getItem(address).getIsConnected()) {
                    return;
                }

                JLog.d(TAG, "processScanResult() : 등록된 디바이스가 발견됨");
                bleItemManager.addItem(result, 0);

                BleItem bleItem = bleItemManager.getItem(address);

                // Builds the display name from the first and last two hex digits of the address.
                // For example, AA:BB:CC:DD:EE:FF gives digits AABBCCDDEEFF and the suffix AAFF,
                // which is appended to the srt_name_pre string.
                String addressDigits = address.replaceAll(":", "");
                String nameSuffix = addressDigits.substring(0, 2) + addressDigits.substring(addressDigits.length() - 2, addressDigits.length());
                bleItem.setDeviceName(getString(R.string.srt_name_pre) + nameSuffix);
                if (bleDeviceManager != null) {
                    bleItem.setDeviceNickName(bleDeviceManager.getDeviceInfoData(address).getDeviceNicName());
                }
                // The new RSSI is pushed into the item's history before isRssiConnecable is asked,
                // so this reading counts toward the decision.
                bleItem.shiftRssiVal(result.getRssi());
                JLog.d(TAG, "processScanResult() : device is bleItem.isRssiConnecable() : " + bleItem.isRssiConnecable());

                if (bleItem.isRssiConnecable()) {
                    JLog.d(TAG, "processScanResult() : device is connectable");
                    bleItemManager.getItem(address).connect_direct();
                }
            } else {
                JLog.d(TAG, "processScanResult() : 등록된 디바이스가 아님");
                if (scanMode == SCAN_MODE_NORMAL) {
                    // 등록 되지 않은 디바이스에 대해서 스캔시 발생
                    if (Utils.checkActivityIsRunning(getApplicationContext())) {
                        JLog.d(TAG, "processScanResult bleItemManager.addItem : " + result.getDevice().getAddress());
                        bleItemManager.addItem(result, 0);
                    }
                } else if (SCAN_MODE_DEVICE_FIRMWARE_UPDATE == scanMode) {
                    // The mode goes back to normal before the broadcast, so results handled after
                    // this point are no longer sent as firmware-update targets.
                    scanMode = SCAN_MODE_NORMAL;
                    Intent intent = new Intent("com.lge.puricare.devicefirmwareupdate");
                    intent.putExtra("device_address", address);
                    sendBroadcast(intent);
                }
            }
        }
    }


    public void printAdvertisingData(ScanResult result) {
        BluetoothDevice bluetoothDevice = result.getDevice();
        String deviceName = result.getDevice().getName();
        String deviceAddress = result.getDevice().getAddress();
        int deviceType = bluetoothDevice.getType();

        int bondState = bluetoothDevice.getBondState();
        switch (bondState) {
            case BluetoothDevice.BOND_BONDED:
                //The device is already paired
                break;
            case BluetoothDevice.BOND_BONDING:
                //The device is being paired now
                break;
            case BluetoothDevice.BOND_NONE:
                break;
            default:
                break;
        }

        SparseArray<byte[]> dataArray = result.getScanRecord().getManufacturerSpecificData();

        if (dataArray == null || dataArray.size() == 0) {
            return;
        }
    }

    /**
     * Writes each byte as two lowercase hex digits followed by a space: {0x0A, (byte) 0xFF} gives
     * "0a ff ". The mask stops sign extension, so -1 prints "ff" rather than "ffffffff".
     */
    String byteArrayToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x ", b & 0xff));
        }
        return sb.toString();
    }


    /**
     * @param result scanned BLE advertisement
     * @return true if the advertisement carries LGE manufacturer data
     **/
    private boolean getLgeType(ScanResult result, boolean isScanned) {
        // For live scans, the first manufacturer entry must use LGE_COMPANY_ID and its data must
        // begin with byte 4; replayed results need only the key. SparseArray keeps keys in
        // ascending order, so keyAt(0) is the smallest company ID in the record. A record whose
        // lowest ID belongs to another company fails both checks.
        boolean boolReturn = false;
        SparseArray<byte[]> advertisingData = result.getScanRecord().getManufacturerSpecificData();

        if (isScanned) {
            if (advertisingData != null && advertisingData.size() > 0 && advertisingData.keyAt(0) == LGE_COMPANY_ID) {
                byte[] data = result.getScanRecord().getManufacturerSpecificData(LGE_COMPANY_ID);
                // first byte of the manufacturer data holds the product id
                if ((1 <= data.length) && (4 == data[0])) {
                    boolReturn = true;
                }
            }
        } else {
            // 등록된 디바이스의 scanresult는 체크하지 않고 받아들임 (ID 체크해도 디바이스 정보와 틀림)
            if (advertisingData != null && advertisingData.size() > 0 && advertisingData.keyAt(0) == LGE_COMPANY_ID) {
                boolReturn = true;
            }
        }
        return boolReturn;
    }

    /**
     * @desc Copies a range of elemnts specified for a src array to a dst array.
     */
    public static byte[] copySubArray(byte[] array, int start, int end) {
        // end is exclusive: copySubArray({1, 2, 3, 4}, 1, 3) returns {2, 3}. end equal to start
        // gives an empty array, and end below start throws NegativeArraySizeException.
        byte[] ba = new byte[end - start];
        for (int i = start; i < end; i++) ba[i - start] = array[i];

        return ba;
    }

    /**
     * Unlike getLgeType, searches the data bytes of each manufacturer entry for a 0xFF marker and
     * reads the next two bytes, low byte first, as the ID. Bytes FF C4 00 give (0x00 << 8) | 0xC4
     * = 196. Returns -1 when there is no manufacturer data or no marker.
     */
    public int getCompanyID(ScanResult result) {
        /* scan data 기반 method */
        SparseArray<byte[]> manufacturerDataArray = result.getScanRecord().getManufacturerSpecificData();

        if (manufacturerDataArray == null) {
            return -1;
        }

        if (manufacturerDataArray.size() == 0) {
            return -1;
        }

        for (int i = 0; i < manufacturerDataArray.size(); i++) {
            byte[] manufacturerData = manufacturerDataArray.valueAt(i);

            // Search for DATA_TYPE_MANUFACTURER_SPECIFIC_DATA data (0xFF)
            for (int j = 0; j < manufacturerData.length; j++) {
                int val = manufacturerData[j] & 0xff;

                if (val == MANUFACTURER_SPECIFIC_DATA) {
					/* When it finds the data, read the company ID 0x00C4 (196: LGE) */
                    int companyIDLow = manufacturerData[j + 1] & 0xff;
                    int companyIDHigh = manufacturerData[j + 2] & 0xff;
                    int companyID = (companyIDHigh << 8 | companyIDLow);

                    return companyID;
                }
            }
        }

        return -1;
    }


    public static final int SCAN_MODE_NORMAL = 0;
    public static final int SCAN_MODE_DEVICE_FIRMWARE_UPDATE = 1;
    /**
     * Public and shared across scan threads. scanLeDevice sets it to normal and
     * scanLeDeviceByDeviceName to firmware-update. processScanResult sets it back to normal before
     * its firmware-update broadcast.
     */
    public int scanMode = SCAN_MODE_NORMAL;

    /**
     * Always resets scanMode to normal, even when only stopping. The scanner is fetched lazily;
     * getBluetoothLeScanner returns null while Bluetooth is off, and then nothing else happens.
     * mScanning keeps start and stop from being issued twice, since a second startScan with the
     * same callback fails with SCAN_FAILED_ALREADY_STARTED.
     */
    public void scanLeDevice(boolean enable) {
        scanMode = SCAN_MODE_NORMAL;
        JLog.d(TAG, "scanLeDevice sssssss enable : " + enable);
        if (bluetoothLeScanner == null) {
            bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
            if (bluetoothLeScanner == null) {
                JLog.d(TAG, "Failed to obtain a BluetoothLeScanner");
                return;
            }
        }
        JLog.d(TAG, "Failed to obtain a BluetoothLeScanner enable : " + enable);
        JLog.d(TAG, "Failed to obtain a BluetoothLeScanner mScanning : " + mScanning);
        if (enable) {
            if (!mScanning) {
                sendBroadcast(new Intent("com.lge.puricare.clearlist"));
                mScanning = true;
                // A null filter list delivers every advertisement to the callback, leaving all
                // filtering to processScanResult.
                bluetoothLeScanner.startScan(null, buildScanSettings(), scanCallback);
                JLog.d(TAG, "BLE device scanning startScan : " + mScanning);
            }
        } else {
            if (mScanning) {
                mScanning = false;
                bluetoothLeScanner.stopScan(scanCallback);
                sendBroadcast(new Intent("com.lge.puricare.scanstop"));
                JLog.d(TAG, "BLE device scanning stopScan : " + mScanning);
            }
        }
    }

    /**
     * Uses the same start and stop logic as scanLeDevice, but in firmware-update mode and with an
     * exact device-name filter. If a scan is already running, only scanMode changes and the
     * running scan keeps its filters.
     */
    public void scanLeDeviceByDeviceName(boolean enable, String deviceName) {
        scanMode = SCAN_MODE_DEVICE_FIRMWARE_UPDATE;

        JLog.d(TAG, "scanLeDevice sssssss enable : " + enable);
        if (bluetoothLeScanner == null) {
            bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
            if (bluetoothLeScanner == null) {
                JLog.d(TAG, "Failed to obtain a BluetoothLeScanner");
                return;
            }
        }
        JLog.d(TAG, "Failed to obtain a BluetoothLeScanner enable : " + enable);
        JLog.d(TAG, "Failed to obtain a BluetoothLeScanner mScanning : " + mScanning);
        if (enable) {
            if (!mScanning) {
                sendBroadcast(new Intent("com.lge.puricare.clearlist"));
                mScanning = true;

                List<ScanFilter> filters = new ArrayList<ScanFilter>();
                ScanFilter filter = new ScanFilter.Builder().setDeviceName(deviceName).build();
                filters.add(filter);
                bluetoothLeScanner.startScan(filters, buildScanSettings(), scanCallback);
                JLog.d(TAG, "BLE device scanning startScan : " + mScanning);
            }
        } else {
            if (mScanning) {
                mScanning = false;
                bluetoothLeScanner.stopScan(scanCallback);
                sendBroadcast(new Intent("com.lge.puricare.scanstop"));
                JLog.d(TAG, "BLE device scanning stopScan : " + mScanning);
            }
        }
    }

    /**
     * Low-latency mode scans at the highest duty cycle. With no report delay set, results arrive
     * one at a time through onScanResult.
     */
    private ScanSettings buildScanSettings() {
        ScanSettings.Builder builder = new ScanSettings.Builder();
        builder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);

        return builder.build();
    }


    private BroadcastReceiver broadcastReceiver;

    // Build.VERSION_CODES.TIRAMISU and Context.RECEIVER_NOT_EXPORTED
    private static final int SDK_RECEIVER_FLAGS_REQUIRED = 33;
    private static final int FLAG_RECEIVER_NOT_EXPORTED = 0x4;

    /**
     * Builds the receiver only when none exists; unregisterReceiver sets the field back to null.
     */
    private void registerReceiver() {
        if (broadcastReceiver == null) {
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Runs on the main thread, because no Handler is given at registration. The
                    // debounce flag and its delayed reset below therefore share that thread.
                    String action = intent.getAction();

                    // ACTION_STATE_CHANGED is a static constant reached through the instance; the
                    // adapter object itself plays no part.
                    if (action.equals(bluetoothAdapter.ACTION_STATE_CHANGED)) {
                        JLog.d(TAG, "BluetoothAdapter.ACTION_STATE_CHANGED");
                        int extra_state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);

                        if (extra_state == -1) {
                            JLog.d(TAG, "BluetoothAdapter.ACTION_STATE_CHANGED, BluetoothAdapter.EXTRA_STATE : BT 예외 상황");
                            return;
                        } else if (extra_state == BluetoothAdapter.STATE_TURNING_OFF) {
                            JLog.d(TAG, "BluetoothAdapter.ACTION_STATE_CHANGED, BluetoothAdapter.STATE_TURNING_OFF : BT 꺼지는 중");
                        } else if (extra_state == BluetoothAdapter.STATE_OFF) {
                            JLog.i(TAG, "onReceive ==========================================================================================: BT 꺼졌음 (이 곳에서 BT off 처리 진행)");
                            JLog.d(TAG, "BluetoothAdapter.ACTION_STATE_CHANGED, BluetoothAdapter.STATE_OFF : BT 꺼졌음 (이 곳에서 BT off 처리 진행)");
                            // When the adapter turns off, every item is disconnected, every
                            // notification is cancelled, and the rest of the app is told through
                            // bluetooth_off.
                            bleItemManager.disconnectAll();

                            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                            notificationManager.cancelAll();

                            sendBroadcast(new Intent("com.lge.puricare.bluetooth_off"));

                            long now = System.currentTimeMillis();
                            Date date = new Date(now);
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                            String getTime = sdf.format(date);
                            JLog.d(TAG, "getTime For BT OFF :     " + getTime);

                        } else if (extra_state == BluetoothAdapter.STATE_TURNING_ON) {
                            JLog.d(TAG, "BluetoothAdapter.ACTION_STATE_CHANGED, BluetoothAdapter.STATE_TURNING_ON : BT 켜지는 중");
                        } else if (extra_state == BluetoothAdapter.STATE_ON) {
                            JLog.i(TAG, "onReceive ==========================================================================================: BT 켜졌음 (이 곳에서 BT on 처리 진행)");
                            JLog.d(TAG, "BluetoothAdapter.ACTION_STATE_CHANGED, BluetoothAdapter.STATE_ON : BT 켜졌음 (이 곳에서 BT on 처리 진행)");

                            // When the adapter turns on, each unconnected item whose address gives
                            // false from checkDeviceIsRegistered is reconnected directly. This
                            // matches the connect rule in processScanResult.
                            ArrayList<BleItem> arrBleItem = bleItemManager.getBleItems();
                            for (BleItem item : arrBleItem) {
                                if (!item.getIsConnected() && !bleDeviceManager.checkDeviceIsRegistered(item.getDeviceAddress())) {
                                    item.connect_direct();
                                }
                            }
                        }
                    } else if (action.equals("com.lge.puricare.poweron")) {
                        // A second poweron within 1500 ms of the first is dropped. The flag is
                        // cleared by a delayed post on the main looper.
                        if(nFlag_doubleclick){
                            JLog.d(TAG,"연속 버튼 터치시 발생!!!! 리턴처리!!!!!!!");
                            return;
                        }
                        nFlag_doubleclick = true;
                        Handler mHandler = new Handler(Looper.getMainLooper());
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                nFlag_doubleclick = false;
                            }
                        }, 1500);

                        String address = intent.getStringExtra("device_address");
                        String textMessage = intent.getStringExtra("text");
                        JLog.d(TAG, "BLE device scanning ACTION_BLE_NOTI_POWER_BTN  textMessage : " + textMessage);
                        JLog.d(TAG, "BLE device scanning ACTION_BLE_NOTI_POWER_BTN : " + address);
                        BleItem bleItem = BleItemManager.getInstance(getApplicationContext()).getItem(address);
                        intent.getBooleanExtra("poweron", false);
                        if(null != bleItem) {
                            // Listeners first get the requested state, which is the inverse of the
                            // current one. Then the command toggles the device: 0x00 when it
                            // reports on, 0x01 otherwise.
                            Intent mIntent = new Intent("com.lge.puricare.notipower_control");
                            mIntent.putExtra("device_address", address);
                            mIntent.putExtra("cmd_value", !bleItem.bleRxItem.getIduOnOff());
                            sendBroadcast(mIntent);

                            if (null != bleItem.bleRxItem && bleItem.bleRxItem.getIduOnOff()) {
                                JLog.d(TAG, "BLE device scanning ACTION_BLE_NOTI_POWER_BTN  bleItem.bleRxItem.getIduOnOff() : " + bleItem.bleRxItem.getIduOnOff());
                                bleItem.cmdSetPower((byte)0x00,getApplicationContext());
                            } else {
                                JLog.d(TAG, "BLE device scanning ACTION_BLE_NOTI_POWER_BTN  bleItem.bleRxItem.getIduOnOff() : " + bleItem.bleRxItem.getIduOnOff());
                                bleItem.cmdSetPower((byte)0x01,getApplicationContext());
                            }
                        }
                    }
                }
            };
        }

        IntentFilter intentFilter = new IntentFilter("com.lge.puricare.deviceonoff");
        intentFilter.addAction("com.lge.puricare.deviceon");
        intentFilter.addAction("com.lge.puricare.resdeviceon");
        intentFilter.addAction("com.lge.puricare.pmchanged");
        intentFilter.addAction("com.lge.puricare.turnonhome");
        intentFilter.addAction("com.lge.puricare.turnoninfo");
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction("com.lge.puricare.poweron");

        // From SDK 33 a flag is passed. RECEIVER_NOT_EXPORTED blocks broadcasts from other apps,
        // while system broadcasts such as ACTION_STATE_CHANGED and this app's own notification
        // intents still arrive.
        if (Build.VERSION.SDK_INT >= SDK_RECEIVER_FLAGS_REQUIRED) {
            registerReceiver(broadcastReceiver, intentFilter, FLAG_RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, intentFilter);
        }
    }

    /**
     * A second call does nothing, because the first clears the field.
     */
    private void unregisterReceiver() {
        if (null != broadcastReceiver) {
            unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
    }


    /**
     * new Handler() binds to the calling thread's looper, so this must be called from a thread
     * that has one. The failure toast appears BLE_COMMAND_TIME_OUT (15000 ms) later.
     */
    private void cmdTimeOutHandler() {
        mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), getString(R.string.str_poweron_fail), Toast.LENGTH_SHORT).show();
            }
        }, BLE_COMMAND_TIME_OUT);
    }


    /**
     * The lock is set before stopping, so the control thread's eighth tick cannot restart the scan
     * while it is paused.
     */
    public void pauseScan() {
        JLog.d(TAG, "scanLeDevice 333");
        setScanLock(true);
        scanLeDevice(false);
    }

    /**
     * Clears the lock first, so a later eighth tick can toggle scanning again.
     */
    public void resumeScan() {
        JLog.d(TAG, "scanLeDevice 222222");
        setScanLock(false);
        scanLeDevice(true);
    }

    /**
     * Debounce flag for poweron broadcasts, read and written only on the main thread.
     */
    boolean nFlag_doubleclick = false;

    private int BLE_COMMAND_TIME_OUT = 15000;

    /**
     * Binder for clients in the same process; getService hands back this instance directly, with
     * no IPC.
     */
    public class LocalBinder extends Binder {
        public BleManagementService getService() {
            return BleManagementService.this;
        }
    }

    private final IBinder mBinder = new LocalBinder();

    /**
     * Set by onTaskRemoved and never cleared in this class.
     */
    public boolean isTaskRemove = false;
    /**
     * When the app's task is removed, the service leaves the foreground, removes all its
     * notifications and stops itself.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        isTaskRemove = true;

        JLog.d(TAG, "onTaskRemoved");
        stopForeground(true);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
        stopSelf();
    }

    public BleItemManager getBleItemManager() {
        return bleItemManager;
    }


    /**
     * Applies the saved language to the service's resources before getString, so the title uses
     * that language. Here zh_TW maps to Locale.TRADITIONAL_CHINESE, and codes without a case, such
     * as "th", fall back to English.
     */
    public void startServiceForeground() {
        if (null != LocaleManager.getLanguage(this)) {
            Locale myLocale;
            switch (LocaleManager.getLanguage(this)) {
                case "en":
                    myLocale = Locale.ENGLISH;
                    break;
                case "ko":
                    myLocale = Locale.KOREA;
                    break;
                case "ru":
                    myLocale = new Locale("ru");
                    break;
                case "zh_TW": // taiwan
                    myLocale = Locale.TRADITIONAL_CHINESE;
                    break;
                case "zh_CN": // china
                    myLocale = new Locale("zh", "CN");
                    break;
                case "zh_HK":
                    myLocale = new Locale("zh", "HK");
                    break;
                case "ja":
                    myLocale = new Locale("ja");
                    break;
                default: // english
                    myLocale = Locale.ENGLISH;
                    break;
            }

            // updateConfiguration changes this service's resources in place, so later getString
            // calls anywhere in the service also use this locale.
            Configuration config = new Configuration();
            config.locale = myLocale;
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        }

        Intent notificationIntent = new Intent(getApplicationContext(), SplashActivity.class);

        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Tapping the notification opens SplashActivity in a fresh task. Request code 0 with
        // FLAG_UPDATE_CURRENT reuses one PendingIntent across calls.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);


        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = new Notification.Builder(getApplicationContext(), "my_channel_01")
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.drawable.notify_icon_black)
                    .setContentTitle(getString(R.string.str_app_fourground_title))
                    .setOngoing(true)
                    .build();

            notification.flags = Notification.FLAG_ONGOING_EVENT;
        } else {
            notification = new Notification.Builder(getApplicationContext())
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.drawable.notify_icon_black)
                    .setContentTitle(getString(R.string.str_app_fourground_title))
                    .setOngoing(true)
                    .build();

            notification.flags = Notification.FLAG_ONGOING_EVENT;

        }

        // ID 300 sits apart from the device IDs, which start at 555, and the status IDs, which
        // start at 889.
        startForeground(300, notification);
    }

    /**
     * Posts or updates the custom notification for one device: its name, text and image for
     * totalAirQulity from -1 to 5, and a power button image chosen by onOff. Values outside that
     * range, or no saved language, leave the text empty and the image ID 0.
     */
    public void startDeviceForeground(int totalAirQulity, boolean onOff, String address) {
        getSharedPreferences("noti_data", MODE_PRIVATE);
        String channelID = "my_channel_01";

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        String subString = "";
        int imgResource = 0;
        int noti_air_img = 0;
        // This local variable shadows the field of the same name.
        BleItemManager bleItemManager = BleItemManager.getInstance();

        int notiID;

        // The first time an address is seen, the current map size is added to the base. The first
        // device gets 555, the second 556 (555+1), and the third 558 (556+2). Later calls reuse
        // the stored ID, so the notification is updated in place.
        if (!notiIDHash.containsKey(address)) {
            intDefaultID += notiIDHash.size();
            notiID = intDefaultID;
            notiIDHash.put(address, intDefaultID);
        } else {
            notiID = notiIDHash.get(address);
        }

        if (null != LocaleManager.getLanguage(this)) {
            Locale myLocale;
            switch (LocaleManager.getLanguage(this)) {
                case "en":
                    myLocale = Locale.ENGLISH;
                    break;
                case "ko":
                    myLocale = Locale.KOREA;
                    break;
                case "ru":
                    myLocale = new Locale("ru");
                    break;
                case "zh_TW": // taiwan
                    myLocale = new Locale("zh", "TW");
                    break;
                case "zh_CN": // china
                    myLocale = new Locale("zh", "CN");
                    break;
                case "zh_HK":
                    myLocale = new Locale("zh", "HK");
                    break;
                case "ja":
                    myLocale = new Locale("ja");
                    break;
                case "th":
                    myLocale = new Locale("th");
                    break;
                default: // english
                    myLocale = Locale.ENGLISH;
                    break;
            }


            Configuration config = new Configuration();
            config.locale = myLocale;
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        }

        JLog.d(TAG, "TEST-7777 : startServiceForeground notiID : " + notiID + ", address : " + address + ", totalAirQulity : " + totalAirQulity);

        bleItemManager.getBleItems();
        String strDevicNm = "Unknown Device";
        BleItem bleItem = bleItemManager.getItem(address);
        if (null != bleItem) {
            // The title is the item's nickname. "Unknown Device" is used only when the manager has
            // no item for the address.
            strDevicNm = bleItem.getDeviceNickName();
        }


        // The button intent targets this service's own receiver, which reads device_address. When
        // an item exists, its reported power state replaces the onOff argument in the poweron
        // extra.
        Intent intentDeviceOn = new Intent("com.lge.puricare.poweron");
        intentDeviceOn.putExtra("device_address",address);

        intentDeviceOn.putExtra("id",address);
        if (null != bleItem) {
            intentDeviceOn.putExtra("poweron", bleItem.bleRxItem.getIduOnOff());
        }else {
            intentDeviceOn.putExtra("poweron", onOff);
        }


        RemoteViews contentView = new RemoteViews(getApplication().getPackageName(), R.layout.custom_device_noti);

        // Korean uses a different image set for the good and normal grades
        if (null != LocaleManager.getLanguage(this)) {
            if (LocaleManager.getLanguage(this).equals("ko")) {
                switch (totalAirQulity) {
                    case -1:
                        subString = "-";
                        noti_air_img = R.drawable.notify_img_errocode;
                        break;
                    case 0:
                        subString = getString(R.string.str_good_step06);
                        noti_air_img = R.drawable.notify_img_good;
                        break;
                    case 1:
                        subString = getString(R.string.str_normal_step06);
                        noti_air_img = R.drawable.notify_img_normal;
                        break;
                    case 2:
                        subString = getString(R.string.str_bad_step06);
                        noti_air_img = R.drawable.notify_img_bad;
                        break;
                    case 3:
                        subString = getString(R.string.str_poor_step06);
                        noti_air_img = R.drawable.notify_img_verybad;
                        break;
                    case 4:
                        subString = getString(R.string.str_verypoor_step06);
                        noti_air_img = R.drawable.notify_img_verybad1;
                        break;
                    case 5:
                        subString = getString(R.string.str_severe_step06);
                        noti_air_img = R.drawable.notify_img_verybad2;
                        break;
                }
            } else {
                switch (totalAirQulity) {
                    case -1:
                        subString = "-";
                        noti_air_img = R.drawable.notify_img_errocode;
                        break;
                    case 0:
                        subString = getString(R.string.str_good_step06);
                        noti_air_img = R.drawable.notify_img_normal;
                        break;
                    case 1:
                        subString = getString(R.string.str_normal_step06);
                        noti_air_img = R.drawable.notify_img_normal1;
                        break;
                    case 2:
                        subString = getString(R.string.str_bad_step06);
                        noti_air_img = R.drawable.notify_img_bad;
                        break;
                    case 3:
                        subString = getString(R.string.str_poor_step06);
                        noti_air_img = R.drawable.notify_img_verybad;
                        break;
                    case 4:
                        subString = getString(R.string.str_verypoor_step06);
                        noti_air_img = R.drawable.notify_img_verybad1;
                        break;
                    case 5:
                        subString = getString(R.string.str_severe_step06);
                        noti_air_img = R.drawable.notify_img_verybad2;
                        break;
                }
            }

        }


        // The button image follows the onOff argument, even when the poweron extra came from the
        // item.
        if (onOff) {
            imgResource = R.drawable.notify_btn_on;
        } else {
            imgResource = R.drawable.notify_btn_off;
        }

        JLog.d(TAG, "strDevicNm :" + strDevicNm + ", subString :"+subString +", noti_air_img :"+totalAirQulity+", onOff :" + onOff + ", " );
        contentView.setTextViewText(R.id.noti_tv_title1, strDevicNm);
        contentView.setTextViewText(R.id.noti_tv_sub, subString);
        contentView.setImageViewResource(R.id.noti_air_img, noti_air_img);
        contentView.setImageViewResource(R.id.power_btn, imgResource);

        // Request code notiID keeps each device's PendingIntent distinct. Extras do not count when
        // intents are compared, so with one shared code FLAG_UPDATE_CURRENT would make every
        // button carry the last address.
        contentView.setOnClickPendingIntent(R.id.power_btn, getPendingSelfIntent(this, notiID, intentDeviceOn));


        Notification notification;
        // There are three builds. Android O and later use the channel. N up to O builds without a
        // channel. Below N, NotificationCompat adds the decorated style and a large icon, and
        // hides iv_notify_icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = new Notification.Builder(getApplicationContext(), channelID)
                    .setSmallIcon(R.drawable.notify_icon_black)
                    .setCustomContentView(contentView)
                    .setOngoing(true)
                    .setChannelId(channelID)
                    .build();
            notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;

        } else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notification = new Notification.Builder(getApplicationContext())
                    .setSmallIcon(R.drawable.notify_icon_black)
                    .setCustomContentView(contentView)
                    .setOngoing(true)
                    .build();
            notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;

        } else {
            contentView.setImageViewResource(R.id.iv_notify_icon, android.R.color.transparent);
            contentView.setViewVisibility(R.id.iv_notify_icon, View.GONE);

            Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
            notification = new NotificationCompat.Builder(getApplicationContext(),channelID)
                    .setChannelId(channelID)
                    .setCustomContentView(contentView)
                    .setColorized(true)
                    .setLargeIcon(bm)//mip
                    .setSmallIcon(R.drawable.notify_icon_black)
                    .setOngoing(true)
                    .setPriority(Notification.PRIORITY_DEFAULT)
                    .setStyle(new NotificationCompat.DecoratedCustomViewStyle()).build();
            notification.flags = Notification.FLAG_NO_CLEAR;

        }

        // Notifying with an existing ID replaces that device's earlier notification.
        notificationManager.notify(notiID, notification);
    }

    /**
     * Wraps the intent as a broadcast PendingIntent whose request code is notiID.
     */
    public PendingIntent getPendingSelfIntent(Context context, int notiID, Intent intentDeviceOn) {
        return PendingIntent.getBroadcast(this, notiID, intentDeviceOn, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Cancels the device notification and, if one was assigned, its connection-status
     * notification. Map entries stay, so a later startDeviceForeground reuses the same ID. Returns
     * early when the address never had a device notification.
     */
    public void clearNotification(String address) {
        if(null == notiIDHash) return;
        if(notiIDHash.get(address) == null) return;

        int id = notiIDHash.get(address);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancel(id);

        if(null != notiConStatusIDHash && notiConStatusIDHash.size() > 0){
            Integer deviceStatusNoti_id = notiConStatusIDHash.get(address);
            if (deviceStatusNoti_id != null) {
                notificationManager.cancel(deviceStatusNoti_id);
            }
        }
    }

    /**
     * Acts only when checkDeviceIsRegistered returns false. It then adds an item and, if the RSSI
     * check allows, connects through connect() rather than the connect_direct that
     * processScanResult uses.
     */
    public void connectBle(String address) {
        if (!bleDeviceManager.checkDeviceIsRegistered(address)) {
            JLog.d(TAG, "TEST-7777 : 등록된 디바이스");
            bleItemManager.addItem(null, 0);
            BleItem bleItem = bleItemManager.getItem(address);
            JLog.d(TAG, "TEST-7777 : shift values");
            JLog.d(TAG, "TEST-7777 : device is bleItem.isRssiConnecable() : " + bleItem.isRssiConnecable());
            if (bleItem.isRssiConnecable()) {
                JLog.d(TAG, "TEST-7777 : device is connectable");
                bleItemManager.getItem(address).connect();
            }


        }
    }

    /**
     * Replays each registered device's stored ScanResult through processScanResult with isScanned
     * false, so getLgeType checks only the manufacturer key. An exception thrown inside
     * processScanResult is printed, and the loop goes on with the next entry.
     */
    public void connectBleDevice() {
        this.arrConnectedDeviceList = getData();   /* 등록된 디바이스만 가져오는 변수 */

        // Taken from the static instance, which initialize sets before onCreate calls this method.
        BleManagementService service = BleManagementService.getService();
        BleItemManager.getInstance(this);

        this.getSharedPreferences("registered_device_list", MODE_PRIVATE).getInt("key_list_len_reg", 0);

        if (arrConnectedDeviceList != null) {
            for (ConnectedDeviceItem info : arrConnectedDeviceList) {
                JLog.d(TAG, "connectBleDevice 블루투스 info getState1 " + info.getState1());
                JLog.d(TAG, "connectBleDevice 블루투스 info getName " + info.getName());
                JLog.d(TAG, "connectBleDevice 블루투스 info getAddress " + info.getAddress());
                JLog.d(TAG, "connectBleDevice 블루투스 info getState2 " + info.getState2());
                JLog.d(TAG, "connectBleDevice 블루투스 info getScanResult " + info.getScanResult());

                String resultScan = info.getScanResult();
                // Gson rebuilds the ScanResult from its stored JSON. A null or empty string gives
                // null, and that entry is skipped. The device is taken from the adapter by its stored
                // address: on SDK 35 Gson cannot rebuild it (its AttributionSource holds a binder).
                Gson gson = new GsonBuilder().registerTypeAdapter(BluetoothDevice.class, (JsonDeserializer<BluetoothDevice>) (json, type, context) ->
                        bluetoothAdapter.getRemoteDevice(json.getAsJsonObject().get("mAddress").getAsString())).create();
                ScanResult result = gson.fromJson(resultScan, ScanResult.class);

                JLog.d(TAG, "connectBleDevice 블루투스 info : connectBleDevice - resultScan : " + resultScan);
                if (result != null) {
                    try {
                        if (BleManagementService.getService() != null && result != null) {
                            service.processScanResult(result, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }
    }

    /**
     * Builds a fresh list from the registered devices. Name, address, stored scan JSON and type
     * are copied, and State1 reflects whether the live item is connected. Returns an empty list,
     * not null, when nothing is registered.
     */
    private ArrayList<ConnectedDeviceItem> getData() {
        ArrayList<ConnectedDeviceItem> items = new ArrayList<ConnectedDeviceItem>();
        BleDeviceManager bleDeviceManager = BleDeviceManager.getInstance(this);
        ArrayList<BleDeviceInfo> bleDeviceInfoList = bleDeviceManager.getRegisteredDevice();

        if (bleDeviceInfoList != null) {
            for (BleDeviceInfo info : bleDeviceInfoList) {
                ConnectedDeviceItem item = new ConnectedDeviceItem();
                item.setName(info.getName());
                item.setAddress(info.getAddress());
                item.setScanResult(info.getScanResult());

                BleItem bleItem = BleItemManager.getInstance().getItem(info.getAddress());
                if (bleItem != null && bleItem.getIsConnected()) {
                    item.setState1("Connected");
                } else {
                    item.setState1("Disconnected");
                }

                item.setType(info.getType());


                item.setState2("N/A");
                item.setIsEnabled("N");


                items.add(item);
            }
        }
        return items;
    }

    /**
     * Changes only the flag, not the scanner. Setting it true while no scan runs makes
     * scanLeDevice(true) skip starting, and setting it false while one runs makes
     * scanLeDevice(false) skip stopping.
     */
    public void setBleScanEnable(boolean isScanning) {
        mScanning = isScanning;
    }

    /**
     * The static counter is incremented before use, so the first new address gets 889 and the next
     * 890. Every service instance shares the counter.
     */
    public int getConStatusNotiID(String address) {
        int notiID;

        if (!notiConStatusIDHash.containsKey(address)) {
            intConStatusID++;
            notiID = intConStatusID;
            notiConStatusIDHash.put(address, intConStatusID);
        } else {
            notiID = notiConStatusIDHash.get(address);
        }
        return notiID;
    }

    /**
     * Stores the given ID as it is; the counter is not advanced.
     */
    public void setConStatusNotiID(String address, int ID) {
        notiConStatusIDHash.put(address, ID);
    }

    /**
     * The address must already have an ID. For a missing key, get returns null, and unboxing it to
     * int throws NullPointerException.
     */
    public int getTempConStatusNotiID(String address) {
        return notiConStatusIDHash.get(address);
    }

    /**
     * Starts true and changes only through setBootCompleteStart.
     */
    private boolean isBootCompleteStart = true;

    public boolean getBootCompleteStart() {
        return isBootCompleteStart;
    }

    public void setBootCompleteStart(boolean bool) {
        isBootCompleteStart = bool;
    }

    /**
     * Posts to the main looper so it can be called from scan or timer threads; a Toast must be
     * shown from a thread with a looper.
     */
    public void showToast(final String msg){
        try{
            Handler handler = new Handler(Looper.getMainLooper());

            handler.post(new Runnable(){
                public void run(){
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
