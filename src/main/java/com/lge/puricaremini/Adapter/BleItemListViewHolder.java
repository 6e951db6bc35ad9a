/*
 * Minimal RecyclerView view holder that just wraps the given item view, adding no fields or
 * behavior.
 */
package com.lge.puricaremini.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BleItemListViewHolder extends RecyclerView.ViewHolder {

    public BleItemListViewHolder(View itemView) {
        super(itemView);
    }
}
