/*
 * Gives typed access to a message item layout: a ConstraintLayout root with left and right
 * avatars, a message body and container, a date, a content row, a failure image, a sending
 * progress bar, tip text and an unread image. inflate builds the tree, optionally attaches it and
 * passes the root to bind. bind looks up the ten children in a fixed order, stops at the first one
 * it cannot find and throws NullPointerException with that id's resource name. As a result, a
 * binding is built only when all ten views exist, and its final fields never change afterward.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

public final class CommonItemMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView commonMessageAvatarLeft;

  @NonNull
  public final AppCompatImageView commonMessageAvatarRight;

  @NonNull
  public final LinearLayoutCompat commonMessageBody;

  @NonNull
  public final FrameLayout commonMessageContainer;

  @NonNull
  public final TextView commonMessageDate;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final AppCompatImageView msgFailed;

  @NonNull
  public final ProgressBar msgSending;

  @NonNull
  public final TextView msgTip;

  @NonNull
  public final ImageView unread;

  /**
   * Called only from bind once all ten lookups succeeded; the parameter order must match the
   * argument list in bind's return statement.
   */
  private CommonItemMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView commonMessageAvatarLeft,
      @NonNull AppCompatImageView commonMessageAvatarRight,
      @NonNull LinearLayoutCompat commonMessageBody,
      @NonNull FrameLayout commonMessageContainer, @NonNull TextView commonMessageDate,
      @NonNull LinearLayout llContent, @NonNull AppCompatImageView msgFailed,
      @NonNull ProgressBar msgSending, @NonNull TextView msgTip, @NonNull ImageView unread) {
    this.rootView = rootView;
    this.commonMessageAvatarLeft = commonMessageAvatarLeft;
    this.commonMessageAvatarRight = commonMessageAvatarRight;
    this.commonMessageBody = commonMessageBody;
    this.commonMessageContainer = commonMessageContainer;
    this.commonMessageDate = commonMessageDate;
    this.llContent = llContent;
    this.msgFailed = msgFailed;
    this.msgSending = msgSending;
    this.msgTip = msgTip;
    this.unread = unread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout_* attributes are not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even with attach false, a non-null parent lets the inflater build the root's LayoutParams
    // from its layout_* attributes; attach is always false so bind receives the item root rather
    // than the parent.
    View root = inflater.inflate(R.layout.common_item_message, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Each step sets id before searching, so a break leaves id on the first view not found. For
    // example, if both avatars exist but common_message_body does not, id becomes
    // R.id.common_message_body, the loop of lookups ends there and the later seven ids are never
    // searched.
    missingId: {
      id = R.id.common_message_avatar_left;
      AppCompatImageView commonMessageAvatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (commonMessageAvatarLeft == null) {
        break missingId;
      }

      id = R.id.common_message_avatar_right;
      AppCompatImageView commonMessageAvatarRight = ViewBindings.findChildViewById(rootView, id);
      if (commonMessageAvatarRight == null) {
        break missingId;
      }

      id = R.id.common_message_body;
      // The lookup result is cast to the declared LinearLayoutCompat, so a view of another class
      // under this id throws ClassCastException instead of breaking out.
      LinearLayoutCompat commonMessageBody = ViewBindings.findChildViewById(rootView, id);
      if (commonMessageBody == null) {
        break missingId;
      }

      id = R.id.common_message_container;
      FrameLayout commonMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (commonMessageContainer == null) {
        break missingId;
      }

      id = R.id.common_message_date;
      TextView commonMessageDate = ViewBindings.findChildViewById(rootView, id);
      if (commonMessageDate == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.msg_failed;
      AppCompatImageView msgFailed = ViewBindings.findChildViewById(rootView, id);
      if (msgFailed == null) {
        break missingId;
      }

      id = R.id.msg_sending;
      // A ProgressBar, unlike the image and text views around it; it must still be present for the
      // binding to be built.
      ProgressBar msgSending = ViewBindings.findChildViewById(rootView, id);
      if (msgSending == null) {
        break missingId;
      }

      id = R.id.msg_tip;
      TextView msgTip = ViewBindings.findChildViewById(rootView, id);
      if (msgTip == null) {
        break missingId;
      }

      id = R.id.unread;
      ImageView unread = ViewBindings.findChildViewById(rootView, id);
      if (unread == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new CommonItemMessageBinding((ConstraintLayout) rootView, commonMessageAvatarLeft,
          commonMessageAvatarRight, commonMessageBody, commonMessageContainer, commonMessageDate,
          llContent, msgFailed, msgSending, msgTip, unread);
    }
    // Reached only through a break; id holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
