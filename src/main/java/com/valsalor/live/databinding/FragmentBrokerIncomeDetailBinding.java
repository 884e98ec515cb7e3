/*
 * Wraps fragment_broker_income_detail, whose LinearLayout root holds a DslTabLayout and a
 * ViewPager2. inflate builds the view tree and hands it to bind. bind resolves table_layout and
 * then viewpager2, and throws a NullPointerException naming the first one that is absent. A
 * binding therefore exists only when both children are present.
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

public final class FragmentBrokerIncomeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DslTabLayout tableLayout;

  @NonNull
  public final ViewPager2 viewpager2;

  private FragmentBrokerIncomeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull DslTabLayout tableLayout, @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.tableLayout = tableLayout;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrokerIncomeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrokerIncomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the return value is the inflated root; the parent still supplies its
    // layout params.
    View root = inflater.inflate(R.layout.fragment_broker_income_detail, parent, false);
    // Combining a true flag with a null parent makes addView throw, so callers that attach must
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrokerIncomeDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      // If both views are missing, the message names table_layout, because the block breaks before
      // viewpager2 is looked up.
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

      // The root is cast to LinearLayout; a different top element in the layout throws a
      // ClassCastException here.
      return new FragmentBrokerIncomeDetailBinding((LinearLayout) rootView, tableLayout, viewpager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
