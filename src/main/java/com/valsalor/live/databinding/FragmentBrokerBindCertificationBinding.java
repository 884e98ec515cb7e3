/*
 * Binds the fragment_broker_bind_certification layout, whose LinearLayout root holds an included
 * toolbar, a DslTabLayout and a ViewPager2. Both inflate overloads end in bind, which resolves the
 * three children by ID and fails with a NullPointerException naming the first missing one. The
 * toolbar is exposed as a nested CommonToolbarBinding.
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

public final class FragmentBrokerBindCertificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by CommonToolbarBinding.bind from the include_toolbar view, so the toolbar's child views
   * are reached through this object.
   */
  @NonNull
  public final CommonToolbarBinding includeToolbar;

  @NonNull
  public final DslTabLayout tableLayout;

  @NonNull
  public final ViewPager2 viewpager2;

  private FragmentBrokerBindCertificationBinding(@NonNull LinearLayout rootView,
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
  public static FragmentBrokerBindCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrokerBindCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root; attaching is done by hand
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_broker_bind_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrokerBindCertificationBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The nested bind runs before the tab layout and pager are looked up, so the toolbar's
      // children are resolved first.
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

      // Runs only after all three lookups succeed; the cast requires the layout root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new FragmentBrokerBindCertificationBinding((LinearLayout) rootView,
          binding_includeToolbar, tableLayout, viewpager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
