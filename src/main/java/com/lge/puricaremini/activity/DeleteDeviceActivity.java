package com.lge.puricaremini.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lge.puricaremini.Application.BaseActivity;
import com.lge.puricaremini.R;

/**
 * Deletes several registered devices at once.
 */
public class DeleteDeviceActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_device);
    }
}
