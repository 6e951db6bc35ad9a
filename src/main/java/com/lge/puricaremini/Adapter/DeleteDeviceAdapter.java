/*
 * Shows ConnectedDeviceItem entries as rows with a checkbox for choosing devices to delete,
 * keeping the choice in each item's delete flag. Binding sets the checkbox and the spoken
 * description from that flag. A tap on the row flips the flag, requests a rebind of all rows, and
 * passes the position and checkbox state to the click listener's onDelItemClick. The list is held
 * by reference, so the caller sees the flags the adapter sets.
 */
package com.lge.puricaremini.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lge.puricaremini.Ble.BleItemManager;
import com.lge.puricaremini.Interface.CustomItemClickListener;
import com.lge.puricaremini.Model.ConnectedDeviceItem;
import com.lge.puricaremini.R;
import com.lge.puricaremini.Utils.JLog;

import java.util.List;

public class DeleteDeviceAdapter extends RecyclerView.Adapter<DeleteDeviceAdapter.ViewHolder> {
    private final String TAG = "DeleteDeviceAdapter";

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.ll_device_item)
        LinearLayout llDeviceItem;
        @Bind(R.id.delete_checkbox)
        CheckBox deleteCheckbox;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    private List<ConnectedDeviceItem> mItems = null;
    private Context mContext;
    private CustomItemClickListener itemClickListener;

    public DeleteDeviceAdapter(Context context, List<ConnectedDeviceItem> con_device_item, CustomItemClickListener ckChangeListener){
        mContext = context;
        mItems = con_device_item;
        itemClickListener = ckChangeListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_deleted_device, parent, false);

        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.tvName.setText(mItems.get(position).getDeviceNickName()); //제품 별칭(닉네임)
        // The accessibility description is the nickname followed by Korean text for "checkbox" and
        // "not selected"; the branch below overwrites it to match the flag.
        holder.tvName.setContentDescription(mItems.get(position).getDeviceNickName() + "체크박스 " + "선택안됨");

        JLog.d(TAG, "ckItem (mItems.get(position).getDeviceNickName() : " + mItems.get(position).getDeviceNickName());

        JLog.d(TAG,"ckItem onBindViewHolder : " + position);

        BleItemManager.getInstance().getItem(mItems.get(position).getAddress());

       // Both checkbox state and description are set in both branches, so a recycled row never
       // keeps the previous item's check mark.
       if(mItems.get(position).getDelete()) {
           holder.deleteCheckbox.setChecked(true);
           holder.tvName.setContentDescription(mItems.get(position).getDeviceNickName() + "체크박스 " + "선택됨");
       } else{
           holder.deleteCheckbox.setChecked(false);
           holder.tvName.setContentDescription(mItems.get(position).getDeviceNickName() + "체크박스 " + "선택안됨");
       }

        // The flag becomes the opposite of the checkbox shown: an unchecked row sets delete to
        // true, a checked one to false. notifyDataSetChanged then rebinds the rows so the checkbox
        // follows the flag.
        holder.llDeviceItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.deleteCheckbox.isChecked()) {
                    mItems.get(position).setDelete(false);
                } else
                {
                    mItems.get(position).setDelete(true);
                }
                notifyDataSetChanged();
                itemClickListener.onDelItemClick(v, position, holder.deleteCheckbox.isChecked());
            }
        });
    }
    @Override
    public int getItemCount() {

        return mItems.size();
    }

}
