/*
 * Binds the follow_view layout, which is a single ImageView with no children, so the root and the
 * ivAddFollow field refer to the same view object. Inflating and binding take the usual path:
 * inflate, then bind.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valsalor.live.R;

public final class FollowViewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivAddFollow;

  private FollowViewBinding(@NonNull ImageView rootView, @NonNull ImageView ivAddFollow) {
    this.rootView = rootView;
    this.ivAddFollow = ivAddFollow;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.follow_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the root view is itself the add-follow image, so it is cast
    // directly and both fields end up holding the same reference.
    ImageView ivAddFollow = (ImageView) rootView;

    return new FollowViewBinding((ImageView) rootView, ivAddFollow);
  }
}
