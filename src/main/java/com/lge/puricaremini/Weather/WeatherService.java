/*
 * Declares two Retrofit GET calls, each with a location key substituted into the URL path: one
 * returns air-quality observations as a ParticulateMatterBean, the other returns current
 * conditions as a list of WeatherBean.
 */
package com.lge.puricaremini.Weather;

import com.lge.puricaremini.bean.weather.ParticulateMatterBean;
import com.lge.puricaremini.bean.weather.WeatherBean;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface WeatherService {

    /**
     * Query map entries become URL parameters.
     */
    @GET("airquality/v1/global/observations/{locationKey}")
    @Headers("Accept: application/json")
    Call<ParticulateMatterBean> currentAirQuality(
            @Path("locationKey") String locationKey,
            @QueryMap Map<String, String> queryMap
    );

    /**
     * Unlike the air-quality call, this one adds no Accept header and puts a .json suffix directly
     * after the key in the path.
     */
    @GET("currentconditions/v1/{locationKey}.json")
    Call<List<WeatherBean>> currentWeather(
            @Path("locationKey") String locationKey,
            @QueryMap Map<String, String> queryMap
    );
}
