/*
 * Binds the item_message_call layout, whose LinearLayout root also serves as the callItem field,
 * to an AppCompatImageView and a TextView found by id. Both inflate overloads create the root
 * detached, add it to a parent only on request and pass it to bind. bind can also be called on an
 * existing view. A failed lookup throws a NullPointerException naming the missing id, and a root
 * that is not a LinearLayout throws ClassCastException.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

public final class ItemMessageCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView callIcon;

  /**
   * This is the same object as the root, so changing its visibility or padding affects the whole
   * item.
   */
  @NonNull
  public final LinearLayout callItem;

  @NonNull
  public final TextView commonMessageContent;

  private ItemMessageCallBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView callIcon, @NonNull LinearLayout callItem,
      @NonNull TextView commonMessageContent) {
    this.rootView = rootView;
    this.callIcon = callIcon;
    this.callItem = callItem;
    this.commonMessageContent = commonMessageContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if one is given, only supplies LayoutParams here; adding the root to it is the
    // separate step that follows.
    View root = inflater.inflate(R.layout.item_message_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageCallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.call_icon;
      AppCompatImageView callIcon = ViewBindings.findChildViewById(rootView, id);
      if (callIcon == null) {
        break missingId;
      }

      // There is no lookup here because the root itself is callItem, so id is not updated and can
      // never name this view.
      LinearLayout callItem = (LinearLayout) rootView;

      id = R.id.common_message_content;
      TextView commonMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (commonMessageContent == null) {
        break missingId;
      }

      return new ItemMessageCallBinding((LinearLayout) rootView, callIcon, callItem,
          commonMessageContent);
    }
    // This is reached only through break, with id naming the child that was not found. For
    // example, a missing common_message_content TextView leaves R.id.common_message_content, which
    // becomes a package:id/common_message_content style name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
