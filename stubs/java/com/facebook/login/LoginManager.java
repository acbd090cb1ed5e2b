// Stand-in for the Facebook SDK's LoginManager: the real one opens Facebook's login screen and asks
// Facebook's servers; here a test completes the login with deliverLogin, which makes the token
// current, keeps the profile for GraphRequest's "me" request and calls the registered callback.
package com.facebook.login;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.GraphRequest;

import org.json.JSONObject;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager instance = new LoginManager();
    private FacebookCallback<LoginResult> callback;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return instance;
    }

    /**
     * Test hook: a successful login with this token, whose "me" profile is the given JSON.
     */
    public static void deliverLogin(AccessToken accessToken, JSONObject profile) {
        AccessToken.setCurrentAccessToken(accessToken);
        GraphRequest.setMeProfile(profile);
        instance.callback.onSuccess(new LoginResult());
    }

    /**
     * The last registered callback gets the login result.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        // The callbackManager is ignored here; the real LoginManager registers the callback with
        // it.
        this.callback = callback;
    }

    /**
     * There is no Facebook login screen here; the login finishes when a test calls deliverLogin.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
    }
}
