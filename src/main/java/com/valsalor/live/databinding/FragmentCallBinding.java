/*
 * Wraps the fragment_call layout: a ConstraintLayout root with eleven required children, among
 * them image views, text views, a LinearLayout, a nested ConstraintLayout, a ConstraintLayout
 * Group and a FragmentContainerView. The inflate overloads create the tree and pass it to bind.
 * bind fetches the children one by one in declaration order and stops at the first absent ID,
 * which it reports in a NullPointerException. Only a complete lookup reaches the private
 * constructor, so every public field of a returned instance is non-null.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valsalor.live.R;

public final class FragmentCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clIvState;

  /**
   * Holds only the container view; putting a fragment inside it still goes through a
   * FragmentManager.
   */
  @NonNull
  public final FragmentContainerView container;

  /**
   * A ConstraintLayout Group is itself a View, so it is bound by ID like the others. Changing its
   * visibility also changes the visibility of the views it references.
   */
  @NonNull
  public final Group gCall;

  @NonNull
  public final AppCompatImageView ivAnswer;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivLiveBg;

  @NonNull
  public final AppCompatImageView ivReject;

  @NonNull
  public final LinearLayout llShowPrice;

  @NonNull
  public final TextView tvCallState;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPrice;

  /**
   * The parameter order must match the argument order in bind's return statement. Adding a view
   * means changing the field, this parameter list and bind together.
   */
  private FragmentCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clIvState, @NonNull FragmentContainerView container,
      @NonNull Group gCall, @NonNull AppCompatImageView ivAnswer,
      @NonNull ShapeableImageView ivAvatar, @NonNull AppCompatImageView ivLiveBg,
      @NonNull AppCompatImageView ivReject, @NonNull LinearLayout llShowPrice,
      @NonNull TextView tvCallState, @NonNull TextView tvNickname, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.clIvState = clIvState;
    this.container = container;
    this.gCall = gCall;
    this.ivAnswer = ivAnswer;
    this.ivAvatar = ivAvatar;
    this.ivLiveBg = ivLiveBg;
    this.ivReject = ivReject;
    this.llShowPrice = llShowPrice;
    this.tvCallState = tvCallState;
    this.tvNickname = tvNickname;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root, not the parent, comes back; the parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.fragment_call, parent, false);
    // A true flag with the null parent from the short overload would throw in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // The eleven lookups run in declaration order, and the first null stops the chain. For
    // example, if iv_avatar and tv_price are both missing, the error names iv_avatar and nothing
    // after it is searched.
    missingId: {
      id = R.id.cl_iv_state;
      ConstraintLayout clIvState = ViewBindings.findChildViewById(rootView, id);
      if (clIvState == null) {
        break missingId;
      }

      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.g_call;
      // findChildViewById is generic, so if a view with this ID exists but is not a Group, the
      // assignment fails with a ClassCastException rather than the missing-view error.
      Group gCall = ViewBindings.findChildViewById(rootView, id);
      if (gCall == null) {
        break missingId;
      }

      id = R.id.iv_answer;
      AppCompatImageView ivAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswer == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_live_bg;
      AppCompatImageView ivLiveBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveBg == null) {
        break missingId;
      }

      id = R.id.iv_reject;
      AppCompatImageView ivReject = ViewBindings.findChildViewById(rootView, id);
      if (ivReject == null) {
        break missingId;
      }

      id = R.id.ll_show_price;
      LinearLayout llShowPrice = ViewBindings.findChildViewById(rootView, id);
      if (llShowPrice == null) {
        break missingId;
      }

      id = R.id.tv_call_state;
      TextView tvCallState = ViewBindings.findChildViewById(rootView, id);
      if (tvCallState == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout.
      return new FragmentCallBinding((ConstraintLayout) rootView, clIvState, container, gCall,
          ivAnswer, ivAvatar, ivLiveBg, ivReject, llShowPrice, tvCallState, tvNickname, tvPrice);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
