/*
 * Binds the activity's annotated view fields to the views in an inflated hierarchy and clears them
 * again. The constructor looks up each id in source and assigns it to the target, failing when a
 * required view is missing or has the wrong type. unbind nulls the target reference and then every
 * field. It may run only once; a second call throws.
 */
package com.lge.puricaremini.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lge.puricaremini.R;

public class DeviceInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private DeviceInfoActivity target;

  public DeviceInfoActivity_ViewBinding(DeviceInfoActivity target, View source) {
    this.target = target;

    target.textDeviceName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textDeviceName'", TextView.class);
    target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'imageViewBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.llLayoutDeviceNm = Utils.findRequiredViewAsType(source, R.id.ll_layout_device_nm, "field 'llLayoutDeviceNm'", LinearLayout.class);
    target.llLayoutFilter = Utils.findRequiredViewAsType(source, R.id.ll_layout_filter, "field 'llLayoutFilter'", LinearLayout.class);
    target.llLayoutSensorSel = Utils.findRequiredViewAsType(source, R.id.ll_layout_sensor_sel, "field 'llLayoutSensorSel'", LinearLayout.class);
    target.textSensorSel = Utils.findRequiredViewAsType(source, R.id.text_sensor_sel, "field 'textSensorSel'", TextView.class);
    target.llDeviceInfoView = Utils.findRequiredViewAsType(source, R.id.ll_device_info, "field 'llDeviceInfoView'", LinearLayout.class);
    target.tvSWVer = Utils.findRequiredViewAsType(source, R.id.text_sw_ver, "field 'tvSWVer'", TextView.class);
    target.llLayoutAutoOnOff = Utils.findRequiredViewAsType(source, R.id.ll_layout_auto_on_off, "field 'llLayoutAutoOnOff'", LinearLayout.class);
    // Looked up without a type check because the field is declared as a plain View.
    target.lightLine = Utils.findRequiredView(source, R.id.light_line, "field 'lightLine'");
    target.llLightOnOff = Utils.findRequiredViewAsType(source, R.id.ll_light, "field 'llLightOnOff'", LinearLayout.class);
    target.tvLight = Utils.findRequiredViewAsType(source, R.id.text_clean_light, "field 'tvLight'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceInfoActivity target = this.target;
    // Calling unbind a second time throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind call hits the
    // check above.
    this.target = null;

    target.textDeviceName = null;
    target.imageViewBack = null;
    target.toolbarTitle = null;
    target.llLayoutDeviceNm = null;
    target.llLayoutFilter = null;
    target.llLayoutSensorSel = null;
    target.textSensorSel = null;
    target.llDeviceInfoView = null;
    target.tvSWVer = null;
    target.llLayoutAutoOnOff = null;
    target.lightLine = null;
    target.llLightOnOff = null;
    target.tvLight = null;
  }
}
