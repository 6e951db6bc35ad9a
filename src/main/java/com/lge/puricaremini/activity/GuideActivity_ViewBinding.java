/*
 * Finds the guide screen's views in the inflated layout, assigns them to GuideActivity fields, and
 * routes back-icon clicks to onActionBarBack through a debounced listener. The binding holds the
 * back view itself so that unbind, after nulling every field and clearing target, can still remove
 * that listener. Calling unbind a second time throws instead of clearing anything.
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

/**
 * Binds the guide screen's seven views. Only imageViewBack gets a click handler here; startBtn's
 * listener is set in onCreate.
 */
public class GuideActivity_ViewBinding implements Unbinder {
   private GuideActivity target;

   /**
    * Same instance as target.imageViewBack, and it is still available after unbind nulls that
    * field.
    */
   private View viewIvBack;

   public GuideActivity_ViewBinding(final GuideActivity target, View source) {
      this.target = target;

      View view;
      view = Utils.findRequiredView(source, R.id.iv_back, "field 'imageViewBack' and method 'onActionBarBack'");
      target.imageViewBack = Utils.castView(view, R.id.iv_back, "field 'imageViewBack'", ImageView.class);
      viewIvBack = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            // The clicked view is forwarded, and a second tap before the shared debounce
            // re-enables is ignored.
            target.onActionBarBack(v);
         }
      });
      target.llActionBar = Utils.findRequiredViewAsType(source, R.id.ll_action_bar, "field 'llActionBar'", LinearLayout.class);
      target.llNoHProject = Utils.findRequiredViewAsType(source, R.id.ll_no_h_project, "field 'llNoHProject'", LinearLayout.class);
      target.llYesHProject = Utils.findRequiredViewAsType(source, R.id.ll_yes_h_project, "field 'llYesHProject'", LinearLayout.class);
      target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
      target.startBtn = Utils.findRequiredViewAsType(source, R.id.start_button, "field 'startBtn'", Button.class);
      // marginView is looked up without a type check, so it accepts any View under margin_view.
      target.marginView = Utils.findRequiredView(source, R.id.margin_view, "field 'marginView'");
   }

   @Override
   public void unbind() {
      GuideActivity target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.imageViewBack = null;
      target.llActionBar = null;
      target.llNoHProject = null;
      target.llYesHProject = null;
      target.toolbarTitle = null;
      target.startBtn = null;
      target.marginView = null;

      // Removing the listener drops its captured reference to the activity from the back view.
      viewIvBack.setOnClickListener(null);
      viewIvBack = null;
   }
}
