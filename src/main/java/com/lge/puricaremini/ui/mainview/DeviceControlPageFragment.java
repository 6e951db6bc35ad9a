/*
 * Shows the live state of one Bluetooth air purifier (connection, power, fan mode, battery, three
 * particulate readings with an overall face icon, and weather) and turns taps and slider drags
 * into calls on FanController, AirQualityController and WeatherController. onCreate reads the
 * device address and builds those controllers plus two presenters, each given this page as its
 * DeviceControlView. Device events come back through the interface methods, which return early
 * when j0() is false and otherwise update the views. Fan code, panel visibility, drag tracking,
 * the overall air-quality level and the measured root height are fields shared by these paths.
 * onAttach runs before onCreate, onCreate before onCreateView, and the icon arrays live only
 * between setupFanSpeedControls and onDestroyView.
 */
package com.lge.puricaremini.ui.mainview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import lib.core.app.compare.LevelComparator;
import lib.core.app.device.BleDevice;
import lib.core.app.device.BleItemManager;
import lib.core.app.device.DeviceSpec;
import lib.core.app.device.DeviceStore;
import lib.core.app.model.DeviceInfo;
import lib.core.app.util.AppLog;
import lib.core.app.util.DisplayUtil;
import lib.core.app.util.ToastUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import c.a.o.a_2;
import c.a.o.b_2;

import com.lge.puricaremini.Application.Application;
import com.lge.puricaremini.R;
import com.lge.puricaremini.bean.WeatherData;
import com.lge.puricaremini.bean.WeatherError;
import com.lge.puricaremini.bean.WeatherValues;
import com.lge.puricaremini.controller.BleManager;
import com.lge.puricaremini.ui.RowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * One page per device; the address arrives through newInstance and survives recreation through
 * onSaveInstanceState, both under the "address" key.
 */
public class DeviceControlPageFragment extends Fragment implements DeviceControlView {

    /**
     * Seconds before the command overlay hides itself; startLoadingTimeout multiplies by 1000, so
     * the task fires after 20000 ms.
     */
    private static final long TIMEOUT_DELAY_SECS = 20;

    private final String tag = DeviceControlPageFragment.class.getSimpleName();

    /**
     * Key for this page; onCreate uses it to fetch both the BleDevice and its spec from the
     * stores.
     */
    private String deviceAddress;

    private BleItemManager deviceManager;
    /**
     * Null when BleItemManager has no device for the address; updatePowerUi and updateBatteryUi
     * then return early and setFanSpeedUi treats the device as off.
     */
    private BleDevice device;

    /**
     * Created in onCreate on the creating thread and only handed out through getHandler.
     */
    private Handler uiHandler;
    /**
     * Non-null only during the two seconds after a turbo update showed its toast; the TimerTask
     * clears it from the timer's own thread, not the UI thread.
     */
    private Timer turboTimer;

    /**
     * Highest manual fan code; codes 0..6 are manual. It also seeds fanSpeedLevel, so a manual tap
     * before any drag requests level 6.
     */
    private static final int MANUAL_LEVEL_TICKS = 6;
    /**
     * Seek-bar units per fan level; level n is drawn at progress n*20+1, for example level 3 at
     * 61, and onProgressChanged rounds back to the nearest level.
     */
    private static final int TICK_SIZE = 20;

    /**
     * Level last derived from the slider; sent by onStopTrackingTouch and by the manual button.
     */
    private int fanSpeedLevel = MANUAL_LEVEL_TICKS;
    /**
     * Remainder of progress / TICK_SIZE; 10 or more rounds the level up by one.
     */
    private int fanSpeedRemainder = 0;

    /**
     * Labels indexed by air-quality level, filled by resetAirQualityState; every PM row, status
     * text and face description looks its text up by level index.
     */
    private ArrayList<String> airQualityLabels = new ArrayList<>();

    /**
     * Per-reading levels, reset to 0 by resetAirQualityState and merged into airQualityIndex by
     * updateAirQualityFromLevels.
     */
    private int pmLevel3Index = 0;
    private int pmLevel2Index = 0;
    private int pmLevel1Index = 0;

    /**
     * Obtained in setupFanSpeedControls and recycled in onDestroyView, so these arrays may only be
     * read while the view exists.
     */
    private TypedArray smileIcons;
    private TypedArray batteryIcons;
    private TypedArray smileAnimIcons;
    private TypedArray weatherIcons;

    private String deviceName = "";
    private Context context;
    private DeviceStore deviceInfoManager;
    /**
     * Measured root height in pixels, the base for the stretched layout; onStart, onResume and
     * onConfigurationChanged update it and copy it into the Application.
     */
    private int fullMatchSize = 0;

    private Application application;

    private Activity activity;

    /**
     * Overall level for the face icon: -1 means no data and selects the error image, otherwise
     * 0..5 indexes the animated faces and labels.
     */
    private int airQualityIndex = -1;
    /**
     * Cleared when the manual panel opens and set after the user lifts off the slider.
     */
    private boolean fanSpeedUserSet = false;
    /**
     * Written by showFanSpeedView as well as updatePowerUi, so it is true while the manual panel
     * is shown; onResume and onConfigurationChanged read it to restore the panel and its stretched
     * height.
     */
    private boolean powerOn = false;
    /**
     * Last fan code accepted while powered: 8 auto, 15 turbo, 0..6 manual, -1 when off or unknown.
     * The click handler and onStopTrackingTouch compare against it to skip commands for the mode
     * already active.
     */
    private int fanMode = -1;

    private FanController fanController;
    /**
     * Only one timeout is alive at a time because startLoadingTimeout cancels the previous one
     * before creating another.
     */
    private Timer loadingTimer = null;
    private WeatherController weatherController;
    private AirQualityController airQualityController;
    private StatusPresenter statusPresenter;
    private ConnectionPresenter connectionPresenter;

    /**
     * Its e() is called in onDestroy.
     */
    private a_2 disposables = new a_2();
    /**
     * Connected to setSeekBarProgress in setupFanSpeedControls.
     */
    private c.a.v.a_2<Integer> fanSpeedSubject = c.a.v.a_2.J();
    /**
     * Pending clear-tracking task scheduled by onStopTrackingTouch; a later release calls its e()
     * before scheduling a new one.
     */
    private b_2 fanSpeedSubscription;
    /**
     * True from touch start until clearFanSpeedTracking runs after release; while true, remote
     * manual levels reach the slider only through the delayed path in setFanSpeedProgress and
     * setFanSpeedUi leaves the mode buttons alone.
     */
    private boolean fanSpeedTracking = false;

    @BindView(R.id.weather_line)
    View mWeatherLine;

    @BindView(R.id.ll_root)
    LinearLayout llRootView;

    @BindView(R.id.ll_cotrol_root)
    LinearLayout llControlroot;

    @BindView(R.id.ll_device_onnecting_view)
    LinearLayout ll_ProgressView;

    @BindView(R.id.ll_send_cmd_progress_view) LinearLayout llSendCmdProgressView;
    @BindView(R.id.ll_fail_getall) LinearLayout ll_FailedGetAll;
    @BindView(R.id.ll_connected_view) LinearLayout llConnectedView;

    @BindView(R.id.empty_view) View emptyView;

    @BindView(R.id.ll_pm_level1) LinearLayout llPmLevel_1_view;
    @BindView(R.id.ll_pm_level2) LinearLayout llPmLevel_2_view;
    @BindView(R.id.ll_pm_level3) LinearLayout llPmLevel_3_view;
    @BindView(R.id.ll_fan_speed_manual) LinearLayout llFanSpeedManualView;
    @BindView(R.id.ll_device_control_view) LinearLayout llDeviceControlView;



