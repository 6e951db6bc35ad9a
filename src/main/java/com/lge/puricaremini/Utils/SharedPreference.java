/*
 * Stores app settings in the private "PREF" SharedPreferences file through a single lazily created
 * instance. The public constants are the key names callers pass in. Strings, booleans and string
 * arrays are written with commit. An array is spread over several keys: a count under key_size and
 * one entry per index under key_i. getPreferenceArr reverses that layout. Missing keys read back
 * as "", true, or an empty array, depending on the getter.
 */
package com.lge.puricaremini.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreference {
    private static SharedPreference mInstance;
    private static final String PREF = "PREF";
    public static final String HOME = "HOME";
    public static final String OFFICE = "OFFICE";
    public static final String IS_GPS = "IS_GPS";
    public static final String MY_LOC = "MY_LOC";
    public static final String IN_VEHICLE = "IN_VEHICLE";
    public static final String SCHOOL = "SCHOOL";
    public static final String ACADEMY = "ACADEMY";

    /**
     * Static, and assigned in the constructor. Because the constructor is private and runs only
     * through getInstance, the file is opened once, from the first context.
     */
    private static SharedPreferences preference;

    public static synchronized SharedPreference getInstance(Context context) {
        if(mInstance == null) {
            mInstance = new SharedPreference(context);
        }
        return mInstance;
    }

    private SharedPreference(Context context) {
        preference = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
    }

    public void insertPreference(String key, String data) {
        if(preference != null) {
            SharedPreferences.Editor editor = preference.edit();
            editor.putString(key, data);
            // commit writes to disk synchronously before returning, so a later read sees the
            // value.
            editor.commit();
        }
    }

    public void insertPreference(String key, boolean data) {
        if(preference != null) {
            SharedPreferences.Editor editor = preference.edit();
            editor.putBoolean(key, data);
            editor.commit();
        }
    }

    /**
     * For example, key "HOME" with {"a","b"} stores HOME_size=2, HOME_0="a" and HOME_1="b". Saving
     * a shorter array later leaves the higher-index entries in place, but reads stop at the new
     * size. arr must be non-null.
     */
    public void insertPreference(String key, String[] arr) {
        if(preference != null) {
            SharedPreferences.Editor editor = preference.edit();
            editor.putInt(key +"_size", arr.length);
            for(int i=0;i<arr.length;i++) {
                editor.putString(key + "_" + i, arr[i]);
            }
            editor.commit();
        }
    }

    /**
     * A key never saved has size 0, so the result is an empty array, not null. An index whose
     * entry is missing reads as null.
     */
    public String[] getPreferenceArr(String key) {
        String[] arr = null;
        if(preference != null) {
            preference.edit();
            int size = preference.getInt(key + "_size", 0);
            arr = new String[size];
            for(int i=0;i<size;i++) {
                arr[i] = preference.getString(key + "_" + i, null);
            }
        }
        return arr;
    }

    public String getPreference(String key) {
        String data = null;

        if (preference != null) {
            // A missing key returns "", so callers cannot tell an unset value from an empty
            // string.
            data = preference.getString(key, "");
        }

        return data;
    }

    public boolean getPreferenceBoolean(String key) {
        boolean data = false;

        if(preference != null) {
            // A missing key defaults to true, so a flag never written reads as on. Only an
            // explicit false gives false.
            data = preference.getBoolean(key, true);
        }

        return data;
    }
}
