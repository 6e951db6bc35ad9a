package com.lge.puricaremini.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lge.puricaremini.R;

/**
 * Binds fields only and sets no click handlers, so unbind() has no listeners to remove.
 */
public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    target.btnStart = Utils.findRequiredViewAsType(source, R.id.start_button, "field 'btnStart'", Button.class);
    target.bntLanguage = Utils.findRequiredViewAsType(source, R.id.text_language, "field 'bntLanguage'", TextView.class);
    // topView and bottomView use findRequiredView without a cast, so any View type is accepted.
    // The other four fields must match their declared class.
    target.topView = Utils.findRequiredView(source, R.id.top, "field 'topView'");
    target.imageViewLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'imageViewLogo'", ImageView.class);
    target.bottomView = Utils.findRequiredView(source, R.id.bottom, "field 'bottomView'");
    target.linearGuidView = Utils.findRequiredViewAsType(source, R.id.ll_guide_layout, "field 'linearGuidView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    // Calling unbind() twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnStart = null;
    target.bntLanguage = null;
    target.topView = null;
    target.imageViewLogo = null;
    target.bottomView = null;
    target.linearGuidView = null;
  }
}
