package com.lge.puricaremini.bean.weather;

import com.google.gson.annotations.SerializedName;

/**
 * Metric reading, in degrees Celsius for a temperature.
 */
public class Metric {

    @SerializedName("Value")
    private double Value;

    public double getValue() {
        return Value;
    }
}
