/*
 * Connects the sensor-monitoring screen's fields to views in its inflated layout and sends
 * back-icon taps to that screen. bind must run before the activity reads the four fields, and
 * unbind clears them again.
 */
package com.lge.puricaremini.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lge.puricaremini.R;

public class SensorMonitoringActivity$$ViewBinder<T extends SensorMonitoringActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field or method description when an id is absent.
   * castView then converts the found view to the field's declared widget type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.rg_btn1, "field 'radioButton1'");
    target.radioButton1 = finder.castView(view, R.id.rg_btn1, "field 'radioButton1'");
    view = finder.findRequiredView(source, R.id.rg_btn2, "field 'radioButton2'");
    target.radioButton2 = finder.castView(view, R.id.rg_btn2, "field 'radioButton2'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onActionBarBack'");
    // The debouncing listener drops rapid repeat taps, so a quick double tap on the back icon
    // calls onActionBarBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onActionBarBack(p0);
      }
    });
  }

  /**
   * Only the four view fields are cleared here; the click listener set in bind stays attached to
   * the back icon.
   */
  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.radioGroup = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
  }
}
