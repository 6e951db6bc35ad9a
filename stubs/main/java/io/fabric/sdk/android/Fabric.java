// Stand-in for Fabric (io.fabric.sdk.android.Fabric), a crash-report service's SDK that is not
// served: with() starts nothing and sends nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    public static void with(Context context, Kit... kits) {
    }
}
