// Stand-in for Google sign-in's GoogleSignIn: the real one signs in through Play services and
// Google's servers; here a test supplies the account with setNextAccount, and the next sign-in
// result holds it.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    /**
     * The code Google sign-in reports when the user backs out (SIGN_IN_CANCELLED).
     */
    private static final int SIGN_IN_CANCELLED = 12501;
    private static GoogleSignInAccount nextAccount;

    private GoogleSignIn() {
    }

    /**
     * Test hook: the account the next sign-in result holds; it is used once.
     */
    public static void setNextAccount(GoogleSignInAccount account) {
        nextAccount = account;
    }

    /**
     * Activity and options are ignored here; the real client signs in as the options configure.
     */
    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    /**
     * Holds the account set by setNextAccount, or fails with SIGN_IN_CANCELLED when none is set.
     * The intent itself is not read.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = nextAccount;
        nextAccount = null;
        if (account == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        }
        return Tasks.forResult(account);
    }
}
