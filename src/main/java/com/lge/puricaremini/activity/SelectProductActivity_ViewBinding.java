/*
 * Fills the activity's four view fields from the given root and routes taps on the back icon to
 * onActionBarBack. unbind() nulls those fields and detaches that listener. The back icon is held
 * in viewIvBack because no activity field refers to it.
 */
package com.lge.puricaremini.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lge.puricaremini.R;

public class SelectProductActivity_ViewBinding implements Unbinder {
  private SelectProductActivity target;

  private View viewIvBack;

  public SelectProductActivity_ViewBinding(final SelectProductActivity target, View source) {
    this.target = target;

    View view;
    target.llActionBar = Utils.findRequiredViewAsType(source, R.id.ll_action_bar, "field 'llActionBar'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.llPuricareMini = Utils.findRequiredViewAsType(source, R.id.ll_puricare_mini, "field 'llPuricareMini'", LinearLayout.class);
    target.llHProject = Utils.findRequiredViewAsType(source, R.id.ll_h_project, "field 'llHProject'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onActionBarBack'");
    viewIvBack = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks, across all such listeners,
    // until the current click's re-enable post runs. A quick double tap therefore calls
    // onActionBarBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionBarBack(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llActionBar = null;
    target.toolbarTitle = null;
    target.llPuricareMini = null;
    target.llHProject = null;

    // The anonymous listener holds target, so it has to be removed here. Nulling the fields alone
    // would still leave the activity reachable from the back icon.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
