// Stand-in for Play services' PendingResult: the real one comes with Play services; the stand-ins
// answer through the callback on the main thread.
package com.google.android.gms.common.api;

public interface PendingResult<R> {
    void setResultCallback(ResultCallback<? super R> callback);
}
