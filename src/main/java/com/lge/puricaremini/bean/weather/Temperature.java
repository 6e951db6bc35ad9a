package com.lge.puricaremini.bean.weather;

import com.google.gson.annotations.SerializedName;

/**
 * Temperature of the current conditions; only the metric reading is mapped.
 */
public class Temperature {

    @SerializedName("Metric")
    private Metric Metric;

    public Metric getMetric() {
        return Metric;
    }
}
