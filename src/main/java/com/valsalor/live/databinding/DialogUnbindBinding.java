/*
 * Wraps the dialog_unbind layout by holding its root FrameLayout and fourteen children: two
 * buttons, three image views, an OnLiveStatueView, six AppCompatTextViews and two plain views.
 * Both inflate overloads build the tree and then call bind. bind looks up the children in a fixed
 * order and stops at the first absent one, reporting its resource name. Only when all fourteen are
 * found does the private constructor set the final fields, so a binding never holds a null view.
 * getRoot is typed as FrameLayout here, unlike the sibling dialog layouts.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valsalor.live.R;
import com.valsalor.live.common.widget.OnLiveStatueView;

public final class DialogUnbindBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final OnLiveStatueView ivOnline;

  @NonNull
  public final ImageView locationFlag;

  @NonNull
  public final AppCompatTextView tvCountry;

  @NonNull
  public final AppCompatTextView tvId;

  @NonNull
  public final AppCompatTextView tvNikeName;

  @NonNull
  public final AppCompatTextView tvPoint;

  @NonNull
  public final AppCompatTextView tvPointNumber;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final View viewH;

  @NonNull
  public final View viewV;

  /**
   * Private, so bind is the only way in and every argument has already passed its null check.
   */
  private DialogUnbindBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnOk,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivCancel,
      @NonNull OnLiveStatueView ivOnline, @NonNull ImageView locationFlag,
      @NonNull AppCompatTextView tvCountry, @NonNull AppCompatTextView tvId,
      @NonNull AppCompatTextView tvNikeName, @NonNull AppCompatTextView tvPoint,
      @NonNull AppCompatTextView tvPointNumber, @NonNull AppCompatTextView tvTip,
      @NonNull View viewH, @NonNull View viewV) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.ivAvatar = ivAvatar;
    this.ivCancel = ivCancel;
    this.ivOnline = ivOnline;
    this.locationFlag = locationFlag;
    this.tvCountry = tvCountry;
    this.tvId = tvId;
    this.tvNikeName = tvNikeName;
    this.tvPoint = tvPoint;
    this.tvPointNumber = tvPointNumber;
    this.tvTip = tvTip;
    this.viewH = viewH;
    this.viewV = viewV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnbindBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, a non-null parent still generates layout params for the root, and the
    // inflated root is returned rather than the parent. Attaching is done below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_unbind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnbindBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Fourteen lookups run in declaration order; if several children are absent, only the earliest
    // one in this order is reported.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_online;
      // The found view is cast to OnLiveStatueView; a view of another class under iv_online throws
      // ClassCastException instead of reaching the error below.
      OnLiveStatueView ivOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.location_flag;
      ImageView locationFlag = ViewBindings.findChildViewById(rootView, id);
      if (locationFlag == null) {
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

      id = R.id.tv_point;
      AppCompatTextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_point_number;
      AppCompatTextView tvPointNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPointNumber == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.view_h;
      // viewH and viewV are requested as plain View, so they accept any view type carrying these
      // ids.
      View viewH = ViewBindings.findChildViewById(rootView, id);
      if (viewH == null) {
        break missingId;
      }

      id = R.id.view_v;
      View viewV = ViewBindings.findChildViewById(rootView, id);
      if (viewV == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast needs a FrameLayout root and
      // throws ClassCastException otherwise.
      return new DialogUnbindBinding((FrameLayout) rootView, btnCancel, btnOk, ivAvatar, ivCancel,
          ivOnline, locationFlag, tvCountry, tvId, tvNikeName, tvPoint, tvPointNumber, tvTip, viewH,
          viewV);
    }
    // Example: if btn_cancel through tv_point are found but tv_point_number is not, id is
    // R.id.tv_point_number, and tv_tip, view_h and view_v are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
