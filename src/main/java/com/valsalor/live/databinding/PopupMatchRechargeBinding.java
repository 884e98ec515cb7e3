/*
 * Binds the popup_match_recharge layout, whose root is a FrameLayout, to typed references. inflate
 * creates the tree and passes its root to bind; bind casts the root first, then resolves each
 * child by id in a fixed order and builds the holder through the private constructor. The root is
 * stored twice, as the private rootView returned by getRoot() and as the public flRoot, and both
 * refer to one object. A missing child stops the lookups at once and throws a NullPointerException
 * carrying that child's resource name, so no partial binding is ever returned.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

public final class PopupMatchRechargeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivMatchBg;

  @NonNull
  public final ConstraintLayout rechargeBtn;

  @NonNull
  public final View rootBg;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final ImageView tvIconGold;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRechargeTips;

  @NonNull
  public final TextView tvTips;

  /**
   * Takes the root twice (rootView and flRoot) because the layout's root carries its own id; only
   * bind calls this, after every lookup has succeeded.
   */
  private PopupMatchRechargeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull ImageView ivCancel, @NonNull ImageView ivMatchBg,
      @NonNull ConstraintLayout rechargeBtn, @NonNull View rootBg, @NonNull Space space,
      @NonNull TextView tvDiscount, @NonNull TextView tvGoldNum, @NonNull ImageView tvIconGold,
      @NonNull TextView tvPrice, @NonNull TextView tvRechargeTips, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivCancel = ivCancel;
    this.ivMatchBg = ivMatchBg;
    this.rechargeBtn = rechargeBtn;
    this.rootBg = rootBg;
    this.space = space;
    this.tvDiscount = tvDiscount;
    this.tvGoldNum = tvGoldNum;
    this.tvIconGold = tvIconGold;
    this.tvPrice = tvPrice;
    this.tvRechargeTips = tvRechargeTips;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMatchRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent-derived
    // layout params until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMatchRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand, so the value handed to bind is the
    // FrameLayout root and not parent; when attachToParent is true, parent must not be null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.popup_match_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMatchRechargeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Cast before any lookup, so binding a view that is not a FrameLayout fails with
      // ClassCastException before any missing child is reported.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_match_bg;
      ImageView ivMatchBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchBg == null) {
        break missingId;
      }

      id = R.id.recharge_btn;
      // rechargeBtn is typed ConstraintLayout, so the clickable recharge area is a container in
      // the layout; another widget class under this id fails the cast made by the inferred generic
      // type.
      ConstraintLayout rechargeBtn = ViewBindings.findChildViewById(rootView, id);
      if (rechargeBtn == null) {
        break missingId;
      }

      id = R.id.root_bg;
      // Declared as plain View, so any widget class under root_bg is accepted without a cast
      // failure.
      View rootBg = ViewBindings.findChildViewById(rootView, id);
      if (rootBg == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_gold_num;
      TextView tvGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNum == null) {
        break missingId;
      }

      id = R.id.tv_icon_gold;
      // tvIconGold is looked up as an ImageView despite its tv prefix, so callers can set images
      // on it but not text.
      ImageView tvIconGold = ViewBindings.findChildViewById(rootView, id);
      if (tvIconGold == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_recharge_tips;
      TextView tvRechargeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeTips == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // flRoot and the first argument are the same object, so getRoot() and flRoot can be used
      // interchangeably.
      return new PopupMatchRechargeBinding((FrameLayout) rootView, flRoot, ivCancel, ivMatchBg,
          rechargeBtn, rootBg, space, tvDiscount, tvGoldNum, tvIconGold, tvPrice, tvRechargeTips,
          tvTips);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
