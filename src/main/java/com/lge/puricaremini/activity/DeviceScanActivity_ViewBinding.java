/*
 * Binds twenty-seven views of the device-scan screen into DeviceScanActivity, covering scan
 * progress texts, the progress bar, result layouts, buttons, the device list and the toolbar. No
 * click listener is attached here, so the binding stores only the target, and unbind just nulls
 * the same twenty-seven fields. The constructor has to run on the inflated layout before the
 * activity uses any of these fields, and unbind must run at most once.
 */
package com.lge.puricaremini.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lge.puricaremini.R;

public class DeviceScanActivity_ViewBinding implements Unbinder {
   /**
    * Non-null from construction until the first unbind. unbind reads it once and uses the null it
    * leaves to reject a repeat call.
    */
   private DeviceScanActivity target;

   public DeviceScanActivity_ViewBinding(DeviceScanActivity target, View source) {
      this.target = target;

      // Lookups run in this order and each assigns at once. If an id is missing, the exception
      // names that field while the fields above it are already set and the rest stay unset.
      target.imgConnectingSucceStep = Utils.findRequiredViewAsType(source, R.id.img_connecting_success_step, "field 'imgConnectingSucceStep'", ImageView.class);
      // findRequiredView does no cast, so marginView is typed only as View and any view class
      // under margin_view is accepted.
      target.marginView = Utils.findRequiredView(source, R.id.margin_view, "field 'marginView'");
      target.textPercent = Utils.findRequiredViewAsType(source, R.id.text_percent, "field 'textPercent'", TextView.class);
      // Buttons such as this one are bound without any listener from this class.
      target.scanFailCancle = Utils.findRequiredViewAsType(source, R.id.scan_fail_cancle_btn, "field 'scanFailCancle'", Button.class);
      target.textConnectiong = Utils.findRequiredViewAsType(source, R.id.text_connecting, "field 'textConnectiong'", TextView.class);
      target.textSuccess = Utils.findRequiredViewAsType(source, R.id.text_success, "field 'textSuccess'", TextView.class);
      target.textProgressValue = Utils.findRequiredViewAsType(source, R.id.text_progress_value, "field 'textProgressValue'", TextView.class);
      // The layout id progressBar2 differs from the field name. The failure message reports the
      // field name, so search the layout for progressBar2 when this lookup fails.
      target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar'", ProgressBar.class);
      target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'imageViewBack'", ImageView.class);
      target.llActionBar = Utils.findRequiredViewAsType(source, R.id.ll_action_bar, "field 'llActionBar'", LinearLayout.class);
      target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
      target.scanListCancleBtn = Utils.findRequiredViewAsType(source, R.id.btn_scan_list_cancle, "field 'scanListCancleBtn'", Button.class);
      target.scanLisScanBtn = Utils.findRequiredViewAsType(source, R.id.btn_scan, "field 'scanLisScanBtn'", Button.class);
      target.scanFailRescan = Utils.findRequiredViewAsType(source, R.id.scan_fail_rescan, "field 'scanFailRescan'", Button.class);
      target.userGuideBtn = Utils.findRequiredViewAsType(source, R.id.btn_user_guide, "field 'userGuideBtn'", Button.class);
      // The list is bound as an androidx RecyclerView. A view of another class under recycler_view
      // fails the cast here with IllegalStateException rather than later in the activity.
      target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
      target.llSendCmdProgressView = Utils.findRequiredViewAsType(source, R.id.ll_send_cmd_progress_view, "field 'llSendCmdProgressView'", LinearLayout.class);
      target.frameDeviceListView = Utils.findRequiredViewAsType(source, R.id.fl_device_list, "field 'frameDeviceListView'", FrameLayout.class);
      target.linearConnectionFailView = Utils.findRequiredViewAsType(source, R.id.ll_connecting_fail, "field 'linearConnectionFailView'", LinearLayout.class);
      target.linearScanFail = Utils.findRequiredViewAsType(source, R.id.ll_scan_fail, "field 'linearScanFail'", LinearLayout.class);
      target.linearConnectionSuccesView = Utils.findRequiredViewAsType(source, R.id.ll_connecting_success, "field 'linearConnectionSuccesView'", LinearLayout.class);
      target.searchFailTextLayout = Utils.findRequiredViewAsType(source, R.id.search_fail_text_layout, "field 'searchFailTextLayout'", LinearLayout.class);
      target.selectProductText = Utils.findRequiredViewAsType(source, R.id.select_product_text, "field 'selectProductText'", TextView.class);
      // percentLayout must be a RelativeLayout and frameDeviceListView a FrameLayout, so changing
      // either container type in the layout also means changing the class argument passed here.
      target.percentLayout = Utils.findRequiredViewAsType(source, R.id.percent_layout, "field 'percentLayout'", RelativeLayout.class);
      target.connectFailText = Utils.findRequiredViewAsType(source, R.id.connect_fail_text, "field 'connectFailText'", TextView.class);
      target.searchSuccessButtonLayout = Utils.findRequiredViewAsType(source, R.id.ll_search_success_button, "field 'searchSuccessButtonLayout'", LinearLayout.class);
      target.searchFailButtonLayout = Utils.findRequiredViewAsType(source, R.id.ll_search_fail_button, "field 'searchFailButtonLayout'", LinearLayout.class);
   }

   @Override
   public void unbind() {
      DeviceScanActivity target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      // Only the activity's fields are cleared. With no listeners set, the binding holds no view
      // references of its own to release.
      target.imgConnectingSucceStep = null;
      target.marginView = null;
      target.textPercent = null;
      target.scanFailCancle = null;
      target.textConnectiong = null;
      target.textSuccess = null;
      target.textProgressValue = null;
      target.progressBar = null;
      target.imageViewBack = null;
      target.llActionBar = null;
      target.toolbarTitle = null;
      target.scanListCancleBtn = null;
      target.scanLisScanBtn = null;
      target.scanFailRescan = null;
      target.userGuideBtn = null;
      target.recyclerView = null;
      target.llSendCmdProgressView = null;
      target.frameDeviceListView = null;
      target.linearConnectionFailView = null;
      target.linearScanFail = null;
      target.linearConnectionSuccesView = null;
      target.searchFailTextLayout = null;
      target.selectProductText = null;
      target.percentLayout = null;
      target.connectFailText = null;
      target.searchSuccessButtonLayout = null;
      target.searchFailButtonLayout = null;
   }
}
