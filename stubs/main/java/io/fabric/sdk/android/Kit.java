// Stand-in for Fabric (io.fabric.sdk.android.Kit), a crash-report service's SDK that is not
// served: the type of a service part passed to Fabric.with.
package io.fabric.sdk.android;

public abstract class Kit {
}
