/*
 * Maps the fragment_match layout, rooted in a ConstraintLayout, to seven typed views, including
 * the project's CircleProgressBar, a FragmentContainerView and a Group. inflate builds the tree
 * and passes its root to bind. bind resolves each id in order and either returns a complete
 * instance or throws naming the first missing id.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valsalor.live.R;
import com.valsalor.live.common.widget.CircleProgressBar;

public final class FragmentMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleProgressBar circleProgress;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final Group gCall;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ShapeableImageView ivUser;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View vMatch;

  /**
   * Private, so instances come only from bind and each parameter is a view that bind has already
   * checked for null.
   */
  private FragmentMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleProgressBar circleProgress, @NonNull FragmentContainerView container,
      @NonNull Group gCall, @NonNull ImageView ivCancel, @NonNull ShapeableImageView ivUser,
      @NonNull TextView tvStatus, @NonNull View vMatch) {
    this.rootView = rootView;
    this.circleProgress = circleProgress;
    this.container = container;
    this.gCall = gCall;
    this.ivCancel = ivCancel;
    this.ivUser = ivUser;
    this.tvStatus = tvStatus;
    this.vMatch = vMatch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the one combination in which a null
    // parent is allowed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.circle_progress;
      // The generic lookup is cast to CircleProgressBar at this assignment. The view under
      // circle_progress must therefore be that class or a subclass, or a ClassCastException is
      // thrown.
      CircleProgressBar circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.g_call;
      Group gCall = ViewBindings.findChildViewById(rootView, id);
      if (gCall == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ShapeableImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.v_match;
      // Typed as plain View, so any view class under v_match passes and only its absence fails the
      // bind.
      View vMatch = ViewBindings.findChildViewById(rootView, id);
      if (vMatch == null) {
        break missingId;
      }

      // ShapeableImageView is itself an ImageView, so ivCancel and ivUser could be passed in each
      // other's place without a compile error, binding the wrong views. The order must follow the
      // constructor's parameters.
      return new FragmentMatchBinding((ConstraintLayout) rootView, circleProgress, container, gCall,
          ivCancel, ivUser, tvStatus, vMatch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
