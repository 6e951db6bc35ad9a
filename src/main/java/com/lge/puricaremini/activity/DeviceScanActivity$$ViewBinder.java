/*
 * ButterKnife binder for DeviceScanActivity's scan, connect and result views. bind runs against
 * the activity's layout; for each field it looks the view up by id, casts it to the field's
 * declared type and assigns it directly. unbind later sets the same 27 fields back to null.
 * Because it assigns the fields from outside the class, each field must stay non-private, and any
 * field added to or renamed in the activity has to be mirrored here in both methods.
 */
package com.lge.puricaremini.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lge.puricaremini.R;

/**
 * Binds DeviceScanActivity's views. No click handler is bound here: the activity sets its
 * listeners in onCreate. Every id must exist in activity_device_scan, or findRequiredView throws.
 */
public class DeviceScanActivity$$ViewBinder<T extends DeviceScanActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * castView takes its target type from the field being assigned; if the layout holds a view of
     * another class under that id, it throws with the quoted field name instead of failing later
     * in the activity.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Several field names differ from their ids, so the id, not the field name, is what must
        // match the layout: here imgConnectingSucceStep reads img_connecting_success_step.
        view = finder.findRequiredView(source, R.id.img_connecting_success_step, "field 'imgConnectingSucceStep'");
        target.imgConnectingSucceStep = finder.castView(view, R.id.img_connecting_success_step, "field 'imgConnectingSucceStep'");
        view = finder.findRequiredView(source, R.id.margin_view, "field 'marginView'");
        // No cast is needed because the field is a plain View.
        target.marginView = view;
        view = finder.findRequiredView(source, R.id.text_percent, "field 'textPercent'");
        target.textPercent = finder.castView(view, R.id.text_percent, "field 'textPercent'");
        // The fail screen's cancel button is scan_fail_cancle_btn, distinct from the list screen's
        // btn_scan_list_cancle bound below.
        view = finder.findRequiredView(source, R.id.scan_fail_cancle_btn, "field 'scanFailCancle'");
        target.scanFailCancle = finder.castView(view, R.id.scan_fail_cancle_btn, "field 'scanFailCancle'");
        view = finder.findRequiredView(source, R.id.text_connecting, "field 'textConnectiong'");
        target.textConnectiong = finder.castView(view, R.id.text_connecting, "field 'textConnectiong'");
        view = finder.findRequiredView(source, R.id.text_success, "field 'textSuccess'");
        target.textSuccess = finder.castView(view, R.id.text_success, "field 'textSuccess'");
        view = finder.findRequiredView(source, R.id.text_progress_value, "field 'textProgressValue'");
        target.textProgressValue = finder.castView(view, R.id.text_progress_value, "field 'textProgressValue'");
        // The field progressBar comes from the id progressBar2, not progressBar.
        view = finder.findRequiredView(source, R.id.progressBar2, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.progressBar2, "field 'progressBar'");
        // Lookups search only the given source, so iv_back and toolbar_title resolve to this
        // screen's views even though DeleteDeviceActivity uses the same ids.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'imageViewBack'");
        target.imageViewBack = finder.castView(view, R.id.iv_back, "field 'imageViewBack'");
        view = finder.findRequiredView(source, R.id.ll_action_bar, "field 'llActionBar'");
        target.llActionBar = finder.castView(view, R.id.ll_action_bar, "field 'llActionBar'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.btn_scan_list_cancle, "field 'scanListCancleBtn'");
        target.scanListCancleBtn = finder.castView(view, R.id.btn_scan_list_cancle, "field 'scanListCancleBtn'");
        // The list's scan button is btn_scan; the fail screen's rescan is scan_fail_rescan on the
        // next line.
        view = finder.findRequiredView(source, R.id.btn_scan, "field 'scanLisScanBtn'");
        target.scanLisScanBtn = finder.castView(view, R.id.btn_scan, "field 'scanLisScanBtn'");
        view = finder.findRequiredView(source, R.id.scan_fail_rescan, "field 'scanFailRescan'");
        target.scanFailRescan = finder.castView(view, R.id.scan_fail_rescan, "field 'scanFailRescan'");
        view = finder.findRequiredView(source, R.id.btn_user_guide, "field 'userGuideBtn'");
        target.userGuideBtn = finder.castView(view, R.id.btn_user_guide, "field 'userGuideBtn'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.ll_send_cmd_progress_view, "field 'llSendCmdProgressView'");
        target.llSendCmdProgressView = finder.castView(view, R.id.ll_send_cmd_progress_view, "field 'llSendCmdProgressView'");
        // The grouping containers (the device list frame and the fail, scan-fail and success
        // layouts) are bound like any other view; their classes come from the field types in the
        // activity.
        view = finder.findRequiredView(source, R.id.fl_device_list, "field 'frameDeviceListView'");
        target.frameDeviceListView = finder.castView(view, R.id.fl_device_list, "field 'frameDeviceListView'");
        view = finder.findRequiredView(source, R.id.ll_connecting_fail, "field 'linearConnectionFailView'");
        target.linearConnectionFailView = finder.castView(view, R.id.ll_connecting_fail, "field 'linearConnectionFailView'");
        view = finder.findRequiredView(source, R.id.ll_scan_fail, "field 'linearScanFail'");
        target.linearScanFail = finder.castView(view, R.id.ll_scan_fail, "field 'linearScanFail'");
        view = finder.findRequiredView(source, R.id.ll_connecting_success, "field 'linearConnectionSuccesView'");
        target.linearConnectionSuccesView = finder.castView(view, R.id.ll_connecting_success, "field 'linearConnectionSuccesView'");
        view = finder.findRequiredView(source, R.id.search_fail_text_layout, "field 'searchFailTextLayout'");
        target.searchFailTextLayout = finder.castView(view, R.id.search_fail_text_layout, "field 'searchFailTextLayout'");
        view = finder.findRequiredView(source, R.id.select_product_text, "field 'selectProductText'");
        target.selectProductText = finder.castView(view, R.id.select_product_text, "field 'selectProductText'");
        view = finder.findRequiredView(source, R.id.percent_layout, "field 'percentLayout'");
        target.percentLayout = finder.castView(view, R.id.percent_layout, "field 'percentLayout'");
        view = finder.findRequiredView(source, R.id.connect_fail_text, "field 'connectFailText'");
        target.connectFailText = finder.castView(view, R.id.connect_fail_text, "field 'connectFailText'");
        // The success and fail button rows are separate containers, each bound by its own id.
        view = finder.findRequiredView(source, R.id.ll_search_success_button, "field 'searchSuccessButtonLayout'");
        target.searchSuccessButtonLayout = finder.castView(view, R.id.ll_search_success_button, "field 'searchSuccessButtonLayout'");
        view = finder.findRequiredView(source, R.id.ll_search_fail_button, "field 'searchFailButtonLayout'");
        target.searchFailButtonLayout = finder.castView(view, R.id.ll_search_fail_button, "field 'searchFailButtonLayout'");
    }

    /**
     * Each field set in bind is cleared here, so any activity code that touches these views after
     * unbind meets null.
     */
    @Override
    public void unbind(T target) {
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
