/*
 * Binds the guide screen's views by id into the package-private fields of its activity. Only the
 * back arrow gets a click listener, which calls onActionBarBack. unbind clears all five fields.
 */
package com.lge.puricaremini.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lge.puricaremini.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'imageViewBack' and method 'onActionBarBack'");
        target.imageViewBack = finder.castView(view, R.id.iv_back, "field 'imageViewBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onActionBarBack(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_action_bar, "field 'llActionBar'");
        target.llActionBar = finder.castView(view, R.id.ll_action_bar, "field 'llActionBar'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        // The start button gets no listener here. GuideActivity sets its own plain listener in
        // onCreate, so start clicks are not debounced.
        view = finder.findRequiredView(source, R.id.start_button, "field 'startBtn'");
        target.startBtn = finder.castView(view, R.id.start_button, "field 'startBtn'");
        view = finder.findRequiredView(source, R.id.margin_view, "field 'marginView'");
        // marginView is stored as a plain View, so it needs no cast.
        target.marginView = view;
    }

    @Override
    public void unbind(T target) {
        target.imageViewBack = null;
        target.llActionBar = null;
        target.toolbarTitle = null;
        target.startBtn = null;
        target.marginView = null;
    }
}
