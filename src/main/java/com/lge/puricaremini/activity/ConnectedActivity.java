/*
 * Shows the registered BLE devices in a list, keeps each row's connection state current, and lets
 * the user open a device's details or move to deletion. onCreate binds views, builds the rows from
 * BleDeviceManager's registered devices and registers a receiver for three broadcast actions.
 * onResume and the updateinfo broadcast call updateData, which copies connection state and
 * nickname from BleItemManager into each row. The items list is read by the adapter, both click
 * listeners and the receiver, and it is replaced when a devicedelete broadcast arrives. When no
 * devices remain, the screen opens another activity and finishes itself, and onDestroy empties the
 * list and unregisters the receiver.
 */
package com.lge.puricaremini.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lge.puricaremini.Adapter.ConnectedDeviceAdapter;
import com.lge.puricaremini.Application.Application;
import com.lge.puricaremini.Application.BaseActivity;
import com.lge.puricaremini.Ble.BleDeviceInfo;
import com.lge.puricaremini.Ble.BleDeviceManager;
import com.lge.puricaremini.Ble.BleItem;
import com.lge.puricaremini.Ble.BleItemManager;
import com.lge.puricaremini.Interface.BleConnectionChangeListener;
import com.lge.puricaremini.Interface.CustomItemClickListener;
import com.lge.puricaremini.Model.ConnectedDeviceItem;
import com.lge.puricaremini.R;
import com.lge.puricaremini.Utils.JLog;
import com.lge.puricaremini.Utils.NotiClass;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;

public class ConnectedActivity extends BaseActivity implements BleConnectionChangeListener{
    private LinearLayoutManager mLayoutManager;
    private ConnectedDeviceAdapter mAdapter;
    private List<ConnectedDeviceItem> items;
    private CustomItemClickListener itemClickListener;

    private boolean dupleFlag = false;
    private boolean timerFlag = false;
    private BroadcastReceiver broadcastReceiver;
    private final String TAG = getClass().getSimpleName();
    /**
     * Row index handed from dragListener to setProgress, which sets it back to -1 once the row has
     * been handled.
     */
    private int positionToDelete;

    @Bind(R.id.toolbar) RelativeLayout toolbar;
    @Bind(R.id.iv_back) ImageView imageViewBack;
    @Bind(R.id.toolbar_title) TextView toolbarTitle;

    @Bind(R.id.recycler_view) RecyclerView recyclerView;
    @Bind(R.id.margin_view) View marginView;
    @Bind(R.id.ll_device_delete) LinearLayout llDeviceDelete;

    private Timer timer;

    // onCreate()가 처음이다.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Content setting을 해준다. resources의 레이아웃 사용...
        setContentView(R.layout.activity_connected);

        // ButterKnife로 뷰를 바인딩한다.
        ButterKnife.bind(this);

        final Intent intent = getIntent();
        final String action = intent.getAction();

        // View 들을 만들고
        initView();

        // Receiver를 register한다.
        registerReceiver();

