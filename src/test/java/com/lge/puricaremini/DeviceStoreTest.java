/*
 * Tests BleDeviceManager's registered-device store against the "registered_device_list" preference
 * file that backs it. Entries are added with addRegisteredDevice and then read back through
 * indexed keys such as key_address_N, key_nick_name_N and key_list_len_reg. The tests check how
 * nicknames are numbered and how a removal rewrites the file in list order. They also check that a
 * setting written only to the file is lost in that rewrite while one also held in the device info
 * survives, and how a reload after dispose() treats an entry with a missing key.
 */
package com.lge.puricaremini;

import android.content.SharedPreferences;

import com.lge.puricaremini.Ble.BleDeviceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The registered-device store that the management screens change. */
@RunWith(RobolectricTestRunner.class)
public class DeviceStoreTest {
    private final AppRunner runner = new AppRunner();   // a new process: no store loaded yet
    /**
     * Declared after runner because its initialiser reads runner.app, and Java runs field
     * initialisers in the order they are written.
     */
    private final SharedPreferences file = runner.app.getSharedPreferences("registered_device_list", 0);
    /**
     * The reload test calls dispose() on this instance before asking getInstance for another one.
     */
    private final BleDeviceManager store = BleDeviceManager.getInstance(runner.app);

    private void register(String... addresses) {
        for (String address : addresses) {
            // The fifth argument is the place: the third test passes "Office" there and reads it
            // back as key_place_0.
            store.addRegisteredDevice("MINI", address, 0, null, null, "{\"address\":\"" + address + "\"}");
        }
    }

    @Test
    public void devicesGetNumberedNamesAndARemovalRewritesTheRestInOrder() {
        // With three devices the nicknames come out as name, name-1 and name-2, so index 2 holds
        // name + "-2".
        String name = runner.app.getString(R.string.srt_name_pre_2);
        register("AA:01", "AA:02", "AA:03");
        assertEquals(name, file.getString("key_nick_name_0", null));
        assertEquals(name + "-2", file.getString("key_nick_name_2", null));

        assertTrue(store.removeRegisteredDevice("AA:02"));
        // A second removal of the same address finds nothing and returns false.
        assertFalse(store.removeRegisteredDevice("AA:02"));
        assertEquals(2, file.getInt("key_list_len_reg", 0));
        // Removing index 1 moves AA:03 down to index 1, and it keeps its "-2" name.
        assertEquals("AA:03", file.getString("key_address_1", null));
        assertEquals(name + "-2", file.getString("key_nick_name_1", null));
        register("AA:04");
        // The new device gets "-3" rather than the freed "-1": the names held are name and name-2,
        // and numbering goes past the highest.
        assertEquals(name + "-3", file.getString("key_nick_name_2", null));
    }

    @Test
    public void aSettingStoredOnlyInTheFileIsLostWhenAnotherDeviceIsRemoved() {
        register("AA:01", "AA:02", "AA:03");
        // The update writes the file, but the in-memory info for AA:03 stays false, as the check
        // below shows.
        assertTrue(store.updateRegisteredDevice("AA:03", BleDeviceManager.KEY_SENSOR_MONITORING, true));
        assertTrue(store.updateRegisteredDevice("AA:02", BleDeviceManager.KEY_AUTO_ON_OFF, true));
        store.getDeviceInfoData("AA:02").setAutoOnOff(true);   // as the settings screens do
        // The test expects a boolean value for KEY_PLACE to be refused with false.
        assertFalse(store.updateRegisteredDevice("AA:02", BleDeviceManager.KEY_PLACE, true));
        assertTrue(file.getBoolean("key_sensor_monitoring_2", false));
        assertFalse(store.getDeviceInfoData("AA:03").getSensorMonitoring());

        store.removeRegisteredDevice("AA:01");   // the file is rewritten from the list
        // After the rewrite AA:02 sits at index 0 and keeps auto on/off, because that value was
        // also set on its device info.
        assertTrue(file.getBoolean("key_auto_on_off_0", false));
        // The default here is true, so reading false proves the rewrite wrote false for AA:03, now
        // at index 1.
        assertFalse(file.getBoolean("key_sensor_monitoring_1", true));
    }

    @Test
    public void aReloadMovesLaterEntriesOverAnIncompleteOneAndARemovalKeepsPlaces() {
        register("AA:01", "AA:02");
        store.addRegisteredDevice("MINI", "AA:03", 0, null, "Office", "{}");
        // Removing one key leaves AA:02's entry incomplete in the file.
        file.edit().remove("key_nick_name_1").commit();
        store.dispose();
        // After dispose(), getInstance builds the list again from the file.
        BleDeviceManager reloaded = BleDeviceManager.getInstance(runner.app);
        assertTrue(reloaded.addRegisteredDevice("MINI", "AA:04", 0, null, null, "{}"));
        // The incomplete AA:02 entry is dropped on reload, and AA:03 moves from index 2 down to 1.
        assertEquals("AA:03", file.getString("key_address_1", null));
        assertTrue(reloaded.removeRegisteredDevice("AA:01"));
        // Removing AA:01 rewrites AA:03 at index 0 with its place kept.
        assertEquals("Office", file.getString("key_place_0", null));
    }
}
