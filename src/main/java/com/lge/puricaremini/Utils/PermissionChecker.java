/*
 * Requests one Android runtime permission through TedPermission and reports the outcome to a
 * caller-supplied listener. A single instance is shared, and it keeps the Context from the first
 * getInstance call in a static field.
 */
package com.lge.puricaremini.Utils;

import android.Manifest;
import android.content.Context;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.util.ArrayList;

public class PermissionChecker {
    /**
     * Static field, set only by the private constructor. It therefore holds whichever context
     * created the singleton.
     */
    private static Context mContext;
    private static PermissionChecker mInstance;
    private Debug debug;
    private boolean checkFlag;
    private static String permissionItem;
    private static String permissionName;
    private static ArrayList<String> permissionItems;

    public synchronized static PermissionChecker getInstance(Context context) {
        if(mInstance == null) {
            mInstance = new PermissionChecker(context);
        }
        return mInstance;
    }

    private PermissionChecker(Context context) {
        this.mContext = context;
        this.checkFlag = true;
        this.debug = new Debug(mContext);
    }

    /**
     * perName is a single permission string such as Manifest.permission.CAMERA. check() starts the
     * request, and the result arrives through the listener.
     */
    public void permissionCheckTwo(String perName, PermissionListener listener){
        TedPermission.with(mContext)
                .setPermissionListener(listener)
                .setPermissions(perName)
                .check();
    }

    /**
     * Maps permissionItem to a Korean display label in permissionName. Unmatched permissions leave
     * it as "". permissionItem must be non-null before this runs.
     */
    private void setText(){
        permissionName = "";
        if (permissionItem.equals(Manifest.permission.CAMERA)) {
            permissionName = "카메라";
        }else if(permissionItem.equals(Manifest.permission.READ_PHONE_STATE)) {
            permissionName = "전화";
        }else if(permissionItem.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permissionName = "미디어 읽기";
        }else if(permissionItem.equals(Manifest.permission.RECORD_AUDIO)) {
            permissionName = "오디오 녹음";
        }
    }
}
