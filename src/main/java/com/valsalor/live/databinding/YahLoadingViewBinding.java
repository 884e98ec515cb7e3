/*
 * Wraps an inflated loading layout whose root is a FrameLayout and keeps a typed reference to its
 * YahaLoadingDrawable child. Callers either inflate the layout with one of the inflate overloads
 * or pass an already inflated view to bind. Both paths end in bind, which looks up the child and
 * builds the binding.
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

import com.valsalor.live.R;
import com.valsalor.live.common.widget.loading.YahaLoadingDrawable;

public final class YahLoadingViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YahaLoadingDrawable loadview;

  private YahLoadingViewBinding(@NonNull FrameLayout rootView,
      @NonNull YahaLoadingDrawable loadview) {
    this.rootView = rootView;
    this.loadview = loadview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YahLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent. The root gets no layout parameters from a container
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YahLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to work out layout parameters, with attach false; attaching happens
    // below. When attachToParent is true, the parent must therefore be non-null.
    View root = inflater.inflate(R.layout.yah_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YahLoadingViewBinding bind(@NonNull View rootView) {
    int id;
    // If the child is missing, breaking out of this labeled block jumps to the error path below.
    // That path reports the child's resource name in the exception.
    missingId: {
      id = R.id.loadview;
      YahaLoadingDrawable loadview = ViewBindings.findChildViewById(rootView, id);
      if (loadview == null) {
        break missingId;
      }

      // The cast assumes the view passed in is a FrameLayout.
      return new YahLoadingViewBinding((FrameLayout) rootView, loadview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
