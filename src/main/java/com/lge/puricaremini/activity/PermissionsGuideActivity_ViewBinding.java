/*
 * Looks up the OK button and toolbar title in the given root view and stores them in the
 * activity's fields. unbind() later nulls both fields and can run only once per binding; btnOk
 * gets no click listener here.
 */
package com.lge.puricaremini.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lge.puricaremini.R;

public class PermissionsGuideActivity_ViewBinding implements Unbinder {
  private PermissionsGuideActivity target;

  public PermissionsGuideActivity_ViewBinding(PermissionsGuideActivity target, View source) {
    this.target = target;

    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PermissionsGuideActivity target = this.target;
    // A second unbind() call stops here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.toolbarTitle = null;
  }
}
