/*
 * Takes the back icon, the action bar, the two h-project layouts (no and yes variants), the title
 * and the start button from the given root into the activity. Only the back icon gets a listener
 * here, which calls onActionBarBack. startBtn is bound as a field with no click handler in this
 * binding.
 */
package com.lge.puricaremini.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lge.puricaremini.R;

public class UserGuideActivity_ViewBinding implements Unbinder {
  private UserGuideActivity target;

  private View viewIvBack;

  public UserGuideActivity_ViewBinding(final UserGuideActivity target, View source) {
    this.target = target;

    View view;
    // One findRequiredView call yields the view for both uses: the imageViewBack field, after
    // castView checks that it is an ImageView, and the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'imageViewBack' and method 'onActionBarBack'");
    target.imageViewBack = Utils.castView(view, R.id.iv_back, "field 'imageViewBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionBarBack(v);
      }
    });
    target.llActionBar = Utils.findRequiredViewAsType(source, R.id.ll_action_bar, "field 'llActionBar'", LinearLayout.class);
    target.llNoHProject = Utils.findRequiredViewAsType(source, R.id.ll_no_h_project, "field 'llNoHProject'", LinearLayout.class);
    target.llYesHProject = Utils.findRequiredViewAsType(source, R.id.ll_yes_h_project, "field 'llYesHProject'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.startBtn = Utils.findRequiredViewAsType(source, R.id.start_button, "field 'startBtn'", Button.class);
  }

  @Override
  public void unbind() {
    UserGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewBack = null;
    target.llActionBar = null;
    target.llNoHProject = null;
    target.llYesHProject = null;
    target.toolbarTitle = null;
    target.startBtn = null;

    // viewIvBack and target.imageViewBack are the same view. The private copy is still set after
    // the field nulling above, so it is the one used to drop the listener.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