    @BindView(R.id.iv_smail_icon) ImageView ivSmailIcon;
    @BindView(R.id.img_rssi_icon) ImageView imgRssiIcon;
    @BindView(R.id.img_battery_icon) ImageView imgBatteryIcon;
    @BindView(R.id.img_weather_icon) ImageView imgWeatherIcon;
    @BindView(R.id.iv_fanspeed_value) ImageView imgFanSpeedValue;

    @BindView(R.id.text_device_status) TextView textDeviceStaus;
    @BindView(R.id.text_pm_level1_status) TextView textPmLevel1_Status;
    @BindView(R.id.text_pm_level1_value) TextView textPmLevel1_Value;
    @BindView(R.id.text_pm_level2_status) TextView textPmLevel2_Status;
    @BindView(R.id.text_pm_level2_value) TextView textPmLevel2_Value;
    @BindView(R.id.text_pm_level3_status) TextView textPmLevel3_Status;
    @BindView(R.id.text_pm_level3_value) TextView textPmLevel3_Value;
    @BindView(R.id.text_microdust_status) TextView textMicrodustStaus;
    @BindView(R.id.text_device_name) TextView textDeviceName;
    @BindView(R.id.text_device_name_fail_getall) TextView textDeviceName_fail_getall;

    @BindView(R.id.text_auto) TextView textAuto;
    @BindView(R.id.text_manual) TextView textManual;
    @BindView(R.id.text_tubro) TextView textTubro;

    @BindView(R.id.ll_btn_power) LinearLayout llPowerBtn;
    @BindView(R.id.ll_btn_auto) LinearLayout llAutoBtn;
    @BindView(R.id.ll_btn_manual) LinearLayout llManualBtn;
    @BindView(R.id.ll_btn_turbo) LinearLayout llTurboBtn;

    @BindView(R.id.seekbar_fan_speed) SeekBar mSeekBarFanSpeed;
    @BindView(R.id.tx_weather_error_text)
    TextView tvWeatherTextView;
    @BindView(R.id.ll_air_quality) LinearLayout llAirQuality;
    @BindView(R.id.ll_weather_parent)
    LinearLayout llWeatherParent;
    @BindView(R.id.ll_weather_location)
    LinearLayout llWeatherLocation;
    @BindView(R.id.rl_weather_detail)
    RowLayout rlWeatherDetail;
    @BindView(R.id.text_particulatematter) TextView textParticulatematter;
    @BindView(R.id.text_weather_text) TextView textWeather;
    @BindView(R.id.text_metric_value) TextView textMetricValue;
    @BindView(R.id.text_relative_humidity) TextView textHumidity;
    @BindView(R.id.text_localizedname) TextView textLocalizedName;


    /**
     * True shows the failure panel, hides the command overlay (which also cancels its timeout) and
     * disables the three PM rows; false only hides the panel, leaving the rows for the next
     * updatePmLevel call with data to re-enable.
     */
    private void applyGetAllFailure(boolean isFailedGetAll) {
        if (isFailedGetAll == true) {
            setSendCmdProgressVisible(false);
            ll_FailedGetAll.setVisibility(View.VISIBLE);
            llPmLevel_1_view.setEnabled(false);
            llPmLevel_2_view.setEnabled(false);
            llPmLevel_3_view.setEnabled(false);

        } else {
            ll_FailedGetAll.setVisibility(View.GONE);
        }
    }

