/*
 * Gives typed access to the item_tab_main layout: a FrameLayout root holding an ImageView, a
 * TextView and a plain View. Both inflate overloads hand the inflated root to bind. bind checks
 * iv_drawable, tv_msg_count and v_status in turn, so a returned binding always has all three, and
 * a missing one raises an exception naming it.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

public final class ItemTabMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDrawable;

  @NonNull
  public final TextView tvMsgCount;

  /**
   * vStatus is typed only as View, so any widget carrying the v_status id is accepted.
   */
  @NonNull
  public final View vStatus;

  private ItemTabMainBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDrawable,
      @NonNull TextView tvMsgCount, @NonNull View vStatus) {
    this.rootView = rootView;
    this.ivDrawable = ivDrawable;
    this.tvMsgCount = tvMsgCount;
    this.vStatus = vStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attachToParent to true with a null parent fails at addView with
    // NullPointerException, because the inflater itself is never asked to attach.
    View root = inflater.inflate(R.layout.item_tab_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing: with
      // both iv_drawable and v_status absent, only iv_drawable is named.
      id = R.id.iv_drawable;
      ImageView ivDrawable = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawable == null) {
        break missingId;
      }

      id = R.id.tv_msg_count;
      TextView tvMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCount == null) {
        break missingId;
      }

      id = R.id.v_status;
      View vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      return new ItemTabMainBinding((FrameLayout) rootView, ivDrawable, tvMsgCount, vStatus);
    }
    // Reached only through a break, so id is always one of the three ids set above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
