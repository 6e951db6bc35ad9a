/*
 * Tests the language choice and LocaleManager, which stores a language and a country token and
 * applies them to a Context. The first two tests go from Welcome to LanguageActivity, pick a radio
 * button and answer the confirm dialog. OK restarts to Welcome in the new language, while Cancel
 * puts the radio group back on the choice in effect. The third test calls LocaleManager directly.
 * With no stored choice, the tokens follow Locale.getDefault(), and a device locale with no match
 * gives "en" and "GLOBAL". Stored tokens are read back as written, and setLocale applies them.
 */
package com.lge.puricaremini;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lge.puricaremini.Utils.LocaleManager;
import com.lge.puricaremini.activity.LanguageActivity;
import com.lge.puricaremini.activity.WelcomeActivity;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choose the language from Welcome; after the restart every screen shows it. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    private final AppRunner runner = new AppRunner();

    @Before
    public void phoneReady() {
        runner.phone();
    }

    private String label(Activity screen) {
        // Reads the current language's name as the given screen shows it.
        return ((TextView) screen.findViewById(R.id.text_language)).getText().toString();
    }

    @Test
    public void koreanChosenOnWelcomeShowsKoreanAfterRestart() {
        Activity welcome = runner.launch();
        // Before any choice the label reads English.
        assertEquals("English", label(welcome));
        welcome.findViewById(R.id.text_language).performClick();
        Activity language = runner.settle();
        assertTrue(language instanceof LanguageActivity);
        language.findViewById(R.id.rg_btn1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_ok).performClick();

        welcome = runner.settle();
        // The dialog went away with its screen, and the latest dialog is still the same object, so
        // no second confirmation appeared.
        assertFalse(dialog.isShowing());   // gone with its screen, and no second one asked
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        assertTrue(welcome instanceof WelcomeActivity);
        assertEquals("한국어", label(welcome));
        // The start button changed as well, so the resources were reloaded and not just the label.
        assertEquals("시작하기", ((TextView) welcome.findViewById(R.id.start_button)).getText().toString());
        assertEquals("ko", LocaleManager.getLanguage(runner.app));
        assertEquals("KR", LocaleManager.getCountry(runner.app));
    }

    @Test
    public void cancelKeepsTheOldChoiceAndTheNextTapAsksAgain() {
        runner.launch().findViewById(R.id.text_language).performClick();
        Activity language = runner.settle();
        language.findViewById(R.id.rg_btn6).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancle).performClick();
        // Cancel puts the check back on rg_btn2, the button for the language in effect, and the
        // picker stays on top.
        assertEquals(R.id.rg_btn2, ((RadioGroup) language.findViewById(R.id.radio_group)).getCheckedRadioButtonId());
        assertEquals(language, runner.settle());

        // Tapping the same button again opens a new dialog.
        language.findViewById(R.id.rg_btn6).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // rg_btn6 gives English (India), stored as "en" and "IN".
        assertEquals("English (India)", label(runner.settle()));
        assertEquals("en", LocaleManager.getLanguage(runner.app));
        assertEquals("IN", LocaleManager.getCountry(runner.app));
    }

    @Test
    public void tokensFollowTheDeviceUntilChosenAndAreKeptAsWritten() {
        // Kept and restored in finally so the changed default locale does not leak into other
        // tests.
        Locale device = Locale.getDefault();
        try {
            Locale.setDefault(new Locale("zh", "TW"));
            // For zh_TW the language token carries the country, unlike "ko".
            assertEquals("zh_TW", LocaleManager.getLanguage(runner.app));
            assertEquals("TW", LocaleManager.getCountry(runner.app));
            Locale.setDefault(Locale.FRANCE);   // no choice of its own: English, not null
            assertEquals("en", LocaleManager.getLanguage(runner.app));
            assertEquals("GLOBAL", LocaleManager.getCountry(runner.app));
        } finally {
            Locale.setDefault(device);
        }

        LocaleManager.setNewLocale(runner.app, "zh_CN", "CN");
        assertEquals("zh_CN", LocaleManager.getLanguage(runner.app));
        assertEquals("CN", LocaleManager.getCountry(runner.app));
        // setLocale returns a context whose first configured locale is built from the stored
        // tokens: "zh_CN" and "CN" give zh-CN.
        Context applied = LocaleManager.setLocale(runner.app);
        assertEquals(new Locale("zh", "CN"), applied.getResources().getConfiguration().getLocales().get(0));
        LocaleManager.setNewLocale(runner.app, "ko", "KR");
        LocaleManager.setLocale(runner.app);   // in place, as Application.onConfigurationChanged uses it
        // After the in-place call, the app's own resources resolve Korean strings.
        assertEquals("시작하기", runner.app.getString(R.string.str_start));
    }
}
