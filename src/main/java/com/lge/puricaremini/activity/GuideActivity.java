/*
 * Shows the welcome guide and leads the user to device scanning. onCreate reads the main_page
 * extra, clears the inherited isFirstDevice flag when the extra is true, and reports where the
 * screen was opened from through setFromMain. The start button and both back routes then branch on
 * isFirstDevice. For a first device the guide is replaced, either by the scan screen or by a fresh
 * WelcomeActivity task. Otherwise the guide stays on the stack under the scan screen, or back
 * simply closes it.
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

public class GuideActivity extends BaseActivity{
    private final String TAG = getClass().getSimpleName();
    private boolean isFromMain = false;

    @Bind(R.id.start_button)
    Button startBtn;

    @Bind(R.id.ll_action_bar)
    LinearLayout llActionBar;

    @Bind(R.id.iv_back)
    ImageView imageViewBack;

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;

    @Bind(R.id.margin_view)
    View marginView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);

        if (getIntent() != null){
            isFromMain = getIntent().getBooleanExtra("main_page", false);

            // The two branches differ only in clearing isFirstDevice and in the setFromMain
            // argument. Without main_page, the flag keeps its inherited value.
            if (isFromMain){
                isFirstDevice = false;
                llActionBar.setVisibility(View.VISIBLE);
                toolbarTitle.setText(getString(R.string.str_1st_welcoem_title));

                marginView.setVisibility(View.GONE);
                setFromMain(true);
            }else {
                llActionBar.setVisibility(View.VISIBLE);
                toolbarTitle.setText(getString(R.string.str_1st_welcoem_title));

                marginView.setVisibility(View.GONE);
                setFromMain(false);
            }
        } else{
            // Only this branch hides the back arrow.
            toolbarTitle.setText(getString(R.string.str_1st_welcoem_title));

            imageViewBack.setVisibility(View.GONE);
            setFromMain(true);
        }

        startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a first device the guide finishes, so back from scanning skips it. Otherwise
                // main_page is passed on and the guide stays beneath the scan screen.
                if (isFirstDevice){
                    Intent i = new Intent(GuideActivity.this, DeviceScanActivity.class);
                    startActivity(i);
                    finish();
                }else {
                    Intent i = new Intent(GuideActivity.this, DeviceScanActivity.class);
                    i.putExtra("main_page", true);
                    startActivity(i);
                }
            }
        });

        setClassName(getClass().getSimpleName());
    }

    @OnClick(R.id.iv_back)
    void onActionBarBack(View v){
        if (!isFirstDevice){
            finish();
        }else {
            Intent i = new Intent(GuideActivity.this, WelcomeActivity.class);
            // NEW_TASK together with CLEAR_TASK removes every activity in the task, so
            // WelcomeActivity becomes the only screen.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        }
    }

    @Override
    public void onBackPressed(){
        if(!isFirstDevice){
            super.onBackPressed();
        }else {
            Intent i = new Intent(GuideActivity.this, WelcomeActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        }
    }
}
