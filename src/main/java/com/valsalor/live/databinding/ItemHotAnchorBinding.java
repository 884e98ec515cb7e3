/*
 * Holds typed references to the views of the item_hot_anchor layout: a ConstraintLayout root, four
 * AppCompatImageView children and three TextView children. Both inflate overloads build the view
 * tree and hand its root to bind. bind looks up every child by id and calls the private
 * constructor only when all are found, so every public field is non-null on any instance. Call
 * bind directly when the layout was already inflated elsewhere.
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

public final class ItemHotAnchorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivChatVideo;

  @NonNull
  public final AppCompatImageView ivCountry;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivOtherAuthor;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvOnlineStatus;

  /**
   * Reached only from bind, after all seven lookups succeeded.
   */
  private ItemHotAnchorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivChatVideo, @NonNull AppCompatImageView ivCountry,
      @NonNull AppCompatImageView ivCover, @NonNull AppCompatImageView ivOtherAuthor,
      @NonNull TextView nickname, @NonNull TextView tvCountry, @NonNull TextView tvOnlineStatus) {
    this.rootView = rootView;
    this.ivChatVideo = ivChatVideo;
    this.ivCountry = ivCountry;
    this.ivCover = ivCover;
    this.ivOtherAuthor = ivOtherAuthor;
    this.nickname = nickname;
    this.tvCountry = tvCountry;
    this.tvOnlineStatus = tvOnlineStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is returned detached and gets no layout params from a parent.
   */
  @NonNull
  public static ItemHotAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built from it. Attaching is left
    // to addView below, so attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_hot_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView for each id in order. For example, if iv_chat_video and iv_country are
   * found but iv_cover is not, id still holds R.id.iv_cover when the block is left, and the ids
   * after it are never checked.
   */
  @NonNull
  public static ItemHotAnchorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_chat_video;
      AppCompatImageView ivChatVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivChatVideo == null) {
        break missingId;
      }

      id = R.id.iv_country;
      AppCompatImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_other_author;
      AppCompatImageView ivOtherAuthor = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherAuthor == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_online_status;
      TextView tvOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineStatus == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after every lookup passed.
      return new ItemHotAnchorBinding((ConstraintLayout) rootView, ivChatVideo, ivCountry, ivCover,
          ivOtherAuthor, nickname, tvCountry, tvOnlineStatus);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the message
    // names the view, such as iv_cover in the trace above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
