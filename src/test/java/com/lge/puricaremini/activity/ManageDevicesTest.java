/*
 * Robolectric tests that walk from Home's menu into device management with two purifiers and check
 * the list, the per-device settings screen, and where each change lands. A change can reach the
 * purifier stub, the "registered_device_list" preferences, the BleItemManager items,
 * BleDeviceManager and the posted notifications. Each test passes its own digit to start so its
 * addresses differ from every other test's. The helpers tap a view and return whatever activity
 * runner.settle reports on top. Stored keys end in the device's registration index: _0 is p1, and
 * _2 is the third device registered in the last test.
 */
package com.lge.puricaremini.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lge.puricaremini.AppRunner;
import com.lge.puricaremini.Ble.BleDeviceManager;
import com.lge.puricaremini.Ble.BleItem;
import com.lge.puricaremini.Ble.BleItemManager;
import com.lge.puricaremini.R;
import com.lge.puricaremini.stub.Purifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Device management from Home's menu, with two purifiers. */
@RunWith(RobolectricTestRunner.class)
public class ManageDevicesTest {
    /**
     * Set by start, which every test calls first; the helpers below read p1, p2 and home without
     * checking them.
     */
    private final AppRunner runner = new AppRunner();
    private Purifier p1, p2;
    private Activity home;

    /** Home with both purifiers registered, connected and through their pages' start-up commands. */
    private void start(String test) {
        // For example start("3") gives "AA:BB:CC:DD:81:31" here and "AA:BB:CC:DD:81:32" for p2.
        p1 = Purifier.inRange("AA:BB:CC:DD:81:" + test + "1");
        p2 = Purifier.inRange("AA:BB:CC:DD:81:" + test + "2");
        home = runner.phone().homeWith(p1, p2);
        // Idling for 1000 ms lets both links come up and the start-up commands finish before a
        // test reads items or screens.
        runner.idleFor(1000);
    }

    /**
     * Returns the activity on top after settling, so callers can assert whether a click moved to a
     * new screen or stayed on the same one.
     */
    private Activity tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        return runner.settle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private SharedPreferences stored() {
        // Mode 0 is MODE_PRIVATE; this is the file the app keeps its registered devices in, with
        // keys indexed by registration order.
        return runner.app.getSharedPreferences("registered_device_list", 0);
    }

    private BleItem item(Purifier p) {
        // Looked up by address in the shared singleton; the last test's unheard device is never
        // read through this, since it has no item.
        return BleItemManager.getInstance().getItem(p.address);
    }

    /** Home's menu, then device management. */
    private Activity deviceList() {
        // Both taps go to Home, because the menu and its device-control entry are found in Home's
        // own view tree.
        tap(home, R.id.iv_menu);
        return tap(home, R.id.text_device_control);
    }

    /** The settings of the first registered purifier: the list shows the last registered first. */
    private Activity settingsOfP1() {
        RecyclerView list = deviceList().findViewById(R.id.recycler_view);
        // Row 0 is p2, so p1 sits at index 1; if the list order changes, this opens the wrong
        // device.
        list.getChildAt(1).findViewById(R.id.wrapper).performClick();
        return runner.settle();
    }

