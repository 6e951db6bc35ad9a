package com.lge.puricaremini;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.lge.puricaremini.stub.Purifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a user's tap on its icon does, on a phone with Bluetooth on whose user grants
 * the permissions the app asks for, with one stand-in purifier in range, and prints the screen it
 * reaches.
 * Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        AppRunner runner = new AppRunner();
        shadowOf(runner.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(runner.app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        Purifier.inRange("AA:BB:CC:DD:EE:01");   // Bluetooth on, advertising, answering the app
        Activity screen = runner.launch();
        System.out.println("Screen reached: " + (screen == null ? "none (the app closed)" : screen.getClass().getSimpleName()));
    }
}
