// Stand-in for Google Sign-In's GoogleSignInAccount (play-services-base, removed from the build): the signed-in
// account as GoogleSignIn builds it from this machine's settings.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public final class GoogleSignInAccount {
    private final String id;
    private final String idToken;
    private final String displayName;

    GoogleSignInAccount(String id, String idToken, String displayName) {
        this.id = id;
        this.idToken = idToken;
        this.displayName = displayName;
    }

    public String getId() {
        return id;
    }

    /** Only when the options asked for an ID token. */
    public String getIdToken() {
        return idToken;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** The setting google.account.photo (empty when unset). */
    public Uri getPhotoUrl() {
        return Uri.parse(System.getProperty("google.account.photo", ""));
    }
}
