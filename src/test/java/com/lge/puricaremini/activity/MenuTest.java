/*
 * Launches Home with one registered purifier and, for each of the six menu entries, opens the
 * menu, clicks the entry and checks which activity class opens. Every opened intent must carry
 * "main_page" true, and the trend chart must also receive the purifier's address. Each screen is
 * then finished and Home must be on top again, with ll_top_layout hidden.
 */
package com.lge.puricaremini.activity;

import android.app.Activity;
import android.content.Intent;

import com.lge.puricaremini.AppRunner;
import com.lge.puricaremini.R;
import com.lge.puricaremini.stub.Purifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** With a registered purifier, each menu entry opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * phone() is applied once here, so every test in the class uses the phone set-up.
     */
    private final AppRunner runner = new AppRunner().phone();

    @Test
    public void eachEntryOpensItsScreen() {
        Purifier purifier = Purifier.inRange("AA:BB:CC:DD:53:01");
        Activity home = runner.registered(purifier).launch();
        // Each pair is a menu view id and the activity class that entry should open.
        Object[][] entries = {{R.id.text_languages, LanguageActivity.class}, {R.id.text_setting_noti, AutoNotiSettingActivity.class},
                {R.id.text_device_control, ConnectedActivity.class}, {R.id.text_pollution_degre_history, TrendChartActivity.class},
                {R.id.text_open_source, OpenSourceLicenseActivity.class}, {R.id.text_terms, LegalPhraseActivity.class}};
        for (Object[] entry : entries) {
            home.findViewById(R.id.iv_menu).performClick();
            home.findViewById((Integer) entry[0]).performClick();
            Activity opened = runner.settle();
            assertSame(entry[1], opened.getClass());
            Intent intent = opened.getIntent();
            assertTrue(intent.getBooleanExtra("main_page", false));
            if (opened instanceof TrendChartActivity) {
                assertEquals(purifier.address, intent.getStringExtra("trend_bt_address"));
            }
            opened.finish();
            assertSame(home, runner.settle());
            // Checked after each return, so a menu left open by one entry fails before the next
            // entry is tried.
            assertEquals(false, home.findViewById(R.id.ll_top_layout).isShown());
        }
    }
}
