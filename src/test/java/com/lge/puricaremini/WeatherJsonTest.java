package com.lge.puricaremini;

import com.lge.puricaremini.Model.RetroBaseApiService;
import com.lge.puricaremini.Weather.CityService;
import com.lge.puricaremini.Weather.WeatherService;
import com.lge.puricaremini.bean.city.CityBean;
import com.lge.puricaremini.bean.weather.ParticulateMatterBean;
import com.lge.puricaremini.bean.weather.WeatherBean;
import com.lge.puricaremini.stub.WeatherServer;

import org.junit.Test;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.assertEquals;

/** The weather answers, read through the app's own Retrofit interfaces, fill the beans the device page draws. */
public class WeatherJsonTest {

    @Test
    public void positionGivesNearestCityItsWeatherAndAirQuality() throws IOException {
        WeatherServer server = new WeatherServer();
        try {
            Retrofit retrofit = new Retrofit.Builder().baseUrl(server.url())
                    .addConverterFactory(GsonConverterFactory.create()).build();
            // The position the code names: a city with a parent city and a whole-number PM2.5.
            assertEquals("1001 Yeongdeungpo-gu Seoul Seoul | Partly sunny 3 48 21.4 | 18 35",
                    read(retrofit, "37.5194434,126.8984023"));
            // No parent city (the page falls back to the administrative area) and a fractional PM2.5.
            assertEquals("1005 Daejeon null Daejeon | Cloudy 7 63 19.8 | 55.2 97",
                    read(retrofit, "36.3,127.4"));
        } finally {
            server.stop();
        }
    }

    /** City, conditions and air quality for a position, flattened to the bean fields the page reads. */
    private static String read(Retrofit retrofit, String position) throws IOException {
        Map<String, String> apiKey = Collections.singletonMap("apikey", RetroBaseApiService.API_Key);
        Map<String, String> query = new HashMap<>(apiKey);
        query.put("q", position);
        CityBean city = retrofit.create(CityService.class).getCityString(query).execute().body();
        WeatherService service = retrofit.create(WeatherService.class);
        WeatherBean weather = service.currentWeather(city.getKey(), apiKey).execute().body().get(0);
        ParticulateMatterBean air = service.currentAirQuality(city.getKey(), apiKey).execute().body();
        return city.getKey() + " " + city.getLocalizedName() + " "
                + (city.getParentCity() == null ? null : city.getParentCity().getLocalizedName()) + " "
                + city.getAdministrativeArea().getLocalizedName() + " | " + weather.getWeatherText() + " "
                + weather.getWeatherIcon() + " " + weather.getRelativeHumidity() + " "
                + weather.getTemperature().getMetric().getValue() + " | " + air.getParticulateMatter2_5() + " "
                + air.getParticulateMatter10();
    }
}
