/*
 * Declares one Retrofit GET that sends the given query parameters to the geoposition city search
 * and parses a CityBean.
 */
package com.lge.puricaremini.Weather;

import com.lge.puricaremini.bean.city.CityBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface CityService {


    @GET("locations/v1/cities/geoposition/search")
    Call<CityBean> getCityString(
            @QueryMap(encoded = false) Map<String, String> params
    );
}
