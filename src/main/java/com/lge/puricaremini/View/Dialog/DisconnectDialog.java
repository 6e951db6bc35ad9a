/*
 * Shows a one-button notice that a named device disconnected and reports the user's confirmation
 * through OkListener. The helper is tied to a Lifecycle: ON_DESTROY unregisters the observer and
 * dismisses any open dialog.
 */
package com.lge.puricaremini.View.Dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.lge.puricaremini.R;

/**
 * the dialog which tells the user that a device was disconnected, with a single OK button
 */
public class DisconnectDialog implements LifecycleObserver {

    private Dialog dialog;
    private Lifecycle lifecycle;

    public DisconnectDialog(Lifecycle dialogOwner) {
        this.lifecycle = dialogOwner;
        dialogOwner.addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void destroy() {
        lifecycle.removeObserver(this);
        dismissDialog();
    }

    public void dismissDialog() {

        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        // Cleared even when no dialog existed, so a repeated call does nothing further.
        this.dialog = null;
    }

    /**
     * Builds a one-button dialog reusing dialog_premission. The cancel button is hidden. A dialog
     * still open from an earlier call is dismissed first.
     */
    public void showDisconnectDialog(Activity activity, DisconnectDialog.OkListener listener, String deviceName) {
        dismissDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogview = inflater.inflate(R.layout.dialog_premission, null);
        builder.setView(dialogview);
        dialog = builder.create();

        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.drawable.dialog_background_inset);
        TextView title = (TextView)dialogview.findViewById(R.id.dialog_title);
        title.setText(R.string.bluetooth_setting_title);
        TextView desc = (TextView) dialogview.findViewById(R.id.dialog_content);
        String disconnectedDesc = activity.getString(R.string.disconnect_desc);
        // deviceName fills the format placeholder of the disconnect_desc resource. If that
        // placeholder is %s, a null name appears as the word null.
        String content = String.format(disconnectedDesc, deviceName);
        desc.setText(content);
        Button yesBtn = dialogview.findViewById(R.id.btn_ok);
        yesBtn.setText(R.string.text_ok);
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed and cleared before onConfirm, so a listener that opens another dialog
                // through this object starts from an empty field.
                dialog.dismiss();
                dialog = null;
                listener.onConfirm();
            }
        });
        Button closeBtn = dialogview.findViewById(R.id.btn_cancle);
        // The shared layout defines a cancel button, so it is hidden here, and GONE also removes
        // the space it would take.
        closeBtn.setVisibility(View.GONE);
        dialog.setCanceledOnTouchOutside(false);
        // With both settings off, OK is the user's only way out. Lifecycle destruction closes the
        // dialog without calling onConfirm.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Callback for the OK button only; it is not called when the dialog closes through
     * dismissDialog or ON_DESTROY.
     */
    public interface OkListener {

        void onConfirm();

    }
}