    /**
     * Maps a fan code from the device to button states. Codes count only when the device reports
     * power on; otherwise fanMode becomes -1 and every mode button is disabled. Codes 7, 9..14 and
     * above 15 match no branch, so fanMode is stored but no view changes.
     */
    private void setFanSpeedUi(int fanSpeed) {
        AppLog.debug(tag, "onCmdGetAllListener setFanSpeedUIchange : " + fanSpeed);
        AppLog.debug(tag, "onCmdGetAllListener mCurrentFanMode : " + fanMode + " new value : " + fanSpeed);

        boolean dataEnable = false;
        if (device != null && device.getStatus().isPowerOn()) {

            dataEnable = true;
            fanMode = fanSpeed;

        } else {
            fanMode = -1;
        }


        if (dataEnable == true) {

            // Auto locks its own button so it cannot be sent again, keeps the other two tappable
            // and hides the manual panel, which also resets the root height.
            if (fanSpeed == 8) {//MODE_AUTO

                AppLog.debug(tag, "setFanSpeedUIchange FAN_SPEED_MODE_AUTO : " + fanSpeed);
                textAuto.setEnabled(true);
                textManual.setEnabled(true);
                textTubro.setEnabled(true);

                textAuto.setSelected(true);
                textManual.setSelected(false);
                textTubro.setSelected(false);

                textAuto.setContentDescription(getString(R.string.str_auto) + ", " + getString(R.string.acc_button_label));
                textTubro.setContentDescription(getString(R.string.str_turbo)  + ", " + getString(R.string.acc_button_label));
                textManual.setContentDescription(getString(R.string.str_manual) + ", " + getString(R.string.acc_button_label));

                // button update
                llAutoBtn.setEnabled(false);
                llTurboBtn.setEnabled(true);
                llManualBtn.setEnabled(true);

                llAutoBtn.setSelected(true);
                llTurboBtn.setSelected(false);
                llManualBtn.setSelected(false);

                showFanSpeedView(false);

            } else if (fanSpeed == 15) {//mode_turbo

                // Turbo mirrors the auto branch with the turbo button locked instead.
                AppLog.debug(tag, "setFanSpeedUIchange FAN_SPEED_MODE_TURBO : " + fanSpeed);
                textAuto.setEnabled(true);
                textManual.setEnabled(true);
                textTubro.setEnabled(true);

                textAuto.setSelected(false);
                textManual.setSelected(false);
                textTubro.setSelected(true);

                textAuto.setContentDescription(getString(R.string.str_auto) + ", " + getString(R.string.acc_button_label));
                textTubro.setContentDescription(getString(R.string.str_turbo)  + ", " + getString(R.string.acc_button_label));
                textManual.setContentDescription(getString(R.string.str_manual) + ", " + getString(R.string.acc_button_label));

                // button update
                llAutoBtn.setEnabled(true);
                llTurboBtn.setEnabled(false);
                llManualBtn.setEnabled(true);

                llAutoBtn.setSelected(false);
                llTurboBtn.setSelected(true);
                llManualBtn.setSelected(false);

                showFanSpeedView(false);

                // show the turbo timeout notice at most once per 2 seconds
                Activity act = C();
                // When C() returns null neither the timer nor the toast starts, so the next turbo
                // update can try again.
                if (act != null) {
                    if (turboTimer == null) {
                        turboTimer = new Timer();
                        // The task runs on the timer thread and only clears the field, reopening
                        // the window; the toast itself is posted to the UI thread below.
                        turboTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                turboTimer = null;
                            }
                        }, 2 * 1000);

                        act.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(j0()) {
                                    ToastUtil.show(context, R.string.str_turbo_auot_timeout);
                                }
                            }
                        });
                    }
                }

            } else if (fanSpeed <= MANUAL_LEVEL_TICKS) {//manual speed

                // A remote manual level n moves the slider to n*20+1, for example 2 gives 41;
                // negative codes also land here and produce a negative progress.
                AppLog.debug(tag, "setFanSpeedUIchange FAN_SPEED_? : " + fanSpeed);

                textAuto.setSelected(false);
                textManual.setSelected(true);
                textTubro.setSelected(false);

                textAuto.setContentDescription(getString(R.string.str_auto) + ", " + getString(R.string.acc_button_label));
                textTubro.setContentDescription(getString(R.string.str_turbo)  + ", " + getString(R.string.acc_button_label));
                textManual.setContentDescription(getString(R.string.str_manual) + ", " + getString(R.string.acc_button_label) + ", "+ getString(R.string.acc_air_quality_manual_activate));

                // manual progress setting from remote.
                setFanSpeedProgress(fanSpeed * TICK_SIZE + 1);

                showFanSpeedView(true);

                // During a drag onStartTrackingTouch has disabled every mode button, so only the
                // selection changes here and onStopTrackingTouch re-enables them.
                if (fanSpeedTracking == false) {
                    // button update
                    textAuto.setEnabled(true);
                    textManual.setEnabled(true);
                    textTubro.setEnabled(true);

                    llAutoBtn.setEnabled(true);
                    llTurboBtn.setEnabled(true);
                    llManualBtn.setEnabled(false);
                }
                llTurboBtn.setSelected(false);
                llManualBtn.setSelected(true);
                llAutoBtn.setSelected(false);

            }

        } else {

            // Powered off or no device: nothing is selected and the labels drop the button hint
            // from their spoken descriptions.
            textAuto.setSelected(false);
            textManual.setSelected(false);
            textTubro.setSelected(false);

            textAuto.setContentDescription(getString(R.string.str_auto));
            textTubro.setContentDescription(getString(R.string.str_turbo));
            textManual.setContentDescription(getString(R.string.str_manual));

            // button update
            llAutoBtn.setEnabled(false);
            llTurboBtn.setEnabled(false);
            llManualBtn.setEnabled(false);
        }

    }






    /**
     * -1 shows the static error image and clears the label; any other index picks an animated face
     * from smileAnimIcons and starts it. The background cast needs that entry to be an
     * AnimationDrawable, and any exception, such as a label index past the list, is caught and
     * only printed.
     */
    @SuppressLint("ResourceType")
    public void updateAirQualityIcon(int index) {

        try {

            AppLog.debug(tag, "arrayAirQuality value : " + index);

            if (-1 == index) {

                ivSmailIcon.setImageDrawable(getResources().getDrawable(R.drawable.home_img_errocode));
                ivSmailIcon.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                ivSmailIcon.setFocusable(false);

                textMicrodustStaus.setText("");

                llAirQuality.setContentDescription(getString(R.string.acc_air_quality_none));

            } else {
                ivSmailIcon.setImageResource(android.R.color.transparent);
                ivSmailIcon.setBackground(smileAnimIcons.getDrawable(index));
                ((AnimationDrawable) ivSmailIcon.getBackground()).start();
                textMicrodustStaus.setText(airQualityLabels.get(airQualityIndex));

                llAirQuality.setContentDescription(getString(R.string.acc_air_quality) + " " + airQualityLabels.get(index));
            }

            ivSmailIcon.setFocusable(false);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Ignores its flag and applies the powered-off state through updatePowerUi(0).
     */
    private void resetPowerUi(boolean dataReset) {
        //data reset flag
        updatePowerUi(0);
    }

    /**
     * Stretched mode fixes the root to a pixel height so the manual panel fits below the rest;
     * otherwise the root goes back to filling its parent.
     */
    private void setRootLayoutHeight(boolean stretch) {
        if (stretch) {
            AppLog.info(tag, "setRootLayoutPenSpeedShow  111 fullMatchSize : " + fullMatchSize);
            int rootViewHeight = application.getRootViewHeight();

            AppLog.info(tag, "application.getRootViewHeight() : " + rootViewHeight);

            // Takes the larger of the local and application-wide heights, so a smaller measurement
            // from this page cannot shrink the stretched layout.
            if (fullMatchSize < rootViewHeight) {
                fullMatchSize = rootViewHeight;
            }

            // Example: fullMatchSize 1800 px at density 3 gives 1800 + 48*3 = 1944 px.
            llRootView.getLayoutParams().height = fullMatchSize + (int) DisplayUtil.dpToPx(48, context);

        } else {
            AppLog.info(tag, "setRootLayoutPenSpeedShow isBool : " + stretch);
            // Fresh MATCH_PARENT params replace any fixed height set by the stretched branch.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            llRootView.setLayoutParams(params);
        }
        llRootView.requestLayout();

    }

    /**
     * Reads the WeatherData singleton and switches the panel between the detail row and a tappable
     * error message.
     */
    private void updateWeatherUi() {
        WeatherData weatherData = WeatherData.getInstance();

        WeatherError weatherError = weatherData.getError();
        // Temporary errors still show the detail row with the current values; each empty text
        // becomes "-" and each empty description becomes the no-data string.
        if (weatherError == WeatherError.NO_ERROR || weatherError == WeatherError.TEMPORARY_ERROR) {
            llWeatherParent.setGravity(Gravity.NO_GRAVITY);
            // Removes the error styling and click handler the other branch installs, so the detail
            // panel stops responding to taps.
            llWeatherParent.setBackgroundResource(0);
            llWeatherParent.setOnClickListener(null);
            llWeatherLocation.setVisibility(View.VISIBLE);
            tvWeatherTextView.setVisibility(View.GONE);
            rlWeatherDetail.setVisibility(View.VISIBLE);

            String pmText = weatherData.getParticulateMatter();
            if (!TextUtils.isEmpty(pmText)) {
                textParticulatematter.setText(pmText);
            } else {
                textParticulatematter.setText("-");
            }

            String pmDescription = weatherData.getParticulateMatterDescription();
            if (!TextUtils.isEmpty(pmDescription)) {
                textParticulatematter.setContentDescription(pmDescription);
            } else {
                textParticulatematter.setContentDescription(getString(R.string.acc_chart_no_data));
            }

            String weatherText = weatherData.getWeatherText();
            if (!TextUtils.isEmpty(weatherText)) {
                textWeather.setText(weatherText);
            } else {
                textWeather.setText("-");
            }

            String temperature = weatherData.getTemperature();
            if (!TextUtils.isEmpty(temperature)) {
                textMetricValue.setText(temperature);
            } else {
                textMetricValue.setText("-");
            }
            String temperatureDescription = weatherData.getTemperatureDescription();
            if (!TextUtils.isEmpty(temperatureDescription)) {
                textMetricValue.setContentDescription(temperatureDescription);
            } else {
                textMetricValue.setContentDescription(getString(R.string.acc_chart_no_data));
            }

            String humidity = weatherData.getHumidity();
            if (!TextUtils.isEmpty(humidity)) {
                textHumidity.setText(humidity);
            } else {
                textHumidity.setText("-");
            }

            String humidityDescription = weatherData.getHumidityDescription();
            if (!TextUtils.isEmpty(humidityDescription)) {
                textHumidity.setContentDescription(humidityDescription);
            } else {
                textHumidity.setContentDescription(getString(R.string.acc_chart_no_data));
            }

            String localizedName = weatherData.getLocalizedName();
            if (!TextUtils.isEmpty(localizedName)) {
                textLocalizedName.setText(localizedName);
            } else {
                textLocalizedName.setText("-");
            }

            Drawable drawable = weatherData.getWeatherIcon();
            // A null icon leaves the previous image in place.
            if (drawable != null) {
                imgWeatherIcon.setImageDrawable(drawable);
            }
        } else {
            // Any other error centres a message and turns the whole panel into a button that opens
            // settings through onWeatherClick; DATA_ERROR gets the data-off text, every other
            // error the location-off text.
            llWeatherParent.setGravity(Gravity.CENTER);
            llWeatherParent.setBackgroundResource(R.drawable.list_selector);
            llWeatherParent.setOnClickListener(v -> onWeatherClick(v));
            llWeatherLocation.setVisibility(View.GONE);
            tvWeatherTextView.setVisibility(View.VISIBLE);
            rlWeatherDetail.setVisibility(View.GONE);
            if (weatherError == WeatherError.DATA_ERROR) {
                tvWeatherTextView.setText(R.string.str_data_off_desc);
            } else {
                tvWeatherTextView.setText(R.string.str_location_off_desc);
            }
        }


    }

    /**
     * Showing the manual panel stretches the root, hides the divider line and clears
     * fanSpeedUserSet; hiding restores MATCH_PARENT and the line. Both set powerOn to the shown
     * state, which onResume relies on.
     */
    private  void showFanSpeedView(boolean showFanSpeedView) {

        AppLog.debug(tag, "showFanSpeedView : " + showFanSpeedView);

        if (showFanSpeedView) {
            powerOn = true;
            fanSpeedUserSet = false;

            llFanSpeedManualView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.VISIBLE);

            setRootLayoutHeight(true);

            mWeatherLine.setVisibility(View.GONE);
        } else {
            powerOn = false;

            llFanSpeedManualView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);

            setRootLayoutHeight(false);

            mWeatherLine.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Showing is ignored unless the overlay is currently GONE, so repeated showLoading calls
     * neither restart the 20 s timeout nor start a second timer; hiding always cancels the
     * timeout.
     */
    private void setSendCmdProgressVisible(boolean isVisible) {

        if (isVisible == true) {
            if (llSendCmdProgressView.getVisibility() != View.GONE) {
                return;
            }
            AppLog.debug(tag, "showLoadingWhenRequested : " + isVisible);
            startLoadingTimeout();
            llSendCmdProgressView.setVisibility(View.VISIBLE);
        } else {
            cancelLoadingTimer();
            llSendCmdProgressView.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces any running timeout so only the newest request can hide the overlay.
     */
    private void startLoadingTimeout() {
        if (loadingTimer != null) {
            loadingTimer.cancel();
            loadingTimer = null;
        }

        loadingTimer = new Timer();
        // The task fires on a Timer thread, so it reaches the UI thread through the activity from
        // C(); when that is null the overlay stays as it is.
        loadingTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Activity activity = C();
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setSendCmdProgressVisible(false);
                        }
                    });
                }
            }
        }, 1000 * TIMEOUT_DELAY_SECS);
    }

    /**
     * Merges the three readings into one face. The list order comes from LevelComparator; values
     * 1..5 of the first element pass through, anything else becomes 0, and the icon is refreshed
     * with the result.
     */
    private void updateAirQualityFromLevels() {
        ArrayList<Integer> levels = new ArrayList();
        levels.add(pmLevel1Index);
        levels.add(pmLevel2Index);
        levels.add(pmLevel3Index);
        Collections.sort(levels, new LevelComparator());

        // the overall level is the first level after sorting
        int index = levels.get(0) ;
        // Acts as a clamp: 3 stays 3, while 0, 6 or -1 all yield 0.
        switch (index) {
            case 1:
                airQualityIndex = 1;
                break;
            case 2:
                airQualityIndex = 2;
                break;
            case 3:
                airQualityIndex = 3;
                break;
            case 4:
                airQualityIndex = 4;
                break;
            case 5:
                airQualityIndex = 5;
                break;
            default:
                airQualityIndex = 0;
                break;
        }

        updateAirQualityIcon(airQualityIndex);
    }

    /**
     * Cancels any earlier delayed update first, so only the latest remote value can land; when the
     * user is not dragging the slider moves at once.
     */
    private void setFanSpeedProgress(int progress) {
        cancelManualSubscription();
        if (!this.fanSpeedTracking) {
            this.mSeekBarFanSpeed.setProgress(progress);
        } else {
            // while the user is dragging, apply the remote value one second later
            this.manualSubscription = c.a.h.D(1L, TimeUnit.SECONDS).q(c.a.n.c.a_2.a()).w(tick -> setFanProgressDelayed(progress, tick));
        }
    }

    /**
     * Nulls the field so startLoadingTimeout, setSendCmdProgressVisible and onDestroy can all call
     * it repeatedly.
     */
    private void cancelLoadingTimer() {
        if (loadingTimer != null) {
            loadingTimer.cancel();
            loadingTimer = null;
        }
    }

    /**
     * Delayed slider update scheduled by setFanSpeedProgress during a drag;
     * cancelManualSubscription calls its e() and clears the field, and onStopTrackingTouch does
     * the same before sending the user's level.
     */
    private b_2 manualSubscription;
    private void cancelManualSubscription() {
        if (manualSubscription != null) {
            manualSubscription.e();
        }
        manualSubscription = null;
    }

    /**
     * Target of the fanSpeedSubject chain set up in setupFanSpeedControls; the throws clause
     * matches that method reference.
     */
    private void setSeekBarProgress(Integer progress) throws Exception {
        mSeekBarFanSpeed.setProgress(progress);
    }

    /**
     * Installed only in the error state of updateWeatherUi; opens settings through
     * weatherController with the attached activity.
     */
    private void onWeatherClick(View view) {
        weatherController.openSettings(activity);
    }

    /**
     * Reloads labels and weather values and returns every level to no data: each per-reading index
     * 0 and the overall index -1. Later PM updates index the reloaded label list.
     */
    private void resetAirQualityState() {
        airQualityLabels = WeatherValues.getAirQualityLabels(context);

        WeatherValues.load(context);

        pmLevel1Index = 0;
        pmLevel3Index = 0;
        pmLevel2Index = 0;
        airQualityIndex = -1;
    }

    /**
     * Connected shows the face and status text and enables power; disconnected clears every
     * reading, hides battery and signal icons, disables power and the PM rows, and resets all
     * level state.
     */
    private void updateDeviceStatusUi(boolean isConnect) {

        AppLog.debug(tag, "블루투스 disconnectUIChange: " + isConnect + ", intTotalAirQulaty: " + airQualityIndex);
        if (isConnect == true) {
            textMicrodustStaus.setVisibility(View.VISIBLE);
            textDeviceStaus.setVisibility(View.GONE);


            // -1 means the air quality data has been reset
            if (-1 == airQualityIndex) {

                ivSmailIcon.setImageDrawable(getResources().getDrawable(R.drawable.home_img_errocode));
                ivSmailIcon.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                ivSmailIcon.setFocusable(false);

                textMicrodustStaus.setText("");

                llAirQuality.setContentDescription(getString(R.string.acc_air_quality_none));

            } else {
                // Rebuilds the animated face for the stored level; unlike updateAirQualityIcon
                // this path has no try/catch, so a bad entry throws to the caller.
                ivSmailIcon.setImageResource(android.R.color.transparent);
                ivSmailIcon.setBackground(smileAnimIcons.getDrawable(airQualityIndex));
                ((AnimationDrawable) ivSmailIcon.getBackground()).start();
                ivSmailIcon.setFocusable(false);
                textMicrodustStaus.setText(airQualityLabels.get(airQualityIndex));

                llAirQuality.setContentDescription(getString(R.string.acc_air_quality) + " " + airQualityLabels.get(airQualityIndex));
            }


            imgRssiIcon.setVisibility(View.VISIBLE);


            llPowerBtn.setEnabled(true);
        } else {
            // The overlay is hidden first, which cancels its pending timeout.
            textMicrodustStaus.setVisibility(View.GONE);
            textDeviceStaus.setVisibility(View.VISIBLE);

            setSendCmdProgressVisible(false);

            ivSmailIcon.setImageDrawable(getResources().getDrawable(R.drawable.home_img_errocode));
            ivSmailIcon.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            ivSmailIcon.setFocusable(false);

            llAirQuality.setContentDescription(getString(R.string.acc_air_quality_none));

            textPmLevel1_Value.setText("-");
            textPmLevel1_Status.setText("-");

            textPmLevel2_Value.setText("-");
            textPmLevel2_Status.setText("-");

            textPmLevel3_Value.setText("-");
            textPmLevel3_Status.setText("-");

            textPmLevel1_Value.setContentDescription("");
            textPmLevel1_Status.setContentDescription("");

            textPmLevel2_Value.setContentDescription("");
            textPmLevel2_Status.setContentDescription("");

            textPmLevel3_Value.setContentDescription("");
            textPmLevel3_Status.setContentDescription("");


            resetPowerUi(true);

            updatePowerUi(0);

            imgBatteryIcon.setVisibility(View.GONE);
            imgBatteryIcon.setImageResource(android.R.color.transparent);

            imgRssiIcon.setVisibility(View.GONE);

            AppLog.debug(tag, "llPowerBtn.setEnabled(false)");
            llPowerBtn.setEnabled(false);
            // The disabled-power background is set after updatePowerUi(0), overriding the off
            // background that call applies, and still takes effect when that call returned early.
            llPowerBtn.setBackgroundResource(R.drawable.power_btn_off_dis);

            llPmLevel_1_view.setEnabled(false);
            llPmLevel_1_view.setAlpha(0.5f);
            llPmLevel_2_view.setEnabled(false);
            llPmLevel_2_view.setAlpha(0.5f);
            llPmLevel_3_view.setEnabled(false);
            llPmLevel_3_view.setAlpha(0.5f);

            // Level state is reset last, so the next connection starts with the error face until
            // readings arrive.
            resetAirQualityState();
        }

        ivSmailIcon.setFocusable(false);

    }

    /**
     * One-time setup run from onCreateView after binding: initial icon states, weather, the slider
     * listeners, the icon arrays, an all-off pass through the PM and power updaters, and hiding
     * turbo when the spec lacks it.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupFanSpeedControls() {

        imgRssiIcon.setVisibility(View.GONE);
        imgBatteryIcon.setVisibility(View.GONE);
        llPowerBtn.setBackgroundResource(R.drawable.power_btn_off_dis);

        updateWeather();

        fanSpeedSubject
            .g(3L, TimeUnit.SECONDS)
            .q(c.a.n.c.a_2.a())
            .w(this::setSeekBarProgress);

        // Announces level 7 of 7 until the first progress change rewrites it from fanSpeedLevel+1.
        mSeekBarFanSpeed.setContentDescription(String.format(getString(R.string.acc_wind_mode), 7, 7));
        mSeekBarFanSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // Ends the window opened in onStopTrackingTouch; the Long argument is the scheduled
            // tick and is unused.
            private void clearFanSpeedTracking(Long lEvent) throws Exception {
                fanSpeedTracking = false;
            }

            // 값이 변경될 때 마다 계속 호출
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                AppLog.debug(tag, "seekBarFanSpeed onProgressChanged : " + progress);

                // round the progress to the nearest level
                fanSpeedLevel = progress / TICK_SIZE;
                // Example: progress 75 gives 3 with remainder 15, which rounds up to level 4;
                // progress 61 stays at level 3 with remainder 1.
                fanSpeedRemainder = progress % TICK_SIZE;
                if (fanSpeedRemainder >= 10) {
                    fanSpeedLevel += 1;
                }

                AppLog.debug(tag, "seekBarFanSpeed onProgressChanged seekbarPos : " + fanSpeedLevel);
                // Spoken as a 1-based level out of 7, so level 0 is announced as 1.
                mSeekBarFanSpeed.setContentDescription(String.format(getString(R.string.acc_wind_mode), 7, (fanSpeedLevel+1)));
            }

            // 손가락으로 터치했을때
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                AppLog.debug(tag, "seekBarFanSpeed onStartTrackingTouch : ");
                // Locks every mode control for the length of the drag so no mode command can be
                // sent mid-drag.
                fanSpeedTracking = true;
                llAutoBtn.setEnabled(false);
                llTurboBtn.setEnabled(false);
                llManualBtn.setEnabled(false);
                textAuto.setEnabled(false);
                textManual.setEnabled(false);
                textTubro.setEnabled(false);
            }

            // 손가락을 hold 하고 있을 경우에는 호출되지 않는다
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                AppLog.debug(tag, "seekBarFanSpeed onStopTrackingTouch : " + fanSpeedLevel);
                llAutoBtn.setEnabled(true);
                llTurboBtn.setEnabled(true);
                llManualBtn.setEnabled(true);
                textAuto.setEnabled(true);
                textManual.setEnabled(true);
                textTubro.setEnabled(true);

                // Marks that the user has picked a level since the manual panel last opened.
                if (fanSpeedUserSet == false) {
                    fanSpeedUserSet = true;
                }

                // if mode_auto or turbo then return
                if (fanMode == 8 || fanMode == 15) {
                    return;
                }

                // Drops any remote update queued during the drag so it cannot overwrite the user's
                // choice, then restarts the clear-tracking task; tracking stays true until it
                // runs, so remote values in that window take the delayed path in
                // setFanSpeedProgress.
                cancelManualSubscription();
                if (fanSpeedSubscription != null) {
                    fanSpeedSubscription.e();
                }
                fanSpeedTracking = true;
                fanSpeedSubscription = c.a.h.D(1L, TimeUnit.SECONDS).q(c.a.n.c.a_2.a()).w(this::clearFanSpeedTracking);

                // Snaps the thumb to the level's tick, for example level 4 gives 81; this fires
                // onProgressChanged again, which maps 81 back to 4.
                mSeekBarFanSpeed.setProgress(fanSpeedLevel * TICK_SIZE + 1);

                // This is the only place a drag reaches the device; in auto and turbo the method
                // returned above without sending.
                fanController.setFanSpeed(fanSpeedLevel);

            }
        });

        // Returning false leaves touch handling to the SeekBar itself.
        mSeekBarFanSpeed.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) { return false; }
        });

        // Recycled in onDestroyView; obtained again each time the view is created.
        Resources resources = activity.getResources();
        batteryIcons = resources.obtainTypedArray(R.array.battery_icon);
        weatherIcons = resources.obtainTypedArray(R.array.weather_icon);
        smileIcons = resources.obtainTypedArray(R.array.home_smail_icon);
        smileAnimIcons = resources.obtainTypedArray(R.array.home_smail_icon_animationi);

        ivSmailIcon.setFocusable(false);

        // turn off status
        updatePmLevel1(-1);
        updatePmLevel2(-1);
        updatePmLevel3(-1);
        // updatePowerState(false) also calls updateConnectUi(true), so the page starts in the
        // connected layout with power off.
        updatePowerState(false);

        DeviceInfo deviceSpec = getDeviceSpec();

        // devices without turbo mode hide the turbo button
        if ((deviceSpec != null) && !deviceSpec.supportsTurbo()) {
            // A null spec keeps the turbo button visible; only a spec that reports no turbo hides
            // it and swaps the manual panel background.
            llTurboBtn.setVisibility(View.GONE);
            llFanSpeedManualView.setBackground(getResources().getDrawable(R.drawable.home_img_bg_manual_hpjt));
        }

        AppLog.debug(tag, "tyArrayBatteryIcon : " + batteryIcons.length());
        AppLog.debug(tag, "tyArrayWeatherIcon : " + weatherIcons.length());
        AppLog.debug(tag, "tyArraySmile_icon : " + smileIcons.length());
        AppLog.debug(tag, "tyArraySmile_icon_animation : " + smileAnimIcons.length());

    }

    /**
     * Applies the progress captured when the delayed update was scheduled; the tick argument is
     * unused.
     */
    private void setFanProgressDelayed(int progress, Long lTick) throws Exception {
        this.mSeekBarFanSpeed.setProgress(progress);
    }

    /**
     * Stores the address under "address", the key onCreate reads when there is no saved state.
     */
    public static DeviceControlPageFragment newInstance(String deviceAddress) {
        AppLog.debug("DeviceControlPageFragment", "DeviceControlPageFragment newInstance");
        DeviceControlPageFragment fragment = new DeviceControlPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("address", deviceAddress);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * 1 means on, anything else off. The on branch only restyles the power button and leaves mode
     * buttons to the next setFanSpeedUi call; the off branch also disables and deselects every
     * mode control, hides the manual panel and resets fanMode to -1.
     */
    private void updatePowerUi(int powerStatus) {
        if (!j0()) { return; }
        if (device == null) { return; }

        AppLog.debug(tag, "powerStatusChangeUI : " + powerStatus);
        if (powerStatus == 1) {//powerOn

            powerOn = true;
            llPowerBtn.setBackgroundResource(R.drawable.power_btn_on);

            // Powered on, the button describes the action it performs, which is turning off; the
            // off branch below describes turning on.
            llPowerBtn.setContentDescription(deviceName + " " + getString(R.string.acc_power_off) + ", " + getString(R.string.acc_button_label)  + ", " + getString(R.string.acc_power_off_desc) );

            a.g.l.s.h0(llPowerBtn, new a.g.l.a_2()
            {
                @Override
                public void g(View view, a.g.l.b0.c_2 info)
                {
                    super.g(view, info);
                    info.P(a.g.l.b0.c_2.a_2.e);
                    info.Y(false);
                }
            });

        } else {

            llPowerBtn.setBackgroundResource(R.drawable.power_btn_off_nor);
            powerOn = false;
            llPowerBtn.setContentDescription(deviceName + " " + getString(R.string.acc_power_on) + ", " + getString(R.string.acc_button_label)  + ", " + getString(R.string.acc_power_on_desc) );

            a.g.l.s.h0(llPowerBtn, new a.g.l.a_2()
            {
                @Override
                public void g(View view, a.g.l.b0.c_2 info)
                {
                    super.g(view, info);
                    info.P(a.g.l.b0.c_2.a_2.e);
                    info.Y(false);
                }
            });

            llAutoBtn.setEnabled(false);
            llManualBtn.setEnabled(false);
            llTurboBtn.setEnabled(false);

            llAutoBtn.setSelected(false);
            llManualBtn.setSelected(false);
            llTurboBtn.setSelected(false);

            textAuto.setSelected(false);
            textManual.setSelected(false);
            textTubro.setSelected(false);

            textAuto.setEnabled(false);
            textManual.setEnabled(false);
            textTubro.setEnabled(false);

            textAuto.setContentDescription(getString(R.string.str_auto)  + ", " + getString(R.string.acc_button_label));
            textTubro.setContentDescription(getString(R.string.str_turbo)  + ", " + getString(R.string.acc_button_label));
            textManual.setContentDescription(getString(R.string.str_manual)  + ", " + getString(R.string.acc_button_label));

            showFanSpeedView(false);

            emptyView.setVisibility(View.GONE);

            setRootLayoutHeight(false);

            fanMode = -1;
        }
    }

    /**
     * Looks the spec up by address; the callers here treat a null spec as supporting every
     * feature.
     */
    public DeviceSpec getDeviceSpec() {
        return deviceInfoManager.getSpec(deviceAddress);
    }

    /**
     * Hides the battery icon for specs without a battery; otherwise shows it and picks an icon
     * from the charge state and level.
     */
    private void updateBatteryUi(int isCharge, int value) {
        if (!j0()) { return; }
        if (device == null) { return; }

        DeviceInfo deviceSpecification = getDeviceSpec();
        if (deviceSpecification != null && !deviceSpecification.supportsBattery()) {
            imgBatteryIcon.setVisibility(View.GONE);
            AppLog.debug(tag, "setBatteryUIchange not support Battery");
            return;
        }

        AppLog.debug(tag, "setBatteryUIchange  isChrgeing : " + isCharge);
        AppLog.debug(tag, "setBatteryUIchange  value : " + value);
        imgBatteryIcon.setVisibility(View.VISIBLE);

        // isCharge 2 shows the full icon (index 4) and announces 100%, 1 shows the charging icon
        // (index 5); any value other than 0, 1 or 2 leaves the previous icon shown.
        if (2 == isCharge) {
            imgBatteryIcon.setImageDrawable(batteryIcons.getDrawable(4));
            imgBatteryIcon.setContentDescription(getString(R.string.acc_battery) + " " + 100 + getString(R.string.acc_percent));
        } else if (1 == isCharge) {
            imgBatteryIcon.setImageDrawable(batteryIcons.getDrawable(5));
            imgBatteryIcon.setContentDescription(getString(R.string.acc_charging));
        } else if (isCharge == 0) {
            // Bands: up to 14 gives icon 1, 15..69 icon 2, 70..99 icon 3, 100 and above the full
            // icon 4; for example 42 shows icon 2 announced as level 2, and negative values fall
            // into the first band.
            if (value <= 14) {
                imgBatteryIcon.setImageDrawable(batteryIcons.getDrawable(1));
                imgBatteryIcon.setContentDescription(String.format(getString(R.string.acc_battery_level), 1));
            } else if (value > 14 && value <= 69) {
                imgBatteryIcon.setImageDrawable(batteryIcons.getDrawable(2));
                imgBatteryIcon.setContentDescription(String.format(getString(R.string.acc_battery_level), 2));
            } else if (value < 100) {
                imgBatteryIcon.setImageDrawable(batteryIcons.getDrawable(3));
                imgBatteryIcon.setContentDescription(String.format(getString(R.string.acc_battery_level), 3));
            } else {
                imgBatteryIcon.setImageDrawable(batteryIcons.getDrawable(4));
                imgBatteryIcon.setContentDescription(getString(R.string.acc_battery) + " " + 100 + getString(R.string.acc_percent));
            }
        }
    }

    /**
     * Both branches keep llConnectedView visible; the flag chooses between the connected status
     * and the full disconnected reset, which also hides the manual panel and the failure panel.
     */
    private void updateConnectUi(boolean connect) {
        AppLog.debug(tag, "setDeviceConnectChangUI : " + connect);
        if (!j0()) { return; }

        if (connect == true) {
            llConnectedView.setVisibility(View.VISIBLE);


            // update UI
            AppLog.debug(tag, "setDeviceConnectChangUI deviceName : " + deviceName);

            updateDeviceStatusUi(true);

        } else {
            llConnectedView.setVisibility(View.VISIBLE);
            updateDeviceStatusUi(false);

            showFanSpeedView(false);

            // get all failure
            applyGetAllFailure(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_new_main, container, false);
        // Binding has to come first; every later step here touches bound views.
        ButterKnife.bind(DeviceControlPageFragment.this, rootView);

        // fanController was created in onCreate, which runs before onCreateView.
        fanController.initialize();

        // Cached for setRootLayoutHeight and the height-measuring posts in onStart, onResume and
        // onConfigurationChanged.
        application = (Application) C().getApplication();

        // Loads the labels so later PM updates can index the list.
        resetAirQualityState();

        setupFanSpeedControls();

        // Without a device the name fields keep their layout text until setDeviceName is called.
        if (device != null) {
            deviceName = device.getName();
            textDeviceName.setText(deviceName);
            textDeviceName_fail_getall.setText(deviceName);
        }

        return rootView;
    }

    /**
     * Cancels the overlay timeout and releases every controller and presenter created in onCreate;
     * the icon arrays were already recycled in onDestroyView, which runs earlier.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        AppLog.debug(tag, "fragment onDestroy");
        cancelLoadingTimer();
        disposables.e();
        fanController.release();
        weatherController.release();
        airQualityController.release();
        statusPresenter.release();
        connectionPresenter.release();
    }

    /**
     * -1 shows "-" with an empty description; any other value must be a valid index into
     * airQualityLabels.
     */
    public void setPmLevel1Status(int airQulityPm1) {
        if (-1 == airQulityPm1) {
            textPmLevel1_Status.setText("-");
            textPmLevel1_Status.setContentDescription("");
        } else {
            textPmLevel1_Status.setText(airQualityLabels.get(airQulityPm1));
        }
    }

    /**
     * The arrays are fetched again if the view is recreated and must not be read between here and
     * then.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        batteryIcons.recycle();
        weatherIcons.recycle();
        smileIcons.recycle();
        smileAnimIcons.recycle();
    }

    public void setPmLevel2Status(int airQulityPm2) {
        if (-1 == airQulityPm2) {
            textPmLevel2_Status.setText("-");
            textPmLevel2_Status.setContentDescription("");
        } else {
            textPmLevel2_Status.setText(airQualityLabels.get(airQulityPm2));
        }
    }

    public void setPmLevel3Status(int airQulityPm3) {
        if (-1 == airQulityPm3) {
            textPmLevel3_Status.setText("-");
            textPmLevel3_Status.setContentDescription("");
        } else {
            textPmLevel3_Status.setText(airQualityLabels.get(airQulityPm3));
        }
    }

    /**
     * Routes taps on the PM rows, mode buttons, power, the weather logo and retry to the matching
     * controller call.
     */
    @OnClick({R.id.ll_pm_level1, R.id.ll_pm_level2, R.id.ll_pm_level3,
                R.id.ll_btn_auto, R.id.ll_btn_manual, R.id.ll_btn_turbo, R.id.ll_btn_power,
                R.id.img_accuweather_icon, R.id.btn_retry})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_pm_level1:
                airQualityController.onPmLevel1Click();
                break;
            case R.id.ll_pm_level2:
                airQualityController.onPmLevel2Click();
                break;
            case R.id.ll_pm_level3:
                airQualityController.onPmLevel3Click();
                break;
            case R.id.ll_btn_power:
                fanController.togglePower();
                break;
            case R.id.ll_btn_auto:
                // A tap on the mode already active is ignored so no duplicate command is sent; the
                // same holds for turbo and for any manual code 0..6.
                if (fanMode == 8) { break; }

                fanController.setAutoMode();
                break;
            case R.id.ll_btn_turbo:
                if (fanMode == 15) { break; }

                fanController.setTurboMode();
                break;
            case R.id.ll_btn_manual:
                if (fanMode >= 0 && fanMode <= MANUAL_LEVEL_TICKS) { break; }

                // Switching to manual requests fanSpeedLevel, which is 6 until the slider has
                // moved; the spoken hint follows two seconds later.
                fanController.setManualMode(fanSpeedLevel);

                llFanSpeedManualView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        llFanSpeedManualView.announceForAccessibility(getText(R.string.acc_show_manual_control));
                    }
                }, 2000);
                break;
            // Opens the weather provider's site through ACTION_VIEW.
            case R.id.img_accuweather_icon: {
                Intent weatherIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.accuweather.com/"));
                weatherIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(weatherIntent);
            } break;
            case R.id.btn_retry:
                fanController.retry();
                break;
            default:
                break;
        }

    }




    @Override
    public void onResume() {
        super.onResume();
        AppLog.info(tag, "onResume fullMatchSize  : " + fullMatchSize);
        AppLog.info(tag, "onResume llRootView  : " + llRootView.getHeight());

        // The post runs after the pending layout pass; showFanSpeedView(powerOn) below runs first,
        // so the visibility checked here is the restored one.
        llRootView.post(new Runnable() {
            @Override
            public void run() {
                if (llFanSpeedManualView.getVisibility() == View.GONE) {
                    // A zero height means no layout has happened yet, so the stored size is kept.
                    if (llRootView.getHeight() != 0) {

                        fullMatchSize = llRootView.getHeight();

                        AppLog.info(tag, "onResume fullMatchSize  : " + llRootView.getHeight());
                        application.setRootViewHeight(fullMatchSize);

                    }
                } else {
                    // stretch the root layout to the full screen height
                    AppLog.info(tag, "onResume fullMatchSize222  llFanSpeedManualView  : " + llRootView.getHeight());
                    setRootLayoutHeight(true);
                }
            }
        });

        AppLog.info(tag, "onResume fullMatchSize222  llFanSpeedManualView.getVisibility()  : " + llFanSpeedManualView.getVisibility());

        // Re-applies the panel visibility and root height that powerOn records.
        showFanSpeedView(powerOn);
    }

    /**
     * Writes the address under the same key onCreate reads, so a recreated page finds its device.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        //Save address of view
        outState.putString("address", deviceAddress);
    }



    /**
     * Starts the fan controller, resets the root to MATCH_PARENT and measures once layout has run.
     */
    @Override
    public void onStart() {
        super.onStart();

        fanController.start();
        AppLog.debug(tag, "블루투스 cccc onStart  : ");

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        llRootView.setLayoutParams(params);
        llRootView.requestLayout();

        llRootView.post(new Runnable() {
            @Override
            public void run() {
                if (llFanSpeedManualView.getVisibility() == View.GONE) {
                    // Only heights above 1000 px are recorded, so a small early measurement is
                    // ignored; unlike onResume, a shown panel is not re-stretched here.
                    if (llRootView.getHeight() > 1000) {
                        fullMatchSize = llRootView.getHeight();
                        AppLog.info(tag, "onResume fullMatchSize  : " + llRootView.getHeight());
                        application.setRootViewHeight(fullMatchSize);
                    }
                    AppLog.debug(tag, "setRootViewHeight  999 llRootView : " + llRootView.getHeight());
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public Handler getHandler() {
        return uiHandler;
    }

    /**
     * Applies the same reset as updateConnectUi(false).
     */
    @Override
    public void showDisconnectedUi() {
        if (!j0()) { return; }

        llConnectedView.setVisibility(View.VISIBLE);
        updateDeviceStatusUi(false);
        showFanSpeedView(false);
        applyGetAllFailure(false);
    }

    @Override
    public void showLoading() {
        if (!j0()) { return; }
        setSendCmdProgressVisible(true);
    }

    @Override
    public void onBatteryChanged(int isCharge, int level) {
        if (!j0()) { return; }
        updateBatteryUi(isCharge, level);
    }

    @Override
    public void hideLoading() {
        if (!j0()) { return; }
        setSendCmdProgressVisible(false);
    }

    @Override
    public void showConnectedUi() {
        if (!j0()) { return; }
        AppLog.debug(tag, "showConnectedUi : " + deviceName);
        llConnectedView.setVisibility(View.VISIBLE);
        updateDeviceStatusUi(true);
    }

    /**
     * -1 greys the row, clears value and status, and forces the overall face to the error state
     * even when the other readings have data. Otherwise the raw value is mapped to a level by
     * airQualityController.getPmLevel, shown with its label, and the overall face is recomputed
     * from all three levels.
     */
    @Override
    public void updatePmLevel2(int value) {
        if (!j0()) { return; }

        if (value == -1) {
            llPmLevel_2_view.setEnabled(false);
            llPmLevel_2_view.setAlpha(0.5f);
            llPmLevel_2_view.setContentDescription(getString(R.string.microdrop_level_2) + " " + getString(R.string.acc_chart_no_data) + ", " + getString(R.string.acc_button_label));
            textPmLevel2_Value.setText("-");
            textPmLevel2_Value.setContentDescription("");
            setPmLevel2Status(-1);
            airQualityIndex = -1;
            updateAirQualityIcon(-1);
        } else {
            llPmLevel_2_view.setEnabled(true);
            llPmLevel_2_view.setAlpha(1);
            pmLevel2Index = airQualityController.getPmLevel(value);
            llPmLevel_2_view.setContentDescription(getString(R.string.microdrop_level_2) + " " + airQualityLabels.get(pmLevel2Index) + " " + String
                .format(getString(R.string.acc_chart_air_quality_data), value) + ", " + getString(R.string.acc_button_label));
            textPmLevel2_Value.setText(""+value);
            setPmLevel2Status(pmLevel2Index);
            updateAirQualityFromLevels();
        }


    }

    @Override
    public void onGetAllFailed(boolean enabled) {
        if (!j0()) { return; }
        applyGetAllFailure(enabled);
    }

    @Override
    public void showTurboFailure() {
        if (!j0()) { return; }
        ToastUtil.show(C(), R.string.str_fanspeed_set_turbo_fail);
    }

    @Override
    public void updateFanSpeed(int fanSpeed) {
        if (!j0()) { return; }
        setFanSpeedUi(fanSpeed);
    }

    @Override
    public void updatePowerState(boolean isOn) {
        if (!j0()) { return; }

        updateConnectUi(true);
        if (isOn) {
            updatePowerUi(1);
        } else {
            updatePowerUi(0);
        }

    }

    /**
     * Calls device.getReservation() and derives an on flag from minutes > 0, but only logs it; no
     * view changes.
     */
    @Override
    public void updateReservation(int minutes) {
        if (!j0()) { return; }
        AppLog.debug(tag, "updateReservation : " + minutes);
        if (device != null) {
            device.getReservation();
            boolean isOn = false;
            if (minutes > 0) {
                isOn = true;
            }

            AppLog.debug(tag, "isOn : " + isOn);

        }

    }

    /**
     * Same flow as updatePmLevel2, except the raw value is mapped with getPm10Level.
     */
    @Override
    public void updatePmLevel3(int value) {
        if (!j0()) { return; }
        if (value == -1) {
            llPmLevel_3_view.setEnabled(false);
            llPmLevel_3_view.setAlpha(0.5f);
            llPmLevel_3_view.setContentDescription(getString(R.string.microdrop_level_3) + " " + getString(R.string.acc_chart_no_data) + ", " + getString(R.string.acc_button_label));
            textPmLevel3_Value.setText("-");
            textPmLevel3_Value.setContentDescription("");
            setPmLevel3Status(-1);
            airQualityIndex = -1;
            updateAirQualityIcon(-1);
        } else {
            llPmLevel_3_view.setEnabled(true);
            llPmLevel_3_view.setAlpha(1);
            pmLevel3Index = airQualityController.getPm10Level(value);
            llPmLevel_3_view.setContentDescription(getString(R.string.microdrop_level_3) + " " + airQualityLabels.get(pmLevel3Index) + " " + String
                .format(getString(R.string.acc_chart_air_quality_data), value) + ", " + getString(R.string.acc_button_label));
            textPmLevel3_Value.setText(""+value);
            setPmLevel3Status(pmLevel3Index);
            updateAirQualityFromLevels();
        }
    }


    /**
     * Same flow as updatePmLevel2, using getPmLevel for this reading.
     */
    @Override
    public void updatePmLevel1(int value) {
        if (!j0()) { return; }
        if (value == -1) {
            llPmLevel_1_view.setEnabled(false);
            llPmLevel_1_view.setAlpha(0.5f);
            llPmLevel_1_view.setContentDescription(getString(R.string.microdrop_level_1) + " " + getString(R.string.acc_chart_no_data) + ", " + getString(R.string.acc_button_label));
            textPmLevel1_Value.setText("-");
            textPmLevel1_Value.setContentDescription("");
            setPmLevel1Status(-1);
            airQualityIndex = -1;
            updateAirQualityIcon(-1);
        } else {
            llPmLevel_1_view.setEnabled(true);
            llPmLevel_1_view.setAlpha(1);
            pmLevel1Index = airQualityController.getPmLevel(value);
            llPmLevel_1_view.setContentDescription(getString(R.string.microdrop_level_1) + " " + airQualityLabels.get(pmLevel1Index) + " " + String
                .format(getString(R.string.acc_chart_air_quality_data), value) + ", " + getString(R.string.acc_button_label));
            textPmLevel1_Value.setText(""+value);
            setPmLevel1Status(pmLevel1Index);
            updateAirQualityFromLevels();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The first post resets the root to MATCH_PARENT so the delayed measurement sees the new
        // screen size, not the old stretched height.
        llRootView.post(new Runnable() {
            @Override
            public void run() {
                setRootLayoutHeight(false);
            }
        });

        // re-measure the root height after the new layout has settled
        llRootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only re-stretches when the manual panel is shown; a zero height keeps the
                // previous size.
                if (powerOn == true) {

                    int screenSize = llRootView.getHeight();
                    if (screenSize != 0) {
                        fullMatchSize = screenSize;
                        application.setRootViewHeight(fullMatchSize);
                    }

                    setRootLayoutHeight(true);

                }
            }
        }, 1000);
    }

    @Override
    public void requestRefresh() {
        if (!j0()) { return; }
        fanController.refresh();
    }

    @Override
    public void updateWeather() {
        if (!j0()) { return; }
        updateWeatherUi();
    }

    /**
     * Keeps the activity and its application context; onAttach(Context) below overwrites the
     * context field.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        this.context = activity.getApplicationContext();
    }

    @Override
    public androidx.lifecycle.d_2 getLifecycleOwner() {
        return k();
    }

    /**
     * androidx Fragment.onAttach(Context) calls the onAttach(Activity) above when hosted by an
     * activity, so the application context set there is replaced by this context.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }

        this.context = context;
    }

    @Override
    public void setDeviceName(String name) {
        if (!j0()) { return; }
        textDeviceName.setText(name);
        textDeviceName_fail_getall.setText(name);
    }

    @Override
    public Activity currentActivity() {
        return activity;
    }

    @Override
    public BleDevice getDevice() {
        return device;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLog.info(tag, "onCreate");

        Bundle bundle;

        // Saved state wins over H(), so a recreated page keeps the address written by
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            AppLog.info(tag, "savedInstanceState exist");
            bundle = savedInstanceState;
        } else {
            bundle = H();
        }

        deviceAddress = bundle.getString("address");
        AppLog.info(tag, "onCreate  address: " + deviceAddress);

        // activity was set in onAttach, which runs before onCreate.
        BleManager.getInstance().attach(activity);
        deviceInfoManager = DeviceStore.getInstance(activity);
        deviceManager = BleItemManager.getInstance(activity);
        // Null when no device is registered for the address; the update methods check for that.
        device = deviceManager.getDevice(deviceAddress);
        uiHandler = new Handler();

        // Each controller and presenter gets this page as its DeviceControlView; they must exist
        // before onCreateView calls fanController.initialize and before onDestroy releases them.
        fanController = new FanController(this);
        weatherController = new WeatherController(this);
        airQualityController = new AirQualityController(this);
        statusPresenter = new StatusPresenter(this);
        connectionPresenter = new ConnectionPresenter(this);
    }
}
