/*
 * Binds the fragment_anchor_settlement layout, a ConstraintLayout root holding 28 required child
 * views, into one immutable holder. inflate builds the view tree and passes its root to bind. bind
 * resolves each child by ID in a fixed order and calls the private constructor only when every
 * lookup succeeds; the constructor copies the references into public final fields. The Group,
 * scroll, text, image and plain View fields all point into that same tree, so writes through them
 * change the bound views themselves. A missing child makes bind throw a NullPointerException
 * naming that ID.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;
import com.valsalor.live.common.widget.GiftListView;

public final class FragmentAnchorSettlementBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to ConstraintLayout only after all lookups
   * succeed, so a root of another type passes every lookup and then fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to every view it
   * references. One call on one of these five fields can therefore show or hide a whole set of
   * views at once.
   */
  @NonNull
  public final Group gCallPoints;

  @NonNull
  public final Group gExperienceCoupon;

  @NonNull
  public final Group gGiftPoints;

  @NonNull
  public final Group gTalkTime;

  @NonNull
  public final Group gTotalPoints;

  @NonNull
  public final GiftListView giftListView;

  @NonNull
  public final AppCompatImageView liveBg;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Bound as an ImageView here, while the score layout binds its submit as a Button. The same
   * R.id.submit resolves to different view types because each bind searches only under its own
   * root.
   */
  @NonNull
  public final ImageView submit;

  @NonNull
  public final TextView textCoupon;

  @NonNull
  public final TextView tvCallEnded;

  @NonNull
  public final TextView tvCallPoint;

  @NonNull
  public final TextView tvCallPointNum;

  @NonNull
  public final TextView tvCallTicket;

  @NonNull
  public final TextView tvCallTicketNum;

  @NonNull
  public final TextView tvCallTime;

  @NonNull
  public final TextView tvCallTimeNum;

  @NonNull
  public final TextView tvGiftPoint;

  @NonNull
  public final TextView tvGiftPointNum;

  @NonNull
  public final TextView tvPointIncome;

  @NonNull
  public final TextView tvPointIncomeNum;

  @NonNull
  public final TextView tvWeekDuration;

  /**
   * These four, like vTitle, are bound only as View, so only View-level calls such as visibility
   * or layout params apply without a further cast.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View vLine4;

  @NonNull
  public final View vTitle;

  private FragmentAnchorSettlementBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group gCallPoints, @NonNull Group gExperienceCoupon, @NonNull Group gGiftPoints,
      @NonNull Group gTalkTime, @NonNull Group gTotalPoints, @NonNull GiftListView giftListView,
      @NonNull AppCompatImageView liveBg, @NonNull LinearLayout llCoupon,
      @NonNull NestedScrollView nestedScrollView, @NonNull ImageView submit,
      @NonNull TextView textCoupon, @NonNull TextView tvCallEnded, @NonNull TextView tvCallPoint,
      @NonNull TextView tvCallPointNum, @NonNull TextView tvCallTicket,
      @NonNull TextView tvCallTicketNum, @NonNull TextView tvCallTime,
      @NonNull TextView tvCallTimeNum, @NonNull TextView tvGiftPoint,
      @NonNull TextView tvGiftPointNum, @NonNull TextView tvPointIncome,
      @NonNull TextView tvPointIncomeNum, @NonNull TextView tvWeekDuration, @NonNull View vLine1,
      @NonNull View vLine2, @NonNull View vLine3, @NonNull View vLine4, @NonNull View vTitle) {
    this.rootView = rootView;
    this.gCallPoints = gCallPoints;
    this.gExperienceCoupon = gExperienceCoupon;
    this.gGiftPoints = gGiftPoints;
    this.gTalkTime = gTalkTime;
    this.gTotalPoints = gTotalPoints;
    this.giftListView = giftListView;
    this.liveBg = liveBg;
    this.llCoupon = llCoupon;
    this.nestedScrollView = nestedScrollView;
    this.submit = submit;
    this.textCoupon = textCoupon;
    this.tvCallEnded = tvCallEnded;
    this.tvCallPoint = tvCallPoint;
    this.tvCallPointNum = tvCallPointNum;
    this.tvCallTicket = tvCallTicket;
    this.tvCallTicketNum = tvCallTicketNum;
    this.tvCallTime = tvCallTime;
    this.tvCallTimeNum = tvCallTimeNum;
    this.tvGiftPoint = tvGiftPoint;
    this.tvGiftPointNum = tvGiftPointNum;
    this.tvPointIncome = tvPointIncome;
    this.tvPointIncomeNum = tvPointIncomeNum;
    this.tvWeekDuration = tvWeekDuration;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vLine4 = vLine4;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnchorSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are not turned into real LayoutParams at
    // inflation; the caller supplies them when it later adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnchorSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Keeping attach false makes inflate
    // return the layout's root rather than the parent, which is what bind must receive. That is
    // why a non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_anchor_settlement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnchorSettlementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in the same order as the constructor's parameters, and the first null ends the
    // block, so no later lookup runs. For example, with tv_call_time and v_line2 both absent, id
    // holds tv_call_time at the break and only that name appears in the exception.
    missingId: {
      id = R.id.g_call_points;
      Group gCallPoints = ViewBindings.findChildViewById(rootView, id);
      if (gCallPoints == null) {
        break missingId;
      }

      id = R.id.g_experience_coupon;
      Group gExperienceCoupon = ViewBindings.findChildViewById(rootView, id);
      if (gExperienceCoupon == null) {
        break missingId;
      }

      id = R.id.g_gift_points;
      Group gGiftPoints = ViewBindings.findChildViewById(rootView, id);
      if (gGiftPoints == null) {
        break missingId;
      }

      id = R.id.g_talk_time;
      Group gTalkTime = ViewBindings.findChildViewById(rootView, id);
      if (gTalkTime == null) {
        break missingId;
      }

      id = R.id.g_total_points;
      Group gTotalPoints = ViewBindings.findChildViewById(rootView, id);
      if (gTotalPoints == null) {
        break missingId;
      }

      id = R.id.gift_list_view;
      // findChildViewById returns a generic type, so the cast to GiftListView happens at this
      // assignment. A layout entry of another class with this ID throws ClassCastException instead
      // of taking the null break.
      GiftListView giftListView = ViewBindings.findChildViewById(rootView, id);
      if (giftListView == null) {
        break missingId;
      }

      id = R.id.live_bg;
      AppCompatImageView liveBg = ViewBindings.findChildViewById(rootView, id);
      if (liveBg == null) {
        break missingId;
      }

      id = R.id.ll_coupon;
      LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.submit;
      ImageView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.text_coupon;
      TextView textCoupon = ViewBindings.findChildViewById(rootView, id);
      if (textCoupon == null) {
        break missingId;
      }

      id = R.id.tv_call_ended;
      TextView tvCallEnded = ViewBindings.findChildViewById(rootView, id);
      if (tvCallEnded == null) {
        break missingId;
      }

      id = R.id.tv_call_point;
      TextView tvCallPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvCallPoint == null) {
        break missingId;
      }

      id = R.id.tv_call_point_num;
      TextView tvCallPointNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCallPointNum == null) {
        break missingId;
      }

      id = R.id.tv_call_ticket;
      TextView tvCallTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTicket == null) {
        break missingId;
      }

      id = R.id.tv_call_ticket_num;
      TextView tvCallTicketNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTicketNum == null) {
        break missingId;
      }

      id = R.id.tv_call_time;
      TextView tvCallTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTime == null) {
        break missingId;
      }

      id = R.id.tv_call_time_num;
      TextView tvCallTimeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTimeNum == null) {
        break missingId;
      }

      id = R.id.tv_gift_point;
      TextView tvGiftPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftPoint == null) {
        break missingId;
      }

      id = R.id.tv_gift_point_num;
      TextView tvGiftPointNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftPointNum == null) {
        break missingId;
      }

      id = R.id.tv_point_income;
      TextView tvPointIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvPointIncome == null) {
        break missingId;
      }

      id = R.id.tv_point_income_num;
      TextView tvPointIncomeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPointIncomeNum == null) {
        break missingId;
      }

      id = R.id.tv_week_duration;
      TextView tvWeekDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDuration == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_line3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      id = R.id.v_line4;
      View vLine4 = ViewBindings.findChildViewById(rootView, id);
      if (vLine4 == null) {
        break missingId;
      }

      id = R.id.v_title;
      View vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      // Reached only after all 28 lookups returned non-null. The arguments follow the
      // constructor's parameter order. Many of them share the TextView type, so swapping two here
      // would still compile but would bind each field to the wrong view.
      return new FragmentAnchorSettlementBinding((ConstraintLayout) rootView, gCallPoints,
          gExperienceCoupon, gGiftPoints, gTalkTime, gTotalPoints, giftListView, liveBg, llCoupon,
          nestedScrollView, submit, textCoupon, tvCallEnded, tvCallPoint, tvCallPointNum,
          tvCallTicket, tvCallTicketNum, tvCallTime, tvCallTimeNum, tvGiftPoint, tvGiftPointNum,
          tvPointIncome, tvPointIncomeNum, tvWeekDuration, vLine1, vLine2, vLine3, vLine4, vTitle);
    }
    // getResourceName turns the int ID that failed into its package:type/entry name, so the
    // message ends with the entry, such as tv_call_time, rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
