/*
 * Walks the first-run screens: Welcome's start button, the terms screen with its legal-phrase and
 * location sub-screens, the guide and the user guide. The two agreements live in the "app_data"
 * preferences. When both are already set, Welcome skips the terms and opens the guide. tap()
 * clicks and returns the screen on top after settling, so assertEquals(terms, ...) shows that a
 * sub-screen closed back onto the same terms instance. The guide tests read the next started
 * intent instead of settling, to check its main_page extra and whether the guide finished itself.
 */
package com.lge.puricaremini;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lge.puricaremini.activity.AgreementLocationActivity;
import com.lge.puricaremini.activity.DeviceScanActivity;
import com.lge.puricaremini.activity.GuideActivity;
import com.lge.puricaremini.activity.LegalPhraseActivity;
import com.lge.puricaremini.activity.TermsOfServiceActivity;
import com.lge.puricaremini.activity.UserGuideActivity;
import com.lge.puricaremini.activity.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Agree to the terms from Welcome, then read the guide and start adding a device. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {
    private final AppRunner runner = new AppRunner();
    private SharedPreferences appData;

    @Before
    public void phoneReady() {
        runner.phone();
        appData = runner.app.getSharedPreferences("app_data", 0);
    }

    /**
     * Returns whatever is on top after settling, which is the same screen when the click does not
     * navigate.
     */
    private Activity tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        return runner.settle();
    }

    private boolean checked(Activity screen, int id) {
        // Throws ClassCastException if the id is not a CheckBox.
        return ((CheckBox) screen.findViewById(id)).isChecked();
    }

    @Test
    public void agreeingToBothTermsContinuesToTheGuide() {
        Activity terms = tap(runner.launch(), R.id.start_button);
        assertTrue(terms instanceof TermsOfServiceActivity);
        // The agree button stays disabled until both boxes are checked; the check after the legal
        // phrase shows that one box is not enough.
        assertFalse(terms.findViewById(R.id.btn_agreement).isEnabled());

        Activity legal = tap(terms, R.id.constrain_layout_legal_phrase);
        assertTrue(legal instanceof LegalPhraseActivity);
        assertEquals(View.VISIBLE, legal.findViewById(R.id.ll_legal_phrase).getVisibility());
        // Tapping the phrase body closes the legal screen, returns to the same terms instance and
        // checks its box.
        assertEquals(terms, tap(legal, R.id.ll_legal_phrase));
        assertTrue(checked(terms, R.id.checkbox_legal_phrase));
        assertFalse(terms.findViewById(R.id.btn_agreement).isEnabled());

        Activity location = tap(terms, R.id.constrain_layout_agreement_location);
        assertTrue(location instanceof AgreementLocationActivity);
        assertEquals(terms, tap(location, R.id.ll_agreement_location));
        assertTrue(checked(terms, R.id.checkbox_agreement_location));

        // Agreeing opens the guide and stores both flags as true.
        assertTrue(tap(terms, R.id.btn_agreement) instanceof GuideActivity);
        assertTrue(appData.getBoolean("agreement_legal_phrase", false));
        assertTrue(appData.getBoolean("agreement_location", false));
    }

    @Test
    public void backFromTheTermsClearsBothAgreements() {
        // Only the legal phrase is agreed beforehand; the terms screen shows it as a checked box.
        appData.edit().putBoolean("agreement_legal_phrase", true).commit();
        Activity terms = tap(runner.launch(), R.id.start_button);
        assertTrue(checked(terms, R.id.checkbox_legal_phrase));

        terms.onBackPressed();
        assertTrue(runner.settle() instanceof WelcomeActivity);
        // The default passed here is true, so reading false means back wrote false rather than
        // leaving the key unset.
        assertFalse(appData.getBoolean("agreement_legal_phrase", true));
        assertFalse(appData.getBoolean("agreement_location", true));
    }

    @Test
    public void guideStartOpensTheScanAfterAgreeing() {
        appData.edit().putBoolean("agreement_legal_phrase", true).putBoolean("agreement_location", true).commit();
        Activity guide = tap(runner.launch(), R.id.start_button);   // both agreed: the terms are skipped
        assertTrue(guide instanceof GuideActivity);

        // Without main_page, the guide starts the scan without that extra and finishes itself, so
        // back cannot return to it.
        guide.findViewById(R.id.start_button).performClick();
        Intent scan = shadowOf(runner.app).getNextStartedActivity();
        assertEquals(DeviceScanActivity.class.getName(), scan.getComponent().getClassName());
        assertFalse(scan.hasExtra("main_page"));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void guidesOpenedFromTheMainPage() {
        Intent fromMain = new Intent(runner.app, GuideActivity.class).putExtra("main_page", true);
        // Built directly with the main_page extra, so the only input that differs from the
        // first-run path is that flag.
        Activity guide = Robolectric.buildActivity(GuideActivity.class, fromMain).setup().get();
        guide.findViewById(R.id.start_button).performClick();
        Intent scan = shadowOf(runner.app).getNextStartedActivity();
        assertEquals(DeviceScanActivity.class.getName(), scan.getComponent().getClassName());
        assertTrue(scan.getBooleanExtra("main_page", false));
        // Opened from the main page, the guide stays open under the scan.
        assertFalse(guide.isFinishing());

        // Both values of the flag: the title reads "User guide" only from the main page, the start
        // button is GONE either way, and back finishes the screen.
        for (boolean main : new boolean[]{true, false}) {
            Intent intent = new Intent(runner.app, UserGuideActivity.class).putExtra("main_page", main);
            Activity userGuide = Robolectric.buildActivity(UserGuideActivity.class, intent).setup().get();
            assertEquals(main ? "User guide" : "", ((TextView) userGuide.findViewById(R.id.toolbar_title)).getText().toString());
            assertEquals(View.GONE, userGuide.findViewById(R.id.start_button).getVisibility());
            userGuide.findViewById(R.id.iv_back).performClick();
            assertTrue(userGuide.isFinishing());
        }
    }
}
