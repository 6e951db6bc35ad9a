/*
 * Models one purifier found in a BLE scan and everything the app does with it. It keeps the device
 * identity taken from the ScanResult and a BleGattCommItem that carries the GATT link, and its
 * events come back through the BleCommStateListener built in setListener. Each notification passes
 * through isValidPacket, then receivePacket, then requestData, which checks the message type and
 * the CRC. requestData then calls resultReport once per TLV entry, fills bleRxItem, mTrendDBItem
 * and the wind-setting holder, and tells bleRxListener what changed. After that loop it writes
 * trend rows to SQLite and updates the air-quality, filter and foreground notifications. Outgoing
 * commands start as binary strings (a 10-bit type, 2 length bits and a 4-bit value), are turned
 * into bytes and are framed with address, app id, message type, sequence, length and CRC16 in
 * sendCommand. Shared state such as strRxLog, intTotalAirQulaty, bad_flag and isFirstConnect ties
 * parsing, logging and notification together.
 */
package com.lge.puricaremini.Ble;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lge.puricaremini.Database.MyDatabaseOpenHelper;
import com.lge.puricaremini.Fragment.DeviceControlPageFragment;
import com.lge.puricaremini.Interface.BleCommStateListener;
import com.lge.puricaremini.Interface.BleRxListener;
import com.lge.puricaremini.Model.BleRxItem;
import com.lge.puricaremini.Model.TrendDBItem;
import com.lge.puricaremini.R;
import com.lge.puricaremini.Service.BleManagementService;
import com.lge.puricaremini.Utils.EtcNoti;
import com.lge.puricaremini.Utils.JLog;
import com.lge.puricaremini.Utils.LocaleManager;
import com.lge.puricaremini.Utils.NotiClass;
import com.lge.puricaremini.Utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

public class BleItem {

    /**
     * Status strings; power, airClinerPower, gasSensorPower, turbo, sleepMode, intChangerStatus
     * and pm all start as STATE_NA.
     */
    public static final String STATE_ON = "ON";
    public static final String STATE_OFF = "OFF";
    public static final String STATE_CONN = "Connected";
    public static final String STATE_DISCONN = "Disconnected";
    public static final String STATE_NA = "N/A";

    /**
     * initRssiVal fills the history with this value, and isRssiConnecable needs the newest reading
     * to be strictly greater. So right after a reset the device counts as not reachable until a
     * reading above -100 arrives.
     */
    private static final int RSSI_THRESH = -100;
    /**
     * Length of the RSSI history that shiftRssiVal keeps; isRssiConnecable looks only at the
     * newest slot.
     */
    private static final int NUM_OF_RSSI_VAL = 10;

    /**
     * Loaded from the "noti_data" preferences by the disconnect callback, totalAirQulity, the
     * IDU_ON_OFF entry and deviceNmChangeNotiUpdate. The filter check in requestData reads
     * whatever instance was loaded last.
     */
    private SharedPreferences sharedPreferences_reg;

    private NotiClass mNotiClass;

    /**
     * Database name and version passed to MyDatabaseOpenHelper in db_open.
     */
    public static final String m_dbName = "LG_PuricareMini.db";

    public static final int m_dbVersion = 1;

    /**
     * db_open, db_insert, db_insert_temp and db_delete set m_helper to null after a
     * SQLiteException. Because each write checks both fields first, every later write for this
     * item is skipped after one failure.
     */
    private MyDatabaseOpenHelper m_helper = null;
    private SQLiteDatabase m_db = null;
    String tag = "SQLite";

    /**
     * Reset at the start of each ACK or REPORT that carries data, filled by the PM entries in
     * resultReport, then written by db_insert and graded by totalAirQulity.
     */
    private TrendDBItem mTrendDBItem = null;

    private final String TAG = this.getClass().getSimpleName();

    private Context mContext;
    /**
     * Manufacturer data, device, scan result and link object, all taken from the ScanResult by the
     * three-argument constructor.
     */
    private SparseArray<byte[]> advertisingData;
    private BluetoothDevice bluetoothDevice;
    private ScanResult scanResult;
    private BleGattCommItem bleGattCommItem;

    private BleCommStateListener bleCommStateListener;
    private BleRxListener bleRxListener;

    /**
     * Set by resultReport when the matching entry is parsed and cleared by requestData before each
     * packet's loop. isReceivedInfo_SensorOnOff decides whether a short ACK writes the parsed
     * monitoring flag back to the stored device info.
     */
    private boolean isReceivedInfo_On_Off = false;
    private boolean isReceivedInfo_SensorOnOff = false;

    private int deviceType = -1;
    private String deviceAddress;
    private String deviceName;
    private String deviceNickName = "";
    private ParcelUuid[] deviceUUID;
    /**
     * true after the GATT service discovery callback and false again after a disconnect.
     */
    private boolean isServiceDiscovered = false;

    private String power = STATE_NA;
    private String airClinerPower = STATE_NA;
    private String gasSensorPower = STATE_NA;

    private String turbo = STATE_NA;
    private String sleepMode = STATE_NA;

    private String intChangerStatus = STATE_NA;

    private int progress = 0;

    private int mode = 0;

    private int reportTime = 5;

    private int filterLife = 0;

    private int intBattery = 0;
    private byte battery = 0x00;

    private String pm = STATE_NA;

    private int dust = 0;
    private int co = 0;

    private int silent = 0;

    private int temperature = 0;
    private int humidity = 0;
    private int airQualityValue = 0;

    private int airColor = 0;

    private int gasValue = 0;

    private String placeName = "";

    private int curr_pm = 0;
    private int prev_pm = 0;
    /**
     * Starts true and gates the bad-air alert in totalAirQulity: an alert is sent only while it is
     * true, and the flag changes only when a level change is handled.
     */
    private boolean bad_flag = true;

    private Handler mHandler;

    /**
     * true while the device is still being registered (setFirstFlage). In that state a connect
     * broadcasts the first-connection action, and totalAirQulity and the IDU_ON_OFF entry skip
     * notifications and foreground updates. setBleConnectSucces clears it.
     */
    private boolean isFirstConnect = false;

    /**
     * Set by dispose when the device is connected, so the next disconnect callback also closes the
     * GATT link and clears the flag.
     */
    private boolean termFlag = false;

    /**
     * Newest reading at index 0, oldest at the last index.
     */
    private int[] rssiValues = new int[NUM_OF_RSSI_VAL];

    private boolean isbooleanFirst = false;
    private TextView logTextView = null;
    private Activity activity = null;
    /**
     * resultReport appends each entry's label and value here. requestData adds the text to its RX
     * log line and clears it, so each log covers one packet.
     */
    private String strRxLog = "";
    private int totalAirQulity = 0;//Clean Level
    /**
     * Last overall air level reported, or -1 when there is none. totalAirQulity acts only when the
     * level changes, and requestData sets it back to -1 when all three PM values are zero.
     */
    private int intTotalAirQulaty = -1;//Clean Level
    private boolean isAirBadNoti = false;
    private boolean isNotiAlarm = false;
    private boolean isFilterNoti = false;//필터교체 알림
    /**
     * Armed by requestData when the device reports exactly 0 remaining filter time while both
     * filter switches are on. The filter notification is sent only when a later packet again
     * reports 0 or less while it is armed. For example, two packets with remaining time 0 send it
     * on the second.
     */
    public boolean isFilterNoti_ready = false;//필터 1회체크
    public int intSelectBtn = 0;
    /**
     * Time of the last frame sendCommand actually wrote. Frames built less than 1000 ms later are
     * dropped.
     */
    private long mLastClickTime = 0;
    /**
     * Both holders are re-initialised at the start of every requestData call, so fan and turbo
     * results seen after the loop come only from the current packet.
     */
    private CmdParsingData_for_wind_setting mWindSettingData = null;

    private CmdParsingData_for_pollution mPollutionData = null;

    /**
     * Holds a class name supplied through the setter below; it defaults to this class's simple
     * name.
     */
    private String class_of_sender_about_sensor_monitoring = this.getClass().getSimpleName();

    public void setClass_of_sender_about_sensor_monitoring(String str_class) {
        this.class_of_sender_about_sensor_monitoring = str_class;
    }

    public String getClass_of_sender_about_sensor_monitoring() {
        return class_of_sender_about_sensor_monitoring;
    }


    private boolean iduOn = false;
    private int fanSpeed = 0;
    private int fanMode = 0;
    private boolean sensorPowerOn = false;
    private boolean sensorMonitoring = false;
    private int monitoringPreiod = 0;

    private int idu_pm_sensor = 0;
    private int idu_Rssi = 0;
    private int idu_filterTime = 0;
    private int idu_filterMaxTime = 0;
    private boolean idu_filterChange = false;
    private boolean autoOnOff = false;
    /**
     * Latest parsed device values. requestData also reads it back to fill PM values missing from a
     * packet.
     */
    public BleRxItem bleRxItem = new BleRxItem();

    /**
     * Set by cmdSetPower. Cleared by an empty ACK or by an ACK that parses at least six entries.
     * cmdTimeOutHandler reads it 15 s after it starts to decide whether to show a failure toast.
     */
    private boolean isBleCmdSend = false;

    private boolean cmdGetAll_Check = false;

    public ScanResult getScanResult() {

        return scanResult;
    }

    /**
     * Leaves every field at its default. bleGattCommItem, mContext and the parsing holders stay
     * null, so connection checks, commands and parsing throw NullPointerException on such an
     * object.
     */
    public BleItem() {
    }

    /**
     * Needs a ScanResult with a scan record. The order matters: init builds the listener and link,
     * db_open opens the database, and the parsing holders exist before any packet can be parsed.
     */
    public BleItem(Context context, ScanResult scanResult, int deviceType) {
        this.mContext = context;

        this.bluetoothDevice = scanResult.getDevice();
        this.advertisingData = scanResult.getScanRecord().getManufacturerSpecificData();
        this.deviceAddress = bluetoothDevice.getAddress();
        this.deviceUUID = bluetoothDevice.getUuids();

        this.deviceType = deviceType;
        this.deviceName = scanResult.getScanRecord().getDeviceName();

        // Builds the display name from the address: colons are removed, then the first two and
        // last two hex digits are kept after the string resource prefix. For a twelve-digit
        // address, the four kept digits are its first and last byte.
        String shortAddress = deviceAddress.replaceAll(":", "");
        shortAddress = shortAddress.substring(0, 2) + shortAddress.substring(shortAddress.length() - 2, shortAddress.length());
        this.deviceName = mContext.getString(R.string.srt_name_pre) + shortAddress;

        // The nickname starts as the generated name. The "Unknown device" fallback changes
        // deviceName only, and only when that generated name is empty.
        this.deviceNickName = deviceName;
        if (deviceNickName.equals("")) {
            this.deviceName = "Unknown device";
        }

        this.scanResult = scanResult;

        init();

        db_open();
        mTrendDBItem = new TrendDBItem();

        mWindSettingData = new CmdParsingData_for_wind_setting();
        mWindSettingData.init();

        mPollutionData = new CmdParsingData_for_pollution();
        mPollutionData.init();
    }

    /**
     * setListener must run before BleGattCommItem is created, because the constructor receives the
     * current bleCommStateListener field, which would otherwise still be null.
     */
    private void init() {
        setListener();
        bleGattCommItem = new BleGattCommItem(mContext, bleCommStateListener);
        initRssiVal();

        initNoti();
    }

    private void initNoti() {
        mNotiClass = new NotiClass(mContext);
    }

