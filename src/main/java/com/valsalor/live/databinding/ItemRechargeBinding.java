/*
 * Holds the two child views of item_recharge, an image and a text field, under a ConstraintLayout
 * root. inflate creates the layout, optionally attaches it, and delegates to bind. bind finds
 * iv_gold, then tv_gold, and throws naming the first one that is absent.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

/** 充值档位项。 */
public final class ItemRechargeBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * Both fields are typed as AppCompat widgets, so the layout must declare views of these classes
   * or their subclasses. Any other type makes the assignment in bind throw ClassCastException.
   */
  @NonNull public final AppCompatImageView ivGold;

  @NonNull public final AppCompatTextView tvGold;

  private ItemRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivGold, @NonNull AppCompatTextView tvGold) {
    this.rootView = rootView;
    this.ivGold = ivGold;
    this.tvGold = tvGold;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind gets the layout root. attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // If iv_gold is missing, tv_gold is never looked up and the message names iv_gold.
      id = R.id.iv_gold;
      AppCompatImageView ivGold = ViewBindings.findChildViewById(rootView, id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      AppCompatTextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      return new ItemRechargeBinding((ConstraintLayout) rootView, ivGold, tvGold);
    }
    // Reached only when a lookup breaks out of the block; a successful bind returns before this
    // line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
