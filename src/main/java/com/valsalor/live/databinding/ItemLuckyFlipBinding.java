/*
 * Binds the item_lucky_flip layout: a FrameLayout root holding two ItemLuckyGift views and a
 * LuckyGiftViewFlipper. inflate creates the tree and passes it to bind. bind finds each view by id
 * at any depth below the root and builds the binding only when all three are found.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;
import com.valsalor.live.common.widget.ItemLuckyGift;
import com.valsalor.live.common.widget.playlist.LuckyGiftViewFlipper;

public final class ItemLuckyFlipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * An ItemLuckyGift, the same type as topView. The two are told apart only by their ids,
   * bottom_view and top_view.
   */
  @NonNull
  public final ItemLuckyGift bottomView;

  @NonNull
  public final ItemLuckyGift topView;

  @NonNull
  public final LuckyGiftViewFlipper viewFlipper;

  private ItemLuckyFlipBinding(@NonNull FrameLayout rootView, @NonNull ItemLuckyGift bottomView,
      @NonNull ItemLuckyGift topView, @NonNull LuckyGiftViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.topView = topView;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLuckyFlipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLuckyFlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the root. When attachToParent is true, addView
    // runs on the parent, so the parent must not be null.
    View root = inflater.inflate(R.layout.item_lucky_flip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLuckyFlipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Checks bottom_view, top_view, then view_flipper. If top_view is missing, id holds
    // R.id.top_view and the flipper is never looked up.
    missingId: {
      id = R.id.bottom_view;
      ItemLuckyGift bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.top_view;
      ItemLuckyGift topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.view_flipper;
      // The found view is converted to LuckyGiftViewFlipper at this assignment, so a view of
      // another type under this id throws ClassCastException rather than breaking out.
      LuckyGiftViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      return new ItemLuckyFlipBinding((FrameLayout) rootView, bottomView, topView, viewFlipper);
    }
    // The resource name of the failing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
