/*
 * Holds one BLE data entry as a command name, a value length, two int values and a string value,
 * each read and written through plain accessors with no checks.
 */
package com.lge.puricaremini.Model;

public class BleDataItem
{
    private String strCmd;
    /**
     * The numeric fields start at zero, so their getters return 0 before any setter runs.
     */
    private int intValueLen = 0;
    private String strVlaue = "";
    private int intValue1 = 0;
    private int intValue2 = 0;

    /**
     * Returns null until setCmdName is called, because strCmd has no initializer.
     */
    public String getCmdName()
    {
        return strCmd;
    }

    public int getIntValueLen()
    {
        return intValueLen;
    }

    public int getIntValue1()
    {
        return intValue1;
    }

    public int getIntValue2()
    {
        return intValue2;
    }

    public String getStrValue()
    {
        return strVlaue;
    }

    public void setCmdName( String cmd )
    {
        this.strCmd = cmd;
    }

    public void setIntValueLen( int len )
    {
        this.intValueLen = len;
    }

    public void setIntValue1( int value )
    {
        this.intValue1 = value;
    }

    public void setIntValue2( int value2 )
    {
        this.intValue2 = value2;
    }
}
