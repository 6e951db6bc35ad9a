/*
 * Connects CleanLightActivity's annotated view fields and its back-button handler to views found
 * under a root view, and undoes that in unbind. ButterKnife.bind(this) in the activity's onCreate
 * reaches this constructor, which fills the title, the radio group and five radio buttons, then
 * sends iv_back clicks to onActionBarBack. unbind nulls the same fields and detaches the listener,
 * so the activity's view fields are null afterwards.
 */
package com.lge.puricaremini.activity.setting;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lge.puricaremini.R;

public class CleanLightActivity_ViewBinding implements Unbinder {
  private CleanLightActivity target;

  private View backView;

  @UiThread
  public CleanLightActivity_ViewBinding(final CleanLightActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, when the id is missing or the view has another
    // type, so the layout must hold every one of these ids.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.rg_btn1, "field 'radioButton1'", RadioButton.class);
    target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.rg_btn2, "field 'radioButton2'", RadioButton.class);
    target.radioButton3 = Utils.findRequiredViewAsType(source, R.id.rg_btn3, "field 'radioButton3'", RadioButton.class);
    target.radioButton4 = Utils.findRequiredViewAsType(source, R.id.rg_btn4, "field 'radioButton4'", RadioButton.class);
    target.radioButton5 = Utils.findRequiredViewAsType(source, R.id.rg_btn5, "field 'radioButton5'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onActionBarBack'");
    // Kept so unbind can detach the listener.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionBarBack(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CleanLightActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.radioGroup = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.radioButton3 = null;
    target.radioButton4 = null;
    target.radioButton5 = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
