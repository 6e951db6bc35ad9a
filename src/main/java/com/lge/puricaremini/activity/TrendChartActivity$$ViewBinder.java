/*
 * Connects TrendChartActivity's fields to views of activity_trend_chart by id and sends clicks to
 * its methods. bind runs when the activity calls ButterKnife.bind, and unbind clears the fields.
 * findRequiredView throws when an id is missing from the layout. castView throws when the view
 * found is not of the field's type. Each error message names the field or method from its
 * description string.
 */
package com.lge.puricaremini.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lge.puricaremini.R;

/**
 * Binds TrendChartActivity's views; six of them share onBtnClick, which tells them apart by id.
 */
public class TrendChartActivity$$ViewBinder<T extends TrendChartActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_top_layout, "field 'topLayout'");
    target.topLayout = finder.castView(view, R.id.ll_top_layout, "field 'topLayout'");
    view = finder.findRequiredView(source, R.id.ll_separator, "field 'separatorLayout'");
    target.separatorLayout = finder.castView(view, R.id.ll_separator, "field 'separatorLayout'");
    // A tap on iv_back reaches onActionBarBack, which finishes the activity.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'imageViewBack' and method 'onActionBarBack'");
    target.imageViewBack = finder.castView(view, R.id.iv_back, "field 'imageViewBack'");
    // DebouncingOnClickListener passes one click on, then ignores the rest until the main looper
    // runs its re-enabling post, so a quick double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onActionBarBack(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    // chart1 must be a LineChart, because mChart is declared as one.
    view = finder.findRequiredView(source, R.id.chart1, "field 'mChart'");
    target.mChart = finder.castView(view, R.id.chart1, "field 'mChart'");
    view = finder.findRequiredView(source, R.id.frame_menu_chart, "field 'frameMenuView'");
    target.frameMenuView = finder.castView(view, R.id.frame_menu_chart, "field 'frameMenuView'");
    view = finder.findRequiredView(source, R.id.spinner_field, "field 'tvSpinnerField'");
    target.tvSpinnerField = finder.castView(view, R.id.spinner_field, "field 'tvSpinnerField'");
    view = finder.findRequiredView(source, R.id.tv_x_unit, "field 'tvXUnit'");
    target.tvXUnit = finder.castView(view, R.id.tv_x_unit, "field 'tvXUnit'");
    // Both chart buttons keep a field and also call onBtnClick, which moves back or forward by one
    // period depending on the clicked id.
    view = finder.findRequiredView(source, R.id.btn_trend_chart_left, "field 'mLeftChartButton' and method 'onBtnClick'");
    target.mLeftChartButton = finder.castView(view, R.id.btn_trend_chart_left, "field 'mLeftChartButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_trend_chart_right, "field 'mRightChartButton' and method 'onBtnClick'");
    target.mRightChartButton = finder.castView(view, R.id.btn_trend_chart_right, "field 'mRightChartButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_chart, "field 'mRelativeLayoutChart'");
    target.mRelativeLayoutChart = finder.castView(view, R.id.rl_chart, "field 'mRelativeLayoutChart'");
    // The four spinner views from here on get only a click listener and no field, so unbind has
    // nothing to clear for them. rl_spinner_left and rl_spinner_right step the period like the
    // arrow buttons. rl_spinner and btn_spinner fall to onBtnClick's default branch, which opens
    // the period menu.
    view = finder.findRequiredView(source, R.id.rl_spinner_right, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_spinner_left, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_spinner, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_spinner, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onBtnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind only nulls the fields; each click listener stays on its view and still holds target.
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
  }
}
