/*
 * Wires the language screen's views into LanguageActivity and releases them again. bind looks up
 * each view by id in the given source, casts it to the field's type and stores it on the target,
 * then attaches a debounced click handler on the back icon that forwards to onActionBarBack.
 * unbind clears the same fields, so it belongs after bind, once the views are no longer used.
 */
package com.lge.puricaremini.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lge.puricaremini.R;

public class LanguageActivity$$ViewBinder<T extends LanguageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails if the layout lacks that id, and the quoted string names the
   * field or method in that error, so the layout and these ids must change together.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The margin view is kept as a plain View, so it needs no cast.
    view = (View) finder.findRequiredView(source, R.id.margin_view, "field 'marginView'");
    target.marginView = view;
    view = (View) finder.findRequiredView(source, R.id.ll_language_layout, "field 'llLanguageLayout'");
    target.llLanguageLayout = (LinearLayout) finder.castView(view, R.id.ll_language_layout, "field 'llLanguageLayout'");
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (RelativeLayout) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = (View) finder.findRequiredView(source, R.id.rg_btn1, "field 'radioButton1'");
    target.radioButton1 = (RadioButton) finder.castView(view, R.id.rg_btn1, "field 'radioButton1'");
    view = (View) finder.findRequiredView(source, R.id.rg_btn2, "field 'radioButton2'");
    target.radioButton2 = (RadioButton) finder.castView(view, R.id.rg_btn2, "field 'radioButton2'");
    view = (View) finder.findRequiredView(source, R.id.rg_btn3, "field 'radioButton3'");
    target.radioButton3 = (RadioButton) finder.castView(view, R.id.rg_btn3, "field 'radioButton3'");
    view = (View) finder.findRequiredView(source, R.id.rg_btn5, "field 'radioButton5'");
    target.radioButton5 = (RadioButton) finder.castView(view, R.id.rg_btn5, "field 'radioButton5'");
    view = (View) finder.findRequiredView(source, R.id.rg_btn6, "field 'radioButton6'");
    target.radioButton6 = (RadioButton) finder.castView(view, R.id.rg_btn6, "field 'radioButton6'");
    view = (View) finder.findRequiredView(source, R.id.rg_btn7, "field 'radioButton7'");
    target.radioButton7 = (RadioButton) finder.castView(view, R.id.rg_btn7, "field 'radioButton7'");
    view = (View) finder.findRequiredView(source, R.id.rg_btn8, "field 'radioButton8'");
    target.radioButton8 = (RadioButton) finder.castView(view, R.id.rg_btn8, "field 'radioButton8'");
    view = (View) finder.findRequiredView(source, R.id.rg_btn10, "field 'radioButton10'");
    target.radioButton10 = (RadioButton) finder.castView(view, R.id.rg_btn10, "field 'radioButton10'");
    // The group holding the radio buttons above; LanguageActivity listens on it for selection
    // changes.
    view = (View) finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = (RadioGroup) finder.castView(view, R.id.radio_group, "field 'radioGroup'");
    view = (View) finder.findRequiredView(source, R.id.ll_action_bar, "field 'llActionBar'");
    target.llActionBar = (LinearLayout) finder.castView(view, R.id.ll_action_bar, "field 'llActionBar'");
    // The back icon is looked up only to attach a listener; no field holds it, which is why unbind
    // has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onActionBarBack'");
    // The debouncing listener drops clicks that arrive while one is already being handled, so a
    // double tap calls onActionBarBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onActionBarBack(p0);
      }
    });
  }

  /**
   * Nulls every field set in bind so the activity stops referencing the released views; the back
   * icon's listener stays on the view.
   */
  @Override public void unbind(T target) {
    target.marginView = null;
    target.llLanguageLayout = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.radioButton3 = null;
    target.radioButton5 = null;
    target.radioButton6 = null;
    target.radioButton7 = null;
    target.radioButton8 = null;
    target.radioButton10 = null;
    target.radioGroup = null;
    target.llActionBar = null;
  }
}
