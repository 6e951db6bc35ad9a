package com.lge.puricaremini.Utils;

import android.content.Context;

/**
 * Holds the context it was created with; PermissionChecker keeps one.
 */
public class Debug {
    private Context mContext;

    public Debug(Context context) {
        this.mContext = context;
    }
}
