/*
 * Callbacks for an item click by position and for a second click that carries a checked state.
 */
package com.lge.puricaremini.Interface;

import android.view.View;

public interface CustomItemClickListener {
    public void onItemClick(View v, int position);
    public void onDelItemClick(View v, int position, boolean isChecked);
}
