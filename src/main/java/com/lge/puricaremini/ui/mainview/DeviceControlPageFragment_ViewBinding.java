/*
 * Binds the views of a device-control page layout to fields of DeviceControlPageFragment and wires
 * nine clickable views to the fragment's single OnClick method. The constructor does all the work
 * in one pass over the inflated source view, and unbind reverses it. The binding object holds the
 * only references needed to undo the click wiring, so the two must be used as a pair: construct
 * once when the layout is inflated, call unbind once when the views go away. Between those calls
 * the fragment's view fields are non-null; after unbind they are all null.
 */
package com.lge.puricaremini.ui.mainview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lge.puricaremini.R;
import com.lge.puricaremini.ui.RowLayout;

/**
 * Implements the Butter Knife Unbinder contract, so the caller keeps the returned object and later
 * calls unbind on it to release every view reference it set.
 */
public class DeviceControlPageFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that null is how a second
   * unbind call is detected and rejected.
   */
  private DeviceControlPageFragment target;

  /**
   * This field and the eight after it keep each clickable view separately from the fragment's own
   * fields, so unbind can still reach the view and remove its listener after the fragment fields
   * are nulled.
   */
  private View viewPmLevel1;

  private View viewPmLevel2;

  private View viewPmLevel3;

  private View viewPowerBtn;

  private View viewAutoBtn;

  private View viewManualBtn;

  private View viewTurboBtn;

  /**
   * Unlike most of the clickable views, this one and viewRetry have no matching fragment field, so
   * these binding fields are the only references through which their listeners can be removed.
   */
  private View viewAccuweatherIcon;

  private View viewRetry;

  /**
   * The source must be the root of the inflated layout. Each lookup is required, so a missing id
   * or wrong view type throws during construction. In that case the fragment is left partly bound
   * and no Unbinder is returned.
   */
  public DeviceControlPageFragment_ViewBinding(final DeviceControlPageFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description only feeds the exception message. For example, a missing
    // img_weather_icon reports the field name imgWeatherIcon, which points the maintainer to the
    // fragment member rather than the layout id.
    target.imgWeatherIcon = Utils.findRequiredViewAsType(source, R.id.img_weather_icon, "field 'imgWeatherIcon'", ImageView.class);
    target.ll_ProgressView = Utils.findRequiredViewAsType(source, R.id.ll_device_onnecting_view, "field 'll_ProgressView'", LinearLayout.class);
    target.ll_FailedGetAll = Utils.findRequiredViewAsType(source, R.id.ll_fail_getall, "field 'll_FailedGetAll'", LinearLayout.class);
    target.textAuto = Utils.findRequiredViewAsType(source, R.id.text_auto, "field 'textAuto'", TextView.class);
    target.textManual = Utils.findRequiredViewAsType(source, R.id.text_manual, "field 'textManual'", TextView.class);
    target.textTubro = Utils.findRequiredViewAsType(source, R.id.text_tubro, "field 'textTubro'", TextView.class);
    target.llConnectedView = Utils.findRequiredViewAsType(source, R.id.ll_connected_view, "field 'llConnectedView'", LinearLayout.class);
    // Looked up without a type check because emptyView is declared as a plain View. Any widget
    // with this id is accepted.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRootView'", LinearLayout.class);
    target.llControlroot = Utils.findRequiredViewAsType(source, R.id.ll_cotrol_root, "field 'llControlroot'", LinearLayout.class);
    target.ivSmailIcon = Utils.findRequiredViewAsType(source, R.id.iv_smail_icon, "field 'ivSmailIcon'", ImageView.class);
    target.textLocalizedName = Utils.findRequiredViewAsType(source, R.id.text_localizedname, "field 'textLocalizedName'", TextView.class);
    target.textWeather = Utils.findRequiredViewAsType(source, R.id.text_weather_text, "field 'textWeather'", TextView.class);
    target.textParticulatematter = Utils.findRequiredViewAsType(source, R.id.text_particulatematter, "field 'textParticulatematter'", TextView.class);
    target.textMetricValue = Utils.findRequiredViewAsType(source, R.id.text_metric_value, "field 'textMetricValue'", TextView.class);
    target.textHumidity = Utils.findRequiredViewAsType(source, R.id.text_relative_humidity, "field 'textHumidity'", TextView.class);
    target.llFanSpeedManualView = Utils.findRequiredViewAsType(source, R.id.ll_fan_speed_manual, "field 'llFanSpeedManualView'", LinearLayout.class);
    target.imgFanSpeedValue = Utils.findRequiredViewAsType(source, R.id.iv_fanspeed_value, "field 'imgFanSpeedValue'", ImageView.class);
    target.mSeekBarFanSpeed = Utils.findRequiredViewAsType(source, R.id.seekbar_fan_speed, "field 'mSeekBarFanSpeed'", SeekBar.class);
    target.llDeviceControlView = Utils.findRequiredViewAsType(source, R.id.ll_device_control_view, "field 'llDeviceControlView'", LinearLayout.class);
    target.textDeviceName = Utils.findRequiredViewAsType(source, R.id.text_device_name, "field 'textDeviceName'", TextView.class);
    target.textDeviceName_fail_getall = Utils.findRequiredViewAsType(source, R.id.text_device_name_fail_getall, "field 'textDeviceName_fail_getall'", TextView.class);
    target.imgBatteryIcon = Utils.findRequiredViewAsType(source, R.id.img_battery_icon, "field 'imgBatteryIcon'", ImageView.class);
    target.imgRssiIcon = Utils.findRequiredViewAsType(source, R.id.img_rssi_icon, "field 'imgRssiIcon'", ImageView.class);
    target.textMicrodustStaus = Utils.findRequiredViewAsType(source, R.id.text_microdust_status, "field 'textMicrodustStaus'", TextView.class);
    target.textDeviceStaus = Utils.findRequiredViewAsType(source, R.id.text_device_status, "field 'textDeviceStaus'", TextView.class);
    // Views that are both a field and a click target are found once as a plain View, then cast.
    // The same instance is stored in the fragment field, kept here for unbind, and given the
    // listener, so all three refer to one object.
    view = Utils.findRequiredView(source, R.id.ll_pm_level1, "field 'llPmLevel_1_view' and method 'OnClick'");
    target.llPmLevel_1_view = Utils.castView(view, R.id.ll_pm_level1, "field 'llPmLevel_1_view'", LinearLayout.class);
    viewPmLevel1 = view;
    // Each listener forwards to the same target.OnClick, passing the clicked view, so the fragment
    // must tell the nine sources apart by the view it receives. DebouncingOnClickListener drops a
    // click that arrives in quick succession after one it has just accepted, before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.textPmLevel1_Status = Utils.findRequiredViewAsType(source, R.id.text_pm_level1_status, "field 'textPmLevel1_Status'", TextView.class);
    target.textPmLevel1_Value = Utils.findRequiredViewAsType(source, R.id.text_pm_level1_value, "field 'textPmLevel1_Value'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pm_level2, "field 'llPmLevel_2_view' and method 'OnClick'");
    target.llPmLevel_2_view = Utils.castView(view, R.id.ll_pm_level2, "field 'llPmLevel_2_view'", LinearLayout.class);
    viewPmLevel2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.textPmLevel2_Status = Utils.findRequiredViewAsType(source, R.id.text_pm_level2_status, "field 'textPmLevel2_Status'", TextView.class);
    target.textPmLevel2_Value = Utils.findRequiredViewAsType(source, R.id.text_pm_level2_value, "field 'textPmLevel2_Value'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pm_level3, "field 'llPmLevel_3_view' and method 'OnClick'");
    target.llPmLevel_3_view = Utils.castView(view, R.id.ll_pm_level3, "field 'llPmLevel_3_view'", LinearLayout.class);
    viewPmLevel3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.textPmLevel3_Status = Utils.findRequiredViewAsType(source, R.id.text_pm_level3_status, "field 'textPmLevel3_Status'", TextView.class);
    target.textPmLevel3_Value = Utils.findRequiredViewAsType(source, R.id.text_pm_level3_value, "field 'textPmLevel3_Value'", TextView.class);
    // The four mode and power buttons below follow the same find, cast, store and listen sequence
    // as the three level rows above.
    view = Utils.findRequiredView(source, R.id.ll_btn_power, "field 'llPowerBtn' and method 'OnClick'");
    target.llPowerBtn = Utils.castView(view, R.id.ll_btn_power, "field 'llPowerBtn'", LinearLayout.class);
    viewPowerBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_auto, "field 'llAutoBtn' and method 'OnClick'");
    target.llAutoBtn = Utils.castView(view, R.id.ll_btn_auto, "field 'llAutoBtn'", LinearLayout.class);
    viewAutoBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_manual, "field 'llManualBtn' and method 'OnClick'");
    target.llManualBtn = Utils.castView(view, R.id.ll_btn_manual, "field 'llManualBtn'", LinearLayout.class);
    viewManualBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_turbo, "field 'llTurboBtn' and method 'OnClick'");
    target.llTurboBtn = Utils.castView(view, R.id.ll_btn_turbo, "field 'llTurboBtn'", LinearLayout.class);
    viewTurboBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Plain field bindings resume here. None of these views get click listeners, so unbind only
    // has to null their fragment fields.
    target.llSendCmdProgressView = Utils.findRequiredViewAsType(source, R.id.ll_send_cmd_progress_view, "field 'llSendCmdProgressView'", LinearLayout.class);
    target.llAirQuality = Utils.findRequiredViewAsType(source, R.id.ll_air_quality, "field 'llAirQuality'", LinearLayout.class);
    target.llWeatherParent = Utils.findRequiredViewAsType(source, R.id.ll_weather_parent, "field 'llWeatherParent'", LinearLayout.class);
    target.llWeatherLocation = Utils.findRequiredViewAsType(source, R.id.ll_weather_location, "field 'llWeatherLocation'", LinearLayout.class);
    target.tvWeatherTextView = Utils.findRequiredViewAsType(source, R.id.tx_weather_error_text, "field 'tvWeatherTextView'", TextView.class);
    // Checked against the app's own RowLayout class, so the layout must use that exact view type
    // for rl_weather_detail, not a plain layout.
    target.rlWeatherDetail = Utils.findRequiredViewAsType(source, R.id.rl_weather_detail, "field 'rlWeatherDetail'", RowLayout.class);
    // Like emptyView, bound without a type check because the fragment field is a plain View.
    target.mWeatherLine = Utils.findRequiredView(source, R.id.weather_line, "field 'mWeatherLine'");
    // Bound for its click only: the description names just the method, and no fragment field
    // receives this view.
    view = Utils.findRequiredView(source, R.id.img_accuweather_icon, "method 'OnClick'");
    viewAccuweatherIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The retry button is also click-only. OnClick receives it the same way as the other eight
    // sources.
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'OnClick'");
    viewRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the rest of the method can still
    // null the fragment's members.
    DeviceControlPageFragment target = this.target;
    // A second call finds target already null and throws, so callers must call unbind exactly once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Nulls every field set in the constructor, so the fragment no longer holds views of a layout
    // that is going away. Fragment code that runs after unbind must expect these fields to be
    // null.
    target.imgWeatherIcon = null;
    target.ll_ProgressView = null;
    target.ll_FailedGetAll = null;
    target.textAuto = null;
    target.textManual = null;
    target.textTubro = null;
    target.llConnectedView = null;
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
    target.mSeekBarFanSpeed = null;
    target.llDeviceControlView = null;
    target.textDeviceName = null;
    target.textDeviceName_fail_getall = null;
    target.imgBatteryIcon = null;
    target.imgRssiIcon = null;
    target.textMicrodustStaus = null;
    target.textDeviceStaus = null;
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
    target.llAirQuality = null;
    target.llWeatherParent = null;
    target.llWeatherLocation = null;
    target.tvWeatherTextView = null;
    target.rlWeatherDetail = null;
    target.mWeatherLine = null;

    // Clears each stored view's listener, then the stored reference. Each listener is an anonymous
    // class capturing target, so a view that outlives this call no longer keeps the fragment
    // reachable or calls its OnClick.
    viewPmLevel1.setOnClickListener(null);
    viewPmLevel1 = null;
    viewPmLevel2.setOnClickListener(null);
    viewPmLevel2 = null;
    viewPmLevel3.setOnClickListener(null);
    viewPmLevel3 = null;
    viewPowerBtn.setOnClickListener(null);
    viewPowerBtn = null;
    viewAutoBtn.setOnClickListener(null);
    viewAutoBtn = null;
    viewManualBtn.setOnClickListener(null);
    viewManualBtn = null;
    viewTurboBtn.setOnClickListener(null);
    viewTurboBtn = null;
    // Cleared the same way as the rest, even without a fragment field. These two binding fields
    // are the only place these listeners can be removed from.
    viewAccuweatherIcon.setOnClickListener(null);
    viewAccuweatherIcon = null;
    viewRetry.setOnClickListener(null);
    viewRetry = null;
  }
}
