/*
 * Holds the latest device state taken from received BLE data: power, fan speed, sensor flags,
 * three particulate readings, RSSI, battery and charging values, filter times and flags, and
 * monitoring time. Each value is a plain field with a getter and setter and no range check, so any
 * int, including a negative one, is stored as given. Nothing is synchronized, so sharing one
 * instance between threads needs outside coordination.
 */
package com.lge.puricaremini.Model;

public class BleRxItem
{

    /**
     * Booleans start false and ints start at zero, either written out or by Java default, so a new
     * item reads as all off and empty.
     */
    private boolean powerOnOff = false;
    private int fanSpeed = 0;
    private boolean iduSensor = false;
    private boolean sensorMonitoring = false;

    private boolean filter_noti_ready = false;

    private int iduPm1Sensor = 0;
    private int iduPm2Sensor = 0;
    private int iduPm10Sensor = 0;
    private boolean autoOnOff = false;
    /**
     * iduRssi, batteryStatus and chargingStatus have no initializer, so they start at Java's
     * default of 0.
     */
    private int iduRssi;
    private int batteryStatus;
    private int chargingStatus;

    /**
     * filterRemainTime and iduFilterMaxTime are independent ints, and nothing here keeps the
     * remaining time at or below the maximum.
     */
    private boolean isFilterChange = false;
    private int filterRemainTime;
    private int iduFilterMaxTime;

    private int monitoringTime;

    /**
     * This is kept apart from batteryStatus, and neither setter changes the other field.
     */
    private int batteryRemainng;

    /**
     * Reads and writes powerOnOff under the Idu name, so the accessor name differs from the field
     * name.
     */
    public boolean getIduOnOff()
    {
        return  powerOnOff;
    }

    public void setIduOnOff( boolean power )
    {
        this.powerOnOff = power;
    }

    public int getFanSpeed()
    {
        return fanSpeed;
    }

    public void setFanSpeed( int val )
    {
        this.fanSpeed = val;
    }

    public void setIduSensor( boolean isbool )
    {
        this.iduSensor = isbool;
    }

    public boolean getIduSensor()
    {
        return iduSensor;
    }

    public void setSensorMonitoring( boolean isbool )
    {
        this.sensorMonitoring = isbool;
    }

    public boolean getSensorMonitoring()
    {
        return sensorMonitoring;
    }

    public void setAutoOnOff( boolean isbool )
    {
        this.autoOnOff = isbool;
    }

    public boolean getAutoOnOff()
    {
        return autoOnOff;
    }

    public void setMonitoringTime(int time )
    {
        this.monitoringTime = time;
    }

    public int getMonitoringTime()
    {
        return monitoringTime;
    }

    public void setIduPm1Sensor( int val )
    {
        iduPm1Sensor = val;
    }

    public void setIduPm2Sensor( int val )
    {
        iduPm2Sensor = val;
    }

    public void setIduPm10Sensor( int val )
    {
        iduPm10Sensor = val;
    }

    public int getIduPm1Sensor()
    {
        return iduPm1Sensor;
    }

    public int getIduPm2Sensor()
    {
        return iduPm2Sensor;
    }

    public int getIduPm10Sensor()
    {
        return iduPm10Sensor;
    }

    public void setIduRssi( int val )
    {
        this.iduRssi = val;
    }

    public int getIduRssi()
    {
        return iduRssi;
    }

    public void setBatteryRemainng( int val )
    {
        this.batteryRemainng = val;
    }

    public int getBatteryRemainng()
    {
        return batteryRemainng;
    }

    public void setBatteryStatus( int val )
    {
        this.batteryStatus = val;
    }

    public int getBatteryStatus()
    {
        return batteryStatus;
    }

    public void  setChargingStatus( int val )
    {
        this.chargingStatus = val;
    }

    public int getChargingStatus()
    {
        return chargingStatus;
    }

    public int getFilterRemainTime() {
        return filterRemainTime;
    }

    public void setFilterRemainTime(int time) {
        this.filterRemainTime = time;
    }

    public void setIduFilterMaxTime(int time) {
        this.iduFilterMaxTime = time;
    }

    public int getIduFilterMaxTime() {
        return iduFilterMaxTime;
    }

    public void setFilterChange( boolean change )
    {
        this.isFilterChange = change;
    }

    public boolean getFilterChange()
    {
        return isFilterChange;
    }

    /**
     * filter_noti_ready is separate from isFilterChange, and setting one leaves the other
     * unchanged.
     */
    public void setFilter_noti_ready( boolean ready )
    {
        this.filter_noti_ready = ready;
    }

    public boolean getFilter_noti_ready()
    {
        return filter_noti_ready;
    }
}
