package com.lge.puricaremini.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lge.puricaremini.Application.BaseActivity;
import com.lge.puricaremini.R;

/**
 * Finds unregistered purifiers nearby and registers the one the user picks.
 */
public class DeviceScanActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_scan);
    }
}
