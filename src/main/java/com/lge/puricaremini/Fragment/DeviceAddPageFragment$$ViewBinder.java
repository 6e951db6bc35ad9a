/*
 * Binds six views of a DeviceAddPageFragment layout into the fragment's fields and later clears
 * them. bind fetches each id from source with findRequiredView, then castView checks the view
 * against the field's type before assigning it. unbind nulls the same six fields, so bind must run
 * before the fragment reads them.
 */
package com.lge.puricaremini.Fragment;

import android.view.View;

import butterknife.ButterKnife;

/**
 * The class writes straight into T's fields, so those fields in DeviceAddPageFragment must stay
 * visible within this package and must not be private.
 */
public class DeviceAddPageFragment$$ViewBinder<T extends DeviceAddPageFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is absent from source, and the quoted text names the
        // field in that error; castView then checks that the view fits the field's type.
        view = finder.findRequiredView(source, com.lge.puricaremini.R.id.text_add_title, "field 'textAddTitle'");
        target.textAddTitle = finder.castView(view, com.lge.puricaremini.R.id.text_add_title, "field 'textAddTitle'");
        view = finder.findRequiredView(source, com.lge.puricaremini.R.id.ll_action_bar, "field 'llActionBar'");
        target.llActionBar = finder.castView(view, com.lge.puricaremini.R.id.ll_action_bar, "field 'llActionBar'");
        view = finder.findRequiredView(source, com.lge.puricaremini.R.id.ll_bottom_btn, "field 'llBottomBtnView'");
        target.llBottomBtnView = finder.castView(view, com.lge.puricaremini.R.id.ll_bottom_btn, "field 'llBottomBtnView'");
        view = finder.findRequiredView(source, com.lge.puricaremini.R.id.iv_step_img, "field 'ivStepImg'");
        target.ivStepImg = finder.castView(view, com.lge.puricaremini.R.id.iv_step_img, "field 'ivStepImg'");
        view = finder.findRequiredView(source, com.lge.puricaremini.R.id.ll_indecator, "field 'llIndicatorView'");
        target.llIndicatorView = finder.castView(view, com.lge.puricaremini.R.id.ll_indecator, "field 'llIndicatorView'");
        view = finder.findRequiredView(source, com.lge.puricaremini.R.id.start_button, "field 'startBtn'");
        target.startBtn = finder.castView(view, com.lge.puricaremini.R.id.start_button, "field 'startBtn'");
    }

    /**
     * Clears exactly the six fields bind set, so the fragment no longer holds views from a layout
     * that is being torn down.
     */
    @Override public void unbind(T target) {
        target.textAddTitle = null;
        target.llActionBar = null;
        target.llBottomBtnView = null;
        target.ivStepImg = null;
        target.llIndicatorView = null;
        target.startBtn = null;
    }
}
