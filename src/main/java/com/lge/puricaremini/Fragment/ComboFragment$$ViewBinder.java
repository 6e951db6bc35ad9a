/*
 * Looks up the views of a ComboFragment layout by resource id, stores ten of them in the
 * fragment's fields, and routes clicks on five of them to the fragment's handlers. bind() must run
 * on an inflated layout before the fragment touches those fields, and unbind() sets the fields
 * back to null. The top layout and the day row are both stored and clickable, while the week,
 * month and year rows only get listeners.
 */
package com.lge.puricaremini.Fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lge.puricaremini.R;

public class ComboFragment$$ViewBinder<T extends ComboFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source; the quoted text names the field or
    // method in that error.
    view = finder.findRequiredView(source, R.id.ll_top_layout, "field 'llTopLayout' and method 'onDimClick'");
    target.llTopLayout = finder.castView(view, R.id.ll_top_layout, "field 'llTopLayout'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onDimClick(view);
      }
    });
    // castView casts the found view to the target field's declared type.
    view = finder.findRequiredView(source, R.id.tv_combo_day, "field 'tv_combo_day'");
    target.tv_combo_day = finder.castView(view, R.id.tv_combo_day, "field 'tv_combo_day'");
    view = finder.findRequiredView(source, R.id.tv_combo_day_detail, "field 'tv_combo_day_detail'");
    target.tv_combo_day_detail = finder.castView(view, R.id.tv_combo_day_detail, "field 'tv_combo_day_detail'");
    view = finder.findRequiredView(source, R.id.tv_combo_week, "field 'tv_combo_week'");
    target.tv_combo_week = finder.castView(view, R.id.tv_combo_week, "field 'tv_combo_week'");
    view = finder.findRequiredView(source, R.id.tv_combo_week_detail, "field 'tv_combo_week_detail'");
    target.tv_combo_week_detail = finder.castView(view, R.id.tv_combo_week_detail, "field 'tv_combo_week_detail'");
    view = finder.findRequiredView(source, R.id.tv_combo_month, "field 'tv_combo_month'");
    target.tv_combo_month = finder.castView(view, R.id.tv_combo_month, "field 'tv_combo_month'");
    view = finder.findRequiredView(source, R.id.tv_combo_month_detail, "field 'tv_combo_month_detail'");
    target.tv_combo_month_detail = finder.castView(view, R.id.tv_combo_month_detail, "field 'tv_combo_month_detail'");
    view = finder.findRequiredView(source, R.id.tv_combo_year, "field 'tv_combo_year'");
    target.tv_combo_year = finder.castView(view, R.id.tv_combo_year, "field 'tv_combo_year'");
    view = finder.findRequiredView(source, R.id.tv_combo_year_detail, "field 'tv_combo_year_detail'");
    target.tv_combo_year_detail = finder.castView(view, R.id.tv_combo_year_detail, "field 'tv_combo_year_detail'");
    view = finder.findRequiredView(source, R.id.ll_combo_day, "field 'combo_day' and method 'onBtnClick'");
    target.combo_day = finder.castView(view, R.id.ll_combo_day, "field 'combo_day'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onBtnClick(view);
      }
    });
    // The view local is reused here; these rows have no field, so unbind() has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.ll_combo_week, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onBtnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_combo_month, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onBtnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_combo_year, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onBtnClick(view);
      }
    });
  }

  /**
   * Only the ten fields are cleared; listeners attached in bind() stay on their views.
   */
  @Override public void unbind(T target) {
    target.llTopLayout = null;
    target.tv_combo_day = null;
    target.tv_combo_day_detail = null;
    target.tv_combo_week = null;
    target.tv_combo_week_detail = null;
    target.tv_combo_month = null;
    target.tv_combo_month_detail = null;
    target.tv_combo_year = null;
    target.tv_combo_year_detail = null;
    target.combo_day = null;
  }
}
