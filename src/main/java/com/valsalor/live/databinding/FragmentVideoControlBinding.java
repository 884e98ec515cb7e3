/*
 * Holds typed references to the fragment_video_control layout: a LinearLayout root holding an
 * included toolbar, a DslTabLayout and a ViewPager2. inflate passes the inflated root to bind.
 * bind finds the three children by id in order, wraps the toolbar in a CommonToolbarBinding, and
 * throws NullPointerException naming the first id it cannot find.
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

public final class FragmentVideoControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonToolbarBinding includeToolbar;

  @NonNull
  public final DslTabLayout tableLayout;

  @NonNull
  public final ViewPager2 viewpager2;

  private FragmentVideoControlBinding(@NonNull LinearLayout rootView,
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
  public static FragmentVideoControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent. A
    // given parent still supplies layout params. parent must be non-null when attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_video_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoControlBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped before the tab layout and pager are looked up.
      CommonToolbarBinding binding_includeToolbar = CommonToolbarBinding.bind(includeToolbar);

      // Lookups stop at the first null, so if both table_layout and viewpager2 are absent, the
      // error names table_layout.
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

      // The view given to bind must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentVideoControlBinding((LinearLayout) rootView, binding_includeToolbar,
          tableLayout, viewpager2);
    }
    // For example, a missing table_layout gives "Missing required view with ID:
    // com.valsalor.live:id/table_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
