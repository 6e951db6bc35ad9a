package com.lge.puricaremini.Ble;

import android.content.Context;
import android.content.SharedPreferences;

import com.lge.puricaremini.R;
import com.lge.puricaremini.Utils.AES256Chiper;
import com.lge.puricaremini.Utils.JLog;

import java.util.ArrayList;

/**
 * register, get data information 으로 등록된 기기 리스트를 만들기 위한 핵심 메서드
 * 애플리케이션 데이터는 key-value 형태로 데이터를 저장하는데 활용되며 이 값들은 SharedPreferences 형태로 xml 데이터를 저장하고 있음
 *
 */
public class BleDeviceManager {
    /**
     * Each registered device is stored as a group of keys sharing a numeric suffix, so the first
     * device uses key_name_0, key_address_0 and so on. KEY_LIST_LEN_REG says how many suffixes,
     * counted from 0, are read back.
     */
    public static final String KEY_LIST_LEN_REG = "key_list_len_reg";
    public static final String KEY_NICK_NAME_COUNT = "key_nick_name_count";
    public static final String KEY_NAME = "key_name_";
    public static final String KEY_NICK_NAME = "key_nick_name_";
    public static final String KEY_ADDRESS = "key_address_";
    public static final String KEY_TYPE = "key_type_";
    public static final String KEY_AUTO_ON_OFF = "key_auto_on_off_";
    public static final String KEY_SENSOR_MONITORING = "key_sensor_monitoring_";
    public static final String KEY_BLE_ITEM = "key_ble_item_";
    public static final String KEY_PLACE = "key_place_";
    /**
     * Notified devices live in a separate preference file. Each address is stored under
     * key_notified_address_<i>, and the count is stored under KEY_LIST_LEN_NOTI.
     */
    public static final String KEY_NOTIFIED_ADDRESS = "key_notified_address_";

    private static final String KEY_LIST_LEN_NOTI = "list_noti_length";

    public static final String SP_APP_DATA = "app_data";  // shared preference key
    public static final String AGREEMENT_LEGAL_PHRASE = "agreement_legal_phrase";
    public static final String AGREEMENT_LOCATION = "agreement_location";
    /**
     * These match checkDeviceIsRegistered. It returns true (NOT_REGISTERED) when no entry matches
     * the address and false (REGISTERED) when one does.
     */
    public static final boolean REGISTERED = false;
    public static final boolean NOT_REGISTERED = true;
    public static final String SP_REGISTERED_DEVICE = "registered_device_list";
    private static final String SP_NOTIFIED_DEVICE = "notified_device_list";
    public static final String SP_NOTI_DATA = "noti_data";
    public static final String FIRST_DEVICE_ADD = "first_device_connect";
    public static final String NOTI_AIRQULITY = "noti_airqaulity";
    public static final String NOTI_FILTER = "noti_filter";
    public static final String NOTI_SWITCH_ON = "noti_alarm";

    private final String TAG = getClass().getSimpleName();

    private static BleDeviceManager bleDeviceManager;

    private SharedPreferences sharedPreferences_reg; // preference file of registered devices
    private SharedPreferences sharedPreferences_noti; // preference file of notified devices

    private SharedPreferences.Editor editor_reg; // editor for registered devices
    private SharedPreferences.Editor editor_noti; // editor for notified devices

    private ArrayList<BleDeviceInfo> registeredDeviceList; // list of registered devices
    private ArrayList<String> notifiedDeviceList; // list of notified devices

    /**
     * addRegisteredDevice also uses this as the suffix for the next device, so it has to equal the
     * number of stored entries.
     */
    private int list_len_reg = 0; // number of registered devices
    /**
     * Holds KEY_NICK_NAME_COUNT as last loaded. removeRegisteredDevice writes this value back
     * after clearing the file.
     */
    private int list_nickName_count = 0; // number of registered nicknames
    private int list_len_noti = 0; // number of notified devices

    private Context context;

    /**
     * Gets the singleton BleDeviceManager and creates new if there is no instance
     * @param context
     * @return Singleton BleDeviceManager
     */
    public static BleDeviceManager getInstance(Context context) {
        // Only the application context is kept, so the singleton never holds an Activity after it
        // finishes.
        if (bleDeviceManager == null) {
            bleDeviceManager = new BleDeviceManager(context.getApplicationContext());
        }
        return bleDeviceManager;
    }

