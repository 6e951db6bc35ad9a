/*
 * Shows the live state of one Bluetooth LE purifier and sends its control commands. The page
 * covers power, fan mode, PM1.0/PM2.5/PM10 readings, battery and local weather. onCreateView looks
 * up the BleItem for the ConnectedDeviceItem's address and registers this page as its
 * BleRxListener. It then connects, waits for a connection or requests a full state read (GET_ALL).
 * Every command goes through cmdSendData, which sets isBleCmdSend and arms a 15-second timeout
 * that a response callback must cancel. The device callbacks and app broadcasts turn results into
 * Messages (via sendMsg) for mBleUIChangeHandler, which redraws the views. intSelectBtn and
 * intSendCmdValue record the last request so its acknowledgement can be interpreted, and the host
 * must be an InfoHomeActivity attached before any command is sent.
 */
package com.lge.puricaremini.Fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lge.puricaremini.Application.Application;
import com.lge.puricaremini.Ble.BleDeviceManager;
import com.lge.puricaremini.Ble.BleGattCommItem;
import com.lge.puricaremini.Ble.BleItem;
import com.lge.puricaremini.Ble.BleItemManager;
import com.lge.puricaremini.Interface.BleRxListener;
import com.lge.puricaremini.Model.BleRxItem;
import com.lge.puricaremini.Model.ConnectedDeviceItem;
import com.lge.puricaremini.R;
import com.lge.puricaremini.Utils.JLog;
import com.lge.puricaremini.Utils.LocaleManager;
import com.lge.puricaremini.Utils.Utils;
import com.lge.puricaremini.View.Dialog.ReferenceDialog;
import com.lge.puricaremini.activity.InfoHomeActivity;
import com.lge.puricaremini.bean.WeatherData;
import com.lge.puricaremini.bean.city.CityBean;
import com.lge.puricaremini.bean.weather.ParticulateMatterBean;
import com.lge.puricaremini.bean.weather.WeatherBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Every BleRxListener callback here hands its result to sendMsg or to runOnUiThread rather than
 * touching views inline, so view updates run as posted UI work.
 */
public class DeviceControlPageFragment extends Fragment implements BleRxListener {

    /**
     * Context of the ViewPager container, captured in onCreateView; used for toasts and for the
     * dp-to-pixel conversion in setRootLayoutPenSpeedShow.
     */
    private Context mContext;

    @Bind(R.id.text_devicenm_pro)
    TextView textDeviceNamePro;

    @Bind(R.id.text_device_name)
    TextView textDeviceName;

    @Bind(R.id.text_device_name_fail_getall)
    TextView textDeviceName_fail_getall;

    @Bind(R.id.text_localizedname)
    TextView textLocalizedName;
    @Bind(R.id.text_relative_humidity)
    TextView textHumidity;
    @Bind(R.id.text_particulatematter)
    TextView textParticulatematter;
    @Bind(R.id.iv_smail_icon)
    ImageView ivSmailIcon;
    @Bind(R.id.img_battery_icon)
    ImageView imgBatteryIcon;
    @Bind(R.id.img_rssi_icon)
    ImageView imgRssiIcon;
    @Bind(R.id.img_weather_icon)
    ImageView imgWeatherIcon;
    @Bind(R.id.text_metric_value)
    TextView textMetricValue;
    @Bind(R.id.text_weather_text)
    TextView textWeather;

    @Bind(R.id.ll_device_control_view)
    LinearLayout llDeviceControlView;
    @Bind(R.id.ll_connected_view)
    LinearLayout llConnectedView;
    /**
     * Overlay shown while a connection is being set up or a GET_ALL is pending; toggled by
     * showLoadingWhenConnected.
     */
    @Bind(R.id.ll_device_onnecting_view)
    LinearLayout ll_ProgressView;

    /**
     * Retry panel shown by setFailedGetAllUI(true) after three unanswered GET_ALL attempts; its
     * btn_retry child is handled in OnClick.
     */
    @Bind(R.id.ll_fail_getall)
    LinearLayout ll_FailedGetAll;

    /**
     * Both flags are written only by the UI runnables in showLoadingWhenRequested and by
     * setFailedGetAllUI, respectively.
     */
    boolean m_is_shown_progress = false;
    boolean m_isFailedGetAll = false;

    /**
     * Overlay shown while a user command waits for its acknowledgement; toggled by
     * showLoadingWhenRequested.
     */
    @Bind(R.id.ll_send_cmd_progress_view)
    LinearLayout llSendCmdProgressView;


    /**
     * Root layout whose height setRootLayoutPenSpeedShow stretches by 48dp when the manual fan
     * panel opens and resets to MATCH_PARENT when it closes.
     */
    @Bind(R.id.ll_root)
    LinearLayout llRootView;
    @Bind(R.id.ll_main_root)
    LinearLayout llMainRootView;
    /**
     * Manual fan-speed panel containing seekBarFanSpeed; emptyView is shown and hidden together
     * with it.
     */
    @Bind(R.id.ll_fan_speed_manual)
    LinearLayout llFanSpeedManualView;
    @Bind(R.id.ll_cotrol_root)
    LinearLayout llControlroot;
    @Bind(R.id.empty_view)
    View emptyView;
    @Bind(R.id.text_auto)
    TextView textAuto;
    @Bind(R.id.text_manual)
    TextView textManual;
    @Bind(R.id.text_tubro)
    TextView textTubro;
    @Bind(R.id.text_pm_level1_status)
    TextView textPmLevel1_Status;
    @Bind(R.id.text_pm_level1_value)
    TextView textPmLevel1_Value;

    @Bind(R.id.text_pm_level2_status)
    TextView textPmLevel2_Status;
    @Bind(R.id.text_pm_level2_value)
    TextView textPmLevel2_Value;

    @Bind(R.id.text_pm_level3_status)
    TextView textPmLevel3_Status;
    @Bind(R.id.text_pm_level3_value)
    TextView textPmLevel3_Value;

    @Bind(R.id.text_microdust_status)
    TextView textMicrodustStaus;

    @Bind(R.id.ll_pm_level1)
    LinearLayout llPmLevel_1_view;
    @Bind(R.id.ll_pm_level2)
    LinearLayout llPmLevel_2_view;
    @Bind(R.id.ll_pm_level3)
    LinearLayout llPmLevel_3_view;

    @Bind(R.id.ll_btn_manual)
    LinearLayout llManualBtn;
    @Bind(R.id.ll_btn_auto)
    LinearLayout llAutoBtn;
    @Bind(R.id.ll_btn_power)
    LinearLayout llPowerBtn;
    @Bind(R.id.ll_btn_turbo)
    LinearLayout llTurboBtn;
    @Bind(R.id.iv_fanspeed_value)
    ImageView imgFanSpeedValue;
    @Bind(R.id.seekbar_fan_speed)
    SeekBar seekBarFanSpeed;


    /**
     * Receives the spoken description of the overall air quality, kept in step with ivSmailIcon by
     * disconnectUIChange and microDustChange.
     */
    @Bind(R.id.acc_text)
    LinearLayout accText;


    /**
     * Icon tables obtained in initView and recycled in onDestroyView; the smile and animation
     * arrays are indexed by air-quality level 0 to 5, the battery array by the indices chosen in
     * setBatteryUIchange.
     */
    private TypedArray tyArrayBatteryIcon;
    private TypedArray tyArrayWeatherIcon;
    private TypedArray tyArraySmile_icon;
    private TypedArray tyArraySmile_icon_animation;

    /**
     * Created once by registerReceiver and set back to null by unregisterReceiver, so a later
     * registration builds a fresh receiver.
     */
    private BroadcastReceiver broadcastReceiver;
    /**
     * Host activity captured in onAttach; cmdSendData and sendMsg hop to the UI thread through it,
     * and setWeatherUI asks it for weather icons.
     */
    private InfoHomeActivity infoHomeActivity;
    /**
     * Device this page controls, taken from BleItemManager by the connected device's address; most
     * click and message paths dereference it without a null check.
     */
    private BleItem bleItem;
    /**
     * Supplies the address used to find bleItem and the nickname shown in the three name labels.
     */
    private ConnectedDeviceItem connectedDeive;
    /**
     * Only checked for being non-empty in onCreateView and logged; the view wiring is skipped when
     * it is empty.
     */
    private ArrayList<BleItem> arrBleItems;
    private int fragMentPos;

    private BleItemManager bleItemManager;
    private SharedPreferences sharedPreferences_reg;
    private SharedPreferences.Editor editor_reg;

    /**
     * Target of every sendMsg; starts as a bare main-looper Handler and is replaced in setHandler
     * by the one whose handleMessage redraws the page.
     */
    private Handler mBleUIChangeHandler;
    /**
     * Carries the 15-second command timeout posted by cmdSendData; the acknowledgement callbacks
     * clear it to cancel the failure toast.
     */
    private Handler mHandler;
    /**
     * Holds the delayed hide of the command progress overlay, so a newer response can cancel a
     * hide scheduled for an older one.
     */
    private Handler mProgressViewHandler;
    /**
     * Auto-hide timer for the manual fan panel; delete_ManualTimeHandler drops it whenever the
     * user touches the seek bar or picks another mode.
     */
    private Handler mFanSpeedManualView_Handler;
    /**
     * Message codes used as msg.what; handleMessage pairs them with arg1, where 16 marks a command
     * response and 4 an unsolicited device value.
     */
    private final int MESSAGE_POWERR_CHANGE = 100;
    private final int MESSAGE_FANMODE_CHANGE = 200;
    private final int MESSAGE_SENSOR_PM10 = 300;
    private final int MESSAGE_SENSOR_PM2 = 400;
    private final int MESSAGE_SENSOR_PM1 = 500;
    private final int MESSAGE_GET_ALL = 700;
    private final int MESSAGE_INIT_UI_AFTER_GET_ALL = 800;
    private final int MESSAGE_PRGRESS_GONE = 900;
    private final String TAG = getClass().getSimpleName();


    /**
     * Manual fan step taken from the seek bar as progress divided by 20, rounded to the nearest
     * step; the default 6 is what the manual button sends before the bar is moved.
     */
    private int seekbarPos = 6;
    /**
     * Remainder of progress % 20; 10 or more rounds seekbarPos up one step.
     */
    private int seekbarRemain = 0;


    /**
     * Command type of the request in flight; onCmdSetListener switches on it to decide what an
     * acknowledgement means, so it must be set before the command is written.
     */
    private int intSelectBtn = 0;
    /**
     * Requested sensor-monitoring state set from outside: 0 off, 1 on, -1 nothing pending. The
     * SENSOR_MONITORING acknowledgement applies it and resets it to -1.
     */
    private int intSelectBtn_SensorMonitoringYN = -1;
    /**
     * Value of the last command; the wind-setting acknowledgement redraws the fan buttons from it,
     * and the timeout picks its toast by it.
     */
    private int intSendCmdValue;

    /**
     * Milliseconds cmdSendData waits for an acknowledgement before hiding the progress and showing
     * a failure toast.
     */
    private int BLE_COMMAND_TIME_OUT = 15000;
    /**
     * True from the moment cmdSendData writes a command until an acknowledgement or GET_ALL
     * response clears it. The timeout reports failure only while it is still true, and a reconnect
     * waits 1000 ms instead of 3500 ms when it is set.
     */
    private boolean isBleCmdSend = false;

    /**
     * Six air-quality labels filled in onCreate; the index is the level returned by
     * getAirQualityLevel or getAirQualityLevel2, so 0 is the best and 5 the worst.
     */
    private ArrayList<String> arrayAirQuality = new ArrayList<String>();
    /**
     * Text colors parallel to arrayAirQuality, same index per level.
     */
    private ArrayList<Integer> arrayPm25color = new ArrayList<Integer>();

