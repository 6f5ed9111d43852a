// Stand-in for Play services App Set (com.google.android.gms.appset), which no registry here serves. As on a
// device without Google Play services, the App Set ID cannot be obtained: the task fails.
package com.google.android.gms.appset;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class AppSetIdClient {
    AppSetIdClient() {
    }

    @NonNull
    public Task<AppSetIdInfo> getAppSetIdInfo() {
        TaskCompletionSource<AppSetIdInfo> source = new TaskCompletionSource<>();
        source.setException(new IllegalStateException("Google Play services are not available"));
        return source.getTask();
    }
}
