/*
 * Binds the trend chart screen. The line chart, its surrounding layouts, the spinner label and the
 * x-axis unit text become activity fields, and six views forward clicks to the single onBtnClick.
 * The left and right chart buttons are both fields and click targets. The four spinner views are
 * click targets only and are held solely by the private view fields here. unbind() nulls the
 * eleven activity fields and then detaches all seven listeners, including the back icon's call to
 * onActionBarBack.
 */
package com.lge.puricaremini.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.lge.puricaremini.R;

public class TrendChartActivity_ViewBinding implements Unbinder {
  private TrendChartActivity target;

  private View viewIvBack;

  private View viewBtnTrendChartLeft;

  private View viewBtnTrendChartRight;

  /**
   * Held only so unbind() can detach its listener. The activity gets no field for this view or for
   * the other three spinner views.
   */
  private View viewRlSpinnerRight;

  private View viewRlSpinnerLeft;

  private View viewRlSpinner;

  private View viewBtnSpinner;

  public TrendChartActivity_ViewBinding(final TrendChartActivity target, View source) {
    this.target = target;

    View view;
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.ll_top_layout, "field 'topLayout'", LinearLayout.class);
    target.separatorLayout = Utils.findRequiredViewAsType(source, R.id.ll_separator, "field 'separatorLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'imageViewBack' and method 'onActionBarBack'");
    target.imageViewBack = Utils.castView(view, R.id.iv_back, "field 'imageViewBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionBarBack(v);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // mChart is typed as the charting library's LineChart, so the lookup throws if the chart1 view
    // is some other class.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mChart'", LineChart.class);
    target.frameMenuView = Utils.findRequiredViewAsType(source, R.id.frame_menu_chart, "field 'frameMenuView'", FrameLayout.class);
    target.tvSpinnerField = Utils.findRequiredViewAsType(source, R.id.spinner_field, "field 'tvSpinnerField'", TextView.class);
    target.tvXUnit = Utils.findRequiredViewAsType(source, R.id.tv_x_unit, "field 'tvXUnit'", TextView.class);
    // onBtnClick receives the tapped View as v. Since six views share that method, v or its id is
    // the only thing telling which one was pressed.
    view = Utils.findRequiredView(source, R.id.btn_trend_chart_left, "field 'mLeftChartButton' and method 'onBtnClick'");
    target.mLeftChartButton = Utils.castView(view, R.id.btn_trend_chart_left, "field 'mLeftChartButton'", Button.class);
    viewBtnTrendChartLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_trend_chart_right, "field 'mRightChartButton' and method 'onBtnClick'");
    target.mRightChartButton = Utils.castView(view, R.id.btn_trend_chart_right, "field 'mRightChartButton'", Button.class);
    viewBtnTrendChartRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    target.mRelativeLayoutChart = Utils.findRequiredViewAsType(source, R.id.rl_chart, "field 'mRelativeLayoutChart'", RelativeLayout.class);
    // The three spinner layouts and the spinner button also route to onBtnClick, so a tap on any
    // of these four ids arrives there with its own view.
    view = Utils.findRequiredView(source, R.id.rl_spinner_right, "method 'onBtnClick'");
    viewRlSpinnerRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_spinner_left, "method 'onBtnClick'");
    viewRlSpinnerLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_spinner, "method 'onBtnClick'");
    viewRlSpinner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_spinner, "method 'onBtnClick'");
    viewBtnSpinner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // Shares ButterKnife's global debounce flag with the other listeners. A quick tap on a
      // second control right after the first may be ignored until the main thread resets that
      // flag.
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TrendChartActivity target = this.target;
    // Throws on a second unbind(), because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.separatorLayout = null;
    target.imageViewBack = null;
    target.toolbarTitle = null;
    target.mChart = null;
    target.frameMenuView = null;
    target.tvSpinnerField = null;
    target.tvXUnit = null;
    target.mLeftChartButton = null;
    target.mRightChartButton = null;
    target.mRelativeLayoutChart = null;

    // All seven listeners must be detached, or any remaining anonymous class keeps the activity
    // reachable. The private view fields are used because the activity's fields were nulled above.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnTrendChartLeft.setOnClickListener(null);
    viewBtnTrendChartLeft = null;
    viewBtnTrendChartRight.setOnClickListener(null);
    viewBtnTrendChartRight = null;
    viewRlSpinnerRight.setOnClickListener(null);
    viewRlSpinnerRight = null;
    viewRlSpinnerLeft.setOnClickListener(null);
    viewRlSpinnerLeft = null;
    viewRlSpinner.setOnClickListener(null);
    viewRlSpinner = null;
    viewBtnSpinner.setOnClickListener(null);
    viewBtnSpinner = null;
  }
}
