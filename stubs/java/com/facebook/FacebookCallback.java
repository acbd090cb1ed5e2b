// Stand-in for the Facebook SDK's FacebookCallback: the real one comes with the SDK.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
