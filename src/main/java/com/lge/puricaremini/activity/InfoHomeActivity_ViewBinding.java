/*
 * Generated-style ButterKnife binder that looks up every view the home screen activity uses in the
 * `source` view tree and stores each one in a field of that activity. It also attaches click
 * handlers to four product arrow views and one weather icon. The constructor binds everything at
 * once. `unbind` reverses it: it nulls the activity's view fields and detaches the listeners from
 * the five views it kept for that purpose. `unbind` may run only once per binder instance.
 */
package com.lge.puricaremini.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lge.puricaremini.R;
import com.lge.puricaremini.ui.RowLayout;

public class InfoHomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It stays set until `unbind`, which uses null here to mean the
   * bindings were already cleared.
   */
  private InfoHomeActivity target;

  /**
   * This field and the four below keep the views that got click listeners, so `unbind` can detach
   * them. Each anonymous listener captures `target`, so a listener left attached would keep the
   * activity reachable.
   */
  private View accuWeatherIconView;

  private View prevProductButtonView;

  private View nextProductView;

  private View nextProductButtonView;

  private View prevProductView;

  /**
   * Each `findRequired*` call throws if the id is missing from `source` or the view has the wrong
   * class. A layout lacking any of these ids therefore fails here, not later at first use. The
   * description string names the field or method that needed the view.
   */
  public InfoHomeActivity_ViewBinding(final InfoHomeActivity target, View source) {
    this.target = target;

    View view;
    target.llIndicatorView = Utils.findRequiredViewAsType(source, R.id.ll_indecator, "field 'llIndicatorView'", LinearLayout.class);
    // The view is looked up once and then used twice: cast into the typed field, and used as the
    // click target. The field and the listener therefore always refer to the same instance.
    view = Utils.findRequiredView(source, R.id.ll_prev_product, "field 'llPreveProduct' and method 'onProductArrowClick'");
    target.llPreveProduct = Utils.castView(view, R.id.ll_prev_product, "field 'llPreveProduct'", LinearLayout.class);
    prevProductView = view;
    // `DebouncingOnClickListener` drops a click that arrives too soon after a previous one, so a
    // fast double tap on an arrow produces a single `onProductArrowClick`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProductArrowClick(v);
      }
    });
    // All four arrow views, the two layouts and the two buttons, call the same
    // `onProductArrowClick`. That handler can tell previous from next only by the `View` argument
    // it receives.
    view = Utils.findRequiredView(source, R.id.btn_prev_product, "field 'prevProductButton' and method 'onProductArrowClick'");
    target.prevProductButton = Utils.castView(view, R.id.btn_prev_product, "field 'prevProductButton'", Button.class);
    prevProductButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProductArrowClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_next_product, "field 'llNextProduct' and method 'onProductArrowClick'");
    target.llNextProduct = Utils.castView(view, R.id.ll_next_product, "field 'llNextProduct'", LinearLayout.class);
    nextProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProductArrowClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next_product, "field 'nextProductButton' and method 'onProductArrowClick'");
    target.nextProductButton = Utils.castView(view, R.id.btn_next_product, "field 'nextProductButton'", Button.class);
    nextProductButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProductArrowClick(v);
      }
    });
    target.llProductCount = Utils.findRequiredViewAsType(source, R.id.ll_product_count, "field 'llProductCount'", LinearLayout.class);
    target.currentProductCount = Utils.findRequiredViewAsType(source, R.id.current_product_count, "field 'currentProductCount'", TextView.class);
    target.totalProductCount = Utils.findRequiredViewAsType(source, R.id.total_product_count, "field 'totalProductCount'", TextView.class);
    // Looked up without a type check, so any `View` subclass is accepted for the shadow.
    target.viewShadow = Utils.findRequiredView(source, R.id.view_shadow, "field 'viewShadow'");
    target.imageMenuBtn = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'imageMenuBtn'", ImageView.class);
    target.llActionBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'llActionBar'", RelativeLayout.class);
    target.llInfoDevice = Utils.findRequiredViewAsType(source, R.id.ll_info_device, "field 'llInfoDevice'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.device_viewpager, "field 'mViewPager'", ViewPager.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.frameMenuView = Utils.findRequiredViewAsType(source, R.id.frame_menu, "field 'frameMenuView'", FrameLayout.class);
    target.linearAddDevice = Utils.findRequiredViewAsType(source, R.id.linear_add_device, "field 'linearAddDevice'", LinearLayout.class);
    target.imageViewAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'imageViewAdd'", ImageView.class);
    target.mLinearEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mLinearEmptyView'", LinearLayout.class);

    target.textParticulatematter = Utils.findRequiredViewAsType(source, R.id.text_particulatematter, "field 'textParticulatematter'", TextView.class);
    target.textMetricValue = Utils.findRequiredViewAsType(source, R.id.text_metric_value, "field 'textMetricValue'", TextView.class);
    target.textHumidity = Utils.findRequiredViewAsType(source, R.id.text_relative_humidity, "field 'textHumidity'", TextView.class);
    target.imgWeatherIcon = Utils.findRequiredViewAsType(source, R.id.img_weather_icon, "field 'imgWeatherIcon'", ImageView.class);
    target.textWeather = Utils.findRequiredViewAsType(source, R.id.text_weather_text, "field 'textWeather'", TextView.class);
    target.textLocalizedName = Utils.findRequiredViewAsType(source, R.id.text_localizedname, "field 'textLocalizedName'", TextView.class);
    target.ll_Root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_Root'", LinearLayout.class);
    target.fl_root = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'fl_root'", FrameLayout.class);
    target.llWeatherParent = Utils.findRequiredViewAsType(source, R.id.ll_weather_parent, "field 'llWeatherParent'", LinearLayout.class);
    target.llWeatherLocation = Utils.findRequiredViewAsType(source, R.id.ll_weather_location, "field 'llWeatherLocation'", LinearLayout.class);
    target.tvWeatherTextView = Utils.findRequiredViewAsType(source, R.id.tx_weather_error_text, "field 'tvWeatherTextView'", TextView.class);
    // The weather detail container must be the app's own `RowLayout`. A plain layout under this id
    // makes the cast throw.
    target.rlWeatherDetail = Utils.findRequiredViewAsType(source, R.id.rl_weather_detail, "field 'rlWeatherDetail'", RowLayout.class);
    // This icon is bound only for its click handler. No activity field receives it, so only
    // `accuWeatherIconView` keeps it for later detaching.
    view = Utils.findRequiredView(source, R.id.img_accuweather_icon, "method 'OnClick'");
    accuWeatherIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // `target` is copied into a local and the field is cleared before any other work. A second
    // `unbind` call then hits the guard and throws instead of touching the activity again.
    InfoHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field bound in the constructor lets the views be collected even if the
    // activity object lives on.
    target.llIndicatorView = null;
    target.llPreveProduct = null;
    target.prevProductButton = null;
    target.llNextProduct = null;
    target.nextProductButton = null;
    target.llProductCount = null;
    target.currentProductCount = null;
    target.totalProductCount = null;

    target.viewShadow = null;
    target.imageMenuBtn = null;
    target.llActionBar = null;
    target.llInfoDevice = null;
    target.mViewPager = null;
    target.toolbarTitle = null;
    target.frameMenuView = null;
    target.linearAddDevice = null;
    target.imageViewAdd = null;
    target.mLinearEmptyView = null;

    target.textParticulatematter = null;
    target.textMetricValue = null;
    target.textHumidity = null;
    target.imgWeatherIcon = null;
    target.textWeather = null;
    target.textLocalizedName = null;
    target.ll_Root = null;
    target.fl_root = null;
    target.llWeatherParent = null;
    target.llWeatherLocation = null;
    target.tvWeatherTextView = null;
    target.rlWeatherDetail = null;

    // The listeners are detached before the stored views are dropped. Without this, each view
    // would keep its listener, and through it the activity.
    prevProductView.setOnClickListener(null);
    prevProductView = null;
    prevProductButtonView.setOnClickListener(null);
    prevProductButtonView = null;
    nextProductView.setOnClickListener(null);
    nextProductView = null;
    nextProductButtonView.setOnClickListener(null);
    nextProductButtonView = null;
    accuWeatherIconView.setOnClickListener(null);
    accuWeatherIconView = null;
  }
}
