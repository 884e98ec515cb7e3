/*
 * Inflates view_float_lucky_gift_panel straight into a container the caller supplies and binds its
 * one LiveTopLuckyGiftItemView child. The layout's views are added into parent, so the parent
 * itself serves as the root, and bind searches it for child_gift.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;
import com.valsalor.live.common.gift.LiveTopLuckyGiftItemView;

import java.util.Objects;

public final class ViewFloatLuckyGiftPanelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LiveTopLuckyGiftItemView childGift;

  private ViewFloatLuckyGiftPanelBinding(@NonNull View rootView,
      @NonNull LiveTopLuckyGiftItemView childGift) {
    this.rootView = rootView;
    this.childGift = childGift;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatLuckyGiftPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Unlike the single-argument inflate of other bindings, a container is required here. The
    // views are attached to it, and it becomes the root that getRoot returns.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent.
    inflater.inflate(R.layout.view_float_lucky_gift_panel, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFloatLuckyGiftPanelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the one that is missing.
    int id;
    missingId: {
      id = R.id.child_gift;
      LiveTopLuckyGiftItemView childGift = ViewBindings.findChildViewById(rootView, id);
      if (childGift == null) {
        break missingId;
      }

      return new ViewFloatLuckyGiftPanelBinding(rootView, childGift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