    /**
     * Last level of each sensor, reset to 0 by dataInit; totalAirQulity takes the highest of the
     * three.
     */
    private int intAirQuality10 = 0;
    private int intAirQuality25 = 0;
    private int intAirQuality1 = 0;

    /**
     * Nickname shown in the name labels; stays empty when the connected device has no nickname.
     */
    private String deviceName = "";

    private Application application;

    /**
     * Measured height in pixels of llRootView with the manual panel closed; also cached in
     * Application so a page that has not measured yet can reuse it.
     */
    private int fullMatchSize = 0;
    /**
     * Worst current level 0 to 5, or -1 while there is no reading; -1 selects the error icon and
     * blocks the air-quality dialog.
     */
    private int intTotalAirQulaty = -1;

    private static final long MIN_CLICK_INTERVAL = 800;
    private long mLastClickTime;

    /**
     * Hour of day (0 to 23) stored by getTime each time weather is drawn.
     */
    private int nowTime;


    /**
     * Set once the user releases the seek bar; showFanSpeedView(true) clears it again.
     */
    private boolean isManualSet = false;
    /**
     * Mirrors whether the manual panel should be open; cleared when power is off, and read back in
     * onResume.
     */
    private boolean isMunalViewShow = false;
    /**
     * True when the current GET_ALL was triggered by a power-on report rather than by opening the
     * page. The INIT_UI_AFTER_GET_ALL and AUTO_ON_OFF paths then only redraw, instead of replaying
     * the sensor-monitoring and auto on/off commands.
     */
    private boolean mIsReceived_messageGetAll_fromReport = false;
    /**
     * Retry timer created by getAll_for_3_times; cancelled by connection and Bluetooth broadcasts
     * and by onDestroyView.
     */
    private Timer timer = null;
    /**
     * Tells the retry TimerTask to stop at its next tick; set by GET_ALL responses and broadcasts,
     * cleared when a new retry cycle starts.
     */
    private boolean timerFlag_stop;
    /**
     * Static, so every page shares it: 0 after a connect or Bluetooth-on broadcast, 1 after a
     * disconnect or Bluetooth-off broadcast.
     */
    public static int disConFlag = 1;
    /**
     * Snapshot of bleItem.bleRxItem taken just before it is read in the acknowledgement and
     * INIT_UI paths.
     */
    BleRxItem mBleDeviceData;

    /**
     * The Bundle is left empty; position, device list and device data go in through the setters,
     * so they exist only in this instance's fields.
     */
    public static DeviceControlPageFragment newInstance(int position, ArrayList<BleItem> arrData, ConnectedDeviceItem bleDeviceData, int pos) {
        DeviceControlPageFragment fragment = new DeviceControlPageFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        fragment.setPos(pos);
        fragment.setBleItems(arrData);
        fragment.setBleDeviceData(bleDeviceData);

        return fragment;
    }

    /**
     * Stores the page position in fragMentPos.
     */
    public void setPos(int pos) {
        fragMentPos = pos;
    }

    /**
     * Supplies the device list that onCreateView checks before wiring the controls.
     */
    public void setBleItems(ArrayList<BleItem> arrData) {
        arrBleItems = arrData;
    }

    /**
     * Must be called before onCreateView, which dereferences this item for the address and
     * nickname.
     */
    public void setBleDeviceData(ConnectedDeviceItem bleDeviceData) {
        connectedDeive = bleDeviceData;
    }


    /**
     * Fills the label and color lists in the same order so index n means the same level in both;
     * six entries cover the highest level, 5, returned by the IN/CN tables.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JLog.e(TAG, "onCreate  : ");
        arrayAirQuality.add(getResources().getString(R.string.str_good_step06));
        arrayAirQuality.add(getResources().getString(R.string.str_normal_step06));
        arrayAirQuality.add(getResources().getString(R.string.str_bad_step06));
        arrayAirQuality.add(getResources().getString(R.string.str_poor_step06));
        arrayAirQuality.add(getResources().getString(R.string.str_verypoor_step06));
        arrayAirQuality.add(getResources().getString(R.string.str_severe_step06));

        arrayPm25color.add(getResources().getColor(R.color.color_step6_good));
        arrayPm25color.add(getResources().getColor(R.color.color_step6_moderate));
        arrayPm25color.add(getResources().getColor(R.color.color_step6_unhealthy));
        arrayPm25color.add(getResources().getColor(R.color.color_step6_poor));
        arrayPm25color.add(getResources().getColor(R.color.color_step6_verypoor));
        arrayPm25color.add(getResources().getColor(R.color.color_step6_severe));
    }

    /**
     * Cancels every notification this app posted, then drops the broadcast receiver registered in
     * onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
        unregisterReceiver();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the page layout and binds the views first, because initView and the name labels
        // below write to the bound fields.
        View layoutView = inflater.inflate(R.layout.activity_new_main, container, false);

        ButterKnife.bind(this, layoutView);
        application = (Application) getActivity().getApplication();
        // Placeholder so sendMsg always has a target; initView replaces it through setHandler.
        mBleUIChangeHandler = new Handler(Looper.getMainLooper());

        if (bleItem != null) {
            JLog.e(TAG, "onCreateView  : " + bleItem.getDeviceAddress());
        }

        bleItemManager = BleItemManager.getInstance();
        // Taken from the container, so the page must be created inside a parent ViewGroup.
        mContext = container.getContext();

        // Starts with no readings, so the status icon shows the error image until sensor values
        // arrive.
        dataInit();
        if (arrBleItems != null && arrBleItems.size() != 0) {
            mHandler = new Handler();
            initView();
            // Lookup by address; the loop below only logs the managed addresses for comparison.
            BleItem mBleItem = BleItemManager.getInstance().getItem(connectedDeive.getAddress());

            for (int i = 0; i < bleItemManager.getBleItems().size(); i++) {
                String deviceAddress = bleItemManager.getBleItems().get(i).getDeviceAddress();
                JLog.d(TAG, "onCreateView (bleItemManager .getAddress() : " + deviceAddress);
            }
            JLog.d(TAG, "onCreateView (connectedDeive.getAddress() : " + connectedDeive.getAddress());
            JLog.d(TAG, "onCreateView getDeviceNickName : " + connectedDeive.getDeviceNickName());
            // If BleItemManager has no item for the address, bleItem keeps its previous value,
            // which is null on a new page.
            if (mBleItem != null) {
                bleItem = mBleItem;
                bleItem.setBleRxListener(this);
            }
            if (bleItem != null) {
                bleItem.setDeviceNickName(connectedDeive.getDeviceNickName());
            }
            // An empty nickname leaves deviceName and the labels unchanged.
            if (!TextUtils.isEmpty(connectedDeive.getDeviceNickName())) {
                deviceName = connectedDeive.getDeviceNickName();
                textDeviceName.setText(deviceName);
                textDeviceNamePro.setText(deviceName);
                textDeviceName_fail_getall.setText(deviceName);
            }

            // Three start states. If connecting, the connect overlay shows for 5 seconds and the
            // link is dropped if still not up. If connected, the request overlay shows and GET_ALL
            // goes out after 1 second. Otherwise the disconnected look is drawn and a direct
            // connect starts, and the updateconn broadcast reports the outcome.
            if (bleItem != null) {
                if (bleItem.getIsConnecting()) {
                    showLoadingWhenConnected(true);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            showLoadingWhenConnected(false);

                            if (!bleItem.getIsConnected()) {
                                bleItem.disconnect();
                                setDeviceConnectChangUI(bleItem.getIsConnected());
                            }
                        }
                    }, 5000);
                } else {
                    if (bleItem.getIsConnected()) {
                        showLoadingWhenRequested(true);
                        bleItem.setBleRxListener(this);
                        JLog.d(TAG, "onCreateView IDU_GET_ALL : " + bleItem.getDeviceNickName());
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                mIsReceived_messageGetAll_fromReport = false;
                                // arg1 16 lets handleMessage cancel any pending overlay hide; the
                                // true object is not read for MESSAGE_GET_ALL.
                                sendMsg(MESSAGE_GET_ALL, 16, true);
                            }
                        }, 1000);
                    } else {

                        if (getActivity() != null)
                            getActivity().runOnUiThread(new Runnable() {
                                public void run() {
                                    setDeviceConnectChangUI(bleItem.getIsConnected());
                                }
                            });
                        bleItem.connect_direct();
                    }
                }
            }
        }

        // Registered even when the device list is empty, so Bluetooth and weather broadcasts still
        // reach the page.
        registerReceiver();
        return layoutView;
    }


    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        // The seek bar maps its progress onto steps 20 units apart, which setFanSpeedUIchange
        // writes back as step * 20 + 1.
        seekBarFanSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                JLog.d(TAG, "seekBarFanSpeed onProgressChanged : " + progress);

                // Rounds to the nearest step: progress 75 gives 75 / 20 = 3 with remainder 15,
                // which is 10 or more, so seekbarPos becomes 4.
                seekbarPos = progress / 20;
                seekbarRemain = progress % 20;

                if (seekbarRemain >= 10) {
                    seekbarPos++;
                }

                // Spoken description built around seekbarPos + 1, giving a one-based step number.
                seekBarFanSpeed.setContentDescription("청정세기 조절 총 7단계 중" + (seekbarPos + 1) + "단계입니다.");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                JLog.d(TAG, "seekBarFanSpeed onStartTrackingTouch : ");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                JLog.d(TAG, "seekBarFanSpeed onStopTrackingTouch : " + seekbarPos);
                if (isManualSet == false) {
                    isManualSet = true;
                }

                // Snaps the thumb to the chosen step; for step 4 the progress becomes 81, and 81 /
                // 20 = 4 with remainder 1 keeps seekbarPos at 4.
                seekBarFanSpeed.setProgress(seekbarPos * 20 + 1);

                // Posted so the command is queued after the snap has updated seekbarPos and runs
                // on a later pass of the UI loop.
                seekBarFanSpeed.post(new Runnable() {

                    @Override
                    public void run() {
                        JLog.e(TAG, "@@@@@@@ seekBarFanSpeed : " + seekbarPos);
                        showLoadingWhenRequested(true);
                        // Records the command type before sending so the acknowledgement lands in
                        // the wind-setting branch of onCmdSetListener.
                        intSelectBtn = BleGattCommItem.IDU_WIND_SETTING;
                        intSendCmdValue = seekbarPos;
                        cmdSendData(BleGattCommItem.IDU_WIND_SETTING, intSendCmdValue);
                    }
                });
            }
        });

        // Any touch cancels the panel's auto-hide; returning false lets the SeekBar still handle
        // the gesture.
        seekBarFanSpeed.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                delete_ManualTimeHandler();
                return false;
            }
        });


        // TypedArrays must be recycled; onDestroyView recycles all four, keyed on the first being
        // non-null.
        tyArrayBatteryIcon = getActivity().getResources().obtainTypedArray(R.array.battery_icon);
        tyArrayWeatherIcon = getActivity().getResources().obtainTypedArray(R.array.weather_icon);
        tyArraySmile_icon = getActivity().getResources().obtainTypedArray(R.array.home_smail_icon);
        tyArraySmile_icon_animation = getActivity().getResources().obtainTypedArray(R.array.home_smail_icon_animationi);

        ivSmailIcon.setImageResource(android.R.color.transparent);
        ivSmailIcon.setFocusable(false);

        JLog.d(TAG, "tyArrayBatteryIcon : " + tyArrayBatteryIcon.length());
        JLog.d(TAG, "tyArrayWeatherIcon : " + tyArrayWeatherIcon.length());
        JLog.d(TAG, "tyArraySmile_icon : " + tyArraySmile_icon.length());
        JLog.d(TAG, "tyArraySmile_icon_animation : " + tyArraySmile_icon_animation.length());

        // Replaces the placeholder handler from onCreateView, so device messages only redraw the
        // page from here on.
        setHandler();


    }

    /**
     * Called from delayed runnables and broadcasts that can arrive after the fragment is detached,
     * hence the isAdded guard.
     */
    private void setDeviceConnectChangUI(boolean isConnect) {
        JLog.d(TAG, "setDeviceConnectChangUI : " + isConnect);

        if (isAdded() == false) {
            return;
        }
        if (isConnect) {
            JLog.d(TAG, "setDeviceConnectChangUI deviceName : " + deviceName);
            textDeviceName.setText(deviceName);
            textDeviceNamePro.setText(deviceName);
            textDeviceName_fail_getall.setText(deviceName);

            llConnectedView.setVisibility(View.VISIBLE);
            disconnectUIChange(true);

        } else {
            // The connected view stays visible when disconnected; the disconnected look comes from
            // disconnectUIChange(false), plus closing the manual panel and the retry panel.
            llConnectedView.setVisibility(View.VISIBLE);
            disconnectUIChange(false);

            showFanSpeedView(false);
            setFailedGetAllUI(false);
        }
    }

