/*
 * Binds the fragment_vip_buy_history layout, whose root is a RelativeLayout, to eight required
 * children, including a RecyclerView, an empty-state LinearLayout and two plain Views. Both
 * inflate overloads inflate the layout without attaching it and then call bind. bind checks the
 * ids in a fixed order and builds the instance through the private constructor only when all eight
 * are found. The first missing id is reported by name in a NullPointerException, so no instance
 * ever holds a null view.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

public final class FragmentVipBuyHistoryBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot as a RelativeLayout, the same object passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView commonBack;

  @NonNull
  public final TextView commonTitle;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * Found here without an adapter or layout manager; callers must attach both before any rows
   * appear.
   */
  @NonNull
  public final RecyclerView rvPay;

  /**
   * Typed as plain View, so any view class under this id passes the lookup; only a missing id
   * fails.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewStatus;

  /**
   * Private: the only way to get an instance is through bind, after all eight lookups have
   * returned non-null views.
   */
  private FragmentVipBuyHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView commonBack, @NonNull TextView commonTitle, @NonNull TextView errorText,
      @NonNull FrameLayout flTitle, @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvPay,
      @NonNull View viewLine, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.commonBack = commonBack;
    this.commonTitle = commonTitle;
    this.errorText = errorText;
    this.flTitle = flTitle;
    this.llEmpty = llEmpty;
    this.rvPay = rvPay;
    this.viewLine = viewLine;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipBuyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true needs a non-null parent, since addView is called on it without
   * a check.
   */
  @NonNull
  public static FragmentVipBuyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root for it. false makes inflate return the root
    // itself, not parent, so bind searches the layout's own tree.
    View root = inflater.inflate(R.layout.fragment_vip_buy_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipBuyHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block exits on the first null lookup, with id still holding that view's id. For
    // example, a missing ll_empty leaves id at R.id.ll_empty, and rv_pay, view_line and
    // view_status are skipped.
    missingId: {
      id = R.id.common_back;
      ImageView commonBack = ViewBindings.findChildViewById(rootView, id);
      if (commonBack == null) {
        break missingId;
      }

      id = R.id.common_title;
      TextView commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_pay;
      RecyclerView rvPay = ViewBindings.findChildViewById(rootView, id);
      if (rvPay == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only when all eight views were found. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new FragmentVipBuyHistoryBinding((RelativeLayout) rootView, commonBack, commonTitle,
          errorText, flTitle, llEmpty, rvPay, viewLine, viewStatus);
    }
    // Turns the saved id into its package:type/entry name for the exception message, such as one
    // ending in id/ll_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
