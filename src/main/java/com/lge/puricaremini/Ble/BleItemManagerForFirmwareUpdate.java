/*
 * Keeps one process-wide GATT client connection to a remote device chosen by its MAC address and
 * relays that connection's events to a single registered listener. Callers get the shared
 * instance, set the Context and the listener, then call connect(). The system reports progress
 * through mBluetoothGattCallback. That callback starts service discovery on connection, forwards
 * characteristic notifications as raw bytes, and closes and forgets the client on disconnection.
 * disconnect() only asks for the link to drop, so cleanup happens later in the callback.
 */
package com.lge.puricaremini.Ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.lge.puricaremini.Utils.JLog;

public class BleItemManagerForFirmwareUpdate {

    /**
     * Listener methods are called from inside the GATT callback, so they may run off the UI
     * thread.
     */
    public interface BleEventListener {
        // 액션
        void onConnected();
        void onDisconnected();
        void onRecvData(byte[] array_btData);
        void onWriteError();
    }

    private static final String TAG = BleItemManagerForFirmwareUpdate.class.getSimpleName();
    /**
     * Created lazily by getInstance(); its synchronized modifier stops two threads from building
     * separate instances.
     */
    private static BleItemManagerForFirmwareUpdate instance = null;

    private BluetoothAdapter mBluetoothAdapter = null;
    /**
     * Current client handle: connect() replaces it, and the disconnect callback sets it to null
     * only while it still refers to the closed client.
     */
    private BluetoothGatt mBluetoothGatt = null;

    private Context context = null;

    private BleItemManagerForFirmwareUpdate() {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    public synchronized static BleItemManagerForFirmwareUpdate getInstance() {
        if (instance == null) {
            instance = new BleItemManagerForFirmwareUpdate();
        }
        return instance;
    }

    public void setContext(Context curContext) {
        context = curContext;
    }

    /**
     * Only one listener is kept: setting a new one replaces the previous one, and null silences
     * every event.
     */
    private BleEventListener bleEventListener = null;
    public void setBleEventListener(BleEventListener listener) {
        bleEventListener = listener;
        return;
    }

    public void unregisterBleEventListener()
    {
        if (bleEventListener != null)
        {
            bleEventListener = null;
        }
    }

    /**
     * A null or empty address returns without any effect; otherwise getRemoteDevice needs a
     * well-formed MAC string and throws IllegalArgumentException for one that is not.
     */
    public synchronized void connect(String address) {
        JLog.e(TAG, "connect");

        String saved_MAC = address;

        if (saved_MAC == null || saved_MAC.equalsIgnoreCase("")) {
            return;
        }

        BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(saved_MAC);

        // A previous handle, open or still waiting to auto-connect, is released first.
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
        }
        // autoConnect is true, so Android keeps waiting for the device to become available instead
        // of making one direct attempt; the Context must be set before this call because it is
        // passed here.
        mBluetoothGatt = device.connectGatt(context, true, mBluetoothGattCallback);

        if (mBluetoothGatt != null) {
            JLog.d(TAG, "Trying to create a new connection.");
        }

    }

    /**
     * Does nothing without a client; the close and the listener's onDisconnected follow later in
     * the callback.
     */
    public void disconnect() {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
        }
    }

    private BluetoothGattCallback mBluetoothGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, int status, final int newState) {
            JLog.d(TAG, " Client onConnectionStateChange (" + gatt.getDevice().getAddress() + ") newState = " + newState + ", mBluetoothGatt = " + mBluetoothGatt);
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                JLog.e(TAG, "BluetoothProfile.STATE_CONNECTED");

                boolean bResult = gatt.discoverServices();
                JLog.e(TAG, "discoverServices() result = " + bResult);

                // The listener hears onConnected right after discovery is requested, not when
                // discovery finishes, because onServicesDiscovered does nothing.
                if (bleEventListener != null)
                    bleEventListener.onConnected();
            } else if (newState == BluetoothProfile.STATE_CONNECTING) {
                JLog.e(TAG, "BluetoothProfile.STATE_CONNECTING");
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                JLog.e(TAG, "BluetoothProfile.STATE_DISCONNECTED");

                // Closing releases the disconnected client. The field is cleared only when it
                // still holds that client, so a newer handle stored by connect() stays.
                gatt.close();
                if (mBluetoothGatt == gatt) {
                    mBluetoothGatt = null;
                }
                if (bleEventListener != null)
                    bleEventListener.onDisconnected();
            }
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt gatt, final int status) {
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            JLog.e(TAG, "onCharacteristicRead");
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            JLog.e(TAG, "onCharacteristicWrite = " + characteristic.getUuid());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            JLog.e(TAG, "onCharacteristicChanged = " + characteristic.getUuid());
            if (bleEventListener != null)
                bleEventListener.onRecvData(characteristic.getValue());
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            JLog.e(TAG, "onDescriptorRead = " + descriptor.getUuid());
        }

        @Override
        public void onDescriptorWrite(final BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            JLog.e(TAG, "onDescriptorWrite = " + descriptor.getUuid() + ", status = " + status);
        }
    };

}
