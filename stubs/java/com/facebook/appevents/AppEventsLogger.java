// Stand-in for the Facebook SDK's AppEventsLogger: the real one reports app events to Facebook's
// servers; nothing is reported here.
package com.facebook.appevents;

import android.content.Context;

public class AppEventsLogger {

    private AppEventsLogger() {
    }

    /**
     * Does nothing here; the real one logs an app activation event.
     */
    public static void activateApp(Context context) {
    }
}
