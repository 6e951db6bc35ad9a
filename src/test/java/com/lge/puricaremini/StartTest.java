/*
 * Drives the launch path on a Robolectric phone that has Bluetooth LE and an enabled adapter. The
 * first test goes through the splash's explanation popup and the permission request activity,
 * which asks for storage and then for location, and ends on the welcome screen with the Bluetooth
 * management service running. The second test denies the request and then uses the denial dialog's
 * two buttons, retry and quit. Each test gets a fresh runner field, and the @Before method runs
 * before any launch.
 */
package com.lge.puricaremini;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;

import com.gun0912.tedpermission.PermissionRequestActivity;
import com.lge.puricaremini.Service.BleManagementService;
import com.lge.puricaremini.activity.SplashActivity;
import com.lge.puricaremini.activity.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start from the launcher, through the permission questions, to the first screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final AppRunner runner = new AppRunner();

    @Before
    public void phoneWithBluetoothOn() {
        // The feature flag and the enabled adapter are set before the app starts, so the start
        // path sees a phone that has Bluetooth LE turned on.
        shadowOf(runner.app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    @Test
    public void firstRunAsksStorageThenLocationAndOpensWelcome() {
        Activity splash = runner.launch();
        assertTrue(splash instanceof SplashActivity);
        splash.findViewById(R.id.btn_ok).performClick();   // the explanation popup
        Activity ask = runner.settle();
        assertTrue(ask instanceof PermissionRequestActivity);
        // Only the first entry of the last request is checked, which pins the order: storage is
        // asked before location.
        assertEquals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(ask).getLastRequestedPermission().requestedPermissions[0]);
        ask = runner.answerPermissions(true);
        assertEquals(android.Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(ask).getLastRequestedPermission().requestedPermissions[0]);
        Activity screen = runner.answerPermissions(true);

        assertTrue(screen instanceof WelcomeActivity);
        // A non-null lookup shows that the path also started the Bluetooth management service, not
        // only the welcome screen.
        assertNotNull(runner.service(BleManagementService.class));
    }

    @Test
    public void deniedPermissionDialogRetriesOrQuits() {
        runner.launch().findViewById(R.id.btn_ok).performClick();
        runner.settle();
        runner.answerPermissions(false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Here btn_cancle is the retry button; the checks below show it brings back the splash,
        // its popup and the permission activity.
        dialog.findViewById(R.id.btn_cancle).performClick();   // retry: the popup and the question again
        Activity splash = runner.settle();
        assertTrue(splash instanceof SplashActivity);
        splash.findViewById(R.id.btn_ok).performClick();
        assertTrue(runner.settle() instanceof PermissionRequestActivity);
        runner.answerPermissions(false);

        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();   // quit
        // A null from settle means no activity is left after the second denial's quit button.
        assertNull(runner.settle());
    }
}
