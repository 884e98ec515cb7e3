/*
 * Gives typed access to the item_sign_reward layout, a ConstraintLayout root with seven required
 * children: an AppCompatImageView, two ImageViews, three TextViews and a Space. inflate builds the
 * view tree and passes it to bind, which fills every field or throws, so no field of a returned
 * binding is null. The children are found once at bind time and stay fixed for the object's life.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

public final class ItemSignRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivReward;

  @NonNull
  public final ImageView ivWasSignedBg;

  @NonNull
  public final ImageView ivWasSignedRight;

  /**
   * rootBg is a TextView child found by id like the others; it is a separate view from rootView,
   * which is what getRoot returns.
   */
  @NonNull
  public final TextView rootBg;

  @NonNull
  public final Space space3;

  @NonNull
  public final TextView tvDayNo;

  @NonNull
  public final TextView tvDescription;

  private ItemSignRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivReward, @NonNull ImageView ivWasSignedBg,
      @NonNull ImageView ivWasSignedRight, @NonNull TextView rootBg, @NonNull Space space3,
      @NonNull TextView tvDayNo, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.ivReward = ivReward;
    this.ivWasSignedBg = ivWasSignedBg;
    this.ivWasSignedRight = ivWasSignedRight;
    this.rootBg = rootBg;
    this.space3 = space3;
    this.tvDayNo = tvDayNo;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the layout root. This matters
    // because bind casts that view to ConstraintLayout, and the parent could be of any type.
    View root = inflater.inflate(R.layout.item_sign_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignRewardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // The seven lookups run in declaration order and each overwrites id first. A failure at any
      // step therefore leaves id pointing at exactly that view, and later views go unchecked.
      id = R.id.iv_reward;
      AppCompatImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.iv_was_signed_bg;
      ImageView ivWasSignedBg = ViewBindings.findChildViewById(rootView, id);
      if (ivWasSignedBg == null) {
        break missingId;
      }

      id = R.id.iv_was_signed_right;
      ImageView ivWasSignedRight = ViewBindings.findChildViewById(rootView, id);
      if (ivWasSignedRight == null) {
        break missingId;
      }

      id = R.id.root_bg;
      TextView rootBg = ViewBindings.findChildViewById(rootView, id);
      if (rootBg == null) {
        break missingId;
      }

      id = R.id.space3;
      // Even a Space, which draws nothing, is required, so removing space3 from the layout makes
      // bind throw.
      Space space3 = ViewBindings.findChildViewById(rootView, id);
      if (space3 == null) {
        break missingId;
      }

      id = R.id.tv_day_no;
      TextView tvDayNo = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNo == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // All seven locals are non-null by this point, because each null check above jumps out of
      // the block before the constructor is reached.
      return new ItemSignRewardBinding((ConstraintLayout) rootView, ivReward, ivWasSignedBg,
          ivWasSignedRight, rootBg, space3, tvDayNo, tvDescription);
    }
    // For example, if the first three views are found but root_bg is missing, id equals
    // R.id.root_bg and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
