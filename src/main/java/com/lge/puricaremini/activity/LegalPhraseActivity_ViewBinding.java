/*
 * Binder for a legal-text screen. It stores the back icon, action bar, title, clickable phrase row
 * and checkbox into the activity's fields. It routes clicks on the back icon to `onActionBarBack`
 * and clicks on the row to `onClickCheckbox`. `unbind` nulls those fields and detaches both
 * listeners, and throws if called again.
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

public class LegalPhraseActivity_ViewBinding implements Unbinder {
  private LegalPhraseActivity target;

  private View backView;

  /**
   * Holds the phrase row, not the checkbox, because the row is the view with the click listener.
   */
  private View legalPhraseView;

  public LegalPhraseActivity_ViewBinding(final LegalPhraseActivity target, View source) {
    this.target = target;

    View view;
    // The back icon serves as both a typed field and a click source, so one lookup feeds both.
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
    // Clicks on the surrounding row, not on the checkbox, reach `onClickCheckbox`. The checkbox
    // below gets a field but no listener from this binder.
    view = Utils.findRequiredView(source, R.id.ll_legal_phrase, "field 'llLegalPhrase' and method 'onClickCheckbox'");
    target.llLegalPhrase = Utils.castView(view, R.id.ll_legal_phrase, "field 'llLegalPhrase'", LinearLayout.class);
    legalPhraseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCheckbox(v);
      }
    });
    target.checkBoxLegalPhrase = Utils.findRequiredViewAsType(source, R.id.checkbox_legal_phrase, "field 'checkBoxLegalPhrase'", CheckBox.class);
  }

  @Override
  public void unbind() {
    LegalPhraseActivity target = this.target;
    // `target` is nulled before the fields, so calling `unbind` twice throws on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewBack = null;
    target.llActionBar = null;
    target.toolbarTitle = null;
    target.llLegalPhrase = null;
    target.checkBoxLegalPhrase = null;

    // Both listeners capture `target`, so each is removed before its stored view reference is
    // dropped.
    backView.setOnClickListener(null);
    backView = null;
    legalPhraseView.setOnClickListener(null);
    legalPhraseView = null;
  }
}
