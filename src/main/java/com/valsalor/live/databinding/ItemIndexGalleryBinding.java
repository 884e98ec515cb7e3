/*
 * Binds the item_index_gallery layout: a FrameLayout root holding two ImageViews and a third view
 * kept only as a plain View. inflate builds the tree and passes it to bind. bind must find all
 * three ids before it constructs the binding, so no field is ever null.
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

public final class ItemIndexGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLocked;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * Typed as View, so the lookup accepts any widget with this id, and only View methods are
   * available on it.
   */
  @NonNull
  public final View ivSelectTag;

  private ItemIndexGalleryBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLocked,
      @NonNull ImageView ivPhoto, @NonNull View ivSelectTag) {
    this.rootView = rootView;
    this.ivLocked = ivLocked;
    this.ivPhoto = ivPhoto;
    this.ivSelectTag = ivSelectTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_index_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexGalleryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The lookups run in field order and stop at the first missing id. If iv_photo is absent, id
    // holds R.id.iv_photo and iv_select_tag is not looked up.
    missingId: {
      id = R.id.iv_locked;
      ImageView ivLocked = ViewBindings.findChildViewById(rootView, id);
      if (ivLocked == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_select_tag;
      View ivSelectTag = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectTag == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ItemIndexGalleryBinding((FrameLayout) rootView, ivLocked, ivPhoto, ivSelectTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
