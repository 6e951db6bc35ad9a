/*
 * Groups a city, its weather and its particulate-matter reading into one mutable holder, exposed
 * through public fields with no accessors.
 */
package com.lge.puricaremini.bean;

import com.lge.puricaremini.bean.city.CityBean;
import com.lge.puricaremini.bean.weather.ParticulateMatterBean;
import com.lge.puricaremini.bean.weather.WeatherBean;

public class WeatherData {
    public CityBean cityBean;
    public WeatherBean weatherBean;
    public ParticulateMatterBean particulateMatterBean;

}
