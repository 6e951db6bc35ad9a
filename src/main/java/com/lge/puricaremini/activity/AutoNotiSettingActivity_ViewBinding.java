/*
 * Connects AutoNotiSettingActivity's layout to its fields. These are a list container, three
 * checkboxes, three clickable rows, a spacer view, a back image, a toolbar, its title and two
 * texts. The three rows share one handler, onCkLayoutOnClick, and the back image calls
 * onActionBarBack. Each clickable view is also kept in a private field so unbind can remove its
 * listener. unbind clears every field set here and may be called once; a second call throws
 * IllegalStateException.
 */
package com.lge.puricaremini.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lge.puricaremini.R;

public class AutoNotiSettingActivity_ViewBinding implements Unbinder {
  private AutoNotiSettingActivity target;

  /**
   * One field per clickable view. unbind calls setOnClickListener on each of them, so each is set
   * in the same step that attaches its listener.
   */
  private View notiType1View;

  private View notiType3View;

  private View connectionTypeView;

  private View backView;

  public AutoNotiSettingActivity_ViewBinding(final AutoNotiSettingActivity target, View source) {
    this.target = target;

    View view;
    target.llAutoList = Utils.findRequiredViewAsType(source, R.id.ll_auto_list, "field 'llAutoList'", LinearLayout.class);
    // No click listener is attached to these checkboxes here; clicks are wired on the row layouts
    // below.
    target.ckNoti_1 = Utils.findRequiredViewAsType(source, R.id.ck_noti_1, "field 'ckNoti_1'", CheckBox.class);
    target.ckNoti_3 = Utils.findRequiredViewAsType(source, R.id.ck_noti_3, "field 'ckNoti_3'", CheckBox.class);
    target.ckConnection = Utils.findRequiredViewAsType(source, R.id.ck_connection, "field 'ckConnection'", CheckBox.class);
    // All three rows route to the same activity method, which receives the clicked row as its
    // argument; that view is what tells the rows apart.
    view = Utils.findRequiredView(source, R.id.ll_noti_1, "field 'llNotiType1' and method 'onCkLayoutOnClick'");
    target.llNotiType1 = Utils.castView(view, R.id.ll_noti_1, "field 'llNotiType1'", LinearLayout.class);
    notiType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCkLayoutOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_noti_3, "field 'llNotiType3' and method 'onCkLayoutOnClick'");
    target.llNotiType3 = Utils.castView(view, R.id.ll_noti_3, "field 'llNotiType3'", LinearLayout.class);
    notiType3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCkLayoutOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_connection_noti, "field 'llConnectionType' and method 'onCkLayoutOnClick'");
    target.llConnectionType = Utils.castView(view, R.id.ll_connection_noti, "field 'llConnectionType'", LinearLayout.class);
    connectionTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCkLayoutOnClick(v);
      }
    });
    // Bound as a plain View with no cast, so any view type at margin_view fits.
    target.marginView = Utils.findRequiredView(source, R.id.margin_view, "field 'marginView'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'imageViewBack' and method 'onActionBarBack'");
    target.imageViewBack = Utils.castView(view, R.id.iv_back, "field 'imageViewBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionBarBack(v);
      }
    });
    // The view at the toolbar id must be a RelativeLayout, or this typed lookup fails at
    // construction.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.textNoti_1 = Utils.findRequiredViewAsType(source, R.id.text_noti_1, "field 'textNoti_1'", TextView.class);
    target.textNoti_3 = Utils.findRequiredViewAsType(source, R.id.text_noti_3, "field 'textNoti_3'", TextView.class);
  }

  @Override
  public void unbind() {
    AutoNotiSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAutoList = null;
    target.ckNoti_1 = null;
    target.ckNoti_3 = null;
    target.ckConnection = null;
    target.llNotiType1 = null;
    target.llNotiType3 = null;
    target.llConnectionType = null;
    target.marginView = null;
    target.imageViewBack = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.textNoti_1 = null;
    target.textNoti_3 = null;

    // Each stored view has its listener removed and its reference dropped, so neither the view nor
    // the listener keeps the activity reachable after unbind.
    notiType1View.setOnClickListener(null);
    notiType1View = null;
    notiType3View.setOnClickListener(null);
    notiType3View = null;
    connectionTypeView.setOnClickListener(null);
    connectionTypeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