        // 클래스 이름을 설정한다.
        setClassName(getClass().getSimpleName());
    }

    /**
     * Second adapter listener: a tap on a connected device deletes it through setProgress, while a
     * tap on a disconnected one starts a direct connection. Position indexes items, so position 0
     * is the first row currently shown.
     */
    private CustomItemClickListener dragListener = new CustomItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            BleItemManager mBleItemManager = BleItemManager.getInstance();
            BleItem bleItem = mBleItemManager.getItem(items.get(position).getAddress());

            if (bleItem.getIsConnected()) {
                positionToDelete = position;
                setProgress(items.get(positionToDelete).getAddress());
            } else {
                bleItem.connect_direct();
            }
        }

        @Override
        public void onDelItemClick(View v, int position, boolean bCheked) {
        }
    };

    @Override
    // onStart() 후에 수행되는 것이다.
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground so each row reflects BleItemManager's current
        // connection state and nickname.
        updateData();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The list is emptied and the adapter told before the receiver is dropped.
        clearItem();
        unregisterReceiver();
    }

    @OnClick(R.id.iv_back)
    void onActionBarBack( View v ) {
        finish();
    }

    private void clearItem() {
        items.clear();
        mAdapter.notifyDataSetChanged();
    }

    private void initView() {
        toolbarTitle.setText(getResources().getString(R.string.str_menu_device_management));
        // The delete row is always shown here, and tapping it opens DeleteDeviceActivity through
        // goDeleteDevice.
        llDeviceDelete.setVisibility(View.VISIBLE);

        // Listener들을 만들고 defining을 한다.
        setListener();
        // recyclerview를 setting하고 onClickListener를 setting한다.
        setList();
    }

    private void setList() {
        // 등록된 장치들을 저장시킨다.
        items = getData();
        // 장치 리스트를 Application에 설정해준다.
        Application application = (Application)getApplication();
        application.setConnectedDeviceItem(items);

        mLayoutManager = new LinearLayoutManager(this);
        // Tells the RecyclerView its own size does not change with the adapter's contents.
        recyclerView.setHasFixedSize(true);
        // LayoutManager를 설정하는 것이다.
        recyclerView.setLayoutManager(mLayoutManager);

        // 목록 순서를 뒤집는다.
        Collections.reverse(items);
        // 어댑터를 만들어 recyclerView에 연결한다.
        mAdapter = new ConnectedDeviceAdapter(this, items, itemClickListener, dragListener);
        // setListener runs before this in initView, so itemClickListener is already built when the
        // adapter receives it. Because of the reverse above, registered devices A, B, C are shown
        // as C, B, A.
        recyclerView.setAdapter(mAdapter);
    }


    // 등록된 장치를 가져오는 것이다.
    private ArrayList<ConnectedDeviceItem> getData() {
        // Builds one row per registered device, each starting as Disconnected, N/A and not enabled
        // until updateData fills in real state. A null device list from the manager gives an empty
        // list.
        ArrayList<ConnectedDeviceItem> items = new ArrayList<ConnectedDeviceItem>();
        BleDeviceManager bleDeviceManager = BleDeviceManager.getInstance(this);
        ArrayList<BleDeviceInfo> bleDeviceInfoList = bleDeviceManager.getRegisteredDevice();

        if (bleDeviceInfoList != null) {
            // List에서 Device Array를 가져와서...
            for (BleDeviceInfo deviceInfo : bleDeviceInfoList) {

                ConnectedDeviceItem tempItem = new ConnectedDeviceItem();
                tempItem.setName(deviceInfo.getName());
                tempItem.setAddress(deviceInfo.getAddress());
                tempItem.setDeviceNickName(deviceInfo.getDeviceNicName());
                tempItem.setType(deviceInfo.getType());
                tempItem.setState1("Disconnected");
                tempItem.setState2("N/A");
                tempItem.setIsEnabled("N");

                items.add(tempItem);
            }
        }
        return items;
    }

    private void setListener() {
        // Opens DeviceInfoActivity for the tapped row. TextUtils.isEmpty treats both null and an
        // empty address as nothing to open.
        itemClickListener = new CustomItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                String deviceAddress = items.get(position).getAddress();

                if (!TextUtils.isEmpty(deviceAddress)) {
                    // DeviceInfoActivity에 대한 intent
                    Intent intent = new Intent(ConnectedActivity.this, DeviceInfoActivity.class);
                    // If DeviceInfoActivity is already at the top of the task, that instance
                    // receives the intent instead of a second one being stacked.
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("device_address", deviceAddress);
                    startActivity(intent);
                }
            }

            @Override
            public void onDelItemClick(View v, int position, boolean bCheked) {

            }
        };
    }

    /**
     * Uses the row index saved by dragListener rather than its address parameter, then resets the
     * index to -1.
     */
    private void setProgress(String address) {
        BleItemManager mBleItemManager = BleItemManager.getInstance();
        BleItem bleItem = mBleItemManager.getItem(address);
        removeItem(positionToDelete);
        positionToDelete = -1;
    }

    /**
     * Looks up the BleItem by the row's address, deletes its stored record with db_delete,
     * disconnects it, and then asks the adapter to redraw.
     */
    public void removeItem(int pos) {
        final String address = items.get(pos).getAddress();
        BleItem bleItem = BleItemManager.getInstance(this).getItem(address);

        bleItem.db_delete();
        bleItem.disconnect();

        mAdapter.notifyDataSetChanged();
    }

    // Broadcast Receiver를 등록한다.
    private void registerReceiver() {
        // The receiver object is created only when none exists; registration below happens on
        // every call.
        if (broadcastReceiver == null) {
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    final String action = intent.getAction();
                    JLog.d(TAG, "ConnectedActivity  null BroadcastReceiver : " + action);

                    // A general info update refreshes every row rather than a single device.
                    if( action.equals( "com.lge.puricare.updateinfo" ) ) {
                        updateData();           // 모든 데이터 update
                    } else if (action.equals("com.lge.puricare.updateconn")) {
                        String address = intent.getStringExtra("device_address");
                        BleItem bleItem = BleItemManager.getInstance().getItem(address);

                        // An address unknown to BleItemManager is logged and ignored.
                        if (bleItem == null) {
                            JLog.d(TAG, "bleItem is null (ACTION_UPDATE_CONNECTION_STATE)");
                            return;
                        }

                        ConnectedDeviceItem item = null;
                        // The first row whose address matches is taken; the address must be
                        // non-null in each row for equals to run.
                        for (ConnectedDeviceItem tempItem : items) {
                            if (tempItem.getAddress().equals(address)) {
                                item = tempItem;
                                break;
                            }
                        }

                        // A device that has no row on this screen needs no redraw.
                        if (item == null) {
                            return;
                        }

                        final ConnectedDeviceItem finalItem = item;
                        // Going offline resets state2 to N/A, while coming online leaves state2 as
                        // it was.
                        if (!bleItem.getIsConnected()) {
                            // 연결이 끊어지면 상태만 설정해준다.
                            finalItem.setState1("Disconnected");
                            finalItem.setState2("N/A");
                            finalItem.setIsEnabled("N");
                        } else {
                            finalItem.setState1("Connected");
                            finalItem.setIsEnabled("Y");
                        }

                        // The redraw is posted to the UI thread because the adapter may only be
                        // touched there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mAdapter.notifyDataSetChanged();
                            }
                        });
                    } else if (action.equals("com.lge.puricare.devicedelete")) {
                        JLog.d(TAG, "bleItem is null" + "BroadcastReceiver  (ACTION_DEVICE_DELETE)");

                        // The list is reloaded from storage without the reversal that setList
                        // applies, handed to the adapter with setItems, and given each device's
                        // state by updateData.
                        items = getData();

                        JLog.d(TAG, "bleItem is null" + "BroadcastReceiver  (items.size : " + items.size());

                        // With no devices left, the app returns to SplashActivity with CLEAR_TOP
                        // and this screen closes. With devices A and B left, the adapter gets the
                        // new two-row list instead.
                        if (items.size() == 0) {
                            Intent i = new Intent(ConnectedActivity.this, SplashActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);

                            finish();
                        } else {
                            // The adapter is given the new list before updateData runs, so the
                            // refreshed states land on the rows being drawn.
                            mAdapter.setItems(items);
                            updateData();
                            mAdapter.notifyDataSetChanged();
                        }

                    }
                }
            };
        }
        IntentFilter intentFilter = new IntentFilter("com.lge.puricare.updateinfo");
        intentFilter.addAction("com.lge.puricare.updateconn");
        intentFilter.addAction("com.lge.puricare.devicedelete");

        // The receiver stays registered until onDestroy, so broadcasts also update the list while
        // the screen is paused.
        registerReceiver(broadcastReceiver, intentFilter);
    }

    private void unregisterReceiver() {
        // The null check and the reset to null make a second call do nothing.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
    }

    // 데이터를 업데이트 한다...
    private void updateData() {
        // items must already be set by setList in onCreate.
        JLog.d(TAG, "updateData items.size() : " + items.size());

        // 장치별 연결 상태와 device nick name을 가져온다.
        for (ConnectedDeviceItem item : items) {
            BleItemManager bleItemManager = BleItemManager.getInstance(this);
            BleItem bleItem = bleItemManager.getItem(item.getAddress());
            // A row whose device BleItemManager does not know keeps its current values.
            if (bleItem != null) {
                String deviceType = item.getType();
                if (bleItem.getIsConnected()) {

                    item.setState1("Connected");
                    item.setIsEnabled("Y");

                } else {
                    item.setState1("Disconnected");
                    item.setState2("N/A");
                    item.setIsEnabled("N");
                }

                // The nickname from the live BleItem replaces the one copied in getData.
                item.setDeviceNickName(bleItem.getDeviceNickName());
            }
        }

        // 모은 state들을 화면에 반영한다.
        mAdapter.notifyDataSetChanged();

        // 등록된 장치가 없으면 알림을 모두 지우고 홈 화면을 연 뒤 이 화면을 닫는다.
        if (items.size() == 0) {
            isFirstDevice = true;
            NotiClass.removeNotiAll( this );

            // This path opens InfoHomeActivity with main_page set to true, while the devicedelete
            // broadcast sends an empty list to SplashActivity instead.
            Intent i = new Intent( this, InfoHomeActivity.class );
            i.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
            i.putExtra( "main_page", true );
            startActivity( i );
            finish();
        }
    }

    @OnClick(R.id.ll_device_delete)
    void goDeleteDevice() {
        // 삭제할 디바이스를 넣도록 한다.
        Intent intent = new Intent(ConnectedActivity.this, DeleteDeviceActivity.class);
        // SINGLE_TOP reuses DeleteDeviceActivity if it is already on top instead of stacking a
        // second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        ConnectedActivity.this.startActivity(intent);
    }

    /************************
     * BleConnectionChangeListener 구현
     **/
    @Override
    public void onConnected(String deviceAddress) {
        // Only logs; in this file, row connection states change through the updateconn broadcast
        // and updateData.
        JLog.d(TAG, "ConnectedActivity : getDeviceAddress - onDataChangeListener");
    }

    @Override
    public void onDataChangeListener() {
        // Only logs; the list itself is refreshed by the updateinfo broadcast and by onResume.
        JLog.d(TAG, "ConnectedActivity : getDeviceAddress - onDataChangeListener");
    }

}
