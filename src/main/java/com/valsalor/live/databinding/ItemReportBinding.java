/*
 * Holds the check box and text field of item_report under a FrameLayout root. inflate creates the
 * layout, optionally adds it to a parent, and calls bind. bind finds cb_item, then tv_name, and
 * returns the holder, or throws a NullPointerException naming whichever id was missing first.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

/**
 * 举报选项项。
 */
public final class ItemReportBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final AppCompatCheckBox cbItem;

  /**
   * tvName binds R.id.tv_name, the same id used in item_recommend_anchor. Each binding searches
   * only beneath its own root, so the shared id does not mix up the two layouts.
   */
  @NonNull public final TextView tvName;

  private ItemReportBinding(@NonNull FrameLayout rootView, @NonNull AppCompatCheckBox cbItem,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbItem = cbItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so the returned view is the layout root that bind
    // casts to FrameLayout.
    View root = inflater.inflate(R.layout.item_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.cb_item;
      AppCompatCheckBox cbItem = ViewBindings.findChildViewById(rootView, id);
      if (cbItem == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The FrameLayout cast runs after both lookups, so a root of another type throws
      // ClassCastException here.
      return new ItemReportBinding((FrameLayout) rootView, cbItem, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
