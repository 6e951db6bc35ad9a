/*
 * Callback for a checkbox click, given the view, position and checked state.
 */
package com.lge.puricaremini.Interface;

import android.view.View;

/**
 * Checkbox onclick listener
 */

public interface CheckBoxClickListener {
    public void onItemClick(View v, int position, boolean isChecked);
}
