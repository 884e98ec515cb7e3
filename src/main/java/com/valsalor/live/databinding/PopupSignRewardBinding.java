/*
 * Binds the popup_sign_reward layout to typed references: reward images, a cancel icon, a sign
 * list, sign texts and spacing views. inflate builds the tree and passes its root to bind, which
 * looks up ten children by id in a fixed order and casts the root to ConstraintLayout only when
 * calling the private constructor. Every field is final and set once, and getRoot() returns that
 * cast root. The first child that cannot be found ends binding with a NullPointerException naming
 * its resource, so no partial binding is returned.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

public final class PopupSignRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final AppCompatImageView ivRewardBg;

  @NonNull
  public final AppCompatImageView ivRewardTitle;

  @NonNull
  public final RecyclerView rvSign;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSignDescription;

  @NonNull
  public final TextView tvSignTitle;

  @NonNull
  public final View view3;

  /**
   * Private so bind is the only way in; it runs only after all ten lookups have succeeded, which
   * keeps every field non-null.
   */
  private PopupSignRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull ImageView ivCancel,
      @NonNull AppCompatImageView ivRewardBg, @NonNull AppCompatImageView ivRewardTitle,
      @NonNull RecyclerView rvSign, @NonNull Space spaceBottom, @NonNull TextView tvSign,
      @NonNull TextView tvSignDescription, @NonNull TextView tvSignTitle, @NonNull View view3) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.ivCancel = ivCancel;
    this.ivRewardBg = ivRewardBg;
    this.ivRewardTitle = ivRewardTitle;
    this.rvSign = rvSign;
    this.spaceBottom = spaceBottom;
    this.tvSign = tvSign;
    this.tvSignDescription = tvSignDescription;
    this.tvSignTitle = tvSignTitle;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSignRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSignRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as the layout root that bind casts; attaching
    // afterwards with addView needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_sign_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSignRewardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.appCompatImageView;
      // The view is assigned to an AppCompatImageView, so under this id the layout must hold that
      // class or a subclass; anything else fails the cast made by the inferred generic type.
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      // ivCancel is typed as plain ImageView while the other three images are AppCompatImageView,
      // so a caller can only use ImageView methods on it.
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_reward_bg;
      AppCompatImageView ivRewardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardBg == null) {
        break missingId;
      }

      id = R.id.iv_reward_title;
      AppCompatImageView ivRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardTitle == null) {
        break missingId;
      }

      id = R.id.rv_sign;
      // bind only finds the list; no adapter or layout manager is set on it here.
      RecyclerView rvSign = ViewBindings.findChildViewById(rootView, id);
      if (rvSign == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      // Looked up like any other view, so the layout must keep space_bottom even though it only
      // affects spacing.
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_sign_description;
      TextView tvSignDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDescription == null) {
        break missingId;
      }

      id = R.id.tv_sign_title;
      TextView tvSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTitle == null) {
        break missingId;
      }

      id = R.id.view3;
      // Typed as plain View, so whatever widget sits under view3 is accepted.
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups, so a root of the wrong
      // type fails with ClassCastException only when every child exists.
      return new PopupSignRewardBinding((ConstraintLayout) rootView, appCompatImageView, ivCancel,
          ivRewardBg, ivRewardTitle, rvSign, spaceBottom, tvSign, tvSignDescription, tvSignTitle,
          view3);
    }
    // Runs only after a break; getResourceName turns the last id assigned into a
    // package:type/entry name, which is the first child found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
