/*
 * Connects DeviceFilterActivity's annotated fields and click methods to the views in its content
 * layout. bind looks up each view by id from the given source and casts it into the matching
 * field. It also wires four click listeners: the buy-site text, the back arrow, and two buttons
 * that both call onFilterClick, which tells them apart by view id. unbind only clears the fields
 * that bind filled.
 */
package com.lge.puricaremini.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lge.puricaremini.R;

public class DeviceFilterActivity$$ViewBinder<T extends DeviceFilterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and castView throws if the view
    // is not the field's type. The quoted text names the member in that error, so a layout change
    // that drops or retypes a view fails here at bind time.
    view = finder.findRequiredView(source, R.id.text_model_nm, "field 'textModelNm'");
    target.textModelNm = finder.castView(view, R.id.text_model_nm, "field 'textModelNm'");
    view = finder.findRequiredView(source, R.id.text_filter_time, "field 'textFilterUseTime'");
    target.textFilterUseTime = finder.castView(view, R.id.text_filter_time, "field 'textFilterUseTime'");
    view = finder.findRequiredView(source, R.id.text_use_time, "field 'textMaxTime'");
    target.textMaxTime = finder.castView(view, R.id.text_use_time, "field 'textMaxTime'");
    view = finder.findRequiredView(source, R.id.text_percent, "field 'textPercent'");
    target.textPercent = finder.castView(view, R.id.text_percent, "field 'textPercent'");
    view = finder.findRequiredView(source, R.id.text_filter_site, "field 'textFilterBuySite' and method 'onWebSiteOnClick'");
    target.textFilterBuySite = finder.castView(view, R.id.text_filter_site, "field 'textFilterBuySite'");
    // The debouncing listener drops a second click that lands before the main thread has handled
    // the first, so a fast double tap opens the browser once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onWebSiteOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.progress_filter, "field 'progressBarFilter'");
    target.progressBarFilter = finder.castView(view, R.id.progress_filter, "field 'progressBarFilter'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'imageViewBack' and method 'onActionBarBack'");
    target.imageViewBack = finder.castView(view, R.id.iv_back, "field 'imageViewBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onActionBarBack(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    // The two buttons get a listener but no field, so unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.btn_filter_info, "method 'onFilterClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onFilterClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_filter_alternate, "method 'onFilterClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onFilterClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.textModelNm = null;
    target.textFilterUseTime = null;
    target.textMaxTime = null;
    target.textPercent = null;
    target.textFilterBuySite = null;
    target.progressBarFilter = null;
    target.imageViewBack = null;
    target.toolbarTitle = null;
  }
}
