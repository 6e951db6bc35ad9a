/*
 * ButterKnife binder for DeleteDeviceActivity. bind looks up each required view in the inflated
 * layout, casts it to its field's type, stores it straight into the activity's field, and wires
 * three views to the activity's click methods. unbind clears the same eight fields. The fields and
 * methods it touches must stay non-private, because this class writes and calls them from the same
 * package.
 */
package com.lge.puricaremini.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lge.puricaremini.R;

public class DeleteDeviceActivity$$ViewBinder<T extends com.lge.puricaremini.activity.DeleteDeviceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'imageViewBack'");
    target.imageViewBack = finder.castView(view, R.id.iv_back, "field 'imageViewBack'");
    // The cancel, delete and select-all views get a DebouncingOnClickListener, which ignores a
    // further click that arrives before the main thread runs its re-enable post, so a quick double
    // tap does not run a handler twice.
    view = finder.findRequiredView(source, R.id.btn_cancle, "field 'btnCancle' and method 'onCancelOnclick'");
    target.btnCancle = finder.castView(view, R.id.btn_cancle, "field 'btnCancle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onCancelOnclick(
        );
      }
    });
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onDeleteOnclick'");
    target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onDeleteOnclick(
        );
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.checkbox_delete_all, "field 'deleteAllCheckbox'");
    target.deleteAllCheckbox = finder.castView(view, R.id.checkbox_delete_all, "field 'deleteAllCheckbox'");
    view = finder.findRequiredView(source, R.id.del_count_text, "field 'delSelectCountText'");
    target.delSelectCountText = finder.castView(view, R.id.del_count_text, "field 'delSelectCountText'");
    // Unlike the two buttons, this handler receives the clicked view, to match
    // deletAllOnClick(View).
    view = finder.findRequiredView(source, R.id.ll_delete_all, "field 'llDeleteAll' and method 'deletAllOnClick'");
    target.llDeleteAll = finder.castView(view, R.id.ll_delete_all, "field 'llDeleteAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.deletAllOnClick(
            p0
        );
      }
    });
  }

  /**
   * No listener is removed here; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.imageViewBack = null;
    target.btnCancle = null;
    target.btnDelete = null;
    target.toolbarTitle = null;
    target.deleteAllCheckbox = null;
    target.delSelectCountText = null;
    target.llDeleteAll = null;
  }
}
