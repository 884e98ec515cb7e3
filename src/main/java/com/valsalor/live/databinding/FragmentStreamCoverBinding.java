/*
 * Wraps the fragment_stream_cover layout, whose root is itself the ViewPager, so no child lookups
 * are needed. inflate passes the inflated root to bind. bind casts it and stores the same object
 * both as the root and as viewPager.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.valsalor.live.R;

public final class FragmentStreamCoverBinding implements ViewBinding {
  @NonNull
  private final ViewPager rootView;

  @NonNull
  public final ViewPager viewPager;

  private FragmentStreamCoverBinding(@NonNull ViewPager rootView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStreamCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStreamCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stream_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStreamCoverBinding bind(@NonNull View rootView) {
    // A null rootView raises NullPointerException with the message "rootView" before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The view must be a ViewPager, or the cast throws ClassCastException. Because viewPager and
    // rootView are one object, changes through either field affect the same view.
    ViewPager viewPager = (ViewPager) rootView;

    return new FragmentStreamCoverBinding((ViewPager) rootView, viewPager);
  }
}
