/*
 * Feeds a ViewPager one DeviceControlPageFragment per ConnectedDeviceItem, using the state-saving
 * pager adapter so off-screen pages can be destroyed and restored. Both lists are copied in the
 * constructor and the setters. The page count follows the device-data list, and getItem indexes
 * both lists by the same position, so the BleItem list must be at least as long and aligned with
 * it.
 */
package com.lge.puricaremini.Adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.lge.puricaremini.Ble.BleItem;
import com.lge.puricaremini.Fragment.DeviceControlPageFragment;
import com.lge.puricaremini.Model.ConnectedDeviceItem;
import com.lge.puricaremini.Utils.JLog;

import java.util.ArrayList;

public class DeviceTabPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<BleItem> arrBleItems;
    private ArrayList<ConnectedDeviceItem> arrBleDeviceData;
    private Context mContext;

    public DeviceTabPagerAdapter(FragmentManager fm, Context context, ArrayList<BleItem> arrData, ArrayList<ConnectedDeviceItem> bleDeviceData) {
        super(fm);
        mContext = context;
        arrBleItems = new ArrayList<>(arrData);
        arrBleDeviceData = new ArrayList<>(bleDeviceData);
    }


    @Override
    public Fragment getItem(int position) {
        JLog.d("DeviceTabPagerAdapter", "getItem : " +  position);
        JLog.d("DeviceTabPagerAdapter", "getItem : " +  arrBleDeviceData.size());
        JLog.d("DeviceTabPagerAdapter", "getDeviceAddress : " +  arrBleItems.get(position).getDeviceAddress());
        // Each page gets the whole BleItem list, its own device item and the position, which is
        // passed twice. For example, page 2 receives arrBleDeviceData.get(2).
        return DeviceControlPageFragment.newInstance(position, arrBleItems, arrBleDeviceData.get(position), position);
    }

    @Override
    public int getItemPosition(Object object) { // getItemPosition은 기본은 POSITION_UNCHANGED를 반환
        // POSITION_NONE: notifyDataSetChanged 때 페이지를 다시 생성
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public int getCount() {

        // A null device list, as set through setArrBleDeviceData(null), gives zero pages instead
        // of throwing.
        return arrBleDeviceData == null ? 0 : arrBleDeviceData.size();
    }

    /**
     * Only replaces the data; pages change only when the caller calls notifyDataSetChanged, which
     * then recreates every page because getItemPosition returns POSITION_NONE.
     */
    public void setArrBleDeviceData(ArrayList<ConnectedDeviceItem> arrData) {
        if(arrData == null)
            arrBleDeviceData = null;
        else
            arrBleDeviceData = new ArrayList<>(arrData);
    }

    public void setArrBleItems(ArrayList<BleItem> arrData) {
        if(arrData == null)
            arrBleItems = null;
        else
            arrBleItems = new ArrayList<>(arrData);
    }
}
