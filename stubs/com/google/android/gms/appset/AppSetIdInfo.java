// Stand-in for Play services App Set (com.google.android.gms.appset), which no registry here serves. As on a
// device without Google Play services, the App Set ID cannot be obtained: the task fails.
package com.google.android.gms.appset;

import androidx.annotation.NonNull;

public final class AppSetIdInfo {
    private final String id;

    public AppSetIdInfo(@NonNull String id) {
        this.id = id;
    }

    @NonNull
    public String getId() {
        return id;
    }
}
