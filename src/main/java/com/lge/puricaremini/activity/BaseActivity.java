/*
 * Base screen for the app's activities, gating them on runtime permissions and on device location
 * being on. onCreate registers the activity with a tracker and subscribes it to GPS state events.
 * If required permissions are missing, onCreate also opens a permission guide screen and finishes
 * the activity. onDestroy undoes the registration and subscription and dismisses any GPS dialog.
 * Whenever location is off, at onResume or on a GPS change event, a blocking dialog offers to open
 * the location settings or to close all tracked activities; one field holds that dialog, so only
 * one is open at a time.
 */
package com.lge.puricaremini.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.shared.core.event.EventBus;
import app.shared.core.event.GpsStateListener;
import app.shared.core.event.HandlerProvider;
import app.shared.core.location.GpsChecker;
import app.shared.core.permission.PermissionConstants;
import app.shared.core.util.AppLog;
import app.shared.core.util.ContextUtils;
import app.shared.core.util.PermissionUtils;

import com.lge.puricaremini.R;
import com.lge.puricaremini.controller.ActivityTracker;

public class BaseActivity extends AppCompatActivity {

    private Context appContext;
    private String logTag;
    /**
     * Empty here, so calling it does nothing unless a subclass overrides it.
     */
    protected void onPageName(String pageName) {
    }

    private GpsChecker gpsChecker;
    private HandlerProvider gpsListener;
    private Dialog gpsDialog;

    /**
     * Set once in onCreate. While false, showGpsDialog returns at once, so a screen already
     * handing off to the permission guide never shows the location dialog.
     */
    private boolean permissionGranted;
    public boolean permissionCheckEnabled = true;

    // Overridden methods
    @Override
    protected void attachBaseContext(Context newBase) {
        // logTag is already set at this point, because the constructor runs before the framework
        // calls attachBaseContext.
        super.attachBaseContext(ContextUtils.wrap(newBase));
        AppLog.debug(logTag,"attachBaseContext");
    }

    public BaseActivity() {
        logTag = getClass().getSimpleName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = getApplicationContext();
        // Created in onCreate before any other use, since onResume and the GPS callback both read
        // it.
        gpsChecker = new GpsChecker(appContext);
        ActivityTracker.getInstance().add(this);
        if (!PermissionUtils.hasPermissions(getApplicationContext(), PermissionConstants.REQUIRED_PERMISSIONS)) {
            permissionGranted = false;
            // The activity finishes itself, but the rest of onCreate still runs, so the GPS
            // listener is still registered and onDestroy still unregisters it.
            startPermissionGuide();
        } else {
            permissionGranted = true;
        }
        // On each GPS change, location turned on closes an open dialog and clears the field.
        // Location turned off calls showGpsDialog, which does nothing if a dialog is already up.
        gpsListener = new GpsStateListener(new GpsStateListener.Callback() {
            @Override
            public void onChanged() {
                if (gpsChecker.isEnabled()) {
                    if (gpsDialog != null) {
                        gpsDialog.dismiss();
                        gpsDialog = null;
                    }
                } else {
                    showGpsDialog();
                }
            }
        });
        EventBus.getInstance().register(gpsListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a shown dialog from outliving the activity's window.
        if (gpsDialog != null) {
            gpsDialog.dismiss();
            gpsDialog = null;
        }
        ActivityTracker.getInstance().remove(this);
        EventBus.getInstance().unregister(gpsListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so returning from the settings screen with location still off
        // shows the dialog again.
        if (!gpsChecker.isEnabled()) {
            showGpsDialog();
        }
    }

    // Inner method
    private void startPermissionGuide() {
        final Intent intent = new Intent("com.lge.puricaremini.action.PERMISSION_GUIDE");
        // Restricting the intent to this package means only this app's activities can receive the
        // permission guide action.
        intent.setPackage("com.lge.puricaremini");
        intent.putExtra("EXTRA_PERMISSIONS", PermissionConstants.REQUIRED_PERMISSIONS);
        startActivity(intent);
        finish();
    }

    private void showGpsDialog() {
        if (!permissionGranted) {
            return;
        }

        // Prevents stacked dialogs: repeated events or resumes while a dialog is open do nothing.
        if (gpsDialog != null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = this.getLayoutInflater().inflate(R.layout.dialog_premission, null);
        builder.setView(view);
        gpsDialog = builder.create();
        gpsDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_background_inset);

        TextView dialogTitle = view.findViewById(R.id.dialog_title);
        dialogTitle.setText(R.string.location_alert_title);
        TextView dialogContent = view.findViewById(R.id.dialog_content);
        dialogContent.setText(R.string.str_device_gps_content);

        Button buttonOk = view.findViewById(R.id.btn_ok);
        buttonOk.setText(R.string.permission_settings);
        buttonOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                gpsDialog.dismiss();
                // Cleared so a later resume or event can build a new dialog if location is still
                // off on return.
                gpsDialog = null;
                try {
                    Intent intent = new Intent(
                            Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    ex.printStackTrace();
                }
            }
        });


        Button buttonCancle = view.findViewById(R.id.btn_cancle);
        buttonCancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                gpsDialog.dismiss();
                gpsDialog = null;
                // Cancel closes every activity the tracker holds, not only this one.
                ActivityTracker.getInstance().finishAll();
            }
        });

        // Neither back nor an outside tap closes it, so the two buttons are the ways out.
        gpsDialog.setCanceledOnTouchOutside(false);
        gpsDialog.setCancelable(false);
        gpsDialog.show();
    }

}
