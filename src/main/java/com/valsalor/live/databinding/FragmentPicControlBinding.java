/*
 * Binds the fragment_pic_control layout: a toolbar include wrapped as CommonToolbarBinding, a
 * DslTabLayout and a ViewPager2 under a LinearLayout root. inflate passes the inflated root to
 * bind. bind checks the three ids in order, then returns the binding or throws naming the first
 * one not found.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.valsalor.live.R;

/**
 * Holds the views of R.layout.fragment_pic_control. includeToolbar is the bound common_toolbar include.
 */
public final class FragmentPicControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonToolbarBinding includeToolbar;

  /**
   * Named tableLayout after its id table_layout, although it holds a DslTabLayout.
   */
  @NonNull
  public final DslTabLayout tableLayout;

  /**
   * A ViewPager2, unlike the ranks layout, which uses the older ViewPager.
   */
  @NonNull
  public final ViewPager2 viewpager2;

  private FragmentPicControlBinding(@NonNull LinearLayout rootView,
      @NonNull CommonToolbarBinding includeToolbar, @NonNull DslTabLayout tableLayout,
      @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.tableLayout = tableLayout;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPicControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPicControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; when asked, the root is attached afterwards with addView on
    // the parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_pic_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPicControlBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The include's root is wrapped at once, and the stored wrapper gives access to the
      // toolbar's child views.
      CommonToolbarBinding binding_includeToolbar = CommonToolbarBinding.bind(includeToolbar);

      id = R.id.table_layout;
      DslTabLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      return new FragmentPicControlBinding((LinearLayout) rootView, binding_includeToolbar,
          tableLayout, viewpager2);
    }
    // id holds the last id tried, so the message names the first missing view, for example
    // "com.valsalor.live:id/viewpager2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
