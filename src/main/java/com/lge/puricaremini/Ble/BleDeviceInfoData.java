/*
 * Holds the latest state of a device: the BaseItem fields plus sensor readings and mode flags.
 * Temperature, humidity, current PM value, charge status and battery default to 0, and the power,
 * purifier, gas sensor, turbo and sleep flags default to false. The class declares only setters,
 * which store the given values unchanged with no range checks.
 */
package com.lge.puricaremini.Ble;

import com.lge.puricaremini.Model.BaseItem;

public class BleDeviceInfoData extends BaseItem {

    private final String TAG = "BleDeviceInfoData";
    private int temperature = 0;
    private int humidity = 0;
    private int curr_pm = 0;
    private boolean isPower = false;
    private boolean isAirpurifier = false;
    private boolean isGasSensor = false;
    private boolean isTurbo = false;
    private boolean isSleep = false;
    private int intChargeStatus = 0;
    private int intBattery = 0;

    public void setPower(boolean isStatus) {
        isPower = isStatus;
    }

    public void setAirpurifier(boolean isStatus) {
        isAirpurifier = isStatus;
    }

    public void setGasSensor(boolean isStatus) {
        isGasSensor = isStatus;
    }

    public void setTurbo(boolean isStatus) {
        isTurbo = isStatus;
    }

    public void setSleep(boolean isStatus) {
        isSleep = isStatus;
    }

    public void setChargeStatus(int data) {
        intChargeStatus = data;
    }

    public void setBattery(int data){
        intBattery = data;
    }
}
