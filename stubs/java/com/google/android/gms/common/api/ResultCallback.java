// Stand-in for Play services' ResultCallback: the real one comes with Play services.
package com.google.android.gms.common.api;

public interface ResultCallback<R> {
    void onResult(R result);
}
