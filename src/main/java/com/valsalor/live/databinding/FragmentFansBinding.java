/*
 * Binds the fragment_fans layout, holding its root ConstraintLayout with a RecyclerView, a
 * SmartRefreshLayout and a TextView found by id. Either inflate overload inflates the layout and
 * passes the root to bind, which checks the three children in a fixed order and either builds the
 * binding with all of them or throws naming the first absent id.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsalor.live.R;

public final class FragmentFansBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Comes from the SmartRefreshLayout library; the generic lookup in bind assigns it without an
   * explicit cast.
   */
  @NonNull
  public final SmartRefreshLayout sml;

  @NonNull
  public final TextView tvCount;

  private FragmentFansBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout sml, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.sml = sml;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; the addView below does the attaching and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFansBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If sml and tv_count are both absent, the break at sml fires first and the error names sml;
    // tv_count is never checked.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sml;
      SmartRefreshLayout sml = ViewBindings.findChildViewById(rootView, id);
      if (sml == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here.
      return new FragmentFansBinding((ConstraintLayout) rootView, rvList, sml, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
