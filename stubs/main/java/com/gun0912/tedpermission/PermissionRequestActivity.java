// Stand-in for TedPermission 2.x's own request screen (not served): a transparent activity that
// asks the system for the permissions TedPermission found missing, re-checks their grant state
// once the user has answered, reports to the waiting listener and closes.
package com.gun0912.tedpermission;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;

public class PermissionRequestActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {
    static final String EXTRA_PERMISSIONS = "permissions";
    static final String EXTRA_REQUEST_ID = "request_id";
    private static final int REQUEST_CODE = 10;

    private String[] permissions;
    private int requestId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        requestId = getIntent().getIntExtra(EXTRA_REQUEST_ID, -1);
        if (permissions == null) {
            finish();
            return;
        }
        // A recreated screen keeps waiting for the answer to the request already made.
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] requested, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, requested, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        finish();
        // The grant state is read again rather than taken from grantResults.
        ArrayList<String> denied = TedPermission.deniedPermissions(this, permissions);
        PermissionListener listener = TedPermission.takeListener(requestId);
        if (listener == null) {
            return;
        }
        if (denied.isEmpty()) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied(denied);
        }
    }
}
