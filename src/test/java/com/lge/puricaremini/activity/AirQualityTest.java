/*
 * Checks how Home's page turns a purifier's dust readings into named levels and how the reference
 * dialogs list each locale's ranges. homeIn sets the locale, registers one stub purifier and waits
 * until PM2.5 shows 25. dust() then pushes readings and compares each row's status and the
 * headline's text, colour and face with the parallel NAMES, COLOURS and FACES arrays, indexed by
 * level. reference() and ranges() open a dialog by tapping a view, check its title, marked level
 * and range texts, then close it with OK.
 */
package com.lge.puricaremini.activity;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.lge.puricaremini.AppRunner;
import com.lge.puricaremini.R;
import com.lge.puricaremini.Utils.LocaleManager;
import com.lge.puricaremini.stub.Purifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Dust readings get their air-quality level by the thresholds of the chosen
 * language and country, and the reference dialog shows that locale's table.
 */
@RunWith(RobolectricTestRunner.class)
public class AirQualityTest {
    /**
     * The three arrays are parallel, with index 0 the best level and 5 the worst, so one level
     * number picks name, colour and face together; the four-level locales here only reach index 3.
     */
    private static final int[] NAMES = {R.string.str_good_step06, R.string.str_normal_step06, R.string.str_bad_step06,
            R.string.str_poor_step06, R.string.str_verypoor_step06, R.string.str_severe_step06};
    private static final int[] COLOURS = {R.color.color_step6_good, R.color.color_step6_moderate, R.color.color_step6_unhealthy,
            R.color.color_step6_poor, R.color.color_step6_verypoor, R.color.color_step6_severe};
    private static final int[] FACES = {R.drawable.home_anim_face_0, R.drawable.home_anim_face_1, R.drawable.home_anim_face_2,
            R.drawable.home_anim_face_3, R.drawable.home_anim_face_4, R.drawable.home_anim_face_5};

    private final AppRunner runner = new AppRunner().phone();
    private Purifier purifier;
    private Activity home;

