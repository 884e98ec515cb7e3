/*
 * Wraps the views of the fragment_message layout so callers get typed references instead of
 * repeated lookups. The inflate overloads create R.layout.fragment_message and hand the new root
 * to bind, which finds the image, bottom line, tab layout and pager by id and builds the holder.
 * getRoot returns the ConstraintLayout root. The private constructor is reached only from bind
 * after every lookup succeeds, so each public field is assigned once and is never null.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;
import com.valsalor.live.R;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView commonRightIv;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final DslTabLayout tableLayout;

  @NonNull
  public final ViewPager viewpager;

  private FragmentMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView commonRightIv,
      @NonNull View lineBottom, @NonNull DslTabLayout tableLayout, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.commonRightIv = commonRightIv;
    this.lineBottom = lineBottom;
    this.tableLayout = tableLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays false here and is done by addView below when asked, so the root is added at most once.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the view that failed. For
    // example, if table_layout is absent, the exception names table_layout and not line_bottom,
    // the last lookup that succeeded.
    missingId: {
      id = R.id.common_right_iv;
      ImageView commonRightIv = ViewBindings.findChildViewById(rootView, id);
      if (commonRightIv == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.table_layout;
      DslTabLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentMessageBinding((ConstraintLayout) rootView, commonRightIv, lineBottom,
          tableLayout, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
