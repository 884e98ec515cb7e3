/*
 * Wraps the fragment_video_public layout, whose root is itself the RecyclerView, so no child
 * lookups are needed. inflate passes the inflated root to bind. bind casts it and stores the same
 * object both as the root and as rvPhoto.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valsalor.live.R;

public final class FragmentVideoPublicBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvPhoto;

  private FragmentVideoPublicBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvPhoto) {
    this.rootView = rootView;
    this.rvPhoto = rvPhoto;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPublicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_public, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoPublicBinding bind(@NonNull View rootView) {
    // A null rootView raises NullPointerException with the message "rootView" before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The view must be a RecyclerView, or the cast throws ClassCastException. rvPhoto and rootView
    // end up as the same object.
    RecyclerView rvPhoto = (RecyclerView) rootView;

    return new FragmentVideoPublicBinding((RecyclerView) rootView, rvPhoto);
  }
}