    /**
     * Gets the singleton BleDeviceManager, but you should use getInstance(Context) at least once before use
     * @return Singleton BleDeviceManager
     */
    public static BleDeviceManager getInstance() {
        // Throws until getInstance(Context) has created the instance, and again after dispose().
        if (bleDeviceManager == null) {
            throw new IllegalArgumentException("Should use getInstance(Context) at least once before using this method.");
        }
        return bleDeviceManager;
    }

    /**
     * Constructor of BleDeviceManager with initialize
     * @param context
     */
    private BleDeviceManager(Context context) {
        // init() has to run first because setList() reads both preference files that it opens.
        this.context = context;
        init();
        setList();
    }

    /**
     * Destroy the singleton BleDeviceManager
     */
    public void dispose() {
        // Only the static reference is dropped and the stored preferences stay. The next
        // getInstance(Context) rebuilds both lists from them.
        if (bleDeviceManager != null) {
            bleDeviceManager = null;
        }
    }

    /**
     * Initialize a registered device list and notified device list
     */
    private void init() {
        sharedPreferences_reg = context.getSharedPreferences(SP_REGISTERED_DEVICE, Context.MODE_PRIVATE);
        sharedPreferences_noti = context.getSharedPreferences(SP_NOTIFIED_DEVICE, Context.MODE_PRIVATE);
    }

    /**
     * Set a registered device list and notified device list
     */
    public void setList() {
        // New list objects replace the old ones. Lists handed out earlier by getRegisteredDevice()
        // do not see later changes.
        registeredDeviceList = new ArrayList<BleDeviceInfo>();
        notifiedDeviceList = new ArrayList<String>();

        getRegisteredDeviceData();
        getNotifiedDeviceData();
    }

    /**
     * Get saved registered device information
     */
    public void getRegisteredDeviceData_saved() {

    }

    /**
     * Get latest registered device information
     */
    /*
     function: get key-value pair that stored in shared preferences xml
     */

