package com.lge.puricaremini.Interface;

/**
 * BleCommStateListener
 *
 *      onGattConnected             : GATT Connect 성공
 *      onGattDisconnected          : GATT Disconnect 성공
 *      onGattServicesDiscovered    : Service Discovery 성공
 *      onReadRemoteRssi            : RSSI Read 성공
 *      onDataChanged               : Data 송/수신
 *      onCommandPointResponse      : Command 송신결과 수신
 *      onBatteryChanged            : battery
 *      onDeviceFirmwareVerNotified : Device Firmware 버전 정보 수신
 *
 * */

public interface BleCommStateListener
{
    /**
     * Each callback reports one event; onBatteryChanged passes the raw signed byte, so values
     * above 127 arrive negative unless masked with 0xFF.
     */
    public void onGattConnected();
    public void onGattDisconnected();
    public void onGattServicesDiscovered();
    public void onReadRemoteRssi( int rssi );
    public void onDataChanged( byte[] data );
    public void onCommandPointResponse( byte data1, byte CmdResult );
    public void onDeviceFirmwareVerNotified( byte[] verInfo );
    public void onBatteryChanged( byte value );
}
