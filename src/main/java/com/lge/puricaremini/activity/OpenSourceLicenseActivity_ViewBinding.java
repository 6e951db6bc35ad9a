/*
 * Binder that assigns an open-source-license screen's back icon, action bar, title and `WebView`
 * into the activity. It also makes the back icon call `onActionBarBack` through a debouncing
 * listener. `unbind` clears the same four fields and the listener, and may be called only once.
 */
package com.lge.puricaremini.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lge.puricaremini.R;

public class OpenSourceLicenseActivity_ViewBinding implements Unbinder {
  private OpenSourceLicenseActivity target;

  private View backView;

  public OpenSourceLicenseActivity_ViewBinding(final OpenSourceLicenseActivity target, View source) {
    this.target = target;

    View view;
    // One lookup supplies both the typed `imageViewBack` field and the view that receives the back
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'imageViewBack' and method 'onActionBarBack'");
    target.imageViewBack = Utils.castView(view, R.id.iv_back, "field 'imageViewBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionBarBack(v);
      }
    });
    target.llActionBar = Utils.findRequiredViewAsType(source, R.id.ll_action_bar, "field 'llActionBar'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The `WebView` is only bound here. Nothing in this binder loads content into it.
    target.webView = Utils.findRequiredViewAsType(source, R.id.wb_oss, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    OpenSourceLicenseActivity target = this.target;
    // A null `target` means `unbind` already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewBack = null;
    target.llActionBar = null;
    target.toolbarTitle = null;
    target.webView = null;

    // Detaching the listener drops its captured reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
