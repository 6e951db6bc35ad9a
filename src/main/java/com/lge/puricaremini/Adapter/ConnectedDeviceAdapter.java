/*
 * Shows ConnectedDeviceItem entries in a RecyclerView, one inflated item_connected_device row per
 * entry. Binding a row sets the nickname and connection-state text and colors the state. It also
 * attaches or removes the row's click handler, which passes the bound position to the item click
 * listener. setItems swaps in a copy of a new list but notifies nothing, so rows change only once
 * the caller notifies the adapter.
 */
package com.lge.puricaremini.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lge.puricaremini.Interface.CustomItemClickListener;
import com.lge.puricaremini.Model.ConnectedDeviceItem;
import com.lge.puricaremini.R;

import java.util.ArrayList;
import java.util.List;

//현재 연결된 제품 리스트를 보여줌
public class ConnectedDeviceAdapter extends RecyclerView.Adapter<ConnectedDeviceAdapter.ViewHolder> {
    private final String TAG = "ConnectedDeviceAdapter";

    private List<ConnectedDeviceItem> mItems = null;
    private Context mContext;
    private CustomItemClickListener itemClickListener;
    private CustomItemClickListener dregistClickListener;

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_state1)
        TextView tvState1;
        @Bind(R.id.wrapper)
        LinearLayout wrapper;
        @Bind(R.id.item_layout)
        LinearLayout item_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes the caller makes to that
     * list show up here after a notify.
     */
    public ConnectedDeviceAdapter(Context context, List<ConnectedDeviceItem> con_device_item, CustomItemClickListener itemClickListener, CustomItemClickListener dregistClickListener) {
        mContext = context;
        mItems = con_device_item;
        this.itemClickListener = itemClickListener;
        this.dregistClickListener = dregistClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_connected_device, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvName.setText(mItems.get(position).getDeviceNickName()); //제품 별칭(닉네임)

        // state1 must be non-null. A string other than "Connected" or "Disconnected" still shows
        // as text, but the row keeps whatever color its recycled view last had.
        String state1 = mItems.get(position).getState1();
        holder.tvState1.setText(state1); //연결상태 표시
        if (state1.equals("Connected")) {
            holder.tvState1.setTextColor(mContext.getResources().getColor(R.color.selectColor));
        } else if (state1.equals("Disconnected")) {
            holder.tvState1.setTextColor(mContext.getResources().getColor(R.color.color_888888));
        }

        // Only "N" and "Y" are handled: "N" removes the click handler and the background, "Y"
        // sets them, the background white; other values leave the recycled view as it was.
        if (mItems.get(position).getIsEnabled().equals("N")) {
            holder.wrapper.setOnClickListener(null);
            holder.item_layout.setBackground(null);
        } else if (mItems.get(position).getIsEnabled().equals("Y")) {
            holder.wrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when this row was bound, so it stays correct
                    // only until the list changes and the row is bound again.
                    itemClickListener.onItemClick(v, position);
                }
            });
            holder.item_layout.setBackgroundColor(Color.WHITE);
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the current backing list, whether it is the constructor's list or
        // the copy from setItems.
        return mItems.size();
    }


    public void setItems(List<ConnectedDeviceItem> _connectedDeviceItems) {
        // Copies the list so later edits to the caller's list do not reach the adapter; a refresh
        // still needs a notify call from the caller.
        mItems = new ArrayList<>(_connectedDeviceItems);
    }
}
