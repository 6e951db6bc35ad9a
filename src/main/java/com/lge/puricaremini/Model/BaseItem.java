/*
 * Plain holder for one device's identity and settings: every field has a getter, but only the two
 * boolean switches have setters, so those two are the only values a caller can change after a
 * subclass has filled the item.
 */
package com.lge.puricaremini.Model;

/**
 * Data of one registered device. Subclasses fill the fields directly.
 */
public class BaseItem {
    protected String name;
    protected String address;
    protected String type;
    protected String deviceNickName;
    protected String place;
    protected String scanResult;
    protected boolean auto_on_off;
    protected boolean sensorMonitoring;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getType() {
        return type;
    }

    /**
     * The getter is spelled getDeviceNicName while the field is deviceNickName; callers use the
     * getter's spelling.
     */
    public String getDeviceNicName() {
        return deviceNickName;
    }

    public String getPlace() {
        return place;
    }

    public String getScanResult() {
        return scanResult;
    }

    public boolean getAutoOnOff() {
        return auto_on_off;
    }

    public void setAutoOnOff(boolean autoOnOff) {
        this.auto_on_off = autoOnOff;
    }

    public boolean getSensorMonitoring() {
        return sensorMonitoring;
    }

    public void setSensorMonitoring(boolean sensorMonitoring) {
        this.sensorMonitoring = sensorMonitoring;
    }
}
