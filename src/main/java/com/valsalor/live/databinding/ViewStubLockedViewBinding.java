/*
 * Binds view_stub_locked_view, whose whole layout is a single LockedMatchHistory view, so the
 * binding holds only its root and has no child fields.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valsalor.live.R;
import com.valsalor.live.ui.group.widget.LockedMatchHistory;

import java.util.Objects;

public final class ViewStubLockedViewBinding implements ViewBinding {
  @NonNull
  private final LockedMatchHistory rootView;

  private ViewStubLockedViewBinding(@NonNull LockedMatchHistory rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LockedMatchHistory getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStubLockedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStubLockedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is passed to bind without being attached unless that is requested. With
    // attachToParent true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_stub_locked_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStubLockedViewBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // No ids are checked. The cast alone requires the view to be a LockedMatchHistory and fails
    // with a ClassCastException otherwise.
    return new ViewStubLockedViewBinding((LockedMatchHistory) rootView);
  }
}
