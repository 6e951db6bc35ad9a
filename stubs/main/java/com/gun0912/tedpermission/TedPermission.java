// Stand-in for TedPermission 2.x (com.gun0912.tedpermission.TedPermission), which is not served:
// checks each permission's grant state; if some are not granted it asks the user through
// PermissionRequestActivity and reports the ones still denied to the listener.
package com.gun0912.tedpermission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;

public class TedPermission {
    /** Listeners of the requests still waiting for the user's answer, by request id. */
    private static final SparseArray<PermissionListener> pendingListeners = new SparseArray<>();
    private static int nextRequestId = 0;

    private final Context context;
    private PermissionListener listener;
    private String[] permissions = new String[0];

    private TedPermission(Context context) {
        this.context = context;
    }

    public static TedPermission with(Context context) {
        return new TedPermission(context);
    }

    public TedPermission setPermissionListener(PermissionListener listener) {
        this.listener = listener;
        return this;
    }

    public TedPermission setPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * Calls onPermissionGranted at once when every permission is granted; otherwise starts the
     * request screen, which reports when the user has answered.
     */
    public void check() {
        ArrayList<String> denied = deniedPermissions(context, permissions);
        if (denied.isEmpty()) {
            if (listener != null) {
                listener.onPermissionGranted();
            }
            return;
        }

        int requestId;
        synchronized (pendingListeners) {
            requestId = nextRequestId++;
            pendingListeners.put(requestId, listener);
        }
        Intent intent = new Intent(context, PermissionRequestActivity.class);
        intent.putExtra(PermissionRequestActivity.EXTRA_PERMISSIONS, denied.toArray(new String[0]));
        intent.putExtra(PermissionRequestActivity.EXTRA_REQUEST_ID, requestId);
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            context.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.getApplicationContext().startActivity(intent);
        }
    }

    static ArrayList<String> deniedPermissions(Context context, String[] permissions) {
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /** Removes and returns the listener of a request, or null if it is gone. */
    static PermissionListener takeListener(int requestId) {
        synchronized (pendingListeners) {
            PermissionListener listener = pendingListeners.get(requestId);
            pendingListeners.remove(requestId);
            return listener;
        }
    }
}
