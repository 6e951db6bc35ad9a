/*
 * Wires the views of a DeviceControlPageFragment layout into that fragment's fields and routes
 * their clicks to its single OnClick method. bind walks the layout one id at a time:
 * findRequiredView fetches the view, castView checks it against the field's type and assigns it,
 * and clickable ids also get a DebouncingOnClickListener that forwards to target.OnClick. Two ids,
 * img_accuweather_icon and btn_retry, get a listener but no field. unbind nulls the 42 fields that
 * bind sets and does not touch the listeners.
 */
package com.lge.puricaremini.Fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * This class assigns T's fields and calls its OnClick directly, so those members in the fragment
 * must be reachable from this package.
 */
public class DeviceControlPageFragment$$ViewBinder<T extends DeviceControlPageFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required. If one id is missing from source, binding stops with an error
     * quoting that description string, and fields assigned earlier in the pass keep their views.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The single variable view is reused for every id, so each find must stay directly paired
        // with the cast or listener call that follows it.
        view = finder.findRequiredView(source, com.lge.puricaremini.R.id.ll_main_root, "field 'llMainRootView'");
        target.llMainRootView = finder.castView(view, com.lge.puricaremini.R.id.ll_main_root, "field 'llMainRootView'");
        view = finder.findRequiredView(source, com.lge.puricaremini.R.id.img_weather_icon, "field 'imgWeatherIcon'");
        target.imgWeatherIcon = finder.castView(view, com.lge.puricaremini.R.id.img_weather_icon, "field 'imgWeatherIcon'");
        view = finder.findRequiredView(source, com.lge.puricaremini.R.id.text_devicenm_pro, "field 'textDeviceNamePro'");
        target.textDeviceNamePro = finder.castView(view, com.lge.puricaremini.R.id.text_devicenm_pro, "field 'textDeviceNamePro'");
        // Ids are used exactly as the layout spells them, such as ll_device_onnecting_view and
        // text_tubro. Renaming an id or field on only one side breaks this lookup.
        view = finder.findRequiredView(source, com.lge.puricaremini.R.id.ll_device_onnecting_view, "field 'll_ProgressView'");
        target.ll_ProgressView = finder.castView(view, com.lge.puricaremini.R.id.ll_device_onnecting_view, "field 'll_ProgressView'");
        view = finder.findRequiredView(source, com.lge.puricaremini.R.id.ll_fail_getall, "field 'll_FailedGetAll'");
        target.ll_FailedGetAll = finder.castView(view, com.lge.puricaremini.R.id.ll_fail_getall, "field 'll_FailedGetAll'");
        view = finder.findRequiredView(source, com.lge.puricaremini.R.id.text_auto, "field 'textAuto'");
        target.textAuto = finder.castView(view, com.lge.puricaremini.R.id.text_auto, "field 'textAuto'");
        view = finder.findRequiredView(source, com.lge.puricaremini.R.id.text_manual, "field 'textManual'");
        target.textManual = finder.castView(view, com.lge.puricaremini.R.id.text_manual, "field 'textManual'");
        view = finder.findRequiredView(source, com.lge.puricaremini.R.id.text_tubro, "field 'textTubro'");
        target.textTubro = finder.castView(view, com.lge.puricaremini.R.id.text_tubro, "field 'textTubro'");
        view = finder.findRequiredView(source, com.lge.puricaremini.R.id.ll_connected_view, "field 'llConnectedView'");
        target.llConnectedView = finder.castView(view, com.lge.puricaremini.R.id.ll_connected_view, "field 'llConnectedView'");
        // emptyView keeps the plain View returned by findRequiredView with no castView, so its
        // field type must accept a View.
        target.emptyView = finder.findRequiredView(source, com.lge.puricaremini.R.id.empty_view, "field 'emptyView'");
        view = finder.findRequiredView(source, com.lge.puricaremini.R.id.ll_root, "field 'llRootView'");
        target.llRootView = finder.castView(view, com.lge.puricaremini.R.id.ll_root, "field 'llRootView'");
        view = finder.findRequiredView(source, com.lge.puricaremini.R.id.ll_cotrol_root, "field 'llControlroot'");
        target.llControlroot = finder.castView(view, com.lge.puricaremini.R.id.ll_cotrol_root, "field 'llControlroot'");
        // When an id feeds both a field and a handler, the description names both, so a lookup
        // error for it points at either use.
        view = finder.findRequiredView(source, com.lge.puricaremini.R.id.iv_smail_icon, "field 'ivSmailIcon' and method 'OnClick'");
        target.ivSmailIcon = finder.castView(view, com.lge.puricaremini.R.id.iv_smail_icon, "field 'ivSmailIcon'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in bind calls the same OnClick and passes the clicked view p0.
                // That view is the only input that tells the sources apart.
                target.OnClick(p0);
            }
        });
        // textLocalizedName through textHumidity are display-only text fields with no listeners;
        // the fragment fills them itself.
        view = finder.findRequiredView(source, com.lge.puricaremini.R.id.text_localizedname, "field 'textLocalizedName'");
        target.textLocalizedName = finder.castView(view, com.lge.puricaremini.R.id.text_localizedname, "field 'textLocalizedName'");
        view = finder.findRequiredView(source, com.lge.puricaremini.R.id.text_weather_text, "field 'textWeather'");
        target.textWeather = finder.castView(view, com.lge.puricaremini.R.id.text_weather_text, "field 'textWeather'");
        view = finder.findRequiredView(source, com.lge.puricaremini.R.id.text_particulatematter, "field 'textParticulatematter'");
        target.textParticulatematter = finder.castView(view, com.lge.puricaremini.R.id.text_particulatematter, "field 'textParticulatematter'");
        view = finder.findRequiredView(source, com.lge.puricaremini.R.id.text_metric_value, "field 'textMetricValue'");
        target.textMetricValue = finder.castView(view, com.lge.puricaremini.R.id.text_metric_value, "field 'textMetricValue'");
        view = finder.findRequiredView(source, com.lge.puricaremini.R.id.text_relative_humidity, "field 'textHumidity'");
        target.textHumidity = finder.castView(view, com.lge.puricaremini.R.id.text_relative_humidity, "field 'textHumidity'");
        view = finder.findRequiredView(source, com.lge.puricaremini.R.id.ll_fan_speed_manual, "field 'llFanSpeedManualView'");
        target.llFanSpeedManualView = finder.castView(view, com.lge.puricaremini.R.id.ll_fan_speed_manual, "field 'llFanSpeedManualView'");
        view = finder.findRequiredView(source, com.lge.puricaremini.R.id.iv_fanspeed_value, "field 'imgFanSpeedValue'");
        target.imgFanSpeedValue = finder.castView(view, com.lge.puricaremini.R.id.iv_fanspeed_value, "field 'imgFanSpeedValue'");
        // seekBarFanSpeed gets only a field here, so any change listener on it has to be set up by
        // the fragment.
        view = finder.findRequiredView(source, com.lge.puricaremini.R.id.seekbar_fan_speed, "field 'seekBarFanSpeed'");
        target.seekBarFanSpeed = finder.castView(view, com.lge.puricaremini.R.id.seekbar_fan_speed, "field 'seekBarFanSpeed'");
        view = finder.findRequiredView(source, com.lge.puricaremini.R.id.ll_device_control_view, "field 'llDeviceControlView'");
        target.llDeviceControlView = finder.castView(view, com.lge.puricaremini.R.id.ll_device_control_view, "field 'llDeviceControlView'");
        view = finder.findRequiredView(source, com.lge.puricaremini.R.id.text_device_name, "field 'textDeviceName'");
        target.textDeviceName = finder.castView(view, com.lge.puricaremini.R.id.text_device_name, "field 'textDeviceName'");
        view = finder.findRequiredView(source, com.lge.puricaremini.R.id.text_device_name_fail_getall, "field 'textDeviceName_fail_getall'");
        target.textDeviceName_fail_getall = finder.castView(view, com.lge.puricaremini.R.id.text_device_name_fail_getall, "field 'textDeviceName_fail_getall'");
        // imgBatteryIcon and imgRssiIcon are plain image fields; nothing in this binder sets what
        // they show.
        view = finder.findRequiredView(source, com.lge.puricaremini.R.id.img_battery_icon, "field 'imgBatteryIcon'");
        target.imgBatteryIcon = finder.castView(view, com.lge.puricaremini.R.id.img_battery_icon, "field 'imgBatteryIcon'");
        view = finder.findRequiredView(source, com.lge.puricaremini.R.id.img_rssi_icon, "field 'imgRssiIcon'");
        target.imgRssiIcon = finder.castView(view, com.lge.puricaremini.R.id.img_rssi_icon, "field 'imgRssiIcon'");
        // This status text view is also a click target and forwards to the same OnClick as the
        // buttons.
        view = finder.findRequiredView(source, com.lge.puricaremini.R.id.text_microdust_status, "field 'textMicrodustStaus' and method 'OnClick'");
        target.textMicrodustStaus = finder.castView(view, com.lge.puricaremini.R.id.text_microdust_status, "field 'textMicrodustStaus'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // Each of the three PM level rows is clickable as a whole container. The status and value
        // text views bound after each row get fields only.
        view = finder.findRequiredView(source, com.lge.puricaremini.R.id.ll_pm_level1, "field 'llPmLevel_1_view' and method 'OnClick'");
        target.llPmLevel_1_view = finder.castView(view, com.lge.puricaremini.R.id.ll_pm_level1, "field 'llPmLevel_1_view'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // This status and value pair belongs to the first level row, and the same pairing repeats
        // for rows two and three.
        view = finder.findRequiredView(source, com.lge.puricaremini.R.id.text_pm_level1_status, "field 'textPmLevel1_Status'");
        target.textPmLevel1_Status = finder.castView(view, com.lge.puricaremini.R.id.text_pm_level1_status, "field 'textPmLevel1_Status'");
        view = finder.findRequiredView(source, com.lge.puricaremini.R.id.text_pm_level1_value, "field 'textPmLevel1_Value'");
        target.textPmLevel1_Value = finder.castView(view, com.lge.puricaremini.R.id.text_pm_level1_value, "field 'textPmLevel1_Value'");
        view = finder.findRequiredView(source, com.lge.puricaremini.R.id.ll_pm_level2, "field 'llPmLevel_2_view' and method 'OnClick'");
        target.llPmLevel_2_view = finder.castView(view, com.lge.puricaremini.R.id.ll_pm_level2, "field 'llPmLevel_2_view'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, com.lge.puricaremini.R.id.text_pm_level2_status, "field 'textPmLevel2_Status'");
        target.textPmLevel2_Status = finder.castView(view, com.lge.puricaremini.R.id.text_pm_level2_status, "field 'textPmLevel2_Status'");
        view = finder.findRequiredView(source, com.lge.puricaremini.R.id.text_pm_level2_value, "field 'textPmLevel2_Value'");
        target.textPmLevel2_Value = finder.castView(view, com.lge.puricaremini.R.id.text_pm_level2_value, "field 'textPmLevel2_Value'");
        view = finder.findRequiredView(source, com.lge.puricaremini.R.id.ll_pm_level3, "field 'llPmLevel_3_view' and method 'OnClick'");
        target.llPmLevel_3_view = finder.castView(view, com.lge.puricaremini.R.id.ll_pm_level3, "field 'llPmLevel_3_view'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, com.lge.puricaremini.R.id.text_pm_level3_status, "field 'textPmLevel3_Status'");
        target.textPmLevel3_Status = finder.castView(view, com.lge.puricaremini.R.id.text_pm_level3_status, "field 'textPmLevel3_Status'");
        view = finder.findRequiredView(source, com.lge.puricaremini.R.id.text_pm_level3_value, "field 'textPmLevel3_Value'");
        target.textPmLevel3_Value = finder.castView(view, com.lge.puricaremini.R.id.text_pm_level3_value, "field 'textPmLevel3_Value'");
        // The power button and the auto, manual and turbo rows follow one pattern: cast to a
        // field, then attach a debounced listener. The p0 passed to OnClick is the container bound
        // here.
        view = finder.findRequiredView(source, com.lge.puricaremini.R.id.ll_btn_power, "field 'llPowerBtn' and method 'OnClick'");
        target.llPowerBtn = finder.castView(view, com.lge.puricaremini.R.id.ll_btn_power, "field 'llPowerBtn'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, com.lge.puricaremini.R.id.ll_btn_auto, "field 'llAutoBtn' and method 'OnClick'");
        target.llAutoBtn = finder.castView(view, com.lge.puricaremini.R.id.ll_btn_auto, "field 'llAutoBtn'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, com.lge.puricaremini.R.id.ll_btn_manual, "field 'llManualBtn' and method 'OnClick'");
        target.llManualBtn = finder.castView(view, com.lge.puricaremini.R.id.ll_btn_manual, "field 'llManualBtn'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, com.lge.puricaremini.R.id.ll_btn_turbo, "field 'llTurboBtn' and method 'OnClick'");
        target.llTurboBtn = finder.castView(view, com.lge.puricaremini.R.id.ll_btn_turbo, "field 'llTurboBtn'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // llSendCmdProgressView and accText are the last field bindings; only listener-only ids
        // follow.
        view = finder.findRequiredView(source, com.lge.puricaremini.R.id.ll_send_cmd_progress_view, "field 'llSendCmdProgressView'");
        target.llSendCmdProgressView = finder.castView(view, com.lge.puricaremini.R.id.ll_send_cmd_progress_view, "field 'llSendCmdProgressView'");
        view = finder.findRequiredView(source, com.lge.puricaremini.R.id.acc_text, "field 'accText'");
        target.accText = finder.castView(view, com.lge.puricaremini.R.id.acc_text, "field 'accText'");
        // This id gets a listener but no field, so the fragment cannot reach this view through a
        // field and unbind has nothing to clear for it.
        view = finder.findRequiredView(source, com.lge.puricaremini.R.id.img_accuweather_icon, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // btn_retry is bound the same way, with no field and only a listener forwarding to
        // OnClick.
        view = finder.findRequiredView(source, com.lge.puricaremini.R.id.btn_retry, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    /**
     * Sets every field bound above back to null in the same order as bind. The click listeners
     * attached in bind are not removed here.
     */
    @Override public void unbind(T target) {
        target.llMainRootView = null;
        target.imgWeatherIcon = null;
        target.textDeviceNamePro = null;
        target.ll_ProgressView = null;
        target.ll_FailedGetAll = null;
        target.textAuto = null;
        target.textManual = null;
        target.textTubro = null;
        target.llConnectedView = null;
        // emptyView is cleared like the cast fields even though bind never cast it.
        target.emptyView = null;
        target.llRootView = null;
        target.llControlroot = null;
        target.ivSmailIcon = null;
        target.textLocalizedName = null;
        target.textWeather = null;
        target.textParticulatematter = null;
        target.textMetricValue = null;
        target.textHumidity = null;
        target.llFanSpeedManualView = null;
        target.imgFanSpeedValue = null;
        target.seekBarFanSpeed = null;
        target.llDeviceControlView = null;
        target.textDeviceName = null;
        target.textDeviceName_fail_getall = null;
        target.imgBatteryIcon = null;
        target.imgRssiIcon = null;
        target.textMicrodustStaus = null;
        target.llPmLevel_1_view = null;
        target.textPmLevel1_Status = null;
        target.textPmLevel1_Value = null;
        target.llPmLevel_2_view = null;
        target.textPmLevel2_Status = null;
        target.textPmLevel2_Value = null;
        target.llPmLevel_3_view = null;
        target.textPmLevel3_Status = null;
        target.textPmLevel3_Value = null;
        target.llPowerBtn = null;
        target.llAutoBtn = null;
        target.llManualBtn = null;
        target.llTurboBtn = null;
        target.llSendCmdProgressView = null;
        // accText is the last field set in bind, so once it is null no view from this binding is
        // still held in the fragment's fields.
        target.accText = null;
    }
}
