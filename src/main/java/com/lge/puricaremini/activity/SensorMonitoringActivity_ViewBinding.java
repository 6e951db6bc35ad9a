/*
 * Binds the title, a radio group and its two buttons from the given root into the activity, and
 * sends back-icon taps to onActionBarBack. unbind() reverses both steps and throws if it is run a
 * second time.
 */
package com.lge.puricaremini.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lge.puricaremini.R;

public class SensorMonitoringActivity_ViewBinding implements Unbinder {
  private SensorMonitoringActivity target;

  private View viewIvBack;

  public SensorMonitoringActivity_ViewBinding(final SensorMonitoringActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    // Each lookup throws IllegalStateException naming the field when the id is missing from the
    // layout or the view found is not a RadioButton.
    target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.rg_btn1, "field 'radioButton1'", RadioButton.class);
    target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.rg_btn2, "field 'radioButton2'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onActionBarBack'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionBarBack(v);
      }
    });
  }

  @Override
  public void unbind() {
    SensorMonitoringActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.radioGroup = null;
    target.radioButton1 = null;
    target.radioButton2 = null;

    // The listener's anonymous class captures target. Removing it here is what lets the activity
    // be collected after unbind.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
