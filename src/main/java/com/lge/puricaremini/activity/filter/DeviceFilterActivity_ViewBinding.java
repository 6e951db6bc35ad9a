/*
 * Fills the activity's annotated view fields from a layout. The constructor looks up each id in
 * source and stores the typed view in its field, and unbind clears those fields and the target.
 * Every lookup is required, so a missing id or a wrong view type fails during binding.
 */
package com.lge.puricaremini.activity.filter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lge.puricaremini.R;

public class DeviceFilterActivity_ViewBinding implements Unbinder {
  private DeviceFilterActivity target;

  public DeviceFilterActivity_ViewBinding(DeviceFilterActivity target, View source) {
    this.target = target;

    // The quoted field description appears in the error raised when the view is absent or has
    // another type.
    target.textModelNm = Utils.findRequiredViewAsType(source, R.id.text_model_nm, "field 'textModelNm'", TextView.class);
    target.textFilterUseTime = Utils.findRequiredViewAsType(source, R.id.text_filter_time, "field 'textFilterUseTime'", TextView.class);
    target.textMaxTime = Utils.findRequiredViewAsType(source, R.id.text_use_time, "field 'textMaxTime'", TextView.class);
    target.textPercent = Utils.findRequiredViewAsType(source, R.id.text_percent, "field 'textPercent'", TextView.class);
    target.progressBarFilter = Utils.findRequiredViewAsType(source, R.id.progress_filter, "field 'progressBarFilter'", ProgressBar.class);
    target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'imageViewBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.llFilterBuy = Utils.findRequiredViewAsType(source, R.id.ll_filter_buy, "field 'llFilterBuy'", LinearLayout.class);
    target.filterBuyButton = Utils.findRequiredViewAsType(source, R.id.btn_buy_filter, "field 'filterBuyButton'", Button.class);
    target.filterInfoButton = Utils.findRequiredViewAsType(source, R.id.btn_filter_info, "field 'filterInfoButton'", Button.class);
    target.filterChangeButton = Utils.findRequiredViewAsType(source, R.id.btn_filter_alternate, "field 'filterChangeButton'", Button.class);
  }

  @Override
  public void unbind() {
    DeviceFilterActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so the binding no longer holds the
    // activity.
    this.target = null;

    target.textModelNm = null;
    target.textFilterUseTime = null;
    target.textMaxTime = null;
    target.textPercent = null;
    target.progressBarFilter = null;
    target.imageViewBack = null;
    target.toolbarTitle = null;
    target.llFilterBuy = null;
    target.filterBuyButton = null;
    target.filterInfoButton = null;
    target.filterChangeButton = null;
  }
}
