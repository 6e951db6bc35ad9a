/*
 * Shows the user guide in one of two modes, chosen once in onCreate from the boolean main_page
 * extra. When the extra is true, the action bar and title are shown and BaseActivity is told via
 * setFromMain(true). Otherwise the bar stays hidden and setFromMain(false) is recorded. The start
 * button is given a listener that opens DeviceScanActivity and is then hidden.
 */
package com.lge.puricaremini.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lge.puricaremini.Application.BaseActivity;
import com.lge.puricaremini.R;

public class UserGuideActivity extends BaseActivity  {

    private final String TAG = getClass().getSimpleName();

    private boolean isFromMain = false;

    @Bind(R.id.ll_action_bar) LinearLayout llActionBar;
    @Bind(R.id.toolbar_title) TextView toolbarTitle;
    @Bind(R.id.iv_back) ImageView imageViewBack;
    @Bind(R.id.start_button) Button startBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userguide);
        ButterKnife.bind(this);

        // A missing main_page extra reads as false, which keeps the action bar hidden.
        if(getIntent()!= null){
            isFromMain = getIntent().getBooleanExtra("main_page", false);
            if(isFromMain) {
                // When opened from the main page, isFirstDevice is cleared before the title bar is
                // shown.
                isFirstDevice = false;
                llActionBar.setVisibility(View.VISIBLE);
                toolbarTitle.setText(getString(R.string.user_guide));
                setFromMain(true);
            }else{
                setFromMain(false);
            }
        }

        startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(UserGuideActivity.this, DeviceScanActivity.class);
                startActivity(i);
                finish();
            }
        });
        // The button is hidden right after its listener is set, so the listener matters only if
        // the button is made visible again.
        startBtn.setVisibility(View.GONE);

        setClassName(this.getClass().getSimpleName());
    }

    @OnClick(R.id.iv_back) void onActionBarBack(View v){
        // Finishes without starting another screen, returning to whatever opened this one.
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
