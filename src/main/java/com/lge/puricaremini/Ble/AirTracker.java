/*
 * Tracker device type that adds no behaviour on top of BleItem.
 */
package com.lge.puricaremini.Ble;

public class AirTracker extends BleItem{
}
