/*
 * Shows a page whose start button opens DeviceScanActivity with the boolean extra main_page set to
 * true. A host creates it through newInstance, which stores the given page count plus one.
 * onCreateView inflates the layout, binds views with ButterKnife, shows the indicator and title,
 * and hides the action bar and step image. When the host is an InfoHomeActivity, onAttach keeps a
 * reference to it, and setUserVisibleHint repaints that host's bar, title, menu icon and status
 * bar each time the page becomes visible. setUiPageViewController can fill the indicator with one
 * dot per counted page, giving the final dot its own image.
 */
package com.lge.puricaremini.Fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lge.puricaremini.R;
import com.lge.puricaremini.Utils.JLog;
import com.lge.puricaremini.activity.DeviceScanActivity;
import com.lge.puricaremini.activity.InfoHomeActivity;

public class DeviceAddPageFragment extends Fragment {

    private final String TAG = getClass().getSimpleName();
    /**
     * This page's host when it is an InfoHomeActivity. It stays null under any other host, and
     * then setUserVisibleHint changes nothing.
     */
    private InfoHomeActivity infoHomeActivity;
    /**
     * Number of dots setUiPageViewController builds. newInstance sets it to the given size plus
     * one, and it stays 0 if setSize is never called.
     */
    private int viewPagerSize = 0;
    /**
     * Position set through setPos; only the onResume log reads it.
     */
    private int fragMentPos = 0;
    /**
     * Dot views from the latest setUiPageViewController call, one per counted page; each call
     * replaces the array.
     */
    private ImageView[] ivArrayDotsPager;
    @Bind(R.id.ll_action_bar)
    LinearLayout llActionBar;
    @Bind(R.id.iv_step_img)
    ImageView ivStepImg;
    @Bind(R.id.ll_indecator)
    LinearLayout llIndicatorView;
    @Bind(R.id.start_button)
    Button startBtn;
    @Bind(R.id.ll_bottom_btn)
    LinearLayout llBottomBtnView;
    @Bind(R.id.text_add_title)
    TextView textAddTitle;


    public static DeviceAddPageFragment newInstance(int size) {
        DeviceAddPageFragment frag = new DeviceAddPageFragment();
        // The arguments Bundle is left empty; the page count lives only in viewPagerSize, set
        // through setSize below.
        Bundle args = new Bundle();
        frag.setArguments(args);
        // Stores one more than the count passed in. For example, newInstance(3) leaves
        // viewPagerSize at 4, so setUiPageViewController would draw four dots.
        frag.setSize(size + 1);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to parent
        // itself.
        View layoutView = inflater.inflate(R.layout.activity_guide, parent, false);
        // The bound fields are null until this call, so every use of them below has to come after
        // it.
        ButterKnife.bind(this, layoutView);

        // setup Indicator
        llIndicatorView.setVisibility(View.VISIBLE);
        textAddTitle.setVisibility(View.VISIBLE);

        startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Scan page로 이동함
                JLog.d(DeviceAddPageFragment.this.TAG, "@@@@@@@@@@@@@@ nfoHomeActivity.llActionBar : " + String.valueOf(infoHomeActivity));
                Intent intent = new Intent(getActivity(), DeviceScanActivity.class);
                // The extra key is a plain string, so it has to match the key the receiving screen
                // reads.
                intent.putExtra("main_page",true);
                startActivity(intent);

            }
        });


        // Hides the layout's action bar and step image for this page, while the indicator and
        // title set visible above stay shown.
        llActionBar.setVisibility(View.GONE);
        ivStepImg.setVisibility(View.GONE);

        return layoutView;
    }

    @Override
    public void onResume() {
        super.onResume();

        JLog.d(TAG, "@@@@@@@@@@@@@@ onResume.fragMentPos : " + fragMentPos);


    }


    /**
     * Rebuilds the dot row from scratch. removeAllViews drops dots left by an earlier call, then
     * one ImageView is added per counted page, so with viewPagerSize 0 the row ends up empty. It
     * calls getActivity and getResources, so the fragment must be attached and its views bound
     * first.
     */
    private void setUiPageViewController() {

        llIndicatorView.setVisibility(View.VISIBLE);
        llIndicatorView.removeAllViews();

        int MAX_COUNT = viewPagerSize;
        ivArrayDotsPager = new ImageView[MAX_COUNT];

        // layout size 변환
        int iWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());

        for (int i = 0; i < MAX_COUNT; i++) {
            ivArrayDotsPager[i] = new ImageView(getActivity());

            // 마지막 페이지 이면. 이미지 표시 변경.
            if (i == MAX_COUNT - 1) {
                ivArrayDotsPager[i].setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_navi_locator2_add));
            } else {
                ivArrayDotsPager[i].setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_navi_locator2_dis));
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(iWidth,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            llIndicatorView.addView(ivArrayDotsPager[i], params);
        }

        JLog.d(TAG, "maxCount : " + MAX_COUNT);

        JLog.d(TAG, "@@@@@@@@@@@@@@ maxCount : " + MAX_COUNT);

    }

    public void setPos(int pos) {
        fragMentPos = pos;
    }

    public void setSize(int size) {
        viewPagerSize = size;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The hint can arrive before attach or under another host. In those cases infoHomeActivity
        // is null or getResources would throw, so all three checks guard the repaint.
        if (isVisibleToUser && infoHomeActivity != null && isAdded()) {
            infoHomeActivity.llActionBar.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            infoHomeActivity.toolbarTitle.setTextColor(getResources().getColor(R.color.color_333333));
            infoHomeActivity.imageMenuBtn.setImageDrawable(getResources().getDrawable(R.drawable.btn_title_setting_02));
            infoHomeActivity.viewShadow.setVisibility(View.VISIBLE);
            // Window.setStatusBarColor exists only from API 21 (Lollipop), so older devices keep
            // their current status bar color.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.colorWhite));
        }


    }

    /**
     * This overload and onAttach(Activity) can both run for one attach. Each stores the host only
     * when it is an InfoHomeActivity and otherwise leaves the field unchanged.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof InfoHomeActivity) {
            infoHomeActivity = (InfoHomeActivity) context;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof InfoHomeActivity) {
            infoHomeActivity = (InfoHomeActivity) activity;
        }
    }
}
