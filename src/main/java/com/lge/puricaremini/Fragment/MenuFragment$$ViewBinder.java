/*
 * Binds a MenuFragment's layout views to the fragment's fields by resource id and attaches click
 * listeners that call back into the fragment. bind must run before the fragment reads any of these
 * fields, and unbind clears them again so the fragment holds no view references afterwards. The
 * top layout and the seven text rows forward clicks through debouncing listeners. The three plain
 * View fields are only stored.
 */
package com.lge.puricaremini.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lge.puricaremini.R;

public class MenuFragment$$ViewBinder<T extends com.lge.puricaremini.Fragment.MenuFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each block finds the view, assigns the field, then
    // wires its listener if it has one.
    View view;
    // findRequiredView throws if the id is absent from source, with the field and method names in
    // the message, so the layout must contain every id bound here.
    view = finder.findRequiredView(source, R.id.ll_top_layout, "field 'llTopLayout' and method 'onDimClick'");
    target.llTopLayout = finder.castView(view, R.id.ll_top_layout, "field 'llTopLayout'");
    // DebouncingOnClickListener drops a tap that arrives before the previous click has been
    // re-enabled, so a fast double tap does not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDimClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_setting_noti, "field 'textSettingNoti' and method 'onBtnClick'");
    target.textSettingNoti = finder.castView(view, R.id.text_setting_noti, "field 'textSettingNoti'");
    // All seven text rows share onBtnClick, which tells them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // The field is typed View, so no cast is needed, and no listener is attached to it.
    view = finder.findRequiredView(source, R.id.view_setting_noti, "field 'viewSettingNoti'");
    target.viewSettingNoti = view;
    view = finder.findRequiredView(source, R.id.text_place, "field 'textPlace' and method 'onBtnClick'");
    target.textPlace = finder.castView(view, R.id.text_place, "field 'textPlace'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_device_control, "field 'textDeviceControl' and method 'onBtnClick'");
    target.textDeviceControl = finder.castView(view, R.id.text_device_control, "field 'textDeviceControl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_languages, "field 'textLanguages' and method 'onBtnClick'");
    target.textLanguages = finder.castView(view, R.id.text_languages, "field 'textLanguages'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_open_source, "field 'textOpenSource' and method 'onBtnClick'");
    target.textOpenSource = finder.castView(view, R.id.text_open_source, "field 'textOpenSource'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_pollution_degre_history, "field 'textPollutionDegreHistory' and method 'onBtnClick'");
    target.textPollutionDegreHistory = finder.castView(view, R.id.text_pollution_degre_history, "field 'textPollutionDegreHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_terms, "field 'textTerms' and method 'onBtnClick'");
    target.textTerms = finder.castView(view, R.id.text_terms, "field 'textTerms'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // Like viewSettingNoti, these two views are stored without a click listener.
    view = finder.findRequiredView(source, R.id.view_device_control, "field 'viewDeviceControl'");
    target.viewDeviceControl = view;
    view = finder.findRequiredView(source, R.id.view_pollution_degre_history, "field 'view_PollutionDegreHistory'");
    target.view_PollutionDegreHistory = view;
  }

  /**
   * Only nulls the fields. The listeners set in bind stay on the views and keep referencing the
   * target until the views themselves are released.
   */
  @Override
  public void unbind(T target) {
    target.llTopLayout = null;
    target.textSettingNoti = null;
    target.viewSettingNoti = null;
    target.textPlace = null;
    target.textDeviceControl = null;
    target.textLanguages = null;
    target.textOpenSource = null;
    target.textPollutionDegreHistory = null;
    target.textTerms = null;
    target.viewDeviceControl = null;
    target.view_PollutionDegreHistory = null;
  }
}
