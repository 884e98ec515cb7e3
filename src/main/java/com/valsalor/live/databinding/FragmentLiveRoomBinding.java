/*
 * Binds fragment_live_room, a ConstraintLayout screen with local and remote video containers, an
 * info block with avatar and nickname, gift and camera-switch icons, a recharge button with its
 * linear layout, and two time text views. inflate builds the tree and passes its root to bind,
 * which looks up all eleven children by id and hands them to the private constructor. Every field
 * is non-null once construction finishes, because a missing child throws before the constructor
 * runs.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valsalor.live.R;

public final class FragmentLiveRoomBinding implements ViewBinding {
  /**
   * Private; callers reach it only through getRoot, which returns it typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnRechargeNow;

  /**
   * Found by id like the other fields rather than by position, so bind keeps working if the view
   * moves elsewhere under the root.
   */
  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final FrameLayout flLocalVideoViewContainer;

  @NonNull
  public final FrameLayout flRemoteVideoViewContainer;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivSendGift;

  @NonNull
  public final AppCompatImageView ivSwitchCamera;

  @NonNull
  public final LinearLayout llRechargeNow;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView vTime;

  private FragmentLiveRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnRechargeNow, @NonNull ConstraintLayout clInfo,
      @NonNull FrameLayout flLocalVideoViewContainer,
      @NonNull FrameLayout flRemoteVideoViewContainer, @NonNull ShapeableImageView ivAvatar,
      @NonNull AppCompatImageView ivSendGift, @NonNull AppCompatImageView ivSwitchCamera,
      @NonNull LinearLayout llRechargeNow, @NonNull TextView tvNickname,
      @NonNull TextView tvTimeEnd, @NonNull TextView vTime) {
    this.rootView = rootView;
    this.btnRechargeNow = btnRechargeNow;
    this.clInfo = clInfo;
    this.flLocalVideoViewContainer = flLocalVideoViewContainer;
    this.flRemoteVideoViewContainer = flRemoteVideoViewContainer;
    this.ivAvatar = ivAvatar;
    this.ivSendGift = ivSendGift;
    this.ivSwitchCamera = ivSwitchCamera;
    this.llRechargeNow = llRechargeNow;
    this.tvNickname = tvNickname;
    this.tvTimeEnd = tvTimeEnd;
    this.vTime = vTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent and no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // container. The addView call below then attaches it, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveRoomBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it identifies the child that was not
    // found.
    int id;
    // Eleven lookups run in the order of the fields, and the first that returns null breaks out,
    // skipping the rest and the constructor. If ll_recharge_now and tv_nickname were both missing,
    // the exception would name ll_recharge_now, the earlier of the two.
    missingId: {
      id = R.id.btn_recharge_now;
      AppCompatButton btnRechargeNow = ViewBindings.findChildViewById(rootView, id);
      if (btnRechargeNow == null) {
        break missingId;
      }

      id = R.id.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.fl_local_video_view_container;
      FrameLayout flLocalVideoViewContainer = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.iv_send_gift;
      AppCompatImageView ivSendGift = ViewBindings.findChildViewById(rootView, id);
      if (ivSendGift == null) {
        break missingId;
      }

      id = R.id.iv_switch_camera;
      AppCompatImageView ivSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchCamera == null) {
        break missingId;
      }

      id = R.id.ll_recharge_now;
      LinearLayout llRechargeNow = ViewBindings.findChildViewById(rootView, id);
      if (llRechargeNow == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_time_end;
      TextView tvTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      id = R.id.v_time;
      TextView vTime = ViewBindings.findChildViewById(rootView, id);
      if (vTime == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if bind
      // is given a root that is not a ConstraintLayout.
      return new FragmentLiveRoomBinding((ConstraintLayout) rootView, btnRechargeNow, clInfo,
          flLocalVideoViewContainer, flRemoteVideoViewContainer, ivAvatar, ivSendGift,
          ivSwitchCamera, llRechargeNow, tvNickname, tvTimeEnd, vTime);
    }
    // getResourceName turns the int id back into a readable name of the form package:id/entry, so
    // the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
