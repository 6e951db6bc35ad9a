package com.lge.puricaremini;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.lge.puricaremini.stub.Purifier;
import com.lge.puricaremini.stub.WeatherServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a user's tap on its icon does, on a phone with Bluetooth on whose user grants
 * the permissions the app asks for, with one stand-in purifier in range, and prints the screen it
 * reaches. The weather stand-in runs and the app's weather setting points at it; the phone knows
 * its last position, so the device page shows the weather there once the location agreement is
 * given.
 * Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws IOException {
        AppRunner runner = new AppRunner();
        runner.phone();
        Purifier.inRange("AA:BB:CC:DD:EE:01");   // Bluetooth on, advertising, answering the app
        WeatherServer weather = new WeatherServer();
        runner.app.getSharedPreferences("app_data", 0).edit().putString("weather_base_url", weather.url()).commit();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(37.5194434);
        location.setLongitude(126.8984023);
        shadowOf((LocationManager) runner.app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        Activity screen = runner.launch();
        System.out.println("Screen reached: " + (screen == null ? "none (the app closed)" : screen.getClass().getSimpleName()));
        weather.stop();
    }
}
