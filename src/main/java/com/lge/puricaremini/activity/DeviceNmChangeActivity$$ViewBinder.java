/*
 * Binds the name-change screen's views to its activity. bind looks up each required view in the
 * source by id and casts it into the matching package-private field of the target. For five of the
 * seven views it also sets a click listener that passes the tap on to a method of the target.
 * unbind clears the fields again, while the listeners set in bind stay on the views.
 */
package com.lge.puricaremini.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lge.puricaremini.R;

public class DeviceNmChangeActivity$$ViewBinder<T extends DeviceNmChangeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the layout has no view with this
        // id. Every id here must therefore exist in the layout the target inflated before bind
        // runs.
        view = finder.findRequiredView(source, R.id.constrain_layout_root, "field 'constrainRootView' and method 'backgroundOnClick'");
        target.constrainRootView = finder.castView(view, R.id.constrain_layout_root, "field 'constrainRootView'");
        // A DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread has finished handling the current one. A quick double tap on Save therefore runs
        // nmSaveOnClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backgroundOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_back, "field 'imageViewBack' and method 'onActionBarBack'");
        target.imageViewBack = finder.castView(view, R.id.iv_back, "field 'imageViewBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onActionBarBack(p0);
            }
        });
        // The title and the length label get no listener; only the activity writes to them.
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'nmSaveOnClick'");
        target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.nmSaveOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_device_name_del, "field 'imgDeviceNmDel' and method 'nmDelOnClick'");
        target.imgDeviceNmDel = finder.castView(view, R.id.img_device_name_del, "field 'imgDeviceNmDel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.nmDelOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.edit_device_name, "field 'editDeviceNm' and method 'editTextOnClick'");
        target.editDeviceNm = finder.castView(view, R.id.edit_device_name, "field 'editDeviceNm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editTextOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_devicenm_length, "field 'textDevicenmLength'");
        target.textDevicenmLength = finder.castView(view, R.id.text_devicenm_length, "field 'textDevicenmLength'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared, so the activity must not touch these views after
        // unbind.
        target.constrainRootView = null;
        target.imageViewBack = null;
        target.toolbarTitle = null;
        target.btnSave = null;
        target.imgDeviceNmDel = null;
        target.editDeviceNm = null;
        target.textDevicenmLength = null;
    }
}