    private void setListener() {

        // One listener instance per item. BleGattCommItem calls it for connection changes, service
        // discovery, received data, battery, RSSI and firmware version.
        bleCommStateListener = new BleCommStateListener() {

            // On a normal reconnect it broadcasts the connection update and, when this is not the
            // device being controlled, shows its foreground notification with level -1. It then
            // resets the RSSI history. During registration it broadcasts the first-connection
            // action instead. Both paths end in appBackgroundCheck, which may request all values.
            @Override
            public void onGattConnected() {
                JLog.i(TAG, "========================================================================================== 블루투스 connected~");
                JLog.d(TAG, "onGattConnected data isFirstConnect = " + isFirstConnect);
                JLog.d(TAG, "onGattConnected data deviceNickName = " + deviceNickName);
                JLog.d(TAG, "onGattConnected data scanResult.getScanRecord().getDeviceName() = " + scanResult.getScanRecord().getDeviceName());

                Gson gson = new Gson();
                String scanResultJson = gson.toJson(scanResult);

                if (!isFirstConnect) {
                    sendBroadcast("com.lge.puricare.updateconn");
                    BleManagementService bleManagementService = BleManagementService.getService();
                    // The foreground notification is refreshed here only when the service exists
                    // and another device is the one on the control screen.
                    if (bleManagementService != null && !bleManagementService.getControlDeviceAddress().equals(deviceAddress)) {
                        if (BleManagementService.getService() != null) {
                            BleManagementService.getService().startDeviceForeground(-1,bleRxItem.getIduOnOff(), getDeviceAddress());
                        }
                        BleManagementService.getService().startServiceForeground();
                    }
                    // The RSSI history is reset so the device does not count as reachable until a
                    // new reading above -100 comes in.
                    initRssiVal();

                } else {
                    sendBroadcast(" com.lge.puricare.connection_first");
                }
                appBackgroundCheck();
            }

            // Clears the discovery flag and broadcasts the connection update. It closes the link
            // if dispose asked for it, then clears this device's notifications in the service.
            @Override
            public void onGattDisconnected() {
                JLog.d(TAG, "onGattDisconnected = " + deviceName + ", " + deviceAddress);

                isServiceDiscovered = false;

                sendBroadcast("com.lge.puricare.updateconn");

                sharedPreferences_reg = mContext.getSharedPreferences("noti_data", Context.MODE_PRIVATE);

                if (termFlag) {
                    termFlag = false;
                    bleGattCommItem.close();
                }
                // Here the master alarm switch defaults to false, unlike totalAirQulity and
                // deviceNmChangeNotiUpdate, which default it to true.
                isNotiAlarm = sharedPreferences_reg.getBoolean("noti_alarm", false);
                isFilterNoti = sharedPreferences_reg.getBoolean("noti_filter", false);
                isAirBadNoti = sharedPreferences_reg.getBoolean("noti_airqaulity", false);

                // Filter (444) and air quality (333) alarms are removed when the alarm master
                // switch is on, each when its own switch is on too.
                if(isNotiAlarm){
                    if (isFilterNoti) {
                        EtcNoti.getInstance(mContext).deleteNoti(444);
                    }
                    if (isAirBadNoti) {
                        EtcNoti.getInstance(mContext).deleteNoti(333);
                    }
                }

                // The per-device notification is cleared even when the alarm switches are off.
                if (BleManagementService.getService() != null) {
                    BleManagementService.getService().clearNotification(deviceAddress);
                }
            }

            @Override
            public void onGattServicesDiscovered() {
                isServiceDiscovered = true;
            }

            // The packet is validated before the slice is taken for logging, because the slice
            // needs at least five bytes. The slice skips the first four bytes and the last one and
            // only feeds the debug log.
            @Override
            public void onDataChanged(byte[] data) {

                if (!isValidPacket(data)) {
                    return;
                }
                byte[] requestData = Arrays.copyOfRange(data, 4, data.length - 1);
                JLog.d(TAG, "onDataChanged__data = "+ Utils.byteArrayToHex(requestData)+", onDataChanged device address = "+deviceAddress);
                JLog.d(TAG, "onDataChanged__paddedData = "+ Utils.byteArrayToHex(data));

                // receivePacket validates again, logs the header and passes the whole packet, not
                // the slice, to requestData.
                receivePacket(data);
            }

            // Stores the raw byte from the battery callback; it is separate from the battery TLV
            // that resultReport parses.
            @Override
            public void onBatteryChanged(byte data) {
                battery = data;
            }

            @Override
            public void onCommandPointResponse(byte data1, byte data2) {
            }

            // Each reading goes into the history. When the newest one is above -100,
            // Utils.checkActivityIsRunning is called with the application context.
            @Override
            public void onReadRemoteRssi(int rssi) {
                JLog.d(TAG,"rssi = "+rssi);

                shiftRssiVal(rssi);
                if( isRssiConnecable() )
                {
                    Utils.checkActivityIsRunning(mContext.getApplicationContext());
                }
            }

            // The firmware bytes become a String with the platform default charset and are
            // broadcast with the device address.
            @Override
            public void onDeviceFirmwareVerNotified(byte[] data) {
                sendBroadcast("com.lge.puricare.devicefirmwarever", new String(data));
            }
        };
    }

    /**
     * Maps a reading to a grade; totalAirQulity uses it for PM10. IN and CN country settings use
     * six grades (bounds 50, 150, 250, 350, 420), Korean language uses four (30, 80, 150), and
     * anything else uses four (54, 154, 254). Each bound is inclusive: 100 with Korean gives 2,
     * because it is above 80 and at most 150. With no language set the result is 0.
     */
    public int getAirQualityLevel(int value) {
        int level = 0;
        if(LocaleManager.getLanguage(mContext) != null) {
            // The country test comes before the language test, so IN or CN uses the six-grade
            // scale whatever the language is.
            if (LocaleManager.getCountry(mContext).equals("IN") || LocaleManager.getCountry(mContext).equals("CN")) {
                if (value <= 50) {
                    level = 0;
                } else if (value <= 150) {
                    level = 1;
                } else if (value <= 250) {
                    level = 2;
                } else if (value <= 350) {
                    level = 3;
                } else if (value <= 420) {
                    level = 4;
                } else {
                    level = 5;
                }
            } else {
                if (LocaleManager.getLanguage(mContext).equals("ko")) {
                    if (value <= 30) {
                        level = 0;
                    } else if (value <= 80) {
                        level = 1;
                    } else if (value <= 150) {
                        level = 2;
                    } else {
                        level = 3;
                    }
                } else {
                    if (value <= 54) {
                        level = 0;
                    } else if (value <= 154) {
                        level = 1;
                    } else if (value <= 254) {
                        level = 2;
                    } else {
                        level = 3;
                    }
                }
            }
        }
        return level;
    }

    /**
     * Same structure as getAirQualityLevel with smaller bounds; totalAirQulity uses it for PM1 and
     * PM2.5. IN/CN uses 35, 75, 115, 150, 250; Korean uses 15, 35, 75; others use 12, 35, 55. For
     * example 40 in the default scale gives 2, because it is above 35 and at most 55.
     */
    public int getAirQualityLevel2(int value) {
        int level = 0;
        if(LocaleManager.getLanguage(mContext) != null) {
            if (LocaleManager.getCountry(mContext).equals("IN") || LocaleManager.getCountry(mContext).equals("CN")) {
                if (value <= 35) {
                    level = 0;
                } else if (value <= 75) {
                    level = 1;
                } else if (value <= 115) {
                    level = 2;
                } else if (value <= 150) {
                    level = 3;
                } else if (value <= 250) {
                    level = 4;
                } else {
                    level = 5;
                }
            } else {
                if (LocaleManager.getLanguage(mContext).equals("ko")) {
                    if (value <= 15) {
                        level = 0;
                    } else if (value <= 35) {
                        level = 1;
                    } else if (value <= 75) {
                        level = 2;
                    } else {
                        level = 3;
                    }
                } else {
                    if (value <= 12) {
                        level = 0;
                    } else if (value <= 35) {
                        level = 1;
                    } else if (value <= 55) {
                        level = 2;
                    } else {
                        level = 3;
                    }
                }
            }
        }
        return level;
    }

    /**
     * Grades the three PM values of the current packet and takes the first element after sorting
     * with DeviceControlPageFragment.Descending. It stops if that level equals the last one seen.
     * Otherwise it updates the bad-air notification and the foreground notification, unless the
     * device is still registering.
     */
    private void totalAirQulity(){
        int totalAirLevel = 0;
        ArrayList<Integer> arrAirQulity = new ArrayList<>();

        // PM1 and PM2.5 use the smaller bounds of getAirQualityLevel2 and PM10 uses
        // getAirQualityLevel, so all three grades share the same 0-5 range.
        arrAirQulity.add(getAirQualityLevel2((int) mTrendDBItem.getPM1()));
        arrAirQulity.add(getAirQualityLevel2((int) mTrendDBItem.getPM25()));
        arrAirQulity.add(getAirQualityLevel((int) mTrendDBItem.getPM10()));

        DeviceControlPageFragment.Descending descending = new DeviceControlPageFragment.Descending();
        Collections.sort(arrAirQulity, descending);
        // Copies grades 0 to 5 unchanged; any other value leaves totalAirLevel at 0.
        switch (arrAirQulity.get(0)){
            case 0:
                totalAirLevel = 0;
                break;
            case 1:
                totalAirLevel = 1;
                break;
            case 2:
                totalAirLevel = 2;
                break;
            case 3:
                totalAirLevel = 3;
                break;
            case 4:
                totalAirLevel = 4;
                break;
            case 5:
                totalAirLevel = 5;
                break;
        }

        JLog.d(TAG, "AirQuality = " + mTrendDBItem.getPM1() + ", "+mTrendDBItem.getPM25()+", "+mTrendDBItem.getPM10());
        JLog.d(TAG, "AirQuality = " + totalAirLevel+ ", intTotalAirQuality = "+intTotalAirQulaty);

        // Repeating the previous level returns early, so notifications and the foreground update
        // happen only when the level moves. The stored level is updated even when the device is
        // still registering.
        if(intTotalAirQulaty == totalAirLevel){
            return;
        }else{
            intTotalAirQulaty = totalAirLevel;
        }

        // While registering, nothing is notified, but intTotalAirQulaty already holds the new
        // level. The first packet after registration with the same level therefore sends nothing.
        if (!isFirstConnect) {
            sharedPreferences_reg = mContext.getSharedPreferences("noti_data", Context.MODE_PRIVATE);
            isAirBadNoti = sharedPreferences_reg.getBoolean("noti_airqaulity", false);
            isNotiAlarm = sharedPreferences_reg.getBoolean("noti_alarm", true);

            // Levels 2-5 count as bad. Only a level-3 alert clears bad_flag, so the next level
            // change after it, bad or not, takes the else branch: the alert goes and bad_flag is set.
            if ((totalAirLevel == 2 || totalAirLevel == 3 || totalAirLevel == 4 ||  totalAirLevel == 5) && bad_flag) {
                if (isNotiAlarm && isAirBadNoti) {
                    bad_flag = !(totalAirLevel == 3);

                    // The app language is applied to the context's Resources before the string
                    // resource is read, so the alert text matches the in-app language. Languages
                    // not listed keep English.
                    if(LocaleManager.getLanguage(mContext) != null){
                        Locale lang = Locale.ENGLISH;
                        switch (LocaleManager.getLanguage(mContext)){
                            case "en":
                                lang = Locale.ENGLISH;
                                break;
                            case "ko":
                                lang = Locale.KOREA;
                                break;

                            case "zh_TW":
                                lang = Locale.TRADITIONAL_CHINESE;
                                break;
                            case "zh_HK":
                                lang = new Locale("zh", "HK");
                                break;
                            case "zh_CN":
                                lang = new Locale("zh", "CN");
                                break;
                            case "ja":
                                lang = new Locale("ja");
                                break;
                            case "ru":
                                lang = new Locale("ru");
                                break;
                            case "th":
                                lang = new Locale("th");
                                break;
                        }
                        // updateConfiguration changes the Resources object of mContext, so later
                        // lookups through that context use this locale as well.
                        Configuration config = new Configuration();
                        config.locale = lang;
                        mContext.getResources().updateConfiguration(config, mContext.getResources().getDisplayMetrics());
                    }
                    // The nickname is formatted into the alert text. Notification id 333 is the
                    // one the disconnect callback and the else branch below remove.
                    String textNotiBad = String.format(mContext.getString(R.string.str_airqulity_noti_bad), getDeviceNickName());
                    EtcNoti.getInstance(mContext).sendNoti(textNotiBad, 333);
                }
            }else{
                bad_flag = true;
                EtcNoti.getInstance(mContext).deleteNoti(333);
            }
            // The foreground notification gets the new level on every level change, whether or not
            // an alert was sent.
            if(BleManagementService.getService() != null){
                BleManagementService.getService().startDeviceForeground(intTotalAirQulaty, bleRxItem.getIduOnOff(), getDeviceAddress());
                BleManagementService.getService().startServiceForeground();
            }
        }
    }


    /**
     * Every broadcast carries the device address as "device_address", so receivers can tell which
     * device it concerns.
     */
    private void sendBroadcast(String action) {
        Intent intent = new Intent(action);
        intent.putExtra("device_address", deviceAddress);
        JLog.d(TAG, "sendBroadcast data device_address = " + deviceAddress);

        mContext.sendBroadcast(intent);
    }
    /**
     * Same as the one-argument form, with the firmware text added as "device_firmware_ver".
     */
    private void sendBroadcast(String action, String strDeviceFirmwareVer) {
        Intent intent = new Intent(action);
        intent.putExtra("device_address", deviceAddress);
        intent.putExtra("device_firmware_ver", strDeviceFirmwareVer);
        JLog.d(TAG, "sendBroadcast data device_address = " + deviceAddress);
        JLog.d(TAG, "sendBroadcast data device_firmware_ver = " + strDeviceFirmwareVer);

        mContext.sendBroadcast(intent);
    }

