// Stand-in for Google Sign-In (play-services-auth and the sign-in classes of play-services-base, removed from the build: no Google account service here). The
// account that signs in is the one this machine's settings name: the system properties
// google.account.id, google.account.token (the ID token) and google.account.email (its name part is
// the display name), and google.account.photo (the photo URL). With no google.account.id set, sign-in is cancelled (CommonStatusCodes.CANCELED).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    /** The options of the last sign-in intent. */
    static GoogleSignInOptions requested = GoogleSignInOptions.DEFAULT_SIGN_IN;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    /** The result of the sign-in intent: the account of the settings, or a cancelled sign-in. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String id = System.getProperty("google.account.id", "");
        if (id.isEmpty()) return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED)));
        String email = System.getProperty("google.account.email", "");
        String token = requested.serverClientId == null ? null : System.getProperty("google.account.token", "");
        return Tasks.forResult(new GoogleSignInAccount(id, token, email.contains("@") ? email.substring(0, email.indexOf('@')) : email));
    }
}
