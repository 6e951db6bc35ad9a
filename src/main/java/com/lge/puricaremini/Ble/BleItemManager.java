package com.lge.puricaremini.Ble;

import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;

import com.lge.puricaremini.Utils.JLog;

import java.util.ArrayList;

/**
 * add, remove, disconnects BleItem class instances that have information of device connections.
 *
 */
public class BleItemManager {
    /**
     * Receivers match these action strings literally, so any change has to be made on both the
     * sending and the receiving side.
     */
    public final static String ACTION_ADD_ITEM = "com.lge.puricare.additem";
    public final static String ACTION_CLEAR_LIST = "com.lge.puricare.clearlist";
    public final static String ACTION_DEVICE_DELETE = "com.lge.puricare.devicedelete";
    public final static String ACTION_SCAN_STOP = "com.lge.puricare.scanstop";
    public final static String ACTION_UPDATE_CONNECTION_STATE = "com.lge.puricare.updateconn";
    public final static String ACTION_UPDATE_INFO = "com.lge.puricare.updateinfo";
    public final static String ACTION_TURN_ON_INFO = "com.lge.puricare.turnoninfo";
    public final static String ACTION_NOTI_NAME_CHANGE = "com.lge.puricare.namechange";
    public final static String ACTION_NOTI_NEW_DEVICE_FOUND = "com.lge.puricare.newdevice";
    public final static String ACTION_NOTI_OFF_DEVICE_FOUND = "com.lge.puricare.deviceonoff";
    public final static String ACTION_NOTI_PM_CHANGED = "com.lge.puricare.pmchanged";
    public final static String ACTION_NOTI_DEVICE_ON = "com.lge.puricare.deviceon";
    public final static String ACTION_NOTI_RES_DEVICE_ON = "com.lge.puricare.resdeviceon";
    public final static String ACTION_NOTI_DEVICE_FIRMWARE_VER = "com.lge.puricare.devicefirmwarever";
    public final static String ACTION_NOTI_DEVICE_FIRMWARE_UPDATE = "com.lge.puricare.devicefirmwareupdate";

    public final static String ACTION_BLE_NOTI_POWER_BTN = "com.lge.puricare.poweron";
    public final static String ACTION_NOTI_POWER_CONTROL = "com.lge.puricare.notipower_control";

    public final static String ACTION_CONNECTION_FIRST = " com.lge.puricare.connection_first";

    public final static String ACTION_NAVIGATION_BAR_CHANGE = "com.lge.puricare.navigationbar";

    public final static String ACTION_BLUETOOTH_DEVICE_ON = "com.lge.puricare.bluetooth_on";
    public final static String ACTION_BLUETOOTH_DEVICE_OFF = "com.lge.puricare.bluetooth_off";
    public final static String ACTION_TURN_ON_HOME = "com.lge.puricare.turnonhome";
    /**
     * Milliseconds, so 1500 is 1.5 seconds.
     */
    public final static int CONNECTION_TIMEOUT = 1500; // (1000 = 1초)
    public final static String ACTION_WEATHER_CHANGE = "com.lge.puricare.weather";

    private final String TAG = getClass().getSimpleName();

    public int notiCount = 0;

    private Context context;
    private ArrayList<BleItem> bleItems;

    private static BleItemManager bleItemManager;

    /**
     * Gets the singleton BleItemManager and creates new if there is no instance
     * @param context
     * @return Singleton BleItemManager
     */
    public static BleItemManager getInstance(Context context) {
         // The passed context is kept as given, not its application context. It is used later for
         // sendBroadcast and for every new BleItem.
         if (bleItemManager == null) {
            bleItemManager = new BleItemManager(context);
        }
        return bleItemManager;
    }

    /**
     * Gets the singleton BleItemManager, but you should use getInstance(Context) at least once before use
     * @return Singleton BleItemManager
     */
    public static BleItemManager getInstance() {
        if (bleItemManager == null) {
            throw new IllegalArgumentException("Should use getInstance(Context) at least once before using this method.");
        }
        return bleItemManager;
    }

    /**
     * Constructor of BleItemManager with initialize the context and BleItem
     * @param context
     */
    private BleItemManager(Context context) {
        this.context = context;
        bleItems = new ArrayList<BleItem>();
    }

    /**
     * Construct BleItem classes and add the device information to the device list
     * @param result
     * @param notificationType
     */
    public void addItem(ScanResult result, int notificationType) {
        String address = result.getDevice().getAddress();
        // Only one BleItem is kept per address. A repeated scan result just sends the broadcast
        // again.
        if (!getIsItemContained(address)) {
            BleItem bleItem = new BleItem(context, result, notificationType);
            bleItems.add(bleItem);
            JLog.i(TAG, bleItem.getDeviceName());
        }
        // Sent whether or not a new item was created, so receivers hear about every scan hit.
        sendBroadcast(ACTION_ADD_ITEM, address);
    }

