/*
 * Binds the delete-device screen's eight views into the activity and wires three of them (cancel,
 * delete and the delete-all row) to the activity's handlers through debounced click listeners. The
 * binding keeps its own references to those three views because unbind nulls the activity's fields
 * first and still has to detach the listeners afterwards. Each listener captures the activity, so
 * detaching them in unbind drops that reference from the views.
 */
package com.lge.puricaremini.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lge.puricaremini.R;

public class DeleteDeviceActivity_ViewBinding implements Unbinder {
   private DeleteDeviceActivity target;

   /**
    * Kept so unbind can clear this view's listener after target.btnCancle has been nulled.
    */
   private View btnCancleView;

   private View btnDeleteView;

   private View llDeleteAllView;

   public DeleteDeviceActivity_ViewBinding(final DeleteDeviceActivity target, View source) {
      this.target = target;

      View view;
      target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
      target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'imageViewBack'", ImageView.class);
      // The view is fetched untyped first so the same instance serves the typed field, the stored
      // reference and the listener. castView then throws IllegalStateException if it is not a
      // Button.
      view = Utils.findRequiredView(source, R.id.btn_cancle, "field 'btnCancle' and method 'onCancelOnclick'");
      target.btnCancle = Utils.castView(view, R.id.btn_cancle, "field 'btnCancle'", Button.class);
      btnCancleView = view;
      // DebouncingOnClickListener drops a click that arrives before its shared re-enable runs on
      // the main thread, so a quick double tap calls onCancelOnclick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onCancelOnclick();
         }
      });
      view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onDeleteOnclick'");
      target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
      btnDeleteView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onDeleteOnclick();
         }
      });
      target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
      target.deleteAllCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox_delete_all, "field 'deleteAllCheckbox'", CheckBox.class);
      target.delSelectCountText = Utils.findRequiredViewAsType(source, R.id.del_count_text, "field 'delSelectCountText'", TextView.class);
      view = Utils.findRequiredView(source, R.id.ll_delete_all, "field 'llDeleteAll' and method 'deletAllOnClick'");
      target.llDeleteAll = Utils.castView(view, R.id.ll_delete_all, "field 'llDeleteAll'", LinearLayout.class);
      llDeleteAllView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            // Unlike the two button handlers, this one receives the clicked view.
            target.deletAllOnClick(v);
         }
      });
   }

   @Override
   public void unbind() {
      DeleteDeviceActivity target = this.target;
      // A second unbind fails here before touching any view or field.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.recyclerView = null;
      target.imageViewBack = null;
      target.btnCancle = null;
      target.btnDelete = null;
      target.toolbarTitle = null;
      target.deleteAllCheckbox = null;
      target.delSelectCountText = null;
      target.llDeleteAll = null;

      btnCancleView.setOnClickListener(null);
      btnCancleView = null;
      btnDeleteView.setOnClickListener(null);
      btnDeleteView = null;
      llDeleteAllView.setOnClickListener(null);
      llDeleteAllView = null;
   }
}
