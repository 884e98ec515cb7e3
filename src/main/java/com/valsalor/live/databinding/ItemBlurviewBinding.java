/*
 * Binds the item_blurview layout, whose root is itself a RealtimeBlurView with no child views to
 * look up. inflate creates it and bind only wraps the root, so the binding holds nothing but what
 * getRoot returns.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mmin18.widget.RealtimeBlurView;
import com.valsalor.live.R;

public final class ItemBlurviewBinding implements ViewBinding {
  @NonNull
  private final RealtimeBlurView rootView;

  private ItemBlurviewBinding(@NonNull RealtimeBlurView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RealtimeBlurView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlurviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlurviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_blurview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlurviewBinding bind(@NonNull View rootView) {
    // With no children to search, the only checks are this null test and the cast below, which
    // fails with ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    return new ItemBlurviewBinding((RealtimeBlurView) rootView);
  }
}
