package com.lge.puricaremini.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lge.puricaremini.Adapter.DeviceTabPagerAdapter;
import com.lge.puricaremini.Application.BaseActivity;
import com.lge.puricaremini.Fragment.DeviceControlPageFragment;
import com.lge.puricaremini.Model.ConnectedDeviceItem;
import com.lge.puricaremini.R;

import java.util.ArrayList;

/**
 * Home screen: one page per registered device.
 */
public class InfoHomeActivity extends BaseActivity {

    public RelativeLayout llActionBar;
    public TextView toolbarTitle;
    public ImageView imageMenuBtn;
    public View viewShadow;

    public DeviceTabPagerAdapter deviceTabPagerAdapter = null;
    public ArrayList<ConnectedDeviceItem> connetedDeviceItems = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_home);
    }

    public DeviceControlPageFragment getSelectedFragment(String address) {
        return null;
    }

    public int getCurrentItem() {
        return 0;
    }

    public Drawable getWeatherIcon(int weatherIcon) {
        return null;
    }
}
