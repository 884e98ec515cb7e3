/*
 * Maps the fragment_match_answer layout, rooted in a ConstraintLayout, to nine typed views, among
 * them a nested ConstraintLayout, a FragmentContainerView and a Group. inflate builds the layout
 * and hands its root to bind. bind checks the nine ids in declaration order and either returns a
 * fully populated instance or throws naming the first id not found. The public final fields are
 * assigned once, by a private constructor that only bind calls.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentMatchAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clIvState;

  @NonNull
  public final FragmentContainerView container;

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
  public final TextView tvCallState;

  @NonNull
  public final TextView tvNickname;

  /**
   * Only bind calls this, after every lookup returned a view, which keeps the NonNull annotations
   * on the fields true.
   */
  private FragmentMatchAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clIvState, @NonNull FragmentContainerView container,
      @NonNull Group gCall, @NonNull AppCompatImageView ivAnswer,
      @NonNull ShapeableImageView ivAvatar, @NonNull AppCompatImageView ivLiveBg,
      @NonNull AppCompatImageView ivReject, @NonNull TextView tvCallState,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.clIvState = clIvState;
    this.container = container;
    this.gCall = gCall;
    this.ivAnswer = ivAnswer;
    this.ivAvatar = ivAvatar;
    this.ivLiveBg = ivLiveBg;
    this.ivReject = ivReject;
    this.tvCallState = tvCallState;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_match_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchAnswerBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.cl_iv_state;
      // findChildViewById searches the root's descendants, not the root itself, so this resolves
      // to the nested ConstraintLayout under cl_iv_state, never to rootView.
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
      // container and g_call are also looked up by fragment_match's binding. Each bind searches
      // only under the root it is given, so the shared id names do not collide.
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

      // ivAnswer, ivLiveBg and ivReject share one type, as do tvCallState and tvNickname. Swapping
      // any of them here would still compile but bind the wrong view, so the order must follow the
      // constructor's parameters.
      return new FragmentMatchAnswerBinding((ConstraintLayout) rootView, clIvState, container,
          gCall, ivAnswer, ivAvatar, ivLiveBg, ivReject, tvCallState, tvNickname);
    }
    // getResourceName turns the int id into its package:type/entry name, so a missing tv_nickname
    // yields a message ending in id/tv_nickname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
