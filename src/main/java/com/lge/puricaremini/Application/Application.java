/*
 * Process-wide state holder created before any activity. It starts crash reporting, applies the
 * saved locale to the base context and registers a low-importance notification channel on Android
 * 8.0 and later. It also keeps shared references that screens read and write through getters and
 * setters: the connected-device list, the current device-control fragment, the home activity,
 * weather data and the root view height. Configuration changes refresh the locale and raise a
 * resolution-changed flag, which stays raised until a caller clears it with setChangeResolution.
 */
package com.lge.puricaremini.Application;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;

import com.crashlytics.android.Crashlytics;
import com.lge.puricaremini.Fragment.DeviceControlPageFragment;
import com.lge.puricaremini.Model.ConnectedDeviceItem;
import com.lge.puricaremini.R;
import com.lge.puricaremini.Utils.JLog;
import com.lge.puricaremini.Utils.LocaleManager;
import com.lge.puricaremini.activity.InfoHomeActivity;
import com.lge.puricaremini.bean.WeatherData;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Application extends android.app.Application {


    private final String TAG = "Application";     // Log tag.
    private final String device_firmware_ver = "1.0.1";
    private final String device_firmware_filename = "app_dfu_package.zip";



    /**
     * Shared connected-device list. The getter hands out this same list, so changes made by one
     * caller are seen by every other caller, while the setter replaces it with a copy.
     */
    List<ConnectedDeviceItem> connectedList = new ArrayList<>();
    private Locale locale = null;

    private WeatherData mWeatherData;



    private int screenWidthDp = 0;

    private DeviceControlPageFragment current_fragment = null;

    public DeviceControlPageFragment getCurrentFragment() {
        return current_fragment;
    }

    public void setCurrentFragment(DeviceControlPageFragment cur_frag) {
        current_fragment = cur_frag;
    }


    private InfoHomeActivity infoHomeActivity = null;

    public InfoHomeActivity getInfoHomeActivity() {
        return infoHomeActivity;
    }

    public void setInfoHomeActivity(InfoHomeActivity act) {
        infoHomeActivity = act;
    }


    public List<ConnectedDeviceItem> getConnectedDeviceItem() {
        return connectedList;
    }

    public void setConnectedDeviceItem(List<ConnectedDeviceItem> item) {
        // Copies the given list, so later changes to the caller's list are not reflected here; a
        // null argument throws NullPointerException.
        this.connectedList = new ArrayList<ConnectedDeviceItem>(item);
    }


    private static volatile Application obj = null;

    public Application() {
        // Created once per process, so getWeatherData always returns the same instance for callers
        // to fill and read.
        mWeatherData = new WeatherData();
    }


    @Override
    public void onCreate() {
        super.onCreate();

        // Started first in onCreate, so failures in the channel setup below are already reported.
        Fabric.with(this, new Crashlytics());

        JLog.d(TAG, "Application  onCreate lang : ");

        setNotificationChannel();
    }

    protected void attachBaseContext(Context base) {


        // Whatever context LocaleManager.setLocale returns becomes the base context, so
        // application resources resolve with that locale from the start.
        super.attachBaseContext(LocaleManager.setLocale(base));
        JLog.d(TAG, "attachBaseContext");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplied on each configuration change so the application context keeps the locale
        // chosen by LocaleManager.
        LocaleManager.setLocale(this);

        // The flag is raised on the first change seen (stored width still 0) or when the width in
        // dp differs, e.g. 360 followed by 411. An equal width leaves it as it was, and nothing in
        // this method lowers it.
        if(screenWidthDp == 0)
            is_changed_resolution = true;
        else if(screenWidthDp != newConfig.screenWidthDp)
            is_changed_resolution = true;

        screenWidthDp = newConfig.screenWidthDp;

        JLog.d(TAG, "onConfigurationChanged: " + newConfig.locale.getLanguage() + ", screenHeightDp: "
                + newConfig.screenHeightDp + ", screenWidthDp: " + newConfig.screenWidthDp + ", screenLayout: " + newConfig.screenLayout);
    }


    public String getDevice_firmware_ver() {
        return device_firmware_ver;
    }

    public String getDevice_firmware_filename() {
        return device_firmware_filename;
    }

    public WeatherData getWeatherData() {
        return this.mWeatherData;
    }

    private boolean is_changed_resolution = false;

    public boolean isChangedResolution(){
        return is_changed_resolution;
    }

    public void setChangeResolution(boolean is_changed){
        is_changed_resolution = is_changed;
    }

    public void setNotificationChannel() {
        // Notification channels exist only from Android 8.0 (API 26); on older versions nothing is
        // registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Code that posts notifications must use this same id to land in this channel. Calling
            // createNotificationChannel again with the id on later launches does not create a
            // duplicate.
            NotificationChannel notificationChannel = new NotificationChannel("my_channel_01", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setDescription(getString(R.string.app_name));
            // All-zero durations mean the channel does not vibrate.
            notificationChannel.setVibrationPattern(new long[]{0, 0, 0, 0});
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.GREEN);
            notificationChannel.setImportance(NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    private int rootViewHeight = 0;
    public void setRootViewHeight(int height){
        rootViewHeight = height;
    }
    public int getRootViewHeight(){
        return rootViewHeight;
    }
}
