package com.lge.puricaremini.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lge.puricaremini.Application.BaseActivity;
import com.lge.puricaremini.Fragment.ComboFragment;
import com.lge.puricaremini.R;

/**
 * Dust history of one device by day, week, month or year.
 */
public class TrendChartActivity extends BaseActivity implements ComboFragment.OnMyListener {

    Condition_searching m_condition_searching;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trend_chart);
    }

    @Override
    public void onReceivedData(Object object) {
    }
}
