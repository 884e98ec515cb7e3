/*
 * Binds the home_tab_fragment layout, a FrameLayout holding a TextView, a FrameLayout, a
 * RecyclerView, a SmartRefreshLayout and a LinearLayout. inflate creates the tree and calls bind,
 * which looks up the five ids in declaration order. It builds the instance only if all five are
 * present. A missing view makes bind throw NullPointerException naming the first id not found, so
 * later ids are never checked.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsalor.live.R;

public final class HomeTabFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final FrameLayout flEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Assigned from a generic lookup, so a view of another class under R.id.refresh fails with
   * ClassCastException inside bind.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final LinearLayout swipeRefreshRetry;

  private HomeTabFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView errorText,
      @NonNull FrameLayout flEmpty, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refresh, @NonNull LinearLayout swipeRefreshRetry) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.flEmpty = flEmpty;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.swipeRefreshRetry = swipeRefreshRetry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater sees parent for layout params, and addView runs only when attachToParent is true.
   */
  @NonNull
  public static HomeTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_tab_fragment, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if error_text and fl_empty resolve but recyclerView does not, the break leaves id
   * at R.id.recyclerView and the message names it. refresh and swipe_refresh_retry are then never
   * looked up.
   */
  @NonNull
  public static HomeTabFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.fl_empty;
      FrameLayout flEmpty = ViewBindings.findChildViewById(rootView, id);
      if (flEmpty == null) {
        break missingId;
      }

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

      id = R.id.swipe_refresh_retry;
      LinearLayout swipeRefreshRetry = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshRetry == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new HomeTabFragmentBinding((FrameLayout) rootView, errorText, flEmpty, recyclerView,
          refresh, swipeRefreshRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
