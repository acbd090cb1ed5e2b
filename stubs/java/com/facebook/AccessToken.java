// Stand-in for the Facebook SDK's AccessToken: the real one is issued by Facebook's servers; a
// test builds this one and LoginManager.deliverLogin makes it current. Plain fields only, so Hawk
// can store and read it back through Gson.
package com.facebook;

public final class AccessToken {
    private static AccessToken current;
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    public String getToken() {
        return token;
    }
}
