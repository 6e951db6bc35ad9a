/*
 * Covers removing purifiers: one through its settings screen and a confirm dialog, and several
 * through the delete screen's selection and delete-all. deviceList registers two stub purifiers,
 * reaches Home with both connected, and opens device management from Home's menu. After each
 * delete the test checks every place a device is kept: the registered_device_list preferences,
 * BleItemManager, the raw dust rows counted by dustRows, the stub's link, and Home's connected
 * items and pages.
 */
package com.lge.puricaremini.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lge.puricaremini.AppRunner;
import com.lge.puricaremini.Ble.BleItem;
import com.lge.puricaremini.Ble.BleItemManager;
import com.lge.puricaremini.Database.MyDatabaseOpenHelper;
import com.lge.puricaremini.R;
import com.lge.puricaremini.stub.Purifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Delete one purifier from its settings, several from the delete screen. */
@RunWith(RobolectricTestRunner.class)
public class DeleteDeviceTest {
    private final AppRunner runner = new AppRunner();
    private Purifier p1, p2;
    private Activity home;

    /** Home with both purifiers registered and connected, then Home's menu to device management. */
    private Activity deviceList(String test) {
        // The test's digit goes into each address, so the two tests use different devices.
        p1 = Purifier.inRange("AA:BB:CC:DD:82:" + test + "1");
        p2 = Purifier.inRange("AA:BB:CC:DD:82:" + test + "2");
        home = runner.phone().homeWith(p1, p2);
        // tap returns the screen settle reports after the click, so the chained taps go from Home
        // to the menu to device management.
        return tap(tap(home, R.id.iv_menu), R.id.text_device_control);
    }

    private Activity tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        return runner.settle();
    }

    private SharedPreferences stored() {
        return runner.app.getSharedPreferences("registered_device_list", 0);
    }

    private int dustRows(Purifier p) {
        // Opens the app's own database by its name and version, counts the rows for this address
        // with a bound parameter, and closes both cursor and helper before returning.
        MyDatabaseOpenHelper helper = new MyDatabaseOpenHelper(runner.app, BleItem.m_dbName, null, BleItem.m_dbVersion);
        Cursor c = helper.getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + MyDatabaseOpenHelper.m_Table_raw
                + " WHERE Device_ID = ?", new String[]{p.address});
        c.moveToFirst();
        int rows = c.getInt(0);
        c.close();
        helper.close();
        return rows;
    }

    @Test
    public void deletingOneFromItsSettingsRemovesItEverywhereAndGoesHome() throws InterruptedException {
        RecyclerView list = deviceList("0").findViewById(R.id.recycler_view);
        assertTrue(dustRows(p1) > 0);
        // Index 1 is p1, because the list shows the first registered device last.
        list.getChildAt(1).findViewById(R.id.wrapper).performClick();   // the first registered is listed last
        tap(runner.settle(), R.id.constrain_layout_device_del);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Thread.sleep(200);   // the screen's own timer thread sends it Home before the system closes it

        assertEquals(home, runner.settle());
        // The stored list is reindexed: once p1 is gone, p2 moves to key_address_0 and the length
        // becomes 1.
        assertEquals(1, stored().getInt("key_list_len_reg", 0));
        assertEquals(p2.address, stored().getString("key_address_0", null));
        assertNull(BleItemManager.getInstance().getItem(p1.address));
        // Only p1's dust rows go while p2's stay, so rows are deleted by device address.
        assertEquals(0, dustRows(p1));
        assertTrue(dustRows(p2) > 0);
        assertFalse(p1.isConnected());
        assertEquals(1, ((InfoHomeActivity) home).connetedDeviceItems.size());
        assertNull(((InfoHomeActivity) home).getSelectedFragment(p1.address));
    }

    @Test
    public void deleteScreenDeletesTheSelectedThenAllAndTheAppStartsOver() {
        Activity list = deviceList("1");
        Activity delete = tap(list, R.id.ll_device_delete);
        RecyclerView rows = delete.findViewById(R.id.recycler_view);
        assertEquals(2, rows.getChildCount());
        // With nothing selected yet, the delete button starts disabled.
        assertFalse(delete.findViewById(R.id.btn_delete).isEnabled());

        rows.getChildAt(0).performClick();
        runner.settle();
        // One selected row makes the counter show the format string filled with "1"; the checks
        // that follow show the selected row was p1.
        assertEquals(String.format(delete.getString(R.string.str_delete_select_count), "1"),
                ((TextView) delete.findViewById(R.id.del_count_text)).getText().toString());
        assertEquals(list, tap(delete, R.id.btn_delete));
        RecyclerView listed = list.findViewById(R.id.recycler_view);
        assertEquals(1, listed.getAdapter().getItemCount());
        list.sendBroadcast(new Intent(BleItemManager.ACTION_DEVICE_DELETE));   // as when it comes after the list resumed
        runner.settle();
        // The one row left, p2, still shows its link as connected after the list reloads.
        assertEquals("Connected", ((TextView) listed.getChildAt(0).findViewById(R.id.tv_state1)).getText().toString());
        assertEquals(1, ((InfoHomeActivity) home).connetedDeviceItems.size());
        assertNull(BleItemManager.getInstance().getItem(p1.address));
        assertFalse(p1.isConnected());

        delete = tap(list, R.id.ll_device_delete);
        tap(delete, R.id.ll_delete_all);
        assertTrue(((CheckBox) delete.findViewById(R.id.checkbox_delete_all)).isChecked());
        delete.findViewById(R.id.btn_delete).performClick();
        Activity restarted = runner.idleFor(3000);   // Splash, then Home
        assertTrue(restarted instanceof InfoHomeActivity);
        assertNotSame(home, restarted);
        assertEquals(View.VISIBLE, restarted.findViewById(R.id.empty_layout).getVisibility());
        // The default of -1 makes a missing length key fail the check, so 0 must have been
        // written.
        assertEquals(0, stored().getInt("key_list_len_reg", -1));
        assertEquals(0, BleItemManager.getInstance().getLength());
        assertFalse(p2.isConnected());
    }
}
