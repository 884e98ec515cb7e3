/*
 * Gives typed access to a FrameLayout that holds one AppCompatImageView for a message picture.
 * inflate builds the tree, optionally attaches it to a parent and calls bind, which finds
 * common_message_picture and returns the binding or throws NullPointerException naming that id.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

public final class CommonItemPictureContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView commonMessagePicture;

  private CommonItemPictureContentBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView commonMessagePicture) {
    this.rootView = rootView;
    this.commonMessagePicture = commonMessagePicture;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemPictureContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout_* attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemPictureContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so bind receives the FrameLayout root; adding it to parent happens
    // below.
    View root = inflater.inflate(R.layout.common_item_picture_content, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemPictureContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Only one lookup, but id is still set before it so the error below can name the missing view.
    missingId: {
      id = R.id.common_message_picture;
      AppCompatImageView commonMessagePicture = ViewBindings.findChildViewById(rootView, id);
      if (commonMessagePicture == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; any other root type throws ClassCastException.
      return new CommonItemPictureContentBinding((FrameLayout) rootView, commonMessagePicture);
    }
    // Reached only when common_message_picture was not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
