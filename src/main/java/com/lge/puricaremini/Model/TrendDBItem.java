/*
 * Holds one trend record: a device ID, a date, a time, three PM readings as floats, a location and
 * a received flag. setTime() stamps the date and time from the clock, and reset() sets every field
 * back to its start value so one instance can be reused.
 */
package com.lge.puricaremini.Model;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TrendDBItem
{
    private String Device_ID = "";
    private String Date = "";
    private String Time = "";
    private float PM1 = 0;
    private float PM25 = 0;
    private float PM10 = 0;
    private  String Location = "";
    private  boolean IsReceivedTrendData = false;
    /**
     * Restores the values that the field initializers give, so a reset item matches a new one.
     */
    public void reset()
    {
        Device_ID = "";
        Date = "";
        Time = "";
        PM1 = 0;
        PM25 = 0;
        PM10 = 0;
        Location = "";
        IsReceivedTrendData = false;
    }

    /**
     * Takes the date and the time from one Calendar snapshot, so both describe the same instant;
     * for example, 9:05:03 in the evening becomes "21:05:03" through HOUR_OF_DAY and %02d padding.
     */
    public void setTime()
    {
        // 현재 시간을 구한다.
        Calendar calendar = Calendar.getInstance();
        int hh = calendar.get(Calendar.HOUR_OF_DAY);
        int mm = calendar.get(Calendar.MINUTE);
        int ss = calendar.get(Calendar.SECOND);

        Time =String.format("%02d:%02d:%02d",hh,mm,ss);

        // The pattern gives a four-digit year and a two-digit month and day joined by dashes,
        // using the default locale and time zone.
        Date = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    public String getDevice_ID() {
        return Device_ID;
    }

    public void setDevice_ID(String device_ID) {
        Device_ID = device_ID;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getTime() {
        return Time;
    }

    /**
     * This overload sets only Time and leaves Date unchanged.
     */
    public void setTime(String time) {
        Time = time;
    }

    public float getPM1() {
        return PM1;
    }

    public void setPM1(float PM1)
    {
        this.PM1 = PM1;
    }

    public float getPM25() {
        return PM25;
    }

    public void setPM25(float PM25) {
        this.PM25 = PM25;
    }

    public float getPM10() {
        return PM10;
    }

    public void setPM10(float PM10) {
        this.PM10 = PM10;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public boolean getReceivedTrendData() {
        return IsReceivedTrendData;
    }

    public void setReceivedTrendData(boolean receivedTrendData) {
        IsReceivedTrendData = receivedTrendData;
    }

}
