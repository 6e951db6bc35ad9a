/*
 * Shows a master notification switch and two per-item checkboxes, and keeps them in step with
 * three boolean preferences in the private "noti_data" file: "noti_alarm" for the master switch,
 * "noti_airqaulity" for the first item and "noti_filter" for the second. onCreate reads the stored
 * flags, sets the checkboxes, then calls initView, which applies the switch image and the enabled
 * or dimmed look through setNotiItemsEnable. Taps on the switch or on an item row write the new
 * value with commit at once, and unchecking the last checked item also turns the master switch
 * off. Turning the master switch back on restores the checkboxes from the item flags, which
 * switching off leaves untouched.
 */
package com.lge.puricaremini.activity;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lge.puricaremini.Application.BaseActivity;
import com.lge.puricaremini.R;
import com.lge.puricaremini.Utils.JLog;

public class AutoNotiSettingActivity extends BaseActivity {
    @Bind(R.id.ll_auto_list)
    LinearLayout llAutoList;
    @Bind(R.id.ll_device_switch)
    LinearLayout llDeviceSwitch;
    @Bind(R.id.img_swich_auto_noti)
    ImageView imgSwitchAutoNoti;
    @Bind(R.id.ck_noti_1)
    CheckBox ckNoti_1;
    @Bind(R.id.ck_noti_3)
    CheckBox ckNoti_3;
    @Bind(R.id.ll_noti_1)
    LinearLayout llNotiType1;
    @Bind(R.id.ll_noti_3)
    LinearLayout llNotiType3;
    @Bind(R.id.margin_view)
    View marginView;
    @Bind(R.id.iv_back)
    ImageView imageViewBack;
    @Bind(R.id.toolbar)
    RelativeLayout toolbar;
    @Bind(R.id.text_noti_1)
    TextView textNoti_1;
    @Bind(R.id.text_noti_3)
    TextView textNoti_3;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Editor taken once in onCreate and reused for every write. Each write is followed by commit,
     * so the preference is saved on the calling thread before the click handler returns.
     */
    private SharedPreferences.Editor editor_reg;
    private SharedPreferences sharedPreferences_reg;

