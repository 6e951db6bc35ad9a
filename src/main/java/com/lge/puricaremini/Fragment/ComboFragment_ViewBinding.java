/*
 * Connects a ComboFragment to the views of its inflated layout. The constructor looks up each
 * required view by id and stores it in a field of the fragment. It also installs debounced click
 * listeners that send the top layout to onDimClick and the day, week, month and year entries to
 * onBtnClick. The five clicked views are kept in this object as well, so unbind can later remove
 * their listeners and drop every reference. The fragment should call unbind once, after its views
 * are no longer used, because a second call throws.
 */
package com.lge.puricaremini.Fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lge.puricaremini.R;

public class ComboFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a repeated call.
     */
    private ComboFragment target;
    /**
     * Clicked views are held here rather than on the fragment so unbind can remove their
     * listeners. For week, month and year this is the only reference, because the fragment has no
     * field for them.
     */
    private View topLayoutView;
    private View comboDayView;
    private View comboWeekView;
    private View comboMonthView;
    private View comboYearView;

    public ComboFragment_ViewBinding(ComboFragment target, View source) {
        this.target = target;
        // findRequiredView throws if the id is absent from source, and the description string
        // becomes part of that error message. The view serves both a field and a click handler, so
        // it is looked up once and then cast.
        View view = Utils.findRequiredView(source, R.id.ll_top_layout, "field 'llTopLayout' and method 'onDimClick'");
        target.llTopLayout = Utils.castView(view, R.id.ll_top_layout, "field 'llTopLayout'", LinearLayout.class);
        this.topLayoutView = view;
        // The debounced wrapper filters rapid repeated taps before doClick forwards to onDimClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDimClick(v);
            }
        });
        // findRequiredViewAsType also checks the view's class and fails with the given description
        // if the layout holds a different type.
        target.llDropdownLayout = Utils.findRequiredViewAsType(source, R.id.ll_dropdown, "field 'llDropdownLayout'", TableLayout.class);
        target.tv_combo_day = Utils.findRequiredViewAsType(source, R.id.tv_combo_day, "field 'tv_combo_day'", TextView.class);
        target.tv_combo_day_detail = Utils.findRequiredViewAsType(source, R.id.tv_combo_day_detail, "field 'tv_combo_day_detail'", TextView.class);
        target.tv_combo_week = Utils.findRequiredViewAsType(source, R.id.tv_combo_week, "field 'tv_combo_week'", TextView.class);
        target.tv_combo_week_detail = Utils.findRequiredViewAsType(source, R.id.tv_combo_week_detail, "field 'tv_combo_week_detail'", TextView.class);
        target.tv_combo_month = Utils.findRequiredViewAsType(source, R.id.tv_combo_month, "field 'tv_combo_month'", TextView.class);
        target.tv_combo_month_detail = Utils.findRequiredViewAsType(source, R.id.tv_combo_month_detail, "field 'tv_combo_month_detail'", TextView.class);
        target.tv_combo_year = Utils.findRequiredViewAsType(source, R.id.tv_combo_year, "field 'tv_combo_year'", TextView.class);
        target.tv_combo_year_detail = Utils.findRequiredViewAsType(source, R.id.tv_combo_year_detail, "field 'tv_combo_year_detail'", TextView.class);
        target.fl_combo_day = Utils.findRequiredViewAsType(source, R.id.fl_combo_day, "field 'fl_combo_day'", FrameLayout.class);
        // The day entry is the only one bound as both a field and a click target. Its sibling
        // frame fl_combo_day is a plain lookup.
        View view2 = Utils.findRequiredView(source, R.id.ll_combo_day, "field 'combo_day' and method 'onBtnClick'");
        target.combo_day = Utils.castView(view2, R.id.ll_combo_day, "field 'combo_day'", LinearLayout.class);
        this.comboDayView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        // The four select lines are bound as untyped View, so any widget class in the layout is
        // accepted.
        target.day_select_line = Utils.findRequiredView(source, R.id.day_select_line, "field 'day_select_line'");
        target.week_select_line = Utils.findRequiredView(source, R.id.week_select_line, "field 'week_select_line'");
        target.month_select_line = Utils.findRequiredView(source, R.id.month_select_line, "field 'month_select_line'");
        target.year_select_line = Utils.findRequiredView(source, R.id.year_select_line, "field 'year_select_line'");
        // Week, month and year are bound only for their click, so their descriptions name just the
        // method. onBtnClick is shared by all four entries and receives the clicked view as its
        // only argument.
        View view3 = Utils.findRequiredView(source, R.id.ll_combo_week, "method 'onBtnClick'");
        this.comboWeekView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        // view3 is reassigned for each lookup, which is why each view is first copied into its own
        // field. Without that copy, unbind could not reach the earlier listener.
        view3 = Utils.findRequiredView(source, R.id.ll_combo_month, "method 'onBtnClick'");
        this.comboMonthView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        view3 = Utils.findRequiredView(source, R.id.ll_combo_year, "method 'onBtnClick'");
        this.comboYearView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local and nulls the field before any other step, so a second unbind
        // finds null and throws instead of repeating the cleanup.
        ComboFragment comboFragment = target;
        if (comboFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        // Clears every view reference the constructor put on the fragment, so the fragment no
        // longer holds views from the released hierarchy.
        comboFragment.llTopLayout = null;
        comboFragment.llDropdownLayout = null;
        comboFragment.tv_combo_day = null;
        comboFragment.tv_combo_day_detail = null;
        comboFragment.tv_combo_week = null;
        comboFragment.tv_combo_week_detail = null;
        comboFragment.tv_combo_month = null;
        comboFragment.tv_combo_month_detail = null;
        comboFragment.tv_combo_year = null;
        comboFragment.tv_combo_year_detail = null;
        comboFragment.fl_combo_day = null;
        comboFragment.combo_day = null;
        comboFragment.day_select_line = null;
        comboFragment.week_select_line = null;
        comboFragment.month_select_line = null;
        comboFragment.year_select_line = null;
        // Listeners are removed from the views this binding kept, because each anonymous listener
        // refers back to the fragment through the captured target.
        this.topLayoutView.setOnClickListener(null);
        this.topLayoutView = null;
        this.comboDayView.setOnClickListener(null);
        this.comboDayView = null;
        this.comboWeekView.setOnClickListener(null);
        this.comboWeekView = null;
        this.comboMonthView.setOnClickListener(null);
        this.comboMonthView = null;
        this.comboYearView.setOnClickListener(null);
        this.comboYearView = null;
    }
}
