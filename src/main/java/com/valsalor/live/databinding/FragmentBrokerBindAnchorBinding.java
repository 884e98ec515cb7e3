/*
 * Holds typed references to every view the fragment_broker_bind_anchor layout needs, so callers
 * avoid repeated ID lookups. Callers either use an inflate overload or pass an already inflated
 * root to bind. Both paths end in bind, which finds each required child by ID and only then calls
 * the private constructor. A missing view stops binding with a NullPointerException naming that
 * view's resource, so a returned binding has every field set. The toolbar include is exposed as
 * its own nested binding rather than as a plain view.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valsalor.live.R;
import com.valsalor.live.common.widget.OnLiveStatueView;

public final class FragmentBrokerBindAnchorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnIncomeDetail;

  @NonNull
  public final TextView callCount;

  @NonNull
  public final TextView callIntegralIncome;

  @NonNull
  public final TextView callTime;

  @NonNull
  public final FragmentContainerView container;

  /**
   * Nested binding built by CommonToolbarWhiteBinding.bind on the view found under
   * include_toolbar, so the toolbar's own child views are reached through this object rather than
   * through fields here.
   */
  @NonNull
  public final CommonToolbarWhiteBinding includeToolbar;

  @NonNull
  public final TextView incomeGift;

  @NonNull
  public final LinearLayout incomeGiftLayout;

  @NonNull
  public final TextView incomeIntegral;

  @NonNull
  public final LinearLayout incomeIntegralLayout;

  @NonNull
  public final TextView incomeVideo;

  @NonNull
  public final LinearLayout incomeVideoLayout;

  @NonNull
  public final TextView integralGift;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView locationFlag;

  @NonNull
  public final OnLiveStatueView onlineStatus;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvCountry;

  @NonNull
  public final AppCompatTextView tvId;

  @NonNull
  public final TextView tvLiveCount;

  @NonNull
  public final TextView tvLiveIncome;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final AppCompatTextView tvNikeName;

  @NonNull
  public final TextView tvPhotoIncome;

  @NonNull
  public final TextView tvPhotoUnlockCount;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvVideoIncome;

  @NonNull
  public final TextView tvVideoUnlockCount;

  /**
   * Private, so instances only come from bind after every lookup has succeeded; it stores each
   * argument in the matching final field without checking it.
   */
  private FragmentBrokerBindAnchorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnIncomeDetail, @NonNull TextView callCount,
      @NonNull TextView callIntegralIncome, @NonNull TextView callTime,
      @NonNull FragmentContainerView container, @NonNull CommonToolbarWhiteBinding includeToolbar,
      @NonNull TextView incomeGift, @NonNull LinearLayout incomeGiftLayout,
      @NonNull TextView incomeIntegral, @NonNull LinearLayout incomeIntegralLayout,
      @NonNull TextView incomeVideo, @NonNull LinearLayout incomeVideoLayout,
      @NonNull TextView integralGift, @NonNull ShapeableImageView ivAvatar,
      @NonNull ImageView ivInfo, @NonNull ImageView locationFlag,
      @NonNull OnLiveStatueView onlineStatus, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView tvCountry, @NonNull AppCompatTextView tvId,
      @NonNull TextView tvLiveCount, @NonNull TextView tvLiveIncome, @NonNull TextView tvLiveTime,
      @NonNull AppCompatTextView tvNikeName, @NonNull TextView tvPhotoIncome,
      @NonNull TextView tvPhotoUnlockCount, @NonNull TextView tvRule,
      @NonNull TextView tvVideoIncome, @NonNull TextView tvVideoUnlockCount) {
    this.rootView = rootView;
    this.btnIncomeDetail = btnIncomeDetail;
    this.callCount = callCount;
    this.callIntegralIncome = callIntegralIncome;
    this.callTime = callTime;
    this.container = container;
    this.includeToolbar = includeToolbar;
    this.incomeGift = incomeGift;
    this.incomeGiftLayout = incomeGiftLayout;
    this.incomeIntegral = incomeIntegral;
    this.incomeIntegralLayout = incomeIntegralLayout;
    this.incomeVideo = incomeVideo;
    this.incomeVideoLayout = incomeVideoLayout;
    this.integralGift = integralGift;
    this.ivAvatar = ivAvatar;
    this.ivInfo = ivInfo;
    this.locationFlag = locationFlag;
    this.onlineStatus = onlineStatus;
    this.scrollView = scrollView;
    this.tvCountry = tvCountry;
    this.tvId = tvId;
    this.tvLiveCount = tvLiveCount;
    this.tvLiveIncome = tvLiveIncome;
    this.tvLiveTime = tvLiveTime;
    this.tvNikeName = tvNikeName;
    this.tvPhotoIncome = tvPhotoIncome;
    this.tvPhotoUnlockCount = tvPhotoUnlockCount;
    this.tvRule = tvRule;
    this.tvVideoIncome = tvVideoIncome;
    this.tvVideoUnlockCount = tvVideoUnlockCount;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, giving back the same object that bind
   * received, so callers can use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with no parent the inflater has no ViewGroup to
   * build layout params from, so the root's XML layout_width and layout_height are not applied
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentBrokerBindAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrokerBindAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than the
    // parent; parent is still passed so the root gets layout params generated for that parent's
    // type.
    View root = inflater.inflate(R.layout.fragment_broker_bind_anchor, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true and a null parent, the
    // addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root obtained elsewhere, for example a view a fragment has already inflated; it
   * never inflates anything itself and stops at the first required view it cannot find.
   */
  @NonNull
  public static FragmentBrokerBindAnchorBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // Each step assigns id before its lookup, so when a break leaves the block id still holds the
    // ID that was not found. The lookups run in this fixed order, so if several views are missing
    // only the first in this order is reported.
    missingId: {
      id = R.id.btn_income_detail;
      // findChildViewById is generic, so the expected type comes from the local it is assigned to;
      // if the view under this ID is not a Button, the assignment throws ClassCastException
      // instead of breaking out.
      Button btnIncomeDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnIncomeDetail == null) {
        break missingId;
      }

      id = R.id.call_count;
      TextView callCount = ViewBindings.findChildViewById(rootView, id);
      if (callCount == null) {
        break missingId;
      }

      id = R.id.call_integral_income;
      TextView callIntegralIncome = ViewBindings.findChildViewById(rootView, id);
      if (callIntegralIncome == null) {
        break missingId;
      }

      id = R.id.call_time;
      TextView callTime = ViewBindings.findChildViewById(rootView, id);
      if (callTime == null) {
        break missingId;
      }

      // Required like every other view here; the binding keeps only the container view itself, not
      // any fragment placed inside it.
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The include is found as a plain View, and its children are resolved by the nested
      // CommonToolbarWhiteBinding.bind, not by the lookups in this block.
      CommonToolbarWhiteBinding binding_includeToolbar = CommonToolbarWhiteBinding.bind(includeToolbar);

      id = R.id.income_gift;
      TextView incomeGift = ViewBindings.findChildViewById(rootView, id);
      if (incomeGift == null) {
        break missingId;
      }

      id = R.id.income_gift_layout;
      LinearLayout incomeGiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomeGiftLayout == null) {
        break missingId;
      }

      id = R.id.income_integral;
      TextView incomeIntegral = ViewBindings.findChildViewById(rootView, id);
      if (incomeIntegral == null) {
        break missingId;
      }

      id = R.id.income_integral_layout;
      LinearLayout incomeIntegralLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomeIntegralLayout == null) {
        break missingId;
      }

      id = R.id.income_video;
      TextView incomeVideo = ViewBindings.findChildViewById(rootView, id);
      if (incomeVideo == null) {
        break missingId;
      }

      id = R.id.income_video_layout;
      LinearLayout incomeVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomeVideoLayout == null) {
        break missingId;
      }

      id = R.id.integral_gift;
      TextView integralGift = ViewBindings.findChildViewById(rootView, id);
      if (integralGift == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.location_flag;
      ImageView locationFlag = ViewBindings.findChildViewById(rootView, id);
      if (locationFlag == null) {
        break missingId;
      }

      id = R.id.online_status;
      OnLiveStatueView onlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatus == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_country;
      AppCompatTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_id;
      AppCompatTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_live_count;
      TextView tvLiveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveCount == null) {
        break missingId;
      }

      id = R.id.tv_live_income;
      TextView tvLiveIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveIncome == null) {
        break missingId;
      }

      id = R.id.tv_live_time;
      TextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tv_nike_name;
      AppCompatTextView tvNikeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNikeName == null) {
        break missingId;
      }

      id = R.id.tv_photo_income;
      TextView tvPhotoIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoIncome == null) {
        break missingId;
      }

      id = R.id.tv_photo_unlock_count;
      TextView tvPhotoUnlockCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoUnlockCount == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_video_income;
      TextView tvVideoIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoIncome == null) {
        break missingId;
      }

      id = R.id.tv_video_unlock_count;
      TextView tvVideoUnlockCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoUnlockCount == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null; the cast of rootView throws
      // ClassCastException if the layout's root is some other type than ConstraintLayout.
      return new FragmentBrokerBindAnchorBinding((ConstraintLayout) rootView, btnIncomeDetail,
          callCount, callIntegralIncome, callTime, container, binding_includeToolbar, incomeGift,
          incomeGiftLayout, incomeIntegral, incomeIntegralLayout, incomeVideo, incomeVideoLayout,
          integralGift, ivAvatar, ivInfo, locationFlag, onlineStatus, scrollView, tvCountry, tvId,
          tvLiveCount, tvLiveIncome, tvLiveTime, tvNikeName, tvPhotoIncome, tvPhotoUnlockCount,
          tvRule, tvVideoIncome, tvVideoUnlockCount);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name so the message
    // identifies the missing view; it throws Resources.NotFoundException if these resources do not
    // know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used to signal a missing required view even though nothing was
    // dereferenced; because bind throws, callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
