/*
 * Connects AutoOnOffActivity's annotated view fields and its back-button handler to views found
 * under a root view, and undoes that in unbind. ButterKnife.bind(this) in the activity's onCreate
 * reaches this constructor, which fills the title, both row layouts and both checkboxes, then
 * sends iv_back clicks to onActionBarBack.
 */
package com.lge.puricaremini.activity.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lge.puricaremini.R;

public class AutoOnOffActivity_ViewBinding implements Unbinder {
  private AutoOnOffActivity target;

  private View backView;

  @UiThread
  public AutoOnOffActivity_ViewBinding(final AutoOnOffActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, when the id is missing or the view has another
    // type, so the layout must hold every one of these ids.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.autoBTLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout_auto_bt, "field 'autoBTLayout'", ConstraintLayout.class);
    target.ckBTOnOff = Utils.findRequiredViewAsType(source, R.id.ck_auto_on_off_bt, "field 'ckBTOnOff'", CheckBox.class);
    target.autoCableLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout_auto_cable, "field 'autoCableLayout'", ConstraintLayout.class);
    target.ckCableOnOff = Utils.findRequiredViewAsType(source, R.id.ck_auto_on_off_cable, "field 'ckCableOnOff'", CheckBox.class);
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
    AutoOnOffActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.autoBTLayout = null;
    target.ckBTOnOff = null;
    target.autoCableLayout = null;
    target.ckCableOnOff = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
