/*
 * Plain view binding for activity_preview that exposes the root FrameLayout, a ViewPager2 and a
 * TextView. inflate builds the tree and then calls bind, which looks up both children by id and
 * fails fast if either one is absent.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valsalor.live.R;

public final class ActivityPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 ivPhoto;

  @NonNull
  public final TextView tvCurPager;

  private ActivityPreviewBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 ivPhoto,
      @NonNull TextView tvCurPager) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.tvCurPager = tvCurPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind runs on the detached tree. If attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break the id names the view that was
    // missing; if only tv_cur_pager is absent, the message names it rather than iv_photo.
    missingId: {
      id = R.id.iv_photo;
      ViewPager2 ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_cur_pager;
      TextView tvCurPager = ViewBindings.findChildViewById(rootView, id);
      if (tvCurPager == null) {
        break missingId;
      }

      // rootView must itself be a FrameLayout, or this cast throws.
      return new ActivityPreviewBinding((FrameLayout) rootView, ivPhoto, tvCurPager);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
