/*
 * Binds the item_vip_buy layout: the ConstraintLayout root plus six TextViews found by id, all
 * held in final fields. Unlike the other bindings here, bgRoot is not a child lookup. bind takes
 * the root view itself for it, so bgRoot and getRoot() are the same object, and changes made
 * through either show on both.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

public final class ItemVipBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same view as rootView, set by casting the root in bind rather than by searching for a child.
   */
  @NonNull
  public final ConstraintLayout bgRoot;

  @NonNull
  public final TextView tvDiscountTag;

  @NonNull
  public final TextView tvPayChar;

  @NonNull
  public final TextView tvVipAttachChar;

  @NonNull
  public final TextView tvVipAttachGold;

  @NonNull
  public final TextView tvVipPrice;

  @NonNull
  public final TextView tvVipTime;

  private ItemVipBuyBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bgRoot,
      @NonNull TextView tvDiscountTag, @NonNull TextView tvPayChar,
      @NonNull TextView tvVipAttachChar, @NonNull TextView tvVipAttachGold,
      @NonNull TextView tvVipPrice, @NonNull TextView tvVipTime) {
    this.rootView = rootView;
    this.bgRoot = bgRoot;
    this.tvDiscountTag = tvDiscountTag;
    this.tvPayChar = tvPayChar;
    this.tvVipAttachChar = tvVipAttachChar;
    this.tvVipAttachGold = tvVipAttachGold;
    this.tvVipPrice = tvVipPrice;
    this.tvVipTime = tvVipTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent only supplies layout params, then adds the root by
   * hand when attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static ItemVipBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipBuyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, and the first null breaks out with id still set. For
    // example, a layout lacking tv_vip_price but holding the three earlier TextViews yields a
    // message naming tv_vip_price.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing child could be reported.
      ConstraintLayout bgRoot = (ConstraintLayout) rootView;

      id = R.id.tv_discount_tag;
      TextView tvDiscountTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTag == null) {
        break missingId;
      }

      id = R.id.tv_pay_char;
      TextView tvPayChar = ViewBindings.findChildViewById(rootView, id);
      if (tvPayChar == null) {
        break missingId;
      }

      id = R.id.tv_vip_attach_char;
      TextView tvVipAttachChar = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAttachChar == null) {
        break missingId;
      }

      id = R.id.tv_vip_attach_gold;
      TextView tvVipAttachGold = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAttachGold == null) {
        break missingId;
      }

      id = R.id.tv_vip_price;
      TextView tvVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrice == null) {
        break missingId;
      }

      id = R.id.tv_vip_time;
      TextView tvVipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTime == null) {
        break missingId;
      }

      return new ItemVipBuyBinding((ConstraintLayout) rootView, bgRoot, tvDiscountTag, tvPayChar,
          tvVipAttachChar, tvVipAttachGold, tvVipPrice, tvVipTime);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
