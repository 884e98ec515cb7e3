/*
 * Holds the seven child views of R.layout.dialog_gift_2: two text views, a send button, a spinner,
 * a tab layout, a pager and a plain marker view. inflate inflates the layout and passes its root
 * to bind, which finds each child by id in a fixed order and throws for the first one missing.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.valsalor.live.R;

/**
 * Holds the views of R.layout.dialog_gift_2. tableLayout heads the panel pages shown in viewPager2Panel.
 */
public final class DialogGift2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gold;

  @NonNull
  public final TextView recharge;

  @NonNull
  public final Button send;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final DslTabLayout tableLayout;

  @NonNull
  public final ViewPager2 viewPager2Panel;

  /**
   * It is typed as a plain View, so any view class the layout uses for this id is accepted.
   */
  @NonNull
  public final View viewRedPoint;

  private DialogGift2Binding(@NonNull LinearLayout rootView, @NonNull TextView gold,
      @NonNull TextView recharge, @NonNull Button send, @NonNull Spinner spinner,
      @NonNull DslTabLayout tableLayout, @NonNull ViewPager2 viewPager2Panel,
      @NonNull View viewRedPoint) {
    this.rootView = rootView;
    this.gold = gold;
    this.recharge = recharge;
    this.send = send;
    this.spinner = spinner;
    this.tableLayout = tableLayout;
    this.viewPager2Panel = viewPager2Panel;
    this.viewRedPoint = viewRedPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGift2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGift2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so inflate returns this root and not parent; attaching happens below.
    View root = inflater.inflate(R.layout.dialog_gift_2, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGift2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each break exits the block with id naming the child that was not found; reaching the return
    // means all seven were found.
    missingId: {
      id = R.id.gold;
      TextView gold = ViewBindings.findChildViewById(rootView, id);
      if (gold == null) {
        break missingId;
      }

      id = R.id.recharge;
      TextView recharge = ViewBindings.findChildViewById(rootView, id);
      if (recharge == null) {
        break missingId;
      }

      id = R.id.send;
      Button send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.table_layout;
      // findChildViewById hands back the found view cast to the target type, so a view with this
      // id of another class fails with ClassCastException rather than reaching the null check.
      DslTabLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.view_pager2_panel;
      ViewPager2 viewPager2Panel = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2Panel == null) {
        break missingId;
      }

      id = R.id.view_red_point;
      View viewRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewRedPoint == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout.
      return new DialogGift2Binding((LinearLayout) rootView, gold, recharge, send, spinner,
          tableLayout, viewPager2Panel, viewRedPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with every view but view_pager2_panel present, id is R.id.view_pager2_panel at
    // the break and the message names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
