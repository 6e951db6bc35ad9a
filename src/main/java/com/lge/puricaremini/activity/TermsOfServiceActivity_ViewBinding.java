/*
 * Connects the terms screen's views to the activity. Five views get both a field and a click
 * listener, and four of them (previous, agreement and the two agreement rows) all call the single
 * OnClick method, so OnClick has to tell them apart by the clicked view. The back icon calls
 * onActionBarBack instead. Each clickable view is also held in a private field of this class, so
 * unbind() can remove its listener after nulling the activity's fields.
 */
package com.lge.puricaremini.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lge.puricaremini.R;

public class TermsOfServiceActivity_ViewBinding implements Unbinder {
  private TermsOfServiceActivity target;

  private View viewIvBack;

  private View viewBtnPrevious;

  private View viewBtnAgreement;

  private View viewConstrainLayoutAgreementLocation;

  private View viewConstrainLayoutLegalPhrase;

  public TermsOfServiceActivity_ViewBinding(final TermsOfServiceActivity target, View source) {
    this.target = target;

    View view;
    // For views that are both a field and a click target, findRequiredView fetches the plain View
    // and castView then checks its type. One lookup serves both uses, and the description string
    // names both in any error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'imageViewBack' and method 'onActionBarBack'");
    target.imageViewBack = Utils.castView(view, R.id.iv_back, "field 'imageViewBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionBarBack(v);
      }
    });
    // Any lookup throws at the first missing id. Fields after it in this constructor are then left
    // unset.
    target.llActionBar = Utils.findRequiredViewAsType(source, R.id.ll_action_bar, "field 'llActionBar'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.checkBoxLegalPhrase = Utils.findRequiredViewAsType(source, R.id.checkbox_legal_phrase, "field 'checkBoxLegalPhrase'", CheckBox.class);
    target.checkBoxAgreementLocation = Utils.findRequiredViewAsType(source, R.id.checkbox_agreement_location, "field 'checkBoxAgreementLocation'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'btnPrevious' and method 'OnClick'");
    target.btnPrevious = Utils.castView(view, R.id.btn_previous, "field 'btnPrevious'", Button.class);
    viewBtnPrevious = view;
    // This is ButterKnife's DebouncingOnClickListener, like every listener here. Its re-enable
    // flag is shared, so a tap on one view right after a tap on another may be dropped until the
    // main thread runs the pending reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agreement, "field 'btnAgreement' and method 'OnClick'");
    target.btnAgreement = Utils.castView(view, R.id.btn_agreement, "field 'btnAgreement'", Button.class);
    viewBtnAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The whole ConstraintLayout row is the click target, so OnClick receives the row view. For
    // example, tapping anywhere on the location row passes the constrain_layout_agreement_location
    // view to OnClick.
    view = Utils.findRequiredView(source, R.id.constrain_layout_agreement_location, "field 'agreement_location' and method 'OnClick'");
    target.agreement_location = Utils.castView(view, R.id.constrain_layout_agreement_location, "field 'agreement_location'", ConstraintLayout.class);
    viewConstrainLayoutAgreementLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.constrain_layout_legal_phrase, "field 'legal_phrase' and method 'OnClick'");
    target.legal_phrase = Utils.castView(view, R.id.constrain_layout_legal_phrase, "field 'legal_phrase'", ConstraintLayout.class);
    viewConstrainLayoutLegalPhrase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TermsOfServiceActivity target = this.target;
    // target also marks whether unbind has already run. The next line sets it to null, so a second
    // call throws here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewBack = null;
    target.llActionBar = null;
    target.toolbarTitle = null;
    target.checkBoxLegalPhrase = null;
    target.checkBoxAgreementLocation = null;
    target.btnPrevious = null;
    target.btnAgreement = null;
    target.agreement_location = null;
    target.legal_phrase = null;

    // The listeners capture target, so they must be detached here. Clearing the fields alone would
    // leave the activity reachable from the clicked views.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnPrevious.setOnClickListener(null);
    viewBtnPrevious = null;
    viewBtnAgreement.setOnClickListener(null);
    viewBtnAgreement = null;
    viewConstrainLayoutAgreementLocation.setOnClickListener(null);
    viewConstrainLayoutAgreementLocation = null;
    viewConstrainLayoutLegalPhrase.setOnClickListener(null);
    viewConstrainLayoutLegalPhrase = null;
  }
}