    @Test
    public void listShowsBothPurifiersConnectedAndARowOpensItsSettings() {
        start("0");
        Activity list = deviceList();
        assertTrue(list instanceof ConnectedActivity);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Exactly two rows: one per registered purifier and nothing extra.
        assertEquals(2, rows.getChildCount());
        for (int i = 0; i < 2; i++) {
            assertEquals("Connected", ((TextView) rows.getChildAt(i).findViewById(R.id.tv_state1)).getText().toString());
        }
        // Checking that row 0 is p2 pins down the newest-first order that settingsOfP1 relies on.
        assertEquals(item(p2).getDeviceNickName(), ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        rows.getChildAt(1).findViewById(R.id.wrapper).performClick();
        Activity info = runner.settle();
        assertTrue(info instanceof DeviceInfoActivity);
        // The settings screen takes its device from the "device_address" extra; the last test
        // starts it directly with that same extra.
        assertEquals(p1.address, info.getIntent().getStringExtra("device_address"));
        assertEquals(item(p1).getDeviceNickName(), text(info, R.id.text_name));
        assertEquals("1.0", text(info, R.id.text_sw_ver));
    }

    @Test
    public void autoOnOffGoesToThePurifierAndIsStoredAndUpToDateFirmwareHasNoBadge() {
        start("1");
        Activity info = settingsOfP1();
        // An up-to-date purifier shows the "none" firmware text and no new-firmware badge.
        assertEquals(info.getString(R.string.str_device_firmware_none), text(info, R.id.text_firmware_ver));
        assertEquals(View.GONE, info.findViewById(R.id.img_device_firmware_new).getVisibility());

        // The row toggles the checkbox at once, but the command reaches the purifier
        // asynchronously, so the check waits on the stub.
        tap(info, R.id.ll_auto_on_off);
        assertTrue(((CheckBox) info.findViewById(R.id.ck_auto_on_off)).isChecked());
        runner.waitFor(() -> p1.isAuto());
        assertTrue(stored().getBoolean("key_auto_on_off_0", false));
        // The setting is recorded in three places: the purifier, the preferences under index 0,
        // and BleDeviceManager's device info.
        assertTrue(BleDeviceManager.getInstance(runner.app).getDeviceInfoData(p1.address).getAutoOnOff());
        // Only the chosen purifier changes.
        assertFalse(p2.isAuto());
    }

    @Test
    public void renamedPurifierShowsItsNameOnHomeInTheListAndInItsNotification() {
        start("2");
        Activity info = settingsOfP1();
        Activity rename = tap(info, R.id.constrain_layout_device_nm);
        ((EditText) rename.findViewById(R.id.edit_device_name)).setText("Bedroom");
        // The counter shows the name's length against a limit of 24: "Bedroom" has 7 characters.
        assertEquals("7/24", text(rename, R.id.text_devicenm_length));
        // Clicked without settling, so the notifications can be read before the rest of the queued
        // work runs.
        rename.findViewById(R.id.btn_save).performClick();
        // Reposted at once; Home's page rebuild for the new name then clears all notifications.
        assertTrue(notificationTitles().contains("Bedroom"));
        // Saving closes the rename screen and returns to the settings screen it came from.
        assertEquals(info, runner.settle());

        assertEquals("Bedroom", stored().getString("key_nick_name_0", null));
        assertEquals("Bedroom", text(info, R.id.text_name));
        info.onBackPressed();
        RecyclerView rows = runner.settle().findViewById(R.id.recycler_view);
        // p1 is still row 1 after the rename, so the name change does not reorder the list.
        assertEquals("Bedroom", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        runner.top().onBackPressed();
        assertEquals(home, runner.settle());
        // Home's page for p1 is looked up by address, and its name view must show the new name
        // too.
        View page = ((InfoHomeActivity) home).getSelectedFragment(p1.address).getView();
        assertEquals("Bedroom", ((TextView) page.findViewById(R.id.text_device_name)).getText().toString());
    }

    /** The title of each per-device notification, as its custom view shows it. */
    private List<String> notificationTitles() {
        // Inflates each notification's RemoteViews into a throwaway FrameLayout and reads
        // noti_tv_title1. Notifications without a content view, or without that view, are skipped.
        List<String> titles = new ArrayList<>();
        NotificationManager manager = (NotificationManager) runner.app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            TextView title = n.contentView == null ? null
                    : n.contentView.apply(runner.app, new FrameLayout(runner.app)).findViewById(R.id.noti_tv_title1);
            if (title != null) titles.add(title.getText().toString());
        }
        return titles;
    }

    @Test
    public void renameRefusesABlankOrTakenNameAndTrimsTheRest() {
        start("3");
        Activity rename = tap(settingsOfP1(), R.id.constrain_layout_device_nm);
        EditText field = rename.findViewById(R.id.edit_device_name);
        field.setText("   ");
        // A whitespace-only name counts as 0 characters, and save is disabled.
        assertFalse(rename.findViewById(R.id.btn_save).isEnabled());
        assertEquals("0/24", text(rename, R.id.text_devicenm_length));

        // p2's name is already taken: save stays on the rename screen, shows the duplicate toast,
        // and p1 keeps its default name resource.
        field.setText(item(p2).getDeviceNickName());
        assertEquals(rename, tap(rename, R.id.btn_save));
        assertEquals(rename.getString(R.string.str_device_name_duplicate), ShadowToast.getTextOfLatestToast());
        assertEquals(runner.app.getString(R.string.srt_name_pre_2), stored().getString("key_nick_name_0", null));

        // Surrounding spaces are trimmed before saving, and the valid save returns to the settings
        // screen.
        field.setText("  Den ");
        assertTrue(tap(rename, R.id.btn_save) instanceof DeviceInfoActivity);
        assertEquals("Den", stored().getString("key_nick_name_0", null));
    }

    @Test
    public void sensorChoiceReachesThePurifierIsStoredAndSurvivesTheNextGetAll() {
        start("4");
        Activity info = settingsOfP1();
        // Before any choice, the screen shows the default "on only while operating" sensor mode.
        assertEquals(info.getString(R.string.srt_sensor_on_only_operate), text(info, R.id.text_sensor_sel));
        Activity sensor = tap(info, R.id.constrain_layout_sensor_sel);
        sensor.findViewById(R.id.rg_btn2).performClick();
        // Waits until the stub has recorded command 823 as its latest and reports monitoring on;
        // the preference under index 0 is written too.
        runner.waitFor(() -> p1.lastCommand() == 823 && p1.isMonitoring());
        assertTrue(stored().getBoolean("key_sensor_monitoring_0", false));
        // Within 600 ms the sensor screen has closed by itself, leaving the settings screen on top
        // and showing the new choice.
        assertEquals(info, runner.idleFor(600));
        assertEquals(info.getString(R.string.srt_sensor_on_always), text(info, R.id.text_sensor_sel));

        p1.goAway();   // the link drops and comes back: the app asks for everything again
        p1.comeBack();
        // Command 531 marks the full re-query after the reconnect; monitoring is still on both in
        // the purifier and in the item, so the refresh did not undo the choice.
        runner.waitFor(() -> p1.lastCommand() == 531);
        assertTrue(p1.isMonitoring());
        assertTrue(item(p1).getSensorMonitoring());
    }

    @Test
    public void filterShowsRemainingLifeOpensItsInfoAndBuySiteAndResets() {
        start("5");
        Activity filter = tap(settingsOfP1(), R.id.constrain_layout_filter);
        // 75 percent with 1500 hours left matches the 2000 hours the reset restores below, since
        // 1500 / 2000 = 0.75.
        assertEquals("75", text(filter, R.id.text_percent));
        assertEquals(String.format(filter.getString(R.string.str_user_residual_time), "1500"), text(filter, R.id.text_filter_time));

        tap(filter, R.id.text_filter_site);
        Intent site = runner.otherApps.get(runner.otherApps.size() - 1);
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://" + text(filter, R.id.text_filter_site), site.getDataString());

        Activity info = tap(filter, R.id.btn_filter_info);
        assertTrue(info instanceof DeviceFilterInfo);
        // Back on the filter info screen returns to the filter screen.
        assertEquals(filter, tap(info, R.id.iv_back));

        tap(filter, R.id.btn_filter_alternate);
        // Confirming the reset dialog returns to the settings screen; the purifier then gets
        // command 701 and the item's remaining time goes back to 2000.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertTrue(runner.settle() instanceof DeviceInfoActivity);
        runner.waitFor(() -> item(p1).bleRxItem.getFilterRemainTime() == 2000);
        assertEquals(701, p1.lastCommand());
    }

    @Test
    public void filterWithUnder20HoursLeftShowsOnePercent() {
        start("6");
        // Waits for the item to see the new value before the screen is opened, so the screen reads
        // 10 hours.
        p1.setFilter(10);
        runner.waitFor(() -> item(p1).bleRxItem.getFilterRemainTime() == 10);
        // 10 of 2000 hours is 0.5 percent, yet 1 is shown, so life left under 1 percent still
        // shows as 1.
        assertEquals("1", text(tap(settingsOfP1(), R.id.constrain_layout_filter), R.id.text_percent));
    }

    @Test
    public void notificationChoicesAreSavedAndAirQualityOffRaisesNoAlert() {
        start("7");
        tap(home, R.id.iv_menu);
        Activity settings = tap(home, R.id.text_setting_noti);
        // Notification choices live in their own "noti_data" preferences, not in the device list.
        SharedPreferences noti = runner.app.getSharedPreferences("noti_data", 0);
        CheckBox air = settings.findViewById(R.id.ck_noti_1), filter = settings.findViewById(R.id.ck_noti_3);
        assertTrue(settings.findViewById(R.id.ll_noti_1).getContentDescription().toString().endsWith("꺼짐"));   // unchecked, said so

        // ll_noti_3 toggles the filter choice and ll_noti_1 the air-quality choice; each tap is
        // written at once.
        tap(settings, R.id.ll_noti_3);
        tap(settings, R.id.ll_noti_1);
        assertTrue(air.isChecked() && filter.isChecked());
        assertTrue(noti.getBoolean("noti_airqaulity", false) && noti.getBoolean("noti_filter", false));

        tap(settings, R.id.img_swich_auto_noti);   // master off: the choices stay stored, greyed out
        // The stored default is true, so false here proves the master switch was written as off.
        assertFalse(noti.getBoolean("noti_alarm", true));
        assertFalse(air.isChecked() || air.isEnabled());
        // While the master switch is off, tapping a row leaves its stored choice unchanged.
        tap(settings, R.id.ll_noti_1);
        assertTrue(noti.getBoolean("noti_airqaulity", false));
        tap(settings, R.id.img_swich_auto_noti);
        // Turning the master switch back on restores the rows from storage.
        assertTrue(noti.getBoolean("noti_alarm", false) && air.isChecked());

        tap(settings, R.id.ll_noti_1);
        assertFalse(noti.getBoolean("noti_airqaulity", true));
        // With air-quality alerts off, the test raises the dust levels and waits until the item
        // sees PM10 500; no notification with id 333 may exist.
        p1.setDust(300, 400, 500);
        runner.waitFor(() -> item(p1).bleRxItem.getIduPm10Sensor() == 500);
        NotificationManager manager = (NotificationManager) runner.app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNull(shadowOf(manager).getNotification(333));
    }

    @Test
    public void aRegisteredPurifierWithoutItsItemOpensItsScreensAndIsDeleted() throws InterruptedException {
        start("8");
        // The address matches no start prefix, so it cannot collide with p1 or p2.
        String far = "AA:BB:CC:DD:81:89";   // registered after the app made its items, never heard: it has none
        // Registered third, so its stored keys use index 2.
        BleDeviceManager.getInstance(runner.app).addRegisteredDevice("MINI", far, 0, null, null, "{}");
        home.startActivity(new Intent(home, DeviceInfoActivity.class).putExtra("device_address", far));
        Activity info = runner.settle();
        assertTrue(info instanceof DeviceInfoActivity);
        Activity sensor = tap(info, R.id.constrain_layout_sensor_sel);
        sensor.findViewById(R.id.rg_btn2).performClick();
        // The sensor choice is stored under index 2 even though the device has no item.
        assertTrue(stored().getBoolean("key_sensor_monitoring_2", false));
        assertEquals(info, runner.idleFor(600));

        Activity rename = tap(info, R.id.constrain_layout_device_nm);
        ((EditText) rename.findViewById(R.id.edit_device_name)).setText("Attic");
        assertEquals(info, tap(rename, R.id.btn_save));
        assertEquals("Attic", stored().getString("key_nick_name_2", null));

        tap(info, R.id.constrain_layout_device_del);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Sleeps 200 ms of wall time before settling, since settling runs only queued looper work.
        Thread.sleep(200);
        assertEquals(home, runner.settle());
        // After the delete the list length is back to 2, and p1 still holds slot 0.
        assertEquals(2, stored().getInt("key_list_len_reg", 0));
        assertEquals(p1.address, stored().getString("key_address_0", null));
    }
}
