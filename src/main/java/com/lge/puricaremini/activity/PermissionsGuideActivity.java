/*
 * Screen that asks for the runtime permissions passed in the launching intent. A click on its OK
 * button, delivered through a 500 ms subscription chain, leads to `requestPermissions`, and the
 * system answer arrives in `onRequestPermissionsResult`. If every listed permission is granted, it
 * restarts into the main screen. Otherwise it shows a retry dialog when the system still allows a
 * rationale, or else a settings dialog naming the denied permission groups. Returning from app
 * settings, under request code 1, re-checks all permissions and either opens the main screen or
 * asks again.
 */
package com.lge.puricaremini.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import app.shared.core.util.AppLog;
import app.shared.core.util.LocaleUtils;
import app.shared.core.util.PermissionUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lge.puricaremini.R;
import com.lge.puricaremini.controller.ActivityTracker;

import java.util.concurrent.TimeUnit;

public class PermissionsGuideActivity extends AppCompatActivity {

    /**
     * Matched in `onRequestPermissionsResult`. The settings screen uses a separate request code,
     * 1, checked in `onActivityResult`.
     */
    private final int REQUEST_PERMISSIONS_CODE = 4343;
    private final String tag = getClass().getSimpleName();

    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Holds the OK-button subscription. Its `e()` is called from `onDestroy`.
     */
    private c.a.o.a_2 disposables = new c.a.o.a_2();