    /**
     * When connected, termFlag makes the disconnect callback close the link as well. When not
     * connected, the link is closed right away.
     */
    public void dispose() {
        if (getIsConnected()) {
            termFlag = true;
            disconnect();
        } else
            close();
    }

    // connection state: 1 = connecting, 2 = connected
    public void connect() {
        // Skips the call while a connection attempt is already running (connection state
        // connecting), so a repeated tap does not start a second attempt.
        if ( bleGattCommItem != null && bleGattCommItem.getConnectionState() != BluetoothProfile.STATE_CONNECTING ) {
            bleGattCommItem.connect(deviceAddress);
            JLog.i(TAG, "Try to connect to " + deviceName + "(" + deviceAddress + ")");
        }
    }
    /**
     * Connects without checking the current state, unlike connect.
     */
    public void connect_direct() {
        if ( bleGattCommItem != null ) {
            bleGattCommItem.connect(deviceAddress);
            JLog.i(TAG, "Try to connect to " + deviceName + "(" + deviceAddress + ")");
        }
    }

    public void disconnect() {
        if (bleGattCommItem != null) {

            // Disconnect is followed by an immediate close, so no later disconnect callback
            // arrives; bleGattCommItem.disconnect() reports the disconnect itself.
            bleGattCommItem.disconnect();
            bleGattCommItem.close();
            JLog.i(TAG, "Try to disconnect to " + deviceName + "(" + deviceAddress + ")");
        }
    }

    /**
     * Releases the GATT link; safe to call when the link object is missing.
     */
    public void close() {
        if (bleGattCommItem != null) {
            bleGattCommItem.close();
        }
    }

    public String getDeviceName() {
        return deviceName;
    }

    public boolean getSensorOnOff() {
        return sensorPowerOn;
    }

    public boolean getSensorMonitoring() {
        return sensorMonitoring;
    }
    public void setSensorMonitoring(boolean is_true) {
        sensorMonitoring = is_true;
    }

    public boolean getAutoOnOff() {
        return autoOnOff;
    }
    public void setAutoOnOff(boolean is_true) {
        autoOnOff = is_true;
    }

    public void setDeviceName(String nm) {
        deviceName = nm;
    }


    public String getDeviceAddress() {
        return deviceAddress;
    }

    public int getDeviceType() {
        return deviceType;
    }

    /**
     * Reads the live state of the link object, so the item must come from the three-argument
     * constructor.
     */
    public boolean getIsConnected() {
        if( bleGattCommItem.getConnectionState() != BluetoothProfile.STATE_CONNECTED )
            return false;
        return true;
    }

    public boolean getIsConnecting() {
        if( bleGattCommItem.getConnectionState() != BluetoothProfile.STATE_CONNECTING )
            return false;
        return true;
    }

    public int getConnectionState() {
        return bleGattCommItem.getConnectionState();
    }

    public boolean getIsServiceDiscovered() {
        return isServiceDiscovered;
    }

