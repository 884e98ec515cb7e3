/*
 * Gives typed access to the item_message_gift layout: a LinearLayout root holding two TextViews
 * and an ImageView. inflate builds the view tree detached, adds it to a parent only when
 * attachToParent is true, and then calls bind. bind checks the ids in the order
 * common_message_content, gift_count, gift_icon. The first id it cannot find stops the lookup and
 * goes into the exception message, so later views are never searched.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

public final class ItemMessageGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commonMessageContent;

  @NonNull
  public final TextView giftCount;

  @NonNull
  public final ImageView giftIcon;

  /**
   * The constructor is private, so every instance comes from bind after all three children were
   * found non-null.
   */
  private ItemMessageGiftBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commonMessageContent, @NonNull TextView giftCount,
      @NonNull ImageView giftIcon) {
    this.rootView = rootView;
    this.commonMessageContent = commonMessageContent;
    this.giftCount = giftCount;
    this.giftIcon = giftIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, so the root is added at most once,
    // by the addView below.
    View root = inflater.inflate(R.layout.item_message_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageGiftBinding bind(@NonNull View rootView) {
    int id;
    // If gift_count is missing, id is left at R.id.gift_count and gift_icon is never looked up.
    missingId: {
      id = R.id.common_message_content;
      TextView commonMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (commonMessageContent == null) {
        break missingId;
      }

      id = R.id.gift_count;
      TextView giftCount = ViewBindings.findChildViewById(rootView, id);
      if (giftCount == null) {
        break missingId;
      }

      id = R.id.gift_icon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even though every
      // child was found.
      return new ItemMessageGiftBinding((LinearLayout) rootView, commonMessageContent, giftCount,
          giftIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
