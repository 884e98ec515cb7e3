/*
 * Gives typed access to the item_stream_pull_group layout: a FrameLayout root with two FrameLayout
 * children and an ImageView. inflate delegates to bind, which looks up fl_cover, fl_stream and
 * iv_cover in that order. It returns a binding only when all three exist, and otherwise throws
 * with the resource name of the first absent id.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

public final class ItemStreamPullGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * flCover and flStream are typed as FrameLayout, so they can act as containers for views that
   * callers add at run time.
   */
  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final FrameLayout flStream;

  @NonNull
  public final ImageView ivCover;

  private ItemStreamPullGroupBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flCover,
      @NonNull FrameLayout flStream, @NonNull ImageView ivCover) {
    this.rootView = rootView;
    this.flCover = flCover;
    this.flStream = flStream;
    this.ivCover = ivCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStreamPullGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStreamPullGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null when attachToParent is false; in that case the root is created without
    // layout params from a parent.
    View root = inflater.inflate(R.layout.item_stream_pull_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStreamPullGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.fl_cover;
      // A view with this id that is not a FrameLayout fails with ClassCastException at this
      // assignment, not with the missing-id message.
      FrameLayout flCover = ViewBindings.findChildViewById(rootView, id);
      if (flCover == null) {
        break missingId;
      }

      id = R.id.fl_stream;
      FrameLayout flStream = ViewBindings.findChildViewById(rootView, id);
      if (flStream == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // Casting the root to FrameLayout assumes that is the layout's root type; any other type
      // throws ClassCastException.
      return new ItemStreamPullGroupBinding((FrameLayout) rootView, flCover, flStream, ivCover);
    }
    // The message carries the full resource name, such as the package followed by id/fl_stream,
    // when only fl_stream is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