    /**
     * Read from the `EXTRA_PERMISSIONS` intent extra. This is an empty array when there is no
     * intent, and null when the extra is absent.
     */
    private String[] extraPermissions;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putStringArray("EXTRA_PERMISSIONS", this.extraPermissions);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // `readExtraPermissions` and `ButterKnife.bind` must both run before
        // `subscribeButtonClicks`. `btnOk` is null until bound, and a click needs
        // `extraPermissions` set.
        setContentView(R.layout.popup_permission);
        readExtraPermissions();
        ButterKnife.bind(this);
        subscribeButtonClicks();
        // The title's spoken description joins the app name and the title string with a comma.
        toolbarTitle.setContentDescription(getString(R.string.app_name) + ", " + getString(R.string.acc_title));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 marks a return from the app settings screen opened by `openAppSettings`.
        // All permissions are re-checked there, because the user may have granted only some of
        // them.
        if (requestCode == 1) {
            if (PermissionUtils.areAllGranted(getApplicationContext(), extraPermissions)) {
                //User completed permissions
                openMainScreen();
            } else {
                //User rejected permission
                requestPermissions();
            }
        }
    }

    @Override
    protected void attachBaseContext(Context context) {
        // The base context is wrapped by `LocaleUtils` before the activity uses it, so this
        // screen's resources follow that context's locale.
        super.attachBaseContext(LocaleUtils.wrap(context));
        AppLog.debug(tag, "attachBaseContext");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.disposables.e();
    }

    // Debounced clicks on the OK button start the permission request
    private void subscribeButtonClicks() {
        // The chain starts from `btnOk`, is given a 500 ms interval and a scheduler, and passes
        // each emitted value to `runPermissionFlow`.
        c.a.o.b_2 disposable = b.c.a.b.a_2.a(btnOk)
                .C(500L, TimeUnit.MILLISECONDS, c.a.n.c.a_2.a())
                .q(c.a.n.c.a_2.a())
                .w(agreed -> runPermissionFlow(agreed));
        // Added to `disposables`, the collection `onDestroy` acts on.
        this.disposables.c(disposable);
    }

    /**
     * The emitted value is not used. Every click leads to the same `requestPermissions` call.
     */
    private void runPermissionFlow(Object agreed) throws Exception {
        requestPermissionsFlow();
    }

    private void requestPermissionsFlow() {
        requestPermissions();
    }

    private void requestPermissions() {
        // A null or empty list is logged and nothing is requested. In that case no system dialog
        // appears and the screen stays open.
        if (hasPermissions(extraPermissions)) {
            ActivityCompat.requestPermissions(this, extraPermissions, REQUEST_PERMISSIONS_CODE);
        } else {
            AppLog.error(tag, "permissions is null");
        }
    }

    private void openMainScreen() {
        // The activity tracker is cleared first. Then an explicit action restricted by
        // `setPackage` to this app is started, and this screen finishes so Back does not return to
        // it.
        ActivityTracker.getInstance().clear();
        Intent intent = new Intent("com.lge.puricaremini.action.START");
        intent.setPackage("com.lge.puricaremini");
        startActivity(intent);
        finish();
    }

    /**
     * Called when the user has responded to the System Dialog
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The system can deliver empty arrays when the request was interrupted. That case is
        // ignored and leaves the screen waiting for another OK click.
        if (requestCode == REQUEST_PERMISSIONS_CODE && permissions.length != 0) {
            handlePermissionResults(permissions, grantResults);
        }
    }

    /**
     * Handle permission response
     */
    private void handlePermissionResults(final String[] permissions, int[] grantResults) {
        // Collects the labels of the denied permission groups for the settings dialog text.
        StringBuilder message = new StringBuilder();
        boolean permissionGranted = true;
        // Starts true and turns false once any denied permission reports no rationale. One such
        // permission is enough to pick the settings dialog.
        boolean shouldShowRationale = true;
        for (int i = 0; i < permissions.length; i++) {
            // Each permission's current state is read through `PermissionUtils.isGranted`.
            if (!PermissionUtils.isGranted(this, permissions[i])) {
                // A permission whose group label is unknown is left out of the message.
                CharSequence label = getPermissionLabel(permissions[i]);
                // The `contains` check keeps a group from being listed twice. For example, two
                // denied location permissions produce "Location" once, and a denied storage
                // permission after them yields "Location, Storage".
                if (label != null && !message.toString().contains(label)) {
                    if(message.length() != 0){
                        message.append(", ");
                    }
                    message.append(label);
                }
                // Example: with two denied permissions where the first returns true and the second
                // returns false, `shouldShowRationale` ends false and the settings dialog is
                // shown.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    permissionGranted = false;
                    shouldShowRationale = false;
                } else {
                    permissionGranted = false;
                }
            }
        }

        // `permissionGranted` stays true only when every listed permission passed `isGranted`.
        // Only then does the flow go on to the main screen.
        if (!permissionGranted) {
            Resources resources = getResources();
            if (shouldShowRationale) {
                showRetryDialog(resources.getString(R.string.permission_deny_popup_msg_retry));
            } else {
                // The denied group labels, comma-joined, are inserted into the settings message
                // string.
                showSettingsDialog(String.format(resources.getString(R.string.permission_deny_popup_msg_go_settings),
                        message.toString()));
            }
        } else {
            openMainScreen();
        }
    }

    private void readExtraPermissions() {
        Intent intent = getIntent();
        // A missing intent yields an empty array and a missing extra yields null. `hasPermissions`
        // rejects both.
        if (intent == null) {
            this.extraPermissions = new String[0];
            return;
        }
        this.extraPermissions = intent.getStringArrayExtra("EXTRA_PERMISSIONS");
    }

    private boolean hasPermissions(String[] permissions) {
        // True only for a non-null array with at least one entry.
        return permissions != null && permissions.length != 0;
    }

    private CharSequence getPermissionLabel(String permission) {
        PackageManager packageManager = getPackageManager();
        try {
            // If the permission reports the `UNDEFINED` group, the group comes from
            // `getPermissionGroup` instead. A `NameNotFoundException` from either lookup makes
            // this method return null, so that permission is left out of the message.
            PermissionInfo permissionInfo = packageManager.getPermissionInfo(permission, 0);
            if (("android.permission-group.UNDEFINED").equals(permissionInfo.group)) {
                permissionInfo.group = getPermissionGroup(permission);
            }
            return packageManager.getPermissionGroupInfo(permissionInfo.group, 0).loadLabel(packageManager);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    private String getPermissionGroup(String permission) {
        // Only two permissions are mapped to a group. Any other permission gets null.
        switch (permission) {
            case "android.permission.WRITE_EXTERNAL_STORAGE":
                return "android.permission-group.STORAGE";
            case "android.permission.ACCESS_FINE_LOCATION":
                return "android.permission-group.LOCATION";
            default:
                return null;
        }
    }

    private void showSettingsDialog(String message) {
        // This dialog uses the same layout as the retry dialog. Here `btn_ok` is relabelled to
        // open settings and `btn_cancle` finishes the screen. Because it cannot be cancelled by
        // Back or by touching outside, one of the two buttons must be pressed.
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.round_pupup);
        dialog.setContentView(R.layout.dialog_premission);
        ((TextView) dialog.findViewById(R.id.dialog_content)).setText(message);
        Button okButton = (Button) dialog.findViewById(R.id.btn_ok);
        okButton.setText(R.string.permission_settings);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                openAppSettings();
            }
        });
        ((Button) dialog.findViewById(R.id.btn_cancle)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * The button roles are swapped compared with the settings dialog. `btn_ok` finishes the
     * screen, and `btn_cancle`, relabelled retry, runs `requestPermissions` again.
     */
    private void showRetryDialog(String message) {
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.round_pupup);
        dialog.setContentView(R.layout.dialog_premission);
        ((TextView) dialog.findViewById(R.id.dialog_content)).setText(message);
        ((Button) dialog.findViewById(R.id.btn_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        Button retryButton = (Button) dialog.findViewById(R.id.btn_cancle);
        retryButton.setText(R.string.permission_retry);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                requestPermissions();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    private void openAppSettings() {
        try {
            // Opens this app's details page with request code 1, which `onActivityResult` checks.
            // If no activity handles that action, the screen finishes instead.
            startActivityForResult(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.parse("package:" + getApplicationContext().getPackageName())), 1);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            finish();
        }
    }
}
