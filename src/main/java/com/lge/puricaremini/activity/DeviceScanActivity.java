/*
 * Runs a scan, list and register sequence over four views, of which `showView` shows one at a
 * time. `scan` asks the running BLE service to scan. The broadcast receiver passes ADD_ITEM
 * addresses to `addItem`, and `scanEnd` stops the scan after SCAN_TIME. A row tap calls
 * `register`, which connects the item. The CONNECTION_FIRST broadcast for that item starts
 * `sendRegistration`, and the item's set callback reaches `onCmdSetListener`, which calls
 * `registered`. `selectedItem` and `isRegistrationSent` are the state these steps share;
 * `connectFail`, the timeout and `onDestroy` undo it through `undoRegistration`.
 */
package com.lge.puricaremini.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lge.puricaremini.Adapter.BleItemListViewHolder;
import com.lge.puricaremini.Application.BaseActivity;
import com.lge.puricaremini.Ble.BleDeviceManager;
import com.lge.puricaremini.Ble.BleItem;
import com.lge.puricaremini.Ble.BleItemManager;
import com.lge.puricaremini.Interface.BleRxListener;
import com.lge.puricaremini.R;
import com.lge.puricaremini.Service.BleManagementService;
import com.lge.puricaremini.Utils.JLog;

import java.util.ArrayList;

/**
 * Finds unregistered purifiers nearby and registers the one the user picks. A scan fills the list
 * for SCAN_TIME; the picked purifier is connected in first-connect mode and sent the registration
 * command, and its empty ACK stores the device and opens the home screen. Nothing is stored before
 * that ACK; no connection or no ACK within CONNECT_TIME shows the connection failure.
 */
public class DeviceScanActivity extends BaseActivity implements BleRxListener, View.OnClickListener {
    private final String TAG = getClass().getSimpleName();

    private static final int SCAN_TIME = 10000;      // ms one scan fills the list
    private static final int CONNECT_TIME = 15000;   // ms for the connection and the registration ACK
    private static final int SUCCESS_TIME = 1000;    // ms the success view shows before Home opens

    @Bind(R.id.img_connecting_success_step) ImageView imgConnectingSucceStep;
    @Bind(R.id.margin_view) View marginView;
    @Bind(R.id.text_percent) TextView textPercent;
    @Bind(R.id.scan_fail_cancle_btn) Button scanFailCancle;
    @Bind(R.id.text_connecting) TextView textConnectiong;
    @Bind(R.id.text_success) TextView textSuccess;
    @Bind(R.id.text_progress_value) TextView textProgressValue;
    @Bind(R.id.progressBar2) ProgressBar progressBar;
    @Bind(R.id.iv_back) ImageView imageViewBack;
    @Bind(R.id.ll_action_bar) LinearLayout llActionBar;
    @Bind(R.id.toolbar_title) TextView toolbarTitle;
    @Bind(R.id.btn_scan_list_cancle) Button scanListCancleBtn;
    @Bind(R.id.btn_scan) Button scanLisScanBtn;
    @Bind(R.id.scan_fail_rescan) Button scanFailRescan;
    @Bind(R.id.btn_user_guide) Button userGuideBtn;
    @Bind(R.id.recycler_view) RecyclerView recyclerView;
    @Bind(R.id.ll_send_cmd_progress_view) LinearLayout llSendCmdProgressView;
    @Bind(R.id.fl_device_list) FrameLayout frameDeviceListView;
    @Bind(R.id.ll_connecting_fail) LinearLayout linearConnectionFailView;
    @Bind(R.id.ll_scan_fail) LinearLayout linearScanFail;
    @Bind(R.id.ll_connecting_success) LinearLayout linearConnectionSuccesView;
    @Bind(R.id.search_fail_text_layout) LinearLayout searchFailTextLayout;
    @Bind(R.id.select_product_text) TextView selectProductText;
    @Bind(R.id.percent_layout) RelativeLayout percentLayout;
    @Bind(R.id.connect_fail_text) TextView connectFailText;
    @Bind(R.id.ll_search_success_button) LinearLayout searchSuccessButtonLayout;
    @Bind(R.id.ll_search_fail_button) LinearLayout searchFailButtonLayout;

