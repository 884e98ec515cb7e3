/*
 * Binds view_next_user_layout, a FrameLayout that contains five ShapeableImageView avatars. The
 * root frame is exposed twice, as getRoot and as flNextUser, because bind casts the root for that
 * field instead of searching for it. bind then finds the five avatars in the order iv_avatar, then
 * iv_avatar1 to iv_avatar4, and builds the binding only when all five exist.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valsalor.live.R;

public final class ViewNextUserLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field refers to the same object as rootView.
   */
  @NonNull
  public final FrameLayout flNextUser;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ShapeableImageView ivAvatar1;

  @NonNull
  public final ShapeableImageView ivAvatar2;

  @NonNull
  public final ShapeableImageView ivAvatar3;

  @NonNull
  public final ShapeableImageView ivAvatar4;

  private ViewNextUserLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flNextUser, @NonNull ShapeableImageView ivAvatar,
      @NonNull ShapeableImageView ivAvatar1, @NonNull ShapeableImageView ivAvatar2,
      @NonNull ShapeableImageView ivAvatar3, @NonNull ShapeableImageView ivAvatar4) {
    this.rootView = rootView;
    this.flNextUser = flNextUser;
    this.ivAvatar = ivAvatar;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.ivAvatar4 = ivAvatar4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNextUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNextUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only sizes the root's layout params. The addView below does the
    // attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_next_user_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNextUserLayoutBinding bind(@NonNull View rootView) {
    // The root view itself is the fl_next_user container.
    FrameLayout flNextUser = (FrameLayout) rootView;
    // id holds the view being looked up, so the error names the one that is missing.
    int id;
    // The root cast happens before this block, so a root that is not a FrameLayout throws a
    // ClassCastException before any avatar is searched.
    missingId: {
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar1;
      ShapeableImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar2;
      ShapeableImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar3;
      ShapeableImageView ivAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      id = R.id.iv_avatar4;
      ShapeableImageView ivAvatar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar4 == null) {
        break missingId;
      }

      // This line is reached only when all five avatars were found. A missing avatar at any
      // position jumps past it to the exception naming that avatar, for example iv_avatar3 when
      // the first three exist.
      return new ViewNextUserLayoutBinding((FrameLayout) rootView, flNextUser, ivAvatar, ivAvatar1,
          ivAvatar2, ivAvatar3, ivAvatar4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
