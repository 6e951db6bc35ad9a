/*
 * Checks the outdoor weather block on the device page, served by a local WeatherServer. Before
 * each test its URL is written into "app_data" under "weather_base_url", and the server is stopped
 * after. Positions are fed through Robolectric's LocationManager shadow. With the location
 * agreement set, the page must show the place, weather, temperature, humidity, icon and coloured
 * PM line, and a later start elsewhere must show that place. Without the agreement, the server
 * must get no request at all.
 */
package com.lge.puricaremini.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lge.puricaremini.AppRunner;
import com.lge.puricaremini.R;
import com.lge.puricaremini.stub.Purifier;
import com.lge.puricaremini.stub.WeatherServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The device page shows the outdoor weather and air quality where the phone is. */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
    private final AppRunner runner = new AppRunner();
    private WeatherServer server;

    @Before
    public void phonePointedAtTheWeatherStandIn() throws IOException {
        runner.phone();
        server = new WeatherServer();
        // commit writes synchronously, so the URL is in place before any launch reads it.
        runner.app.getSharedPreferences("app_data", 0).edit().putString("weather_base_url", server.url()).commit();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The phone's last known position. */
    private void at(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        // Set before launch in both tests, so the app finds a position as soon as it asks.
        shadowOf((LocationManager) runner.app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void withTheLocationAgreedThePageShowsTheWeatherWhereThePhoneIs() {
        runner.app.getSharedPreferences("app_data", 0).edit().putBoolean("agreement_location", true).commit();
        at(37.52, 126.90);
        Activity home = runner.registered(Purifier.inRange("AA:BB:CC:DD:71:01")).launch();
        runner.waitFor(() -> !text(home, R.id.text_weather_text).isEmpty() && !text(home, R.id.text_particulatematter).isEmpty());
        assertEquals("Seoul Yeongdeungpo-gu", text(home, R.id.text_localizedname));
        assertEquals("Partly sunny", text(home, R.id.text_weather_text));
        assertEquals("21°C", text(home, R.id.text_metric_value));
        assertEquals("48%", text(home, R.id.text_relative_humidity));
        ImageView icon = home.findViewById(R.id.img_weather_icon);
        assertEquals(R.drawable.img_weather_3, shadowOf(icon.getDrawable()).getCreatedFromResId());
        TextView pm = home.findViewById(R.id.text_particulatematter);
        // The PM line combines the step-6 label with the value 18, and is coloured
        // color_step6_moderate.
        assertEquals(home.getString(R.string.str_weather_pm, home.getString(R.string.str_normal_step06), "18"), pm.getText().toString());
        assertEquals(home.getResources().getColor(R.color.color_step6_moderate), pm.getCurrentTextColor());

        home.findViewById(R.id.img_accuweather_icon).performClick();
        runner.settle();
        // The icon opens the weather site outside the app, seen as the last entry in otherApps.
        Intent site = runner.otherApps.get(runner.otherApps.size() - 1);
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://www.accuweather.com/", site.getDataString());

        // Elsewhere, the next start shows that place: no parent city, so the province's name.
        at(37.45, 126.70);
        // A second runner launches the app again, now at the new position, to show that a later
        // start picks up the changed place.
        AppRunner restarted = new AppRunner();
        Activity again = restarted.launch();
        restarted.waitFor(() -> text(again, R.id.text_localizedname).equals("Incheon")
                && text(again, R.id.text_weather_text).equals("Rain"));
        assertEquals(R.drawable.img_weather_rain,
                shadowOf(((ImageView) again.findViewById(R.id.img_weather_icon)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void withoutTheLocationAgreementNoWeatherIsAsked() throws InterruptedException {
        at(37.52, 126.90);
        Activity home = runner.registered(Purifier.inRange("AA:BB:CC:DD:71:02")).launch();
        assertTrue(home instanceof InfoHomeActivity);
        Thread.sleep(500);   // a request would be under way by now
        runner.idleFor(500);
        // No request at all reached the server, and the place name stays empty.
        assertEquals(0, server.requests());
        assertEquals("", text(home, R.id.text_localizedname));
    }
}
