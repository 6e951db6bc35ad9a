/*
 * Binds the welcome screen's views into the activity. The start button routes taps to startOnClick
 * and the language text routes taps to languageOnClick, while the top and bottom views, the logo
 * and the guide layout are fields only. topView and bottomView are taken as plain View, so any
 * view class is accepted for those ids. unbind() nulls the six fields and then removes both
 * listeners; a second call throws.
 */
package com.lge.puricaremini.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lge.puricaremini.R;

/**
 * The start button and the language label get click handlers, and both views are kept so
 * unbind() can detach them.
 */
public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View viewStartButton;

  private View viewTextLanguage;

  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.start_button, "field 'btnStart' and method 'startOnClick'");
    target.btnStart = Utils.castView(view, R.id.start_button, "field 'btnStart'", Button.class);
    viewStartButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startOnClick(v);
      }
    });
    // btnLanguage is declared as a TextView, so castView throws if text_language is some other
    // view class.
    view = Utils.findRequiredView(source, R.id.text_language, "field 'btnLanguage' and method 'languageOnClick'");
    target.btnLanguage = Utils.castView(view, R.id.text_language, "field 'btnLanguage'", TextView.class);
    viewTextLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.languageOnClick(v);
      }
    });
    // There is no type check here, so findRequiredView throws only when the id is missing from the
    // layout.
    target.topView = Utils.findRequiredView(source, R.id.top, "field 'topView'");
    target.imageViewLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'imageViewLogo'", ImageView.class);
    target.bottomView = Utils.findRequiredView(source, R.id.bottom, "field 'bottomView'");
    target.linearGuidView = Utils.findRequiredViewAsType(source, R.id.ll_guide_layout, "field 'linearGuidView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnStart = null;
    target.btnLanguage = null;
    target.topView = null;
    target.imageViewLogo = null;
    target.bottomView = null;
    target.linearGuidView = null;

    // Uses the private view fields, since btnStart and btnLanguage were already nulled above.
    viewStartButton.setOnClickListener(null);
    viewStartButton = null;
    viewTextLanguage.setOnClickListener(null);
    viewTextLanguage = null;
  }
}
