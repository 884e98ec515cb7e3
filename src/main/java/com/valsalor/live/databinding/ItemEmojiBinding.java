/*
 * Binds item_emoji, a layout whose root is itself the only bound view, an AppCompatImageView.
 * Because nothing is searched by id, bind never reports a missing view; it checks only that the
 * root is non-null and of the right type.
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

public final class ItemEmojiBinding implements ViewBinding {
  private final AppCompatImageView rootView;

  public final AppCompatImageView ivEmoji;

  private ItemEmojiBinding(AppCompatImageView rootView, AppCompatImageView ivEmoji) {
    this.rootView = rootView;
    this.ivEmoji = ivEmoji;
  }

  @Override
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmojiBinding bind(@NonNull View rootView) {
    // An explicit check despite the @NonNull annotation, which does not stop a null argument at
    // runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView and ivEmoji are set to the same object, so getRoot() == ivEmoji for every instance.
    return new ItemEmojiBinding((AppCompatImageView) rootView, (AppCompatImageView) rootView);
  }
}
