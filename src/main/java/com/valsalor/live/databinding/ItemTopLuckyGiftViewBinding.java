/*
 * Gives typed access to the item_top_lucky_gift_view layout: a FrameLayout root with a Material
 * ShapeableImageView, an ImageView, an AppCompatTextView and two TextViews. Both inflate overloads
 * end in bind. bind finds the five children in order and constructs the binding only when all
 * exist, throwing with the first missing id's resource name otherwise.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valsalor.live.R;

public final class ItemTopLuckyGiftViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held as ShapeableImageView, so callers can set the Material shape appearance on the avatar
   * without casting.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvGiftName;

  /**
   * Typed as AppCompatTextView rather than TextView, so a plain TextView with this id fails the
   * lookup's cast.
   */
  @NonNull
  public final AppCompatTextView tvGiftTimes;

  @NonNull
  public final TextView tvWinTimes;

  private ItemTopLuckyGiftViewBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivGift, @NonNull TextView tvGiftName,
      @NonNull AppCompatTextView tvGiftTimes, @NonNull TextView tvWinTimes) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivGift = ivGift;
    this.tvGiftName = tvGiftName;
    this.tvGiftTimes = tvGiftTimes;
    this.tvWinTimes = tvWinTimes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopLuckyGiftViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopLuckyGiftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here lets the inflater read the root's layout_ attributes against it,
    // even though attaching happens separately.
    View root = inflater.inflate(R.layout.item_top_lucky_gift_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopLuckyGiftViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // Each step writes id before searching. When a lookup returns null, the break leaves id
      // naming that view, for example R.id.tv_gift_name if only the gift name view is missing.
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_times;
      AppCompatTextView tvGiftTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTimes == null) {
        break missingId;
      }

      id = R.id.tv_win_times;
      TextView tvWinTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvWinTimes == null) {
        break missingId;
      }

      // All five locals are non-null here, since each failed check leaves the block before the
      // constructor is reached.
      return new ItemTopLuckyGiftViewBinding((FrameLayout) rootView, ivAvatar, ivGift, tvGiftName,
          tvGiftTimes, tvWinTimes);
    }
    // The exception is a NullPointerException carrying the resource name, so the stack trace
    // points at the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
