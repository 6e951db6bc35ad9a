/*
 * Drives device registration end to end on a Robolectric phone, with the Purifier stub deciding
 * what is in range and how it answers. Each test opens the scan screen through the guide and then
 * taps the first device found, or waits for the scan to fail. The success path checks what lands
 * in the "registered_device_list" and "app_data" preference files. It then starts a second
 * AppRunner and checks that Home reconnects and reads the stub's dust values. The two failure
 * paths are told apart by which views inside the shared ll_scan_fail layout are visible after a
 * fixed idle time.
 */
package com.lge.puricaremini;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lge.puricaremini.Ble.BleItem;
import com.lge.puricaremini.Ble.BleItemManager;
import com.lge.puricaremini.Utils.AES256Chiper;
import com.lge.puricaremini.activity.GuideActivity;
import com.lge.puricaremini.activity.InfoHomeActivity;
import com.lge.puricaremini.activity.UserGuideActivity;
import com.lge.puricaremini.stub.Purifier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Find the purifier in range and register it; after a restart the app reconnects it. */
@RunWith(RobolectricTestRunner.class)
public class DeviceScanTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own runner.
     */
    private final AppRunner runner = new AppRunner();

    /**
     * Runs before each test, so every openScan below starts from the phone state that
     * runner.phone() sets up.
     */
    @Before
    public void phoneWithBluetoothOnAndPermissionsGranted() {
        runner.phone();
    }

    /** Start as a new user (Splash starts the service), then the guide's start button. */
    private Activity openScan() {
        runner.launch();
        // The guide is started from the Application context, and Android needs
        // FLAG_ACTIVITY_NEW_TASK for a start from a non-Activity context.
        runner.app.startActivity(new Intent(runner.app, GuideActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // settle() returns the screen on top once pending work has run: here the guide, whose
        // start button leads to the scan screen that the next settle() returns.
        runner.settle().findViewById(R.id.start_button).performClick();
        return runner.settle();
    }

    /**
     * Returns the same scan activity it was given, so callers can keep checking its views after
     * the tap.
     */
    private Activity pickFirstFound(Activity scan) {
        RecyclerView list = scan.findViewById(R.id.recycler_view);
        // Each test puts at most one purifier in range, so a count of exactly 1 means the stub has
        // been found and bound as a row.
        runner.waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        return scan;
    }

    /**
     * True only for VISIBLE, so a view that is INVISIBLE or GONE counts as not shown.
     */
    private static boolean shows(Activity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void newUserRegistersThePurifierAndAfterARestartHomeReconnectsIt() {
        Purifier purifier = Purifier.inRange("AA:BB:CC:DD:EE:01");
        // Read back below as PM2.5 9 and PM10 14: setDust(5, 9, 14) gives getIduPm2Sensor() == 9
        // and getIduPm10Sensor() == 14.
        purifier.setDust(5, 9, 14);
        Activity scan = pickFirstFound(openScan());
        runner.waitFor(() -> shows(scan, R.id.ll_connecting_success));
        // A second of idle lets the success view hand over to Home, which idleFor returns.
        Activity home = runner.idleFor(1000);

        assertTrue(home instanceof InfoHomeActivity);
        assertTrue(home.getIntent().getBooleanExtra("main_page", false));
        SharedPreferences registered = runner.app.getSharedPreferences("registered_device_list", 0);
        assertEquals(purifier.address, registered.getString("key_address_0", null));
        // The stored item must hold the address only in encrypted form: the raw string does not
        // contain it, and the decoded one does.
        String stored = registered.getString("key_ble_item_0", "");
        assertFalse(stored.contains(purifier.address));
        assertTrue(AES256Chiper.getAesMsg(stored).contains(purifier.address));
        assertTrue(runner.app.getSharedPreferences("app_data", 0).getBoolean("first_device_connect", false));

        AppRunner restarted = new AppRunner();   // the app's process ends: its link drops
        // A fresh runner reads the same preference files, so the registered device makes launch go
        // straight to Home.
        assertTrue(restarted.launch() instanceof InfoHomeActivity);
        BleItem item = BleItemManager.getInstance().getItem(purifier.address);
        // Waiting for the PM10 value 14 shows that the link came back and data was read, not just
        // that Home opened.
        restarted.waitFor(() -> item.bleRxItem.getIduPm10Sensor() == 14);
        assertTrue(purifier.isConnected());
        assertEquals(9, item.bleRxItem.getIduPm2Sensor());
    }

    @Test
    public void noPurifierInRangeEndsInScanFailThenRescanFindsOne() {
        Activity scan = openScan();
        // Ten seconds with nothing in range is enough for the scan to give up.
        runner.idleFor(10000);
        assertTrue(shows(scan, R.id.ll_scan_fail) && shows(scan, R.id.search_fail_text_layout));
        // A failed search shows the search-fail text but not the connect-fail view; the third test
        // expects the reverse.
        assertFalse(shows(scan, R.id.ll_connecting_fail));

        // The purifier appears only after the failure, so only the rescan can find it.
        Purifier.inRange("AA:BB:CC:DD:EE:02");
        scan.findViewById(R.id.scan_fail_rescan).performClick();
        RecyclerView list = scan.findViewById(R.id.recycler_view);
        runner.waitFor(() -> list.getChildCount() == 1);
        assertTrue(shows(scan, R.id.fl_device_list));

        scan.findViewById(R.id.btn_user_guide).performClick();
        Activity guide = runner.settle();
        // A user guide opened from the scan screen carries main_page true.
        assertTrue(guide instanceof UserGuideActivity && guide.getIntent().getBooleanExtra("main_page", false));
    }

    @Test
    public void purifierThatDoesNotAnswerTheRegistrationEndsInConnectFail() {
        Purifier purifier = Purifier.inRange("AA:BB:CC:DD:EE:03");
        // A silent stub receives commands but does not answer them.
        purifier.setSilent(true);
        Activity scan = pickFirstFound(openScan());
        // The 15 s idle is counted from the moment the stub has received command 683, not from the
        // tap.
        runner.waitFor(() -> purifier.lastCommand() == 683);
        runner.idleFor(15000);

        assertTrue(shows(scan, R.id.ll_scan_fail) && shows(scan, R.id.ll_connecting_fail));
        assertFalse(shows(scan, R.id.search_fail_text_layout));
        // A registration that gets no answer leaves the stored list length at 0.
        assertEquals(0, runner.app.getSharedPreferences("registered_device_list", 0).getInt("key_list_len_reg", 0));
        assertFalse(purifier.isConnected());

        scan.findViewById(R.id.scan_fail_cancle_btn).performClick();
        // Cancel on the failure screen goes back to the guide.
        assertTrue(runner.settle() instanceof GuideActivity);
    }
}
