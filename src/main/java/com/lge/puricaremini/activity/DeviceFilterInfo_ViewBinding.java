/*
 * Binds the back icon, action bar and title of the filter-info screen into the DeviceFilterInfo
 * fields, and routes back-icon clicks to onActionBarBack through a debounced listener. unbind
 * nulls the three fields, then detaches that listener using the view reference the binding keeps,
 * since the target field is already null by then.
 */
package com.lge.puricaremini.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lge.puricaremini.R;

public class DeviceFilterInfo_ViewBinding implements Unbinder {
   private DeviceFilterInfo target;

   private View imageViewBackView;

   public DeviceFilterInfo_ViewBinding(final DeviceFilterInfo target, View source) {
      this.target = target;

      View view;
      // The message names both the field and the handler, so a missing iv_back id reports each in
      // the thrown IllegalStateException.
      view = Utils.findRequiredView(source, R.id.iv_back, "field 'imageViewBack' and method 'onActionBarBack'");
      target.imageViewBack = Utils.castView(view, R.id.iv_back, "field 'imageViewBack'", ImageView.class);
      imageViewBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onActionBarBack(v);
         }
      });
      target.llActionBar = Utils.findRequiredViewAsType(source, R.id.ll_action_bar, "field 'llActionBar'", LinearLayout.class);
      target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
   }

   @Override
   public void unbind() {
      DeviceFilterInfo target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.imageViewBack = null;
      target.llActionBar = null;
      target.toolbarTitle = null;

      imageViewBackView.setOnClickListener(null);
      imageViewBackView = null;
   }
}
