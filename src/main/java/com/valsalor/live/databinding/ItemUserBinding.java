/*
 * Gives typed access to the item_user layout: a ConstraintLayout root with two
 * AppCompatImageViews, a TextView and a custom OnLiveStatueView. inflate produces the view tree
 * and passes it to bind. bind checks avatar, iv_chat_message, nickname and online_status_view in
 * that order and returns a binding only when all four are found. Otherwise it throws, naming the
 * first absent id.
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

public final class ItemUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * avatar and ivChatMessage share the AppCompatImageView type, so both lookups cast to that
   * class.
   */
  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatImageView ivChatMessage;

  @NonNull
  public final TextView nickname;

  /**
   * The lookup for this field casts to OnLiveStatueView, so the view with this id must be that
   * class or a subclass.
   */
  @NonNull
  public final OnLiveStatueView onlineStatusView;

  private ItemUserBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView avatar,
      @NonNull AppCompatImageView ivChatMessage, @NonNull TextView nickname,
      @NonNull OnLiveStatueView onlineStatusView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.ivChatMessage = ivChatMessage;
    this.nickname = nickname;
    this.onlineStatusView = onlineStatusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view, so the returned root is the ConstraintLayout itself,
    // which bind then casts.
    View root = inflater.inflate(R.layout.item_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // If avatar is missing, bind stops here and the three later views are not searched.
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

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.online_status_view;
      OnLiveStatueView onlineStatusView = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatusView == null) {
        break missingId;
      }

      // Casting to ConstraintLayout ties this binding to the layout's root type; a different root
      // throws ClassCastException.
      return new ItemUserBinding((ConstraintLayout) rootView, avatar, ivChatMessage, nickname,
          onlineStatusView);
    }
    // id keeps the last value written before the break, so the message matches the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
