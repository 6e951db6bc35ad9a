/*
 * Connects DeviceInfoActivity's view fields to the views in its content layout and sends clicks to
 * its handler methods. bind looks up each id in source through the finder, casts the view to the
 * field's type and stores it on target. Seven of those views also get a debouncing click listener
 * that calls onActionBarBack, onItemLayoutClick or onCkLayoutOnClick on the same target. unbind
 * clears the same fifteen fields. Because every lookup is required, bind can only run after the
 * activity's layout has been set.
 */
package com.lge.puricaremini.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lge.puricaremini.R;

public class DeviceInfoActivity$$ViewBinder<T extends DeviceInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fills the fields in the same order they are declared, reusing one local view for each lookup.
   * A view is given a listener right after its field is set, so the listener closes over the final
   * target.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only names the field or method in the failure raised when the id is
    // missing from source, so a layout without this id fails during bind.
    view = finder.findRequiredView(source, R.id.text_name, "field 'textDeviceName'");
    target.textDeviceName = finder.castView(view, R.id.text_name, "field 'textDeviceName'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'imageViewBack' and method 'onActionBarBack'");
    target.imageViewBack = finder.castView(view, R.id.iv_back, "field 'imageViewBack'");
    // ButterKnife's DebouncingOnClickListener drops a second click that arrives before it
    // re-enables itself on the main thread, so a double tap calls onActionBarBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionBarBack(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    // The device name, filter, firmware, delete and sensor rows all forward to onItemLayoutClick,
    // which tells them apart by view id. Each of these rows needs its own listener for that switch
    // to see it.
    view = finder.findRequiredView(source, R.id.constrain_layout_device_nm, "field 'conLayoutDeviceNm' and method 'onItemLayoutClick'");
    target.conLayoutDeviceNm = finder.castView(view, R.id.constrain_layout_device_nm, "field 'conLayoutDeviceNm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemLayoutClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.constrain_layout_filter, "field 'conLayoutFilter' and method 'onItemLayoutClick'");
    target.conLayoutFilter = finder.castView(view, R.id.constrain_layout_filter, "field 'conLayoutFilter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemLayoutClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.constrain_layout_firmware, "field 'conLayoutFirware' and method 'onItemLayoutClick'");
    target.conLayoutFirware = finder.castView(view, R.id.constrain_layout_firmware, "field 'conLayoutFirware'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemLayoutClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.constrain_layout_device_del, "field 'conLayoutDeviceDel' and method 'onItemLayoutClick'");
    target.conLayoutDeviceDel = finder.castView(view, R.id.constrain_layout_device_del, "field 'conLayoutDeviceDel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemLayoutClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.constrain_layout_sensor_sel, "field 'conLayoutSensorSel' and method 'onItemLayoutClick'");
    target.conLayoutSensorSel = finder.castView(view, R.id.constrain_layout_sensor_sel, "field 'conLayoutSensorSel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemLayoutClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_sensor_sel, "field 'textSensorSel'");
    target.textSensorSel = finder.castView(view, R.id.text_sensor_sel, "field 'textSensorSel'");
    view = finder.findRequiredView(source, R.id.ll_device_info, "field 'llDeviceInfoView'");
    target.llDeviceInfoView = finder.castView(view, R.id.ll_device_info, "field 'llDeviceInfoView'");
    view = finder.findRequiredView(source, R.id.ck_auto_on_off, "field 'ckAutoOnOff'");
    target.ckAutoOnOff = finder.castView(view, R.id.ck_auto_on_off, "field 'ckAutoOnOff'");
    view = finder.findRequiredView(source, R.id.text_sw_ver, "field 'tvSWVer'");
    target.tvSWVer = finder.castView(view, R.id.text_sw_ver, "field 'tvSWVer'");
    view = finder.findRequiredView(source, R.id.text_firmware_ver, "field 'tvFWVer'");
    target.tvFWVer = finder.castView(view, R.id.text_firmware_ver, "field 'tvFWVer'");
    view = finder.findRequiredView(source, R.id.img_device_firmware_new, "field 'imgFWVer'");
    target.imgFWVer = finder.castView(view, R.id.img_device_firmware_new, "field 'imgFWVer'");
    // The click handler sits on the surrounding row and not on ckAutoOnOff; the checkbox is only
    // stored as a field, and onCkLayoutOnClick sets its checked state.
    view = finder.findRequiredView(source, R.id.ll_auto_on_off, "field 'llAutoOnOff' and method 'onCkLayoutOnClick'");
    target.llAutoOnOff = finder.castView(view, R.id.ll_auto_on_off, "field 'llAutoOnOff'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCkLayoutOnClick(p0);
      }
    });
  }

  /**
   * Nulls the view fields only; the click listeners stay on the views, still holding target.
   */
  @Override
  public void unbind(T target) {
    target.textDeviceName = null;
    target.imageViewBack = null;
    target.toolbarTitle = null;
    target.conLayoutDeviceNm = null;
    target.conLayoutFilter = null;
    target.conLayoutFirware = null;
    target.conLayoutDeviceDel = null;
    target.conLayoutSensorSel = null;
    target.textSensorSel = null;
    target.llDeviceInfoView = null;
    target.ckAutoOnOff = null;
    target.tvSWVer = null;
    target.tvFWVer = null;
    target.imgFWVer = null;
    target.llAutoOnOff = null;
  }
}
