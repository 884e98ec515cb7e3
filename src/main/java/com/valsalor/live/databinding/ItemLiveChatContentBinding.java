/*
 * Binds the item_live_chat_content layout, whose RelativeLayout root is also exposed as rlBg. Next
 * to it sit a LinearLayout, two ImageViews, a MsgTextView and two TextViews. Both inflate
 * overloads end in bind. bind casts the root for rlBg in the middle of its id lookups and builds
 * the binding only after all six lookups succeed. Every field therefore points into one tree, and
 * rlBg and rootView are the same object.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;
import com.valsalor.live.common.widget.MsgTextView;

public final class ItemLiveChatContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout flUserInfo;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivVipIcon;

  /**
   * Not looked up by id: bind fills it by casting the root view, so changes made through rlBg
   * affect the root itself.
   */
  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final MsgTextView tvContentOther;

  @NonNull
  public final TextView tvSenderName;

  @NonNull
  public final TextView tvTopContent;

  private ItemLiveChatContentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout flUserInfo, @NonNull ImageView ivLevel, @NonNull ImageView ivVipIcon,
      @NonNull RelativeLayout rlBg, @NonNull MsgTextView tvContentOther,
      @NonNull TextView tvSenderName, @NonNull TextView tvTopContent) {
    this.rootView = rootView;
    this.flUserInfo = flUserInfo;
    this.ivLevel = ivLevel;
    this.ivVipIcon = ivVipIcon;
    this.rlBg = rlBg;
    this.tvContentOther = tvContentOther;
    this.tvSenderName = tvSenderName;
    this.tvTopContent = tvTopContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveChatContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveChatContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params. Attaching happens through addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_live_chat_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveChatContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The ids are checked in field order. If iv_vip_icon is missing, id holds R.id.iv_vip_icon,
    // and neither the rlBg cast nor the later lookups run.
    missingId: {
      id = R.id.fl_user_info;
      LinearLayout flUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (flUserInfo == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_vip_icon;
      ImageView ivVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipIcon == null) {
        break missingId;
      }

      // Runs only after the first three lookups passed. A root that is not a RelativeLayout throws
      // ClassCastException here rather than the missing-view exception.
      RelativeLayout rlBg = (RelativeLayout) rootView;

      id = R.id.tv_content_other;
      // The found view is converted to MsgTextView at this assignment, so a view of another type
      // under this id throws ClassCastException instead of causing a break.
      MsgTextView tvContentOther = ViewBindings.findChildViewById(rootView, id);
      if (tvContentOther == null) {
        break missingId;
      }

      id = R.id.tv_sender_name;
      TextView tvSenderName = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderName == null) {
        break missingId;
      }

      id = R.id.tv_top_content;
      TextView tvTopContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTopContent == null) {
        break missingId;
      }

      return new ItemLiveChatContentBinding((RelativeLayout) rootView, flUserInfo, ivLevel,
          ivVipIcon, rlBg, tvContentOther, tvSenderName, tvTopContent);
    }
    // Turns the last id tried into a resource name for the failure message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
