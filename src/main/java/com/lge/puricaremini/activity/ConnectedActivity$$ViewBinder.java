/*
 * Connects ConnectedActivity's bound fields to views found in a given source and hooks up two
 * click handlers, then clears those fields again on unbind. bind looks up each id with
 * findRequiredView, whose description string names the field and method for the error ButterKnife
 * raises when a required view is absent. castView assigns the view with the field's declared type.
 * The back icon and the delete row get DebouncingOnClickListener handlers that forward to
 * onActionBarBack and goDeleteDevice.
 */
package com.lge.puricaremini.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lge.puricaremini.R;

public class ConnectedActivity$$ViewBinder<T extends com.lge.puricaremini.activity.ConnectedActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.margin_view, "field 'marginView'");
    target.marginView = view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'imageViewBack' and method 'onActionBarBack'");
    target.imageViewBack = finder.castView(view, R.id.iv_back, "field 'imageViewBack'");
    // The listener goes on the same view just stored in imageViewBack, so the field and the click
    // handler share one view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onActionBarBack(
            p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ll_device_delete, "field 'llDeviceDelete' and method 'goDeleteDevice'");
    target.llDeviceDelete = finder.castView(view, R.id.ll_device_delete, "field 'llDeviceDelete'");
    // A second tap arriving right after the first is dropped by the debouncing listener, so one
    // tap opens a single delete screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        // The clicked view p0 is not passed on because goDeleteDevice takes no arguments.
        target.goDeleteDevice(
        );
      }
    });
  }

  /**
   * Nulling all six fields leaves the activity holding no references to views after unbind.
   */
  @Override public void unbind(T target) {
    target.marginView = null;
    target.imageViewBack = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.recyclerView = null;
    target.llDeviceDelete = null;
  }
}
