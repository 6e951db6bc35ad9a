/*
 * Looks up six views in the connected-device screen's layout, stores them in the activity's
 * fields, and clears those fields on unbind. The constructor must run against the inflated layout
 * before the activity reads any of the fields. unbind may run only once per binding, because a
 * second call finds target null and throws.
 */
package com.lge.puricaremini.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lge.puricaremini.R;

public class ConnectedActivity_ViewBinding implements Unbinder {
   private ConnectedActivity target;

   public ConnectedActivity_ViewBinding(ConnectedActivity target, View source) {
      this.target = target;

      // findRequiredView throws IllegalStateException naming the field if the id is absent, and it
      // does no cast, so marginView stays a plain View.
      target.marginView = Utils.findRequiredView(source, R.id.margin_view, "field 'marginView'");
      // findRequiredViewAsType also casts, so a view of another class under this id throws
      // IllegalStateException here rather than a ClassCastException later.
      target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'imageViewBack'", ImageView.class);
      target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
      target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
      target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
      target.llDeviceDelete = Utils.findRequiredViewAsType(source, R.id.ll_device_delete, "field 'llDeviceDelete'", LinearLayout.class);
   }

   @Override
   public void unbind() {
      ConnectedActivity target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.marginView = null;
      target.imageViewBack = null;
      target.toolbar = null;
      target.toolbarTitle = null;
      target.recyclerView = null;
      target.llDeviceDelete = null;
   }
}
