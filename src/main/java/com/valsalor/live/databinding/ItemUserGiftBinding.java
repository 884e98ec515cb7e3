/*
 * Gives typed access to the item_user_gift layout, a CardView root holding an ImageView and a
 * TextView. Both inflate overloads delegate to bind, which checks iv_gift and then tv_count. It
 * returns a binding only when both exist, and otherwise throws with the missing id.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

public final class ItemUserGiftBinding implements ViewBinding {
  /**
   * getRoot exposes this as a CardView, so callers can set card-specific properties directly.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvCount;

  private ItemUserGiftBinding(@NonNull CardView rootView, @NonNull ImageView ivGift,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, and a null parent in that case
    // throws at addView.
    View root = inflater.inflate(R.layout.item_user_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserGiftBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // With iv_gift missing, id is R.id.iv_gift and tv_count is never looked up.
      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView.
      return new ItemUserGiftBinding((CardView) rootView, ivGift, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
