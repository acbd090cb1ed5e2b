// Stand-in for Play services tasks' OnSuccessListener: the real one comes with Play services.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
