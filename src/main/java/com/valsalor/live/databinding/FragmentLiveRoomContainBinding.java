/*
 * Binds fragment_live_room_contain, whose FrameLayout root holds video containers (the local one a
 * FloatWindow), a GiftPlayerView, a message RecyclerView with an input row, a Chronometer,
 * hang-up, gift, camera and recharge controls, and title and info views. inflate creates the tree
 * and passes its root to bind, which resolves nineteen child views by id and builds the binding
 * through the private constructor. The root itself is stored twice, as root and as the public
 * field rootView, and both refer to the same object.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valsalor.live.R;
import com.valsalor.live.common.widget.FloatWindow;
import com.valsalor.live.common.widget.GiftPlayerView;

public final class FragmentLiveRoomContainBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. It is the same FrameLayout as the public rootView field,
   * because bind passes the one cast root for both.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final AppCompatImageView btnHangUp;

  @NonNull
  public final AppCompatButton btnRechargeNow;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clLiveRoom;

  @NonNull
  public final EditText etInputMsg;

  /**
   * Typed as FloatWindow, so a view of another class under this id makes bind throw
   * ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final FloatWindow flLocalVideoViewContainer;

  @NonNull
  public final FrameLayout flRemoteVideoViewContainer;

  @NonNull
  public final GiftPlayerView giftPlayerView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivSendGift;

  @NonNull
  public final ImageView ivSendMsg;

  @NonNull
  public final AppCompatImageView ivSwitchCamera;

  @NonNull
  public final LinearLayout llRechargeNow;

  @NonNull
  public final LinearLayout llSendMsg;

  /**
   * Public alias of the root FrameLayout, equal to getRoot(). It comes from the cast in bind, not
   * from an id lookup, so it can never be reported as missing.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final View vTitle;

  private FragmentLiveRoomContainBinding(@NonNull FrameLayout root,
      @NonNull AppCompatImageView btnHangUp, @NonNull AppCompatButton btnRechargeNow,
      @NonNull Chronometer chronometer, @NonNull ConstraintLayout clInfo,
      @NonNull ConstraintLayout clLiveRoom, @NonNull EditText etInputMsg,
      @NonNull FloatWindow flLocalVideoViewContainer,
      @NonNull FrameLayout flRemoteVideoViewContainer, @NonNull GiftPlayerView giftPlayerView,
      @NonNull ShapeableImageView ivAvatar, @NonNull AppCompatImageView ivSendGift,
      @NonNull ImageView ivSendMsg, @NonNull AppCompatImageView ivSwitchCamera,
      @NonNull LinearLayout llRechargeNow, @NonNull LinearLayout llSendMsg,
      @NonNull FrameLayout rootView, @NonNull RecyclerView rvMessages,
      @NonNull TextView tvNickname, @NonNull TextView tvTimeEnd, @NonNull View vTitle) {
    this.root = root;
    this.btnHangUp = btnHangUp;
    this.btnRechargeNow = btnRechargeNow;
    this.chronometer = chronometer;
    this.clInfo = clInfo;
    this.clLiveRoom = clLiveRoom;
    this.etInputMsg = etInputMsg;
    this.flLocalVideoViewContainer = flLocalVideoViewContainer;
    this.flRemoteVideoViewContainer = flRemoteVideoViewContainer;
    this.giftPlayerView = giftPlayerView;
    this.ivAvatar = ivAvatar;
    this.ivSendGift = ivSendGift;
    this.ivSendMsg = ivSendMsg;
    this.ivSwitchCamera = ivSwitchCamera;
    this.llRechargeNow = llRechargeNow;
    this.llSendMsg = llSendMsg;
    this.rootView = rootView;
    this.rvMessages = rvMessages;
    this.tvNickname = tvNickname;
    this.tvTimeEnd = tvTimeEnd;
    this.vTitle = vTitle;
  }

  /**
   * Returns root rather than rootView; both point to the same view, so the choice does not change
   * the result.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentLiveRoomContainBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root, and the caller is responsible for adding it to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveRoomContainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for that container, while the false
    // flag leaves attaching to the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live_room_contain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveRoomContainBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so the code after the block knows which view was
    // missing.
    int id;
    // Nineteen lookups run in field order, and any null result breaks out, skipping the remaining
    // lookups and the constructor. Each result is assigned to a typed local, so a view found under
    // the right id but of another class throws ClassCastException instead of breaking.
    missingId: {
      id = R.id.btn_hang_up;
      AppCompatImageView btnHangUp = ViewBindings.findChildViewById(rootView, id);
      if (btnHangUp == null) {
        break missingId;
      }

      id = R.id.btn_recharge_now;
      AppCompatButton btnRechargeNow = ViewBindings.findChildViewById(rootView, id);
      if (btnRechargeNow == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.cl_live_room;
      ConstraintLayout clLiveRoom = ViewBindings.findChildViewById(rootView, id);
      if (clLiveRoom == null) {
        break missingId;
      }

      id = R.id.et_input_msg;
      EditText etInputMsg = ViewBindings.findChildViewById(rootView, id);
      if (etInputMsg == null) {
        break missingId;
      }

      id = R.id.fl_local_video_view_container;
      FloatWindow flLocalVideoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (flLocalVideoViewContainer == null) {
        break missingId;
      }

      id = R.id.fl_remote_video_view_container;
      FrameLayout flRemoteVideoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (flRemoteVideoViewContainer == null) {
        break missingId;
      }

      id = R.id.gift_player_view;
      GiftPlayerView giftPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (giftPlayerView == null) {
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

      id = R.id.iv_send_msg;
      ImageView ivSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivSendMsg == null) {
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

      id = R.id.ll_send_msg;
      LinearLayout llSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (llSendMsg == null) {
        break missingId;
      }

      // Casts the root once for the rootView field. This step needs no id lookup and cannot break
      // the block, but it throws ClassCastException if the root is not a FrameLayout, before
      // rv_messages is checked.
      FrameLayout rootView1 = (FrameLayout) rootView;

      id = R.id.rv_messages;
      RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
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

      id = R.id.v_title;
      View vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      // root and rootView receive the same FrameLayout, once through this cast and once through
      // rootView1.
      return new FragmentLiveRoomContainBinding((FrameLayout) rootView, btnHangUp, btnRechargeNow,
          chronometer, clInfo, clLiveRoom, etInputMsg, flLocalVideoViewContainer,
          flRemoteVideoViewContainer, giftPlayerView, ivAvatar, ivSendGift, ivSendMsg,
          ivSwitchCamera, llRechargeNow, llSendMsg, rootView1, rvMessages, tvNickname, tvTimeEnd,
          vTitle);
    }
    // Maps the remaining id to its resource name, for example package:id/rv_messages when the
    // message list is missing, and throws it in a NullPointerException, so binding never yields a
    // partly filled object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