    public void getRegisteredDeviceData() {
        // Counts the entries that pass the checks below; this count replaces the stored length at
        // the end.
        int real_cnt = 0;
        registeredDeviceList.clear(); //기존의 데이터를 지움
        list_len_reg = sharedPreferences_reg.getInt(KEY_LIST_LEN_REG, 0); // XML 에 Preference Data가 이미 저장되어 있는경우 데이터 초기화할 때 list_len_reg 초기화 시켜줌
        list_nickName_count = sharedPreferences_reg.getInt(KEY_NICK_NAME_COUNT, 0); // XML 에 Preference Data가 이미 저장되어 있는경우 데이터 초기화할 때 list_nickName_count 초기화 시켜줌
        for (int i = 0; i < list_len_reg; i++) {
            // getting information data from shared preference
            String name = sharedPreferences_reg.getString(KEY_NAME + i, "Unknown device");
            String address = sharedPreferences_reg.getString(KEY_ADDRESS + i, null);
            String type = sharedPreferences_reg.getString(KEY_TYPE + i, null);
            String nickName = sharedPreferences_reg.getString(KEY_NICK_NAME + i, null);
            String place = sharedPreferences_reg.getString(KEY_PLACE + i, null);
            boolean autoOnOff = sharedPreferences_reg.getBoolean(KEY_AUTO_ON_OFF + i, false);
            boolean sensorMonitoring = sharedPreferences_reg.getBoolean(KEY_SENSOR_MONITORING + i, false);
            String scanResult = sharedPreferences_reg.getString(KEY_BLE_ITEM + i, null);

            // An entry is kept only when its scan result is non-empty and its name, address and
            // nickname are all non-empty. Every other entry has all of its keys removed from the
            // file.
            if (!(scanResult == null || scanResult.equals(""))) { //스캔 결과 저장 부분이 Null 도 아니고 빈 문자도 아닐 때
                if (!(name.contains("Unknown device") || name == null || name.equals("")) ||
                        !(address == null || address.equals(""))) {
                    if (!(name == null || name.equals("")) && !(address == null || address.equals("")) &&
                            !(nickName == null || nickName.equals(""))) {
                        // Scan results are written through setAesMsg and decoded here, so
                        // BleDeviceInfo and registeredDeviceList hold the decoded text.
                        scanResult = AES256Chiper.getAesMsg(scanResult);

                        BleDeviceInfo bleDeviceInfo = new BleDeviceInfo(name, address, type, nickName, place, scanResult, autoOnOff, sensorMonitoring);

                        // An earlier entry was dropped: this one moves down to suffix real_cnt, so
                        // the kept entries stay at 0..count-1 and match their list positions.
                        if (real_cnt != i) {
                            sharedPreferences_reg.edit().putString(KEY_NAME + real_cnt, name).putString(KEY_ADDRESS + real_cnt, address)
                                    .putString(KEY_TYPE + real_cnt, type).putString(KEY_NICK_NAME + real_cnt, nickName)
                                    .putString(KEY_PLACE + real_cnt, place).putBoolean(KEY_AUTO_ON_OFF + real_cnt, autoOnOff)
                                    .putBoolean(KEY_SENSOR_MONITORING + real_cnt, sensorMonitoring)
                                    .putString(KEY_BLE_ITEM + real_cnt, sharedPreferences_reg.getString(KEY_BLE_ITEM + i, null))
                                    .remove(KEY_NAME + i).remove(KEY_ADDRESS + i).remove(KEY_TYPE + i).remove(KEY_NICK_NAME + i)
                                    .remove(KEY_PLACE + i).remove(KEY_AUTO_ON_OFF + i).remove(KEY_SENSOR_MONITORING + i)
                                    .remove(KEY_BLE_ITEM + i).commit();
                        }
                        real_cnt++;
                        JLog.d(TAG, "getRegisteredDeviceData - 등록된 디바이스 name : " + name);
                        JLog.d(TAG, "getRegisteredDeviceData - 등록된 디바이스 address : " + address);
                        JLog.d(TAG, "getRegisteredDeviceData - 등록된 디바이스 type : " + type);
                        JLog.d(TAG, "getRegisteredDeviceData - 등록된 디바이스 nickName : " + nickName);
                        JLog.d(TAG, "getRegisteredDeviceData - 등록된 디바이스 place : " + place);
                        JLog.d(TAG, "getRegisteredDeviceData - 등록된 디바이스 auto_on_off : " + autoOnOff);
                        JLog.d(TAG, "getRegisteredDeviceData - 등록된 디바이스 sensor_monitoring : " + sensorMonitoring);
                        JLog.d(TAG, "getRegisteredDeviceData - 등록된 디바이스 scanResult : " + scanResult);

                        registeredDeviceList.add(bleDeviceInfo);
                    } else {

                        //  sharedPreferences에 저장된 정보 삭제
                        sharedPreferences_reg.edit().remove(KEY_NAME + i).commit();
                        sharedPreferences_reg.edit().remove(KEY_ADDRESS + i).commit();
                        sharedPreferences_reg.edit().remove(KEY_TYPE + i).commit();
                        sharedPreferences_reg.edit().remove(KEY_NICK_NAME + i).commit();
                        sharedPreferences_reg.edit().remove(KEY_PLACE + i).commit();
                        sharedPreferences_reg.edit().remove(KEY_AUTO_ON_OFF + i).commit();
                        sharedPreferences_reg.edit().remove(KEY_SENSOR_MONITORING + i).commit();
                        sharedPreferences_reg.edit().remove(KEY_BLE_ITEM + i).commit();
                    }
                } else {
                    //  sharedPreferences에 저장된 정보 삭제
                    sharedPreferences_reg.edit().remove(KEY_NAME + i).commit();
                    sharedPreferences_reg.edit().remove(KEY_ADDRESS + i).commit();
                    sharedPreferences_reg.edit().remove(KEY_TYPE + i).commit();
                    sharedPreferences_reg.edit().remove(KEY_NICK_NAME + i).commit();
                    sharedPreferences_reg.edit().remove(KEY_PLACE + i).commit();
                    sharedPreferences_reg.edit().remove(KEY_AUTO_ON_OFF + i).commit();
                    sharedPreferences_reg.edit().remove(KEY_SENSOR_MONITORING + i).commit();
                    sharedPreferences_reg.edit().remove(KEY_BLE_ITEM + i).commit();
                }
            } else {
                //  sharedPreferences에 저장된 정보 삭제
                sharedPreferences_reg.edit().remove(KEY_NAME + i).commit();
                sharedPreferences_reg.edit().remove(KEY_ADDRESS + i).commit();
                sharedPreferences_reg.edit().remove(KEY_TYPE + i).commit();
                sharedPreferences_reg.edit().remove(KEY_NICK_NAME + i).commit();
                sharedPreferences_reg.edit().remove(KEY_PLACE + i).commit();
                sharedPreferences_reg.edit().remove(KEY_AUTO_ON_OFF + i).commit();
                sharedPreferences_reg.edit().remove(KEY_SENSOR_MONITORING + i).commit();
                sharedPreferences_reg.edit().remove(KEY_BLE_ITEM + i).commit();
            }
        }
        // Example: a stored length of 3 with an incomplete entry 1 gives 2: entry 2 has moved to
        // suffix 1, and 2 is written back as KEY_LIST_LEN_REG.
        list_len_reg = real_cnt;

        sharedPreferences_reg.edit().putInt(KEY_LIST_LEN_REG, list_len_reg).commit();
        JLog.d(TAG, "getRegisteredDeviceData - 등록된 디바이스 수: " + list_len_reg + " / registeredDeviceList.size() = " + registeredDeviceList.size() + " 닉네임 카운트 " + list_nickName_count);
    }

