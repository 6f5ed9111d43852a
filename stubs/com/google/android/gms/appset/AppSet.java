// Stand-in for Play services App Set (com.google.android.gms.appset), which no registry here serves. As on a
// device without Google Play services, the App Set ID cannot be obtained: the task fails.
package com.google.android.gms.appset;

import android.content.Context;

import androidx.annotation.NonNull;

public final class AppSet {
    private AppSet() {
    }

    @NonNull
    public static AppSetIdClient getClient(@NonNull Context context) {
        return new AppSetIdClient();
    }
}
