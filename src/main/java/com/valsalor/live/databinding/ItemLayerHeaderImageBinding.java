/*
 * Binds the item_layer_header_image layout: a ShapeableImageView avatar plus the FrameLayout root,
 * which is also kept as the public root field. bind looks up the avatar first and only then casts
 * the root, so a missing avatar is reported before the root type is checked. This is the reverse
 * of a binding that casts first.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valsalor.live.R;

public final class ItemLayerHeaderImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView itemLayerAvatar;

  /**
   * The same object as rootView, taken by casting rather than by an id lookup.
   */
  @NonNull
  public final FrameLayout root;

  private ItemLayerHeaderImageBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView itemLayerAvatar, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.itemLayerAvatar = itemLayerAvatar;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayerHeaderImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayerHeaderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for layout params. With attachToParent true, parent must
    // not be null, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_layer_header_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayerHeaderImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Only the avatar is searched for. A missing item_layer_avatar leaves id at that value and
    // leads straight to the exception.
    missingId: {
      id = R.id.item_layer_avatar;
      ShapeableImageView itemLayerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemLayerAvatar == null) {
        break missingId;
      }

      FrameLayout root = (FrameLayout) rootView;

      return new ItemLayerHeaderImageBinding((FrameLayout) rootView, itemLayerAvatar, root);
    }
    // The numeric id becomes its resource name so the failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
