/*
 * Builds the licence activity directly from an intent shaped like the menu's, reads the URL its
 * WebView last loaded, and checks it is a bundled asset. It then opens that asset and checks the
 * page mentions ButterKnife, and that back finishes the screen.
 */
package com.lge.puricaremini.activity;

import android.content.Intent;
import android.webkit.WebView;

import com.lge.puricaremini.AppRunner;
import com.lge.puricaremini.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The open-source licence page. */
@RunWith(RobolectricTestRunner.class)
public class OpenSourceLicenseTest {
    private final AppRunner runner = new AppRunner();

    @Test
    public void showsTheLicencePageAndBackCloses() throws Exception {
        Intent intent = new Intent(runner.app, OpenSourceLicenseActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("main_page", true);   // as MenuFragment
        OpenSourceLicenseActivity screen = Robolectric.buildActivity(OpenSourceLicenseActivity.class, intent).setup().get();

        String url = shadowOf((WebView) screen.findViewById(R.id.wb_oss)).getLastLoadedUrl();
        // The page must come from the app's assets, not from the network.
        assertTrue(url.startsWith("file:///android_asset/"));
        String page = new java.util.Scanner(screen.getAssets().open(url.substring(22)), "UTF-8").useDelimiter("\\A").next();
        assertTrue(page.contains("ButterKnife"));
        screen.findViewById(R.id.iv_back).performClick();
        assertTrue(screen.isFinishing());
    }
}