    public String getPower() {
        return power;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getTemperature() {
        return temperature;
    }

    public int getHumidity() {
        return humidity;
    }

    public String getPm() {
        return pm;
    }

    public int getPmInt() {
        return 3;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String name) {
        this.placeName = name;
    }

    public String getDeviceNickName() {
        return deviceNickName;
    }

    public void setDeviceNickName(String name) {
        this.deviceNickName = name;
    }

    public void setNotific(int totalAirQulity){
        this.totalAirQulity = totalAirQulity;
    }

    public void sendCommand(byte deviceNumber, byte commandNumberL, byte commandNumberH) {
    }

    /**
     * Moves every reading one slot toward the end and drops the oldest. For example, history [-60,
     * -70, ...] with a new reading of -55 becomes [-55, -60, -70, ...].
     */
    public void shiftRssiVal(int val){
        for( int i = NUM_OF_RSSI_VAL-1 ; i >= 1 ; i--) {
            rssiValues[i] = rssiValues[i - 1];
        }
        rssiValues[0] = val;
    }

    /**
     * Fills every slot with RSSI_THRESH, which isRssiConnecable treats as not reachable.
     */
    public void initRssiVal(){
        for( int i=0 ; i < NUM_OF_RSSI_VAL ; i++ )
            rssiValues[i] = RSSI_THRESH;
    }

    /**
     * Only the newest reading counts. -99 passes and -100 does not.
     */
    public boolean isRssiConnecable(){
        if( rssiValues[0] > RSSI_THRESH )
            return true;
        return false;
    }

    /**
     * Checks the frame layout [addrLen][address][appId][msgType][seq][dataLen][data...] against
     * the array length. Extra bytes after the data, such as a CRC, are allowed. The length bytes
     * are signed, so a value of 128 or more reads as negative and the packet is rejected.
     */
    private boolean isValidPacket(byte[] packet) {
        if (packet == null || packet.length < 1) {
            return false;
        }
        // An empty or negative address length is rejected before it is used as an offset.
        int addrLen = packet[0];
        if (addrLen < 0 || packet.length < addrLen + 5) {
            return false;
        }
        // With addrLen 6 the header is 1 + 6 + 4 = 11 bytes: dataLen sits at index 10, and the
        // data starts at index 11 and needs 11 + dataLen bytes in total.
        int dataLen = packet[addrLen + 4];
        return dataLen >= 0 && packet.length >= addrLen + 5 + dataLen;
    }

    /**
     * Reads the header fields only to log them, then hands the whole packet to requestData, which
     * parses it again.
     */
    private void receivePacket(byte[] paddedData){

        if (!isValidPacket(paddedData)) {
            return;
        }

        byte[] pureData = new byte[paddedData.length];

        int pos=0;

            byte[] dataPacket = paddedData;
            // The address copy starts at index 1 because index 0 holds its length.
            int addr_len = dataPacket[pos];
            byte[] bytesAddress = new byte[addr_len];
            System.arraycopy(dataPacket, 1, bytesAddress, 0, addr_len);

        pos = pos + 1 + addr_len;
            byte appId = dataPacket[pos];

        pos ++;
            byte msyType = dataPacket[pos];

        pos ++;
            byte seqNum = dataPacket[pos];

        pos ++;
            byte dataLen = dataPacket[pos];

        pos ++;
            byte[] data = new byte[dataLen];
            System.arraycopy(dataPacket, pos, data, 0, dataLen);

            JLog.e(TAG, "onDataChanged__ #### data :  "+byteArrayToBinaryString(data));
            JLog.d(TAG, "onDataChanged__ #### appId= "+ appId);
            JLog.d(TAG, "onDataChanged__ #### msyType : "+ msyType);
            JLog.d(TAG, "onDataChanged__ #### seqNum : "+ seqNum);
            JLog.d(TAG, "onDataChanged__ #### dataLen :  "+ dataLen);

        requestData(paddedData);
    }

    /**
     * Turns a message type into a log label; an unknown type gives an empty string.
     */
    private String getStrMsyType(byte type){
        String strNm = "";
        JLog.d(TAG, "onDataChanged #### getStrMsyType type : "+ type);
        switch (type){
            case BleGattCommItem.BLE_MSY_TYPE_SET:
                strNm = " (SET) ";
                break;
            case BleGattCommItem.BLE_MSY_TYPE_GET:
                strNm = " (GET) ";
                break;
            case BleGattCommItem.BLE_MSY_TYPE_ACK:
                strNm = " (ACK) ";
                break;
            case BleGattCommItem.BLE_MSY_TYPE_REPORT:
                strNm = " (REPORT) ";
                break;
        }

        return strNm;
    }

    /**
     * Turns a TLV type into a log label for the RX and TX logs; an unknown type gives an empty
     * string.
     */
    private String getStrDataType(int type){
        String strNm = "";
        switch (type){
            case BleGattCommItem.IDU_ON_OFF:
                strNm = " (IDU_ON_OFF ) : ";
                break;
            case BleGattCommItem.IDU_WIND_SETTING:
                strNm = " (IDU_WIND_SETTING) : ";
                break;
            case BleGattCommItem.IDU_WIND_SETTING_TURBO:
                strNm = " (IDU_WIND_SETTING_TURBO) : ";
                break;
            case BleGattCommItem.IDU_AUTO_ON_OFF:
                strNm = " (IDU_AUTO_ON_OFF) : ";
                break;

            case BleGattCommItem.IDU_FILTER_REMAIN_TIME:
                strNm = " (IDU_FILTER_REMAIN_TIME ) : ";
                break;

            case BleGattCommItem.IDU_FILTER_MAX_TIME:
                strNm = " (IDU_FILTER_MAX_TIME) : ";
                break;

            case BleGattCommItem.IDU_PM_1_SENSOR:
                strNm = " (IDU_PM_1_SENSOR) : ";
                break;
            case BleGattCommItem.IDU_PM_2_SENSOR:
                strNm = " (IDU_PM_2_SENSOR) : ";
                break;
            case BleGattCommItem.IDU_PM_10_SENSOR:
                strNm = " (IDU_PM_10_SENSOR) : ";
                break;

            case BleGattCommItem.DEVICE_REGISTRATION:
                strNm = " (DEVICE_REGISTRATION) : ";
                break;
            case BleGattCommItem.IDU_BATTERY_STATUS:
                strNm = " (IDU_BATTERY_STATUS) : ";
                break;

            case BleGattCommItem.IDU_FILTER_CHANGE:
                strNm = " (IDU_FILTER_CHANGE) : ";
                break;
            case BleGattCommItem.IDU_RESET_FILTER:
                strNm = " (IDU_RESET_FILTER) : ";
                break;

            case BleGattCommItem.SENSOR_MONITORING:
                strNm = " (SENSOR_MONITORING) : ";
                break;
            case BleGattCommItem.MONITORING_PERIOD:
                strNm = " (MONITORING_PERIOD) : ";
                break;

            case BleGattCommItem.IDU_SENSOR_ONOFF:
                strNm = " (IDU_SENSOR_ONOFF) : ";
                break;

            case BleGattCommItem.IDU_BATT_CHARGE_STATUS:
                strNm = " (IDU_BATT_CHARGE_STATUS) : ";
                break;
            case BleGattCommItem.IDU_RSSI:
                strNm = " (IDU_RSSI) : ";
                break;
        }
        return strNm;
    }



    /**
     * Handles one validated packet. It logs the message type, answers a pending SET on an empty
     * ACK, and checks the CRC of long ACKs. For an ACK or REPORT with data it parses every TLV
     * entry and then acts on the results: stored monitoring state, trend data, fan speed and the
     * filter notification. It ends with the RX log line.
     */
    private void requestData(byte[] paddedData){

        if (!isValidPacket(paddedData)) {
            return;
        }

        byte[] pureData = new byte[paddedData.length];

        int pos=0;

        byte[] dataPacket = paddedData;
        int addr_len = dataPacket[pos];
        JLog.d(TAG, "onDataChanged__ #### addr_len "+ addr_len);
        byte[] bytesAddress = new byte[addr_len];
        System.arraycopy(dataPacket, 1, bytesAddress, 0, addr_len);

        pos = pos + 1 + addr_len;
        byte appId = dataPacket[pos];

        pos ++;
        byte msyType = dataPacket[pos];

        pos ++;
        byte seqNum = dataPacket[pos];

        pos ++;
        byte dataLen = dataPacket[pos];

        pos ++;
        byte[] data = new byte[dataLen];
        System.arraycopy(dataPacket, pos, data, 0, dataLen);

        // Clearing both holders first keeps fan or turbo values from an earlier packet from being
        // reported again.
        mWindSettingData.init();
        mPollutionData.init();

        /**Msg Type에따른 구분*/
        if(msyType == BleGattCommItem.BLE_MSY_TYPE_SET){//set
            String log = ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> RX :  SET";
            JLog.i(TAG, "onDataChanged "+ log);

        }else if(msyType == BleGattCommItem.BLE_MSY_TYPE_GET){//get
            String log = ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> RX :  GET";
            JLog.i(TAG, "onDataChanged "+ log);
        }else if(msyType == BleGattCommItem.BLE_MSY_TYPE_ACK){//ack
            String log = ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> RX :  ACK";
            JLog.i(TAG, "onDataChanged "+ log);
            // Only an ACK with no data counts as the answer to a SET. It fires onCmdSetListener
            // and clears isBleCmdSend, so the 15-second timeout shows no failure.
            if (dataLen == 0 && bleRxListener != null) {
                // 데이터 응답 받았을 때 interface 날려 줌
                bleRxListener.onCmdSetListener();
                isBleCmdSend = false;

            }
        }else if(msyType == BleGattCommItem.BLE_MSY_TYPE_REPORT){//report
            String log = ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> RX :  REPORT";
            JLog.i(TAG, "onDataChanged "+ log);
        }

        /**ACK && Length > 20 이면 CRC16 검사*/
        if (msyType == BleGattCommItem.BLE_MSY_TYPE_ACK && dataLen > 20) {
            // The CRC covers every byte except the last two, which hold the received CRC.
            byte[] forCRC16_Check = new byte[paddedData.length - 2];
            for (int i = 0; i < paddedData.length - 2; i++) {
                forCRC16_Check[i] = paddedData[i];
            }

            // crc16 gives 16 bits. "%04x" pads them to four hex digits, for example 0x0a3f becomes
            // "0a3f", and that hex text is turned into two bytes in the same way sendCommand
            // builds the CRC it appends.
            int intCrc = crc16(forCRC16_Check);
            String hexCrc = Integer.toString(intCrc, 16);
            String tempHex = String.format("%04x", intCrc);
            byte[] crcByte = Utils.toHexByte(tempHex);

            // crcByte[1] must equal the last byte and crcByte[0] the byte before it. A mismatch
            // drops the whole packet before any value is parsed.
            if(paddedData[paddedData.length - 1] != crcByte[1]){
                JLog.i(TAG, "onDataChanged >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> RX :  CheckSum Fail");
                return;
            }else if(paddedData[paddedData.length - 1 -1] != crcByte[0]){
                JLog.i(TAG, "onDataChanged >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> RX :  CheckSum Fail");
                return;
            }
        }


        /**CmdGetAll에대한 ACK or Report 처리*/
        if(msyType == BleGattCommItem.BLE_MSY_TYPE_ACK || msyType == BleGattCommItem.BLE_MSY_TYPE_REPORT){
            if(dataLen > 0){
                // The trend record is cleared so PM values and the received flag come only from
                // this packet.
                mTrendDBItem.reset();

                CmdParsingData mParsingData = new CmdParsingData();
                int count = 0;
                this.isReceivedInfo_On_Off = false;
                this.isReceivedInfo_SensorOnOff = false;

                // Parses the first entry and then drops it from the buffer, until resultReport()
                // reports that nothing follows. isValidPacket() guarantees data holds exactly
                // dataLen bytes.
                while(true){//CmdGetAll에대한 Device's ACK or Report
                    mParsingData = resultReport(data, dataLen, msyType);
                    count++;

                    JLog.e(TAG, "Device : " + getDeviceAddress() +", parsing count = "+(count-1));

                    if(mParsingData.isMultiType){
                        // Removes the entry just parsed. For example, dataLen 6 with a first entry
                        // of length bits 2 (intCmdLen 4) leaves dataLen 2 and a new buffer holding
                        // bytes 4 and 5. dataLen is cast back to byte because the parameter and
                        // header field are bytes.
                        dataLen = (byte)(dataLen - mParsingData.getIntCmdLen());
                        byte[] temp = new byte[dataLen];
                        System.arraycopy(data, mParsingData.getIntCmdLen(), temp, 0, dataLen);
                        data = temp;
                        byte[] pureData2 = new byte[dataLen];

                    }else{
                        break;
                    }
                }
                JLog.d(TAG, "Total Parsing Data  count : " + count + ", address : " + getDeviceNickName());

                // An ACK with six or more entries is treated as the reply to a get-all request.
                // Shorter ACKs leave isBleCmdSend as it is.
                if( msyType == BleGattCommItem.BLE_MSY_TYPE_ACK && count>=6 ){//ACK
                    isBleCmdSend = false;
                    if (bleRxListener != null){
                        bleRxListener.onCmdGetAllListener();
                    }
                }

                // 센서 모니터링 상태 현재 센서 정보 상태랑 맞지 않으면 기본 정보로 변경해준다.
                if( msyType == BleGattCommItem.BLE_MSY_TYPE_ACK )
                {
                    if( count >= 6 )
                    {
                        // For a full reply the stored device info wins: its monitoring flag
                        // overwrites the value just parsed in both bleRxItem and this item.
                        boolean temp = BleDeviceManager.getInstance(mContext.getApplicationContext()).getDeviceInfoData(getDeviceAddress()).getSensorMonitoring();
                        bleRxItem.setSensorMonitoring(temp);
                        this.setSensorMonitoring(temp);
                    }else{
                        // For a shorter ACK that contained SENSOR_MONITORING, the parsed value is
                        // written back into the stored device info instead.
                        if( isReceivedInfo_SensorOnOff )
                        {
                            BleDeviceManager.getInstance(mContext.getApplicationContext()).getDeviceInfoData(getDeviceAddress()).setSensorMonitoring(sensorMonitoring);
                            bleRxItem.setSensorMonitoring(sensorMonitoring);
                            this.setSensorMonitoring(sensorMonitoring);
                        }
                    }
                }

                // The trend flag is set by any PM entry, so this block runs when at least one of
                // PM1, PM2.5 or PM10 came in this packet.
                if( mTrendDBItem.getReceivedTrendData() )
                {

                    // A PM value missing from this packet is filled from bleRxItem, which still
                    // holds the last value received, so the stored row and the grading use all
                    // three.
                    if(0 == mTrendDBItem.getPM1()){
                        mTrendDBItem.setPM1(bleRxItem.getIduPm1Sensor());
                    }
                    if(0 == mTrendDBItem.getPM25()){
                        mTrendDBItem.setPM25(bleRxItem.getIduPm2Sensor());
                    }
                    if(0 == mTrendDBItem.getPM10()){
                        mTrendDBItem.setPM10(bleRxItem.getIduPm10Sensor());
                    }

                    // When all three are still zero, listeners get -1 for each sensor, no row is
                    // written, and the foreground notification shows level -1, which
                    // intTotalAirQulaty also takes.
                    if(0.0f == mTrendDBItem.getPM1() && 0.0f == mTrendDBItem.getPM25() && 0.0f == mTrendDBItem.getPM10())
                    {
                        if (bleRxListener != null) {
                            bleRxListener.onCmdGetListener(BleGattCommItem.IDU_PM_1_SENSOR, -1, false, msyType);
                            bleRxListener.onCmdGetListener(BleGattCommItem.IDU_PM_2_SENSOR, -1, false, msyType);
                            bleRxListener.onCmdGetListener(BleGattCommItem.IDU_PM_10_SENSOR, -1, false, msyType);
                        }
                        if(BleManagementService.getService() != null){
                            intTotalAirQulaty =-1;
                            BleManagementService.getService().startDeviceForeground(intTotalAirQulaty, bleRxItem.getIduOnOff(), getDeviceAddress());
                            BleManagementService.getService().startServiceForeground();
                        }


                    }else{
                        // The row is written before totalAirQulity, which reads the same
                        // mTrendDBItem values.
                        db_insert();

                        if (bleRxListener != null) {
                            bleRxListener.onCmdGetListener(BleGattCommItem.IDU_PM_1_SENSOR, bleRxItem.getIduPm1Sensor(), false, msyType);
                            bleRxListener.onCmdGetListener(BleGattCommItem.IDU_PM_2_SENSOR, bleRxItem.getIduPm2Sensor(), false, msyType);
                            bleRxListener.onCmdGetListener(BleGattCommItem.IDU_PM_10_SENSOR, bleRxItem.getIduPm10Sensor(), false, msyType);
                        }
                        totalAirQulity();
                    }
                }

                // Turbo wins over a plain wind setting in the same packet. Both are reported as
                // IDU_WIND_SETTING, and the message type argument (byte) 506 wraps to -6.
                if( mWindSettingData.getIduWindSettingTurbo() ){
                    bleRxItem.setFanSpeed(BleGattCommItem.FAN_SPEED_MODE_TURBO);
                    if (bleRxListener != null) {
                        bleRxListener.onCmdGetListener(BleGattCommItem.IDU_WIND_SETTING, BleGattCommItem.FAN_SPEED_MODE_TURBO, false, (byte) 506);
                    }
                }
                else if( mWindSettingData.getIduWindSetting() ){
                    bleRxItem.setFanSpeed(mWindSettingData.getIduWindSettingVal());

                    if (bleRxListener != null) {
                        bleRxListener.onCmdGetListener(BleGattCommItem.IDU_WIND_SETTING, mWindSettingData.getIduWindSettingVal(), false, (byte) 506);
                    }
                }

                // The maximum filter time is set to 2000 here, after the loop, so a value parsed
                // from IDU_FILTER_MAX_TIME is replaced before this check uses it.
                bleRxItem.setIduFilterMaxTime(2000);
                if(-1 < bleRxItem.getIduFilterMaxTime() && -1 < bleRxItem.getFilterRemainTime() ){
                    if(null != bleRxItem && 0 != bleRxItem.getIduFilterMaxTime() ) {
                        JLog.e(TAG, "Parsing Data #### IDU_FILTER_REMAIN_TIME (Max) : " + bleRxItem.getIduFilterMaxTime());
                        JLog.e(TAG, "Parsing Data #### IDU_FILTER_REMAIN_TIME (remain) : " + bleRxItem.getFilterRemainTime());

                        // The percentage is only logged. For example, 500 remaining of 2000 gives
                        // 25.0.
                        double intRemainTime = bleRxItem.getFilterRemainTime();
                        double intMaxTime = bleRxItem.getIduFilterMaxTime();
                        double filterRemainTime = (intRemainTime / intMaxTime) * 100;
                        try {
                            // Both switches default to false here, and sharedPreferences_reg must
                            // already have been loaded by an earlier call. Any exception in this
                            // block is caught and only printed.
                            isNotiAlarm = sharedPreferences_reg.getBoolean("noti_alarm", false);
                            isFilterNoti = sharedPreferences_reg.getBoolean("noti_filter", false);

                            if (isNotiAlarm && isFilterNoti){
                                // The notification is sent only when the device reports 0 or less
                                // and the ready flag was armed by an earlier packet. A first
                                // report of 0 only arms the flag below.
                                if (intRemainTime <= 0 && isFilterNoti_ready) {
                                    JLog.e(TAG, "Parsing Data #### IDU_FILTER_REMAIN_TIME (Max) 2: " + bleRxItem.getIduFilterMaxTime());
                                    JLog.e(TAG, "Parsing Data #### IDU_FILTER_REMAIN_TIME (remain) 2: " + bleRxItem.getFilterRemainTime());

                                    if (intRemainTime <= 0) {
                                        if (intRemainTime <= 0) {
                                            // The app language is applied to the resources before
                                            // the filter text is read, as in totalAirQulity.
                                            // Unlisted languages keep English.
                                            if(LocaleManager.getLanguage(mContext) != null){
                                                Locale lang1 = Locale.ENGLISH;
                                                switch (LocaleManager.getLanguage(mContext)){
                                                    case "en":
                                                        lang1 = Locale.ENGLISH;
                                                        break;
                                                    case "ko":
                                                        lang1 = Locale.KOREA;
                                                        break;

                                                    case "zh_TW":
                                                        lang1 = new Locale("zh", "TW");
                                                        break;
                                                    case "zh_HK":
                                                        lang1 = new Locale("zh", "HK");
                                                        break;
                                                    case "zh_CN":
                                                        lang1 = new Locale("zh", "CN");
                                                        break;
                                                    case "ja":
                                                        lang1 = new Locale("ja");
                                                        break;
                                                    case "ru":
                                                        lang1 = new Locale("ru");
                                                        break;
                                                    case "th":
                                                        lang1 = new Locale("th");
                                                        break;
                                                }
                                                Configuration config = new Configuration();
                                                config.locale = lang1;
                                                mContext.getResources().updateConfiguration(config, mContext.getResources().getDisplayMetrics());
                                            }
                                            EtcNoti.getInstance(mContext).sendNoti(String.format(mContext.getString(R.string.str_filter_change_noti_title),getDeviceNickName()), 444);
                                        } else {
                                            EtcNoti.getInstance(mContext).deleteNoti(444);
                                        }
                                    }
                                }
                                // Only an exact 0 arms the flag, and any other remaining time
                                // disarms it, so a filter that comes back above 0 needs two zero
                                // reports again.
                                if(intRemainTime != 0){
                                    isFilterNoti_ready = false;
                                }else{
                                    isFilterNoti_ready = true;
                                }
                            }

                            JLog.e(TAG, "Parsing Data  #### IDU_FILTER_REMAIN_TIME (percentage) : " + filterRemainTime);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                mParsingData.getDataType();

            }
        }

        // The log line holds the message type, the packet in hex without spaces and the entry text
        // gathered by resultReport.
        String log = ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> RX :  "+getStrMsyType(msyType)+Utils.byteArrayToHex(paddedData).replaceAll(" ", "") + "\n"+strRxLog+"\n";
        JLog.i(TAG, "onDataChanged "+ log);

        if (bleRxListener != null) {
            // 데이터 응답 받았을 때 interface 날려 줌
            bleRxListener.onRxListener(log);
        }

        // The TextView is touched only on the UI thread. strRxLog is taken and cleared here, on
        // the thread that parsed this packet, so entries do not pile up across packets and the
        // next packet cannot change what is shown for this one.
        if (this.logTextView != null) {
            final String rxLog = strRxLog;
            strRxLog = "";
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    String log = "<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<< RX : "+getStrMsyType(msyType)+Utils.byteArrayToHex(paddedData).replaceAll(" ", "") + "\n"+rxLog+"\n";

                    SpannableStringBuilder buider = new SpannableStringBuilder( log );

                    ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#6B66FF"));
                    buider.setSpan(fcs, 0, log.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    logTextView.append(buider);
                }
            });
        }else{
            // Without a log view the entry text is simply dropped, so strRxLog starts empty for
            // the next packet.
            strRxLog = "";
        }
    }

    /**
     * Parses the entry at the start of data. The first two bytes, read as 16 bits, hold a 10-bit
     * type, 2 length bits and a 4-bit value. For example 0x01 0x53 gives "0000000101 01 0011":
     * type 5, length 1, value 3, so intCmdLen is 3 and one value byte follows at index 2. When the
     * length bits are 0, the 4-bit value is the whole value, 0 to 15.
     */
    private CmdParsingData resultReport(byte[] data, byte dataLen, byte msyType) {
        int DEFAULT_LENGTH = 2;
        CmdParsingData mParsingData = new CmdParsingData();

        // Fewer than two bytes cannot hold a header. The result has isMultiType false and
        // intCmdLen 0, which ends the loop in requestData.
        if (data.length < DEFAULT_LENGTH) {
            mParsingData.isMultiType = false;
            return mParsingData;
        }

        // The whole buffer becomes a bit string, but only its first 16 characters are used.
        String binaryData = byteArrayToBinaryString(data);

        String data_type = binaryData.substring(0,10);
        String data_len = binaryData.substring(10,12);
        String data_value = binaryData.substring(12,16);

        int intType = Integer.parseInt(data_type,2);
        int intLen = Integer.parseInt(data_len,2);
        int intValue = Integer.parseInt(data_value,2);

        // An entry that declares more value bytes than remain is not parsed, and the loop stops.
        if (data.length < DEFAULT_LENGTH + intLen) {
            mParsingData.isMultiType = false;
            return mParsingData;
        }

        // Each entry's label is added to the per-packet RX log before its value is appended.
        strRxLog += getStrDataType(intType);

        JLog.d(TAG, "onDataChanged__ #### data_type : "+ intType);
        JLog.d(TAG, "onDataChanged__ #### data_len : "+ intLen);
        JLog.d(TAG, "onDataChanged__ #### data_value : "+ intValue);
        JLog.d(TAG, "onDataChanged__ #### dataLen : "+ dataLen);

        // Header plus value bytes; requestData removes this many bytes before parsing the next
        // entry.
        mParsingData.intCmdLen = DEFAULT_LENGTH + intLen;

        // Uses the dataLen argument rather than data.length; requestData keeps the two equal. Any
        // bytes left after this entry mean another entry follows.
        int totalLen = dataLen - (DEFAULT_LENGTH + intLen);

        if(totalLen > 0){
            mParsingData.isMultiType = true;
        }else{
            mParsingData.isMultiType = false;
        }


        mParsingData.data_len = intLen;
        mParsingData.data_type = intType;

            switch (intType){
        //Cmd : IDU ON/OFF
                case BleGattCommItem.IDU_ON_OFF:
                    // Any nonzero value means on. The state goes to bleRxItem and the listener,
                    // and the foreground notification gets the current air level, except while
                    // registering.
                    this.isReceivedInfo_On_Off = true;
                    this.iduOn = intValue != 0 ? true : false;

                    strRxLog += intValue;
                    bleRxItem.setIduOnOff(iduOn);
                    if(bleRxListener != null){
                        bleRxListener.onCmdGetListener(BleGattCommItem.IDU_ON_OFF, 0, iduOn, msyType);
                    }

                    // The preferences are reloaded here, so later checks in requestData, such as
                    // the filter check, see fresh values.
                    sharedPreferences_reg = mContext.getSharedPreferences("noti_data", Context.MODE_PRIVATE);
                    isNotiAlarm = sharedPreferences_reg.getBoolean("noti_alarm", true);
                    if(!isFirstConnect){
                        if(BleManagementService.getService() != null){
                            BleManagementService.getService().startDeviceForeground(intTotalAirQulaty,bleRxItem.getIduOnOff(), getDeviceAddress());
                            BleManagementService.getService().startServiceForeground();
                        }
                    }
                    // A REPORT is unsolicited, so listeners also get onPowerReport; an ACK only
                    // goes through onCmdGetListener.
                    if( msyType == BleGattCommItem.BLE_MSY_TYPE_REPORT )
                    {
                        if (bleRxListener != null)
                        {
                            bleRxListener.onPowerReport(bleRxItem.getIduOnOff(), msyType);
                        }
                    }
                    JLog.d(TAG, "Parsing Data #### IDU_ON_OFF  strValue : "+ bleRxItem.getIduOnOff());

                    break;
        //Cmd : IDU_WIND_SETTING
                case BleGattCommItem.IDU_WIND_SETTING:

                    // With value bytes present, they are read as one big-endian hex number: bytes
                    // 0x00 0x03 give "0003", so speed 3. With no value bytes, the 4-bit value is
                    // used.
                    if( intLen > 0 ) {
                        byte[] speedBytes = new byte[intLen];
                        System.arraycopy(data, 2, speedBytes, 0, intLen);
                        fanSpeed = Integer.parseInt(Utils.byteArrayToHex(speedBytes).replaceAll(" ", ""), 16);

                    } else {
                        fanSpeed = intValue;
                    }

                    strRxLog += fanSpeed;
                    // Only recorded here; requestData reports it after the loop unless turbo is
                    // also set.
                    mWindSettingData.setIduWindSetting(true, fanSpeed);

                    JLog.d(TAG, "Parsing Data #### IDU_WIND_SETTING  strValue : "+ fanSpeed);
                    break;
        //Cmd : IDU_WIND_SETTING_TURBO
                case BleGattCommItem.IDU_WIND_SETTING_TURBO:

                    // Read the same way as the wind setting. Exactly 1 turns turbo on; any other
                    // value records turbo off.
                    int turboValue = 0;
                    if( intLen > 0 ) {
                        byte[] temp = new byte[intLen];
                        System.arraycopy(data, 2, temp, 0, intLen);
                        turboValue = Integer.parseInt(Utils.byteArrayToHex(temp).replaceAll(" ", ""), 16);

                    } else {
                        turboValue = intValue;
                    }
                    strRxLog += turboValue;

                    if (1 == turboValue) {
                        mWindSettingData.setIduWindSettingTurbo(true, turboValue);
                    } else {
                        mWindSettingData.setIduWindSettingTurbo(false, turboValue);
                    }
                    JLog.d(TAG, "Parsing Data #### IDU_WIND_SETTING_TURBO  strValue : "+ turboValue);
                    break;

                /**IDU_AUTO_ON_OFF*/
                case BleGattCommItem.IDU_AUTO_ON_OFF:
                    // Any nonzero value means on; the flag is stored and sent to the listener
                    // right away.
                    this.autoOnOff = intValue != 0 ? true : false;

                    strRxLog += intValue;
                    bleRxItem.setAutoOnOff(autoOnOff);
                    if(bleRxListener != null) {
                        bleRxListener.onCmdGetListener(BleGattCommItem.IDU_AUTO_ON_OFF, 0, autoOnOff,msyType);
                    }
                    JLog.d(TAG, "Parsing Data #### IDU_AUTO_ON_OFF  strValue : "+ autoOnOff);
                    break;

        //Cmd : IDU_FILTER_REMAIN_TIME
                case BleGattCommItem.IDU_FILTER_REMAIN_TIME:
                    // Stays -1 when value bytes are declared but the hex text is empty. The -1
                    // makes the filter block in requestData skip its check.
                    int FilterTime = -1;
                    if( intLen == 0 ) {
                        FilterTime = intValue;
                    } else {
                        byte[] FilterTime_hex = new byte[intLen];
                        System.arraycopy(data, 2, FilterTime_hex, 0, intLen);
                        String strValue2 = Utils.byteArrayToHex(FilterTime_hex).replaceAll(" ", "");
                        if(!TextUtils.isEmpty(strValue2)){
                            FilterTime = Integer.parseInt(strValue2, 16);
                        }

                    }
                    strRxLog += FilterTime;
                    bleRxItem.setFilterRemainTime(FilterTime);
                    if(bleRxListener != null){
                        bleRxListener.onCmdGetListener(BleGattCommItem.IDU_FILTER_REMAIN_TIME, FilterTime, false,msyType );
                    }
                    JLog.d(TAG, "Parsing Data #### IDU_FILTER_REMAIN_TIME : "+ FilterTime);
                    break;

        //Cmd : IDU_FILTER_MAX_TIME
                case BleGattCommItem.IDU_FILTER_MAX_TIME:
                    // Stored and reported, but requestData replaces the stored maximum with 2000
                    // before it computes the filter percentage.
                    int intValue3;
                    if( intLen == 0 ) {
                        intValue3 = intValue;
                    } else {
                        byte[] FilterMaxTime = new byte[intLen];
                        System.arraycopy(data, 2, FilterMaxTime, 0, intLen);
                        String hexValue = Utils.byteArrayToHex(FilterMaxTime).replace(" ","");
                        intValue3 = -1;
                        if(!TextUtils.isEmpty(hexValue)){
                            intValue3 = Integer.parseInt(hexValue, 16);
                        }
                    }
                    strRxLog += intValue3;
                    bleRxItem.setIduFilterMaxTime(intValue3);
                    if(bleRxListener != null){
                        bleRxListener.onCmdGetListener(BleGattCommItem.IDU_FILTER_MAX_TIME, intValue3, false, msyType);
                    }
                    JLog.d(TAG, "Parsing Data #### IDU_FILTER_MAX_TIME : "+ intValue3);
                    break;

        //Cmd : FILTER_CHANGE
                case BleGattCommItem.IDU_FILTER_CHANGE:
                    // Recognised but not used; the entry is still consumed so later entries are
                    // parsed.
                    JLog.d(TAG, "Parsing Data #### IDU_FILTER_CHANGE value : 해당 TLV 사용 안함");

                    break;
        //Cmd : DEVICE_REGISTRATION
                case BleGattCommItem.DEVICE_REGISTRATION:
                    JLog.d(TAG, "Parsing Data #### DEVICE_REGISTRATION  strValue : ");
                    break;
        //Cmd : IDU_PM_1_SENSOR
                case BleGattCommItem.IDU_PM_1_SENSOR:
                    // With value bytes, bleRxItem changes only when the hex text is non-empty. The
                    // trend value is written in both cases, with 0 when the text is empty;
                    // requestData later replaces that 0 with bleRxItem's older value.
                    int intValue1;
                    if( intLen == 0 ){
                        intValue1 = intValue;
                        bleRxItem.setIduPm1Sensor(intValue1);
                        strRxLog += intValue1;
                    }else {
                        byte[] pm1Value = new byte[intLen];
                        System.arraycopy(data, 2, pm1Value, 0, intLen);
                        String hexValue = Utils.byteArrayToHex(pm1Value).replaceAll(" ", "");
                        intValue1 = 0;
                        if(!TextUtils.isEmpty(hexValue)){
                            intValue1 = Integer.parseInt(hexValue, 16);
                            strRxLog += intValue1;
                            bleRxItem.setIduPm1Sensor(intValue1);
                        }
                    }
                    // Marks that this packet carried PM data, so requestData writes a trend row
                    // and grades the air quality.
                    mTrendDBItem.setReceivedTrendData(true);
                    mTrendDBItem.setPM1(intValue1);
                    JLog.d(TAG, "Parsing Data #### IDU_PM_1_SENSOR value : "+ intValue1);
                    break;
        //Cmd: IDU_PM_2_SENSOR - PM 2.5
                case BleGattCommItem.IDU_PM_2_SENSOR:
                    int intValue2;
                    if( intLen == 0 ){
                        intValue2 = intValue;
                        strRxLog += intValue2;
                        bleRxItem.setIduPm2Sensor(intValue2);
                    }else {
                        byte[] pm2Value = new byte[intLen];
                        System.arraycopy(data, 2, pm2Value, 0, intLen);
                        String hexValue = Utils.byteArrayToHex(pm2Value).replaceAll(" ", "");
                        intValue2 = 0;
                        if(!TextUtils.isEmpty(hexValue)){
                            intValue2 = Integer.parseInt(hexValue, 16);
                            strRxLog += intValue2;
                            bleRxItem.setIduPm2Sensor(intValue2);
                        }
                    }
                    mTrendDBItem.setReceivedTrendData(true);
                    mTrendDBItem.setPM25(intValue2);
                    JLog.d(TAG, "Parsing Data #### IDU_PM_2_SENSOR value : "+ intValue2);
                    break;
        //Cmd : IDU_PM_10_SENSOR
                case BleGattCommItem.IDU_PM_10_SENSOR:
                    int intValue10;
                    if( intLen == 0 ){
                        intValue10 = intValue;
                        strRxLog += intValue10;
                        bleRxItem.setIduPm10Sensor(intValue10);
                    }else {
                        byte[] pm10Value = new byte[intLen];
                        System.arraycopy(data, 2, pm10Value, 0, intLen);
                        String hexValue = Utils.byteArrayToHex(pm10Value).replaceAll(" ", "");
                        intValue10 = 0;
                        if(!TextUtils.isEmpty(hexValue)){
                            intValue10 = Integer.parseInt(hexValue, 16);
                            strRxLog += intValue10;
                            bleRxItem.setIduPm10Sensor(intValue10);
                        }
                    }
                    mTrendDBItem.setReceivedTrendData(true);
                    mTrendDBItem.setPM10(intValue10);
                    JLog.d(TAG, "Parsing Data #### IDU_PM_10_SENSOR value : "+ intValue10);
                    break;
                /**IDU_BATTERY_STATUS key - Devcie에서 전달받는 값. 유저가 setting하는 값 아님.**/
                case BleGattCommItem.IDU_BATTERY_STATUS:
                    // Only a two-byte value is used: the first byte is the battery level and the
                    // second the charge status, each read unsigned from 0 to 255. Other lengths
                    // are logged and ignored.
                    byte[] battValue = new byte[intLen];
                    System.arraycopy(data, 2, battValue, 0, intLen);
                    String battHex = Utils.byteArrayToHex(battValue).replaceAll(" ", "");

                    JLog.d(TAG, "Parsing Data #### IDU_BATTERY_STATUS #### battery value : "+ battHex);
                    if(intLen == 2){
                        int int_battery_value = Integer.parseInt(String.valueOf(data[2] & 0xff), 10);
                        int int_charge_status = Integer.parseInt(String.valueOf(data[3] & 0xff), 10);

                        strRxLog += battHex;

                        bleRxItem.setChargingStatus(int_charge_status);
                        bleRxItem.setBatteryRemainng(int_battery_value);

                        if( bleRxListener != null ) {
                            bleRxListener.onBatteryListener(int_charge_status, int_battery_value);
                        }
                        JLog.d(TAG, "Parsing Data #### IDU_BATTERY_STATUS #### battery Charge : "+ int_charge_status);
                        JLog.d(TAG, "Parsing Data #### IDU_BATTERY_STATUS #### battery level : "+ int_battery_value);
                    }
                    break;
        //Cmd : IDU_BATT_CHARGE_STATUS
                case BleGattCommItem.IDU_BATT_CHARGE_STATUS:
                    JLog.d(TAG, "Parsing Data #### IDU_BATT_CHARGE_STATUS value : 해당 TLV 사용 안함");
                    break;
        //Cmd: IDU_SENSOR_ONOFF
                case BleGattCommItem.IDU_SENSOR_ONOFF:
                    break;
        //Cmd: SENSOR_MONITORING
                case BleGattCommItem.SENSOR_MONITORING:
                    // Only this item's field is set here. requestData decides after the loop
                    // whether bleRxItem and the stored device info take it.
                    this.isReceivedInfo_SensorOnOff = true;
                    strRxLog += intValue;
                    sensorMonitoring = intValue != 0;
                    strRxLog += intValue;
                    JLog.d(TAG, "Parsing Data #### SENSOR_MONITORING  strValue : "+ sensorMonitoring);
                    break;
        //MONITORING_PERIOD
                case BleGattCommItem.MONITORING_PERIOD:
                    // The period is read from the value bytes as big-endian hex. With no value
                    // bytes it stays 0, and the 4-bit value is only logged.
                    int intValueData = 0;
                    byte[] monitoringPeriod = new byte[intLen];
                    System.arraycopy(data, 2, monitoringPeriod, 0, intLen);
                    String hexValue = Utils.byteArrayToHex(monitoringPeriod).replaceAll(" ", "");
                    if(!TextUtils.isEmpty(hexValue)) {
                        intValueData = Integer.parseInt(hexValue, 16);
                        strRxLog += intValueData;
                    }
                    strRxLog += intValue;
                    bleRxItem.setMonitoringTime(intValueData);
                    if(bleRxListener != null){
                        bleRxListener.onCmdGetListener(BleGattCommItem.MONITORING_PERIOD, intValueData, false, msyType);
                    }
                    JLog.d(TAG, "Parsing Data #### MONITORING_PERIOD : "+ intValue);
                    break;
        //Cmd : IDU_RSSI
                case BleGattCommItem.IDU_RSSI:
                    // With value bytes, the hex number is read unsigned, so one byte 0xC8 gives
                    // 200. With none, the 4-bit value is used.
                    byte[] rssiValue = new byte[intLen];
                    System.arraycopy(data, 2, rssiValue, 0, intLen);
                    String rssiHex = Utils.byteArrayToHex(rssiValue).replaceAll(" ", "");

                    idu_Rssi = TextUtils.isEmpty(rssiHex) ? intValue : Integer.parseInt(rssiHex, 16);
                    strRxLog += idu_Rssi;

                    bleRxItem.setIduRssi(idu_Rssi);

                    if(bleRxListener != null){
                        bleRxListener.onCmdGetListener(BleGattCommItem.IDU_RSSI, idu_Rssi, false, msyType);
                    }

                    JLog.d(TAG, "Parsing Data #### IDU_RSSI value : "+ idu_Rssi);
                    break;

                default:
                    // Unknown types are logged and still skipped by intCmdLen, so the entries
                    // after them are parsed.
                    JLog.d(TAG, "Parsing Data #### default  intType : "+ intType);
                    break;
            } //End switch

        return mParsingData;
    }

    /**
     * Builds a frame: address length, REQUEST_ADDR, remote app id, message type, sequence 0, data
     * length, data, then a two-byte CRC16 over everything before it. The frame is always logged,
     * but it is written to the link only when at least 1000 ms have passed since the last write.
     */
    private void sendCommand(byte msyType, byte[] data, int intDatatType) {
        ByteArrayOutputStream arrDataPacket = new ByteArrayOutputStream();
        byte[] bytesAddress = BleGattCommItem.REQUEST_ADDR;
        int addr_len = bytesAddress.length;
        // ByteArrayOutputStream.write(int) keeps only the low 8 bits, so the address length and
        // data length must each fit in one byte.
        arrDataPacket.write(addr_len);

        for (byte byteData : bytesAddress) {
            arrDataPacket.write(byteData);
        }

        arrDataPacket.write(BleGattCommItem.BLE_APPID_REMOTE); // APP ID

        arrDataPacket.write(msyType);

        // The sequence number is always 0 in frames built here.
        arrDataPacket.write(0x00);

        arrDataPacket.write(data.length);

        for (byte byteData : data) {
            arrDataPacket.write(byteData);
        }
        // Computed over the frame before the CRC bytes are appended, which matches how requestData
        // checks long ACKs.
        int intCrc = crc16(arrDataPacket.toByteArray());
        String hexCrc = Integer.toString(intCrc, 16);
        String tempHex = String.format("%04x", intCrc);
        byte[] crcByte = Utils.toHexByte(tempHex);

        for (byte byteData : crcByte) {
            arrDataPacket.write(byteData);
        }

        byte[] dataPacket = new byte[arrDataPacket.size()];
        dataPacket = arrDataPacket.toByteArray();

        // The TX line is added to the log view on the UI thread, because this may run on another
        // thread.
        if (this.logTextView != null) {
            byte[] finalDataPacket = dataPacket;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    logTextView.append("TX :" + getStrMsyType(msyType) + Utils.byteArrayToHex(finalDataPacket).replaceAll(" ", "") +getStrDataType(intDatatType)+"\n");
                }
            });
        }

