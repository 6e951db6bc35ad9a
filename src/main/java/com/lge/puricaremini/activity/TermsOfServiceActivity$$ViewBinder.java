/*
 * Wires the terms-of-service screen's views to the activity's fields and click handlers through
 * ButterKnife. bind looks up each view by resource id in the source, casts it into the matching
 * field of the target, and gives the clickable ones a debouncing listener that forwards the click
 * to the target's method. findRequiredView fails when an id is absent, so bind has to run after
 * the layout is set. unbind clears the same nine fields so the activity stops holding view
 * references.
 */
package com.lge.puricaremini.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lge.puricaremini.R;

public class TermsOfServiceActivity$$ViewBinder<T extends TermsOfServiceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description strings passed to the finder name the field and method being bound; they
   * appear only in the error raised when a view is missing or of the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'imageViewBack' and method 'onActionBarBack'");
    target.imageViewBack = finder.castView(view, R.id.iv_back, "field 'imageViewBack'");
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so a rapid
    // double tap on the back arrow reaches onActionBarBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onActionBarBack(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_action_bar, "field 'llActionBar'");
    target.llActionBar = finder.castView(view, R.id.ll_action_bar, "field 'llActionBar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.checkbox_legal_phrase, "field 'checkBoxLegalPhrase'");
    target.checkBoxLegalPhrase = finder.castView(view, R.id.checkbox_legal_phrase, "field 'checkBoxLegalPhrase'");
    view = finder.findRequiredView(source, R.id.checkbox_agreement_location, "field 'checkBoxAgreementLocation'");
    target.checkBoxAgreementLocation = finder.castView(view, R.id.checkbox_agreement_location, "field 'checkBoxAgreementLocation'");
    view = finder.findRequiredView(source, R.id.btn_previous, "field 'btnPrevious' and method 'OnClick'");
    target.btnPrevious = finder.castView(view, R.id.btn_previous, "field 'btnPrevious'");
    // The previous button, the agree button and both agreement rows share the single OnClick
    // handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_agreement, "field 'btnAgreement' and method 'OnClick'");
    target.btnAgreement = finder.castView(view, R.id.btn_agreement, "field 'btnAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.constrain_layout_agreement_location, "field 'agreement_location' and method 'OnClick'");
    target.agreement_location = finder.castView(view, R.id.constrain_layout_agreement_location, "field 'agreement_location'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.constrain_layout_legal_phrase, "field 'legal_phrase' and method 'OnClick'");
    target.legal_phrase = finder.castView(view, R.id.constrain_layout_legal_phrase, "field 'legal_phrase'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Nulls each field that bind assigned; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.imageViewBack = null;
    target.llActionBar = null;
    target.toolbarTitle = null;
    target.checkBoxLegalPhrase = null;
    target.checkBoxAgreementLocation = null;
    target.btnPrevious = null;
    target.btnAgreement = null;
    target.agreement_location = null;
    target.legal_phrase = null;
  }
}
