/*
 * Exposes the dialog_bag layout as five typed children below a FrameLayout root: a LinearLayout
 * stored as frameLayout, a cancel image, a RecyclerView and the two text views tvNoData and
 * tvTitle. Instances come from inflate, which creates the layout and calls bind, or from bind
 * directly. bind walks the IDs in a fixed order and returns only when all five are present, so
 * there is no partial result to check field by field.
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

import com.valsalor.live.R;

public final class DialogBagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The lookup in bind assigns the view with ID frameLayout to this LinearLayout type, so a view
   * of another class under that ID makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout frameLayout;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTitle;

  private DialogBagBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout frameLayout,
      @NonNull ImageView ivCancel, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvNoData, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.ivCancel = ivCancel;
    this.recyclerView = recyclerView;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the dialog's own root. A parent, if given, only decides
    // the root's layout params, and addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBagBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.frameLayout;
      LinearLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogBagBinding((FrameLayout) rootView, frameLayout, ivCancel, recyclerView,
          tvNoData, tvTitle);
    }
    // For example, if recycler_view is found but tv_no_data is not, id was last set to
    // R.id.tv_no_data and tv_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
