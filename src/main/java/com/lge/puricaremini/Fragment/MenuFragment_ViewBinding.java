/*
 * Wires MenuFragment to its inflated menu layout in one constructor pass. Each required view is
 * found by id and assigned to a fragment field, and clickable entries receive debounced listeners
 * that forward to the fragment's handlers. The clickable views are also retained in private
 * fields, which unbind relies on to remove listeners after it has nulled the fragment's fields.
 * Construction needs the layout already inflated, since every lookup is required and fails when an
 * id is missing. unbind may run only once.
 */
package com.lge.puricaremini.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lge.puricaremini.R;

/**
 * Binds MenuFragment's fields. ll_top_layout goes to onDimClick and the seven menu entries go to
 * onBtnClick; the dividers are lookups.
 */
public class MenuFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind, so null marks the binding as already
     * released.
     */
    private MenuFragment target;
    /**
     * One field per clickable view, eight in all, and each is non-null between construction and
     * unbind. unbind calls setOnClickListener on each without a null check.
     */
    private View topLayoutView;
    private View settingNotiView;
    private View placeView;
    private View deviceControlView;
    private View languagesView;
    private View openSourceView;
    private View pollutionDegreHistoryView;
    private View termsView;

    public MenuFragment_ViewBinding(MenuFragment target, View source) {
        this.target = target;
        // findRequiredView throws when ll_top_layout is missing from source. The description names
        // both the field and the handler, so the failure message says what needed the view.
        View view = Utils.findRequiredView(source, R.id.ll_top_layout, "field 'llTopLayout' and method 'onDimClick'");
        // castView checks the found view against LinearLayout and fails with the field description
        // if it is another class.
        target.llTopLayout = Utils.castView(view, R.id.ll_top_layout, "field 'llTopLayout'", LinearLayout.class);
        this.topLayoutView = view;
        // Captures the target parameter, so the fragment stays reachable from this view until
        // unbind() removes the listener; the same holds for each entry below.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDimClick(v);
            }
        });
        // tlLayout is a lookup only, with no handler, so it has no entry among this binding's kept
        // views.
        target.tlLayout = Utils.findRequiredViewAsType(source, R.id.tl_layout, "field 'tlLayout'", LinearLayout.class);
        // The local view is reassigned for each clickable entry. Its value is copied into a
        // dedicated field before the next reassignment so unbind can still reach every listener.
        view = Utils.findRequiredView(source, R.id.text_setting_noti, "field 'textSettingNoti' and method 'onBtnClick'");
        target.textSettingNoti = Utils.castView(view, R.id.text_setting_noti, "field 'textSettingNoti'", TextView.class);
        this.settingNotiView = view;
        // onBtnClick receives the clicked view as its argument, and the debounced wrapper filters
        // rapid repeated taps before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        // Bound as plain View with no type check, as are the divider views below.
        target.viewSettingNoti = Utils.findRequiredView(source, R.id.view_setting_noti, "field 'viewSettingNoti'");
        view = Utils.findRequiredView(source, R.id.text_place, "field 'textPlace' and method 'onBtnClick'");
        target.textPlace = Utils.castView(view, R.id.text_place, "field 'textPlace'", TextView.class);
        this.placeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_device_control, "field 'textDeviceControl' and method 'onBtnClick'");
        target.textDeviceControl = Utils.castView(view, R.id.text_device_control, "field 'textDeviceControl'", TextView.class);
        this.deviceControlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_languages, "field 'textLanguages' and method 'onBtnClick'");
        target.textLanguages = Utils.castView(view, R.id.text_languages, "field 'textLanguages'", TextView.class);
        this.languagesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_open_source, "field 'textOpenSource' and method 'onBtnClick'");
        target.textOpenSource = Utils.castView(view, R.id.text_open_source, "field 'textOpenSource'", TextView.class);
        this.openSourceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_pollution_degre_history, "field 'textPollutionDegreHistory' and method 'onBtnClick'");
        target.textPollutionDegreHistory = Utils.castView(view, R.id.text_pollution_degre_history, "field 'textPollutionDegreHistory'", TextView.class);
        this.pollutionDegreHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_terms, "field 'textTerms' and method 'onBtnClick'");
        target.textTerms = Utils.castView(view, R.id.text_terms, "field 'textTerms'", TextView.class);
        this.termsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        // The three remaining dividers are looked up after all click wiring. Each lookup is
        // independent, so their position in the constructor does not matter.
        target.viewLanguageLine = Utils.findRequiredView(source, R.id.view_language_line, "field 'viewLanguageLine'");
        target.view_PollutionDegreHistory = Utils.findRequiredView(source, R.id.view_pollution_degre_history, "field 'view_PollutionDegreHistory'");
        target.viewDeviceControl = Utils.findRequiredView(source, R.id.view_device_control, "field 'viewDeviceControl'");
    }

    @Override
    public void unbind() {
        // A local copy is taken before target is nulled. A second unbind then sees null and throws
        // IllegalStateException rather than touching fields already cleared.
        MenuFragment menuFragment = target;
        if (menuFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        // Clears every fragment field the constructor assigned, thirteen in all, including the
        // divider views.
        menuFragment.llTopLayout = null;
        menuFragment.tlLayout = null;
        menuFragment.textSettingNoti = null;
        menuFragment.viewSettingNoti = null;
        menuFragment.textPlace = null;
        menuFragment.textDeviceControl = null;
        menuFragment.textLanguages = null;
        menuFragment.textOpenSource = null;
        menuFragment.textPollutionDegreHistory = null;
        menuFragment.textTerms = null;
        menuFragment.viewLanguageLine = null;
        menuFragment.view_PollutionDegreHistory = null;
        menuFragment.viewDeviceControl = null;
        // Removing the listeners is what detaches the views from the fragment.
        this.topLayoutView.setOnClickListener(null);
        // Each kept view is nulled right after its listener is removed, so the binding ends up
        // holding no views.
        this.topLayoutView = null;
        this.settingNotiView.setOnClickListener(null);
        this.settingNotiView = null;
        this.placeView.setOnClickListener(null);
        this.placeView = null;
        this.deviceControlView.setOnClickListener(null);
        this.deviceControlView = null;
        this.languagesView.setOnClickListener(null);
        this.languagesView = null;
        this.openSourceView.setOnClickListener(null);
        this.openSourceView = null;
        this.pollutionDegreHistoryView.setOnClickListener(null);
        this.pollutionDegreHistoryView = null;
        this.termsView.setOnClickListener(null);
        this.termsView = null;
    }
}
