/*
 * Callback for a long click on a list item, given its view and position.
 */
package com.lge.puricaremini.Interface;

import android.view.View;

public interface CustomItemLongClickListener {

    public void onItemLongClick (View v, int position);
}
