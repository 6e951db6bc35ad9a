/*
 * Binder that fills a language-selection activity's view fields from the `source` layout. It also
 * wires the back icon's clicks to the activity's `onActionBarBack`. The constructor performs every
 * lookup, and `unbind` nulls the same fields and removes the one listener, only once.
 */
package com.lge.puricaremini.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lge.puricaremini.R;

public class LanguageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor. Cleared to null by `unbind`, which treats null as bindings already
   * cleared.
   */
  private LanguageActivity target;

  /**
   * Kept only so `unbind` can remove the back listener. The back icon has no field in the
   * activity.
   */
  private View backView;

  public LanguageActivity_ViewBinding(final LanguageActivity target, View source) {
    this.target = target;

    View view;
    // Bound as a plain `View` with no type check.
    target.marginView = Utils.findRequiredView(source, R.id.margin_view, "field 'marginView'");
    target.llLanguageLayout = Utils.findRequiredViewAsType(source, R.id.ll_language_layout, "field 'llLanguageLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Twelve `RadioButton` fields are bound. The ids run from `rg_btn1` to `rg_btn13` without
    // `rg_btn4`, so the field numbers skip 4 as well.
    target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.rg_btn1, "field 'radioButton1'", RadioButton.class);
    target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.rg_btn2, "field 'radioButton2'", RadioButton.class);
    target.radioButton3 = Utils.findRequiredViewAsType(source, R.id.rg_btn3, "field 'radioButton3'", RadioButton.class);
    target.radioButton5 = Utils.findRequiredViewAsType(source, R.id.rg_btn5, "field 'radioButton5'", RadioButton.class);
    target.radioButton6 = Utils.findRequiredViewAsType(source, R.id.rg_btn6, "field 'radioButton6'", RadioButton.class);
    target.radioButton7 = Utils.findRequiredViewAsType(source, R.id.rg_btn7, "field 'radioButton7'", RadioButton.class);
    target.radioButton8 = Utils.findRequiredViewAsType(source, R.id.rg_btn8, "field 'radioButton8'", RadioButton.class);
    target.radioButton9 = Utils.findRequiredViewAsType(source, R.id.rg_btn9, "field 'radioButton9'", RadioButton.class);
    target.radioButton10 = Utils.findRequiredViewAsType(source, R.id.rg_btn10, "field 'radioButton10'", RadioButton.class);
    target.radioButton11 = Utils.findRequiredViewAsType(source, R.id.rg_btn11, "field 'radioButton11'", RadioButton.class);
    target.radioButton12 = Utils.findRequiredViewAsType(source, R.id.rg_btn12, "field 'radioButton12'", RadioButton.class);
    target.radioButton13 = Utils.findRequiredViewAsType(source, R.id.rg_btn13, "field 'radioButton13'", RadioButton.class);
    // The buttons and their enclosing `RadioGroup` are bound as separate fields. The activity can
    // reach a button either directly or through the group.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.llActionBar = Utils.findRequiredViewAsType(source, R.id.ll_action_bar, "field 'llActionBar'", LinearLayout.class);
    // Any missing or mistyped id above has already thrown by this point. The description names
    // only the method, since no field receives this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onActionBarBack'");
    backView = view;
    // The debouncing listener suppresses a second back click arriving right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionBarBack(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying and clearing `target` first makes a repeated `unbind` throw `IllegalStateException`
    // rather than run twice.
    LanguageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.radioButton9 = null;
    target.radioButton10 = null;
    target.radioButton11 = null;
    target.radioButton12 = null;
    target.radioButton13 = null;
    target.radioGroup = null;
    target.llActionBar = null;

    // Removing the listener drops its captured reference to the activity before the view reference
    // itself is released.
    backView.setOnClickListener(null);
    backView = null;
  }
}
