/*
 * Looks up each view that AgreementLocationActivity needs by resource id and casts it into the
 * matching field. Clicks on the back image and on the agreement row go to the activity's handlers
 * through debouncing listeners. unbind clears the same five fields, so the activity no longer
 * holds its views afterwards.
 */
package com.lge.puricaremini.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lge.puricaremini.R;

public class AgreementLocationActivity$$ViewBinder<T extends AgreementLocationActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description if the id is absent from the inflated
        // layout; the text names both the field and the click method tied to this view.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'imageViewBack' and method 'onActionBarBack'");
        target.imageViewBack = finder.castView(view, R.id.iv_back, "field 'imageViewBack'");
        // The debouncing listener ignores a click posted before the previous one has been handled,
        // so a quick double tap does not call onActionBarBack twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onActionBarBack(p0);
            }
        });
        // The one view local is reused for every lookup; only views whose binding also names a
        // method get a listener, and here that is just the back image and the agreement row.
        view = finder.findRequiredView(source, R.id.ll_action_bar, "field 'llActionBar'");
        target.llActionBar = finder.castView(view, R.id.ll_action_bar, "field 'llActionBar'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.ll_agreement_location, "field 'llAgreementLocation' and method 'onClickCheckbox'");
        target.llAgreementLocation = finder.castView(view, R.id.ll_agreement_location, "field 'llAgreementLocation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCheckbox(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.checkbox_agreement_location, "field 'checkBoxAgreementLocation'");
        target.checkBoxAgreementLocation = finder.castView(view, R.id.checkbox_agreement_location, "field 'checkBoxAgreementLocation'");
    }

    @Override
    public void unbind(T target) {
        target.imageViewBack = null;
        target.llActionBar = null;
        target.toolbarTitle = null;
        target.llAgreementLocation = null;
        target.checkBoxAgreementLocation = null;
    }
}
