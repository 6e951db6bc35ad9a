/*
 * Connects the views of AutoNotiSettingActivity's layout to its fields and click handlers, and
 * later releases them. bind looks up each view by id in the given source, casts it to the field's
 * declared type and stores it on the target. It also attaches debounced click listeners to four of
 * those views, and unbind clears the same thirteen fields. bind must run after the content view is
 * set, because every lookup is required and fails when the id is absent.
 */
package com.lge.puricaremini.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lge.puricaremini.R;

/**
 * ButterKnife view binder for AutoNotiSettingActivity.
 */
public class AutoNotiSettingActivity$$ViewBinder<T extends AutoNotiSettingActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Reuses one view local for every lookup. The quoted text names the field and handler only for
     * the error raised when a required id is missing or has the wrong type.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_auto_list, "field 'llAutoList'");
        target.llAutoList = finder.castView(view, R.id.ll_auto_list, "field 'llAutoList'");
        view = finder.findRequiredView(source, R.id.ll_device_switch, "field 'llDeviceSwitch'");
        target.llDeviceSwitch = finder.castView(view, R.id.ll_device_switch, "field 'llDeviceSwitch'");
        // The switch image is both stored and wired to onSwitchClick, so a tap toggles the master
        // state held by the activity.
        view = finder.findRequiredView(source, R.id.img_swich_auto_noti, "field 'imgSwitchAutoNoti' and method 'onSwitchClick'");
        target.imgSwitchAutoNoti = finder.castView(view, R.id.img_swich_auto_noti, "field 'imgSwitchAutoNoti'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSwitchClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ck_noti_1, "field 'ckNoti_1'");
        target.ckNoti_1 = finder.castView(view, R.id.ck_noti_1, "field 'ckNoti_1'");
        view = finder.findRequiredView(source, R.id.ck_noti_3, "field 'ckNoti_3'");
        target.ckNoti_3 = finder.castView(view, R.id.ck_noti_3, "field 'ckNoti_3'");
        // Both row layouts, ll_noti_1 and ll_noti_3, share onCkLayoutOnClick, which tells them
        // apart by the clicked view's id. So the listener passes the view through unchanged.
        view = finder.findRequiredView(source, R.id.ll_noti_1, "field 'llNotiType1' and method 'onCkLayoutOnClick'");
        target.llNotiType1 = finder.castView(view, R.id.ll_noti_1, "field 'llNotiType1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCkLayoutOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_noti_3, "field 'llNotiType3' and method 'onCkLayoutOnClick'");
        target.llNotiType3 = finder.castView(view, R.id.ll_noti_3, "field 'llNotiType3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCkLayoutOnClick(p0);
            }
        });
        // Stored without castView because the marginView field is declared as a plain View.
        view = finder.findRequiredView(source, R.id.margin_view, "field 'marginView'");
        target.marginView = view;
        // The back arrow's listener calls onActionBarBack, which finishes the activity.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'imageViewBack' and method 'onActionBarBack'");
        target.imageViewBack = finder.castView(view, R.id.iv_back, "field 'imageViewBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onActionBarBack(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.text_noti_1, "field 'textNoti_1'");
        target.textNoti_1 = finder.castView(view, R.id.text_noti_1, "field 'textNoti_1'");
        view = finder.findRequiredView(source, R.id.text_noti_3, "field 'textNoti_3'");
        target.textNoti_3 = finder.castView(view, R.id.text_noti_3, "field 'textNoti_3'");
    }

    /**
     * Nulls every field set by bind so the target no longer holds the views. The anonymous click
     * listeners captured target and are not removed here.
     */
    @Override
    public void unbind(T target) {
        target.llAutoList = null;
        target.llDeviceSwitch = null;
        target.imgSwitchAutoNoti = null;
        target.ckNoti_1 = null;
        target.ckNoti_3 = null;
        target.llNotiType1 = null;
        target.llNotiType3 = null;
        target.marginView = null;
        target.imageViewBack = null;
        target.toolbar = null;
        target.toolbarTitle = null;
        target.textNoti_1 = null;
        target.textNoti_3 = null;
    }
}
