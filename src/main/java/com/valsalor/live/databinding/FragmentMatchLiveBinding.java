/*
 * Maps the fragment_match_live layout, rooted in a FrameLayout, to fifteen typed views: five
 * Buttons, a Chronometer, a CardView, a FrameLayout, image views and text views. inflate builds
 * the view tree and passes its root to bind. bind resolves the fifteen ids in declaration order
 * and either returns an instance holding all of them or throws naming the first id that is absent.
 * The private constructor is reached only through bind.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valsalor.live.R;

public final class FragmentMatchLiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnLove;

  @NonNull
  public final Button btnMsg;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnVoice;

  @NonNull
  public final Chronometer chronometer;

  /**
   * Declared as CardView, while the remote container is a FrameLayout. bind casts to these exact
   * types, so changing either view's class in the layout must be matched here.
   */
  @NonNull
  public final CardView flLocalVideoViewContainer;

  @NonNull
  public final FrameLayout flRemoteVideoViewContainer;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivRecharge;

  @NonNull
  public final TextView tvLoveLeft;

  @NonNull
  public final TextView tvLoveRight;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final View vTitle;

  @NonNull
  public final View vUserInfo;

  /**
   * Five Button parameters sit next to each other, as do three TextView ones, so a swapped
   * argument would still compile and bind the wrong view. bind passes them in the same order it
   * looks them up.
   */
  private FragmentMatchLiveBinding(@NonNull FrameLayout rootView, @NonNull Button btnExit,
      @NonNull Button btnLove, @NonNull Button btnMsg, @NonNull Button btnNext,
      @NonNull Button btnVoice, @NonNull Chronometer chronometer,
      @NonNull CardView flLocalVideoViewContainer,
      @NonNull FrameLayout flRemoteVideoViewContainer, @NonNull ShapeableImageView ivAvatar,
      @NonNull ImageView ivRecharge, @NonNull TextView tvLoveLeft, @NonNull TextView tvLoveRight,
      @NonNull TextView tvNickname, @NonNull View vTitle, @NonNull View vUserInfo) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnLove = btnLove;
    this.btnMsg = btnMsg;
    this.btnNext = btnNext;
    this.btnVoice = btnVoice;
    this.chronometer = chronometer;
    this.flLocalVideoViewContainer = flLocalVideoViewContainer;
    this.flRemoteVideoViewContainer = flRemoteVideoViewContainer;
    this.ivAvatar = ivAvatar;
    this.ivRecharge = ivRecharge;
    this.tvLoveLeft = tvLoveLeft;
    this.tvLoveRight = tvLoveRight;
    this.tvNickname = tvNickname;
    this.vTitle = vTitle;
    this.vUserInfo = vUserInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout type rather than View, so callers get the root's own class without
    // casting.
    return rootView;
  }

  @NonNull
  public static FragmentMatchLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so root is this layout's top view. The parent, if given, only
    // supplies layout parameters until the view is added by hand below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_match_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchLiveBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.btn_exit;
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_love;
      Button btnLove = ViewBindings.findChildViewById(rootView, id);
      if (btnLove == null) {
        break missingId;
      }

      id = R.id.btn_msg;
      Button btnMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnMsg == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_voice;
      // The first null stops the chain. If btn_voice is missing, the four buttons before it were
      // found and the message names btn_voice. A missing chronometer after it goes unreported
      // until btn_voice is restored.
      Button btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.fl_local_video_view_container;
      // The generic lookup is cast to CardView at this assignment, so a view of another class
      // under this id throws ClassCastException rather than the missing-view exception.
      CardView flLocalVideoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (flLocalVideoViewContainer == null) {
        break missingId;
      }

      id = R.id.fl_remote_video_view_container;
      FrameLayout flRemoteVideoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (flRemoteVideoViewContainer == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_recharge;
      ImageView ivRecharge = ViewBindings.findChildViewById(rootView, id);
      if (ivRecharge == null) {
        break missingId;
      }

      id = R.id.tv_love_left;
      TextView tvLoveLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveLeft == null) {
        break missingId;
      }

      id = R.id.tv_love_right;
      TextView tvLoveRight = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveRight == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.v_title;
      View vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      id = R.id.v_user_info;
      // Plain View type, so only absence can fail this check.
      View vUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (vUserInfo == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a FrameLayout. Any other root throws
      // ClassCastException here, after all fifteen lookups have passed.
      return new FragmentMatchLiveBinding((FrameLayout) rootView, btnExit, btnLove, btnMsg, btnNext,
          btnVoice, chronometer, flLocalVideoViewContainer, flRemoteVideoViewContainer, ivAvatar,
          ivRecharge, tvLoveLeft, tvLoveRight, tvNickname, vTitle, vUserInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
