// Stand-in for Play services tasks (com.google.android.gms.tasks), which no registry here serves: the result
// of an asynchronous call, with listeners run on the main thread.
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

/** The producer side of a Task. */
public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<>();

    @NonNull
    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        task.complete(result, null);
    }

    public void setException(@NonNull Exception e) {
        task.complete(null, e);
    }
}
