// Stand-in for Play services tasks (com.google.android.gms.tasks), which no registry here serves: the result
// of an asynchronous call, with listeners run on the main thread.
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutionException;

public final class Tasks {
    private Tasks() {
    }

    /** Blocks until the task completes: its result, or its failure as an ExecutionException. */
    public static <TResult> TResult await(@NonNull Task<TResult> task) throws ExecutionException, InterruptedException {
        task.awaitComplete();
        if (task.getException() != null) {
            throw new ExecutionException(task.getException());
        }
        return task.getResult();
    }
}
