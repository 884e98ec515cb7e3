/*
 * Maps the item_consumption_record layout, a ConstraintLayout holding four TextViews, onto public
 * final fields so callers can set text without their own lookups. Both inflate overloads inflate
 * the layout and hand the root to bind. The private constructor sets every field once, and they
 * never change.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

public final class ItemConsumptionRecordBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvEarn;

  public final TextView tvOrderNum;

  public final TextView tvStatus;

  public final TextView tvTime;

  private ItemConsumptionRecordBinding(ConstraintLayout rootView, TextView tvEarn,
      TextView tvOrderNum, TextView tvStatus, TextView tvTime) {
    this.rootView = rootView;
    this.tvEarn = tvEarn;
    this.tvOrderNum = tvOrderNum;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsumptionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsumptionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_consumption_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsumptionRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are checked in the order tv_earn, tv_order_num, tv_status, tv_time. The first null
    // stops the search, so only that id is reported even when later ones are absent too.
    missingId: {
      id = R.id.tv_earn;
      TextView tvEarn = ViewBindings.findChildViewById(rootView, id);
      if (tvEarn == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root passed to bind
      // fails here with ClassCastException.
      return new ItemConsumptionRecordBinding((ConstraintLayout) rootView, tvEarn, tvOrderNum,
          tvStatus, tvTime);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_status gives a message
    // ending in id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
