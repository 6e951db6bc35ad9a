/*
 * Builds the home pager from the registered devices. It keeps a page list and the matching BleItem
 * list in the same order, and `setList` rebuilds both whenever a broadcast or a new intent reports
 * a change. Application holds this activity and the fragment of the current page, which
 * `setCurrentFragment` updates on each page change and after each rebuild. MenuFragment and the
 * add page sit in their own containers. The weather is fetched once in `onCreate`, stored in the
 * application's WeatherData and announced to the pages with ACTION_WEATHER_CHANGE.
 */
package com.lge.puricaremini.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lge.puricaremini.Adapter.DeviceTabPagerAdapter;
import com.lge.puricaremini.Application.Application;
import com.lge.puricaremini.Application.BaseActivity;
import com.lge.puricaremini.Ble.BleDeviceInfo;
import com.lge.puricaremini.Ble.BleDeviceManager;
import com.lge.puricaremini.Ble.BleItem;
import com.lge.puricaremini.Ble.BleItemManager;
import com.lge.puricaremini.Fragment.DeviceAddPageFragment;
import com.lge.puricaremini.Fragment.DeviceControlPageFragment;
import com.lge.puricaremini.Fragment.MenuFragment;
import com.lge.puricaremini.Model.ConnectedDeviceItem;
import com.lge.puricaremini.Model.RetroBaseApiService;
import com.lge.puricaremini.R;
import com.lge.puricaremini.Utils.JLog;
import com.lge.puricaremini.Weather.CityService;
import com.lge.puricaremini.Weather.WeatherService;
import com.lge.puricaremini.bean.WeatherData;
import com.lge.puricaremini.bean.city.CityBean;
import com.lge.puricaremini.bean.weather.ParticulateMatterBean;
import com.lge.puricaremini.bean.weather.WeatherBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Home screen: one control page per registered device that has a BleItem, the menu, the add-device
 * page, and the outdoor weather the pages draw.
 */