    /**
     * Notify that the device connections has been changed
     * @param result scan result of the device
     * @param notificationType
     */
    public void addItemACTION(ScanResult result, int notificationType) {
        // Unlike addItem, this never creates or adds a BleItem. It always ends with the
        // ACTION_ADD_ITEM broadcast.
        String address = result.getDevice().getAddress();
        if (getIsItemContained(address)) {
            BleItem bleItem = getItem(address);
            if (bleItem != null) {
                JLog.i(TAG, bleItem.getDeviceName());
            }
        }
        sendBroadcast(ACTION_ADD_ITEM, address);
    }

    /**
     * Check the device exists in the device list
     * @param address RemoteAdapter device address
     * @return result if the device exists, return true otherwise false
     */
    public boolean getIsItemContained(String address) {
        // Uses a substring match, while getItem(String) needs an exact address.
        for (BleItem bleItem : bleItems) {
            if(bleItem.getDeviceAddress().contains(address)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gets the BleItem of the given index
     * @param index (position in the list)
     * @return BleItem get the BleItem of the given index
     */
    public BleItem getItem(int index) {
        // Returns null for an index at or past the end. A negative index throws from
        // ArrayList.get.
        if (index < bleItems.size()) {
            return bleItems.get(index);
        }
        return null;
    }

    /**
     * Gets the BleItem of the given device address
     * @param address RemoteAdapter device address
     * @return BleItem get the BleItem of the given address if exists, otherwise null
     */
    public BleItem getItem(String address) {
        for (BleItem bleItem : bleItems) {
            if (bleItem.getDeviceAddress().equals(address)) {
                return bleItem;
            }
        }
        return null;
    }

    /**
     * Remove BleItem of the given index of the device list
     * @param index (position in the list)
     */
    public void removeItem(int index) {
        // The item is not disposed here, and an out-of-range index throws
        // IndexOutOfBoundsException.
        bleItems.remove(index);
        JLog.i(TAG, "idx = " + index);
    }

    /**
     * Remove BleItem of the given RemoveAddress of the device list if the device is in the list
     * @param address RemoteAdapter device address
     */
    public void removeItem(String address) {
        // Returning right after remove avoids a ConcurrentModificationException from the enhanced
        // for loop. Only the first match is disposed and removed.
        for (BleItem bleItem : bleItems) {
            if (bleItem.getDeviceAddress().contains(address)) {
                JLog.i(TAG, bleItem.getDeviceName());
                bleItem.dispose();
                bleItems.remove(bleItem);
                return;
            }
        }

        JLog.w(TAG, "No matching item");
    }

    /**
     * Disconnect BLE to all devices in the list
     */
    public void disconnectAll() {
        // Items stay in the list after they are disconnected.
        for (BleItem bleItem : bleItems) {
            bleItem.disconnect();
        }
    }

    /**
     * Remove all BleItems of the device list
     */
    private void removeAll() {
        for (BleItem bleItem : bleItems) {
            bleItem.dispose();
        }
        bleItems.clear();
    }

    /**
     * Send the broadcast that contains the device address
     * @param action
     * @param address RemoteAdapter device address
     */
    private void sendBroadcast(String action, String address) {
        Intent intent = new Intent(action);
        // Receivers read the device address from the "address" extra.
        intent.putExtra("address", address);
        context.sendBroadcast(intent);
    }

    /**
     * Change byte data to String data
     * @param data byte data
     * @return str_rx
     */
    private String byte2str(byte[] data) {
        if (data == null) {
            return null;
        }
        String str_rx = "";
        for (int i = 0; i < data.length; i++) {
            str_rx += " " + String.format("%02x", data[i] & 0xff);
        }
        return str_rx;
    }

    /**
     * Gets the size of the BleItem list
     * @return size of the BleItem list
     */
    public int getLength() {
        return bleItems.size();
    }

    /**
     * Gets BleItems
     * @return bleItems
     */
    public ArrayList<BleItem> getBleItems() {
        // Returns the live list, not a copy.
        return bleItems;
    }

    /**
     * sets BleItems
     * @param bleItems
     */
    public void setBleItems(ArrayList<BleItem> bleItems) {
        // Only the list reference is replaced; items in the previous list are not disposed.
        this.bleItems = bleItems;
    }


}
