/*
 * Drives one stub purifier's page on Home: the fan-speed drag, the auto, turbo, power and manual
 * buttons, and a battery report. Each step checks what the stub received and how the page draws
 * it. A control counts as selected when its text colour is colorWrite, and icons are compared by
 * the drawable resource they were created from. A second test keeps the stub silent until the
 * failure view shows and retry recovers it. The third opens a page for an unknown address, then
 * sends a report after Home finishes; it has no checks after that, so it fails only if something
 * throws.
 */
package com.lge.puricaremini.activity;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lge.puricaremini.AppRunner;
import com.lge.puricaremini.Ble.BleItemManager;
import com.lge.puricaremini.Fragment.DeviceControlPageFragment;
import com.lge.puricaremini.Model.ConnectedDeviceItem;
import com.lge.puricaremini.R;
import com.lge.puricaremini.stub.Purifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Control a purifier from its page, and the get-all retry the page rests on. */
@RunWith(RobolectricTestRunner.class)
public class DeviceControlTest {
    private final AppRunner runner = new AppRunner().phone();

    /** Taps the button, waits for the purifier to take the command, lets the page draw its answer. */
    private void tap(Activity home, int id, BooleanSupplier taken) {
        home.findViewById(id).performClick();
        runner.waitFor(taken);
        // The fixed idle after the command lets the page receive and draw the purifier's answer
        // before the checks.
        runner.idleFor(2000);
    }

    private static boolean selected(Activity home, int textId) {
        return ((TextView) home.findViewById(textId)).getCurrentTextColor() == home.getResources().getColor(R.color.colorWrite);
    }

    private static int drawn(View view) {
        // ImageViews are compared by their drawable and other views by their background, matching
        // how each control shows its state.
        return shadowOf(view instanceof ImageView ? ((ImageView) view).getDrawable() : view.getBackground()).getCreatedFromResId();
    }

    /** Drags the fan-speed thumb from its place to the given step (0-6) as a finger does. */
    private static void drag(SeekBar bar, int step) {
        // The track width leaves out the paddings, and y is the bar's vertical middle so the touch
        // lands on it.
        float width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight(), y = bar.getHeight() / 2f;
        float from = bar.getPaddingLeft() + width * bar.getProgress() / bar.getMax();
        // Step n aims at progress n*20+1, just past the step's start: for step 5 that is 101, the
        // progress checked after the drag.
        float to = bar.getPaddingLeft() + width * (step * 20 + 1) / bar.getMax();
        long now = SystemClock.uptimeMillis();
        // A down, move and up sequence 50 ms apart goes through the bar's own touch handling, so
        // its change listeners fire as they would for a finger.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, to, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, to, y, 0));
    }

