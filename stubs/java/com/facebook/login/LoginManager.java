// Stand-in for Facebook Login's LoginManager (facebook-common with facebook-login, removed from the build: no Facebook login service
// here; facebook-core stays served). The login intent's result comes back, as with the real SDK,
// through the app's CallbackManager (request code RequestCodeOffset.Login). The user who logs in is
// the one this machine's settings name: the system properties facebook.user.id, facebook.token and
// facebook.name. He becomes the current AccessToken and Profile; with no id or token set, or a
// cancelled result, the login is cancelled.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.internal.CallbackManagerImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    private final List<String> permissions = new ArrayList<>();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(requestCode(),
                (resultCode, data) -> onResult(resultCode, callback));
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        this.permissions.clear();
        this.permissions.addAll(permissions);
        fragment.startActivityForResult(new Intent("com.facebook.login.LOGIN"), requestCode());
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }

    private boolean onResult(int resultCode, FacebookCallback<LoginResult> callback) {
        String userId = System.getProperty("facebook.user.id", "");
        String token = System.getProperty("facebook.token", "");
        if (resultCode != Activity.RESULT_OK || userId.isEmpty() || token.isEmpty()) {
            callback.onCancel();
            return true;
        }
        AccessToken accessToken = new AccessToken(token, FacebookSdk.getApplicationId(), userId,
                new ArrayList<>(permissions), null, null, AccessTokenSource.WEB_VIEW, null, null, null);
        AccessToken.setCurrentAccessToken(accessToken);
        Profile.setCurrentProfile(new Profile(userId, null, null, null,
                System.getProperty("facebook.name", ""), null, null));
        callback.onSuccess(new LoginResult(accessToken));
        return true;
    }

    private static int requestCode() {
        return CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();
    }
}
