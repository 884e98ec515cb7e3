/*
 * Binds the item_fans layout, a ConstraintLayout holding three AppCompatImageViews, a nickname
 * TextView and an OnLiveStatueView, to typed fields. Both inflate overloads inflate the layout and
 * end in bind. bind looks up the five children by id in a fixed order. It returns a binding only
 * when all five are found, and otherwise throws a NullPointerException naming the first id that
 * came back null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;
import com.valsalor.live.common.widget.OnLiveStatueView;

public final class ItemFansBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView avatar;

  public final AppCompatImageView ivChatMessage;

  public final AppCompatImageView ivPlaying;

  public final TextView nickname;

  public final OnLiveStatueView onlineStatusView;

  private ItemFansBinding(ConstraintLayout rootView, AppCompatImageView avatar,
      AppCompatImageView ivChatMessage, AppCompatImageView ivPlaying, TextView nickname,
      OnLiveStatueView onlineStatusView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.ivChatMessage = ivChatMessage;
    this.ivPlaying = ivPlaying;
    this.nickname = nickname;
    this.onlineStatusView = onlineStatusView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params, so a later addView is needed to attach;
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFansBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is avatar, iv_chat_message, iv_playing, nickname, online_status_view. With
    // iv_playing and nickname both absent, only iv_playing is reported.
    missingId: {
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_chat_message;
      AppCompatImageView ivChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivChatMessage == null) {
        break missingId;
      }

      id = R.id.iv_playing;
      AppCompatImageView ivPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaying == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.online_status_view;
      // The generic lookup is cast to OnLiveStatueView on assignment, so another view class under
      // online_status_view throws ClassCastException rather than being treated as missing.
      OnLiveStatueView onlineStatusView = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatusView == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed, so every field of the result is non-null.
      return new ItemFansBinding((ConstraintLayout) rootView, avatar, ivChatMessage, ivPlaying,
          nickname, onlineStatusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
