/*
 * Mutable row state shared between a list screen and its adapter. of() builds a row from a
 * registered device with placeholder connection texts. DeleteDeviceActivity later flips the delete
 * flag through setDelete and counts the flags through getDelete. Every field except delete stays
 * null until a setter or of() fills it.
 */
package com.lge.puricaremini.Model;

import com.lge.puricaremini.Ble.BleDeviceInfo;

/**
 * One row of the device lists: the device's identity, its connection state and whether it is
 * marked for deletion.
 */
public class ConnectedDeviceItem {
    private String name;
    private String address;
    private String deviceNickName;
    private String type;
    private String scanResult;
    private String state1;
    private String state2;
    private String isEnabled;
    /**
     * Starts false, so a newly built row is never pre-marked; DeleteDeviceActivity relies on this
     * to show a count of zero when it opens.
     */
    private boolean delete = false;

    /**
     * The row of a registered device before its connection is known, filled as ConnectedActivity
     * fills its own rows.
     */
    public static ConnectedDeviceItem of(BleDeviceInfo deviceInfo) {
        ConnectedDeviceItem item = new ConnectedDeviceItem();
        item.setName(deviceInfo.getName());
        item.setAddress(deviceInfo.getAddress());
        // The source getter is spelled getDeviceNicName.
        item.setDeviceNickName(deviceInfo.getDeviceNicName());
        item.setType(deviceInfo.getType());
        // The three state strings are fixed placeholders and are not read from deviceInfo;
        // scanResult is not copied at all and stays null, and delete keeps its false default.
        item.setState1("Disconnected");
        item.setState2("N/A");
        item.setIsEnabled("N");
        return item;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDeviceNickName() {
        return deviceNickName;
    }

    public void setDeviceNickName(String deviceNickName) {
        this.deviceNickName = deviceNickName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getScanResult() {
        return scanResult;
    }

    public void setScanResult(String scanResult) {
        this.scanResult = scanResult;
    }

    public String getState1() {
        return state1;
    }

    public void setState1(String state1) {
        this.state1 = state1;
    }

    public String getState2() {
        return state2;
    }

    public void setState2(String state2) {
        this.state2 = state2;
    }

    public String getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(String isEnabled) {
        this.isEnabled = isEnabled;
    }

    public boolean getDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }
}
