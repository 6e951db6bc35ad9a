/*
 * Callbacks for a change of data and for a connection, given the device name.
 */
package com.lge.puricaremini.Interface;

public interface BleConnectionChangeListener
{
    public void onDataChangeListener();
    public void onConnected( final String strConnDeviceName );
}
