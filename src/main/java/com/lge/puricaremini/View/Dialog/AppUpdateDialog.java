/*
 * Shows a non-cancelable dialog asking the user to update the app and, on confirm, opens the app's
 * store listing. It observes the owning Lifecycle from construction. On ON_DESTROY it unregisters
 * itself and cancels any dialog still open, so the dialog does not outlive its screen. The dialog
 * field holds at most one open dialog, and both buttons and dismissDialog set it to null after
 * closing it.
 */
package com.lge.puricaremini.View.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.lge.puricaremini.Utils.JLog;

import com.lge.puricaremini.R;

public class AppUpdateDialog implements LifecycleObserver {

    /**
     * Null whenever no dialog is showing, which lets dismissDialog skip the cancel.
     */
    private Dialog dialog;
    private Lifecycle lifecycle;

    private String logTag = getClass().getSimpleName();

    public AppUpdateDialog(Lifecycle dialogOwner) {
        this.lifecycle = dialogOwner;
        dialogOwner.addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void destroy() {
        lifecycle.removeObserver(this);
        dismissDialog();
    }

    public void dismissDialog() {

        JLog.d(this.logTag, "dismissUpdateStreamingDialog");
        if (this.dialog != null) {
            // cancel closes the dialog as dismiss does but also fires a cancel listener; none is
            // set here.
            this.dialog.cancel();
            this.dialog = null;
        }
    }

    public void showUpdateDialog(final Activity activity) {

        JLog.d(this.logTag, "showUpdateDialog");
        // A dialog still open from an earlier call is closed before the new one is built.
        dismissDialog();
        dialog = new Dialog(activity);
        Window window = dialog.getWindow();

        window.setBackgroundDrawableResource(R.drawable.round_pupup);
        dialog.setContentView(R.layout.dialog_premission);
        TextView title = (TextView) dialog.findViewById(R.id.dialog_title);
        title.setText(R.string.str_update_title);
        TextView desc = (TextView) dialog.findViewById(R.id.dialog_content);
        desc.setText(R.string.app_update_desc);

        Button yesBtn = dialog.findViewById(R.id.btn_ok);
        yesBtn.setText(R.string.str_device_firmware_update_process);
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closed and cleared before openMarket, so a later dismissDialog finds no stale
                // dialog to cancel.
                dialog.dismiss();
                dialog = null;
                openMarket(activity, activity.getPackageName());

            }
        });

        Button closeBtn = dialog.findViewById(R.id.btn_cancle);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialog = null;
            }
        });

        // With both settings off, the dialog closes only through its two buttons or dismissDialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        dialog.show();
    }

    private void openMarket(Context context, String appPackageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A market URI needs an installed store app to handle it. When none exists, startActivity
        // throws ActivityNotFoundException, which is printed and otherwise ignored.
        intent.setData(Uri.parse("market://details?id=" + appPackageName));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
        }
    }
}
