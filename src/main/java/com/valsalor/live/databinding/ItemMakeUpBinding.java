/*
 * Wraps the item_make_up layout, whose root must be a ConstraintLayout, together with an ImageView
 * and a TextView child. Both inflate overloads create the views detached and add the root to a
 * parent only when asked. They then hand the root to bind, which looks up both children by id and
 * either builds the binding or throws, naming the first absent id.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

public final class ItemMakeUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final TextView tvBtn;

  private ItemMakeUpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBtn,
      @NonNull TextView tvBtn) {
    this.rootView = rootView;
    this.ivBtn = ivBtn;
    this.tvBtn = tvBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMakeUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMakeUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply LayoutParams for the root, while attaching is left to
    // the next step. If attachToParent is true and parent is null, the call fails on addView.
    View root = inflater.inflate(R.layout.item_make_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMakeUpBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, so a missing iv_btn ends the search before tv_btn is tried.
    missingId: {
      id = R.id.iv_btn;
      ImageView ivBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a ConstraintLayout.
      return new ItemMakeUpBinding((ConstraintLayout) rootView, ivBtn, tvBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
