/*
 * Declares the permission name MAPS_RECEIVE as a public string constant.
 */
package com.lge.puricaremini;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE="packagename.permission.MAPS_RECEIVE";
    }
}
