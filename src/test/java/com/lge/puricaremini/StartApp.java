package com.lge.puricaremini;

import android.app.Activity;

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
        runner.phone();
        Purifier.inRange("AA:BB:CC:DD:EE:01");   // Bluetooth on, advertising, answering the app
        Activity screen = runner.launch();
        System.out.println("Screen reached: " + (screen == null ? "none (the app closed)" : screen.getClass().getSimpleName()));
    }
}
