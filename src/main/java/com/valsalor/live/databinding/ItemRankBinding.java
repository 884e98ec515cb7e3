/*
 * Binds the item_rank layout, whose FrameLayout root is exposed twice, through getRoot and as
 * flRoot. It also holds an avatar ShapeableImageView, a plain View named line and three TextViews.
 * inflate builds the tree detached, adds it to a parent only on request and passes it to bind.
 * bind takes flRoot straight from the root, then looks up the five children in order. It builds
 * the binding only when all of them are present and otherwise throws, naming the first missing id.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valsalor.live.R;

public final class ItemRankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView and is set without any lookup.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ShapeableImageView ivAvatarTop;

  /**
   * The field is typed as a plain View, so any widget class under the id line satisfies the
   * lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvNoName;

  @NonNull
  public final TextView tvNoScore;

  private ItemRankBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull ShapeableImageView ivAvatarTop, @NonNull View line, @NonNull TextView tvNo,
      @NonNull TextView tvNoName, @NonNull TextView tvNoScore) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivAvatarTop = ivAvatarTop;
    this.line = line;
    this.tvNo = tvNo;
    this.tvNoName = tvNoName;
    this.tvNoScore = tvNoScore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply LayoutParams while leaving the root unattached unless
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException even when every child exists, and no id is assigned for it.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.iv_avatar_top;
      ShapeableImageView ivAvatarTop = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarTop == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_no_name;
      TextView tvNoName = ViewBindings.findChildViewById(rootView, id);
      if (tvNoName == null) {
        break missingId;
      }

      id = R.id.tv_no_score;
      TextView tvNoScore = ViewBindings.findChildViewById(rootView, id);
      if (tvNoScore == null) {
        break missingId;
      }

      return new ItemRankBinding((FrameLayout) rootView, flRoot, ivAvatarTop, line, tvNo, tvNoName,
          tvNoScore);
    }
    // id holds the last id tried. For example, it is R.id.tv_no_name when tv_no was found but
    // tv_no_name was not, and tv_no_score is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
