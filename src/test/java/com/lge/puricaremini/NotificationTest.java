/*
 * Runs Home with stub purifiers registered and reads the notification shade through Robolectric's
 * ShadowNotificationManager. devices() inflates each notification that has a custom content view,
 * so each purifier's nickname, level text and images can be read like a layout. device(nickname)
 * picks one of them by title, and alert(id) reads an alert's title by its id. The tests change the
 * stub's dust and filter readings or take it out of range, idle briefly, then check levels and
 * alerts. Each alert test first sets the noti_data switches with notiData.
 */
package com.lge.puricaremini;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lge.puricaremini.Ble.BleDeviceManager;
import com.lge.puricaremini.Service.BleManagementService;
import com.lge.puricaremini.stub.Purifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The notifications: the service's, one per purifier with its level and power button, and
 * the air-quality (333) and filter (444) alerts the BLE layer raises while noti_data allows them.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    /**
     * phone() returns the runner, so it chains here, and shade reads the same app's notification
     * service.
     */
    private final AppRunner runner = new AppRunner().phone();
    private final ShadowNotificationManager shade =
            shadowOf((NotificationManager) runner.app.getSystemService(Context.NOTIFICATION_SERVICE));

    /** The switches as AutoNotiSetting stores them (Welcome turns all three on). */
    private void notiData(boolean alarm, boolean airQuality, boolean filter) {
        // commit() writes before the method returns, so the switches are in place before launch
        // reads them.
        runner.app.getSharedPreferences(BleDeviceManager.SP_NOTI_DATA, 0).edit().putBoolean(BleDeviceManager.NOTI_SWITCH_ON, alarm)
                .putBoolean(BleDeviceManager.NOTI_AIRQULITY, airQuality).putBoolean(BleDeviceManager.NOTI_FILTER, filter).commit();
    }

    /**
     * Launches Home with the purifiers registered (named "My purifier", "My purifier-1", ...) and lets
     * the app settle: get-all 2 s after connecting, then the page's own SETs (823, 531) a second apart.
     */
    private void launch(Purifier... purifiers) {
        runner.registered(purifiers).launch();
        // Waits for every purifier to connect, then idles past the get-all and SET exchange.
        runner.waitFor(() -> Arrays.stream(purifiers).allMatch(Purifier::isConnected));
        runner.idleFor(5000);
        // Expects one notification per purifier plus one more, with no level still shown as "-":
        // two purifiers give 3.
        runner.waitFor(() -> shade.size() == purifiers.length + 1 && !levels().contains("-"));
    }

    /** The per-device notifications as the shade draws them. */
    private List<View> devices() {
        List<View> shown = new ArrayList<>();
        for (Notification n : shade.getAllNotifications()) {
            // Only notifications with a custom content view are kept; each is inflated into a new
            // FrameLayout so findViewById works on it.
            if (n.contentView != null) shown.add(n.contentView.apply(runner.app, new FrameLayout(runner.app)));
        }
        return shown;
    }

    private static String text(View device, int id) {
        return ((TextView) device.findViewById(id)).getText().toString();
    }

    private List<String> levels() {
        List<String> levels = new ArrayList<>();
        for (View device : devices()) levels.add(text(device, R.id.noti_tv_sub));
        return levels;
    }

    private View device(String nickname) {
        for (View device : devices()) {
            if (text(device, R.id.noti_tv_title1).equals(nickname)) return device;
        }
        // Fails the test instead of returning null, so callers can chain findViewById directly.
        throw new AssertionError("No notification for " + nickname);
    }

    private static int image(View device, int id) {
        // Compares drawables by the resource id they were created from, so R.drawable ids can be
        // checked.
        return shadowOf(((ImageView) device.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private String alert(int id) {
        Notification n = shade.getNotification(id);
        // Null when no notification with this id is posted, so assertNull means the alert is
        // absent or was cancelled.
        return n == null ? null : n.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }

    @Test
    public void theServiceAndEachPurifierHaveTheirNotificationUntilThePurifierGoes() {
        Purifier first = Purifier.inRange("AA:BB:CC:DD:60:01");
        Purifier second = Purifier.inRange("AA:BB:CC:DD:60:02");
        // PM2.5 60 shows as "Poor" with the verybad image; the first purifier keeps its default
        // reading and shows "Moderate".
        second.setDust(5, 60, 14);
        launch(first, second);

        Notification service = shadowOf(runner.service(BleManagementService.class)).getLastForegroundNotification();
        assertEquals("Connected to your purifiers", service.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Moderate", text(device("My purifier"), R.id.noti_tv_sub));
        assertEquals(R.drawable.notify_img_normal1, image(device("My purifier"), R.id.noti_air_img));
        assertEquals("Poor", text(device("My purifier-1"), R.id.noti_tv_sub));
        assertEquals(R.drawable.notify_img_verybad, image(device("My purifier-1"), R.id.noti_air_img));

        second.goAway();
        runner.waitFor(() -> devices().size() == 1);
        assertEquals("Moderate", text(device("My purifier"), R.id.noti_tv_sub));
        // After the second purifier goes, only the first's device notification is left, and
        // notification 300 is still posted.
        assertNotNull(shade.getNotification(300));
    }

    @Test
    public void thePowerButtonSwitchesOnlyItsOwnPurifierAndShowsItsState() {
        Purifier first = Purifier.inRange("AA:BB:CC:DD:61:01");
        Purifier second = Purifier.inRange("AA:BB:CC:DD:61:02");
        launch(first, second);

        // Taps the second purifier's button; the checks below show the first stays on.
        device("My purifier-1").findViewById(R.id.power_btn).performClick();
        runner.waitFor(() -> image(device("My purifier-1"), R.id.power_btn) == R.drawable.notify_btn_off);
        assertFalse(second.isPowerOn());
        assertTrue(first.isPowerOn());
        assertEquals(R.drawable.notify_btn_on, image(device("My purifier"), R.id.power_btn));

        runner.idleFor(5000);   // the app drops a press within 1.5 s and a command within 1 s of the last
        device("My purifier-1").findViewById(R.id.power_btn).performClick();
        runner.waitFor(() -> image(device("My purifier-1"), R.id.power_btn) == R.drawable.notify_btn_on);
        assertTrue(second.isPowerOn());
    }

    @Test
    public void theAirQualityAlertComesWhenTheLevelTurnsBadAndGoesWhenItIsGood() {
        notiData(true, true, true);
        Purifier purifier = Purifier.inRange("AA:BB:CC:DD:62:01");
        launch(purifier);
        // No air-quality alert right after launch.
        assertNull(alert(333));

        purifier.setDust(5, 40, 14);
        runner.idleFor(100);
        // PM2.5 40 raises alert 333 naming the purifier, and the level reads "Unhealthy".
        assertEquals("The air around My purifier is unhealthy. Turn the purifier on.", alert(333));
        assertEquals("[Unhealthy]", levels().toString());

        purifier.setDust(5, 9, 14);
        runner.idleFor(100);
        // Back at PM2.5 9 the alert is cancelled and the level reads "Good".
        assertNull(alert(333));
        assertEquals("[Good]", levels().toString());
    }

    @Test
    public void noAirQualityAlertWhileTheNotificationSwitchIsOff() {
        // The alarm switch is off while air quality is on; the level still updates, but no alert
        // is posted.
        notiData(false, true, true);
        Purifier purifier = Purifier.inRange("AA:BB:CC:DD:62:02");
        launch(purifier);

        purifier.setDust(5, 60, 14);
        runner.idleFor(100);
        assertEquals("[Poor]", levels().toString());
        assertNull(alert(333));
    }

    @Test
    public void theFilterAlertComesOnASecondEmptyReportAndGoesWithThePurifier() {
        notiData(true, true, true);
        Purifier purifier = Purifier.inRange("AA:BB:CC:DD:63:01");
        launch(purifier);

        purifier.setFilter(0);
        runner.idleFor(100);
        // A single empty filter report raises nothing; the second one in a row does.
        assertNull(alert(444));
        purifier.setFilter(0);
        runner.idleFor(100);
        assertEquals("Time to replace the filter of My purifier.", alert(444));

        purifier.goAway();
        // Taking the purifier away removes both the filter alert and its device notification.
        runner.waitFor(() -> alert(444) == null);
        assertTrue(devices().isEmpty());
    }

    @Test
    public void theFilterAlertNeedsTheFilterSwitchAndTwoEmptyReportsInARow() {
        // With the filter switch off, two empty reports raise nothing.
        notiData(true, true, false);
        Purifier purifier = Purifier.inRange("AA:BB:CC:DD:63:02");
        launch(purifier);
        purifier.setFilter(0);
        runner.idleFor(100);
        purifier.setFilter(0);
        runner.idleFor(100);
        assertNull(alert(444));

        notiData(true, true, true);
        // The 100 between the zeros breaks the run, so no alert follows; one more 0 after the last
        // makes two in a row.
        for (int remaining : new int[]{0, 100, 0}) {
            purifier.setFilter(remaining);
            runner.idleFor(100);
        }
        assertNull(alert(444));
        purifier.setFilter(0);
        runner.idleFor(100);
        assertEquals("Time to replace the filter of My purifier.", alert(444));
    }
}
