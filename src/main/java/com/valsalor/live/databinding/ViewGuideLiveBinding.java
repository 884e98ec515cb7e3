/*
 * Inflates the view_guide_live layout into a given container and collects references to its guide
 * image, lucky-guide frame, swipe tips text and a plain view named viewVertical. The container
 * passed to inflate becomes the root. bind resolves the four children in declaration order and
 * throws on the first one that is missing.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

import java.util.Objects;

public final class ViewGuideLiveBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final FrameLayout llLuckyGuide;

  @NonNull
  public final TextView tvSwipeTips;

  /**
   * This field is typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewVertical;

  private ViewGuideLiveBinding(@NonNull View rootView, @NonNull ImageView ivGuide,
      @NonNull FrameLayout llLuckyGuide, @NonNull TextView tvSwipeTips,
      @NonNull View viewVertical) {
    this.rootView = rootView;
    this.ivGuide = ivGuide;
    this.llLuckyGuide = llLuckyGuide;
    this.tvSwipeTips = tvSwipeTips;
    this.viewVertical = viewVertical;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideLiveBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs before inflating, so a null container fails with a clear message instead of
    // failing inside the inflater.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_guide_live, parent);
    // The parent is bound rather than a newly created view, because the layout's views were placed
    // directly into it.
    return bind(parent);
  }

  @NonNull
  public static ViewGuideLiveBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the one that is missing.
    int id;
    missingId: {
      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.ll_lucky_guide;
      FrameLayout llLuckyGuide = ViewBindings.findChildViewById(rootView, id);
      if (llLuckyGuide == null) {
        break missingId;
      }

      id = R.id.tv_swipe_tips;
      TextView tvSwipeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeTips == null) {
        break missingId;
      }

      id = R.id.view_vertical;
      View viewVertical = ViewBindings.findChildViewById(rootView, id);
      if (viewVertical == null) {
        break missingId;
      }

      // The root is passed uncast, so any View type works here, unlike the bindings whose root
      // must be a fixed layout class.
      return new ViewGuideLiveBinding(rootView, ivGuide, llLuckyGuide, tvSwipeTips, viewVertical);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
