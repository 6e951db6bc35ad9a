package com.lge.puricaremini.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lge.puricaremini.AppRunner;
import com.lge.puricaremini.R;
import com.lge.puricaremini.stub.Purifier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 10 and 11: Home's add-device page and its menu. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final AppRunner runner = new AppRunner();

    @Before
    public void phone() {
        runner.phone();
    }

    @Test
    public void aRegisteredPurifierGetsItsPageWithItsDust() {
        Purifier purifier = Purifier.inRange("AA:BB:CC:DD:EE:11");
        Activity home = runner.registered(purifier).launch();
        assertTrue(home instanceof InfoHomeActivity);
        TextView pm25 = home.findViewById(R.id.text_pm_level2_value);
        runner.waitFor(() -> pm25 != null && "25".equals(pm25.getText().toString()));
        assertEquals(purifier.address, ((InfoHomeActivity) home).getSelectedFragment(purifier.address).getBleItem().getDeviceAddress());
    }

    @Test
    public void withoutDevicesHomeShowsTheAddPageAndTheMenu() {
        runner.app.getSharedPreferences("app_data", 0).edit().putBoolean("first_device_connect", true).commit();
        Activity home = runner.launch();
        assertTrue(home instanceof InfoHomeActivity);
        assertEquals(View.VISIBLE, home.findViewById(R.id.empty_layout).getVisibility());

        home.findViewById(R.id.iv_menu).performClick();
        View menu = home.findViewById(R.id.frame_menu).findViewById(R.id.ll_top_layout);
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.text_pollution_degre_history).getVisibility());
        home.onBackPressed();
        assertEquals(View.GONE, menu.getVisibility());

        home.findViewById(R.id.start_button).performClick();
        Activity scan = runner.settle();
        assertTrue(scan instanceof DeviceScanActivity);
        assertTrue(scan.getIntent().getBooleanExtra("main_page", false));
    }
}
