/*
 * Shows one popup at a time, for either a weather-data error or a location error, by filling a
 * shared permission-dialog layout with different texts. The object registers itself with the given
 * Lifecycle when constructed. On ON_DESTROY it unregisters and dismisses whatever dialog is open,
 * so the popup does not outlive its owner. Each show method first dismisses the previous dialog
 * and then replaces the dialog field. The location variant adds a button that opens the system
 * location settings.
 */
package com.lge.puricaremini.View.Dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.lge.puricaremini.R;

public class WeatherErrorDialog implements LifecycleObserver {

    private Context context;
    private Dialog dialog;
    private Lifecycle lifecycle;
    /**
     * Set to true when the location dialog's settings button is pressed, and read by that dialog's
     * dismiss listener; nothing in this class sets it back to false.
     */
    private boolean settingsOpened = false;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void destroy() {
        lifecycle.removeObserver(this);
        dismissDialog();
    }

    public WeatherErrorDialog(Context context, Lifecycle lifecycle) {
        this.context = context;
        this.lifecycle = lifecycle;
        this.lifecycle.addObserver(this);
    }

    /**
     * Works with no dialog open: the null check skips dismissal, and the field is cleared either
     * way, so the next show starts from null.
     */
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = null;
    }

    public void showWeatherError() {
        // Each show call dismisses a dialog still open from an earlier call, then builds a new one.
        dismissDialog();
        dialog = new Dialog(context);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.round_pupup);
        dialog.setContentView(R.layout.dialog_premission);

        TextView dialogTitle = dialog.findViewById(R.id.dialog_title);
        dialogTitle.setText(R.string.data_error_title);

        TextView dialogContent = dialog.findViewById(R.id.dialog_content);
        dialogContent.setText(R.string.weather_data_error_desc);

        Button buttonOk = dialog.findViewById(R.id.btn_ok);
        buttonOk.setText(R.string.text_ok);
        // 확인버튼 리스너 설정
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses without clearing the field. The dialog stays referenced until the next
                // show call or ON_DESTROY runs dismissDialog, which dismisses it again and sets it
                // to null.
                dialog.dismiss();
            }
        });
        Button buttonCancle = dialog.findViewById(R.id.btn_cancle);
        // With Cancel hidden, the OK button and a tap outside (enabled below) close the dialog.
        buttonCancle.setVisibility(View.GONE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public void showLocationError() {
        dismissDialog();
        dialog = new Dialog(context);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.round_pupup);
        dialog.setContentView(R.layout.dialog_premission);

        TextView dialogTitle = dialog.findViewById(R.id.dialog_title);
        dialogTitle.setText(R.string.location_alert_title);

        TextView dialogContent = dialog.findViewById(R.id.dialog_content);
        dialogContent.setText(R.string.weather_location_error_desc);

        Button buttonOk = dialog.findViewById(R.id.btn_ok);
        buttonOk.setText(R.string.permission_settings);
        // 확인버튼 리스너 설정
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Set before startActivity, so the flag is true even when no settings screen
                // exists and the exception below is caught.
                settingsOpened = true;
                try {
                    Intent intent = new Intent(
                            Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    context.startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    ex.printStackTrace();
                }
            }
        });

        Button buttonCancle = dialog.findViewById(R.id.btn_cancle);
        buttonCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (!settingsOpened) {
                    dialogInterface.dismiss();
                }
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