    /**
     * In-memory master switch state. It starts from "noti_alarm", and every handler checks or
     * flips it.
     */
    private boolean isSwitchEnable = false;
    private boolean isAirQulity_Bad = false;
    private boolean isFilterChange = false;
    private boolean isFirst = false;
    private boolean isNotiAlarm = false;
    private final String TAG = this.getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_noti_setting);
        ButterKnife.bind(this);

        toolbarTitle.setText(getString(R.string.str_menu_auto_noti_title));
        toolbarTitle.setContentDescription("알림 설정, 제목 1");

        // The item flags default to off but the master flag defaults to on, so with no stored data
        // the switch shows on with neither item flag set.
        sharedPreferences_reg = getSharedPreferences("noti_data", MODE_PRIVATE);
        editor_reg = sharedPreferences_reg.edit();

        isAirQulity_Bad = sharedPreferences_reg.getBoolean("noti_airqaulity", false);
        isFilterChange = sharedPreferences_reg.getBoolean("noti_filter", false);
        isNotiAlarm = sharedPreferences_reg.getBoolean("noti_alarm", true);

        JLog.d(TAG, "onCkLayoutOnClick: isAirQulity_Bad " + isAirQulity_Bad);
        JLog.d(TAG, "onCkLayoutOnClick: isFilterChange " + isFilterChange);
        JLog.d(TAG, "onCkLayoutOnClick: isNotiAlarm " + isNotiAlarm);
        isSwitchEnable = isNotiAlarm;
        // With the master off, both boxes are cleared whatever the item flags say. With it on, a
        // box is only ever checked here, never cleared, so a box whose flag is off keeps the state
        // the layout gave it.
        if (!isSwitchEnable) {
            ckNoti_1.setChecked(false);
            ckNoti_3.setChecked(false);

            llNotiType1.setContentDescription("실시간으로 공기질을 모니터링하여 제품 사용을 제안합니다. 스위치 꺼짐");
            llNotiType3.setContentDescription("필터 교체 시기를 알려줍니다. 스위치 꺼짐");
        } else {
            if (isAirQulity_Bad) {
                ckNoti_1.setChecked(true);
                llNotiType1.setContentDescription("실시간으로 공기질을 모니터링하여 제품 사용을 제안합니다. 스위치 켜짐");
            }
            if (isFilterChange) {
                ckNoti_3.setChecked(true);
                llNotiType3.setContentDescription("필터 교체 시기를 알려줍니다. 스위치 켜짐");
            }
        }

        // initView must run after the checkboxes are set, because the enabled branch of
        // setNotiItemsEnable derives the row descriptions from isChecked.
        initView();
        setClassName(this.getClass().getSimpleName());
    }


    /**
     * Applies the switch image and description for the current isSwitchEnable value, then enables
     * or dims the item rows to match. Both containers are made visible in either case.
     */
    private void initView() {
        if (isSwitchEnable) {
            imgSwitchAutoNoti.setImageDrawable(getResources().getDrawable(R.drawable.btn_switch_on));
            imgSwitchAutoNoti.setContentDescription("알림 설정 스위치 켜짐");
            isSwitchEnable = true;
            llDeviceSwitch.setVisibility(View.VISIBLE);
            llAutoList.setVisibility(View.VISIBLE);

            setNotiItemsEnable(isSwitchEnable);
        } else {
            imgSwitchAutoNoti.setImageDrawable(getResources().getDrawable(R.drawable.btn_switch_off));
            imgSwitchAutoNoti.setContentDescription("알림 설정 스위치 꺼짐");
            isSwitchEnable = false;
            llDeviceSwitch.setVisibility(View.VISIBLE);
            llAutoList.setVisibility(View.VISIBLE);

            setNotiItemsEnable(isSwitchEnable);
        }
    }

    /**
     * Styles both items for the master state. When off, the checkboxes drop to 0.4 alpha and are
     * disabled, and both rows are described as off whatever their checked state. When on, they
     * return to full alpha and each row's description follows its checkbox.
     */
    @SuppressLint("Range")
    private void setNotiItemsEnable(boolean isNotiEnable) {
        if (isNotiEnable == false) {
            ckNoti_1.setButtonDrawable(getResources().getDrawable(R.drawable.ckbox_selector_img));
            ckNoti_1.setAlpha(0.4f);
            ckNoti_3.setButtonDrawable(getResources().getDrawable(R.drawable.ckbox_selector_img));
            ckNoti_3.setAlpha(0.4f);
            ckNoti_1.setEnabled(false);
            ckNoti_3.setEnabled(false);
            llNotiType1.setContentDescription("실시간으로 공기질을 모니터링하여 제품 사용을 제안합니다. 스위치 꺼짐");
            llNotiType3.setContentDescription("필터 교체 시기를 알려줍니다. 스위치 꺼짐");
            textNoti_1.setEnabled(false);
            textNoti_3.setEnabled(false);
        } else {
            ckNoti_1.setButtonDrawable(getResources().getDrawable(R.drawable.ckbox_selector_img));
            ckNoti_1.setAlpha(1.0f);
            ckNoti_3.setButtonDrawable(getResources().getDrawable(R.drawable.ckbox_selector_img));
            ckNoti_3.setAlpha(1.0f);
            ckNoti_1.setEnabled(true);
            ckNoti_3.setEnabled(true);
            llNotiType1.setContentDescription(ckNoti_1.isChecked() ? "실시간으로 공기질을 모니터링하여 제품 사용을 제안합니다. 스위치 켜짐" : "실시간으로 공기질을 모니터링하여 제품 사용을 제안합니다. 스위치 꺼짐");
            llNotiType3.setContentDescription(ckNoti_3.isChecked() ? "필터 교체 시기를 알려줍니다. 스위치 켜짐" : "필터 교체 시기를 알려줍니다. 스위치 꺼짐");
            textNoti_1.setEnabled(true);
            textNoti_3.setEnabled(true);
        }
    }

    @OnClick(R.id.iv_back)
    void onActionBarBack(View v) {
        AutoNotiSettingActivity.this.finish();
    }

    /**
     * Toggles the master switch and persists the new state under "noti_alarm"; item rows are
     * restyled through setNotiItemsEnable in both directions.
     */
    @OnClick(R.id.img_swich_auto_noti)
    void onSwitchClick(View view) {
        JLog.d(TAG, "onCkLayoutOnClick: swich_auto_noti " + isSwitchEnable);
        if (isSwitchEnable) {
            imgSwitchAutoNoti.setImageDrawable(getResources().getDrawable(R.drawable.btn_switch_off));
            imgSwitchAutoNoti.setContentDescription("알림 설정 스위치 꺼짐");
            isSwitchEnable = false;
            llDeviceSwitch.setVisibility(View.VISIBLE);
            llAutoList.setVisibility(View.VISIBLE);

            setNotiItemsEnable(isSwitchEnable);

            // Only the master flag is written, so "noti_airqaulity" and "noti_filter" keep their
            // values for the next switch-on, while the boxes below are cleared on screen only.
            editor_reg.putBoolean("noti_alarm", false);
            editor_reg.commit();


            ckNoti_1.setChecked(false);
            ckNoti_3.setChecked(false);

        } else {
            // Must precede setNotiItemsEnable below, which reads the checkboxes to build the row
            // descriptions. If both stored item flags are false the switch still turns on, with no
            // item checked, since the all-unchecked rule runs only on an item tap.
            getNotiAlarmTempSetting();

            imgSwitchAutoNoti.setImageDrawable(getResources().getDrawable(R.drawable.btn_switch_on));
            imgSwitchAutoNoti.setContentDescription("알림 설정 스위치 켜짐");
            isSwitchEnable = true;
            llDeviceSwitch.setVisibility(View.VISIBLE);
            llAutoList.setVisibility(View.VISIBLE);

            setNotiItemsEnable(isSwitchEnable);

            editor_reg.putBoolean("noti_alarm", true);
            editor_reg.commit();
        }
    }

    /**
     * Toggles one item and persists it under its own key, doing nothing while the master switch is
     * off. For example, with both items checked, tapping the first row stores "noti_airqaulity"
     * false, and the master stays on because the second is still checked. Tapping the second row
     * then stores "noti_filter" false, finds both unchecked, turns the master off and writes
     * "noti_alarm" false.
     */
    @OnClick({R.id.ll_noti_1, R.id.ll_noti_3})
    void onCkLayoutOnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_noti_1:
                // The guard is needed because the row layout stays clickable: setNotiItemsEnable
                // disables only the checkboxes and their labels.
                if (!isSwitchEnable) {
                    return;
                }

                JLog.d(TAG, "onCkLayoutOnClick: ll_noti_1 ");

                if (ckNoti_1.isChecked()) {
                    ckNoti_1.setChecked(false);
                    llNotiType1.setContentDescription("실시간으로 공기질을 모니터링하여 제품 사용을 제안합니다. 스위치 꺼짐");
                    editor_reg.putBoolean("noti_airqaulity", false);
                    editor_reg.commit();
                } else {
                    ckNoti_1.setChecked(true);
                    llNotiType1.setContentDescription("실시간으로 공기질을 모니터링하여 제품 사용을 제안합니다. 스위치 켜짐");
                    editor_reg.putBoolean("noti_airqaulity", true);
                    editor_reg.commit();
                }

                // Unchecking the last checked item turns the master switch off too. This mirrors
                // the off branch of onSwitchClick, minus clearing the boxes, which are already
                // both unchecked.
                if (!ckNoti_1.isChecked() && !ckNoti_3.isChecked()) {
                    imgSwitchAutoNoti.setImageDrawable(getResources().getDrawable(R.drawable.btn_switch_off));
                    imgSwitchAutoNoti.setContentDescription("알림 설정 스위치 꺼짐");
                    isSwitchEnable = false;
                    llDeviceSwitch.setVisibility(View.VISIBLE);
                    llAutoList.setVisibility(View.VISIBLE);

                    setNotiItemsEnable(isSwitchEnable);

                    editor_reg.putBoolean("noti_alarm", false);
                    editor_reg.commit();
                }

                break;

            case R.id.ll_noti_3:
                JLog.d(TAG, "onCkLayoutOnClick: ll_noti_3 ");
                if (!isSwitchEnable) {
                    return;
                }

                if (ckNoti_3.isChecked()) {
                    ckNoti_3.setChecked(false);
                    llNotiType3.setContentDescription("필터 교체 시기를 알려줍니다. 스위치 꺼짐");
                    editor_reg.putBoolean("noti_filter", false);
                    editor_reg.commit();
                } else {
                    ckNoti_3.setChecked(true);
                    llNotiType3.setContentDescription("필터 교체 시기를 알려줍니다. 스위치 켜짐");
                    editor_reg.putBoolean("noti_filter", true);
                    editor_reg.commit();
                }

                // Same rule as for the first item: with no item checked, the master switch goes
                // off and that is persisted.
                if (!ckNoti_1.isChecked() && !ckNoti_3.isChecked()) {
                    imgSwitchAutoNoti.setImageDrawable(getResources().getDrawable(R.drawable.btn_switch_off));
                    imgSwitchAutoNoti.setContentDescription("알림 설정 스위치 꺼짐");
                    isSwitchEnable = false;
                    llDeviceSwitch.setVisibility(View.VISIBLE);
                    llAutoList.setVisibility(View.VISIBLE);

                    setNotiItemsEnable(isSwitchEnable);

                    editor_reg.putBoolean("noti_alarm", false);
                    editor_reg.commit();
                }

                break;
        }
    }

    /**
     * Reloads both item flags from preferences and sets each checkbox and row description to
     * match, clearing boxes as well as checking them, unlike onCreate, which only checks.
     */
    private void getNotiAlarmTempSetting() {
        isAirQulity_Bad = sharedPreferences_reg.getBoolean("noti_airqaulity", false);
        isFilterChange = sharedPreferences_reg.getBoolean("noti_filter", false);
        isNotiAlarm = sharedPreferences_reg.getBoolean("noti_alarm", true);

        ckNoti_1.setChecked(isAirQulity_Bad);
        ckNoti_3.setChecked(isFilterChange);

        if (isAirQulity_Bad) {
            llNotiType1.setContentDescription("실시간으로 공기질을 모니터링하여 제품 사용을 제안합니다. 스위치 켜짐");
        } else {
            llNotiType1.setContentDescription("실시간으로 공기질을 모니터링하여 제품 사용을 제안합니다. 스위치 꺼짐");
        }

        if (isFilterChange) {
            llNotiType3.setContentDescription("필터 교체 시기를 알려줍니다. 스위치 켜짐");
        } else {
            llNotiType3.setContentDescription("필터 교체 시기를 알려줍니다. 스위치 꺼짐");
        }

    }
}
