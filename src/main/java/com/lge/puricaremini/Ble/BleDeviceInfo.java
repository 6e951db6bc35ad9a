/*
 * Value holder that fills the inherited BaseItem fields for one BLE device, including its scan
 * result and the auto on/off and sensor monitoring switches, in a single constructor call.
 */
package com.lge.puricaremini.Ble;

import com.lge.puricaremini.Model.BaseItem;

public class BleDeviceInfo extends BaseItem {
    public BleDeviceInfo(String name, String address, String type, String nickName, String place, String result, boolean auto_on_off, boolean sense_mon) {
        this.name = name;
        this.address = address;
        this.type = type;
        this.deviceNickName = nickName;
        this.place = place;
        this.scanResult = result;
        this.auto_on_off = auto_on_off;
        this.sensorMonitoring = sense_mon;
    }

}
