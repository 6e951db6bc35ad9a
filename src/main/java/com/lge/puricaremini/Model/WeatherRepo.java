package com.lge.puricaremini.Model;

/**
 * Response type of RetroBaseApiService; no field is read from it.
 */
public class WeatherRepo {
}