    /**
     * Failure shows the retry panel and disables the PM rows so their dialogs can't open; success
     * reverses both.
     */
    private void setFailedGetAllUI(boolean isFailedGetAll) {
        if (isFailedGetAll == true) {
            //failed
            m_isFailedGetAll = true;
            ll_FailedGetAll.setVisibility(View.VISIBLE);
            llPmLevel_1_view.setEnabled(false);
            llPmLevel_2_view.setEnabled(false);
            llPmLevel_3_view.setEnabled(false);
        } else {
            //success
            m_isFailedGetAll = false;
            ll_FailedGetAll.setVisibility(View.GONE);
            llPmLevel_1_view.setEnabled(true);
            llPmLevel_2_view.setEnabled(true);
            llPmLevel_3_view.setEnabled(true);
        }
    }

    /**
     * Guarded by isAdded because the 5-second connect timeout and broadcast handlers can run after
     * detach.
     */
    private void showLoadingWhenConnected(boolean setVisible) {
        if (isAdded() == false) {
            return;
        }
        if (setVisible) {
            ll_ProgressView.setVisibility(View.VISIBLE);
        } else {
            ll_ProgressView.setVisibility(View.GONE);
        }
    }

    /**
     * Both branches hop to the UI thread because timers and BLE callbacks call this; without an
     * activity the call does nothing.
     */
    private void showLoadingWhenRequested(boolean isShow) {
        if (isShow) {
            // Visibility is checked before posting, so repeated show requests while the overlay is
            // up post nothing.
            if (llSendCmdProgressView.getVisibility() == View.GONE) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            llSendCmdProgressView.setVisibility(View.VISIBLE);
                            m_is_shown_progress = true;
                        }
                    });
                }
            }
        } else {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        llSendCmdProgressView.setVisibility(View.GONE);
                        m_is_shown_progress = false;
                    }
                });
            }
        }
    }

    /**
     * Connected: the icon follows intTotalAirQulaty, showing the error image at -1, otherwise the
     * level's animation, label and color. Disconnected: every reading is blanked to "-", the power
     * and mode buttons go to the off look, controls are disabled and the stored levels reset.
     */
    private void disconnectUIChange(boolean connect) {

        JLog.d(TAG, "블루투스 disconnectUIChange: " + connect + ", intTotalAirQulaty: " + intTotalAirQulaty);
        if (connect) {

            if (-1 == intTotalAirQulaty) {
                ivSmailIcon.setImageDrawable(getResources().getDrawable(R.drawable.home_img_errocode));
                ivSmailIcon.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                ivSmailIcon.setFocusable(false);
                textMicrodustStaus.setText("");
                accText.setContentDescription("\uacf5\uae30\uc9c8 \uc0c1\ud0dc \uc5c6\uc74c \ubc84\ud2bc, \ud65c\uc131\ud654\ud558\ub824\uba74 \ub450 \ubc88 \ud0ed\ud558\uc138\uc694.");
            } else {
                ivSmailIcon.setImageResource(android.R.color.transparent);
                // The animation array entries must be AnimationDrawables, since the next line
                // casts the background to start it.
                ivSmailIcon.setBackground(tyArraySmile_icon_animation.getDrawable(intTotalAirQulaty));
                ((AnimationDrawable) ivSmailIcon.getBackground()).start();
                ivSmailIcon.setFocusable(false);
                textMicrodustStaus.setText(arrayAirQuality.get(intTotalAirQulaty));
                accText.setContentDescription(arrayAirQuality.get(intTotalAirQulaty));
                textMicrodustStaus.setTextColor(arrayPm25color.get(intTotalAirQulaty));
            }

            imgBatteryIcon.setVisibility(View.VISIBLE);
            imgRssiIcon.setVisibility(View.VISIBLE);
            llPowerBtn.setEnabled(true);
            llPmLevel_1_view.setEnabled(true);
            llPmLevel_2_view.setEnabled(true);
            llPmLevel_3_view.setEnabled(true);
        } else {

            ivSmailIcon.setImageDrawable(getResources().getDrawable(R.drawable.home_img_errocode));
            ivSmailIcon.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            textMicrodustStaus.setText(getString(R.string.str_device_disconnect));
            textMicrodustStaus.setTextColor(getResources().getColor(R.color.color_888888));
            ivSmailIcon.setFocusable(false);
            accText.setContentDescription("\uacf5\uae30\uc9c8 \uc0c1\ud0dc \uc5c6\uc74c \ubc84\ud2bc, \ud65c\uc131\ud654\ud558\ub824\uba74 \ub450 \ubc88 \ud0ed\ud558\uc138\uc694.");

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

            // Draws the power-off look so the mode buttons are disabled while the device is away.
            setPOwerOnOffUIchange(false);
            powerStatusChangeUI(0);

            imgBatteryIcon.setVisibility(View.GONE);
            imgBatteryIcon.setImageResource(android.R.color.transparent);

            imgRssiIcon.setVisibility(View.GONE);
            llPowerBtn.setEnabled(false);
            llPmLevel_1_view.setEnabled(false);
            llPmLevel_2_view.setEnabled(false);
            llPmLevel_3_view.setEnabled(false);

            // Resets the levels so that after reconnecting the icon stays on the error image until
            // fresh sensor values arrive.
            dataInit();
        }

        ivSmailIcon.setFocusable(false);

    }


    /**
     * One handler for every bound control; the device-dependent cases dereference bleItem and its
     * rx data, so they assume the page found a device.
     */
    @OnClick({R.id.ll_pm_level1, R.id.ll_pm_level2, R.id.ll_pm_level3, R.id.ll_btn_auto, R.id.ll_btn_manual, R.id.ll_btn_power, R.id.ll_btn_turbo, R.id.btn_retry, R.id.iv_smail_icon, R.id.text_microdust_status, R.id.img_accuweather_icon})
    void OnClick(View v) {

        int intAirQuality = 0;
        switch (v.getId()) {
            // Hides the retry panel and repeats the same delayed GET_ALL as onCreateView, which
            // starts a fresh three-attempt cycle.
            case R.id.btn_retry:
                setFailedGetAllUI(false);
                if (bleItem.getIsConnected()) {
                    showLoadingWhenRequested(true);
                    bleItem.setBleRxListener(this);
                    JLog.d(TAG, "onCreateView IDU_GET_ALL : " + bleItem.getDeviceNickName());
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            mIsReceived_messageGetAll_fromReport = false;
                            sendMsg(MESSAGE_GET_ALL, 16, true);
                        }
                    }, 1000);
                }
                break;
            case R.id.iv_smail_icon:
            case R.id.text_microdust_status:
                // The overall dialog opens only while connected and a level exists, which rules
                // out the -1 no-reading state.
                if (bleItem.getIsConnected()) {
                    if (-1 < intTotalAirQulaty) {
                        showDialog(intTotalAirQulaty);
                    }
                }
                break;
            case R.id.img_accuweather_icon:
                // Opens the weather provider's page in a browser; FLAG_ACTIVITY_SINGLE_TOP is
                // added to the view intent.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.accuweather.com/"));
                i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(i);
                break;

            // The PM1.0 and PM2.5 rows use the fine-dust table of getAirQualityLevel2, the PM10
            // row the coarse table of getAirQualityLevel. The dialog's first argument names the
            // row: 1, 2 or 3.
            case R.id.ll_pm_level1:
                if (bleItem.getIsConnected()) {
                    intAirQuality = getAirQualityLevel2(bleItem.bleRxItem.getIduPm1Sensor());
                    if (-1 < intAirQuality) {
                        showDialog(1, intAirQuality);
                    }
                }
                break;
            case R.id.ll_pm_level2:
                if (bleItem.getIsConnected()) {
                    intAirQuality = getAirQualityLevel2(bleItem.bleRxItem.getIduPm2Sensor());
                    if (-1 < intAirQuality) {
                        showDialog(2, intAirQuality);
                    }
                }
                break;
            case R.id.ll_pm_level3:
                if (bleItem.getIsConnected()) {
                    intAirQuality = getAirQualityLevel(bleItem.bleRxItem.getIduPm10Sensor());
                    if (-1 < intAirQuality) {
                        showDialog(3, intAirQuality);
                    }
                }
                break;
            // Auto mode collapses the manual panel at once, without waiting for the
            // acknowledgement; the button highlight changes only when the response reaches
            // setFanSpeedUIchange.
            case R.id.ll_btn_auto:
                showLoadingWhenRequested(true);

                if (llFanSpeedManualView.getVisibility() == View.VISIBLE) {
                    delete_ManualTimeHandler();
                }
                intSelectBtn = BleGattCommItem.IDU_WIND_SETTING;
                intSendCmdValue = BleGattCommItem.FAN_SPEED_MODE_AUTO;
                cmdSendData(BleGattCommItem.IDU_WIND_SETTING, intSendCmdValue);
                llFanSpeedManualView.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                setRootLayoutPenSpeedShow(false);

                break;
            // Turbo uses its own command type, so onCmdSetListener and the timeout both treat it
            // as a wind setting.
            case R.id.ll_btn_turbo:
                showLoadingWhenRequested(true);

                if (llFanSpeedManualView.getVisibility() == View.VISIBLE) {
                    delete_ManualTimeHandler();
                }
                intSelectBtn = BleGattCommItem.IDU_WIND_SETTING_TURBO;
                intSendCmdValue = BleGattCommItem.FAN_SPEED_MODE_TURBO;
                cmdSendData(BleGattCommItem.IDU_WIND_SETTING_TURBO, intSendCmdValue);

                llFanSpeedManualView.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                setRootLayoutPenSpeedShow(false);
                break;
            // Sends the current seekbarPos as a manual step; the panel opens when the
            // acknowledgement calls setFanSpeedUIchange with that value.
            case R.id.ll_btn_manual:


                showLoadingWhenRequested(true);
                if (llFanSpeedManualView.getVisibility() == View.VISIBLE) {
                    intSelectBtn = BleGattCommItem.IDU_WIND_SETTING;
                    intSendCmdValue = seekbarPos;
                    cmdSendData(BleGattCommItem.IDU_WIND_SETTING, intSendCmdValue);
                } else {
                    intSelectBtn = BleGattCommItem.IDU_WIND_SETTING;
                    intSendCmdValue = seekbarPos;
                    cmdSendData(BleGattCommItem.IDU_WIND_SETTING, intSendCmdValue);
                }
                break;
            // The value 0 is not used for power, since cmdSendData toggles power from the last
            // reported state in bleRxItem.
            case R.id.ll_btn_power:


                showLoadingWhenRequested(true);

                intSelectBtn = BleGattCommItem.IDU_ON_OFF;
                cmdSendData(BleGattCommItem.IDU_ON_OFF, 0);
                break;
            default:
                break;
        }
    }

    /**
     * The receiver is built once and reused; the filter lists navigationbar and updateinfo, but
     * neither does any work in onReceive.
     */
    private void registerReceiver() {
        if (broadcastReceiver == null) {

            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    final String action = intent.getAction();
                    final String address = intent.getStringExtra("device_address");
                    JLog.d(TAG, "UI 처리 시작__________address : " + address);

                    // Every action is compared against the intent's action; the address extra
                    // matters only for updateconn and notipower_control.
                    if (action.equals("com.lge.puricare.updateinfo")) {
                    } else if (action.equals("com.lge.puricare.updateconn")) {
                        // Any connection change stops the GET_ALL retry cycle first, and a connect
                        // starts a new one below.
                        timerFlag_stop = true;
                        if (timer != null) {
                            timer.cancel();
                        }
                        if (bleItem != null) {
                            JLog.d(TAG, "UI 처리 진행__________디바이스 연결 됨 (ACTION_UPDATE_CONNECTION_STATE): address : " + bleItem.getDeviceAddress());

                            JLog.d(TAG, "DeviceControlPageFragment ACTION_UPDATE_CONNECTION_STATE : " + bleItem.getDeviceAddress());
                            JLog.d(TAG, "DeviceControlPageFragment ACTION_UPDATE_CONNECTION_STATE address : " + address);
                            JLog.d(TAG, "DeviceControlPageFragment ACTION_UPDATE_CONNECTION_STATE isBleCmdSend : " + isBleCmdSend);
                            JLog.d(TAG, "DeviceControlPageFragment ACTION_UPDATE_CONNECTION_STATE bleItem.getIsConnected() : " + bleItem.getIsConnected());
                            JLog.d(TAG, "DeviceControlPageFragment ACTION_UPDATE_CONNECTION_STATE bleItem.getDeviceAddress().equals(address) : " + bleItem.getDeviceAddress().equals(address));

                            // Broadcasts for other devices are ignored, since every page receives
                            // the same broadcast.
                            if (bleItem.getDeviceAddress().equals(address)) {
                                if (bleItem.getIsConnected()) {
                                    disConFlag = 0;
                                    setDeviceConnectChangUI(true);
                                    showLoadingWhenConnected(true);

                                    // A reconnect with a command still outstanding asks for state
                                    // after 1000 ms, otherwise after 3500 ms; both paths mark the
                                    // read as not coming from a power report.
                                    if (isBleCmdSend) {
                                        new Handler().postDelayed(new Runnable() {
                                            public void run() {
                                                mIsReceived_messageGetAll_fromReport = false;
                                                sendMsg(MESSAGE_GET_ALL, 16, true);
                                            }
                                        }, 1000);
                                    } else {
                                        new Handler().postDelayed(new Runnable() {
                                            public void run() {
                                                mIsReceived_messageGetAll_fromReport = false;
                                                sendMsg(MESSAGE_GET_ALL, 16, true);
                                            }
                                        }, 3500);
                                    }
                                } else {
                                    disConFlag = 1;
                                    setDeviceConnectChangUI(false);
                                    showLoadingWhenConnected(false);
                                }
                            }
                        }
                    } else if (action.equals("com.lge.puricare.devicedelete")) {
                        if (arrBleItems != null) {
                            JLog.d(TAG, "UI 처리 진행__________디바이스 삭제 됨 (ACTION_DEVICE_DELETE): arrBleItems : " + arrBleItems.size());
                        }
                    } else if (action.equals("com.lge.puricare.weather")) {
                        if (arrBleItems != null) {
                            JLog.d(TAG, "UI 처리 진행__________weather 정보 전달 됨 (ACTION_WEATHER_CHANGE)");
                        }
                        setWeatherUI();
                    } else if (action.equals("com.lge.puricare.bluetooth_on")) {
                        timerFlag_stop = true;
                        disConFlag = 0;
                        if (timer != null) {
                            timer.cancel();
                        }
                        if (arrBleItems != null) {
                            JLog.d(TAG, "UI 처리 진행__________블루투스 켜짐 (ACTION_BLUETOOTH_DEVICE_ON) : arrBleItems : " + arrBleItems.size());
                        }
                        setDeviceConnectChangUI(true);
                    } else if (action.equals("com.lge.puricare.bluetooth_off")) {
                        timerFlag_stop = true;
                        disConFlag = 1;
                        if (timer != null) {
                            timer.cancel();
                        }
                        if (arrBleItems != null) {
                            JLog.d(TAG, "UI 처리 진행__________블루투스 꺼짐 (ACTION_BLUETOOTH_DEVICE_OFF) : arrBleItems : " + arrBleItems.size());
                        }
                        setDeviceConnectChangUI(false);
                    } else if (action.equals("com.lge.puricare.notipower_control")) {
                        String getAddress = intent.getStringExtra("device_address");
                        boolean isCmdValue = intent.getBooleanExtra("cmd_value", false);
                        if (bleItem != null && bleItem.getIsConnected()) {
                            if (bleItem.getDeviceAddress().equals(getAddress)) {
                                JLog.d(TAG, "블루투스 cccc ACTION_NOTI_POWER_CONTROL: ");
                                intSelectBtn = BleGattCommItem.IDU_ON_OFF;
                                if (isCmdValue) {
                                    intSendCmdValue = 1;
                                } else {
                                    intSendCmdValue = 0;
                                }
                            }
                        }
                    }
                }
            };

        }
        IntentFilter intentFilter = new IntentFilter("com.lge.puricare.updateinfo");
        intentFilter.addAction("com.lge.puricare.updateconn");
        intentFilter.addAction("com.lge.puricare.devicedelete");
        intentFilter.addAction("com.lge.puricare.weather");
        intentFilter.addAction("com.lge.puricare.bluetooth_off");
        intentFilter.addAction("com.lge.puricare.bluetooth_on");
        intentFilter.addAction("com.lge.puricare.navigationbar");
        intentFilter.addAction("com.lge.puricare.notipower_control");
        // Registered on the host activity, so unregisterReceiver must run while getActivity() is
        // still non-null.
        getActivity().registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Clears the field so a later registerReceiver builds a new receiver instead of reusing a
     * detached one.
     */
    private void unregisterReceiver() {
        if (broadcastReceiver != null) {
            getActivity().unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
    }

    /**
     * Dialog for the overall level; Pos is intTotalAirQulaty, 0 to 5.
     */
    private void showDialog(int Pos) {

        ReferenceDialog mDialog = new ReferenceDialog(getActivity(), Pos);
        mDialog.setCancelable(true);
        mDialog.show();
    }

    /**
     * Dialog for one sensor row: level 1 is PM1.0, 2 is PM2.5, 3 is PM10, and Pos is that row's
     * air-quality level.
     */
    private void showDialog(int level, int Pos) {

        ReferenceDialog mDialog = new ReferenceDialog(getActivity(), level, Pos);
        mDialog.setCancelable(true);
        mDialog.show();
    }

    /**
     * Showing opens the panel, expands the root by 48dp and clears isManualSet; hiding also
     * cancels the auto-hide timer and restores the root to MATCH_PARENT.
     */
    private void showFanSpeedView(boolean isShow) {
        if (isShow == true) {
            isMunalViewShow = true;
            isManualSet = false;

            llFanSpeedManualView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.VISIBLE);
            setRootLayoutPenSpeedShow(true);

        } else {
            isMunalViewShow = false;
            delete_ManualTimeHandler();

            llFanSpeedManualView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);

            setRootLayoutPenSpeedShow(false);
        }
    }


    /**
     * Writes only while connected; cmdSendData has already set isBleCmdSend, so a skipped write
     * ends in the timeout toast.
     */
    private void setFanSpeedAuto() {
        if (bleItem != null) {
            if (bleItem.getIsConnected()) {
                bleItem.cmdSetFanSpeed(BleGattCommItem.FAN_SPEED_MODE_AUTO);
            }
        }
    }

    private void setFanSpeedTurbo() {
        if (bleItem != null) {
            if (bleItem.getIsConnected()) {
                bleItem.cmdSetFanSpeed_turbo(1);
            }
        }

    }

    /**
     * intSelectBtn is set even when nothing is written, so the next acknowledgement is read as a
     * power change; intSendCmdValue records the target state.
     */
    private void setPowerOn(boolean isOn) {

        intSelectBtn = BleGattCommItem.IDU_ON_OFF;
        JLog.d(TAG, "setPowerOn : " + intSelectBtn);
        JLog.d(TAG, "setPowerOn isOn : " + isOn);
        if (bleItem != null) {
            if (bleItem.getIsConnected()) {
                if (isOn) {
                    intSendCmdValue = 1;
                    bleItem.cmdSetPower((byte) 0x01);
                } else {
                    intSendCmdValue = 0;
                    bleItem.cmdSetPower((byte) 0x00);
                }
            }

        }
    }

    /**
     * Same pattern as setPowerOn: records AUTO_ON_OFF and the 1/0 target, then writes only while
     * connected.
     */
    private void setAutoOnOff(boolean isOn) {
        intSelectBtn = BleGattCommItem.IDU_AUTO_ON_OFF;
        JLog.d(TAG, "setAutoOnOff : " + intSelectBtn);
        JLog.d(TAG, "setAutoOnOff isOn : " + isOn);
        if (bleItem != null) {
            if (bleItem.getIsConnected()) {
                if (isOn) {
                    intSendCmdValue = 1;
                    bleItem.cmdSetAutoOnOff((byte) 0x01);
                } else {
                    intSendCmdValue = 0;
                    bleItem.cmdSetAutoOnOff((byte) 0x00);
                }
            }

        }
    }

    /**
     * Records SENSOR_MONITORING so the acknowledgement runs the sensor-monitoring branch, which
     * continues with the auto on/off command.
     */
    private void setSensorMonitoring(boolean isOn) {
        intSelectBtn = BleGattCommItem.SENSOR_MONITORING;
        JLog.d(TAG, "setAutoOnOff : " + intSelectBtn);
        JLog.d(TAG, "setAutoOnOff isOn : " + isOn);
        if (bleItem != null) {
            if (bleItem.getIsConnected()) {
                if (isOn) {
                    intSendCmdValue = 1;
                    bleItem.cmdSetSensorMonitoring((byte) 0x01);
                } else {
                    intSendCmdValue = 0;
                    bleItem.cmdSetSensorMonitoring((byte) 0x00);
                }
            }

        }
    }

    /**
     * Acknowledgement of a write. Clearing mHandler removes the 15-second timeout that cmdSendData
     * posted there, so no failure toast follows.
     */
    @Override
    public void onCmdSetListener() {
        JLog.d(TAG, "onCmdSetListener : " + intSelectBtn);
        JLog.d(TAG, "onCmdSetListener intSendCmdValue : " + intSendCmdValue);

        mHandler.removeMessages(0);
        mHandler.removeCallbacksAndMessages(null);

        switch (intSelectBtn) {
            case BleGattCommItem.IDU_ON_OFF:
                isBleCmdSend = false;
                JLog.d(TAG, "onCmdSetListener IDU_ON_OFF 대한 응답 : ");
                break;
            // Copies the auto on/off setting held in BleDeviceManager onto bleItem and its rx
            // data, so all three agree after the write.
            case BleGattCommItem.IDU_AUTO_ON_OFF:
                isBleCmdSend = false;
                JLog.d(TAG, "onCmdSetListener IDU_AUTO_ON_OFF에 대한 응답 : ");
                if (BleDeviceManager.getInstance().getDeviceInfoData(bleItem.getDeviceAddress()) != null) {
                    if (BleDeviceManager.getInstance().getDeviceInfoData(bleItem.getDeviceAddress()).getAutoOnOff() == true) {
                        bleItem.setAutoOnOff(true);
                        bleItem.bleRxItem.setAutoOnOff(true);
                        BleDeviceManager.getInstance().getDeviceInfoData(bleItem.getDeviceAddress()).setAutoOnOff(true);
                    } else {
                        bleItem.setAutoOnOff(false);
                        bleItem.bleRxItem.setAutoOnOff(false);
                        BleDeviceManager.getInstance().getDeviceInfoData(bleItem.getDeviceAddress()).setAutoOnOff(false);
                    }
                }

                // After a power-on report the sequence stops here and only the overlay is
                // scheduled to hide.
                if (mIsReceived_messageGetAll_fromReport) {
                    sendMsg(MESSAGE_PRGRESS_GONE, 0, null);
                    return;
                }

                boolean isAutoOnOff = false;
                if (BleDeviceManager.getInstance().getDeviceInfoData(bleItem.getDeviceAddress()) != null)
                    isAutoOnOff = BleDeviceManager.getInstance().getDeviceInfoData(bleItem.getDeviceAddress()).getAutoOnOff();

                mBleDeviceData = bleItem.bleRxItem;
                if (mBleDeviceData != null) {
                    // With auto on/off enabled and the device off, power is switched on 1 second
                    // later. cmdSendData toggles power and ignores the 1, which here means off
                    // becomes on.
                    if (isAutoOnOff) {
                        if (!bleItem.bleRxItem.getIduOnOff()) {
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // power on
                                    cmdSendData(BleGattCommItem.IDU_ON_OFF, 1);
                                }
                            }, 1000);
                        } else {
                            sendMsg(MESSAGE_PRGRESS_GONE, 0, null);
                        }
                    } else {
                        sendMsg(MESSAGE_PRGRESS_GONE, 0, null);
                    }
                }

                break;
            // Applies the pending 0/1 request to bleItem and its rx data. A -1 leaves both
            // unchanged, and the request is reset to -1 in every case.
            case BleGattCommItem.SENSOR_MONITORING:
                JLog.d(TAG, "onCmdSetListener SENSOR_MONITORING 대한 응답 : ");

                if (intSelectBtn_SensorMonitoringYN == 0) {
                    bleItem.setSensorMonitoring(false);
                    bleItem.bleRxItem.setSensorMonitoring(false);
                } else if (1 == intSelectBtn_SensorMonitoringYN) {
                    bleItem.setSensorMonitoring(true);
                    bleItem.bleRxItem.setSensorMonitoring(true);
                }
                intSelectBtn_SensorMonitoringYN = -1;

                // Unless the sensor-monitoring screen sent this command, the page's start-up
                // sequence continues: 1 second later the stored auto on/off setting is written,
                // and its acknowledgement lands in the AUTO_ON_OFF branch.
                if (bleItem.getClass_of_sender_about_sensor_monitoring().equals("SensorMonitoringActivity") == false) {

                    if (BleDeviceManager.getInstance().getDeviceInfoData(bleItem.getDeviceAddress()) != null) {
                        if (BleDeviceManager.getInstance().getDeviceInfoData(bleItem.getDeviceAddress()).getAutoOnOff()) {
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    cmdSendData(BleGattCommItem.IDU_AUTO_ON_OFF, 1);
                                }
                            }, 1000);
                        } else {
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    cmdSendData(BleGattCommItem.IDU_AUTO_ON_OFF, 0);
                                }
                            }, 1000);
                        }
                    }
                }
                break;
            case BleGattCommItem.IDU_WIND_SETTING_TURBO:
            case BleGattCommItem.IDU_WIND_SETTING:
                isBleCmdSend = false;
                JLog.d(TAG, "onCmdSetListener Wind_Setting에 대한 응답 : ");
                // arg1 16 marks it as a response, and the fan buttons are redrawn from the
                // requested value, not a read-back.
                sendMsg(MESSAGE_FANMODE_CHANGE, 16, intSendCmdValue);
                break;
            // A GET_ALL acknowledged without a body stops the retry cycle at its next tick and
            // hides the connect overlay.
            case BleGattCommItem.IDU_GET_ALL:
                isBleCmdSend = false;
                JLog.d(TAG, "onCmdSetListener Get_All에 대한 응답 : Get_All을 했는데, 응답값 중에 body가 없는 경우");
                showLoadingWhenConnected(false);
                timerFlag_stop = true;
                break;
            default:
                intSelectBtn = 0;
                intSendCmdValue = 0;
                break;
        }
    }

    /**
     * Values pushed or read from the device. Sensor and fan values go with arg1 4, so they never
     * schedule an overlay hide. Power goes with 16, so it closes the command overlay.
     */
    @Override
    public void onCmdGetListener(int type, int value, boolean isbool, byte msyType) {

        JLog.d(TAG, "onCmdGetListener : " + type + ", msgType : " + msyType);
        switch (type) {
            case BleGattCommItem.IDU_ON_OFF:
                JLog.d(TAG, "onCmdGetListener IDU_ON_OFF isbool : " + isbool);
                sendMsg(MESSAGE_POWERR_CHANGE, 16, isbool);
                break;
            case BleGattCommItem.IDU_PM_1_SENSOR:
                JLog.d(TAG, " onCmdGetListener IDU_PM_1_SENSOR : " + value);
                sendMsg(MESSAGE_SENSOR_PM1, 4, value);
                break;
            case BleGattCommItem.IDU_PM_2_SENSOR:
                JLog.d(TAG, " onCmdGetListener IDU_PM_2_SENSOR : " + value);
                sendMsg(MESSAGE_SENSOR_PM2, 4, value);
                break;
            case BleGattCommItem.IDU_PM_10_SENSOR:
                JLog.d(TAG, " onCmdGetListener IDU_PM_10_SENSOR : " + value);
                sendMsg(MESSAGE_SENSOR_PM10, 4, value);
                break;
            // Battery values are only logged here; the battery icon is driven by
            // onBatteryListener.
            case BleGattCommItem.IDU_BATTERY_STATUS:
                JLog.d(TAG, " onCmdGetListener IDU_BATTERY_STATUS : " + value);
                break;
            case BleGattCommItem.IDU_WIND_SETTING_TURBO:
            case BleGattCommItem.IDU_WIND_SETTING:
                JLog.d(TAG, "onCmdGetAllListener MESSAGE_FANMODE_CHANGE : " + value);
                sendMsg(MESSAGE_FANMODE_CHANGE, 4, value);
                break;
        }
    }

    @Override
    public void onBleReportListener(ArrayList<String> arrayType) {
        JLog.d(TAG, "onBleReportListener : " + arrayType);
    }

    /**
     * Full state arrived: cancels the timeout, clears the pending flag, stops the retry cycle at
     * its next tick and posts the post-read redraw.
     */
    @Override
    public void onCmdGetAllListener() {
        mHandler.removeMessages(0);
        mHandler.removeCallbacksAndMessages(null);
        isBleCmdSend = false;
        JLog.d(TAG, "onCmdGetAllListener GET ALL : ");
        sendMsg(MESSAGE_INIT_UI_AFTER_GET_ALL, 16, null);
        timerFlag_stop = true;
    }

    @Override
    public void onRxListener(String message) {

    }

    /**
     * Power on is handled as a new session: it requests fresh state with
     * mIsReceived_messageGetAll_fromReport set, so only a redraw follows. Power off is drawn
     * directly with arg1 4, so the command overlay is left alone.
     */
    @Override
    public void onPowerReport(boolean isbool, byte MsyType) {

        JLog.d(TAG, "onPowerReport  : " + isbool);

        if (isbool) {
            mIsReceived_messageGetAll_fromReport = true;
            sendMsg(MESSAGE_GET_ALL, 16, false);
        } else {
            sendMsg(MESSAGE_POWERR_CHANGE, 4, isbool);
        }
    }

    /**
     * Marshals to the UI thread because the battery icon is a view.
     */
    @Override
    public void onBatteryListener(final int chargeVal, final int batteryVal) {
        if (getActivity() != null)
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    setBatteryUIchange(chargeVal, batteryVal);

                }
            });
    }


    /**
     * Resets all three mode buttons to unselected, then highlights the one matching value while
     * the device reports power on. bleItem.bleRxItem must be non-null.
     */
    private void setFanSpeedUIchange(int value) {

        JLog.d(TAG, "onCmdGetAllListener setFanSpeedUIchange : " + value);
        textAuto.setTextColor(getResources().getColor(R.color.color_333333));
        textManual.setTextColor(getResources().getColor(R.color.color_333333));
        textTubro.setTextColor(getResources().getColor(R.color.color_333333));
        llAutoBtn.setBackground(getResources().getDrawable(R.drawable.btn_round_fan_disable));
        llTurboBtn.setBackground(getResources().getDrawable(R.drawable.btn_round_fan_disable));
        llManualBtn.setBackground(getResources().getDrawable(R.drawable.btn_round_fan_disable));
        JLog.d(TAG, "setFanSpeedUIchange (bleItem.bleRxItem.getIduOnOff() : " + bleItem.bleRxItem.getIduOnOff());

        if (bleItem.bleRxItem.getIduOnOff()) {
            if (value == BleGattCommItem.FAN_SPEED_MODE_AUTO) {// AUTO
                JLog.d(TAG, "setFanSpeedUIchange FAN_SPEED_MODE_AUTO : " + value);
                textAuto.setTextColor(getResources().getColor(R.color.colorWrite));
                textAuto.setContentDescription("자동, 선택됨");
                textTubro.setContentDescription("쾌속");
                textManual.setContentDescription("수동");
                llAutoBtn.setBackground(getResources().getDrawable(R.drawable.btn_round_fan_select));
                llAutoBtn.setEnabled(true);
                llTurboBtn.setEnabled(true);
                llManualBtn.setEnabled(true);
                showFanSpeedView(false);
            } else if (value == BleGattCommItem.FAN_SPEED_MODE_TURBO) {// Turbo
                JLog.d(TAG, "setFanSpeedUIchange FAN_SPEED_MODE_TURBO : " + value);
                llTurboBtn.setBackground(getResources().getDrawable(R.drawable.btn_round_fan_select));
                textTubro.setTextColor(getResources().getColor(R.color.colorWrite));
                textAuto.setContentDescription("자동");
                textTubro.setContentDescription("쾌속, 선택됨");
                textManual.setContentDescription("수동");
                llAutoBtn.setEnabled(true);
                llTurboBtn.setEnabled(true);
                llManualBtn.setEnabled(true);
                showFanSpeedView(false);

                if (getActivity() != null)
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            if (isAdded() == false) {
                                return;
                            }
                            Toast.makeText(mContext, R.string.str_turbo_auot_timeout, Toast.LENGTH_SHORT).show();
                        }


                    });

            } else {//Manual
                if (value <= 6) {
                    JLog.d(TAG, "setFanSpeedUIchange FAN_SPEED_? : " + value);
                    llManualBtn.setBackground(getResources().getDrawable(R.drawable.btn_round_fan_select));
                    textManual.setTextColor(getResources().getColor(R.color.colorWrite));
                    textAuto.setContentDescription("자동");
                    textTubro.setContentDescription("쾌속");
                    textManual.setContentDescription("수동, 선택됨, 청정세기 조절 활성화 됨");
                    seekBarFanSpeed.setProgress(value * 20 + 1);
                    showFanSpeedView(true);
                    llAutoBtn.setEnabled(true);
                    llTurboBtn.setEnabled(true);
                    llManualBtn.setEnabled(true);
                }
            }
        } else {
            textAuto.setTextColor(getResources().getColor(R.color.color_333333_op40));
            textManual.setTextColor(getResources().getColor(R.color.color_333333_op40));
            textTubro.setTextColor(getResources().getColor(R.color.color_333333_op40));

            textAuto.setContentDescription("자동");
            textTubro.setContentDescription("쾌속");
            textManual.setContentDescription("수동");

            llAutoBtn.setEnabled(false);
            llTurboBtn.setEnabled(false);
            llManualBtn.setEnabled(false);
        }


    }

    private void setPOwerOnOffUIchange(boolean isPower) {


        powerStatusChangeUI(0);
    }

    /**
     * Returns early when detached or when there is no rx data yet, since it is posted from the
     * battery callback.
     */
    private void setBatteryUIchange(int chargeVal, int batteryVal) {

        if (isAdded() == false) {
            return;
        }

        if (bleItem.bleRxItem == null) {
            return;
        }
        JLog.d(TAG, "setBatteryUIchange  isChrgeing : " + chargeVal);
        JLog.d(TAG, "setBatteryUIchange  value : " + batteryVal);
        // chargeVal 2 (full) shows icon index 4 and 1 (charging) index 5. With 0 the icon follows
        // the percentage: up to 14 gives index 1, 15 to 69 index 2, 70 to 99 index 3, and 100 or
        // more index 4. For example, 50 gives index 2, and any other chargeVal leaves the icon as
        // it was.
        if (2 == chargeVal)//Full Charge
        {
            imgBatteryIcon.setImageDrawable(tyArrayBatteryIcon.getDrawable(4));
            imgBatteryIcon.setContentDescription("배터리 상태 100%");
        } else if (1 == chargeVal) {
            imgBatteryIcon.setImageDrawable(tyArrayBatteryIcon.getDrawable(5));
            imgBatteryIcon.setContentDescription("배터리 충전 중");
        } else if (chargeVal == 0) {
            if (batteryVal <= 14) {
                imgBatteryIcon.setImageDrawable(tyArrayBatteryIcon.getDrawable(1));
                imgBatteryIcon.setContentDescription("배터리 상태 1단계");
            } else if (14 < batteryVal && batteryVal <= 69) {
                imgBatteryIcon.setImageDrawable(tyArrayBatteryIcon.getDrawable(2));
                imgBatteryIcon.setContentDescription("배터리 상태 2단계");
            } else if (batteryVal >= 100) {
                imgBatteryIcon.setImageDrawable(tyArrayBatteryIcon.getDrawable(4));
                imgBatteryIcon.setContentDescription("배터리 상태 100%");
            } else//70~99
            {
                imgBatteryIcon.setImageDrawable(tyArrayBatteryIcon.getDrawable(3));
                imgBatteryIcon.setContentDescription("배터리 상태 3단계");
            }
        }
    }

    /**
     * Redraws the weather row from the weather data cached in Application; each of the three parts
     * is skipped when its bean is null.
     */
    private void setWeatherUI() {
        JLog.d(TAG, "setWeatherUI : ");

        Application application = (Application) getActivity().getApplication();
        WeatherData weatherData = application.getWeatherData();

        if (weatherData != null) {
            ParticulateMatterBean data = weatherData.particulateMatterBean;

            Resources res = getResources();


            if (data != null) {

                if ((data.getParticulateMatter2_5() != null)) {
                    // The PM2.5 text is parsed as a float and truncated; for example "37.8"
                    // becomes 37, which outside IN, CN and ko falls in the 36 to 55 band, level 2.
                    int level = getAirQualityLevel2((int) Float.parseFloat(data.getParticulateMatter2_5()));
                    String particulatematter = String.format(res.getString(R.string.str_weather_pm), arrayAirQuality.get(level), data.getParticulateMatter2_5());
                    textParticulatematter.setTextColor(arrayPm25color.get(level));
                    textParticulatematter.setText(particulatematter);
                }
            }

            WeatherBean mWeatherData = weatherData.weatherBean;

            if (mWeatherData != null) {
                if (!TextUtils.isEmpty(mWeatherData.getWeatherText())) {
                    textWeather.setText(mWeatherData.getWeatherText());
                }

                // Rounded to the nearest whole degree, so 21.5 shows as 22°C.
                int metricValue = (int) Math.round(mWeatherData.getTemperature().getMetric().getValue());
                textMetricValue.setText(metricValue + "°C");

                textHumidity.setText(mWeatherData.getRelativeHumidity() + "%");
            }


            CityBean cityData = weatherData.cityBean;

            if (cityData != null) {
                if (!TextUtils.isEmpty(cityData.getLocalizedName())) {
                    textLocalizedName.setText(cityData.getLocalizedName());
                }

                // Starts as a single space to detect failure. If reading the parent city throws,
                // the value stays " " and the administrative area's name is shown instead. This
                // overwrites the city-only label set just above.
                String localizeName = " ";
                try {
                    localizeName = cityData.getParentCity().getLocalizedName() + " " + cityData.getLocalizedName();
                } catch (Exception ex) {

                }
                if (localizeName.equals(" ")) {

                    localizeName = cityData.getAdministrativeArea().getLocalizedName();
                }
                textLocalizedName.setText(localizeName);
            }

            if (mWeatherData != null) {
                // infoHomeActivity must be attached, since it maps the icon code to a drawable.
                imgWeatherIcon.setImageDrawable(infoHomeActivity.getWeatherIcon(mWeatherData.getWeatherIcon()));
            }

            getTime();

        }

    }

    /**
     * 1 draws the on look: power button on, mode buttons enabled but dimmed until
     * setFanSpeedUIchange highlights one. Any other value draws the off look: buttons disabled and
     * the manual panel closed with the root restored.
     */
    private void powerStatusChangeUI(int value) {
        if (isAdded() == false) {
            return;
        }

        if (bleItem.bleRxItem == null) {
            return;
        }

        JLog.d(TAG, "powerStatusChangeUI : " + value);

        if (value == 1) {
            // Keeps isMunalViewShow equal to the panel's actual visibility, so onResume restores
            // it correctly.
            isMunalViewShow = llFanSpeedManualView.getVisibility() == View.VISIBLE;
            llPowerBtn.setPressed(true);
            llPowerBtn.setBackground(getResources().getDrawable(R.drawable.home_btn_on));
            llPowerBtn.setContentDescription("전원 끄기 버튼");
            textAuto.setTextColor(getResources().getColor(R.color.color_333333_op40));
            textManual.setTextColor(getResources().getColor(R.color.color_333333_op40));
            textTubro.setTextColor(getResources().getColor(R.color.color_333333_op40));
            llAutoBtn.setEnabled(true);
            llManualBtn.setEnabled(true);
            llTurboBtn.setEnabled(true);
        } else {
            isMunalViewShow = false;
            llPowerBtn.setBackground(getResources().getDrawable(R.drawable.home_btn_off));
            llPowerBtn.setContentDescription("전원 켜기 버튼");
            textAuto.setTextColor(getResources().getColor(R.color.color_333333_op40));
            textManual.setTextColor(getResources().getColor(R.color.color_333333_op40));
            textTubro.setTextColor(getResources().getColor(R.color.color_333333_op40));
            llAutoBtn.setBackground(getResources().getDrawable(R.drawable.btn_round_fan_disable));
            llManualBtn.setBackground(getResources().getDrawable(R.drawable.btn_round_fan_disable));
            llTurboBtn.setBackground(getResources().getDrawable(R.drawable.btn_round_fan_disable));
            llAutoBtn.setEnabled(false);
            llManualBtn.setEnabled(false);
            llTurboBtn.setEnabled(false);
            llFanSpeedManualView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            setRootLayoutPenSpeedShow(false);
        }
    }

    private void cmdUiInit() {

    }

    /**
     * Sends one command. It posts the timeout, shows the request overlay, then on the UI thread
     * sets isBleCmdSend and dispatches on type. The caller must have set intSelectBtn, directly or
     * through the set* helpers, for the acknowledgement to be read correctly.
     */
    public void cmdSendData(final int type, final int sendCmdValue) {
        // Shows a failure toast when no response arrives within the timeout
        mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            public void run() {
                // The timeout may fire after the page is gone; detached pages skip the toast.
                if (isAdded() == false) {
                    return;
                }
                showLoadingWhenRequested(false);

                // Still true means no acknowledgement cleared it within BLE_COMMAND_TIME_OUT.
                // Power failures toast and redraw the power button from bleRxItem, and wind
                // failures pick a toast from intSendCmdValue: turbo, auto or a manual step.
                if (isBleCmdSend) {
                    if (type == BleGattCommItem.IDU_ON_OFF) {
                        Toast.makeText(DeviceControlPageFragment.this.getActivity(), getString(R.string.str_poweron_fail), Toast.LENGTH_SHORT).show();
                        if (bleItem.bleRxItem.getIduOnOff()) {
                            powerStatusChangeUI(0);
                        } else {
                            powerStatusChangeUI(1);
                        }
                    } else if (type == BleGattCommItem.IDU_WIND_SETTING || type == BleGattCommItem.IDU_WIND_SETTING_TURBO) {
                        if (intSendCmdValue == BleGattCommItem.FAN_SPEED_MODE_TURBO) {
                            Toast.makeText(DeviceControlPageFragment.this.getActivity(), getString(R.string.str_fanspeed_set_turbo_fail), Toast.LENGTH_SHORT).show();
                        } else if (intSendCmdValue == BleGattCommItem.FAN_SPEED_MODE_AUTO) {
                            Toast.makeText(DeviceControlPageFragment.this.getActivity(), getString(R.string.str_fanspeed_set_auto_fail), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(DeviceControlPageFragment.this.getActivity(), getString(R.string.str_fanspeed_set_fail), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        }, BLE_COMMAND_TIME_OUT);


        showLoadingWhenRequested(true);
        // Runs through the host activity, so it must be attached; a null infoHomeActivity would
        // throw here.
        infoHomeActivity.runOnUiThread(new Runnable() {
            public void run() {
                isBleCmdSend = true;
                switch (type) {
                    case BleGattCommItem.IDU_GET_ALL:
                        bleItem.cmdGet();
                        break;
                    // Power is toggled from the last reported state, not set from sendCmdValue.
                    case BleGattCommItem.IDU_ON_OFF:
                        setPowerOn(!bleItem.bleRxItem.getIduOnOff());
                        break;
                    case BleGattCommItem.IDU_WIND_SETTING:
                        isBleCmdSend = true;
                        // Only the auto constant is treated specially; every other value writes
                        // the current seekbarPos, not sendCmdValue.
                        if (BleGattCommItem.FAN_SPEED_MODE_AUTO == sendCmdValue)
                            setFanSpeedAuto();
                        else
                            bleItem.cmdSetFanSpeed(seekbarPos);
                        break;
                    case BleGattCommItem.IDU_AUTO_ON_OFF:
                        setAutoOnOff(sendCmdValue == 1);
                        break;
                    case BleGattCommItem.SENSOR_MONITORING:
                        setSensorMonitoring(sendCmdValue == 1);
                        break;
                    case BleGattCommItem.IDU_WIND_SETTING_TURBO:
                        setFanSpeedTurbo();
                        break;
                }
            }
        });
    }


    /**
     * Both attach overloads store this page's host. cmdSendData and setWeatherUI depend on it.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof InfoHomeActivity) {
            infoHomeActivity = (InfoHomeActivity) context;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast assumes the host is an InfoHomeActivity.
        infoHomeActivity = (InfoHomeActivity) activity;
    }


    /**
     * -1 shows the error image with an empty label. Any other value starts that level's animation,
     * and the label and color come from intTotalAirQulaty. The try block logs a bad index or cast
     * instead of crashing.
     */
    @SuppressLint("ResourceType")
    public void microDustChange(int value) {

        try {
            JLog.d(TAG, "arrayAirQuality value : " + value);

            if (-1 == value) {
                ivSmailIcon.setImageDrawable(getResources().getDrawable(R.drawable.home_img_errocode));
                ivSmailIcon.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                ivSmailIcon.setFocusable(false);
                textMicrodustStaus.setText("");
                accText.setContentDescription("\uacf5\uae30\uc9c8 \uc0c1\ud0dc \uc5c6\uc74c \ubc84\ud2bc, \ud65c\uc131\ud654\ud558\ub824\uba74 \ub450 \ubc88 \ud0ed\ud558\uc138\uc694.");
            } else {
                ivSmailIcon.setImageResource(android.R.color.transparent);
                ivSmailIcon.setBackground(tyArraySmile_icon_animation.getDrawable(value));
                ((AnimationDrawable) ivSmailIcon.getBackground()).start();
                textMicrodustStaus.setText(arrayAirQuality.get(intTotalAirQulaty));
                textMicrodustStaus.setTextColor(arrayPm25color.get(intTotalAirQulaty));

                accText.setContentDescription("\uacf5\uae30\uc9c8 \uc0c1\ud0dc" + arrayAirQuality.get(value) + "\ubc84\ud2bc, \ud65c\uc131\ud654\ud558\ub824\uba74 \ub450 \ubc88 \ud0ed\ud558\uc138\uc694");
            }

            ivSmailIcon.setFocusable(false);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * -1 blanks the PM1.0 status to "-"; other values must be a level 0 to 5 so the label lookup
     * stays in range.
     */
    public void setLlPmLevel_1_UI(int value) {
        if (-1 == value) {
            textPmLevel1_Status.setText("-");
            textPmLevel1_Status.setContentDescription("");
        } else {
            textPmLevel1_Status.setText(arrayAirQuality.get(value));
        }
    }

    public void setLlPmLevel_2_UI(int value) {
        if (-1 == value) {
            textPmLevel2_Status.setText("-");
            textPmLevel2_Status.setContentDescription("");
        } else {
            textPmLevel2_Status.setText(arrayAirQuality.get(value));
        }
    }

    public void setLlPmLevel_3_UI(int value) {
        if (-1 == value) {
            textPmLevel3_Status.setText("-");
            textPmLevel3_Status.setContentDescription("");
        } else {
            textPmLevel3_Status.setText(arrayAirQuality.get(value));
        }
    }

    /**
     * PM10 level, chosen by the device's locale and defaulting to 0 when the language is null.
     * Country IN or CN uses six bands (50, 150, 250, 350, 420), language ko four bands (30, 80,
     * 150), and the rest four bands (54, 154, 254). For example, 100 gives 1 for IN, 2 for ko and
     * 1 elsewhere.
     */
    public int getAirQualityLevel(int value) {

        int level = 0;

        if (LocaleManager.getLanguage(getContext()) != null) {

            // Country is tested before language, so a Korean-language device with country IN or CN
            // gets the six-band table.
            if ((LocaleManager.getCountry(getContext()).equals("IN")) || (LocaleManager.getCountry(getContext()).equals("CN"))) {
                if (value <= 50) {
                    level = 0;
                } else if (value <= 150) {
                    level = 1;
                } else if (value <= 250) {
                    level = 2;
                } else if (value <= 350) {
                    level = 3;
                } else if (value <= 420) {
                    level = 4;
                } else {
                    level = 5;
                }
            } else if (LocaleManager.getLanguage(getContext()).equals("ko")) {
                if (value <= 30) {
                    level = 0;
                } else if (value <= 80) {
                    level = 1;
                } else if (value <= 150) {
                    level = 2;
                } else {
                    level = 3;
                }
            } else {
                if (value <= 54) {
                    level = 0;
                } else if (value <= 154) {
                    level = 1;
                } else if (value <= 254) {
                    level = 2;
                } else {
                    level = 3;
                }
            }
        }

        return level;
    }


    /**
     * PM2.5 and PM1.0 level, with the same locale order as getAirQualityLevel. IN or CN uses
     * cutoffs 35, 75, 115, 150 and 250, ko uses 15, 35 and 75, and the rest use 12, 35 and 55. For
     * example, 40 gives 1 for IN, 2 for ko and 2 elsewhere.
     */
    public int getAirQualityLevel2(int value) {

        int level = 0;

        if (LocaleManager.getLanguage(getContext()) != null) {
            if ((LocaleManager.getCountry(getContext()).equals("IN")) || (LocaleManager.getCountry(getContext()).equals("CN"))) {
                if (value <= 35) {
                    level = 0;
                } else if (value <= 75) {
                    level = 1;
                } else if (value <= 115) {
                    level = 2;
                } else if (value <= 150) {
                    level = 3;
                } else if (value <= 250) {
                    level = 4;
                } else {
                    level = 5;
                }
            } else if (LocaleManager.getLanguage(getContext()).equals("ko")) {
                if (value <= 15) {
                    level = 0;
                } else if (value <= 35) {
                    level = 1;
                } else if (value <= 75) {
                    level = 2;
                } else {
                    level = 3;
                }
            } else {
                if (value <= 12) {
                    level = 0;
                } else if (value <= 35) {
                    level = 1;
                } else if (value <= 55) {
                    level = 2;
                } else {
                    level = 3;
                }
            }
        }
        return level;
    }


    /**
     * Removes only queued UI work and the poll timer, and releases the icon arrays initView
     * obtained. The receiver stays registered until onDestroy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        JLog.e(TAG, "onDestroyView  : ");
        if (mBleUIChangeHandler != null) {
            mBleUIChangeHandler.removeMessages(0);
            mBleUIChangeHandler.removeCallbacksAndMessages(0);
        }
        if (timer != null) {
            timer.cancel();
        }
        if (tyArrayBatteryIcon != null) {
            tyArrayBatteryIcon.recycle();
            // The other three arrays are recycled on the first one's check, since initView obtains
            // all four together.
            tyArrayWeatherIcon.recycle();
            tyArraySmile_icon.recycle();
            tyArraySmile_icon_animation.recycle();
        }
        // Cancels the app's notifications when the view goes, as onDestroy also does.
        NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    @Override
    public void onResume() {
        super.onResume();

        JLog.e(TAG, "onResume fullMatchSize  : " + fullMatchSize);
        JLog.e(TAG, "onResume llRootView  : " + llRootView.getHeight());
        // Posted so the height is read after layout. With the panel open the root is stretched
        // again; otherwise a non-zero height becomes the full height and is shared through
        // Application.
        llRootView.post(new Runnable() {
            @Override
            public void run() {

                if (llFanSpeedManualView.getVisibility() != View.GONE) {
                    JLog.e(TAG, "onResume fullMatchSize222  llFanSpeedManualView  : " + llRootView.getHeight());
                    setRootLayoutPenSpeedShow(true);
                } else {

                    if (llRootView.getHeight() != 0) {
                        fullMatchSize = llRootView.getHeight();
                        JLog.e(TAG, "onResume fullMatchSize  : " + llRootView.getHeight());
                        application.setRootViewHeight(fullMatchSize);
                    }
                }

            }
        });


        JLog.e(TAG, "onResume fullMatchSize222  llFanSpeedManualView.getVisibility()  : " + llFanSpeedManualView.getVisibility());

        // Restores the manual panel from isMunalViewShow, which follows the panel's shown state.
        if (isMunalViewShow) {
            showFanSpeedView(true);
        } else {
            showFanSpeedView(false);
        }


    }

    /**
     * Opening adds 48dp in pixels to the stored full height; at density 3.0 a full height of 1800
     * becomes 1800 + 144 = 1944. If this page never measured, the height cached in Application is
     * used. Closing returns to MATCH_PARENT.
     */
    private void setRootLayoutPenSpeedShow(boolean isBool) {
        if (isBool) {
            JLog.d(TAG, "setRootLayoutPenSpeedShow  111 fullMatchSize : " + fullMatchSize);
            if (fullMatchSize == 0) {
                fullMatchSize = application.getRootViewHeight();
            }
            llRootView.getLayoutParams().height = fullMatchSize + (int) Utils.convertDpToPixel(48.0F, mContext);

            llRootView.requestLayout();

        } else {
            JLog.d(TAG, "setRootLayoutPenSpeedShow isBool : " + isBool);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            llRootView.setLayoutParams(params);
            llRootView.requestLayout();
        }

    }


    // The overall air quality is the worst of the PM1.0, PM2.5 and PM10 levels
    private void totalAirQulity() {
        ArrayList<Integer> arrAirQulity = new ArrayList<>();
        arrAirQulity.add(intAirQuality1);
        arrAirQulity.add(intAirQuality25);
        arrAirQulity.add(intAirQuality10);

        Descending descending = new Descending();
        Collections.sort(arrAirQulity, descending);


        // Maps levels 0 to 5 onto themselves; any other value becomes 0, keeping the index inside
        // the six-entry lists.
        switch (arrAirQulity.get(0)) {
            case 0:
                intTotalAirQulaty = 0;
                break;
            case 1:
                intTotalAirQulaty = 1;
                break;
            case 2:
                intTotalAirQulaty = 2;
                break;
            case 3:
                intTotalAirQulaty = 3;
                break;
            case 4:
                intTotalAirQulaty = 4;
                break;
            case 5:
                intTotalAirQulaty = 5;
                break;
            default:
                intTotalAirQulaty = 0;
                break;
        }

        microDustChange(intTotalAirQulaty);
    }

    /**
     * Reverses natural order, so after sorting the highest level comes first.
     */
    public static class Descending implements Comparator<Integer> {
        @Override
        public int compare(Integer o1, Integer o2) {
            return o2.compareTo(o1);
        }
    }


    /**
     * Reads the hour in the default time zone, so 14:05 stores 14.
     */
    private void getTime() {
        long now = System.currentTimeMillis();
        Date date = new Date(now);
        SimpleDateFormat sdfNow = new SimpleDateFormat("HH");
        String formatDate = sdfNow.format(date);
        nowTime = Integer.valueOf(formatDate);
        JLog.d(TAG, "현재 시간 ; : " + formatDate);

    }


    /**
     * Cancels any earlier auto-hide and closes the manual panel 2 seconds later. Posted runnables
     * carry what 0, so removeMessages(0) also removes them.
     */
    private void setFanSpeedManualViewTimeHandler() {
        if (mFanSpeedManualView_Handler != null) {
            mFanSpeedManualView_Handler.removeMessages(0);
            mFanSpeedManualView_Handler = null;
        }

        mFanSpeedManualView_Handler = new Handler();
        mFanSpeedManualView_Handler.postDelayed(new Runnable() {
            public void run() {
                showFanSpeedView(false);
            }
        }, 2000);
    }

    /**
     * Cancels the panel's pending auto-hide and drops the handler.
     */
    private void delete_ManualTimeHandler() {

        if (mFanSpeedManualView_Handler != null) {
            mFanSpeedManualView_Handler.removeMessages(0);
        }
        mFanSpeedManualView_Handler = null;
    }

    /**
     * Resets to the no-reading state: per-sensor levels 0 and overall -1, which selects the error
     * icon.
     */
    private void dataInit() {
        intAirQuality1 = 0;
        intAirQuality10 = 0;
        intAirQuality25 = 0;
        intTotalAirQulaty = -1;

    }

    @Override
    public void onStart() {
        super.onStart();


        JLog.d(TAG, "블루투스 cccc onStart  : ");
        // Starts each visible period from MATCH_PARENT so the measurement below sees the
        // unstretched root.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        llRootView.setLayoutParams(params);
        llRootView.requestLayout();

        llRootView.post(new Runnable() {
            @Override
            public void run() {

                if (llFanSpeedManualView.getVisibility() == View.GONE) {

                    // Only heights above 1000 pixels are stored here, while onResume accepts any
                    // non-zero height.
                    if (llRootView.getHeight() > 1000) {
                        fullMatchSize = llRootView.getHeight();
                        JLog.e(TAG, "onResume fullMatchSize  : " + llRootView.getHeight());
                        application.setRootViewHeight(fullMatchSize);
                    }

                    JLog.d(TAG, "setRootViewHeight  999 llRootView : " + llRootView.getHeight());
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Builds a Message with what = msgType, arg1 = the response flag (16 or 4) and obj = the
     * payload, then sends it from the UI thread. Without an attached infoHomeActivity the message
     * is dropped.
     */
    void sendMsg(final int msgType, final int UnabledBtn, final Object object) {
        if (infoHomeActivity != null) {
            infoHomeActivity.runOnUiThread(new Runnable() {
                public void run() {
                    Message disable_PB_message = Message.obtain(mBleUIChangeHandler, msgType, object);
                    disable_PB_message.what = msgType;
                    disable_PB_message.arg1 = UnabledBtn;
                    mBleUIChangeHandler.sendMessage(disable_PB_message);
                }
            });
        }
    }

    /**
     * The new Handler binds to the calling thread's looper, the main thread via onCreateView. Each
     * message redraws one part of the page and can schedule the overlay hide at the end.
     */
    @SuppressLint("HandlerLeak")
    private void setHandler() {

        mBleUIChangeHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                // arg1 == 16 marks a command response; n_show_loading == 8 hides the request progress after a delay
                int n_show_loading = 0;
                // Cancels any delayed hide left by an earlier response, so an old hide can't close
                // the overlay of a request just sent.
                if (msg.arg1 == 16) {
                    switch (msg.what) {
                        case MESSAGE_FANMODE_CHANGE:
                        case MESSAGE_POWERR_CHANGE:
                        case MESSAGE_GET_ALL:

                            if (mProgressViewHandler != null) {
                                mProgressViewHandler.removeMessages(0);
                                mProgressViewHandler.removeCallbacksAndMessages(null);
                                mProgressViewHandler = null;
                            }
                            break;
                        default:
                            break;
                    }
                }

                switch (msg.what) {
                    case MESSAGE_FANMODE_CHANGE:
                        JLog.e(TAG, "################## MESSAGE_FANMODE_CHANGE : " + bleItem.getBleRxListener());

                        if (isAdded()) {

                            setFanSpeedUIchange((int) msg.obj);

                            if (msg.arg1 == 16)
                                n_show_loading = 8;
                        }
                        break;
                    case MESSAGE_SENSOR_PM10:
                        // -1 means the sensor has no value: the row shows "-" and the overall
                        // state drops to -1. A real value updates the row and recomputes the worst
                        // of the three levels.
                        if (-1 == (int) msg.obj) {
                            if (isAdded()) {
                                textPmLevel3_Value.setText("-");
                                textPmLevel3_Value.setContentDescription("");

                                setLlPmLevel_3_UI(-1);
                                intTotalAirQulaty = -1;
                                microDustChange(intTotalAirQulaty);
                            }
                        } else {
                            intAirQuality10 = getAirQualityLevel((int) msg.obj);

                            if (isAdded()) {
                                textPmLevel3_Value.setText(msg.obj + "");
                                setLlPmLevel_3_UI(intAirQuality10);
                                totalAirQulity();
                            }
                        }
                        break;
                    case MESSAGE_SENSOR_PM2:
                        // Same handling as PM10 but with the fine-dust table from
                        // getAirQualityLevel2.
                        if (-1 == (int) msg.obj) {
                            if (isAdded()) {
                                textPmLevel2_Value.setText("-");
                                textPmLevel2_Value.setContentDescription("");

                                setLlPmLevel_2_UI(-1);
                                intTotalAirQulaty = -1;
                                microDustChange(intTotalAirQulaty);
                            }
                        } else {
                            intAirQuality25 = getAirQualityLevel2((int) msg.obj);

                            if (isAdded()) {
                                textPmLevel2_Value.setText((int) msg.obj + "");
                                setLlPmLevel_2_UI(intAirQuality25);
                                totalAirQulity();
                            }
                        }
                        break;
                    case MESSAGE_SENSOR_PM1:
                        // PM1.0 also uses getAirQualityLevel2, the same bands as PM2.5.
                        if (-1 == (int) msg.obj) {
                            if (isAdded()) {
                                textPmLevel1_Value.setText("-");
                                textPmLevel1_Value.setContentDescription("");

                                setLlPmLevel_1_UI(-1);
                                intTotalAirQulaty = -1;
                                microDustChange(intTotalAirQulaty);
                            }


                        } else {
                            intAirQuality1 = getAirQualityLevel2((int) msg.obj);
                            if (isAdded()) {
                                textPmLevel1_Value.setText((int) msg.obj + "");
                                setLlPmLevel_1_UI(intAirQuality1);
                                totalAirQulity();
                            }

                        }
                        break;

                    // Runs only when bleItem still has a listener; it takes the listener back for
                    // this page, then starts the three-attempt retry cycle.
                    case MESSAGE_GET_ALL:
                        if (bleItem != null) {
                            if (null != bleItem.getBleRxListener()) {
                                JLog.e(TAG, "################## MESSAGE_GET_ALL : " + bleItem.getBleRxListener());
                                bleItem.setBleRxListener(DeviceControlPageFragment.this);
                                n_show_loading = 0;
                                getAll_for_3_times();
                            }
                        }
                        break;

                    // Tags bleItem so a later sensor-monitoring acknowledgement continues this
                    // page's sequence. After a power-on report only power and, when off, the fan
                    // buttons are redrawn. Otherwise the stored sensor-monitoring setting is
                    // written 1 second later, beginning the SENSOR_MONITORING, AUTO_ON_OFF and
                    // power chain.
                    case MESSAGE_INIT_UI_AFTER_GET_ALL:
                        if (bleItem != null) {
                            if (null != bleItem.getBleRxListener()) {
                                bleItem.setClass_of_sender_about_sensor_monitoring("DeviceControlPageFragment");

                                if (isAdded()) {
                                    JLog.e(TAG, "################## MESSAGE_INIT_UI_AFTER_GET_ALL : " + llConnectedView.getVisibility());

                                    showLoadingWhenConnected(false);
                                    cmdUiInit();

                                    if (true == mIsReceived_messageGetAll_fromReport) {
                                        mBleDeviceData = bleItem.bleRxItem;
                                        if (mBleDeviceData != null) {
                                            if (mBleDeviceData.getIduOnOff()) {
                                                powerStatusChangeUI(1);
                                            } else {
                                                powerStatusChangeUI(0);
                                                setFanSpeedUIchange(mBleDeviceData.getFanSpeed());
                                            }
                                        }
                                    } else {
                                        if (BleDeviceManager.getInstance().getDeviceInfoData(bleItem.getDeviceAddress()) != null) {
                                            if (bleItem.getSensorMonitoring()) {
                                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        cmdSendData(BleGattCommItem.SENSOR_MONITORING, 1);
                                                    }
                                                }, 1000);
                                            } else {
                                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        cmdSendData(BleGattCommItem.SENSOR_MONITORING, 0);
                                                    }
                                                }, 1000);
                                            }

                                        }
                                    }
                                }
                            }
                        }
                        break;
                    case MESSAGE_PRGRESS_GONE:
                        n_show_loading = 8;
                        break;

                    default:
                        JLog.e(TAG, "################## MESSAGE object : " + bleItem.getDeviceNickName());
                        // falls through
                    case MESSAGE_POWERR_CHANGE:
                        JLog.e(TAG, "################## MESSAGE_POWERR_CHANGE : " + bleItem.bleRxItem.getIduOnOff());


                        if (isAdded()) {
                            // The payload must be a Boolean; the power paths always send one.
                            boolean isPowerStatus = (boolean) msg.obj;
                            if (isPowerStatus) {

                                setPOwerOnOffUIchange(true);
                                powerStatusChangeUI(1);
                            } else {

                                setPOwerOnOffUIchange(false);
                                powerStatusChangeUI(0);
                            }

                            if (msg.arg1 == 16)
                                n_show_loading = 8;
                        }
                        break;
                }

                // Hides the request overlay 1.5 seconds later through a handler kept in
                // mProgressViewHandler, which the next response can cancel.
                if (8 == n_show_loading) {
                    mProgressViewHandler = new Handler();
                    mProgressViewHandler.postDelayed(new Runnable() {
                        public void run() {
                            showLoadingWhenRequested(false);
                        }
                    }, 1500);
                }
            }

        };

    }

    /**
     * Timer ticks every 3000 ms from now, and each tick hops to the UI thread. The first three
     * ticks (0, 3 and 6 seconds) each send GET_ALL 500 ms later. The fourth, at 9 seconds, shows
     * the retry panel and cancels. Any response that sets timerFlag_stop ends the cycle at the
     * next tick.
     */
    private boolean getAll_for_3_times() {

        JLog.d(TAG, "getAll_for_3_times : ");

        if (timer != null) {
            timer.cancel();
        }

        timer = new Timer();
        timerFlag_stop = false;
        timer.schedule(new TimerTask() {
            int cnt = 0;

            @Override
            public void run() {

                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            if (3 <= cnt) {
                                timerFlag_stop = true;
                                setFailedGetAllUI(true);
                            }

                            if (timerFlag_stop) {
                                terminate();
                            } else {
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        JLog.d(TAG, "runOnUiThread getAll_for_3_times : ");
                                        intSelectBtn = BleGattCommItem.IDU_GET_ALL;
                                        cmdSendData(BleGattCommItem.IDU_GET_ALL, 0);
                                        showLoadingWhenConnected(false);
                                    }
                                }, 500);
                                // Counted on the UI thread inside the tick, so the fourth tick
                                // sees cnt 3 and takes the failure branch.
                                cnt++;
                            }
                        }
                    });
                }
            }

            private void terminate() {
                timerFlag_stop = true;
                timer.cancel();
            }
        }, 0, 3000);

        return true;
    }

    public BleItem getBleItem() {
        return bleItem;
    }


    /**
     * Lets other screens read which command the next acknowledgement will be taken as.
     */
    public int getSelectedBtn() {
        return intSelectBtn;
    }

    /**
     * Lets other screens choose how the next acknowledgement is interpreted by onCmdSetListener.
     */
    public void setSelectedBtn(int sel) {
        intSelectBtn = sel;
    }

    public int getSelectedBtn_SenserMonitoringYN() {
        return intSelectBtn_SensorMonitoringYN;
    }

    /**
     * Sets the 0/1 request that the SENSOR_MONITORING acknowledgement applies; it is reset to -1
     * afterwards.
     */
    public void setSelectedBtn_SenserMonitoringYN(int sel) {
        intSelectBtn_SensorMonitoringYN = sel;
    }


}
