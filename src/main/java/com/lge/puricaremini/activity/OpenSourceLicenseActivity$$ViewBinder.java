/*
 * Connects OpenSourceLicenseActivity's four view fields to activity_open_source_license by id and
 * sends the back arrow's click to onActionBarBack. unbind clears the fields again.
 */
package com.lge.puricaremini.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lge.puricaremini.R;

/**
 * Binds OpenSourceLicenseActivity's back arrow, title bar and WebView. findRequiredView throws if
 * any of these ids is missing from activity_open_source_license.
 */
public class OpenSourceLicenseActivity$$ViewBinder<T extends OpenSourceLicenseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'imageViewBack' and method 'onActionBarBack'");
    // castView throws if iv_back is not an ImageView, and its message names the field given in the
    // description string.
    target.imageViewBack = finder.castView(view, R.id.iv_back, "field 'imageViewBack'");
    // DebouncingOnClickListener passes one click on and ignores more until the main looper runs
    // its re-enabling post, so a double tap finishes the activity only once.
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
    view = finder.findRequiredView(source, R.id.wb_oss, "field 'webView'");
    target.webView = finder.castView(view, R.id.wb_oss, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the back arrow keeps its listener, which still holds
    // target.
    target.imageViewBack = null;
    target.llActionBar = null;
    target.toolbarTitle = null;
    target.webView = null;
  }
}
