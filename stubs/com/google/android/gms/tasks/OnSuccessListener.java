// Stand-in for Play services tasks (com.google.android.gms.tasks), which no registry here serves: the result
// of an asynchronous call, with listeners run on the main thread.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
