// Stand-in for the AppMetrica SDK (io.appmetrica.analytics), which no registry here serves. Nothing leaves the
// device: each report is written to the log.
package io.appmetrica.analytics;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public final class AppMetrica {
    private static final String TAG = "AppMetrica";

    private AppMetrica() {
    }

    public static void reportAdRevenue(@NonNull AdRevenue adRevenue) {
        Log.d(TAG, "reportAdRevenue " + adRevenue);
    }

    public static void reportEvent(@NonNull String eventName, @Nullable Map<String, Object> attributes) {
        Log.d(TAG, "reportEvent " + eventName + " " + attributes);
    }
}
