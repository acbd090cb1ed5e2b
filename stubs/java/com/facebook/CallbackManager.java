// Stand-in for the Facebook SDK's CallbackManager: the real one routes the Facebook login
// screen's result back to the SDK; the stand-in login is completed by
// LoginManager.deliverLogin instead, so there is nothing to route.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {

        /**
         * Always false here; the real manager handles Facebook login results.
         */
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
