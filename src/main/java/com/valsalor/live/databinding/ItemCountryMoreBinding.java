/*
 * Binds the item_country_more layout, whose root is a FrameLayout holding an AppCompatImageView
 * and a TextView. Both inflate overloads end in bind, which looks up the two children by id. bind
 * returns the binding only when both are present and otherwise throws a NullPointerException
 * naming the missing id.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

public final class ItemCountryMoreBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot gives callers FrameLayout methods without a cast.
   */
  private final FrameLayout rootView;

  public final AppCompatImageView ivCountry;

  public final TextView tvCountry;

  private ItemCountryMoreBinding(FrameLayout rootView, AppCompatImageView ivCountry,
      TextView tvCountry) {
    this.rootView = rootView;
    this.ivCountry = ivCountry;
    this.tvCountry = tvCountry;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching later lets the inflated root keep layout params that suit
    // that parent; addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_country_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // iv_country is checked first, then tv_country; the first null jumps past the constructor to
    // the error below.
    missingId: {
      id = R.id.iv_country;
      AppCompatImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      return new ItemCountryMoreBinding((FrameLayout) rootView, ivCountry, tvCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
