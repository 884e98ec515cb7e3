/*
 * Binds fragment_push_stream, whose FrameLayout root holds a single TextureView. inflate loads the
 * layout and passes the root to bind. bind needs only the texture_view id: it returns the binding
 * when that id is present and throws naming it when it is not.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

/**
 * Holds the views of R.layout.fragment_push_stream. textureView shows the local preview.
 */
public final class FragmentPushStreamBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the layout's top element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextureView textureView;

  private FragmentPushStreamBinding(@NonNull FrameLayout rootView,
      @NonNull TextureView textureView) {
    this.rootView = rootView;
    this.textureView = textureView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPushStreamBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent; the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPushStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only through addView, and only when attachToParent is true; the parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_push_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPushStreamBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.texture_view;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      return new FragmentPushStreamBinding((FrameLayout) rootView, textureView);
    }
    // With a single lookup, texture_view is the only id this error can report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
