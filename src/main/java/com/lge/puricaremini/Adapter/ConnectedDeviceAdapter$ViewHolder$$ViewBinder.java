/*
 * Connects the four view fields of ConnectedDeviceAdapter.ViewHolder to views in the row by
 * resource id through a ButterKnife finder, and nulls them again on unbind.
 */
package com.lge.puricaremini.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lge.puricaremini.R;

public class ConnectedDeviceAdapter$ViewHolder$$ViewBinder<T extends ConnectedDeviceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: if an id is absent from the row layout, binding fails, and the
    // quoted field name appears in the error.
    view = finder.findRequiredView(source, R.id.item_layout, "field 'item_layout'");
    target.item_layout = finder.castView(view, R.id.item_layout, "field 'item_layout'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_state1, "field 'tvState1'");
    target.tvState1 = finder.castView(view, R.id.tv_state1, "field 'tvState1'");
    view = finder.findRequiredView(source, R.id.wrapper, "field 'wrapper'");
    target.wrapper = finder.castView(view, R.id.wrapper, "field 'wrapper'");
  }

  /**
   * Clears the same four fields so the holder drops its references to the row's views.
   */
  @Override public void unbind(T target) {
    target.item_layout = null;
    target.tvName = null;
    target.tvState1 = null;
    target.wrapper = null;
  }
}
