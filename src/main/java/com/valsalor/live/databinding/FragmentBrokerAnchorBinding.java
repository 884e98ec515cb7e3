/*
 * Holds typed references to the 13 required children of the fragment_broker_anchor layout, plus
 * its ConstraintLayout root. inflate produces the tree and hands it to bind. bind resolves the
 * children one ID at a time and builds the holder only when all are present; otherwise it throws a
 * NullPointerException naming the first absent ID. Every field comes from that one tree and stays
 * fixed for the holder's lifetime.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valsalor.live.R;

public final class FragmentBrokerAnchorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView brokerBindDate;

  @NonNull
  public final ImageView commonBack;

  /**
   * common_right_iv and common_right_tv are separate IDs. In this layout common_right_tv resolves
   * to a TextView, while the score layout binds the same ID as an ImageView, so code that shares
   * that ID across layouts cannot assume one type.
   */
  @NonNull
  public final ImageView commonRightIv;

  @NonNull
  public final TextView commonRightTv;

  @NonNull
  public final TextView commonTitle;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final TextView textView15;

  /**
   * AppCompatTextView is a TextView subclass, so these three accept every TextView call. Declaring
   * the narrower type also gives callers its own methods without a cast.
   */
  @NonNull
  public final AppCompatTextView tvCountry;

  @NonNull
  public final AppCompatTextView tvId;

  @NonNull
  public final AppCompatTextView tvNikeName;

  @NonNull
  public final View view2;

  private FragmentBrokerAnchorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView brokerBindDate, @NonNull ImageView commonBack,
      @NonNull ImageView commonRightIv, @NonNull TextView commonRightTv,
      @NonNull TextView commonTitle, @NonNull FrameLayout flTitle,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivInfo,
      @NonNull TextView textView15, @NonNull AppCompatTextView tvCountry,
      @NonNull AppCompatTextView tvId, @NonNull AppCompatTextView tvNikeName, @NonNull View view2) {
    this.rootView = rootView;
    this.brokerBindDate = brokerBindDate;
    this.commonBack = commonBack;
    this.commonRightIv = commonRightIv;
    this.commonRightTv = commonRightTv;
    this.commonTitle = commonTitle;
    this.flTitle = flTitle;
    this.ivAvatar = ivAvatar;
    this.ivInfo = ivInfo;
    this.textView15 = textView15;
    this.tvCountry = tvCountry;
    this.tvId = tvId;
    this.tvNikeName = tvNikeName;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrokerAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied during inflation; whoever adds
    // the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrokerAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attach stays false so the returned view is the
    // layout's root, which bind expects. parent must therefore be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_broker_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrokerAnchorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // IDs are tried in constructor-parameter order, and id holds the last one tried. If iv_avatar
    // and tv_id are both absent, the block breaks at iv_avatar and tv_id is never looked up or
    // reported.
    missingId: {
      id = R.id.broker_bind_date;
      TextView brokerBindDate = ViewBindings.findChildViewById(rootView, id);
      if (brokerBindDate == null) {
        break missingId;
      }

      id = R.id.common_back;
      ImageView commonBack = ViewBindings.findChildViewById(rootView, id);
      if (commonBack == null) {
        break missingId;
      }

      id = R.id.common_right_iv;
      ImageView commonRightIv = ViewBindings.findChildViewById(rootView, id);
      if (commonRightIv == null) {
        break missingId;
      }

      id = R.id.common_right_tv;
      TextView commonRightTv = ViewBindings.findChildViewById(rootView, id);
      if (commonRightTv == null) {
        break missingId;
      }

      id = R.id.common_title;
      TextView commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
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

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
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

      id = R.id.tv_nike_name;
      AppCompatTextView tvNikeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNikeName == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Runs only after all 13 lookups returned non-null. The cast to ConstraintLayout is the last
      // check, and a root of another type fails here with ClassCastException.
      return new FragmentBrokerAnchorBinding((ConstraintLayout) rootView, brokerBindDate,
          commonBack, commonRightIv, commonRightTv, commonTitle, flTitle, ivAvatar, ivInfo,
          textView15, tvCountry, tvId, tvNikeName, view2);
    }
    // getResourceName converts the failing int ID into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
