/*
 * Binds the fragment_wtihdrawl_record layout, a LinearLayout root with an included toolbar, a
 * RecyclerView and a SmartRefreshLayout. inflate builds the tree and calls bind, which checks
 * include_toolbar, recyclerView and refresh in that order. It returns an instance only when all
 * three exist and otherwise throws with the missing id's resource name. The toolbar is exposed
 * through its own CommonToolbarBinding.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsalor.live.R;

public final class FragmentWtihdrawlRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonToolbarBinding includeToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The view under R.id.refresh is assigned to this type through a generic lookup, so a view of
   * another class under that id fails with ClassCastException inside bind.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  private FragmentWtihdrawlRecordBinding(@NonNull LinearLayout rootView,
      @NonNull CommonToolbarBinding includeToolbar, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWtihdrawlRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentWtihdrawlRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wtihdrawl_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWtihdrawlRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The include's inner views are resolved here, between the include check and the
      // recyclerView lookup.
      CommonToolbarBinding binding_includeToolbar = CommonToolbarBinding.bind(includeToolbar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      return new FragmentWtihdrawlRecordBinding((LinearLayout) rootView, binding_includeToolbar,
          recyclerView, refresh);
    }
    // The message is built from whichever of the three ids was being checked when the block was
    // left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
