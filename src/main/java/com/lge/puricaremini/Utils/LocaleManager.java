package com.lge.puricaremini.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

/**
 * Keeps the app language as the tokens LanguageActivity writes (language "ko", "en", "zh_TW",
 * "zh_HK", "zh_CN", "ru", "th"; country "KR", "GLOBAL", "TW", "HK", "IN", "RU", "TH", "CN") and
 * applies it to a context's resources. Until a choice is saved, the tokens follow the device
 * locale.
 */
public class LocaleManager {

    private static final String PREF_NAME = "locale_data";
    private static final String KEY_LANGUAGE = "key_language";
    private static final String KEY_COUNTRY = "key_country";

    /**
     * Applies the saved language to the given context's resources in place and returns the
     * context to use.
     */
    public static Context setLocale(Context base) {
        Locale locale = toLocale(getLanguage(base));
        Resources res = base.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Configuration override = new Configuration();
            override.setLocale(locale);
            return base.createConfigurationContext(override);
        }
        return base;
    }

    /**
     * Saves the chosen tokens, then applies them to the given context.
     */
    public static Context setNewLocale(Context c, String language, String country) {
        getPreferences(c).edit()
                .putString(KEY_LANGUAGE, language)
                .putString(KEY_COUNTRY, country)
                .commit();
        return setLocale(c);
    }

    public static String getLanguage(Context c) {
        String language = getPreferences(c).getString(KEY_LANGUAGE, null);
        return language != null ? language : deviceTokens()[0];
    }

    public static String getCountry(Context c) {
        String country = getPreferences(c).getString(KEY_COUNTRY, null);
        return country != null ? country : deviceTokens()[1];
    }

    private static SharedPreferences getPreferences(Context c) {
        return c.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The device locale as {language, country} tokens; any language without a choice of its own
     * becomes English with the country "GLOBAL".
     */
    private static String[] deviceTokens() {
        Locale device = Locale.getDefault();
        String language = device.getLanguage();
        String country = device.getCountry();
        switch (language) {
            case "ko":
                return new String[]{"ko", "KR"};
            case "zh":
                if ("TW".equals(country) || "HK".equals(country) || "CN".equals(country)) {
                    return new String[]{"zh_" + country, country};
                }
                break;
            case "ru":
                return new String[]{"ru", "RU"};
            case "th":
                return new String[]{"th", "TH"};
            case "en":
                if ("IN".equals(country)) {
                    return new String[]{"en", "IN"};
                }
                break;
        }
        return new String[]{"en", "GLOBAL"};
    }

    private static Locale toLocale(String language) {
        switch (language) {
            case "ko":
                return Locale.KOREA;
            case "zh_TW":
                return new Locale("zh", "TW");
            case "zh_HK":
                return new Locale("zh", "HK");
            case "zh_CN":
                return new Locale("zh", "CN");
            case "ru":
                return new Locale("ru");
            case "th":
                return new Locale("th");
            default:
                return Locale.ENGLISH;
        }
    }
}
