/*
 * Binds the item_luck_gift_send_adapter layout: a FrameLayout root holding an ImageView, a
 * DrawableTextView and a TextView. Both inflate overloads hand the inflated root to bind. bind
 * confirms all three ids exist before constructing the binding, so every field is non-null.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;
import com.valsalor.live.common.widget.DrawableTextView;

public final class ItemLuckGiftSendAdapterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView giftIcon;

  /**
   * Declared as DrawableTextView, so the view under gift_price must be that type, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DrawableTextView giftPrice;

  /**
   * A TextView, not an ImageView, so text methods apply to it.
   */
  @NonNull
  public final TextView ivLuckyIcon;

  private ItemLuckGiftSendAdapterBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView giftIcon, @NonNull DrawableTextView giftPrice,
      @NonNull TextView ivLuckyIcon) {
    this.rootView = rootView;
    this.giftIcon = giftIcon;
    this.giftPrice = giftPrice;
    this.ivLuckyIcon = ivLuckyIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLuckGiftSendAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLuckGiftSendAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params here. Attachment is a separate addView call, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_luck_gift_send_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLuckGiftSendAdapterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run gift_icon, gift_price, iv_lucky_icon. If gift_price is absent, id is left at
    // R.id.gift_price, and the exception names that id.
    missingId: {
      id = R.id.gift_icon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.gift_price;
      DrawableTextView giftPrice = ViewBindings.findChildViewById(rootView, id);
      if (giftPrice == null) {
        break missingId;
      }

      id = R.id.iv_lucky_icon;
      TextView ivLuckyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyIcon == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all three lookups
      // passed.
      return new ItemLuckGiftSendAdapterBinding((FrameLayout) rootView, giftIcon, giftPrice,
          ivLuckyIcon);
    }
    // The id left by the failing step is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
