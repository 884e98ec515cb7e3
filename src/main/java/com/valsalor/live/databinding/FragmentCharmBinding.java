/*
 * Wraps fragment_charm, a ConstraintLayout root holding a RecyclerView and a SmartRefreshLayout.
 * inflate produces the view tree and delegates to bind. bind looks up rv_ranks and then
 * smartrefresh, and throws a NullPointerException naming the first one missing. An instance is
 * returned only when both are found.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsalor.live.R;

public final class FragmentCharmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRanks;

  @NonNull
  public final SmartRefreshLayout smartrefresh;

  private FragmentCharmBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvRanks,
      @NonNull SmartRefreshLayout smartrefresh) {
    this.rootView = rootView;
    this.rvRanks = rvRanks;
    this.smartrefresh = smartrefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCharmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCharmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root is returned; the parent only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_charm, parent, false);
    // Requires a non-null parent when the flag is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCharmBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      // If rv_ranks and smartrefresh are both missing, the reported ID is rv_ranks, since the
      // block exits before the second lookup.
      id = R.id.rv_ranks;
      RecyclerView rvRanks = ViewBindings.findChildViewById(rootView, id);
      if (rvRanks == null) {
        break missingId;
      }

      id = R.id.smartrefresh;
      SmartRefreshLayout smartrefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartrefresh == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout's top element is not a ConstraintLayout.
      return new FragmentCharmBinding((ConstraintLayout) rootView, rvRanks, smartrefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
