// Stand-in for Play services tasks' OnFailureListener: the real one comes with Play services.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
