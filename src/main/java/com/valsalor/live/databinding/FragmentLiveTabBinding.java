/*
 * Maps the fragment_live_tab layout, rooted in a FrameLayout, to typed fields. Both inflate
 * methods build the view tree and pass its root to bind. bind finds the five child views by id and
 * returns an instance holding them, or throws naming the first id it cannot find. The constructor
 * is private, so every instance comes from bind and each field holds a view that was found.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsalor.live.R;

public final class FragmentLiveTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView ivRetry;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final LinearLayout retryLayout;

  private FragmentLiveTabBinding(@NonNull FrameLayout rootView, @NonNull TextView errorText,
      @NonNull ImageView ivRetry, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refresh, @NonNull LinearLayout retryLayout) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.ivRetry = ivRetry;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.retryLayout = retryLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so it returns
    // this layout's own root instead of the parent. The parent is still passed so the root's
    // layout parameters are built for it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_live_tab, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveTabBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.iv_retry;
      // Lookups run in a fixed order and stop at the first null, so a call reports only one
      // missing view. If iv_retry and refresh were both absent, the message would name iv_retry,
      // and refresh would be reported only once iv_retry exists.
      ImageView ivRetry = ViewBindings.findChildViewById(rootView, id);
      if (ivRetry == null) {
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

      id = R.id.retry_layout;
      LinearLayout retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }

      return new FragmentLiveTabBinding((FrameLayout) rootView, errorText, ivRetry, recyclerView,
          refresh, retryLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
