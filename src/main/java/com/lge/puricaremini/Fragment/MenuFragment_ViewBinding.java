package com.lge.puricaremini.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lge.puricaremini.R;

/**
 * Binds MenuFragment's fields. Only ll_top_layout gets a click handler; every other entry is a
 * lookup.
 */
public class MenuFragment_ViewBinding implements Unbinder {
    private MenuFragment target;
    private View topLayoutView;

    public MenuFragment_ViewBinding(MenuFragment target, View source) {
        this.target = target;
        // Throws if ll_top_layout is missing from source, or is not a LinearLayout. The quoted
        // text is used in that error.
        View view = Utils.findRequiredView(source, R.id.ll_top_layout, "field 'llTopLayout' and method 'onDimClick'");
        target.llTopLayout = Utils.castView(view, R.id.ll_top_layout, "field 'llTopLayout'", LinearLayout.class);
        this.topLayoutView = view;
        // Captures the target parameter, so the fragment stays reachable from this view until
        // unbind() removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDimClick(v);
            }
        });
        target.tlLayout = Utils.findRequiredViewAsType(source, R.id.tl_layout, "field 'tlLayout'", LinearLayout.class);
        target.textSettingNoti = Utils.findRequiredViewAsType(source, R.id.text_setting_noti, "field 'textSettingNoti'", TextView.class);
        // Bound as plain View with no type check, as are the two line views below.
        target.viewSettingNoti = Utils.findRequiredView(source, R.id.view_setting_noti, "field 'viewSettingNoti'");
        target.textDeviceControl = Utils.findRequiredViewAsType(source, R.id.text_device_control, "field 'textDeviceControl'", TextView.class);
        target.textLanguages = Utils.findRequiredViewAsType(source, R.id.text_languages, "field 'textLanguages'", TextView.class);
        target.textOpenSource = Utils.findRequiredViewAsType(source, R.id.text_open_source, "field 'textOpenSource'", TextView.class);
        target.textPollutionDegreHistory = Utils.findRequiredViewAsType(source, R.id.text_pollution_degre_history, "field 'textPollutionDegreHistory'", TextView.class);
        target.textTerms = Utils.findRequiredViewAsType(source, R.id.text_terms, "field 'textTerms'", TextView.class);
        target.viewLanguageLine = Utils.findRequiredView(source, R.id.view_language_line, "field 'viewLanguageLine'");
        target.view_PollutionDegreHistory = Utils.findRequiredView(source, R.id.view_pollution_degre_history, "field 'view_PollutionDegreHistory'");
        target.viewDeviceControlLine = Utils.findRequiredView(source, R.id.view_device_control_line, "field 'viewDeviceControlLine'");
    }

    @Override
    public void unbind() {
        MenuFragment menuFragment = target;
        // A second unbind() throws because target was already cleared.
        if (menuFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        menuFragment.llTopLayout = null;
        menuFragment.tlLayout = null;
        menuFragment.textSettingNoti = null;
        menuFragment.viewSettingNoti = null;
        menuFragment.textDeviceControl = null;
        menuFragment.textLanguages = null;
        menuFragment.textOpenSource = null;
        menuFragment.textPollutionDegreHistory = null;
        menuFragment.textTerms = null;
        menuFragment.viewLanguageLine = null;
        menuFragment.view_PollutionDegreHistory = null;
        menuFragment.viewDeviceControlLine = null;
        // Removing the only listener is what detaches the view from the fragment.
        this.topLayoutView.setOnClickListener(null);
        this.topLayoutView = null;
    }
}