    /** The language chosen as the language screen saves it, then Home with the purifier's page drawn. */
    private void homeIn(String language, String country, String address) {
        LocaleManager.setNewLocale(runner.app, language, country);
        purifier = Purifier.inRange(address);
        home = runner.registered(purifier).launch();
        TextView pm25 = home.findViewById(R.id.text_pm_level2_value);
        // Waiting for the first PM2.5 value of 25 means the page has drawn the purifier's first
        // report before dust() sends new readings.
        runner.waitFor(() -> "25".equals(pm25.getText().toString()));
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /** The purifier reports the dust; each row shows its level, the face and headline the worst. */
    private void dust(int pm1, int pm25, int pm10, int level1, int level25, int level10) {
        purifier.setDust(pm1, pm25, pm10);
        // A short idle lets the new report reach the page before its texts are read.
        runner.idleFor(100);
        assertEquals(pm1 + "", text(R.id.text_pm_level1_value));
        assertEquals(home.getString(NAMES[level1]), text(R.id.text_pm_level1_status));
        assertEquals(home.getString(NAMES[level25]), text(R.id.text_pm_level2_status));
        assertEquals(home.getString(NAMES[level10]), text(R.id.text_pm_level3_status));
        // The headline follows the worst of the three rows: for dust(5, 9, 254, 0, 0, 2) the worst
        // is max(0, max(0, 2)) = 2, so the headline text, colour and face all come from index 2.
        int worst = Math.max(level1, Math.max(level25, level10));
        TextView headline = home.findViewById(R.id.text_microdust_status);
        assertEquals(home.getString(NAMES[worst]), headline.getText().toString());
        assertEquals(home.getResources().getColor(COLOURS[worst]), headline.getCurrentTextColor());
        // The face is compared by the drawable resource its background was created from, which the
        // Robolectric shadow records.
        assertEquals(FACES[worst], shadowOf(home.findViewById(R.id.iv_smail_icon).getBackground()).getCreatedFromResId());
    }

    /** Taps the view; the reference dialog opens with its title, the level marked and the ranges listed. */
    private Dialog reference(int tapped, int title, int marked, int... rangeIds) {
        home.findViewById(tapped).performClick();
        runner.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(true, dialog.isShowing());
        assertEquals(home.getString(title), ((TextView) dialog.findViewById(R.id.text_title)).getText().toString());
        // The dialog marks the current level by making that image visible; the other level images
        // are not checked.
        assertEquals(View.VISIBLE, dialog.findViewById(marked).getVisibility());
        return dialog;
    }

    private static void ranges(Dialog dialog, int[] ids, String... expected) {
        for (int i = 0; i < ids.length; i++) {
            assertEquals(expected[i], ((TextView) dialog.findViewById(ids[i])).getText().toString());
        }
        // The dialog is closed once its ranges are read, so each call leaves no dialog open.
        dialog.findViewById(R.id.btn_ok).performClick();
    }

    /**
     * FOUR and SIX are the range views of the four- and six-level tables, ordered best to worst
     * and matched index by index with the expected strings.
     */
    private static final int[] FOUR = {R.id.text_good_value, R.id.text_nomal_value, R.id.text_bad_value, R.id.text_verybad_value};
    private static final int[] SIX = {R.id.text_good_value_step06, R.id.text_normal_value_step06, R.id.text_bad_value_step06,
            R.id.text_verybad_value_step06, R.id.text_verypoor_value_step06, R.id.text_severe_value_step06};

    @Test
    public void englishUsesFourLevelsAndTheDialogShowsItsTable() {
        homeIn("en", "GLOBAL", "AA:BB:CC:DD:52:01");
        // English thresholds as the cases show them: PM1 and PM2.5 split at 12/13, 35/36 and
        // 55/56, while PM10 stays at level 0 at 54 and moves to level 1 at 55 and level 2 at 155.
        dust(12, 13, 54, 0, 1, 0);
        dust(35, 36, 55, 1, 2, 1);
        dust(55, 56, 155, 2, 3, 2);
        dust(5, 9, 254, 0, 0, 2);

        Dialog face = reference(R.id.iv_smail_icon, R.string.str_reference_title_02, R.id.image_level_3);
        assertEquals(View.GONE, face.findViewById(R.id.text_good_value).getVisibility());
        face.findViewById(R.id.btn_ok).performClick();
        // Image ids count from 1: the last PM10 reading, 254, is level 2 and marks image_level_3,
        // and the last PM2.5, 9, is level 0 and marks image_level_1.
        ranges(reference(R.id.ll_pm_level3, R.string.str_reference_level_3, R.id.image_level_3), FOUR, "0~54", "55~154", "155~254", "255~");
        ranges(reference(R.id.ll_pm_level2, R.string.str_reference_level_2, R.id.image_level_1), FOUR, "0~12", "13~35", "36~55", "56~");
    }

    @Test
    public void koreanUsesItsOwnFourLevels() {
        homeIn("ko", "KR", "AA:BB:CC:DD:52:02");
        // Korean thresholds differ: PM1 and PM2.5 split at 15/16, 35/36 and 75/76; PM10 splits at
        // 30/31 and 80/81 and reaches level 3 at 151.
        dust(15, 16, 30, 0, 1, 0);
        dust(35, 36, 31, 1, 2, 1);
        dust(75, 76, 81, 2, 3, 2);
        dust(5, 9, 151, 0, 0, 3);
        ranges(reference(R.id.ll_pm_level1, R.string.str_reference_level_1, R.id.image_level_1), FOUR, "0~15", "16~35", "36~75", "76~");
    }

    @Test
    public void indiaUsesSixLevels() {
        homeIn("en", "IN", "AA:BB:CC:DD:52:03");
        // India uses six levels: PM2.5 splits at 35/36, 75/76, 115/116, 150/151 and 250/251; PM10
        // is level 2 at 151, level 4 at 351 and 420, and level 5 at 421.
        dust(35, 36, 50, 0, 1, 0);
        dust(75, 76, 151, 1, 2, 2);
        dust(115, 116, 351, 2, 3, 4);
        dust(150, 151, 420, 3, 4, 4);
        dust(250, 251, 421, 4, 5, 5);
        // The six-level table uses the step06 views; the last PM2.5 reading, 251, is level 5 and
        // is marked by image_level_6_step06.
        ranges(reference(R.id.ll_pm_level2, R.string.str_reference_level_2, R.id.image_level_6_step06), SIX,
                "0~35", "36~75", "76~115", "116~150", "151~250", "251~");
    }
}