    // Nicname change duplicate
    private boolean isRegisterNicNmDuplicate(int count) {
        boolean isResult = false;

        // Reloads the length from the file instead of using list_len_reg, then compares against
        // every stored nickname.
        list_len_reg = sharedPreferences_reg.getInt(KEY_LIST_LEN_REG, 0);
        for (int i = 0; i < list_len_reg; i++) {
            String nickName = sharedPreferences_reg.getString(KEY_NICK_NAME + i, null);
            JLog.d(TAG, "isRegisterNicNmDuplicate nickName : " + nickName);
            // Matches only the exact form "<srt_name_pre_2>-<count>". The bare prefix given to the
            // first device never matches.
            if ((context.getString(R.string.srt_name_pre_2) + "-" + count).equals(nickName)) {
                return true;
            }
        }
        return isResult;
    }

    /**
     * Check the device exists in the list of registered devices
     * @param address
     * @return result (if the device already exists return false, otherwise true)
     */
    public boolean checkDeviceIsRegistered(String address) {
        // Matching uses contains, so an address that is a substring of a stored address also
        // counts as registered.
        for (BleDeviceInfo bleDeviceInfo : registeredDeviceList) {
            if(bleDeviceInfo.getAddress().contains(address)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Get the information of the device with the device address as a parameter
     * @param address
     * @return bleDeviceInfo or null (if the device exists return bleDeviceInfo otherwise null)
     */
    public BleDeviceInfo getDeviceInfoData(String address) {
        // Uses the same substring match as checkDeviceIsRegistered and returns the first match in
        // list order.
        for (BleDeviceInfo bleDeviceInfo : registeredDeviceList) {
            if(bleDeviceInfo.getAddress().contains(address)) {
                return bleDeviceInfo;
            }
        }
        return null;
    }

    /**
     * Add to information of the device to the list of registered devices
     * @param name device name
     * @param address device address
     * @param type device's type
     * @param nickName device's name
     * @param place device's place
     * @param scanResult device's scan result
     * @return result (if the device added return true, otherwise false)
     */
    public boolean addRegisteredDevice(String name, String address, int type, String nickName, String place, String scanResult) {
        // A duplicate address returns false and writes nothing.
        if (checkDeviceIsRegistered(address)) { //리스트에 기기가 중복되는지 확인 후 함수 실행
            String strType = "TYPE_CLEANER";
            int nickSaveCount = 0;
            //  info 1. shared preference 에 기기 항목 정보를 저장 Start
            int nickCount = sharedPreferences_reg.getInt(KEY_NICK_NAME_COUNT, 0);
            editor_reg = sharedPreferences_reg.edit();

            // New keys are written at suffix list_len_reg, right after the last kept entry.
            editor_reg.putString(KEY_NAME + list_len_reg, name);
            editor_reg.putString(KEY_ADDRESS + list_len_reg, address);
            editor_reg.putString(KEY_TYPE + list_len_reg, strType);
            editor_reg.putString(KEY_PLACE + list_len_reg, place);
            editor_reg.putBoolean(KEY_AUTO_ON_OFF + list_len_reg, false);
            editor_reg.putBoolean(KEY_SENSOR_MONITORING + list_len_reg, false);
            editor_reg.putString(KEY_BLE_ITEM + list_len_reg, AES256Chiper.setAesMsg(scanResult));

            //닉네임은 처음이 생겨났을 경우 기본 아래와 같이 STR_NaMe_DEVICE_2 가 기본 값으로
            if (list_len_reg == 0) {
                // When the list is empty, the device gets the plain srt_name_pre_2 string and the
                // counter is reset to 0. Later devices get "<prefix>-<n>".
                editor_reg.putString(KEY_NICK_NAME + list_len_reg, context.getString(R.string.srt_name_pre_2)); //기본 STR_PRE_2
                editor_reg.putInt(KEY_NICK_NAME_COUNT, 0); //닉네임 생성 카운트
            } else {
                //해당 닉네임이 중복되는지 안되는 여부 판별
                nickSaveCount = nickCount;
                //STR_PRE_2-카운트가 중복되는지 안되는 판별하여 카운트를 늘려 닉네임을 생성 함
                do {
                    // n starts one above the stored counter and keeps growing while a stored
                    // nickname already uses it. Example: with counter 2 and an existing
                    // "<prefix>-3", the loop tries 3 and then 4. The nickname becomes "<prefix>-4"
                    // and 4 is stored as the counter.
                    nickSaveCount++;
                } while (isRegisterNicNmDuplicate(nickSaveCount));

                editor_reg.putInt(KEY_NICK_NAME_COUNT, nickSaveCount); //닉네임 생성 카운트
                editor_reg.putString(KEY_NICK_NAME + list_len_reg, context.getString(R.string.srt_name_pre_2) + "-" + nickSaveCount); //생성된 닉네임 STR_PRE_2-카운트
            }
            // Incremented before it is stored, so the new suffix falls inside 0..length-1 and is
            // read back on reload.
            list_len_reg++;
            editor_reg.putInt(KEY_LIST_LEN_REG, list_len_reg);
            editor_reg.commit();
            JLog.d(TAG, "addRegisteredDevice (KEY_NAME) - " + name);
            JLog.d(TAG, "addRegisteredDevice (KEY_ADDRESS) - " + address);
            JLog.d(TAG, "addRegisteredDevice (KEY_TYPE) - " + strType);
            JLog.d(TAG, "addRegisteredDevice (KEY_PLACE) - " + place);
            JLog.d(TAG, "addRegisteredDevice (KEY_NICK_NAME) - " + context.getString(R.string.srt_name_pre_2) + "-" + nickSaveCount);
            editor_reg = null;
            //  info Save information to shared preference End

            //  regi 2. update registered device list
            getRegisteredDeviceData();

            // By this point the list has been rebuilt from the file, so the new entry holds the
            // decoded scan result.
            return true;
        }
        return false;
    }

    //  info 기기항목정보 삭제
    /**
     * Remove to information of the device to the list of registered devices
     * @param address device address
     * @return result (if the device removed return true, otherwise false)
     */
    public boolean removeRegisteredDevice(String address) {
        BleDeviceInfo bleDeviceInfoToDelete = null;
        for (BleDeviceInfo bleDeviceInfo : registeredDeviceList) {
            // Unlike the lookups above, removal needs an exact address match.
            if (bleDeviceInfo.getAddress().equals(address)) {
                bleDeviceInfoToDelete = bleDeviceInfo;
                break;
            }
        }

        if (registeredDeviceList.remove(bleDeviceInfoToDelete)) {
            editor_reg = sharedPreferences_reg.edit();

            // The whole registered-device file is cleared and the remaining devices are rewritten
            // at suffixes 0..size-1. This makes the stored suffixes match positions in
            // registeredDeviceList again.
            editor_reg.clear();
            for(int i = 0; i < registeredDeviceList.size(); i++) {
                BleDeviceInfo bleDeviceInfo = registeredDeviceList.get(i);
                JLog.d(TAG, "removeRegisteredDevice (bleDeviceInfo.getScanResult()) - " + bleDeviceInfo.getScanResult());
                JLog.d(TAG, "removeRegisteredDevice (AES256Chiper.setAesMsg(bleDeviceInfo.getScanResult())) - " + AES256Chiper.setAesMsg(bleDeviceInfo.getScanResult()));
                editor_reg.putString(KEY_NAME + i, bleDeviceInfo.getName());
                editor_reg.putString(KEY_ADDRESS + i, bleDeviceInfo.getAddress());
                editor_reg.putString(KEY_NICK_NAME + i, bleDeviceInfo.getDeviceNicName());
                editor_reg.putString(KEY_TYPE + i, bleDeviceInfo.getType());
                editor_reg.putString(KEY_PLACE + i, bleDeviceInfo.getPlace());
                editor_reg.putBoolean(KEY_AUTO_ON_OFF + i, bleDeviceInfo.getAutoOnOff());
                editor_reg.putBoolean(KEY_SENSOR_MONITORING + i, bleDeviceInfo.getSensorMonitoring());
                // The list holds decoded scan results, so each one goes through setAesMsg again
                // before it is stored.
                editor_reg.putString(KEY_BLE_ITEM + i, AES256Chiper.setAesMsg(bleDeviceInfo.getScanResult()));
            }
            list_len_reg = registeredDeviceList.size();
            editor_reg.putInt(KEY_LIST_LEN_REG, list_len_reg);
            editor_reg.putInt(KEY_NICK_NAME_COUNT, list_nickName_count); //clear() 후에도 닉네임 카운트를 유지하기 위해 닉네임 카운트도 저장해줌
            editor_reg.commit();
            editor_reg = null;

            JLog.d(TAG, "removeRegisteredDevice (Succeed) - " + address);
            return true;
        }
        JLog.d(TAG, "removeRegisteredDevice (Failed) - " + address);
        return false;
    }
    //  info 기기항목정보 삭제

    //  info 등록된 기기 항목 정보를 변경
    /**
     * Update the information of the registered device
     * @param address device address
     * @param key  name or type
     * @param val value
     * @return result (if the device updated return true, otherwise false)
     */
    public boolean updateRegisteredDevice(String address, String key, String val) {
        boolean returnValue = false;
        // Position i in registeredDeviceList is used directly as the stored key suffix.
        for (int i = 0; i < registeredDeviceList.size(); i++) {
            BleDeviceInfo bleDeviceInfo = registeredDeviceList.get(i);
            if (bleDeviceInfo.getAddress().contains(address)) {
                editor_reg = sharedPreferences_reg.edit();
                // Only KEY_NAME and KEY_TYPE are accepted. Any other key returns false and commits
                // nothing.
                if (key.equals(KEY_NAME)) {
                    editor_reg.putString(KEY_NAME + i, val);
                    returnValue = true;
                } else if (key.equals(KEY_TYPE)) {
                    editor_reg.putString(KEY_TYPE + i, val);
                    returnValue = true;
                } else {
                    returnValue = false;
                    break;
                }
                // Only the file changes here. The BleDeviceInfo in the list keeps its old value
                // until getRegisteredDeviceData() reloads it.
                editor_reg.commit();
                editor_reg = null;

                break;
            }
        }
        return returnValue;
    }

    /**
     * Update the information of the registered device
     * @param address device address
     * @param key auto_on_off or sensor_monitoring
     * @param val value
     * @return result (if the device updated return true, otherwise false)
     */
    public  boolean updateRegisteredDevice(String address, String key, boolean val) {
        boolean returnValue = false;
        for (int i = 0; i < registeredDeviceList.size(); i++) {
            BleDeviceInfo bleDeviceInfo = registeredDeviceList.get(i);
            if (bleDeviceInfo.getAddress().contains(address)) {
                editor_reg = sharedPreferences_reg.edit();
                // Only KEY_AUTO_ON_OFF and KEY_SENSOR_MONITORING are accepted; other keys return
                // false with nothing committed. The list entry is likewise unchanged until the
                // next reload.
                if (key.equals(KEY_AUTO_ON_OFF)) {
                    editor_reg.putBoolean(KEY_AUTO_ON_OFF + i, val);
                    returnValue = true;
                } else if (key.equals(KEY_SENSOR_MONITORING)) {
                    editor_reg.putBoolean(KEY_SENSOR_MONITORING + i, val);
                    returnValue = true;
                } else {
                    returnValue = false;
                    break;
                }
                editor_reg.commit();
                editor_reg = null;

                break;
            }
        }
        return returnValue;
    }
    //  info 등록된 기기 항목 정보를 변경 End

    /**
     * Gets a list of the devices
     * @return registeredDeviceList
     */
    public ArrayList<BleDeviceInfo> getRegisteredDevice() {
        // Returns the live list, so changes callers make to it show up inside the manager.
        return registeredDeviceList;
    }

    /**
     * Get saved notified device information
     */
    private void getNotifiedDeviceData() {
        notifiedDeviceList.clear();

        // If the key for an index is missing, a null address is added to the list for that index.
        list_len_noti = sharedPreferences_noti.getInt(KEY_LIST_LEN_NOTI, 0);
        for (int i = 0; i < list_len_noti; i++) {
            String address = sharedPreferences_noti.getString(KEY_NOTIFIED_ADDRESS + i, null);
            notifiedDeviceList.add(address);
        }
        JLog.d(TAG, "getNotifiedDeviceData - 등록된 디바이스 수: " + list_len_noti + " / notifiedDeviceList.size() = " + notifiedDeviceList.size());
    }

    //  info 기기가 등록되있는지 확인 및 list에 항목 추가
    /**
     * Check the device exists in the list of notified devices
     * @param address
     * @return result (if the device already exists return true, otherwise false)
     */
    public boolean checkDeviceIsNotified(String address) {
        // Uses exact String equality, unlike the substring matching used for registered devices.
        return notifiedDeviceList.contains(address);
    }

    /**
     * Add to information of the device to the list of notified devices
     * @param address device address
     * @return result (if the device added return true, otherwise false)
     */
    public boolean addNotifiedDevice(String address) {
        boolean returnValue = false;

        if (!checkDeviceIsNotified(address)) {
            JLog.d(TAG, "addNotifiedDevice - " + list_len_noti + " / " + address);

            editor_noti = sharedPreferences_noti.edit();

            //  regi 1. add device to notified list
            editor_noti.putString(KEY_NOTIFIED_ADDRESS + list_len_noti, address);
            // The address is stored at the current count, then the count is raised, and both are
            // committed together.
            list_len_noti++;
            editor_noti.putInt(KEY_LIST_LEN_NOTI, list_len_noti);
            editor_noti.commit();
            editor_noti = null;

            //  regi 2. update notified device list
            getNotifiedDeviceData();

            returnValue = true;
        }

        return returnValue;
    }
    //  info 기기가 등록되있는지 확인 및 list에 항목 추가 End

    //  info 기기항목정보 삭제
    /**
     * Remove to information of the device to the list of notified devices
     * @param address device address
     * @return result (if the device removed return true, otherwise false)
     */
    public boolean removeNotifiedDevice(String address) {
        boolean returnValue = false;

        // Only the first occurrence is removed. The file is then cleared and the remaining
        // addresses are rewritten at 0..size-1, leaving no gaps.
        if (notifiedDeviceList.remove(address)) {
            editor_noti = sharedPreferences_noti.edit();

            editor_noti.clear();
            for(int i = 0; i < notifiedDeviceList.size(); i++) {
                editor_noti.putString(KEY_NOTIFIED_ADDRESS + i, notifiedDeviceList.get(i));
            }
            list_len_noti = notifiedDeviceList.size();
            editor_noti.putInt(KEY_LIST_LEN_NOTI, list_len_noti);
            editor_noti.commit();
            editor_noti = null;

            returnValue = true;
            JLog.d(TAG, "removeNotifiedDevice (Succeed) - " + address);
        } else {
            JLog.d(TAG, "removeNotifiedDevice (Failed) - " + address);
        }

        return returnValue;
    }
    //  info 기기항목정보 삭제 End

    //  notification list all delete
    /**
     * Remove to information of all devices to the list of notified devices
     */
    public void removeAllNotifiedDevice() {
        notifiedDeviceList.clear();

        editor_noti = sharedPreferences_noti.edit();

        // Removes every key in the notified-device file, including the stored count.
        editor_noti.clear();

        editor_noti.commit();
        editor_noti = null;

        list_len_noti = 0;

        JLog.d(TAG, "removeAllNotifiedDevice (Succeed)");
    }
}
