/*
 * Binds LegalPhraseActivity's views and click handlers. bind finds each id in the source, casts it
 * into the target's field, and for the back icon and the legal phrase row also attaches debounced
 * listeners that call onActionBarBack and onClickCheckbox; unbind clears the five view fields.
 */
package com.lge.puricaremini.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lge.puricaremini.R;

public class LegalPhraseActivity$$ViewBinder<T extends LegalPhraseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back icon serves as both a field and a click target, so one lookup feeds both; a missing
    // id fails with this description.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'imageViewBack' and method 'onActionBarBack'");
    target.imageViewBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'imageViewBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onActionBarBack(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_action_bar, "field 'llActionBar'");
    target.llActionBar = (LinearLayout) finder.castView(view, R.id.ll_action_bar, "field 'llActionBar'");
    view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = (View) finder.findRequiredView(source, R.id.ll_legal_phrase, "field 'llLegalPhrase' and method 'onClickCheckbox'");
    target.llLegalPhrase = (LinearLayout) finder.castView(view, R.id.ll_legal_phrase, "field 'llLegalPhrase'");
    // Clicks anywhere on the row, not only on the checkbox, reach onClickCheckbox.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickCheckbox(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.checkbox_legal_phrase, "field 'checkBoxLegalPhrase'");
    target.checkBoxLegalPhrase = (CheckBox) finder.castView(view, R.id.checkbox_legal_phrase, "field 'checkBoxLegalPhrase'");
  }

  /**
   * Only the activity's references are dropped; the listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.imageViewBack = null;
    target.llActionBar = null;
    target.toolbarTitle = null;
    target.llLegalPhrase = null;
    target.checkBoxLegalPhrase = null;
  }
}
