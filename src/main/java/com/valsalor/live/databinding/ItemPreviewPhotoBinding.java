/*
 * Binds the item_preview_photo layout: a FrameLayout holding a PhotoView from the picture library
 * plus a LinearLayout, an ImageView and a TextView. inflate creates the root detached, adds it to
 * parent when attachToParent is true, and always ends in bind. bind resolves the four children by
 * id in the order iv_locked, iv_photo, ll_locked, tv_locked. It stops at the first one it cannot
 * find and throws an exception that names it.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.photoview.PhotoView;
import com.valsalor.live.R;

public final class ItemPreviewPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLocked;

  /**
   * This field is a PhotoView rather than a plain ImageView. A plain ImageView under iv_photo
   * would fail with ClassCastException when the generic lookup result is assigned.
   */
  @NonNull
  public final PhotoView ivPhoto;

  @NonNull
  public final LinearLayout llLocked;

  @NonNull
  public final TextView tvLocked;

  private ItemPreviewPhotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLocked,
      @NonNull PhotoView ivPhoto, @NonNull LinearLayout llLocked, @NonNull TextView tvLocked) {
    this.rootView = rootView;
    this.ivLocked = ivLocked;
    this.ivPhoto = ivPhoto;
    this.llLocked = llLocked;
    this.tvLocked = tvLocked;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies LayoutParams; attaching happens once, through
    // addView, when requested.
    View root = inflater.inflate(R.layout.item_preview_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_locked;
      ImageView ivLocked = ViewBindings.findChildViewById(rootView, id);
      if (ivLocked == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      PhotoView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ll_locked;
      // ll_locked is looked up as a LinearLayout, so the layout must use that class or a subclass
      // for this id.
      LinearLayout llLocked = ViewBindings.findChildViewById(rootView, id);
      if (llLocked == null) {
        break missingId;
      }

      id = R.id.tv_locked;
      TextView tvLocked = ViewBindings.findChildViewById(rootView, id);
      if (tvLocked == null) {
        break missingId;
      }

      return new ItemPreviewPhotoBinding((FrameLayout) rootView, ivLocked, ivPhoto, llLocked,
          tvLocked);
    }
    // id still holds the failed lookup's id. For example, it is R.id.tv_locked when the other
    // three views were found and only that TextView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
