/*
 * Binds seven views of the device-name screen into DeviceNmChangeActivity and sends clicks on the
 * clear icon and on the name field to nmDelOnClick and editTextOnClick through debounced
 * listeners. The binding also holds the two clickable views so unbind can detach their listeners
 * after nulling the activity's fields. btnSave is only bound here; this class sets no listener on
 * it.
 */
package com.lge.puricaremini.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lge.puricaremini.R;

public class DeviceNmChangeActivity_ViewBinding implements Unbinder {
   private DeviceNmChangeActivity target;

   private View imgDeviceNmDelView;

   private View editDeviceNmView;

   public DeviceNmChangeActivity_ViewBinding(final DeviceNmChangeActivity target, View source) {
      this.target = target;

      View view;
      // Each lookup assigns at once. If one fails, the fields set before it stay set, later ones
      // stay unset, and the constructor throws without returning a binding.
      target.constrainRootView = Utils.findRequiredViewAsType(source, R.id.constrain_layout_root, "field 'constrainRootView'", ConstraintLayout.class);
      target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'imageViewBack'", ImageView.class);
      target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
      target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
      view = Utils.findRequiredView(source, R.id.img_device_name_del, "field 'imgDeviceNmDel' and method 'nmDelOnClick'");
      target.imgDeviceNmDel = Utils.castView(view, R.id.img_device_name_del, "field 'imgDeviceNmDel'", ImageView.class);
      imgDeviceNmDelView = view;
      // Debouncing is shared across all such listeners, so a tap here that comes before the main
      // thread runs the pending re-enable is dropped, even if the earlier tap was on another bound
      // view.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.nmDelOnClick(v);
         }
      });
      // The edit text gets a debounced click listener too. The message names both the field and
      // editTextOnClick, so a missing id points at each.
      view = Utils.findRequiredView(source, R.id.edit_device_name, "field 'editDeviceNm' and method 'editTextOnClick'");
      target.editDeviceNm = Utils.castView(view, R.id.edit_device_name, "field 'editDeviceNm'", EditText.class);
      editDeviceNmView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            // editTextOnClick takes no argument, unlike nmDelOnClick, so the clicked view is not
            // passed on.
            target.editTextOnClick();
         }
      });
      target.textDevicenmLength = Utils.findRequiredViewAsType(source, R.id.text_devicenm_length, "field 'textDevicenmLength'", TextView.class);
   }

   @Override
   public void unbind() {
      DeviceNmChangeActivity target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.constrainRootView = null;
      target.imageViewBack = null;
      target.toolbarTitle = null;
      target.btnSave = null;
      target.imgDeviceNmDel = null;
      target.editDeviceNm = null;
      target.textDevicenmLength = null;

      // The listeners hold the activity, so clearing them here stops these views from keeping it
      // reachable.
      imgDeviceNmDelView.setOnClickListener(null);
      imgDeviceNmDelView = null;
      editDeviceNmView.setOnClickListener(null);
      editDeviceNmView = null;
   }
}