        JLog.i(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> " + "sendCommand TX :" +getStrMsyType(msyType) + Utils.byteArrayToHex(dataPacket).replaceAll(" ", "") +getStrDataType(intDatatType) +"\n");
        // A frame is dropped when less than 1000 ms have passed since the last write. For example,
        // sends at 0 ms and 600 ms write only the first, and one at 1000 ms is written. The
        // timestamp moves only when a frame is written.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        bleGattCommItem.writeControlPoint(dataPacket);
    }

    /**
     * Same framing as sendCommand, but with app id 0x01 and no 1000 ms throttle;
     * cmdSetDeviceConnect uses it.
     */
    private void sendCommand_Local(byte msyType, byte[] data, int intDatatType) {
        ByteArrayOutputStream arrDataPacket = new ByteArrayOutputStream();
        byte[] bytesAddress = BleGattCommItem.REQUEST_ADDR;
        int addr_len = bytesAddress.length;
        JLog.d(TAG, "onDataChanged #### bytesAddress = "+ Utils.byteArrayToHex(bytesAddress) );

        arrDataPacket.write(addr_len);

        for (byte byteData : bytesAddress) {
            arrDataPacket.write(byteData);
        }

        arrDataPacket.write(0x01); // APP ID

        arrDataPacket.write(msyType);

        arrDataPacket.write(0x00);

        arrDataPacket.write(data.length);

        for (byte byteData : data) {
            arrDataPacket.write(byteData);
        }
        int intCrc = crc16(arrDataPacket.toByteArray());
        String tempHex = String.format("%04x", intCrc);
        byte[] crcByte = Utils.toHexByte(tempHex);

        for (byte byteData : crcByte) {
            arrDataPacket.write(byteData);
        }

        byte[] dataPacket = new byte[arrDataPacket.size()];
        dataPacket = arrDataPacket.toByteArray();

        if (this.logTextView != null) {
            byte[] finalDataPacket = dataPacket;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    logTextView.append("TX :" + getStrMsyType(msyType) + Utils.byteArrayToHex(finalDataPacket).replaceAll(" ", "") +getStrDataType(intDatatType) +"\n");
                    JLog.d(TAG, "onDataChanged TX :" + getStrMsyType(msyType) + Utils.byteArrayToHex(finalDataPacket).replaceAll(" ", "") +getStrDataType(intDatatType) +"\n");

                }
            });
        }
        JLog.d(TAG, "onDataChanged TX 111:" +getStrMsyType(msyType) + Utils.byteArrayToHex(dataPacket).replaceAll(" ", "") +getStrDataType(intDatatType) +"\n");
        // Written every time, even right after another command.
        bleGattCommItem.writeControlPoint(dataPacket);
    }

    /**
     * Bits of one byte, most significant first. For example 0x53 gives "01010011".
     */
    public static String getByteBinaryString(byte b) {
        StringBuilder sb = new StringBuilder();
        for (int i = 7; i >= 0; --i) {
            sb.append(b >>> i & 1);
        }
        return sb.toString();
    }

    /**
     * Reads the first four bytes as a little-endian int, so the array needs at least four bytes.
     * For example {0x01, 0x02, 0x00, 0x00} gives 0x0201 = 513.
     */
    public int convertirOctetEnEntier(byte[] b) {
        int MASK = 0xFF;

        int result = 0;
        result = b[0] & MASK;
        result += (b[1] & MASK) << 8;
        result += (b[2] & MASK) << 16;
        result += (b[3] & MASK) << 24;

        return result;
    }

    /**
     * Starts from eight zeros and sets each 1 bit at position 7 - bit, so the text is most
     * significant bit first. For example -1 gives "11111111".
     */
    public String byteToBinaryString(byte n) {
        StringBuilder sb = new StringBuilder("00000000");
        for (int bit = 0; bit < 8; bit++) {

            if (((n >> bit) & 1) > 0) {
                sb.setCharAt(7 - bit, '1');
            }
        }
        return sb.toString();
    }

    /**
     * Turns each 8-character group into a byte. For example "0000000101010011" gives {0x01, 0x53},
     * and "11111111" gives -1. It returns null when the length is not a multiple of 8, which every
     * command builder checks before sending.
     */
    public static byte[] getByteByString(String binaryString) {
        if (binaryString.length() % 8 == 0) {
            int index = 0;
            int position = 0;
            byte[] resultByteArray = new byte[binaryString.length() / 8];
            StringBuilder text = new StringBuilder(binaryString);
            while (index < text.length()) {
                String binaryStringChunk = text.substring(index,
                        Math.min(index + 8, text.length()));
                Integer byteAsInt = Integer.parseInt(binaryStringChunk, 2);
                resultByteArray[position] = byteAsInt.byteValue();
                index += 8;
                position++;
            }
            return resultByteArray;
        } else {
            System.out
                    .println("Cannot convert binary string to byte[], because of the input length. '"
                            + binaryString + "' % 8 != 0");
            return null;
        }
    }

    /**
     * Joins the eight-bit text of each byte in order; an empty array gives an empty string.
     */
    public String byteArrayToBinaryString(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < b.length; ++i) {
            sb.append(byteToBinaryString(b[i]));
        }
        return sb.toString();
    }
    /**Set*/
    public void cmdSetPower(byte onOff) {
        // Marks a power command as pending before sending it; an empty ACK or a full get-all ACK
        // clears the mark.
        isBleCmdSend = true;
        cmdSetOnOff(BleGattCommItem.IDU_ON_OFF, onOff);
    }
    public void cmdSetPower(byte onOff, Context mContext) {
        isBleCmdSend = true;
        cmdSetOnOff(BleGattCommItem.IDU_ON_OFF, onOff);
    }
    /**
     * Sends IDU_SENSOR_ONOFF as a one-entry SET with the state in the 4-bit value.
     */
    public void cmdSetSensorOnOff(byte onOff) {
        cmdSetOnOff(BleGattCommItem.IDU_SENSOR_ONOFF, onOff);
    }
    /**Get*/
    public void cmdGetFanSpeed() {
        cmdGetData(BleGattCommItem.IDU_WIND_SETTING);
    }
    public void cmdGetFanSpeed_turbo() {
        cmdGetData(BleGattCommItem.IDU_WIND_SETTING_TURBO);
    }
    public void cmdGetSensorOnOff() {
        cmdGetData(BleGattCommItem.IDU_SENSOR_ONOFF);
    }
    public void cmdGetSensorMonitoring() {
        cmdGetData(BleGattCommItem.SENSOR_MONITORING);
    }
    public void cmdGetPm1Sensor() {
        cmdGetData(BleGattCommItem.IDU_PM_1_SENSOR);
    }
    public void cmdGetBattChargeStatus() {
        cmdGetData(BleGattCommItem.IDU_BATT_CHARGE_STATUS);
    }
    public void cmdGetFilterTime() {
        cmdGetData(BleGattCommItem.IDU_FILTER_REMAIN_TIME);
    }
    public void cmdGet() {
        JLog.d(TAG, "@@@@@@@  2222222 cmdGet appBackgroundCheck cmdGet ");
        // Sends IDU_GET_ALL. The reply with six or more entries is what requestData treats as the
        // full state.
        this.cmdGetAll_Check = true;
        cmdGetData(BleGattCommItem.IDU_GET_ALL);
    }
    /**Get/Set*/
    public void cmdGetValuData(int key) {
        // Routes a key to its get method; keys not listed are ignored.
        switch (key) {
        /**CmdGetAll*/
            case BleGattCommItem.IDU_GET_ALL:
                cmdGet();
                break;
        /**IDU_WIND_SETTING_TURBO*/
            case BleGattCommItem.IDU_WIND_SETTING_TURBO:
                cmdGetFanSpeed_turbo();
                break;
        /**IDU_WIND_SETTING*/
            case BleGattCommItem.IDU_WIND_SETTING:
                cmdGetFanSpeed();
                break;
        /**IDU_PM_1_SENSOR*/
            case BleGattCommItem.IDU_PM_1_SENSOR:
                cmdGetPm1Sensor();
                break;
        /**IDU_BATT_CHARGE_STATUS*/
            case BleGattCommItem.IDU_BATT_CHARGE_STATUS:
                cmdGetBattChargeStatus();
                break;
            /**IDU_SENSOR_ONOFF*/
            case BleGattCommItem.IDU_SENSOR_ONOFF:
                cmdGetSensorOnOff();
                break;
            /**SENSOR_MONITORING*/
            case BleGattCommItem.SENSOR_MONITORING:
                cmdGetSensorMonitoring();
                break;
        /**IDU_FILTER_REMAIN_TIME*/
            case BleGattCommItem.IDU_FILTER_REMAIN_TIME:
                cmdGetFilterTime();
                break;
        }
    }

    /**
     * Sends turbo as a header with length bits 2 and the state in the 4-bit value, followed by the
     * same state as two bytes. For example 1 gives the header value 0001 and then 0x00 0x01.
     * intOnOff must be 0 to 15 for the header to stay 16 bits.
     */
    public void cmdSetFanSpeed_turbo(int intOnOff) {
        String strType = strFormat10D(BleGattCommItem.IDU_WIND_SETTING_TURBO);
        byte[] tempData = getByteByString(strType + strFormatLV04D("10", intOnOff));

        // "%04x" gives four hex digits for values up to 0xFFFF, so hexToByteArray returns the two
        // value bytes the length bits promise.
        String tempHex = String.format("%04x", intOnOff);
        byte[] onOffData = hexToByteArray(tempHex);
        byte[] data = concatByteArrays(tempData, onOffData);
        sendCommand(BleGattCommItem.BLE_MSY_TYPE_SET, data, BleGattCommItem.IDU_WIND_SETTING_TURBO);
    }

    /**
     * The header has length bits 2 and value 0, and the speed follows as two big-endian bytes: 3
     * becomes 0x00 0x03. Speeds above 0xFFFF would give more bytes than the length bits promise.
     */
    public void cmdSetFanSpeed(int speedVal) {
        String strType = strFormat10D(BleGattCommItem.IDU_WIND_SETTING);
        byte[] tempData = getByteByString(strType + strFormatLV04D("10", 0));

        String tempHex = String.format("%04x", speedVal);
        byte[] speedData = hexToByteArray(tempHex);
        byte[] data = concatByteArrays(tempData, speedData);
        sendCommand(BleGattCommItem.BLE_MSY_TYPE_SET, data, BleGattCommItem.IDU_WIND_SETTING);
    }
    /**
     * Builds a GET with zero-length entries. The get-all header carries value 2, and every other
     * header carries 0.
     */
    public void cmdGetData(int dataType){
        /**Type & Len & Value*/
        /**DType*/
        String strType = strFormat10D(dataType);
        JLog.d(TAG, "onDataChanged #### dataSet strType 222 = "+ strType );
        /**Len*/
        if(BleGattCommItem.IDU_GET_ALL == dataType){
            strType += strFormatLV04D("00",2);
            JLog.d(TAG, "onDataChanged #### dataSet strType  strFormatLV04D(LEN_0,VALUE_DEFAULT) = "+ strFormatLV04D("00",2) );
            JLog.d(TAG, "onDataChanged #### dataSet strType  333 = "+ strType );
        }else{
            strType += strFormatLV04D("00",0);
            JLog.d(TAG, "onDataChanged #### dataSet strType  strFormatLV04D(LEN_0,VALUE_DEFAULT) = "+ strFormatLV04D("00",0) );
            JLog.d(TAG, "onDataChanged #### dataSet strType  333 = "+ strType );
        }
        /**Value*/
        byte[] data;
        // A monitoring request also asks for MONITORING_PERIOD, so one GET holds two entries.
        if (dataType == BleGattCommItem.SENSOR_MONITORING) {
            String strType2 = strFormat10D(BleGattCommItem.MONITORING_PERIOD);
            strType2 += strFormatLV04D("00", 0);
            data = getByteByString(strType + strType2);
            if( data != null ){
                sendCommand(BleGattCommItem.BLE_MSY_TYPE_GET, data, BleGattCommItem.SENSOR_MONITORING);
            }
        } else if (dataType == BleGattCommItem.IDU_FILTER_REMAIN_TIME) {
            // A remaining-time request also asks for the maximum time and the filter-change state,
            // three entries in one GET.
            String strType2 = strFormat10D(BleGattCommItem.IDU_FILTER_MAX_TIME);
            strType2 += strFormatLV04D("00", 0);
            strType2 += strFormat10D(BleGattCommItem.IDU_FILTER_CHANGE);
            strType2 += strFormatLV04D("00", 0);
            data = getByteByString(strType + strType2);
            if( data != null ){
                sendCommand(BleGattCommItem.BLE_MSY_TYPE_GET, data, BleGattCommItem.IDU_FILTER_REMAIN_TIME);
            }
        } else {
        // Any other type is sent as a single two-byte entry.
        byte[] bval = getByteByString(strType);
        if( bval != null)
            sendCommand(BleGattCommItem.BLE_MSY_TYPE_GET, bval, dataType);
        }
    }

    /** SET 호출 함수*/
    public void cmdSetOnOff(int keyType, byte onOff){
        /**Type & Len & Value*/
        String strType = strFormat10D(keyType);
        // Length bits 0 with the state in the 4-bit value. onOff must be 0 to 15; a negative byte
        // gives a 32-digit binary string that Integer.valueOf cannot parse.
        strType += strFormatLV04D("00",onOff);
        byte[] data = getByteByString(strType);
        byte[] bval = new BigInteger(strType, 2).toByteArray();
        if( data != null )
        sendCommand(BleGattCommItem.BLE_MSY_TYPE_SET, data,keyType);
    }
    /**
     * Sends IDU_RESET_FILTER as a SET with value 1 and no value bytes.
     */
    public void cmdSetResetFilter(){
        String strType = strFormat10D(BleGattCommItem.IDU_RESET_FILTER);
        strType += strFormatLV04D("00",1);
        byte[] data = getByteByString(strType);
        byte[] bval = new BigInteger(strType, 2).toByteArray();
        if( data != null )
        sendCommand(BleGattCommItem.BLE_MSY_TYPE_SET, data, BleGattCommItem.IDU_RESET_FILTER);
    }
    /**
     * Sends IDU_AUTO_ON_OFF as a SET with the state in the 4-bit value.
     */
    public void cmdSetAutoOnOff(byte onOff) {
        String strType = strFormat10D(BleGattCommItem.IDU_AUTO_ON_OFF);
        strType += strFormatLV04D("00", onOff);
        byte[] data = getByteByString(strType);
        byte[] bval = new BigInteger(strType, 2).toByteArray();
        if( data != null )
        sendCommand(BleGattCommItem.BLE_MSY_TYPE_SET, data, BleGattCommItem.IDU_AUTO_ON_OFF);
    }
    /**
     * Sends SENSOR_MONITORING alone, with the state in the 4-bit value.
     */
    public void cmdSetSensorMonitoring(byte onOff) {
        String strType = strFormat10D(BleGattCommItem.SENSOR_MONITORING);
        strType += strFormatLV04D("00", onOff);
        byte[] data = getByteByString(strType);
        byte[] bval = new BigInteger(strType, 2).toByteArray();
        if( data != null )
        sendCommand(BleGattCommItem.BLE_MSY_TYPE_SET, data, BleGattCommItem.SENSOR_MONITORING);
    }
    /**
     * Sends two entries: monitoring with its state in the 4-bit value, then MONITORING_PERIOD with
     * length bits 2 followed by the time as two bytes. For example 60 gives "003c", so 0x00 0x3C.
     */
    public void cmdSetSensorMonitoring(byte onOff, int time) {
        ByteArrayOutputStream sendData = new ByteArrayOutputStream();
        /**sensor monitoring on/off*/
        String strType = strFormat10D(BleGattCommItem.SENSOR_MONITORING);
        strType += strFormatLV04D("00", onOff);

        /**monitoring time cmd*/
        String strType2 = strFormat10D(BleGattCommItem.MONITORING_PERIOD);
        // Length bits "10" mean two value bytes; they must match the two bytes that "%04x" gives
        // for times up to 0xFFFF.
        strType2 += strFormatLV04D("10",0);
        byte[] data = getByteByString(strType+strType2);

        String tempHex = String.format("%04x", time);
        byte[] timeData = Utils.toHexByte(tempHex);

        try {
            sendData.write(data);
            sendData.write(timeData);
            data = sendData.toByteArray();

        }catch (IOException e){
            e.printStackTrace();
        }
        if( data != null )
            sendCommand(BleGattCommItem.BLE_MSY_TYPE_SET, data, BleGattCommItem.SENSOR_MONITORING);
    }

    /**
     * Sends DEVICE_REGISTRATION with the state in the 4-bit value. It goes through
     * sendCommand_Local, so it uses app id 0x01 and is not throttled.
     */
    public void cmdSetDeviceConnect(int onOff) {
        String strType2 = "";
        ByteArrayOutputStream sendData = new ByteArrayOutputStream();

        String strType = strFormat10D(BleGattCommItem.DEVICE_REGISTRATION);
        strType += strFormatLV04D("00", onOff);
        byte[] data = getByteByString(strType+strType2);
        if( data != null )
            sendCommand_Local(BleGattCommItem.BLE_MSY_TYPE_SET, data, BleGattCommItem.DEVICE_REGISTRATION);
    }


    /**
     * The key's binary digits are read as a decimal number and zero-padded to 10 characters: key 5
     * gives "101", then 101, then "0000000101". Keys above 1023 have more than 10 binary digits,
     * which either overflow Integer.valueOf or make the header longer than 10 bits.
     */
    private String strFormat10D(int key){
        return String.format("%010d",Integer.valueOf(Integer.toBinaryString(key)));
    }
    /**
     * Same trick for the 4-bit value after the two length bits: "00" with 2 gives "000010". Values
     * must be 0 to 15 to keep the header 16 bits.
     */
    private String strFormatLV04D(String binaryLen, int key){
        return (binaryLen + String.format("%04d",Integer.valueOf(Integer.toBinaryString(key))));
    }


    /**
     * Two hex digits per byte. An odd-length string gets a leading 0, so "abc" becomes "0abc" and
     * gives {0x0A, 0xBC}.
     */
    public static byte[] hexToByteArray(String s) {
        int len = s.length();
        if (len % 2 != 0) {
            // prepend 0 in order to create full byte and avoid dropping last digit
            s = "0" + s;
            len += 1;
        }
        byte[] data = new byte[len / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return data;
    }

    /**
     * Each character's code becomes uppercase hex followed by a space: "AB" gives "41 42 ". Codes
     * above 0xFF give more than two digits.
     */
    public static String stringToHex(String s) {
        String result = "";
        for (int i = 0; i < s.length(); i++) {
            result += String.format("%02X ", (int) s.charAt(i));
        }
        return result;
    }

    /** 체크 섬 계산 **/
    private static int crc16(final byte[] buffer) {
        // Starts from 0 and returns a 16-bit value; an empty buffer gives 0. Sending and checking
        // both use this function, so the device must use the same algorithm.
        int crc = 0;

        for (int j = 0; j < buffer.length; j++) {
            // Swaps the two bytes of the running value before the next input byte is mixed in; the
            // masks keep every step within 16 bits.
            crc = ((crc << 8 & 0xFFFF) | (crc >>> 8)) & 0xFFFF;
            crc ^= (buffer[j] & 0xFF); // byte to int, trunc sign
            crc ^= ((crc & 0xFF) >> 4) & 0xFFFF;
            crc ^= (crc << 12) & 0xFFFF;
            crc ^= ((crc & 0xFF) << 5) & 0xFFFF;
        }
        crc &= 0xFFFF;

        return crc;
    }

    /**
     * Adds up the lengths first, then copies each array in argument order. No arguments give an
     * empty array.
     */
    public static byte[] concatByteArrays(byte[] ... inputs) {
        int i = 0;
        for(byte[] b : inputs){
            i += b.length;
        }
        byte[] r = new byte[i];
        int i2 = 0;
        for(byte[] b : inputs){
            System.arraycopy(b, 0, r, i2, b.length);
            i2 += b.length;
        }
        return r;
    }

    /**
     * The view and activity are set together because log updates go through
     * activity.runOnUiThread; passing a null view turns on-screen logging off.
     */
    public void setLogTextView(TextView txtview, Activity _activity) {
        logTextView = txtview;
        this.activity = _activity;
    }

    /**
     * Every callback in this class checks for null first, so null turns the callbacks off.
     */
    public void setBleRxListener(BleRxListener listener) {
        this.bleRxListener = listener;
    }

    public BleRxListener getBleRxListener() { return this.bleRxListener; }

    /**
     * Parses hex as a long and returns it as decimal text: "ff" gives "255".
     */
    private String getHexToDec(String hex) {
        long v = Long.parseLong(hex, 16);
        return String.valueOf(v);
    }

    public void setFirstFlage(boolean bool) {
        isFirstConnect = bool;
    }

    /**
     * Ends registration. It clears isFirstConnect and saves the device with its scan result as
     * Gson JSON, then broadcasts the connection update, resets the RSSI history and calls
     * Utils.checkActivityIsRunning.
     */
    public void setBleConnectSucces() {

        Gson gson = new Gson();
        String scanResultJson = gson.toJson(scanResult);

        isFirstConnect = false;
        BleDeviceManager.getInstance(mContext.getApplicationContext()).addRegisteredDevice(deviceName, deviceAddress, deviceType,
                deviceNickName, placeName, scanResultJson);
        sendBroadcast("com.lge.puricare.updateconn");
        initRssiVal();
        Utils.checkActivityIsRunning(mContext.getApplicationContext());
    }

    /**
     * Shows the per-device notification with the current nickname when this address is not the
     * device on the control screen. The service must exist, since it is used without a null check.
     */
    public void setNotistart(int level, boolean power, String address){

        JLog.d(TAG, "setNotistart = "+address);
        BleManagementService bleManagementService = BleManagementService.getService();
        if (!bleManagementService.getControlDeviceAddress().equals(address)) {
            JLog.d(TAG, "setNotistart data deviceAddress = " + address);
            JLog.e(TAG, "################## deviceNickName : " + deviceNickName);
            this.mNotiClass.conNoti(level, power, address, deviceNickName);
        }

    }

    /**
     * Saves the device like setBleConnectSucces but leaves isFirstConnect as it is. The foreground
     * notification shows level -1 only when the device is not being controlled and is not
     * registering.
     */
    public void setDeviceAddSuccess() {

        Gson gson = new Gson();
        String scanResultJson = gson.toJson(scanResult);

        BleDeviceManager.getInstance(mContext.getApplicationContext()).addRegisteredDevice(deviceName, deviceAddress, deviceType,
                deviceNickName, placeName, scanResultJson);
        sendBroadcast("com.lge.puricare.updateconn");
        BleManagementService bleManagementService = BleManagementService.getService();
        // getService() is called before the null test in the same condition, so this expects the
        // service to be running.
        if (!bleManagementService.getControlDeviceAddress().equals(deviceAddress) && !isFirstConnect
                && BleManagementService.getService() != null) {
            BleManagementService.getService().startDeviceForeground(-1,bleRxItem.getIduOnOff(), getDeviceAddress());
            BleManagementService.getService().startServiceForeground();
        }
        initRssiVal();
        Utils.checkActivityIsRunning(mContext.getApplicationContext());
    }

    /**
     * After a boot-time start it waits 2000 ms on the main thread and requests all values, if the
     * service is still in boot mode and the device is not registering. If the service reports
     * isTaskRemove instead, it requests them at once.
     */
    private void appBackgroundCheck(){
        JLog.d(TAG, "appBackgroundCheck = "+(BleManagementService.getService() != null && BleManagementService.getService().getBootCompleteStart()));
        if(BleManagementService.getService() != null && BleManagementService.getService().getBootCompleteStart()){
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(BleManagementService.getService() != null && BleManagementService.getService().getBootCompleteStart()) {
                        JLog.d(TAG, "11111111111111111111111111111 isFirstConnect = " + isFirstConnect);
                        if(!isFirstConnect){
                            JLog.d(TAG, "11111111111111111111111111111  cmdGet = " );
                            cmdGet();
                        }
                    }
                }
            },2000);
        }else if(BleManagementService.getService() != null && BleManagementService.getService().isTaskRemove){
            // Goes through sendCommand, so it is dropped if another command was written less than
            // 1000 ms earlier.
            cmdGet();
        }
    }

    /**
     * Posts a check on the calling thread's Looper that runs after 15000 ms. If a power command is
     * still unanswered by then, it shows a failure toast.
     */
    private void cmdTimeOutHandler(Context mContext){
        mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                JLog.d(TAG, "cmdTimeOutHandler isBleCmdSend = " +isBleCmdSend);
                JLog.d(TAG, "cmdTimeOutHandler bleRxItem.getIduOnOff() = " +bleRxItem.getIduOnOff());
                // The toast follows the last reported power state: still off means turning on
                // failed, and on means turning off failed.
                if(isBleCmdSend){
                    if (!bleRxItem.getIduOnOff()) {
                        if(BleManagementService.getService() != null){
                            BleManagementService.getService().showToast(mContext.getString(R.string.str_poweron_fail));
                        }
                    }else{
                        BleManagementService.getService().showToast(mContext.getString(R.string.str_poweroff_fail));
                    }
                }
            }
        }, 15000);
    }

    /**
     * After a name change, it clears this device's notification (when the master switch is on) and
     * shows it again with the current air level and nickname. It does this only when another
     * device is on the control screen.
     */
    public void deviceNmChangeNotiUpdate(){
        BleManagementService bleManagementService = BleManagementService.getService();
        if (!bleManagementService.getControlDeviceAddress().equals(deviceAddress)) {
            sharedPreferences_reg = mContext.getSharedPreferences("noti_data", Context.MODE_PRIVATE);
            isNotiAlarm = sharedPreferences_reg.getBoolean("noti_alarm", true);
            isAirBadNoti = sharedPreferences_reg.getBoolean("noti_airqaulity", false);
            if (isNotiAlarm) {
                BleManagementService.getService().clearNotification(deviceAddress);
            }
            if(BleManagementService.getService() != null){
                BleManagementService.getService().startDeviceForeground(intTotalAirQulaty,bleRxItem.getIduOnOff(), getDeviceAddress());
                BleManagementService.getService().startServiceForeground();
            }
        }
    }

    /**
     * Opens a writable database. If that fails, the helper is set to null and m_db stays null, so
     * later writes are skipped.
     */
    public void db_open() throws SQLException {
        m_helper = new MyDatabaseOpenHelper(mContext, m_dbName, null, m_dbVersion);
        try {
            m_db = m_helper.getWritableDatabase();
        } catch (SQLiteException e) {
            e.printStackTrace();
            JLog.e(TAG, "홍길동 :데이터베이스를 얻어올 수 없음");
            // The helper is set to null so every db_ method that checks it returns early from now
            // on.
            m_helper = null;
        }
    }

    /**
     * Closes whichever of the database and helper exist; the fields keep their references
     * afterwards.
     */
    public void db_close() {
        if(m_db != null)
            m_db.close();
        if(m_helper != null)
            m_helper.close();
    }

    /**
     * Tags the current trend record with this device's address and hands it to the helper's
     * insert_trendData.
     */
    public void db_insert() throws SQLException {
        if (m_helper == null) return;
        if (m_db == null) return;
        try {
            mTrendDBItem.setDevice_ID(deviceAddress);
            m_helper.insert_trendData(mTrendDBItem, m_db);
        } catch (SQLiteException e) {
            e.printStackTrace();
            JLog.e(TAG, "홍길동 :데이터베이스를 얻어올 수 없음");
            m_helper = null;
        }
    }

    /**
     * Calls the helper's day and time insert methods for this device, in that order.
     */
    public void db_insert_temp() throws SQLException {
        if (m_helper == null) return;
        if (m_db == null) return;
        try {
            m_helper.insert_Day_Temp(m_db, deviceAddress);
            m_helper.insert_Time_Temp(m_db, deviceAddress);
        } catch (SQLiteException e) {
            e.printStackTrace();
            JLog.e(TAG, "홍길동 :데이터베이스를 얻어올 수 없음");
            m_helper = null;
        }
    }

    /**
     * Passes this device's address to the helper's Delete_conversionData.
     */
    public void db_delete() throws SQLException {
        if (m_helper == null) return;
        if (m_db == null) return;
        try {
            m_helper.Delete_conversionData(m_db, deviceAddress);
        } catch (SQLiteException e) {
            e.printStackTrace();
            JLog.e(TAG, "홍길동 :데이터베이스를 얻어올 수 없음");
            m_helper = null;
        }
    }

    /**
     * Hands the read request to the link object.
     */
    public void readSoftwareRevision() {
        bleGattCommItem.readSoftwareRevision();
    }
}
