// Stand-in for Crashlytics (com.crashlytics.android.Crashlytics), a crash-report service's kit
// that is not served: does nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
