/*
 * Binds the fragment_video_room layout, whose root is a ConstraintLayout, to 28 typed public final
 * view fields. inflate inflates without attaching, adds the root to the given parent when asked,
 * then hands it to bind. bind looks up the 28 ids one after another, in alphabetical order of the
 * ids. It returns a new instance only when all of them are found. The first missing id ends the
 * search and is named in the message of a NullPointerException, so a caller either gets every view
 * or none.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valsalor.live.R;
import com.valsalor.live.common.widget.GiftPlayerView;
import com.valsalor.live.common.widget.LevelText;

public final class FragmentVideoRoomBinding implements ViewBinding {
  /**
   * Private and returned unchanged by getRoot; it is the same object as the rootView passed to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionGift;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final ImageView actionSwitch;

  @NonNull
  public final TextView anchorPrice;

  /**
   * Typed as the Material ShapeableImageView, so the layout's avatar entry must be that class or a
   * subclass. Any other class makes the implicit cast in bind throw ClassCastException, not the
   * NullPointerException used for missing views.
   */
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ImageButton btnAnswer;

  @NonNull
  public final ImageButton btnHangup;

  @NonNull
  public final Button btnRechargeNow;

  @NonNull
  public final ImageButton btnReject;

  @NonNull
  public final ImageView btnSend;

  /**
   * A platform Chronometer. It only counts from its base once started, which this class never
   * does, so callers set the base and start it themselves.
   */
  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final LinearLayout chronometerLayout;

  @NonNull
  public final EditText editMessageInput;

  @NonNull
  public final FrameLayout fixedTextureContainer;

  /**
   * Custom widget type from the app's common widget package. The same type rule as avatar applies,
   * so replacing it in the layout with a plain View breaks bind.
   */
  @NonNull
  public final GiftPlayerView giftPlayerView;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final TextView inviteTip;

  /**
   * A ConstraintLayout nested somewhere under the root, distinct from rootView even though both
   * share the type.
   */
  @NonNull
  public final ConstraintLayout layoutCallControl;

  /**
   * A ConstraintLayout Group has no children of its own; visibility or elevation set on it is
   * applied to the views it references in the layout.
   */
  @NonNull
  public final Group layoutCalling;

  @NonNull
  public final LinearLayout layoutRechargeNow;

  /**
   * Custom LevelText type; as with the other custom widgets, the found view must be assignable to
   * it or bind fails with ClassCastException.
   */
  @NonNull
  public final LevelText level;

  @NonNull
  public final ImageView liveBg;

  @NonNull
  public final LinearLayout messageLayout;

  /**
   * Found here but given no adapter or layout manager, so callers must attach both before it shows
   * any items.
   */
  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final ShapeableImageView smallAvatar;

  @NonNull
  public final TextView tvTimeEnd;

  /**
   * Takes the views in the same order bind finds them. Several parameters share a type (for
   * example the ImageButtons btnAnswer, btnHangup and btnReject), so swapping two of them in the
   * call would still compile; only the argument order in bind keeps each field on the right view.
   */
  private FragmentVideoRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionGift, @NonNull LinearLayout actionLayout,
      @NonNull ImageView actionSwitch, @NonNull TextView anchorPrice,
      @NonNull ShapeableImageView avatar, @NonNull ImageButton btnAnswer,
      @NonNull ImageButton btnHangup, @NonNull Button btnRechargeNow,
      @NonNull ImageButton btnReject, @NonNull ImageView btnSend, @NonNull Chronometer chronometer,
      @NonNull LinearLayout chronometerLayout, @NonNull EditText editMessageInput,
      @NonNull FrameLayout fixedTextureContainer, @NonNull GiftPlayerView giftPlayerView,
      @NonNull LinearLayout info, @NonNull TextView inviteTip,
      @NonNull ConstraintLayout layoutCallControl, @NonNull Group layoutCalling,
      @NonNull LinearLayout layoutRechargeNow, @NonNull LevelText level, @NonNull ImageView liveBg,
      @NonNull LinearLayout messageLayout, @NonNull RecyclerView messageList,
      @NonNull TextView name, @NonNull TextView nickName,
      @NonNull ShapeableImageView smallAvatar, @NonNull TextView tvTimeEnd) {
    this.rootView = rootView;
    this.actionGift = actionGift;
    this.actionLayout = actionLayout;
    this.actionSwitch = actionSwitch;
    this.anchorPrice = anchorPrice;
    this.avatar = avatar;
    this.btnAnswer = btnAnswer;
    this.btnHangup = btnHangup;
    this.btnRechargeNow = btnRechargeNow;
    this.btnReject = btnReject;
    this.btnSend = btnSend;
    this.chronometer = chronometer;
    this.chronometerLayout = chronometerLayout;
    this.editMessageInput = editMessageInput;
    this.fixedTextureContainer = fixedTextureContainer;
    this.giftPlayerView = giftPlayerView;
    this.info = info;
    this.inviteTip = inviteTip;
    this.layoutCallControl = layoutCallControl;
    this.layoutCalling = layoutCalling;
    this.layoutRechargeNow = layoutRechargeNow;
    this.level = level;
    this.liveBg = liveBg;
    this.messageLayout = messageLayout;
    this.messageList = messageList;
    this.name = name;
    this.nickName = nickName;
    this.smallAvatar = smallAvatar;
    this.tvTimeEnd = tvTimeEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-specific layout params and no attachment; the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true with a null parent fails in addView, so parent is required whenever
   * attaching.
   */
  @NonNull
  public static FragmentVideoRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the layout root itself; with true it would return parent,
    // and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_video_room, parent, false);
    if (attachToParent) {
      // Attached by hand after inflation, so the view is added exactly once and only when
      // requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoRoomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block stands in for 28 nested ifs: any null lookup jumps past the return to the
    // error path, carrying the current id with it.
    missingId: {
      // The order of these assignments sets which id is reported. For example, if avatar is
      // missing, id stays R.id.avatar, and btn_answer through tv_time_end are never looked up.
      id = R.id.action_gift;
      ImageView actionGift = ViewBindings.findChildViewById(rootView, id);
      if (actionGift == null) {
        break missingId;
      }

      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.action_switch;
      ImageView actionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (actionSwitch == null) {
        break missingId;
      }

      id = R.id.anchor_price;
      TextView anchorPrice = ViewBindings.findChildViewById(rootView, id);
      if (anchorPrice == null) {
        break missingId;
      }

      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btn_answer;
      ImageButton btnAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswer == null) {
        break missingId;
      }

      id = R.id.btn_hangup;
      ImageButton btnHangup = ViewBindings.findChildViewById(rootView, id);
      if (btnHangup == null) {
        break missingId;
      }

      id = R.id.btn_recharge_now;
      Button btnRechargeNow = ViewBindings.findChildViewById(rootView, id);
      if (btnRechargeNow == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      ImageButton btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.btn_send;
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.chronometer_layout;
      LinearLayout chronometerLayout = ViewBindings.findChildViewById(rootView, id);
      if (chronometerLayout == null) {
        break missingId;
      }

      id = R.id.edit_message_input;
      EditText editMessageInput = ViewBindings.findChildViewById(rootView, id);
      if (editMessageInput == null) {
        break missingId;
      }

      id = R.id.fixed_texture_container;
      FrameLayout fixedTextureContainer = ViewBindings.findChildViewById(rootView, id);
      if (fixedTextureContainer == null) {
        break missingId;
      }

      id = R.id.gift_player_view;
      GiftPlayerView giftPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (giftPlayerView == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.invite_tip;
      TextView inviteTip = ViewBindings.findChildViewById(rootView, id);
      if (inviteTip == null) {
        break missingId;
      }

      id = R.id.layout_call_control;
      ConstraintLayout layoutCallControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutCallControl == null) {
        break missingId;
      }

      id = R.id.layout_calling;
      // findChildViewById matches on id alone, so the Group is found the same way as ordinary
      // views even though it has no children of its own.
      Group layoutCalling = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalling == null) {
        break missingId;
      }

      id = R.id.layout_recharge_now;
      LinearLayout layoutRechargeNow = ViewBindings.findChildViewById(rootView, id);
      if (layoutRechargeNow == null) {
        break missingId;
      }

      id = R.id.level;
      LevelText level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.live_bg;
      ImageView liveBg = ViewBindings.findChildViewById(rootView, id);
      if (liveBg == null) {
        break missingId;
      }

      id = R.id.message_layout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.message_list;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.small_avatar;
      ShapeableImageView smallAvatar = ViewBindings.findChildViewById(rootView, id);
      if (smallAvatar == null) {
        break missingId;
      }

      id = R.id.tv_time_end;
      TextView tvTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      // Reached only after all 28 checks pass. The cast throws ClassCastException if the root of
      // the passed view is not a ConstraintLayout.
      return new FragmentVideoRoomBinding((ConstraintLayout) rootView, actionGift, actionLayout,
          actionSwitch, anchorPrice, avatar, btnAnswer, btnHangup, btnRechargeNow, btnReject,
          btnSend, chronometer, chronometerLayout, editMessageInput, fixedTextureContainer,
          giftPlayerView, info, inviteTip, layoutCallControl, layoutCalling, layoutRechargeNow,
          level, liveBg, messageLayout, messageList, name, nickName, smallAvatar, tvTimeEnd);
    }
    // Converts the numeric id saved by the last assignment into its resource name, so the message
    // names the layout entry, such as one ending in id/avatar, instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
