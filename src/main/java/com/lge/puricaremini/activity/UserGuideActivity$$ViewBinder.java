/*
 * Connects the user guide screen's back arrow, action bar, title and start button to
 * UserGuideActivity's fields. Only the back arrow gets a listener, and it forwards the click to
 * onActionBarBack through a debouncing listener. unbind clears the same four fields.
 */
package com.lge.puricaremini.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lge.puricaremini.R;

public class UserGuideActivity$$ViewBinder<T extends UserGuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'imageViewBack' and method 'onActionBarBack'");
    target.imageViewBack = finder.castView(view, R.id.iv_back, "field 'imageViewBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onActionBarBack(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_action_bar, "field 'llActionBar'");
    target.llActionBar = finder.castView(view, R.id.ll_action_bar, "field 'llActionBar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    // startBtn gets no listener from the binder; the activity attaches its own in onCreate.
    view = finder.findRequiredView(source, R.id.start_button, "field 'startBtn'");
    target.startBtn = finder.castView(view, R.id.start_button, "field 'startBtn'");
  }

  @Override public void unbind(T target) {
    target.imageViewBack = null;
    target.llActionBar = null;
    target.toolbarTitle = null;
    target.startBtn = null;
  }
}
