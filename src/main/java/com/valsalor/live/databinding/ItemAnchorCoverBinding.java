/*
 * Binds the item_anchor_cover layout, whose ConstraintLayout root holds nine required children: a
 * FrameLayout, image views of both framework and AppCompat types, a LinearLayout and three text
 * views. inflate creates the tree and delegates to bind. bind resolves every child by id and
 * either builds the binding with all of them or throws naming the first one missing.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

public final class ItemAnchorCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flState;

  @NonNull
  public final ImageView imageView4;

  /**
   * Declared as AppCompatImageView, so bind must find an AppCompatImageView or subclass at
   * iv_cover; a plain ImageView there makes the assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final ImageView ivGroupTag;

  @NonNull
  public final AppCompatImageView ivNeedTicket;

  @NonNull
  public final LinearLayout llTicket;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView tvGroupPeople;

  @NonNull
  public final TextView tvTheme;

  private ItemAnchorCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flState, @NonNull ImageView imageView4,
      @NonNull AppCompatImageView ivCover, @NonNull ImageView ivGroupTag,
      @NonNull AppCompatImageView ivNeedTicket, @NonNull LinearLayout llTicket,
      @NonNull TextView nickname, @NonNull TextView tvGroupPeople, @NonNull TextView tvTheme) {
    this.rootView = rootView;
    this.flState = flState;
    this.imageView4 = imageView4;
    this.ivCover = ivCover;
    this.ivGroupTag = ivGroupTag;
    this.ivNeedTicket = ivNeedTicket;
    this.llTicket = llTicket;
    this.nickname = nickname;
    this.tvGroupPeople = tvGroupPeople;
    this.tvTheme = tvTheme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnchorCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container; the result is detached and its root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnchorCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true, so that inflate returns
    // the layout's own root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_anchor_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnchorCoverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Lookups run in declaration order and each failure breaks straight to the throw below.
    // Example: with iv_cover present but iv_group_tag absent, id holds R.id.iv_group_tag when the
    // block is left, and the later children are never searched.
    missingId: {
      id = R.id.fl_state;
      FrameLayout flState = ViewBindings.findChildViewById(rootView, id);
      if (flState == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_group_tag;
      ImageView ivGroupTag = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupTag == null) {
        break missingId;
      }

      id = R.id.iv_need_ticket;
      AppCompatImageView ivNeedTicket = ViewBindings.findChildViewById(rootView, id);
      if (ivNeedTicket == null) {
        break missingId;
      }

      id = R.id.ll_ticket;
      LinearLayout llTicket = ViewBindings.findChildViewById(rootView, id);
      if (llTicket == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.tv_group_people;
      TextView tvGroupPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupPeople == null) {
        break missingId;
      }

      id = R.id.tv_theme;
      TextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root cast requires a ConstraintLayout.
      return new ItemAnchorCoverBinding((ConstraintLayout) rootView, flState, imageView4, ivCover,
          ivGroupTag, ivNeedTicket, llTicket, nickname, tvGroupPeople, tvTheme);
    }
    // getResourceName turns the integer id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