public class InfoHomeActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    public RelativeLayout llActionBar;
    @Bind(R.id.toolbar_title)
    public TextView toolbarTitle;
    @Bind(R.id.iv_menu)
    public ImageView imageMenuBtn;
    @Bind(R.id.view_shadow)
    public View viewShadow;
    @Bind(R.id.device_viewpager)
    ViewPager mViewPager;
    @Bind(R.id.empty_layout)
    LinearLayout mLinearEmptyView;
    @Bind(R.id.iv_add)
    ImageView imageViewAdd;

    /**
     * Created on the first `setList`, then only refilled, so the pager keeps a single adapter.
     */
    public DeviceTabPagerAdapter deviceTabPagerAdapter = null;
    /**
     * Holds the pages' devices. `setList` replaces it with a new list instead of editing it, so a
     * caller holding the old list keeps the old contents.
     */
    public ArrayList<ConnectedDeviceItem> connetedDeviceItems = new ArrayList<>();

    /** The BleItem of each page, in page order. */
    private ArrayList<BleItem> arrBleItems = new ArrayList<>();
    private MenuFragment menuFragment;
    private DeviceAddPageFragment deviceAddPageFragment;
    private Application application;
    private BroadcastReceiver broadcastReceiver;
    private final String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_home);
        ButterKnife.bind(this);
        // The other screens and the pages use the no-argument getInstance, which needs this first.
        BleItemManager.getInstance(getApplicationContext());
        // Registers this instance with the application. `onDestroy` clears it only if no newer
        // instance has replaced it.
        application = (Application) getApplication();
        application.setInfoHomeActivity(this);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the application's current fragment in step with the visible page.
                setCurrentFragment();
            }
        });
        setList();

        // MenuFragment reads connetedDeviceItems when its view is made, so the list comes first.
        menuFragment = MenuFragment.newInstance();
        getSupportFragmentManager().beginTransaction().add(R.id.frame_menu, menuFragment).commit();

        imageMenuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuFragment.menuOpenCheck()) {
                    menuFragment.menuHide();
                } else {
                    menuFragment.menuShow();
                }
            }
        });
        imageViewAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the add page over the pages. Back hides it again while devices exist.
                showAddPage(true);
            }
        });

        registerReceiver();
        // The weather is fetched once per creation. A rebuild only rebroadcasts what is already
        // stored.
        requestWeather();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this new intent. The rebuild picks up a device that
        // DeviceScanActivity has just registered, which reaches this instance through CLEAR_TOP
        // and SINGLE_TOP.
        setIntent(intent);
        setList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check and reset keep a second call from unregistering a receiver that is no
        // longer registered, which would throw.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
        if (application.getInfoHomeActivity() == this) {
            application.setInfoHomeActivity(null);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the menu, then hides the add page when there are pages to return to.
        // With no device, the add page is the only content, so back leaves.
        if (menuFragment.menuOpenCheck()) {
            menuFragment.menuHide();
        } else if (!connetedDeviceItems.isEmpty() && mLinearEmptyView.getVisibility() == View.VISIBLE) {
            showAddPage(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Rebuilds the pages from the registered devices. A device gets a page only once the service
     * has made its BleItem, since the page drives that item.
     */
    private void setList() {
        // Both lists are filled and skipped together, so index i of each describes the same
        // device. With A, B and C registered and no BleItem yet for B, the pages are A and C.
        ArrayList<ConnectedDeviceItem> items = new ArrayList<>();
        ArrayList<BleItem> bleItems = new ArrayList<>();
        for (BleDeviceInfo deviceInfo : BleDeviceManager.getInstance(this).getRegisteredDevice()) {
            BleItem bleItem = BleItemManager.getInstance().getItem(deviceInfo.getAddress());
            if (bleItem == null) {
                continue;
            }
            items.add(ConnectedDeviceItem.of(deviceInfo));
            bleItems.add(bleItem);
        }
        JLog.d(TAG, "setList : " + items.size());
        connetedDeviceItems = items;
        arrBleItems = bleItems;
        setArrayConnectedDevice(connetedDeviceItems);

        // Every page stays alive, so getSelectedFragment finds each device's page.
        mViewPager.setOffscreenPageLimit(Math.max(1, items.size()));
        // Only the first call creates the adapter; later calls hand it the new lists.
        if (deviceTabPagerAdapter == null) {
            deviceTabPagerAdapter = new DeviceTabPagerAdapter(getSupportFragmentManager(), this, bleItems, items);
            mViewPager.setAdapter(deviceTabPagerAdapter);
        } else {
            deviceTabPagerAdapter.setArrBleItems(bleItems);
            deviceTabPagerAdapter.setArrBleDeviceData(items);
            deviceTabPagerAdapter.notifyDataSetChanged();
        }
        // With no page the add page is shown. Otherwise it is hidden, even if it was open.
        showAddPage(items.isEmpty());

        // The pages are made on the pager's next layout; they register for the weather then.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                setCurrentFragment();
                WeatherData weatherData = application.getWeatherData();
                // Weather that was already fetched is announced again for the freshly made pages.
                // With nothing fetched yet, `requestWeather`'s own broadcasts do this later.
                if (weatherData.weatherBean != null || weatherData.particulateMatterBean != null) {
                    sendBroadcast(new Intent(BleItemManager.ACTION_WEATHER_CHANGE));
                }
            }
        });
    }

    private void setCurrentFragment() {
        int position = mViewPager.getCurrentItem();
        // With no pages, the current item 0 is past the list, and the application's current
        // fragment is left as it was.
        if (position < arrBleItems.size()) {
            application.setCurrentFragment(getSelectedFragment(arrBleItems.get(position).getDeviceAddress()));
        }
    }

    private void showAddPage(boolean show) {
        // The add page fragment is made once and then kept, so its device count is the one at that
        // moment. commitAllowingStateLoss does not throw if the state has already been saved.
        if (show && deviceAddPageFragment == null) {
            deviceAddPageFragment = DeviceAddPageFragment.newInstance(connetedDeviceItems.size());
            getSupportFragmentManager().beginTransaction().add(R.id.empty_layout, deviceAddPageFragment).commitAllowingStateLoss();
        }
        mLinearEmptyView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public DeviceControlPageFragment getSelectedFragment(String address) {
        // Searches every fragment the manager holds and matches its BleItem by address. Returns
        // null before the pager has made that page, or for a page whose item is unset.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DeviceControlPageFragment) {
                BleItem bleItem = ((DeviceControlPageFragment) fragment).getBleItem();
                if (bleItem != null && bleItem.getDeviceAddress().equals(address)) {
                    return (DeviceControlPageFragment) fragment;
                }
            }
        }
        return null;
    }

    /**
     * The position in BleItemManager's list of the device on the current page.
     */
    public int getCurrentItem() {
        // Pages skip devices that have no BleItem, so the page position is mapped through its
        // BleItem. A manager list of X, A, C with pages A, C gives 2 on page 1. Returns -1 from
        // indexOf if the item has left the manager's list, and 0 when there is no page.
        int position = mViewPager.getCurrentItem();
        if (position < arrBleItems.size()) {
            return BleItemManager.getInstance().getBleItems().indexOf(arrBleItems.get(position));
        }
        return 0;
    }

    /**
     * The drawable of weather_icon for the weather service's icon number (1 is the first item), or
     * null for a number the array does not hold.
     */
    public Drawable getWeatherIcon(int weatherIcon) {
        TypedArray icons = getResources().obtainTypedArray(R.array.weather_icon);
        // Icon 1 maps to index 0 and icon 12 to index 11. A value of 0, a negative number or one
        // past the array's length gives null instead of an exception.
        Drawable drawable = weatherIcon >= 1 && weatherIcon <= icons.length() ? icons.getDrawable(weatherIcon - 1) : null;
        // The TypedArray is recycled once the drawable has been read, as the API requires.
        icons.recycle();
        return drawable;
    }

    private void registerReceiver() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (BleItemManager.ACTION_NOTI_NAME_CHANGE.equals(action)) {
                    // The new name was written straight to the file.
                    BleDeviceManager.getInstance(InfoHomeActivity.this).getRegisteredDeviceData();
                    setList();
                } else if (BleItemManager.ACTION_ADD_ITEM.equals(action)) {
                    String address = intent.getStringExtra("address");
                    // A scan report triggers a rebuild only when checkDeviceIsRegistered is false,
                    // which DeviceScanActivity reads as registered, and its BleItem has no page
                    // yet. This gives a registered device its page once the service makes its
                    // item; other reports change nothing.
                    if (!BleDeviceManager.getInstance(InfoHomeActivity.this).checkDeviceIsRegistered(address)
                            && !arrBleItems.contains(BleItemManager.getInstance().getItem(address))) {
                        setList();
                    }
                } else {
                    // Only ACTION_DEVICE_DELETE is left in the filter, and a deletion rebuilds the
                    // pages from the registered list.
                    setList();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter(BleItemManager.ACTION_DEVICE_DELETE);
        intentFilter.addAction(BleItemManager.ACTION_NOTI_NAME_CHANGE);
        intentFilter.addAction(BleItemManager.ACTION_ADD_ITEM);
        registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * With the location agreement given, asks the weather service for the city at the last known
     * position, then for its current conditions and air quality, and tells the pages.
     */
    private void requestWeather() {
        SharedPreferences prefs = getSharedPreferences(BleDeviceManager.SP_APP_DATA, MODE_PRIVATE);
        // Without the stored location agreement nothing is requested, and the pages keep whatever
        // weather the application already holds.
        if (!prefs.getBoolean(BleDeviceManager.AGREEMENT_LOCATION, false)) {
            return;
        }
        Location location = null;
        try {
            LocationManager locationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
            // Takes the newest last known fix over all enabled providers, compared by getTime. No
            // request is made when the permission is missing or no provider has a fix.
            for (String provider : locationManager.getProviders(true)) {
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null && (location == null || last.getTime() > location.getTime())) {
                    location = last;
                }
            }
        } catch (SecurityException e) {
            return;
        }
        if (location == null) {
            return;
        }
        // A base URL stored under weather_base_url takes precedence. Otherwise, resolve keeps the
        // scheme and host of Base_URL and replaces the path with /.
        String baseUrl = prefs.getString("weather_base_url", HttpUrl.get(RetroBaseApiService.Base_URL).resolve("/").toString());
        final Handler handler = new Handler(Looper.getMainLooper());
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new java.util.concurrent.Executor() {
                    @Override
                    public void execute(Runnable command) {
                        handler.post(command);
                    }
                })
                .build();
        final WeatherService weatherService = retrofit.create(WeatherService.class);
        // apiKey goes with every call. The city query copies it and adds q as latitude and
        // longitude joined by a comma.
        final Map<String, String> apiKey = new HashMap<>();
        apiKey.put("apikey", RetroBaseApiService.API_Key);
        Map<String, String> query = new HashMap<>(apiKey);
        query.put("q", location.getLatitude() + "," + location.getLongitude());
        final WeatherData weatherData = application.getWeatherData();

        retrofit.create(CityService.class).getCityString(query).enqueue(new Callback<CityBean>() {
            @Override
            public void onResponse(Call<CityBean> call, Response<CityBean> response) {
                CityBean city = response.body();
                // A missing body or missing key ends the chain, since both later calls need the
                // key.
                if (city == null || city.getKey() == null) {
                    return;
                }
                weatherData.cityBean = city;
                // Conditions and air quality are requested side by side. Their broadcasts can
                // arrive in either order, and the pages redraw once per answer.
                weatherService.currentWeather(city.getKey(), apiKey).enqueue(new Callback<List<WeatherBean>>() {
                    @Override
                    public void onResponse(Call<List<WeatherBean>> call, Response<List<WeatherBean>> response) {
                        // Only the first entry of a non-empty list is kept. An empty list, or an
                        // unsuccessful response with no body, leaves the previous conditions in
                        // place.
                        if (response.body() != null && !response.body().isEmpty()) {
                            weatherData.weatherBean = response.body().get(0);
                            sendBroadcast(new Intent(BleItemManager.ACTION_WEATHER_CHANGE));
                        }
                    }

                    @Override
                    public void onFailure(Call<List<WeatherBean>> call, Throwable t) {
                        // Failures are only logged, and any weather already stored is kept.
                        JLog.e(TAG, "currentWeather : " + t);
                    }
                });
                weatherService.currentAirQuality(city.getKey(), apiKey).enqueue(new Callback<ParticulateMatterBean>() {
                    @Override
                    public void onResponse(Call<ParticulateMatterBean> call, Response<ParticulateMatterBean> response) {
                        if (response.body() != null) {
                            weatherData.particulateMatterBean = response.body();
                            sendBroadcast(new Intent(BleItemManager.ACTION_WEATHER_CHANGE));
                        }
                    }

                    @Override
                    public void onFailure(Call<ParticulateMatterBean> call, Throwable t) {
                        JLog.e(TAG, "currentAirQuality : " + t);
                    }
                });
            }

            @Override
            public void onFailure(Call<CityBean> call, Throwable t) {
                JLog.e(TAG, "getCityString : " + t);
            }
        });
    }
}
