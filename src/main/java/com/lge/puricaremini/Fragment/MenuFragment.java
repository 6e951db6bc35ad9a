/*
 * Side-menu overlay shown over an InfoHomeActivity. onCreateView inflates the menu layout, binds
 * its views through ButterKnife, and shows or hides the device-only rows depending on whether the
 * host reports any connected device. The host toggles and queries the overlay through menuShow,
 * menuHide and menuOpenCheck, all of which work on the top layout's visibility. Tapping a row
 * opens the matching activity and closes the menu, and tapping the dim area closes it too. Several
 * methods cast getActivity() to InfoHomeActivity, so the fragment must be attached to one.
 */
package com.lge.puricaremini.Fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lge.puricaremini.Ble.BleItemManager;
import com.lge.puricaremini.R;
import com.lge.puricaremini.activity.AutoNotiSettingActivity;
import com.lge.puricaremini.activity.ConnectedActivity;
import com.lge.puricaremini.activity.InfoHomeActivity;
import com.lge.puricaremini.activity.LanguageActivity;
import com.lge.puricaremini.activity.LegalPhraseActivity;
import com.lge.puricaremini.activity.OpenSourceLicenseActivity;
import com.lge.puricaremini.activity.TrendChartActivity;

import java.util.ArrayList;

public class MenuFragment extends Fragment {
    @Bind(R.id.ll_top_layout)
    LinearLayout llTopLayout;
    @Bind(R.id.text_setting_noti)
    TextView textSettingNoti;
    @Bind(R.id.view_setting_noti)
    View viewSettingNoti;
    @Bind(R.id.text_place)
    TextView textPlace;
    @Bind(R.id.text_device_control)
    TextView textDeviceControl;
    @Bind(R.id.text_languages)
    TextView textLanguages;
    @Bind(R.id.text_open_source)
    TextView textOpenSource;
    @Bind(R.id.text_pollution_degre_history)
    TextView textPollutionDegreHistory;
    @Bind(R.id.text_terms)
    TextView textTerms;
    private ArrayList<TextView> arrTextView = new ArrayList<>();
    @Bind(R.id.view_device_control)
    View viewDeviceControl;
    @Bind(R.id.view_pollution_degre_history)
    View view_PollutionDegreHistory;


    /**
     * Set during attach; the pollution-history click reads it to reach the host's pager state.
     */
    public InfoHomeActivity infoHomeActivity;
    private BleItemManager bleItemManager;
    /**
     * Starts empty and is overwritten only when an address can be read. If a later lookup is
     * skipped, the trend screen receives the last address found, or this initial value if none was
     * ever found.
     */
    private String m_strDeviceAddress="";


    /**
     * Returns a fresh fragment with no arguments set on it.
     */
    public static MenuFragment newInstance() {
        MenuFragment fragment = new MenuFragment();
        Bundle args = new Bundle();
        return fragment;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Stores the host only when it is an InfoHomeActivity; any other host leaves
        // infoHomeActivity untouched.
        if(context instanceof InfoHomeActivity){
            this.infoHomeActivity = (InfoHomeActivity) context;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Casts without checking, so attaching to an activity that is not an InfoHomeActivity
        // throws ClassCastException here.
        this.infoHomeActivity = (InfoHomeActivity) activity;

    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.menu_main, container, false);
        // Binding must come before any field access below, because every bound field is null until
        // it runs.
        ButterKnife.bind(this, layoutView);
        arrTextView.add(textSettingNoti);
        arrTextView.add(textPlace);
        arrTextView.add(textLanguages);
        arrTextView.add(textDeviceControl);
        arrTextView.add(textOpenSource);
        arrTextView.add(textPollutionDegreHistory);
        arrTextView.add(textTerms);

        //기기 없을때 disable
        if(((InfoHomeActivity)getActivity()).connetedDeviceItems.size() == 0){
                textSettingNoti.setEnabled(false);
                textDeviceControl.setEnabled(false);
                textPollutionDegreHistory.setEnabled(false);

                textSettingNoti.setVisibility(View.GONE);
                textDeviceControl.setVisibility(View.GONE);
                textPollutionDegreHistory.setVisibility(View.GONE);
                viewSettingNoti.setVisibility(View.GONE);
                view_PollutionDegreHistory.setVisibility(View.GONE);

        }else{
            // viewDeviceControl is made visible here, but the empty-device branch leaves it as the
            // layout defines it.
            textSettingNoti.setEnabled(true);
            textDeviceControl.setEnabled(true);
            textPollutionDegreHistory.setEnabled(true);

            textSettingNoti.setVisibility(View.VISIBLE);
            textDeviceControl.setVisibility(View.VISIBLE);
            textPollutionDegreHistory.setVisibility(View.VISIBLE);
            viewSettingNoti.setVisibility(View.VISIBLE);
            viewDeviceControl.setVisibility(View.VISIBLE);
            view_PollutionDegreHistory.setVisibility(View.VISIBLE);

        }

        return layoutView;
    }

