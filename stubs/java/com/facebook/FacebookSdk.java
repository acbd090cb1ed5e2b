// Stand-in for the Facebook SDK's FacebookSdk: the real SDK talks to Facebook's servers; the
// stand-ins work offline and need no set-up.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private FacebookSdk() {
    }

    /**
     * Does nothing here; the real SDK initializes itself with this context.
     */
    public static void sdkInitialize(Context context) {
    }
}
