// Stand-in for Facebook's FacebookCallback (facebook-common, removed from the build; see
// com.facebook.login.LoginManager): how a login reports its end.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
