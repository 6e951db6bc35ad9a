/*
 * Connects DeviceFilterInfo's three view fields to its layout and sends taps on the back arrow to
 * onActionBarBack. Each lookup fails with an error naming the field if the id is missing or the
 * view has another type. unbind only nulls the three fields.
 */
package com.lge.puricaremini.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lge.puricaremini.R;

public class DeviceFilterInfo$$ViewBinder<T extends DeviceFilterInfo> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'imageViewBack' and method 'onActionBarBack'");
    target.imageViewBack = finder.castView(view, R.id.iv_back, "field 'imageViewBack'");
    // A second tap that lands before the first is handled is dropped, so the arrow cannot finish
    // the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onActionBarBack(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_action_bar, "field 'llActionBar'");
    target.llActionBar = finder.castView(view, R.id.ll_action_bar, "field 'llActionBar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
  }

  @Override
  public void unbind(T target) {
    target.imageViewBack = null;
    target.llActionBar = null;
    target.toolbarTitle = null;
  }
}
