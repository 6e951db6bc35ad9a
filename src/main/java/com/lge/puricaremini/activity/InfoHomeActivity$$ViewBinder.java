/*
 * Copies the seven views that InfoHomeActivity declares with @Bind from its inflated layout into
 * its fields, and sets them back to null on unbind.
 */
package com.lge.puricaremini.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lge.puricaremini.R;

/**
 * Binds InfoHomeActivity's title bar, pager, add page container and add button. findRequiredView
 * throws if any of these ids is missing from activity_info_home. The menu and add clicks are set in
 * code.
 */
public class InfoHomeActivity$$ViewBinder<T extends InfoHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // `llActionBar` is bound to the toolbar id.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'llActionBar'");
    target.llActionBar = finder.castView(view, R.id.toolbar, "field 'llActionBar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.iv_menu, "field 'imageMenuBtn'");
    target.imageMenuBtn = finder.castView(view, R.id.iv_menu, "field 'imageMenuBtn'");
    view = finder.findRequiredView(source, R.id.view_shadow, "field 'viewShadow'");
    target.viewShadow = view;
    view = finder.findRequiredView(source, R.id.device_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.device_viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'mLinearEmptyView'");
    target.mLinearEmptyView = finder.castView(view, R.id.empty_layout, "field 'mLinearEmptyView'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'imageViewAdd'");
    target.imageViewAdd = finder.castView(view, R.id.iv_add, "field 'imageViewAdd'");
  }

  @Override
  public void unbind(T target) {
    target.llActionBar = null;
    target.toolbarTitle = null;
    target.imageMenuBtn = null;
    target.viewShadow = null;
    target.mViewPager = null;
    target.mLinearEmptyView = null;
    target.imageViewAdd = null;
  }
}
