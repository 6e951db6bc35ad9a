/*
 * Exercises Home's device pager, with one page for each registered stub purifier. It also covers
 * the add-device page, shown when nothing is registered or when the add button is tapped, and the
 * side menu, opened from iv_menu and closed with back. The last test changes the registered set
 * while Home runs, through a scan result, a rename in the preferences and a delete, each followed
 * by its broadcast. It checks that the pager, the fragments and the Application's current fragment
 * follow. The @Before method calls runner.phone() before every test.
 */
package com.lge.puricaremini.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.lge.puricaremini.AppRunner;
import com.lge.puricaremini.Application.Application;
import com.lge.puricaremini.Ble.BleDeviceManager;
import com.lge.puricaremini.Ble.BleItemManager;
import com.lge.puricaremini.R;
import com.lge.puricaremini.stub.Purifier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A page per registered device, Home's add-device page and its menu. */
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
        // A PM2.5 value of 25 shows that the purifier's report has reached its page.
        runner.waitFor(() -> pm25 != null && "25".equals(pm25.getText().toString()));
        // getSelectedFragment finds the page by address, and that page's item must carry the same
        // address.
        assertEquals(purifier.address, ((InfoHomeActivity) home).getSelectedFragment(purifier.address).getBleItem().getDeviceAddress());
    }

    @Test
    public void withoutDevicesHomeShowsTheAddPageAndTheMenu() {
        // The flag is written before launch so Home reads it on start; with no purifier
        // registered, Home opens on its empty layout.
        runner.app.getSharedPreferences("app_data", 0).edit().putBoolean("first_device_connect", true).commit();
        Activity home = runner.launch();
        assertTrue(home instanceof InfoHomeActivity);
        assertEquals(View.VISIBLE, home.findViewById(R.id.empty_layout).getVisibility());

        home.findViewById(R.id.iv_menu).performClick();
        View menu = home.findViewById(R.id.frame_menu).findViewById(R.id.ll_top_layout);
        assertEquals(View.VISIBLE, menu.getVisibility());
        // With no devices, the menu hides the pollution history entry.
        assertEquals(View.GONE, home.findViewById(R.id.text_pollution_degre_history).getVisibility());
        home.onBackPressed();
        assertEquals(View.GONE, menu.getVisibility());

        home.findViewById(R.id.start_button).performClick();
        Activity scan = runner.settle();
        assertTrue(scan instanceof DeviceScanActivity);
        // The scan screen gets main_page set to true when it is opened from Home's add page.
        assertTrue(scan.getIntent().getBooleanExtra("main_page", false));
    }

    @Test
    public void twoPurifiersGetAPageEachAndTheAddButtonShowsTheAddPage() {
        Purifier first = Purifier.inRange("AA:BB:CC:DD:50:01"), second = Purifier.inRange("AA:BB:CC:DD:50:02");
        InfoHomeActivity home = (InfoHomeActivity) runner.registered(first, second).launch();
        ViewPager pager = home.findViewById(R.id.device_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        // The current fragment is read only after both links are up.
        runner.waitFor(() -> first.isConnected() && second.isConnected());
        Application application = (Application) runner.app;
        assertEquals(first.address, application.getCurrentFragment().getBleItem().getDeviceAddress());

        // settle lets the page-change handling run before the Application's current fragment is
        // read.
        pager.setCurrentItem(1);   // the user swipes to the second page
        runner.settle();
        assertEquals(second.address, application.getCurrentFragment().getBleItem().getDeviceAddress());
        // Home's current item index also picks the second device from BleItemManager, so the pager
        // index and the manager's order agree.
        assertEquals(second.address, BleItemManager.getInstance().getItem(home.getCurrentItem()).getDeviceAddress());

        home.findViewById(R.id.iv_add).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.empty_layout).getVisibility());
        home.findViewById(R.id.iv_menu).performClick();
        // The first back closes the menu and keeps the add page; the second back leaves the add
        // page for the device pages without finishing Home.
        home.onBackPressed();
        assertFalse(home.findViewById(R.id.ll_top_layout).isShown());
        assertEquals(View.VISIBLE, home.findViewById(R.id.empty_layout).getVisibility());
        home.onBackPressed();
        assertEquals(View.GONE, home.findViewById(R.id.empty_layout).getVisibility());
        assertFalse(home.isFinishing());
    }

    @Test
    public void homeReloadsWhenADeviceIsAddedRenamedOrDeleted() {
        Purifier first = Purifier.inRange("AA:BB:CC:DD:50:03");
        InfoHomeActivity home = (InfoHomeActivity) runner.registered(first).launch();
        ViewPager pager = home.findViewById(R.id.device_viewpager);
        assertEquals(1, pager.getAdapter().getCount());

        // A second purifier is registered and the running scan hears it: the service makes its item.
        Purifier second = Purifier.inRange("AA:BB:CC:DD:50:04");
        runner.registered(second);
        // Every scan callback held by the shadow scanner gets the second purifier's scan result,
        // as a running scan would.
        for (ScanCallback scan : shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks()) {
            scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, second.scanResult);
        }
        runner.waitFor(() -> pager.getAdapter().getCount() == 2);
        assertEquals(second.address, home.getSelectedFragment(second.address).getBleItem().getDeviceAddress());

        // Renamed as the rename screen does: straight into the stored list, then the broadcast.
        runner.app.getSharedPreferences("registered_device_list", 0).edit().putString("key_nick_name_0", "Bedroom").commit();
        runner.app.sendBroadcast(new Intent(BleItemManager.ACTION_NOTI_NAME_CHANGE));
        runner.settle();
        TextView name = home.getSelectedFragment(first.address).getView().findViewById(R.id.text_device_name);
        assertEquals("Bedroom", name.getText().toString());

        // The device is removed from the stored list first and the broadcast comes after; Home
        // then reloads to one page, and the current fragment becomes the second purifier's.
        BleDeviceManager.getInstance().removeRegisteredDevice(first.address);
        runner.app.sendBroadcast(new Intent(BleItemManager.ACTION_DEVICE_DELETE));
        runner.settle();
        assertEquals(1, pager.getAdapter().getCount());
        assertNull(home.getSelectedFragment(first.address));
        assertEquals(1, home.getArrayConnectedDevice().size());
        assertEquals(second.address, ((Application) runner.app).getCurrentFragment().getBleItem().getDeviceAddress());
    }
}
