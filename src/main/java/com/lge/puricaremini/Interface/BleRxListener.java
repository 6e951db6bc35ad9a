/*
 * Callbacks that a receive handler calls with parsed results: raw text, command replies, report
 * lists, battery state and power reports.
 */
package com.lge.puricaremini.Interface;

import java.util.ArrayList;

/**
 * BleRxListener
 * <p>
 * Interface를 이용해서, Rx를 받았을때, 그에 따라
 * 이벤트 처리를 해준다.
 */

public interface BleRxListener {
    public void onRxListener(String mString);

    public void onCmdGetAllListener();

    public void onCmdSetListener();

    /**
     * The first value comes as an int, while the second comes as a byte with its own boolean flag.
     */
    public void onCmdGetListener(int iCmdGet, int iValue1, boolean IsValue2, byte iValue2);

    public void onBleReportListener(ArrayList<String> arrReports);

    public void onBatteryListener(int batteryStatus, int chargingStatus);

    public void onPowerReport(boolean isReport, byte tPrimaryStatus);
}
