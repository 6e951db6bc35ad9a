/*
 * Shows a static filter information screen for the device whose address arrives in the
 * device_address extra. onCreate binds the views, makes the action bar visible, sets the title,
 * and passes the class name and address to the base activity; nothing else here reads the address.
 * The back arrow finishes the activity directly, while the system back key goes through
 * onBackPressed, which only defers to the superclass.
 */
package com.lge.puricaremini.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lge.puricaremini.Application.BaseActivity;
import com.lge.puricaremini.R;

public class DeviceFilterInfo extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView imageViewBack;
    @Bind(R.id.ll_action_bar)
    LinearLayout llActionBar;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;

    private String address = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_filter);
        ButterKnife.bind(this);
        llActionBar.setVisibility(View.VISIBLE);
        toolbarTitle.setText(getString(R.string.str_filter_info_02));
        // getStringExtra replaces the empty default and yields null when the extra is absent.
        address = getIntent().getStringExtra("device_address");
        setClassName(getClass().getSimpleName());
        setAddress(address);
    }

    @OnClick(R.id.iv_back)
    void onActionBarBack(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
