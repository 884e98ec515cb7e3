/*
 * Wraps the item_video_picture layout, whose root is itself an AppCompatImageView with no
 * children. bind fills both fields from the one root view, so rootView and ivVideoPicture refer to
 * the same object.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.valsalor.live.R;

public final class ItemVideoPictureBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView ivVideoPicture;

  private ItemVideoPictureBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView ivVideoPicture) {
    this.rootView = rootView;
    this.ivVideoPicture = ivVideoPicture;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoPictureBinding bind(@NonNull View rootView) {
    // The only check is for null; no ids are looked up, because the layout has no children to
    // find.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ivVideoPicture is the root itself, so the cast throws ClassCastException when the root is
    // not an AppCompatImageView, and changing this field changes what getRoot returns.
    AppCompatImageView ivVideoPicture = (AppCompatImageView) rootView;

    return new ItemVideoPictureBinding((AppCompatImageView) rootView, ivVideoPicture);
  }
}
