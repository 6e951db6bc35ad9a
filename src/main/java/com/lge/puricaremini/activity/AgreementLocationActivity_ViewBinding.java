/*
 * Connects the AgreementLocationActivity layout to that activity. It stores the back image, action
 * bar, title, agreement row and checkbox on the activity's fields. Clicks on the back image go to
 * onActionBarBack, and clicks on the agreement row go to onClickCheckbox. unbind clears those
 * fields and removes both click listeners, and may run only once.
 */
package com.lge.puricaremini.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lge.puricaremini.R;

public class AgreementLocationActivity_ViewBinding implements Unbinder {
  private AgreementLocationActivity target;

  /**
   * Views that carry listeners are also kept here, so unbind can detach the listeners after the
   * target's fields are already nulled.
   */
  private View backView;

  private View agreementLocationView;

  public AgreementLocationActivity_ViewBinding(final AgreementLocationActivity target,
      View source) {
    this.target = target;

    View view;
    // Looked up once as a plain View, then cast for the field; the same instance gets the click
    // listener. ButterKnife's debouncing listener ignores a second click that arrives before the
    // first has been handled.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'imageViewBack' and method 'onActionBarBack'");
    target.imageViewBack = Utils.castView(view, R.id.iv_back, "field 'imageViewBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionBarBack(v);
      }
    });
    target.llActionBar = Utils.findRequiredViewAsType(source, R.id.ll_action_bar, "field 'llActionBar'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_agreement_location, "field 'llAgreementLocation' and method 'onClickCheckbox'");
    target.llAgreementLocation = Utils.castView(view, R.id.ll_agreement_location, "field 'llAgreementLocation'", LinearLayout.class);
    agreementLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCheckbox(v);
      }
    });
    target.checkBoxAgreementLocation = Utils.findRequiredViewAsType(source, R.id.checkbox_agreement_location, "field 'checkBoxAgreementLocation'", CheckBox.class);
  }

  @Override
  public void unbind() {
    AgreementLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewBack = null;
    target.llActionBar = null;
    target.toolbarTitle = null;
    target.llAgreementLocation = null;
    target.checkBoxAgreementLocation = null;

    // Removing the listeners means these views no longer reach the activity through the anonymous
    // listener objects.
    backView.setOnClickListener(null);
    backView = null;
    agreementLocationView.setOnClickListener(null);
    agreementLocationView = null;
  }
}
