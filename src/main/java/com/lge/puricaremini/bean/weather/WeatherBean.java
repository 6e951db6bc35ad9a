/*
 * Gson fills these fields from current-conditions JSON by their SerializedName keys; the getters
 * only return them.
 */
package com.lge.puricaremini.bean.weather;

import com.google.gson.annotations.SerializedName;

/**
 * Current conditions at one location.
 */
public class WeatherBean {

    @SerializedName("WeatherText")
    private String WeatherText;

    /**
     * A missing key leaves the int at 0.
     */
    @SerializedName("WeatherIcon")
    private int WeatherIcon;

    @SerializedName("RelativeHumidity")
    private int RelativeHumidity;

    /**
     * Null when the response has no Temperature object; getTemperature().getMetric() then throws
     * NullPointerException.
     */
    @SerializedName("Temperature")
    private Temperature Temperature;

    public String getWeatherText() {
        return WeatherText;
    }

    public int getWeatherIcon() {
        return WeatherIcon;
    }

    public int getRelativeHumidity() {
        return RelativeHumidity;
    }

    public Temperature getTemperature() {
        return Temperature;
    }
}
