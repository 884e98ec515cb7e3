/*
 * Wraps the empty_action_fragmet layout, whose root is a FrameLayout with no child views bound, so
 * the binding only carries the root for getRoot. inflate builds the view and optionally adds it to
 * a parent before handing it to bind.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valsalor.live.R;

public final class EmptyActionFragmetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private EmptyActionFragmetBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyActionFragmetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyActionFragmetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_action_fragmet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyActionFragmetBinding bind(@NonNull View rootView) {
    // The explicit check makes a null argument fail here with the message rootView, despite the
    // NonNull annotation, before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a FrameLayout.
    return new EmptyActionFragmetBinding((FrameLayout) rootView);
  }
}
