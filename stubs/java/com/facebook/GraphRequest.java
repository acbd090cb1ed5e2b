// Stand-in for the Facebook SDK's GraphRequest: the real one queries Facebook's Graph API; this
// one answers the "me" request with the profile JSON a test supplied through
// LoginManager.deliverLogin (null when none was), later on the main thread.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class GraphRequest {
    private static JSONObject meProfile;
    private final GraphJSONObjectCallback callback;

    private GraphRequest(GraphJSONObjectCallback callback) {
        this.callback = callback;
    }

    /**
     * Test hook used by LoginManager.deliverLogin: the profile the next "me" requests return.
     */
    public static void setMeProfile(JSONObject profile) {
        meProfile = profile;
    }

    /**
     * The token is ignored here; the real request sends it to the Graph API.
     */
    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(callback);
    }

    /**
     * The whole stored profile is returned whatever fields are asked for.
     */
    public void setParameters(Bundle parameters) {
    }

    public void executeAsync() {
        JSONObject profile = meProfile;
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(profile, new GraphResponse()));
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