    @Test
    public void eachControlChangesThePurifierAndThePageShowsItsReports() {
        Purifier purifier = Purifier.inRange("AA:BB:CC:DD:51:01");
        Activity home = runner.registered(purifier).launch();
        TextView pm25 = home.findViewById(R.id.text_pm_level2_value);
        // The page is drawn from the get-all answer, then its init chain ends with SET 531.
        runner.waitFor(() -> "25".equals(pm25.getText().toString()) && purifier.lastCommand() == 531);
        runner.idleFor(3000);
        assertTrue(selected(home, R.id.text_manual));
        assertEquals(R.drawable.home_btn_on, drawn(home.findViewById(R.id.ll_btn_power)));
        assertEquals(R.drawable.img_battery_5, drawn(home.findViewById(R.id.img_battery_icon)));   // charging

        SeekBar bar = home.findViewById(R.id.seekbar_fan_speed);
        drag(bar, 5);
        runner.waitFor(() -> purifier.getFan() == 5);
        runner.idleFor(2000);
        assertEquals(101, bar.getProgress());

        // Auto counts as taken when the stub's fan reads 8.
        tap(home, R.id.ll_btn_auto, () -> purifier.getFan() == 8);
        assertTrue(selected(home, R.id.text_auto));
        assertFalse(selected(home, R.id.text_manual));
        assertEquals(View.GONE, home.findViewById(R.id.ll_fan_speed_manual).getVisibility());

        tap(home, R.id.ll_btn_turbo, purifier::isTurbo);
        assertTrue(selected(home, R.id.text_tubro));
        assertFalse(selected(home, R.id.text_auto));

        tap(home, R.id.ll_btn_power, () -> !purifier.isPowerOn());
        assertEquals(R.drawable.home_btn_off, drawn(home.findViewById(R.id.ll_btn_power)));
        // With power off, the turbo button is disabled.
        assertFalse(home.findViewById(R.id.ll_btn_turbo).isEnabled());

        // Power on: the device's report makes the page ask for everything again; the answer
        // carries fan 8 and turbo on, and turbo wins.
        tap(home, R.id.ll_btn_power, purifier::isPowerOn);
        runner.waitFor(() -> selected(home, R.id.text_tubro));
        runner.idleFor(1000);
        assertEquals(R.drawable.home_btn_on, drawn(home.findViewById(R.id.ll_btn_power)));
        assertFalse(selected(home, R.id.text_auto));

        tap(home, R.id.ll_btn_manual, () -> !purifier.isTurbo());
        // Going from turbo back to manual restores fan 5, the speed set by the earlier drag.
        assertEquals(5, purifier.getFan());
        assertTrue(selected(home, R.id.text_manual));

        purifier.setBattery(55, 0);
        runner.idleFor(100);
        // A battery report of 55 with 0 in its second value changes the icon from img_battery_5 to
        // img_battery_2.
        assertEquals(R.drawable.img_battery_2, drawn(home.findViewById(R.id.img_battery_icon)));
    }

    @Test
    public void unansweredGetAllShowsTheFailureViewAndRetryRecovers() {
        Purifier purifier = Purifier.inRange("AA:BB:CC:DD:51:02");
        purifier.setSilent(true);
        Activity home = runner.registered(purifier).launch();
        runner.waitFor(purifier::isConnected);
        runner.idleFor(3500);   // the page asks 3.5 s after the link is up, three times 3 s apart
        View failed = home.findViewById(R.id.ll_fail_getall);
        runner.waitFor(() -> failed.getVisibility() == View.VISIBLE);
        // The silent stub's last received command is checked as 501 once the failure view is up.
        assertEquals(501, purifier.lastCommand());

        purifier.setSilent(false);
        home.findViewById(R.id.btn_retry).performClick();
        // Retry hides the failure view at once, before any answer arrives, and it stays hidden
        // once the page is drawn.
        assertEquals(View.GONE, failed.getVisibility());
        TextView pm25 = home.findViewById(R.id.text_pm_level2_value);
        runner.waitFor(() -> "25".equals(pm25.getText().toString()));
        assertEquals(View.GONE, failed.getVisibility());
    }

    @Test
    public void aPageWithoutItsItemOpensAndReportsAfterHomeIsGoneAreIgnored() {
        Purifier purifier = Purifier.inRange("AA:BB:CC:DD:51:03");
        InfoHomeActivity home = (InfoHomeActivity) runner.homeWith(purifier);
        ConnectedDeviceItem unknown = new ConnectedDeviceItem();
        unknown.setAddress("AA:BB:CC:DD:51:04");
        // No registered purifier has this address, so the page finds no BLE item and getBleItem
        // returns null.
        DeviceControlPageFragment page = DeviceControlPageFragment.newInstance(1, BleItemManager.getInstance().getBleItems(), unknown, 1);
        // commitNow adds the page synchronously, so the null check below runs on a created
        // fragment.
        home.getSupportFragmentManager().beginTransaction().add(R.id.empty_layout, page).commitNow();
        assertNull(page.getBleItem());

        home.finish();
        runner.settle();
        purifier.setBattery(55, 0);
        runner.idleFor(100);
    }
}