    @OnClick({R.id.text_setting_noti, R.id.text_place, R.id.text_languages, R.id.text_device_control, R.id.text_open_source, R.id.text_pollution_degre_history, R.id.text_terms})
    void onBtnClick(View v) {
        switch (v.getId()) {
            case R.id.text_place:
                break;
            case R.id.text_languages:
                Intent languagesIntent = new Intent(getActivity(), LanguageActivity.class);
                languagesIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                languagesIntent.putExtra("main_page", true);
                getActivity().startActivity(languagesIntent);
                menuHide();
                break;
            case R.id.text_setting_noti:
                Intent settingNotiIntent = new Intent(getActivity(), AutoNotiSettingActivity.class);
                settingNotiIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                settingNotiIntent.putExtra("main_page", true);
                getActivity().startActivity(settingNotiIntent);
                menuHide();
                break;
            case R.id.text_device_control:
                Intent deviceConnectionIntent = new Intent(getActivity(), ConnectedActivity.class);
                deviceConnectionIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                deviceConnectionIntent.putExtra("main_page", true);
                getActivity().startActivity(deviceConnectionIntent);
                menuHide();

                break;
            case R.id.text_open_source:
                Intent openSourcrLicenseIntent = new Intent(getActivity(), OpenSourceLicenseActivity.class);
                openSourcrLicenseIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                openSourcrLicenseIntent.putExtra("main_page", true);
                getActivity().startActivity(openSourcrLicenseIntent);
                menuHide();
                break;
            case R.id.text_pollution_degre_history:

                // The address is read only when the host, its pager adapter and at least one
                // stored item all exist. The pager's current index is used directly as the
                // BleItemManager item index: with current index 1, item 1's address is sent as
                // trend_bt_address.
                if(infoHomeActivity != null){
                    //현재선택된 기기만 동작하는 코드
                    bleItemManager = BleItemManager.getInstance(getContext());
                    if(infoHomeActivity.deviceTabPagerAdapter != null){
                        if(bleItemManager.getLength() >0 ){
                            m_strDeviceAddress = bleItemManager.getItem(infoHomeActivity.getCurrentItem()).getDeviceAddress();
                        }
                    }

                }


                Intent trendChartIntent = new Intent(getActivity(),TrendChartActivity.class);
                trendChartIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                trendChartIntent.putExtra("main_page", true);
                trendChartIntent.putExtra("trend_bt_address",m_strDeviceAddress);
                getActivity().startActivity(trendChartIntent);
                menuHide();
                break;
            case R.id.text_terms:
                Intent legalIntent = new Intent(getActivity(), LegalPhraseActivity.class);
                legalIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                legalIntent.putExtra("main_page", true);
                getActivity().startActivity(legalIntent);
                menuHide();
                break;
        }
    }

    @OnClick(R.id.ll_top_layout)
    void onDimClick(View v) {
        // Hides the whole overlay when the dim area is tapped. The rows inside have their own
        // click listeners and consume their taps, so those go to onBtnClick instead.
        llTopLayout.setVisibility(View.GONE);
    }

    public void menuShow() {
        // Shows the overlay and gives it focus. Making it focusable in touch mode lets
        // requestFocus succeed while the user is interacting by touch.
        llTopLayout.setVisibility(View.VISIBLE);
        llTopLayout.setFocusableInTouchMode(true);
        llTopLayout.requestFocus();
        //기기 없을때 disable
        if(((InfoHomeActivity)getActivity()).connetedDeviceItems.size() == 0){
            textSettingNoti.setEnabled(false);
            textDeviceControl.setEnabled(false);
            textPollutionDegreHistory.setEnabled(false);
            textSettingNoti.setVisibility(View.GONE);
            textDeviceControl.setVisibility(View.GONE);
            textPollutionDegreHistory.setVisibility(View.GONE);
            viewSettingNoti.setVisibility(View.GONE);
            view_PollutionDegreHistory.setVisibility(View.GONE);
            }else{
                textSettingNoti.setEnabled(true);
                textDeviceControl.setEnabled(true);
                textPollutionDegreHistory.setEnabled(true);
                textSettingNoti.setVisibility(View.VISIBLE);
                textDeviceControl.setVisibility(View.VISIBLE);
                textPollutionDegreHistory.setVisibility(View.VISIBLE);
                viewSettingNoti.setVisibility(View.VISIBLE);
                viewDeviceControl.setVisibility(View.VISIBLE);
                view_PollutionDegreHistory.setVisibility(View.VISIBLE);
        }
    }

    public void menuHide() {
        // Hides only the top layout. The fragment and its bound views stay in place, so menuShow
        // can reopen the menu without rebuilding anything.
        llTopLayout.setVisibility(View.GONE);
    }

    public boolean menuOpenCheck() {
        // Reports the menu open only when it is VISIBLE; INVISIBLE and GONE both count as closed.
        // It must be called after onCreateView, since llTopLayout is null before binding.
        if (llTopLayout.getVisibility() == View.VISIBLE)
            return true;
        else
            return false;
    }

}
