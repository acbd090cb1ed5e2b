// Stand-in for the Facebook SDK's LoginResult: the real one carries the login's token and granted
// permissions; the app reads the token through AccessToken.getCurrentAccessToken instead.
package com.facebook.login;

public class LoginResult {

    LoginResult() {
    }
}
