/*
 * Connects the three view fields of DeleteDeviceAdapter.ViewHolder to views in the row by resource
 * id through a ButterKnife finder, and nulls them on unbind.
 */
package com.lge.puricaremini.Adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lge.puricaremini.R;

public class DeleteDeviceAdapter$ViewHolder$$ViewBinder<T extends DeleteDeviceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is required, so a missing id in the row layout makes binding fail, naming the
    // field in the error.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ll_device_item, "field 'llDeviceItem'");
    target.llDeviceItem = finder.castView(view, R.id.ll_device_item, "field 'llDeviceItem'");
    view = finder.findRequiredView(source, R.id.delete_checkbox, "field 'deleteCheckbox'");
    target.deleteCheckbox = finder.castView(view, R.id.delete_checkbox, "field 'deleteCheckbox'");
  }

  /**
   * Drops the holder's references to the three views.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.llDeviceItem = null;
    target.deleteCheckbox = null;
  }
}
