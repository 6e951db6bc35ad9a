/*
 * Manages one Bluetooth LE GATT client connection and drives device setup from the Android GATT
 * callbacks. The constructor gets the adapter. connect() closes any earlier client, then a
 * background thread opens a new one and calls its connect() again every 15 seconds while the
 * stored state reads disconnected. After discovery, each setup request is issued from the
 * completion callback of the request before it, so those requests do not overlap: RX notifications
 * come first, then sensor notifications, then the module reads. A second chain walks the device
 * information service and ends by enabling battery and heart-rate notifications. Incoming data,
 * battery levels, RSSI and connection changes reach the caller through BleCommStateListener, and
 * commands go out on the TX characteristic through writeControlPoint. The GATT object and the
 * connection state are shared by the callbacks, the polling thread and callers.
 */
package com.lge.puricaremini.Ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.lge.puricaremini.Fragment.DeviceControlPageFragment;
import com.lge.puricaremini.Interface.BleCommStateListener;
import com.lge.puricaremini.Service.BleManagementService;
import com.lge.puricaremini.Utils.JLog;
import com.lge.puricaremini.Utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class BleGattCommItem {

    /******************************************************************************************
     * BLE 패킷 정보
     ******************************************************************************************/
    public static final byte BLE_APPID_REMOTE = 2;

    /**
     * The message type values are 1, 2, 4 and 16, so each one uses a single bit and no two share a
     * bit. The type argument of the three-byte writeControlPoint is placed first in its packet.
     */
    public static final byte BLE_MSY_TYPE_SET = 1;
    public static final byte BLE_MSY_TYPE_GET = 2;
    public static final byte BLE_MSY_TYPE_REPORT = 4;
    public static final byte BLE_MSY_TYPE_ACK = 16;

    /**
     * Command groups are numbered 1 to 5 with no gaps.
     */
    public static final byte CMD_GROUP_ONOFF = 1;
    public static final byte CMD_GROUP_REPORT = 2;
    public static final byte CMD_GROUP_MODE = 3;
    public static final byte CMD_GROUP_SEARCH = 4;
    public static final byte CMD_GROUP_AIR_PURIFIER = 5;

    /**
     * CMD_CONTROL is not a separate code: it is the same byte as CMD_GROUP_ONOFF, 1, so a packet
     * built with either name is identical.
     */
    public static final byte CMD_CONTROL = CMD_GROUP_ONOFF;

    /**
     * CMD_FAN_SPEED, CMD_TURBO_ON and CMD_REQUEST all hold 0x02, so a received byte of 2 cannot be
     * mapped back to one of these names from its value alone.
     */
    public static final byte CMD_FAN_SPEED = 0x02;

    /**
     * On/off codes come in pairs where the on code is even and the off code is the next odd value,
     * for example 0x06 and 0x07. The values 0x04 and 0x05 are not defined here.
     */
    public static final byte CMD_POWER_ON = 0x00;
    public static final byte CMD_POWER_OFF = 0x01;
    public static final byte CMD_TURBO_ON = 0x02;
    public static final byte CMD_TURBO_OFF = 0x03;
    public static final byte CMD_SLEEP_ON = 0x06;
    public static final byte CMD_SLEEP_OFF = 0x07;

    public static final byte CMD_SENSOR_CMD_VALUE_01 = 1;
    public static final byte CMD_SENSOR_CMD_VALUE_02 = 2;
    public static final byte CMD_SENSOR_CMD_VALUE_03 = 3;
    public static final byte CMD_SENSOR_CMD_VALUE_04 = 4;
    public static final byte CMD_SENSOR_CMD_VALUE_05 = 5;
    /**
     * The all-sensors selector is 0x00, below the individual selectors 1 to 5 rather than after
     * them.
     */
    public static final byte CMD_SENSOR_CMD_VALUE_ALL = 0x00;

    /**
     * These values repeat 1 to 5 from the set above and add 6 and 7, so a byte alone does not tell
     * the two sets apart.
     */
    public static final byte CMD_SENSOR_CMD_VALUE_ETC_01 = 1;
    public static final byte CMD_SENSOR_CMD_VALUE_ETC_02 = 2;
    public static final byte CMD_SENSOR_CMD_VALUE_ETC_03 = 3;
    public static final byte CMD_SENSOR_CMD_VALUE_ETC_04 = 4;
    public static final byte CMD_SENSOR_CMD_VALUE_ETC_05 = 5;
    public static final byte CMD_SENSOR_CMD_VALUE_ETC_06 = 6;
    public static final byte CMD_SENSOR_CMD_VALUE_ETC_07 = 7;

    // Sensor Status value
    public static final byte CMD_SENSOR_STATUS = 0x41;
    /**
     * Status codes run from 0x41 to 0x45 with no gaps, starting with CMD_SENSOR_STATUS above.
     */
    public static final byte CMD_SENSOR_STATUS_ETC = 0x42;
    public static final byte CMD_SENSOR_STATUS_REPORT = 0x43;
    public static final byte CMD_SENSOR_STATUS_AIR_PURIFIER = 0x44;
    public static final byte CMD_SENSOR_STATUS_MODE = 0x45;

    public static final byte CMD_REQUEST = 0x02;


    public static final byte CMD_FILTER_LIFE = 1;

    /**
     * CMD_VALUE_DEFAULT and CMD_VALUE_ON are both 1 and CMD_VALUE_OFF is 0, so a default value
     * reads the same as on.
     */
    public static final byte CMD_VALUE_DEFAULT = 1;
    public static final byte CMD_VALUE_ON = 1;
    public static final byte CMD_VALUE_OFF = 0;

    /**
     * Numbered 1 to 5. Value 1 is also the byte of CMD_VALUE_ON and CMD_VALUE_DEFAULT, so these
     * names cannot be recovered from a byte value alone.
     */
    public static final byte CMD_VALUE_POWER_ONOFF = 1;
    public static final byte CMD_VALUE_AIR_ONOFF = 2;
    public static final byte CMD_VALUE_GAS_SENSOR_ONOFF = 3;
    public static final byte CMD_VALUE_TURBO_ONOFF = 4;
    public static final byte CMD_VALUE_SLEEP_ONOFF = 5;


    /**
     * ON is 0 and OFF is 1, the reverse of CMD_VALUE_ON (1) and CMD_VALUE_OFF (0). Mixing the two
     * sets flips the meaning.
     */
    public static final int ON = 0;
    public static final int OFF = 1;
    /**
     * The int codes below are all distinct and range from 161 to 863. Most exceed the byte range,
     * so casting one into a packet byte keeps only the low eight bits: 503 becomes 0xF7, which is
     * 247.
     */
    public static final int IDU_ON_OFF = 503;
    public static final int IDU_WIND_SETTING = 506;
    public static final int IDU_SENSOR_ONOFF = 161;
    public static final int IDU_AUTO_ON_OFF = 531;
    public static final int IDU_FILTER_MAX_TIME = 854;
    public static final int IDU_FILTER_REMAIN_TIME = 853;
    public static final int IDU_GET_ALL = 501;
    public static final int IDU_RESET_FILTER = 701;
    public static final int IDU_PM_1_SENSOR = 819;
    public static final int IDU_PM_2_SENSOR = 820;
    public static final int IDU_PM_10_SENSOR = 821;
    public static final int IDU_RSSI = 163;
    public static final int MONITORING_PERIOD = 162;
    public static final int SENSOR_MONITORING = 823;
    public static final int IDU_BATT_CHARGE_STATUS = 614;
    public static final int IDU_BATTERY_STATUS = 623;
    public static final int IDU_WIND_SETTING_TURBO = 863;
    public static final int IDU_FILTER_CHANGE = 689;
    public static final int DEVICE_REGISTRATION = 683;

    /******************************************************************************************
     * Flag and variable 정보
     ******************************************************************************************/
    public static final int DEVICE_CONNECT_0 = 0x00;
    public static final int DEVICE_CONNECT_1 = 0x01;
    public static final int DEVICE_CONNECT_4 = 0x04;

    public static final int VALUE_DEFAULT = 0x00;

    /**
     * Fan speed steps run from 0 to 6, then the mode constants jump to 0x08, 0x0B and 0x0F. Values
     * 7, 9, 10 and 12 to 14 are not defined, so a range check on 0..6 excludes the modes.
     */
    public static final int FAN_SPEED_0 = 0x00;
    public static final int FAN_SPEED_1 = 0x01;
    public static final int FAN_SPEED_2 = 0x02;
    public static final int FAN_SPEED_3 = 0x03;
    public static final int FAN_SPEED_4 = 0x04;
    public static final int FAN_SPEED_5 = 0x05;
    public static final int FAN_SPEED_6 = 0x06;
    public static final int FAN_SPEED_MODE_AUTO = 0x08;
    public static final int FAN_SPEED_MODE_SILENT = 0x0B;
    public static final int FAN_SPEED_MODE_TURBO = 0x0F;

    /**
     * MODE_TURBO is 1 while FAN_SPEED_MODE_TURBO is 0x0F, so the two turbo values are not
     * interchangeable.
     */
    public static final int MODE_QUIETNESS  = 0x00;
    public static final int MODE_TURBO  = 0x01;



    /******************************************************************************************
     * Tag 정보
     ******************************************************************************************/

    public static final String LEN_0 = "00";
    public static final String LEN_1 = "01";
    /**
     * LEN_2 is "10", not "02". The three strings are the two-digit binary forms of 0, 1 and 2, so
     * parsing them as decimal would give 10 for LEN_2.
     */
    public static final String LEN_2 = "10";

    /**
     * Four-byte markers. RESPONSE_ADDR and REQUEST_ADDR match in their first three bytes and
     * differ only in the last.
     */
    public static final byte[] RESPONSE_ADDR = {0x54,0x4F,0x41,0x50} ;
    public static final byte[] REQUEST_ADDR = {0x54,0x4F,0x41,0x44} ;

    public static int tflag = 0x00;

    /******************************************************************************************
     * Characteristic and Descriptor UUID List
     ******************************************************************************************/

    private final static UUID UUID_SERV_GENERIC_ACCESS
            = UUID.fromString("00001800-0000-1000-8000-00805F9B34FB");
    /**
     * UUIDs ending in -0000-1000-8000-00805F9B34FB are Bluetooth 16-bit assigned numbers placed on
     * the base UUID. 0x1800 is Generic Access and 0x2A00 is its Device Name characteristic, read
     * only by readDeviceName.
     */
    private final static UUID UUID_CHAR_DEVICE_NAME
            = UUID.fromString("00002A00-0000-1000-8000-00805F9B34FB");
    private final static UUID UUID_CHAR_APPEARANCE
            = UUID.fromString("00002A01-0000-1000-8000-00805F9B34FB");

    /**
     * 0x180A is the standard Device Information service. Its seven characteristics below are read
     * one after another, driven by deviceInformationCallback.
     */
    private final static UUID UUID_SERV_DEV_INFO
            = UUID.fromString("0000180A-0000-1000-8000-00805F9B34FB");
    private final static UUID UUID_CHAR_MANUFACT_NAME
            = UUID.fromString("00002a29-0000-1000-8000-00805F9B34FB");
    private final static UUID UUID_CHAR_MODEL_NUM
            = UUID.fromString("00002a24-0000-1000-8000-00805F9B34FB");
    private final static UUID UUID_CHAR_SERIAL_NUM
            = UUID.fromString("00002a25-0000-1000-8000-00805F9B34FB");
    private final static UUID UUID_CHAR_HW_REV
            = UUID.fromString("00002a27-0000-1000-8000-00805F9B34FB");
    private final static UUID UUID_CHAR_FW_REV
            = UUID.fromString("00002a26-0000-1000-8000-00805F9B34FB");
    private final static UUID UUID_CHAR_SW_REV
            = UUID.fromString("00002a28-0000-1000-8000-00805F9B34FB");
    private final static UUID UUID_CHAR_SYSTEM_ID
            = UUID.fromString("00002a23-0000-1000-8000-00805F9B34FB");

    /**
     * readPairingFeature reads EP_FEAT, and enableCPIndication enables indications on EP_CP. Both
     * only log or set isPrepared and never reach the listener.
     */
    private final static UUID UUID_SERV_EP
            = UUID.fromString("00007F30-0000-1000-8000-00805F9B34FB");
    private final static UUID UUID_CHAR_EP_FEAT
            = UUID.fromString("00007F31-0000-1000-8000-00805F9B34FB");
    private final static UUID UUID_CHAR_EP_CP
            = UUID.fromString("00007F32-0000-1000-8000-00805F9B34FB");

    /**
     * 0x180F is the standard Battery service and 0x2A19 its Battery Level. Both reads and
     * notifications of the level reach the listener as the first byte of the value.
     */
    private final static UUID UUID_SERV_BATTERY
            = UUID.fromString("0000180F-0000-1000-8000-00805F9B34FB");
    private final static UUID UUID_CHAR_BATTERY_LEVEL
            = UUID.fromString("00002A19-0000-1000-8000-00805F9B34FB");

    /**
     * 0x180D and 0x2A37 are the standard Heart Rate service and measurement. Notifications from it
     * are handled like RX data: they are passed to onDataChanged and then an RSSI read is
     * requested.
     */
    private final static UUID UUID_SERV_HEART_RATE
            = UUID.fromString("0000180D-0000-1000-8000-00805F9B34FB");
    private final static UUID UUID_CHAR_HEART_RATE
            = UUID.fromString("00002A37-0000-1000-8000-00805F9B34FB");

    /**
     * The air-control characteristics are only logged when read, written or indicated. None of
     * them changes state or reaches the listener.
     */
    private final static UUID UUID_SERV_AIR_CONTROL
            = UUID.fromString("00007F40-0000-1000-8000-00805F9B34FB");
    private final static UUID UUID_CHAR_AIR_FEAT
            = UUID.fromString("00007F41-0000-1000-8000-00805F9B34FB");
    private final static UUID UUID_CHAR_AIR_STATUS
            = UUID.fromString("00007F42-0000-1000-8000-00805F9B34FB");
    private final static UUID UUID_CHAR_AIR_CP
            = UUID.fromString("00007F43-0000-1000-8000-00805F9B34FB");

    /**
     * The only public UUID. It selects the service used for both directions of the data channel:
     * TX for commands written by writeControlPoint, and RX for the notifications enabled by
     * enableRxNotification.
     */
    public final static UUID UUID_SERV_NUS
            = UUID.fromString("6a400001-b5a3-f393-e0a9-e50e24dcca9e");
    private final static UUID UUID_CHAR_TX
            = UUID.fromString("6a400002-b5a3-f393-e0a9-e50e24dcca9e");
    private final static UUID UUID_CHAR_RX
            = UUID.fromString("6a400003-b5a3-f393-e0a9-e50e24dcca9e");

    /**
     * Module service with its own 128-bit base. Name, address and sensor are read in that order,
     * and the sensor characteristic also gets notifications. Those notifications match no branch
     * in onCharacteristicChanged, so they are only logged.
     */
    private final static UUID UUID_MODULE_SERV
            = UUID.fromString("ef680100-9b35-4933-9b10-52ffa9740042");
    private final static UUID UUID_MODULE_NAME
            = UUID.fromString("ef680101-9b35-4933-9b10-52ffa9740042");
    private final static UUID UUID_MODULE_ADDRESS
            = UUID.fromString("ef680102-9b35-4933-9b10-52ffa9740042");
    private final static UUID UUID_MODULE_SENSOR
            = UUID.fromString("ef680103-9b35-4933-9b10-52ffa9740042");
    private final static UUID UUID_MODULE_ETC
            = UUID.fromString("ef680104-9b35-4933-9b10-52ffa9740042");

    private final static UUID UUID_DFU_SERVICE
            = UUID.fromString("0000FE59-0000-1000-8000-00805F9B34FB");
    private final static UUID UUID_DFU_CHA
            = UUID.fromString("8EC90003-F315-4F60-9FB8-838830DAEA50");


    /**
     * 0x2902 is the standard Client Characteristic Configuration Descriptor. Writing an enable
     * value to it asks the peer to start sending, which setCharacteristicNotification alone does
     * not do.
     */
    private final static UUID UUID_DESC_CCCD
            = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB");

    private static int testFlag = 0;

    /**
     * These are the expected seven-byte values of the EP feature characteristic. They differ only
     * in the third byte, and an exact match with either one sets isPrepared.
     */
    private final static byte[] FEATURE_CLEANER = {(byte) 0x80, 0x04, (byte) 0xC1, 0x00, 0x00, 0x00, 0x00};
    private final static byte[] FEATURE_SENSOR = {(byte) 0x80, 0x04, (byte) 0x80, 0x00, 0x00, 0x00, 0x00};

    /******************************************************************************************
     * Bluetooth variables and objects
     ******************************************************************************************/

    private String mDeviceAddress;
    /**
     * Cached by initialize() after the first successful lookup. The adapter is fetched from it on
     * every initialize() call.
     */
    private BluetoothManager mBluetoothManager;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Set on the connection thread from connectGatt, not by connect() itself, and cleared by
     * close(). The service lookups in the read and enable helpers and in the three-byte
     * writeControlPoint dereference it without a check, so those methods need an open client.
     */
    private BluetoothGatt mBluetoothGatt;
    /**
     * Thread started by the latest connect(). close() interrupts it, which ends its polling loop.
     */
    private Thread connectionThread;
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Holds the last newState from onConnectionStateChange, a BluetoothProfile value from 0
     * (disconnected) to 3 (disconnecting). close() resets it to 0, and the polling thread decides
     * whether to reconnect from this value.
     */
    private int mConnectionState = BluetoothProfile.STATE_DISCONNECTED;

    /**
     * Set to true only when an EP feature read exactly matches FEATURE_CLEANER or FEATURE_SENSOR.
     * Nothing in this class resets it, so it stays true across close() and later connections.
     */
    private boolean isPrepared = false;

    private boolean isMakingEP = false;

    /**
     * (byte) 0x80 is -128, a value none of the CMD_ constants uses, so before the first three-byte
     * write these fields match no command constant.
     */
    private byte lastCmd = (byte) 0x80;
    private byte lastVal = (byte) 0x80;

    private boolean disconnectFlag = false;

    /******************************************************************************************
     * BLE Communication Callback object (Listener)
     ******************************************************************************************/

    private Context mContext;
    /**
     * Every outward event goes through this listener. Each reporting callback dereferences it
     * without a null check, so the constructor must receive a non-null listener.
     */
    private BleCommStateListener bleCommStateListener;
    /**
     * Created during field initialization, before the constructor body assigns mContext. That
     * order works because the callback reads fields only when Android invokes it later. The same
     * instance is passed to every connectGatt call.
     */
    private final BluetoothGattCallback mGattCallback = setBluetoothGattCallback();


    /**
     * Only resolves the adapter. The boolean from initialize() is ignored here, and if it fails
     * mBluetoothAdapter stays null, so connect() later returns false.
     */
    public BleGattCommItem(Context context, BleCommStateListener bleStateListener) {
        mContext = context;
        bleCommStateListener = bleStateListener;

        initialize();
    }

    /**
     * Builds the callback that drives the whole setup sequence. Android invokes these methods on a
     * binder thread, so they share mBluetoothGatt and mConnectionState with the polling thread and
     * with callers.
     */
    private BluetoothGattCallback setBluetoothGattCallback() {
        return (new BluetoothGattCallback()
        {

            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {

                JLog.i(TAG, "onConnectionStateChange ==========================================================================================: " + status+"__________"+newState);

                // The status argument is only logged, and the new state is stored whatever the
                // status is. The polling thread sees every state this way, including connecting
                // and disconnecting, which the switch below only logs.
                mConnectionState = newState;

                JLog.i(TAG,"### KSH TEST ### newState : " + newState);

                switch (newState) {

                    case BluetoothProfile.STATE_CONNECTED:

                        JLog.i(TAG, "onConnectionStateChange__Connected to GATT server: " + mDeviceAddress);

                        // Discovery is requested on the field, not on the gatt argument. Its
                        // result arrives in onServicesDiscovered, which starts the notification
                        // chain. The listener hears of the connection right after this request,
                        // before discovery completes.
                        mBluetoothGatt.discoverServices();

                        bleCommStateListener.onGattConnected();

                        // This static flag on the fragment mirrors the link: it is set to 0 here
                        // and to 1 on disconnect.
                        DeviceControlPageFragment.disConFlag = 0;
                        break;

                    case BluetoothProfile.STATE_CONNECTING:

                        JLog.i(TAG, "onConnectionStateChange__Connecting: " + mDeviceAddress);

                        break;

                    case BluetoothProfile.STATE_DISCONNECTING:

                        JLog.i(TAG, "onConnectionStateChange__Disconnecting: " + mDeviceAddress);

                        break;

                    case BluetoothProfile.STATE_DISCONNECTED:

                        JLog.i(TAG, "onConnectionStateChange__Disconnected from GATT server: " + mDeviceAddress + " with status: " + status);

                        // The client is not closed on a link loss, so mBluetoothGatt survives. The
                        // polling thread in connect() then calls its connect() again on its next
                        // pass, at most 15 seconds later.
                        bleCommStateListener.onGattDisconnected();

                        DeviceControlPageFragment.disConFlag = 1;

                        BleManagementService.getService();
                        break;

                    default:

                        break;
                }
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {

                long now = System.currentTimeMillis();

                Date date = new Date(now);

                // hh is the 12-hour field, so 1 am and 1 pm both log as 01. The formatted time is
                // used only for this log line.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss:SSS");

                String getTime = sdf.format(date);


                JLog.d(TAG," SCAN Complete :     "+getTime);

                JLog.d(TAG,"status 는? : " + status);

                // Only GATT_SUCCESS starts setup. Any other status drops the link through
                // disconnect(), which closes the client and reports onGattDisconnected. Because
                // close() interrupts the polling thread, no automatic retry follows a failed
                // discovery.
                if (status == BluetoothGatt.GATT_SUCCESS) {

                    JLog.d(TAG, "onServicesDiscovered__Services is discovered: " + status);

                    printServices(mBluetoothGatt.getServices());

                    for (BluetoothGattService gattServices : mBluetoothGatt.getServices()) {

                        JLog.i(TAG, "onServicesDiscovered__Service UUID Found: " + gattServices.getUuid().toString());
                    }

                    // Setup order after discovery is RX notifications, then sensor notifications,
                    // then the module name read, each started from onDescriptorWrite once the
                    // write before it has completed. The name read moves on to the address and
                    // sensor reads from moduleInformationCallback. The listener hears of discovery
                    // once the first request is issued, not once they complete.
                    enableRxNotification(true);

                    bleCommStateListener.onGattServicesDiscovered();
                } else {

                    JLog.d(TAG, "onServicesDiscovered__Failed to discover services: " + status);

                    disconnect();
                }
            }

            // Routes by service first, so module and device-information reads go to their chain
            // handlers, and then by characteristic UUID for the rest. A failed read is only
            // logged, and the chain it belonged to stops, since each next read is issued only from
            // a success branch.
            @Override
            public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {

                byte[] data;
                UUID uuid;

                if (status == BluetoothGatt.GATT_SUCCESS) {

                    data = characteristic.getValue();
                    uuid = characteristic.getUuid();

                    logPacket("onCharacteristicRead__ (" + status + ") : ", data);

                    if (characteristic.getService().getUuid().equals(UUID_MODULE_SERV)) {

                        JLog.d(TAG, "onCharacteristicRead__ATT Read Response of UUID_MODULE_SERV");

                        moduleInformationCallback(uuid, data);
                    }
                    else if (characteristic.getService().getUuid().equals(UUID_SERV_DEV_INFO)) {

                        JLog.d(TAG, "onCharacteristicRead__ATT Read Response of UUID_SERV_DEV_INFO");

                        deviceInformationCallback(uuid, data);

                    } else if (uuid.equals(UUID_CHAR_BATTERY_LEVEL)) {

                        JLog.d(TAG, "onCharacteristicRead__ATT Read Response of the Battery Level");

                    // Only the first byte is passed on. An empty value would throw
                    // ArrayIndexOutOfBoundsException on the callback thread.
                    bleCommStateListener.onBatteryChanged(data[0]);

                } else if (uuid.equals(UUID_CHAR_EP_FEAT)) {

                    // Arrays.equals requires the same length and every byte to match. Any other
                    // length, or a seven-byte value that differs in any byte, leaves isPrepared
                    // unchanged.
                    if (Arrays.equals(data, FEATURE_CLEANER)) {

                        JLog.d(TAG, "onCharacteristicRead__ATT Read Response of the Supported Pairing Features - CLEANER");

                        isPrepared = true;

                    } else if (Arrays.equals(data, FEATURE_SENSOR)) {

                        JLog.d(TAG, "onCharacteristicRead__ATT Read Response of the Supported Pairing Features - SENSOR");

                        isPrepared = true;
                    }

                } else if (uuid.equals(UUID_CHAR_AIR_FEAT)) {

                    JLog.d(TAG, "onCharacteristicRead__ATT Read Response of AirPurifier Features");

                } else if (uuid.equals(UUID_CHAR_AIR_STATUS)) {

                    JLog.d(TAG, "onCharacteristicRead__ATT Read Response of AirPurifier Status");
                }
                    else  if (uuid.equals(UUID_CHAR_DEVICE_NAME)) {

                        JLog.d(TAG, "onCharacteristicRead__ATT Read Response of Device Name : " + new String(data));
                    }
                } else {

                    JLog.d(TAG, "onCharacteristicRead__Failed to read characteristic - " + status);
                }
            }

            // Confirms writes, including commands from writeControlPoint. It only logs and starts
            // nothing, and it neither compares nor clears lastCmd and lastVal.
            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {

                byte[] data;
                UUID uuid;

                if (status == BluetoothGatt.GATT_SUCCESS) {

                    data = characteristic.getValue();
                    uuid = characteristic.getUuid();

                    logPacket("onCharacteristicWrite__ (" + status + ") : ", data);

                    if (uuid.equals(UUID_CHAR_EP_CP)) {

                        JLog.d(TAG, "onCharacteristicWrite__ATT Write Request of Pairing Control Point");

                    } else if (uuid.equals(UUID_CHAR_AIR_CP)) {

                        JLog.d(TAG, "onCharacteristicWrite__ATT Write Request of Air Purifier Control Point");

                    }else if (uuid.equals(UUID_CHAR_TX)) {

                        JLog.d(TAG, "onCharacteristicWrite__ATT Write Request of Pairing Control Point (UART)");

                    }

                } else {

                    JLog.d(TAG, "onCharacteristicWrite__Failed to write characteristic - " + status);
                }
            }

            // Notifications are routed by characteristic UUID only. Values from characteristics
            // not listed here, including the module sensor, are logged by the first logPacket call
            // and then dropped.
            @Override
            public void  onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {

                byte[] data = characteristic.getValue();
                UUID uuid = characteristic.getUuid();

                logPacket("onCharacteristicChanged__ : ", data);

                if (uuid.equals(UUID_CHAR_BATTERY_LEVEL)) {

                    JLog.d(TAG, "onCharacteristicChanged__ATT Notification of the Battery Level : " + data[0]);

                    bleCommStateListener.onBatteryChanged(data[0]);

                } else if (uuid.equals(UUID_CHAR_HEART_RATE)) {

                    JLog.d(TAG, "onCharacteristicChanged__ATT Notification of the Sensor data");

                    bleCommStateListener.onDataChanged(data);

                    // This branch has the same RSSI follow-up as the RX branch below.
                    mBluetoothGatt.readRemoteRssi();

                }else if (uuid.equals(UUID_CHAR_RX)) {

                    logPacket("onCharacteristicChanged__ATT Notification of the Sensor data ###  : ", data);

                    JLog.d(TAG, "onCharacteristicChanged__ATT Notification of the Sensor data : " + mBluetoothGatt.getDevice());
                    JLog.d(TAG, "onCharacteristicChanged__ATT Notification of the Sensor data getName : " + mBluetoothGatt.getDevice().getName());


                    bleCommStateListener.onDataChanged(data);

                    // Every data notification triggers an RSSI read, whose value reaches the
                    // listener through onReadRemoteRssi, so signal updates arrive at the same rate
                    // as data.
                    mBluetoothGatt.readRemoteRssi();

                } else if (uuid.equals(UUID_CHAR_EP_CP)) {

                    // These two-byte indication values are compared exactly and only select a log
                    // message.
                    byte[] CLEANER = {0x03, 0x00};
                    byte[] SENSOR  = {0x04, 0x00};

                    if (Arrays.equals(data, CLEANER)) {

                        JLog.d(TAG, "onCharacteristicChanged__ATT Handle Value Indication of Pairing Control Point - CLEANER");

                    } else if (Arrays.equals(data, SENSOR)) {

                        JLog.d(TAG, "onCharacteristicChanged__ATT Handle Value Indication of Pairing Control Point - SENSOR");
                    }


                } else if (uuid.equals(UUID_CHAR_AIR_CP)) {

                    JLog.d(TAG, "onCharacteristicChanged__ATT Handle Value Indications of Air Purifier Control Point");
                }
            }

            // Only logs a successful read. Nothing in this class issues descriptor reads.
            @Override
            public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                super.onDescriptorRead(gatt, descriptor, status);

                byte[] data;
                UUID uuid;

                if (status == BluetoothGatt.GATT_SUCCESS) {

                    data = descriptor.getValue();
                    uuid = descriptor.getUuid();

                    logPacket("onDescriptorRead__ (" + status + ") : ", data);
                }
            }

            // Advances the notification chains. A finished battery write leads to the heart-rate
            // notification, a finished RX write leads to the sensor notification, and a finished
            // sensor write leads to the module name read. Heart-rate and EP control-point
            // completions end their chains. A failed write is not logged and stops its chain at
            // that step.
            @Override
            public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {

                super.onDescriptorWrite(gatt, descriptor, status);

                byte[] data;

                BluetoothGattCharacteristic characteristic;

                if (status == BluetoothGatt.GATT_SUCCESS) {

                    data = descriptor.getValue();
                    characteristic = descriptor.getCharacteristic();

                    logPacket("onDescriptorWrite__ (" + status + ") : ", data);

                    if (characteristic.getUuid().equals(UUID_CHAR_BATTERY_LEVEL)) {

                        JLog.d(TAG, "onDescriptorWrite__enableBatteryNotification --- OK");

                        enableHeartRateNotification(true);

                    } else if (characteristic.getUuid().equals(UUID_CHAR_HEART_RATE)) {

                        JLog.d(TAG, "onDescriptorWrite__enableHeartRateNotification --- OK");


                    } else if (characteristic.getUuid().equals(UUID_CHAR_EP_CP)) {

                        JLog.d(TAG, "onDescriptorWrite__enableCPIndication --- OK");

                    } else if (characteristic.getUuid().equals(UUID_CHAR_RX)) {

                        enableSensorDataNotification(true);

                    } else if (characteristic.getUuid().equals(UUID_MODULE_SENSOR)) {

                        // This is the last notification step. The module reads continue from
                        // moduleInformationCallback.
                        readModuleName();
                    }
                }
            }

            @Override
            public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {

                super.onReadRemoteRssi(gatt, rssi, status);

                // A failed RSSI read is dropped without a log. The next data notification requests
                // another one.
                if (status == BluetoothGatt.GATT_SUCCESS) {

                    bleCommStateListener.onReadRemoteRssi(rssi);
                }
            }
        });
    }

    /**
     * Safe to call again: the manager is cached after the first success, while the adapter is
     * fetched on every call. Returns false when the system has no Bluetooth service or no adapter.
     */
    public boolean initialize() {

        if (mBluetoothManager == null) {

            mBluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);

            if (mBluetoothManager == null) {

                JLog.d(TAG, "Unable to initialize BluetoothManager.");

                return false;
            }
        }

        mBluetoothAdapter = mBluetoothManager.getAdapter();

        if (mBluetoothAdapter == null) {

            JLog.d(TAG, "Unable to obtain a BluetoothAdapter.");
            return false;
        }

        return true;
    }

    /**
     * Returns true as soon as the connection thread starts, not when the link is up; results
     * arrive through bleCommStateListener. Each call first closes the previous GATT object and
     * ends its thread, then starts another thread with a new GATT object. getRemoteDevice throws
     * IllegalArgumentException for a malformed address.
     */
    public boolean connect(final String address) {

        JLog.d(TAG,"connect  ###### : " + address);

        // A null adapter means initialize() failed in the constructor. In that case no thread
        // starts and no listener event is sent.
        if (mBluetoothAdapter == null || address == null) {

            JLog.d(TAG, "BluetoothAdapter not initialized or unspecified address.");

            return false;
        }

        // A device object is returned for any valid address without contacting the device. Whether
        // it can be reached shows only in the later connection callbacks.
        final BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);

        if (device == null) {

            JLog.d(TAG, "Device not found.  Unable to connect.");
            return false;
        }

        // Closing first interrupts the previous polling thread and releases its client before a
        // new one is created. connectionThread is replaced below.
        close();

        // We want to directly connect to the device, so we are setting the autoConnect
        // parameter to false.

        Thread th = new Thread(new Runnable() {

            @Override
            public void run() {

                JLog.d(TAG, "running connection thread");
                // Assigned on this thread, so for a short time after connect() returns,
                // mBluetoothGatt may still be null. Writes should wait for onGattConnected.
                mBluetoothGatt = device.connectGatt(mContext, false, mGattCallback);

                // This loop wakes every 15000 ms (15 s) until close() interrupts the thread. Each
                // pass reads the last state stored by onConnectionStateChange. Only
                // STATE_DISCONNECTED with a GATT object present leads to a reconnect, and it
                // reuses that same object.
                while (true) {

                    JLog.d(TAG, "connection thread replay, connection state : " + mConnectionState);

                    // mConnectionState starts at 0, which equals STATE_DISCONNECTED, and close()
                    // sets it back to 0, so the first pass just after connectGatt also calls
                    // connect().
                    if (mConnectionState == BluetoothProfile.STATE_DISCONNECTED && mBluetoothGatt != null) {

                        JLog.d(TAG,"connection State : "+mConnectionState);

                        // BluetoothGatt.connect() reconnects the existing client. A true result
                        // only means the attempt started. A false result is not logged, and the
                        // loop just waits for the next pass.
                        if (mBluetoothGatt.connect()) {

                            JLog.d(TAG, "mBluetoothGatt.connect() done");
                        }
                    }

                    // delay
                    try {
                        // An interrupt during the sleep throws at once. An interrupt that arrives
                        // while the loop is running sets the flag, so the next sleep throws
                        // immediately and close() ends the loop within one pass.
                        Thread.sleep(15000);
                    } catch (InterruptedException e) {

                        break;
                    }
                }
            }
        });

        connectionThread = th;
        th.start();

        return true;
    }

    /**
     * Unlike a link loss, this releases the client and stops the polling thread, so no reconnect
     * follows. With no client it does nothing and reports nothing.
     */
    public void disconnect() {

        if (mBluetoothAdapter == null || mBluetoothGatt == null) {

            JLog.d(TAG, "BluetoothAdapter not initialized");

            return;
        }
        mBluetoothGatt.disconnect();
        // No callback arrives after close(), so the disconnect is reported here.
        close();
        bleCommStateListener.onGattDisconnected();
    }

    /**
     * Returns a BluetoothProfile state. Right after connect() it reads 0, because close() reset it
     * and the first callback has not arrived yet.
     */
    public int getConnectionState() {

        return mConnectionState;
    }

    /**
     * Releases the client, clears the field and ends the polling thread of connect(). No callback
     * arrives after this, so the state is set to disconnected here. Methods that check
     * mBluetoothGatt for null do nothing afterwards. Exceptions from close() are only printed.
     */
    public void close() {

        // The thread is interrupted even when there is no client, so a polling thread whose
        // connectGatt has not returned yet still ends at its first sleep.
        if (connectionThread != null) {
            connectionThread.interrupt();
        }
        if (mBluetoothGatt == null) {

            return;
        }

        try {

            mBluetoothGatt.close();
        } catch (Exception e) {

            e.printStackTrace();
        }

        // Reset local variables
        mBluetoothGatt = null;
        mConnectionState = BluetoothProfile.STATE_DISCONNECTED;

        JLog.i(TAG, "Closed GATT server.");
    }

    /**
     * Skips without a log when there is no client. The platform's boolean, false when the read
     * could not be started, is discarded, so a rejected read stops its chain with no trace in the
     * log.
     */
    private void readCharacteristic(BluetoothGattCharacteristic characteristic) {

        if (mBluetoothAdapter == null || mBluetoothGatt == null) {

            JLog.d(TAG, "BluetoothAdapter not initialized");

            return;
        }

        mBluetoothGatt.readCharacteristic(characteristic);
    }

    /**
     * Returns the platform result: true only means the write was handed to the stack, and
     * completion arrives in onCharacteristicWrite.
     */
    private boolean writeCharacteristic(BluetoothGattCharacteristic characteristic) {

        JLog.d(TAG, "BluetoothAdapter writeCharacteristic ");
        if (mBluetoothAdapter == null || mBluetoothGatt == null) {

            JLog.d(TAG, "BluetoothAdapter not initialized");

            return false;
        }

        boolean bResult = mBluetoothGatt.writeCharacteristic(characteristic);

        JLog.d(TAG,"BluetoothAdapter  readCharacteristic : "+bResult);

        return bResult;
    }

    /**
     * Needs an open client. The response is only logged, decoded with the platform default
     * charset.
     */
    private void readDeviceName() {

        BluetoothGattService service = mBluetoothGatt.getService(UUID_SERV_GENERIC_ACCESS);
        if (service == null) {

            JLog.d(TAG, "Failed to get generic access service");
            return;
        }

        BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID_CHAR_DEVICE_NAME);
        if (characteristic == null) {

            JLog.d(TAG, "Failed to get device name characteristic");
            return;
        }

        readCharacteristic(characteristic);
    }

    /**
     * True while the device-information chain is running. A standalone read, such as a direct
     * readSoftwareRevision(), sees false and does not advance the chain. The system ID response
     * clears it.
     */
    private boolean isDeviceInfomationReading = false;

    /**
     * Starts a chain of seven reads, one per response, ending in enableBatteryNotification. If a
     * service or characteristic is missing, the chain stops there and this flag stays true.
     */
    private void readDeviceInformation() {

        isDeviceInfomationReading = true;

        readManufacturerName();
    }

    private void readManufacturerName() {

        BluetoothGattService service = mBluetoothGatt.getService(UUID_SERV_DEV_INFO);
        if (service == null) {

            JLog.d(TAG, "Failed to get device information service");
            return;
        }

        BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID_CHAR_MANUFACT_NAME);
        if (characteristic == null) {

            JLog.d(TAG, "Failed to get manufacturer name characteristic");
            return;
        }

        readCharacteristic(characteristic);
    }

    private void readModelNumber() {

        BluetoothGattService service = mBluetoothGatt.getService(UUID_SERV_DEV_INFO);
        if (service == null) {

            JLog.d(TAG, "Failed to get device information service");
            return;
        }

        BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID_CHAR_MODEL_NUM);
        if (characteristic == null) {

            JLog.d(TAG, "Failed to get model number characteristic");
            return;
        }

        readCharacteristic(characteristic);
    }

    private void readSerialNumber() {

        BluetoothGattService service = mBluetoothGatt.getService(UUID_SERV_DEV_INFO);
        if (service == null) {

            JLog.d(TAG, "Failed to get device information service");
            return;
        }

        BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID_CHAR_SERIAL_NUM);
        if (characteristic == null) {

            JLog.d(TAG, "Failed to get serial number characteristic");
            return;
        }

        readCharacteristic(characteristic);
    }

    private void readHardwareRevision() {

        BluetoothGattService service = mBluetoothGatt.getService(UUID_SERV_DEV_INFO);
        if (service == null) {

            JLog.d(TAG, "Failed to get device information service");

            return;
        }

        BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID_CHAR_HW_REV);
        if (characteristic == null) {

            JLog.d(TAG, "Failed to get hardware revision characteristic");

            return;
        }

        readCharacteristic(characteristic);
    }

    private void readFirmwareRevision() {

        BluetoothGattService service = mBluetoothGatt.getService(UUID_SERV_DEV_INFO);
        if (service == null) {

            JLog.d(TAG, "Failed to get device information service");

            return;
        }

        BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID_CHAR_FW_REV);
        if (characteristic == null) {

            JLog.d(TAG, "Failed to get firmware revision characteristic");

            return;
        }

        readCharacteristic(characteristic);
    }

    /**
     * The only public reader of this service. Its response always reaches
     * onDeviceFirmwareVerNotified, but the chain continues to the system ID only while
     * isDeviceInfomationReading is set.
     */
    public void readSoftwareRevision() {

        BluetoothGattService service = mBluetoothGatt.getService(UUID_SERV_DEV_INFO);
        if (service == null) {

            JLog.d(TAG, "Failed to get device information service");
            return;
        }

        BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID_CHAR_SW_REV);
        if (characteristic == null) {

            JLog.d(TAG, "Failed to get software revision characteristic");
            return;
        }

        readCharacteristic(characteristic);
    }

    private void readSystemID() {

        BluetoothGattService service = mBluetoothGatt.getService(UUID_SERV_DEV_INFO);
        if (service == null) {

            JLog.d(TAG, "Failed to get device information service");
            return;
        }

        BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID_CHAR_SYSTEM_ID);
        if (characteristic == null) {

            JLog.d(TAG, "Failed to get system ID characteristic");
            return;
        }

        readCharacteristic(characteristic);
    }

    /**
     * Each branch logs the value as text and, while the chain flag is set, requests the next
     * characteristic in this order: manufacturer, model, serial, hardware, firmware, software,
     * system ID.
     */
    private void deviceInformationCallback(UUID uuid, byte[] data) {

        if (uuid.equals(UUID_CHAR_MANUFACT_NAME)) {

            JLog.d(TAG, "ATT Read Response of Manufacturer Name : " + new String(data));

            if (isDeviceInfomationReading) {

                readModelNumber();
            }

        } else if (uuid.equals(UUID_CHAR_MODEL_NUM)) {

            JLog.d(TAG, "ATT Read Response of Model Number : " + new String(data));

            if (isDeviceInfomationReading) {

                readSerialNumber();
            }

        } else if (uuid.equals(UUID_CHAR_SERIAL_NUM)) {

            JLog.d(TAG, "ATT Read Response of Serial Number : " + new String(data));

            if (isDeviceInfomationReading) {

                readHardwareRevision();
            }

        } else if (uuid.equals(UUID_CHAR_HW_REV)) {

            JLog.d(TAG, "ATT Read Response of Hardware Revision : " + new String(data));

            if (isDeviceInfomationReading) {

                readFirmwareRevision();
            }

        } else if (uuid.equals(UUID_CHAR_FW_REV)) {

            JLog.d(TAG, "ATT Read Response of Firmware Revision : " + new String(data));

            if (isDeviceInfomationReading) {

                readSoftwareRevision();
            }

        } else if (uuid.equals(UUID_CHAR_SW_REV)) {

            JLog.d(TAG, "ATT Read Response of Software Revision : " + new String(data));

            // Reported on every software revision response, whether it belongs to the chain or
            // not.
            bleCommStateListener.onDeviceFirmwareVerNotified(data);

            if (isDeviceInfomationReading) {

                readSystemID();
            }
        } else if (uuid.equals(UUID_CHAR_SYSTEM_ID)) {

            JLog.d(TAG, "ATT Read Response of System ID : " + new String(data));

            if (isDeviceInfomationReading) {

                isDeviceInfomationReading = false;
            }

            JLog.d(TAG, "readDeviceInformation --- OK");

            // Runs after every system ID response, whether the chain flag was set or not. Its
            // descriptor write then continues in onDescriptorWrite with the heart-rate
            // notification.
            enableBatteryNotification(true);
        }
    }

    /**
     * The level comes back through onCharacteristicRead as onBatteryChanged(data[0]).
     */
    private void readBattery() {

        BluetoothGattService service = mBluetoothGatt.getService(UUID_SERV_BATTERY);
        if (service == null) {

            JLog.d(TAG, "Failed to get battery service");

            return;
        }

        BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID_CHAR_BATTERY_LEVEL);
        if (characteristic == null) {

            JLog.d(TAG, "Failed to get battery level characteristic");

            return;
        }

        readCharacteristic(characteristic);
    }

    private void enableBatteryNotification(boolean enable) {

        BluetoothGattService service = mBluetoothGatt.getService(UUID_SERV_BATTERY);
        if (service == null) {

            JLog.d(TAG, "Failed to get battery service");
            return;
        }

        BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID_CHAR_BATTERY_LEVEL);
        if (characteristic == null) {

            JLog.d(TAG, "Failed to get battery level characteristic");
            return;
        }

        // Local delivery is turned on even when enable is false; only the descriptor value
        // differs. After a disable, the platform still forwards any notification that arrives.
        mBluetoothGatt.setCharacteristicNotification(characteristic, true);

        // getDescriptor returns null when the characteristic has no 0x2902 descriptor, and
        // setValue below would then throw, so the device must expose one here.
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID_DESC_CCCD);
        if (enable) {

            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        } else {

            descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        }

        // Completion arrives in onDescriptorWrite, which then enables heart-rate notifications.
        // The enable argument does not change that next step.
        mBluetoothGatt.writeDescriptor(descriptor);
    }

    /**
     * If the response matches one of the feature arrays, onCharacteristicRead sets isPrepared.
     */
    private void readPairingFeature() {

        BluetoothGattService service = mBluetoothGatt.getService(UUID_SERV_EP);
        if (service == null) {

            JLog.d(TAG, "Failed to get easy pairing service");

            return;
        }

        BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID_CHAR_EP_FEAT);
        if (characteristic == null) {

            JLog.d(TAG, "Failed to get EP feature characteristic");

            return;
        }

        readCharacteristic(characteristic);

        JLog.d(TAG, "readPairingFeature");


    }

    /**
     * Needs an open client, because the service lookup uses mBluetoothGatt directly. A missing
     * service or TX characteristic returns before lastCmd and lastVal are recorded.
     */
    public void writeControlPoint(byte type , byte cmd, byte val) {

        BluetoothGattService service = mBluetoothGatt.getService(UUID_SERV_NUS);
        if (service == null) {

            JLog.d(TAG, "Failed to get UUID_SERV_NUS");

            return;
        }

        BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID_CHAR_TX);

        if (characteristic == null) {

            JLog.d(TAG, "Failed to get UUID_CHAR_TX");

            return;
        }

        // The packet is exactly three bytes in argument order. For example, (BLE_MSY_TYPE_SET,
        // CMD_CONTROL, CMD_VALUE_OFF) gives 01 01 00, and (BLE_MSY_TYPE_GET, CMD_GROUP_REPORT,
        // CMD_SENSOR_CMD_VALUE_ALL) gives 02 02 00.
        byte[] data = {type, cmd, val};

        characteristic.setValue(data);

        // Recorded before the write is issued, so these hold the last requested command even if
        // the write is rejected or fails.
        lastCmd = cmd;
        lastVal = val;

        // The result is discarded, so callers of this overload cannot tell a rejected write from
        // one that was accepted.
        writeCharacteristic(characteristic);

    }

    /**
     * Writes the array unchanged, of any length, to the TX characteristic. With no client it
     * returns without a log.
     */
    public void writeControlPoint(byte[] data) {


        // The field is read once into a local, so a concurrent close() cannot null it between the
        // check and the service lookup. writeCharacteristic reads the field again and returns
        // false if it has been cleared by then.
        BluetoothGatt tmpGatt = mBluetoothGatt;

        if(tmpGatt!= null){

        BluetoothGattService service = tmpGatt.getService(UUID_SERV_NUS);
        if (service == null) {

            JLog.d(TAG, "Failed to get UUID_SERV_NUS");

            return;
        }

        BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID_CHAR_TX);

        if (characteristic == null) {

            JLog.d(TAG, "Failed to get UUID_CHAR_TX");

            return;
        }

        characteristic.setValue(data);

        boolean bResult = writeCharacteristic(characteristic);

        JLog.d(TAG, " to get writeCharacteristic : "+bResult);

        }
    }

    /**
     * Uses indications rather than notifications. The disable branch writes
     * DISABLE_NOTIFICATION_VALUE, which turns off indications as well. Completion is only logged
     * in onDescriptorWrite.
     */
    private void enableCPIndication(boolean enable) {

        BluetoothGattService service = mBluetoothGatt.getService(UUID_SERV_EP);
        if (service == null) {

            JLog.d(TAG, "Failed to get easy pairing service");

            return;
        }

        BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID_CHAR_EP_CP);
        if (characteristic == null) {

            JLog.d(TAG, "Failed to get EP control point characteristic");

            return;
        }

        mBluetoothGatt.setCharacteristicNotification(characteristic, true);

        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID_DESC_CCCD);
        if (enable) {

            descriptor.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
        } else {

            descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        }

        mBluetoothGatt.writeDescriptor(descriptor);
    }

    /**
     * This ends the battery chain: its completion is only logged. Later measurements go to
     * onDataChanged, each followed by an RSSI read.
     */
    private void enableHeartRateNotification(boolean enable) {

        BluetoothGattService service = mBluetoothGatt.getService(UUID_SERV_HEART_RATE);
        if (service == null) {

            JLog.d(TAG, "Failed to get heart rate service");

            return;
        }

        BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID_CHAR_HEART_RATE);
        if (characteristic == null) {

            JLog.d(TAG, "Failed to get heart rate measurement characteristic");

            return;
        }

        mBluetoothGatt.setCharacteristicNotification(characteristic, true);

        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID_DESC_CCCD);
        if (enable) {

            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        } else {

            descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        }

        mBluetoothGatt.writeDescriptor(descriptor);
    }


    /**
     * First step after discovery. If the service or RX characteristic is missing, it returns
     * without a write, so onDescriptorWrite never fires and the sensor and module steps never run.
     * The listener still gets onGattServicesDiscovered.
     */
    private void enableRxNotification(boolean enable) {

        BluetoothGattService service = mBluetoothGatt.getService(UUID_SERV_NUS);
        if (service == null) {

            JLog.d(TAG, "Failed to get NUS service");

            return;
        }

        BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID_CHAR_RX);
        if (characteristic == null) {

            JLog.d(TAG, "Failed to get heart RX characteristic");

            return;
        }

        mBluetoothGatt.setCharacteristicNotification(characteristic, true);

        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID_DESC_CCCD);
        if (enable) {

            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        } else {

            descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        }

        mBluetoothGatt.writeDescriptor(descriptor);
    }

    /**
     * Builds a space-separated hex string for the debug log. A null array would throw at
     * data.length.
     */
    private void logPacket(String title, byte[] data) {

        String str_rx = "";

        for (int i = 0; i < data.length; i++) {
            // & 0xff widens the byte to 0..255, so 0xC1 prints as c1. For example, {0x01, (byte)
            // 0xC1} logs as " 01 c1", with a leading space.
            str_rx = str_rx + " " + String.format("%02x", data[i] & 0xff);
        }

        JLog.d(TAG, title + ": " + str_rx);
    }

    private void printServices(List<BluetoothGattService> bluetoothGattServices) {

        List<BluetoothGattCharacteristic> bluetoothGattCharacteristics;
        List<BluetoothGattDescriptor> bluetoothGattDescriptors;

        for (BluetoothGattService bluetoothGattService : bluetoothGattServices) {

            int compareEP = bluetoothGattService.getUuid().compareTo(UUID_SERV_EP);
            int compareSensor = bluetoothGattService.getUuid().compareTo(UUID_MODULE_SERV);

            bluetoothGattCharacteristics = bluetoothGattService.getCharacteristics();

            for (BluetoothGattCharacteristic bluetoothGattCharacteristic : bluetoothGattCharacteristics) {

                bluetoothGattDescriptors = bluetoothGattCharacteristic.getDescriptors();

                for (BluetoothGattDescriptor bluetoothGattDescriptor : bluetoothGattDescriptors) {
                }
            }
        }
    }

    /**
     * Public entry to the module chain. A direct call also runs the address and sensor reads,
     * because moduleInformationCallback has no chain flag.
     */
    public void readModuleName() {

        BluetoothGattService service = mBluetoothGatt.getService(UUID_MODULE_SERV);
        if (service == null) {

            JLog.d(TAG, "Failed to get UUID_MODULE_SERV information service");
            return;
        }

        BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID_MODULE_NAME);
        if (characteristic == null) {

            JLog.d(TAG, "Failed to get UUID_MODULE_NAME name characteristic");
            return;
        }

        readCharacteristic(characteristic);
    }

    /**
     * Second module read, issued from the name response. Its own response triggers the sensor
     * read.
     */
    private void readModuleAddress() {

        BluetoothGattService  service = mBluetoothGatt.getService(UUID_MODULE_SERV);
        if (service == null) {

            JLog.d(TAG, "Failed to get UUID_MODULE_SERV information service");
            return;
        }

        BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID_MODULE_ADDRESS);
        if (characteristic == null) {

            JLog.d(TAG, "Failed to get UUID_MODULE_ADDRESS name characteristic");
            return;
        }

        readCharacteristic(characteristic);
    }

    /**
     * Third and last module read. Its response is only logged.
     */
    private void readModuleSensor() {

        BluetoothGattService   service = mBluetoothGatt.getService(UUID_MODULE_SERV);
        if (service == null) {

            JLog.d(TAG, "Failed to get UUID_MODULE_SERV information service");
            return;
        }

        BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID_MODULE_SENSOR);

        if (characteristic == null) {

            JLog.d(TAG, "Failed to get UUID_MODULE_SENSOR name characteristic");
            return;
        }

        readCharacteristic(characteristic);
    }

    /**
     * Writes the configuration descriptor before registering local delivery. The registration
     * happens whether a descriptor was written or not.
     */
    private void enableSensorDataNotification(boolean enable) {


        BluetoothGattService         service = mBluetoothGatt.getService(UUID_MODULE_SERV);
        if (service == null) {

            JLog.d(TAG, "Failed to get UUID_MODULE_SERV service");
            return;
        }

        BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID_MODULE_SENSOR);
        if (characteristic == null) {

            JLog.d(TAG, "Failed to get heart rate measurement characteristic");
            return;
        }

        // With no 0x2902 descriptor the loop writes nothing, so onDescriptorWrite never fires for
        // this characteristic and readModuleName is never reached.
        List<BluetoothGattDescriptor> descriptor = characteristic.getDescriptors();

        // Notifications are enabled on the configuration descriptor of the sensor characteristic
        for(BluetoothGattDescriptor de : descriptor) {
            if (!de.getUuid().equals(UUID_DESC_CCCD)) {
                continue;
            }

            de.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            mBluetoothGatt.writeDescriptor(de);

        }

        // Required for onCharacteristicChanged to receive these notifications. They match no
        // branch there and are only logged by logPacket.
        mBluetoothGatt.setCharacteristicNotification(characteristic, true);
    }

    /**
     * Module reads run as a chain started by readModuleName() in onDescriptorWrite: name, then
     * address, then sensor. The sensor response ends it, and a missing characteristic stops the
     * chain at that step.
     */
    private void moduleInformationCallback(UUID uuid, byte[] data) {

    if (uuid.equals(UUID_MODULE_NAME)) {

        // The name is decoded with the platform default charset, for the log only.
        JLog.d(TAG, "ATT Read Response of UUID_MODULE_NAME Name : " + new String(data));

        // The next read is issued unconditionally. There is no flag like
        // isDeviceInfomationReading, so every name response restarts the address and sensor reads.
        readModuleAddress();
    }  else if (uuid.equals(UUID_MODULE_ADDRESS)) {

        // The address bytes are logged through Utils.byteArrayToHex rather than decoded as text.
        JLog.d(TAG, "ATT Read Response of UUID_MODULE_ADDRESS Name : " + Utils.byteArrayToHex(data));

        readModuleSensor();

    }  else if (uuid.equals(UUID_MODULE_SENSOR)) {

        // This ends the chain: the sensor value is logged but not passed to the listener.
        JLog.d(TAG, "ATT Read Response of UUID_MODULE_SENSOR : " + Utils.byteArrayToHex(data));

    }
}
}
