/*
 * Binds the fragment_empty_cover layout, whose only bound view is its root ConstraintLayout, so no
 * child lookups are made.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valsalor.live.R;

public final class FragmentEmptyCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentEmptyCoverBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from it without
    // being added; any attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_empty_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmptyCoverBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only guard, since casting null below would succeed
    // and store a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentEmptyCoverBinding((ConstraintLayout) rootView);
  }
}
