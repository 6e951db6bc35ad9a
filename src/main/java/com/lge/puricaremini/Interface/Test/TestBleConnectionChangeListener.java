/*
 * Callback for a connection that reports the device name and RSSI as strings.
 */
package com.lge.puricaremini.Interface.Test;

public interface TestBleConnectionChangeListener
{
    public void onConnected( final String strConnDeviceName, final String strRssi );
}
