/*
 * Builds its rows once in onCreate from the registered devices and keeps them in one list that
 * both this screen and its adapter work on. Every change to a row's delete flag, whether from the
 * adapter's callback or the select-all toggle, ends in updateSelection. updateSelection derives
 * the select-all checkbox, the count text and the delete button's enabled state from the flags
 * alone. Delete walks the list in order, then sends one broadcast, shows a toast and closes.
 */
package com.lge.puricaremini.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lge.puricaremini.Adapter.DeleteDeviceAdapter;
import com.lge.puricaremini.Application.BaseActivity;
import com.lge.puricaremini.Ble.BleDeviceInfo;
import com.lge.puricaremini.Ble.BleDeviceManager;
import com.lge.puricaremini.Ble.BleItem;
import com.lge.puricaremini.Ble.BleItemManager;
import com.lge.puricaremini.Interface.CustomItemClickListener;
import com.lge.puricaremini.Model.ConnectedDeviceItem;
import com.lge.puricaremini.R;
import com.lge.puricaremini.Service.BleManagementService;
import com.lge.puricaremini.Utils.NotiClass;

import java.util.ArrayList;

/**
 * Deletes several registered devices at once: each row (or "select all") marks a device, and
 * delete removes the marked ones as DeviceInfoActivity removes one, then tells the other screens.
 */
public class DeleteDeviceActivity extends BaseActivity {

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.iv_back)
    ImageView imageViewBack;
    @Bind(R.id.btn_cancle)
    Button btnCancle;
    @Bind(R.id.btn_delete)
    Button btnDelete;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.checkbox_delete_all)
    CheckBox deleteAllCheckbox;
    @Bind(R.id.del_count_text)
    TextView delSelectCountText;
    @Bind(R.id.ll_delete_all)
    LinearLayout llDeleteAll;

    /**
     * Handed to the adapter, whose row taps change the delete flags held here.
     */
    private final ArrayList<ConnectedDeviceItem> items = new ArrayList<>();
    private DeleteDeviceAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_device);
        // Must follow setContentView, because the binder looks up each bound view in the layout
        // just set.
        ButterKnife.bind(this);
        toolbarTitle.setText(getString(R.string.str_delete_device_title));

        // Fresh rows, filled as ConnectedActivity fills its own, so the delete flags start clear.
        for (BleDeviceInfo deviceInfo : BleDeviceManager.getInstance(this).getRegisteredDevice()) {
            items.add(ConnectedDeviceItem.of(deviceInfo));
        }

        // The adapter has already flipped the row's flag when it calls back; the count is taken
        // from the flags.
        mAdapter = new DeleteDeviceAdapter(this, items, new CustomItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
            }

            @Override
            public void onDelItemClick(View v, int position, boolean bCheked) {
                updateSelection();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        // The back icon gets its listener here because the binder only stores it as a field.
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Run once before any tap, so the count reads zero and delete starts disabled.
        updateSelection();
    }

    private void updateSelection() {
        int count = 0;
        for (ConnectedDeviceItem item : items) {
            if (item.getDelete()) {
                count++;
            }
        }
        // count > 0 keeps the box clear on an empty list, where 0 == 0 would otherwise tick it;
        // with 3 rows and all 3 marked it is ticked, with 2 of 3 marked it is not.
        deleteAllCheckbox.setChecked(count > 0 && count == items.size());
        delSelectCountText.setText(String.format(getString(R.string.str_delete_select_count), count + ""));
        btnDelete.setEnabled(count > 0);
    }

    @OnClick(R.id.ll_delete_all)
    void deletAllOnClick(View v) {
        // Toggles against the checkbox: when every row is marked all are cleared, otherwise all
        // are marked, so with 2 of 3 marked a tap marks the third as well.
        boolean all = !deleteAllCheckbox.isChecked();
        for (ConnectedDeviceItem item : items) {
            item.setDelete(all);
        }
        // The flags changed outside the adapter, so every row must be redrawn to show its new
        // check state.
        mAdapter.notifyDataSetChanged();
        updateSelection();
    }

    @OnClick(R.id.btn_cancle)
    void onCancelOnclick() {
        finish();
    }

    /**
     * Each marked device goes as in DeviceInfoActivity.removeItem: DB rows, BleItem (removing it
     * drops its link), stored entry, notified entry; then its notification.
     */
    @OnClick(R.id.btn_delete)
    void onDeleteOnclick() {
        for (ConnectedDeviceItem item : items) {
            if (!item.getDelete()) {
                continue;
            }
            String address = item.getAddress();
            // A device without a BleItem skips only the DB step; the other removals for its
            // address still run.
            BleItem bleItem = BleItemManager.getInstance(this).getItem(address);
            if (bleItem != null) {
                bleItem.db_delete();
            }
            BleItemManager.getInstance(this).removeItem(address);
            BleDeviceManager.getInstance(this).removeRegisteredDevice(address);
            BleDeviceManager.getInstance(this).removeNotifiedDevice(address);
            if (BleManagementService.getService() != null) {
                BleManagementService.getService().clearNotification(address);
            }
        }
        // Runs once after the loop, even when nothing was marked.
        NotiClass.removeNotiByType(this, NotiClass.FIND_DEVICE);

        // One broadcast for the whole batch, not one per device.
        sendBroadcast(new Intent(BleItemManager.ACTION_DEVICE_DELETE));
        Toast.makeText(this, getString(R.string.str_delete_device_toast_msg), Toast.LENGTH_LONG).show();
        finish();
    }
}
