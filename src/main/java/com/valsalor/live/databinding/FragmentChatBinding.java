/*
 * Wraps the fragment_chat layout, a ConstraintLayout root with twenty-four required children found
 * by ID. These include the input row, the toolbar, the chat list, the voice-record views and three
 * custom widgets. bind checks each child in a fixed order and throws a NullPointerException naming
 * the first ID it cannot find. It then builds the binding through the private constructor. The
 * layout root is held twice: in private rootView_, which getRoot returns, and in the public
 * rootView field. Both hold the same object, and neither is looked up by ID.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import com.valsalor.live.R;
import com.valsalor.live.common.widget.AudioWaveView;
import com.valsalor.live.common.widget.GiftPlayerView;
import com.valsalor.live.common.widget.OnLiveStatueView;

public final class FragmentChatBinding implements ViewBinding {
  /**
   * Named with a trailing underscore because the public rootView field below already uses the
   * plain name. This field is the one getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView actionEmoji;

  @NonNull
  public final ImageView actionGift;

  @NonNull
  public final ImageView actionVideoCall;

  @NonNull
  public final ImageView commonActionImage;

  @NonNull
  public final LinearLayout commonActionLayout;

  @NonNull
  public final ImageView commonBack;

  @NonNull
  public final RecyclerView commonChatList;

  @NonNull
  public final ConstraintLayout commonChatToolbar;

  @NonNull
  public final ConstraintLayout commonEditLayout;

  @NonNull
  public final EditText commonMessageInput;

  @NonNull
  public final ImageButton commonMode;

  @NonNull
  public final ImageView commonRightIv;

  @NonNull
  public final ImageView commonSendMessage;

  @NonNull
  public final TextView commonVoiceInput;

  @NonNull
  public final GiftPlayerView giftPlayerView;

  @NonNull
  public final Group gpInput;

  @NonNull
  public final LinearLayout llNickName;

  @NonNull
  public final ImageView mic;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final OnLiveStatueView online;

  @NonNull
  public final ConstraintLayout recordLayout;

  @NonNull
  public final TextView recordTips;

  @NonNull
  public final AudioWaveView recordWave;

  /**
   * Receives the root itself, cast to ConstraintLayout in bind, so it is the same object as
   * rootView_. Since it is never searched for by ID, it can never be the cause of the missing-view
   * error.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAdmin;

  /**
   * Takes twenty-six arguments whose order must match bind's return call exactly. rootView_ comes
   * first and rootView comes second to last, and both receive the same root object.
   */
  private FragmentChatBinding(@NonNull ConstraintLayout rootView_, @NonNull ImageView actionEmoji,
      @NonNull ImageView actionGift, @NonNull ImageView actionVideoCall,
      @NonNull ImageView commonActionImage, @NonNull LinearLayout commonActionLayout,
      @NonNull ImageView commonBack, @NonNull RecyclerView commonChatList,
      @NonNull ConstraintLayout commonChatToolbar, @NonNull ConstraintLayout commonEditLayout,
      @NonNull EditText commonMessageInput, @NonNull ImageButton commonMode,
      @NonNull ImageView commonRightIv, @NonNull ImageView commonSendMessage,
      @NonNull TextView commonVoiceInput, @NonNull GiftPlayerView giftPlayerView,
      @NonNull Group gpInput, @NonNull LinearLayout llNickName, @NonNull ImageView mic,
      @NonNull TextView nickName, @NonNull OnLiveStatueView online,
      @NonNull ConstraintLayout recordLayout, @NonNull TextView recordTips,
      @NonNull AudioWaveView recordWave, @NonNull ConstraintLayout rootView,
      @NonNull TextView tvAdmin) {
    this.rootView_ = rootView_;
    this.actionEmoji = actionEmoji;
    this.actionGift = actionGift;
    this.actionVideoCall = actionVideoCall;
    this.commonActionImage = commonActionImage;
    this.commonActionLayout = commonActionLayout;
    this.commonBack = commonBack;
    this.commonChatList = commonChatList;
    this.commonChatToolbar = commonChatToolbar;
    this.commonEditLayout = commonEditLayout;
    this.commonMessageInput = commonMessageInput;
    this.commonMode = commonMode;
    this.commonRightIv = commonRightIv;
    this.commonSendMessage = commonSendMessage;
    this.commonVoiceInput = commonVoiceInput;
    this.giftPlayerView = giftPlayerView;
    this.gpInput = gpInput;
    this.llNickName = llNickName;
    this.mic = mic;
    this.nickName = nickName;
    this.online = online;
    this.recordLayout = recordLayout;
    this.recordTips = recordTips;
    this.recordWave = recordWave;
    this.rootView = rootView;
    this.tvAdmin = tvAdmin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root is what bind receives; the parent only supplies its
    // layout params.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    // A true flag with a null parent, such as from the one-argument overload, makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // Twenty-four lookups run in declaration order, and the first null exits the block. If
    // common_back and tv_admin are both missing, only common_back is reported and the later IDs
    // are never searched.
    missingId: {
      id = R.id.action_emoji;
      // findChildViewById is generic, so a view found under this ID but of another type fails at
      // this assignment with a ClassCastException, not the missing-view error. The same holds for
      // every lookup below.
      ImageView actionEmoji = ViewBindings.findChildViewById(rootView, id);
      if (actionEmoji == null) {
        break missingId;
      }

      id = R.id.action_gift;
      ImageView actionGift = ViewBindings.findChildViewById(rootView, id);
      if (actionGift == null) {
        break missingId;
      }

      id = R.id.action_video_call;
      ImageView actionVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (actionVideoCall == null) {
        break missingId;
      }

      id = R.id.common_action_image;
      ImageView commonActionImage = ViewBindings.findChildViewById(rootView, id);
      if (commonActionImage == null) {
        break missingId;
      }

      id = R.id.common_action_layout;
      LinearLayout commonActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonActionLayout == null) {
        break missingId;
      }

      id = R.id.common_back;
      ImageView commonBack = ViewBindings.findChildViewById(rootView, id);
      if (commonBack == null) {
        break missingId;
      }

      id = R.id.common_chat_list;
      RecyclerView commonChatList = ViewBindings.findChildViewById(rootView, id);
      if (commonChatList == null) {
        break missingId;
      }

      id = R.id.common_chat_toolbar;
      ConstraintLayout commonChatToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commonChatToolbar == null) {
        break missingId;
      }

      id = R.id.common_edit_layout;
      ConstraintLayout commonEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonEditLayout == null) {
        break missingId;
      }

      id = R.id.common_message_input;
      // Typed as EditText, so a view with this ID must be an EditText or a subclass of it.
      EditText commonMessageInput = ViewBindings.findChildViewById(rootView, id);
      if (commonMessageInput == null) {
        break missingId;
      }

      id = R.id.common_mode;
      ImageButton commonMode = ViewBindings.findChildViewById(rootView, id);
      if (commonMode == null) {
        break missingId;
      }

      id = R.id.common_right_iv;
      ImageView commonRightIv = ViewBindings.findChildViewById(rootView, id);
      if (commonRightIv == null) {
        break missingId;
      }

      id = R.id.common_send_message;
      ImageView commonSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (commonSendMessage == null) {
        break missingId;
      }

      id = R.id.common_voice_input;
      TextView commonVoiceInput = ViewBindings.findChildViewById(rootView, id);
      if (commonVoiceInput == null) {
        break missingId;
      }

      id = R.id.gift_player_view;
      GiftPlayerView giftPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (giftPlayerView == null) {
        break missingId;
      }

      id = R.id.gp_input;
      // A ConstraintLayout Group is a View, so it is found and checked like the rest. Toggling its
      // visibility toggles the views it references.
      Group gpInput = ViewBindings.findChildViewById(rootView, id);
      if (gpInput == null) {
        break missingId;
      }

      id = R.id.ll_nick_name;
      LinearLayout llNickName = ViewBindings.findChildViewById(rootView, id);
      if (llNickName == null) {
        break missingId;
      }

      id = R.id.mic;
      ImageView mic = ViewBindings.findChildViewById(rootView, id);
      if (mic == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.online;
      // A custom widget from the app's common widget package; its runtime class must match for the
      // assignment to succeed.
      OnLiveStatueView online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }

      id = R.id.record_layout;
      ConstraintLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.record_tips;
      TextView recordTips = ViewBindings.findChildViewById(rootView, id);
      if (recordTips == null) {
        break missingId;
      }

      id = R.id.record_wave;
      AudioWaveView recordWave = ViewBindings.findChildViewById(rootView, id);
      if (recordWave == null) {
        break missingId;
      }

      // This cast runs before tv_admin is looked up. If the root is not a ConstraintLayout, a
      // ClassCastException is thrown here even when tv_admin is also missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_admin;
      TextView tvAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmin == null) {
        break missingId;
      }

      // The root is cast again for rootView_, while rootLayout fills rootView, so both fields
      // point to one object.
      return new FragmentChatBinding((ConstraintLayout) rootView, actionEmoji, actionGift,
          actionVideoCall, commonActionImage, commonActionLayout, commonBack, commonChatList,
          commonChatToolbar, commonEditLayout, commonMessageInput, commonMode, commonRightIv,
          commonSendMessage, commonVoiceInput, giftPlayerView, gpInput, llNickName, mic, nickName,
          online, recordLayout, recordTips, recordWave, rootLayout, tvAdmin);
    }
    // Reached only through a break. id then holds the last ID assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
