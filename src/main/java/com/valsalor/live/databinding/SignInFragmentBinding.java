/*
 * Holds typed references to the sign_in_fragment layout's three sign-in buttons and its login
 * protocol text. Inflation produces the view tree, and bind resolves the four children in a fixed
 * order, returning the binding only when each one is present. The ConstraintLayout root is exposed
 * through getRoot for the caller to place on screen.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

public final class SignInFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout emailSignInButton;

  @NonNull
  public final FrameLayout fbSignInButton;

  @NonNull
  public final TextView loginProtocol;

  @NonNull
  public final FrameLayout signInButton;

  private SignInFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout emailSignInButton, @NonNull FrameLayout fbSignInButton,
      @NonNull TextView loginProtocol, @NonNull FrameLayout signInButton) {
    this.rootView = rootView;
    this.emailSignInButton = emailSignInButton;
    this.fbSignInButton = fbSignInButton;
    this.loginProtocol = loginProtocol;
    this.signInButton = signInButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root pick up layout params that match
    // that container. Attaching happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sign_in_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the one that is missing.
    int id;
    // Each lookup writes its id before searching, so a break leaves id set to the first missing
    // view. For example, if email_sign_in_button is found but fb_sign_in_button is not, the last
    // two lookups are skipped and the exception names fb_sign_in_button.
    missingId: {
      id = R.id.email_sign_in_button;
      FrameLayout emailSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (emailSignInButton == null) {
        break missingId;
      }

      id = R.id.fb_sign_in_button;
      FrameLayout fbSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (fbSignInButton == null) {
        break missingId;
      }

      id = R.id.login_protocol;
      TextView loginProtocol = ViewBindings.findChildViewById(rootView, id);
      if (loginProtocol == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      FrameLayout signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      return new SignInFragmentBinding((ConstraintLayout) rootView, emailSignInButton,
          fbSignInButton, loginProtocol, signInButton);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    // It runs only after a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