    /**
     * Holds the list rows in the order the scan reported them. The adapter reads this list
     * directly, so every change to it is followed by `notifyDataSetChanged`.
     */
    private final ArrayList<BleItem> bleItems = new ArrayList<>();
    /**
     * Main-thread handler that carries the scan retry, `scanEnd`, the registration polling, the
     * timeout and the delayed Home launch. `onDestroy` clears all of them at once.
     */
    private final Handler handler = new Handler();
    private BroadcastReceiver broadcastReceiver;
    /**
     * True when Home opened this screen with main_page. `leave` uses it to decide whether
     * GuideActivity is opened.
     */
    private boolean isFromMain = false;
    /**
     * True between `scan` and `stopScan`. `addItem` drops reports while it is false, and
     * `stopScan` uses it to skip stopping a scan that is not running.
     */
    private boolean isScanning = false;
    /** The purifier being registered; null while the list or a result is shown. */
    private BleItem selectedItem;
    /**
     * Set only once the registration command has been sent, so a set callback before that is not
     * taken as success. `register` resets it for each attempt.
     */
    private boolean isRegistrationSent = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_scan);
        ButterKnife.bind(this);
        // Creates the BleItemManager with the application context, which the no-argument
        // getInstance in `addItem` relies on.
        BleItemManager.getInstance(getApplicationContext());

        // From Home the screen simply closes; for the first device it goes back to the guide.
        isFromMain = getIntent().getBooleanExtra("main_page", false);
        if (isFromMain) {
            isFirstDevice = false;
        }
        setFromMain(isFromMain);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        imageViewBack.setOnClickListener(this);
        scanListCancleBtn.setOnClickListener(this);
        scanFailCancle.setOnClickListener(this);
        scanLisScanBtn.setOnClickListener(this);
        scanFailRescan.setOnClickListener(this);
        userGuideBtn.setOnClickListener(this);

        // The receiver is registered before the first scan, so that scan's ADD_ITEM broadcasts are
        // not missed.
        registerReceiver();
        scan();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_scan:
            case R.id.scan_fail_rescan:
                scan();
                break;
            case R.id.btn_user_guide:
                Intent i = new Intent(this, UserGuideActivity.class);
                i.putExtra("main_page", true);
                startActivity(i);
                break;
            default:   // iv_back, btn_scan_list_cancle, scan_fail_cancle_btn
                leave();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        leave();
    }

    private void leave() {
        if (!isFromMain) {
            startActivity(new Intent(this, GuideActivity.class));
        }
        finish();
    }

    /**
     * Restarts the service's scan, so every purifier in range is reported to this screen, and ends
     * it after SCAN_TIME. The service is started first if it does not run, as Splash does.
     */
    private void scan() {
        // getService returns null while the service is not running. The service is then started
        // and `scan` is retried every 500 ms until getService returns it; the shown views do not
        // change meanwhile.
        BleManagementService service = BleManagementService.getService();
        if (service == null) {
            startService(new Intent(this, BleManagementService.class));
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scan();
                }
            }, 500);
            return;
        }
        showView(frameDeviceListView);
        // The list restarts empty for each scan, so a rescan shows only the purifiers that scan
        // reports.
        bleItems.clear();
        adapter.notifyDataSetChanged();
        // Cancels an earlier scan's end. A rescan 8 s into a scan therefore runs a full 10 s from
        // the rescan instead of stopping 2 s later.
        handler.removeCallbacks(scanEnd);
        isScanning = true;
        // Stopping before starting restarts a scan that may still be running.
        service.scanLeDevice(false);
        service.scanLeDevice(true);
        handler.postDelayed(scanEnd, SCAN_TIME);
    }

    private final Runnable scanEnd = new Runnable() {
        @Override
        public void run() {
            // A scan that found devices leaves the list shown, though it no longer grows. Only an
            // empty result switches to the failure view.
            stopScan();
            if (bleItems.isEmpty()) {
                // `linearScanFail` serves both scan failure and connection failure. These two
                // inner views choose which message it shows.
                searchFailTextLayout.setVisibility(View.VISIBLE);
                linearConnectionFailView.setVisibility(View.GONE);
                showView(linearScanFail);
            }
        }
    };

    private void stopScan() {
        handler.removeCallbacks(scanEnd);
        // `isScanning` keeps a second `stopScan` from reaching the service, and the null check
        // covers a service that is no longer running.
        if (isScanning && BleManagementService.getService() != null) {
            BleManagementService.getService().scanLeDevice(false);
        }
        isScanning = false;
    }

    /** Lists a purifier the scan reported, when it is not registered (true means not registered). */
    private void addItem(String address) {
        // getItem returns null for an address the manager does not hold. Such reports, reports
        // after the scan ended, and repeats of an item already listed add no row.
        BleItem item = BleItemManager.getInstance().getItem(address);
        if (isScanning && item != null && !bleItems.contains(item)
                && BleDeviceManager.getInstance(this).checkDeviceIsRegistered(address)) {
            bleItems.add(item);
            adapter.notifyDataSetChanged();
        }
    }

    /** Row tapped: connect in first-connect mode; connection_first then sends the registration. */
    private void register(BleItem item) {
        // The scan ends first, so `scanEnd` cannot switch views during the attempt and no rows are
        // added behind the progress view.
        stopScan();
        selectedItem = item;
        isRegistrationSent = false;
        // The progress shows 30 on connect, 60 when the command is sent and 100 on success.
        showProgress(30);
        showView(llSendCmdProgressView);
        // On failure, `undoRegistration` clears both the flag and the listener; on success,
        // `registered` detaches the listener.
        item.setFirstFlage(true);
        item.setBleRxListener(this);
        item.connect_direct();
        // One timeout covers both the connection and the ACK. `registered` and `connectFail`
        // remove it.
        handler.postDelayed(connectTimeout, CONNECT_TIME);
    }

    /** Sends the registration command once the services are discovered (RX notifications on). */
    private final Runnable sendRegistration = new Runnable() {
        @Override
        public void run() {
            // `selectedItem` is null once the attempt has ended, which stops a poll that is still
            // queued.
            if (selectedItem == null) {
                return;
            }
            // Polls every 200 ms until service discovery finishes. The loop ends either when the
            // command is sent or when `connectFail` removes it at the timeout.
            if (!selectedItem.getIsServiceDiscovered()) {
                handler.postDelayed(this, 200);
                return;
            }
            isRegistrationSent = true;
            showProgress(60);
            selectedItem.cmdSetDeviceConnect(1);
        }
    };

    /** The registration ACK arrived: store the device, remember a first device exists, open Home. */
    private void registered() {
        // The timeout is removed first, so it cannot undo a completed registration.
        handler.removeCallbacks(connectTimeout);
        // The listener is detached and `selectedItem` cleared. A repeated ACK, or a later
        // connection broadcast for this device, then does nothing here.
        selectedItem.setBleRxListener(null);
        selectedItem.setBleConnectSucces();
        JLog.d(TAG, "registered " + selectedItem.getDeviceAddress());
        selectedItem = null;
        // commit writes synchronously, so the flag is stored before Home is opened.
        getSharedPreferences(BleDeviceManager.SP_APP_DATA, MODE_PRIVATE).edit()
                .putBoolean(BleDeviceManager.FIRST_DEVICE_ADD, true).commit();
        showProgress(100);
        showView(linearConnectionSuccesView);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(DeviceScanActivity.this, InfoHomeActivity.class);
                i.putExtra("main_page", true);
                // If Home is already in the back stack, these flags close the screens above it and
                // deliver the intent to its `onNewIntent`, which rebuilds its pages with the new
                // device.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(i);
                finish();
            }
        }, SUCCESS_TIME);
    }

    private final Runnable connectTimeout = new Runnable() {
        @Override
        public void run() {
            connectFail();
        }
    };

    private void connectFail() {
        // `connectFail` runs from the timeout or from a lost link. Both runnables are removed so
        // that neither a late timeout nor a queued poll acts on a later attempt.
        handler.removeCallbacks(connectTimeout);
        handler.removeCallbacks(sendRegistration);
        undoRegistration();
        searchFailTextLayout.setVisibility(View.GONE);
        linearConnectionFailView.setVisibility(View.VISIBLE);
        showView(linearScanFail);
    }

    private void undoRegistration() {
        // Does nothing when no attempt is in progress, so `connectFail` and `onDestroy` can both
        // call it.
        if (selectedItem != null) {
            selectedItem.setFirstFlage(false);
            selectedItem.setBleRxListener(null);
            selectedItem.disconnect();
            selectedItem = null;
        }
    }

    private void showProgress(int percent) {
        progressBar.setProgress(percent);
        textProgressValue.setText(String.valueOf(percent));
    }

    /** Shows one of the list, failure, progress and success views. */
    private void showView(View shown) {
        // The view passed ends visible and the other three hidden. A view outside these four
        // leaves all four hidden.
        for (View v : new View[]{frameDeviceListView, linearScanFail, llSendCmdProgressView, linearConnectionSuccesView}) {
            v.setVisibility(v == shown ? View.VISIBLE : View.GONE);
        }
    }

    private void registerReceiver() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // List actions are handled for any device. The later branches apply only to
                // broadcasts whose device_address matches `selectedItem`.
                if (BleItemManager.ACTION_CLEAR_LIST.equals(action)) {
                    bleItems.clear();
                    adapter.notifyDataSetChanged();
                } else if (BleItemManager.ACTION_ADD_ITEM.equals(action)) {
                    addItem(intent.getStringExtra("address"));
                } else if (selectedItem == null
                        || !selectedItem.getDeviceAddress().equals(intent.getStringExtra("device_address"))) {
                    // A broadcast about another device, or one arriving with no attempt running,
                    // ends here.
                    return;
                } else if (BleItemManager.ACTION_CONNECTION_FIRST.equals(action)) {
                    // `sendRegistration` then keeps polling until service discovery has finished.
                    handler.post(sendRegistration);
                } else if (!selectedItem.getIsConnected() && !selectedItem.getIsConnecting()) {
                    connectFail();   // updateconn: the link to the chosen purifier is gone
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter(BleItemManager.ACTION_CLEAR_LIST);
        intentFilter.addAction(BleItemManager.ACTION_ADD_ITEM);
        intentFilter.addAction(BleItemManager.ACTION_CONNECTION_FIRST);
        intentFilter.addAction(BleItemManager.ACTION_UPDATE_CONNECTION_STATE);
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        // Cancels every pending runnable, including a scan retry and a Home launch still waiting
        // out its SUCCESS_TIME.
        handler.removeCallbacksAndMessages(null);
        stopScan();
        // An attempt still running is undone, so the purifier is not left connected in
        // first-connect mode.
        undoRegistration();
        unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    private final RecyclerView.Adapter<BleItemListViewHolder> adapter = new RecyclerView.Adapter<BleItemListViewHolder>() {
        @Override
        public BleItemListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row is the inflated item_scan_device view, which `onBindViewHolder` treats as a
            // TextView.
            return new BleItemListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scan_device, parent, false));
        }

        @Override
        public void onBindViewHolder(BleItemListViewHolder holder, int position) {
            final BleItem item = bleItems.get(position);
            ((TextView) holder.itemView).setText(item.getDeviceName());
            // The listener captures the item bound to this row, so a tap registers the device
            // whose name the row shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    register(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return bleItems.size();
        }
    };

    // Only the registration ACK (onCmdSetListener) matters here; it arrives on the GATT thread.
    @Override
    public void onCmdSetListener() {
        // Moves to the main thread, where `selectedItem` is changed. Because the check runs there,
        // an attempt already ended by `connectFail` or `registered` is ignored.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (selectedItem != null && isRegistrationSent) {
                    registered();
                }
            }
        });
    }

    /**
     * The item's other reports are not used during registration.
     */
    @Override
    public void onRxListener(String mString) {
    }

    @Override
    public void onCmdGetAllListener() {
    }

    @Override
    public void onCmdGetListener(int iCmdGet, int iValue1, boolean IsValue2, byte iValue2) {
    }

    @Override
    public void onBleReportListener(ArrayList<String> arrReports) {
    }

    @Override
    public void onBatteryListener(int batteryStatus, int chargingStatus) {
    }

    @Override
    public void onPowerReport(boolean isReport, byte tPrimaryStatus) {
    }
}
