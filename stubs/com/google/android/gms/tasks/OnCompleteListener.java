// Stand-in for Play services tasks (com.google.android.gms.tasks), which no registry here serves: the result
// of an asynchronous call, with listeners run on the main thread.
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

public interface OnCompleteListener<TResult> {
    void onComplete(@NonNull Task<TResult> task);
}
