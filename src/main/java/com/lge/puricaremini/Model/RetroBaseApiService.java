/*
 * A Retrofit interface of GET calls whose responses are converted to WeatherRepo; each method
 * returns a Call, which must be enqueued or executed to send the request.
 */
package com.lge.puricaremini.Model;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface RetroBaseApiService {
    public static final String Base_URL = "http://dataservice.accuweather.com/locations/v1/cities/geoposition/";
    public static final String Language = "ko-kr";
    public static final String API_Key="YOUR_API_KEY";


    /**
     * String concatenation fixes the whole query, including API_Key, at compile time, so this call
     * always sends the same q and key.
     */
    @GET("search.json?q=37.5194434,126.8984023&apikey="+API_Key)
    Call<WeatherRepo> getCityNumber();

    /**
     * Both query values are passed on each call, and Retrofit URL-encodes them.
     */
    @Headers({"Accept: application/json"})
    @GET("search.json")
    Call<WeatherRepo> getCityNumber(@Query("apiKey") String apiKey, @Query("q") String cityNumber);

    @Headers({
            "Accept: application/vnd.yourapi.v1.full+json",
            "Content-Type: application/json",
            "User-Agent: lg clealer",
            "Cache-Control: max-age=640000",
    })


    @GET("search")
    Call<WeatherRepo> getNews(@QueryMap(encoded = true) Map<String,String> options);


    @GET("search")
    Call<WeatherRepo> get_Weather_retrofit(
            @Query("q") String q,
            @Query("apiKey") String newsApiKey);
}
