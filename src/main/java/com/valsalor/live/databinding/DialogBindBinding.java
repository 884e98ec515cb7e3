/*
 * Binds the dialog_bind layout to twelve typed children under a FrameLayout root: two buttons, an
 * avatar image, a cancel image, a flag image, an OnLiveStatueView, four text views and the two
 * views viewH and viewV. inflate creates the view tree and passes its root to bind, and bind can
 * also wrap a tree inflated elsewhere. bind searches the IDs strictly in field order and stops at
 * the first absent one, so the exception names the earliest missing child even if several are
 * missing. Only a full match reaches the private constructor.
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

public final class DialogBindBinding implements ViewBinding {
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
  public final ImageView locationFlag;

  @NonNull
  public final OnLiveStatueView onlineStatus;

  @NonNull
  public final AppCompatTextView tvCountry;

  @NonNull
  public final AppCompatTextView tvId;

  @NonNull
  public final AppCompatTextView tvNikeName;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final View viewH;

  @NonNull
  public final View viewV;

  /**
   * bind is the only caller, and it passes the children in the same order it looks them up.
   */
  private DialogBindBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnOk, @NonNull ShapeableImageView ivAvatar,
      @NonNull ImageView ivCancel, @NonNull ImageView locationFlag,
      @NonNull OnLiveStatueView onlineStatus, @NonNull AppCompatTextView tvCountry,
      @NonNull AppCompatTextView tvId, @NonNull AppCompatTextView tvNikeName,
      @NonNull AppCompatTextView tvTip, @NonNull View viewH, @NonNull View viewV) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.ivAvatar = ivAvatar;
    this.ivCancel = ivCancel;
    this.locationFlag = locationFlag;
    this.onlineStatus = onlineStatus;
    this.tvCountry = tvCountry;
    this.tvId = tvId;
    this.tvNikeName = tvNikeName;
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
  public static DialogBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the dialog root is created detached with no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false in every case, because with true the inflater would return parent
    // and bind would search and cast the wrong view. The explicit addView does the attaching and
    // throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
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
      // If the view under iv_avatar is not a ShapeableImageView, the assignment throws
      // ClassCastException rather than yielding null.
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.location_flag;
      ImageView locationFlag = ViewBindings.findChildViewById(rootView, id);
      if (locationFlag == null) {
        break missingId;
      }

      id = R.id.online_status;
      // online_status must hold an OnLiveStatueView or a subclass of it, or this assignment fails
      // in the same way.
      OnLiveStatueView onlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatus == null) {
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

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.view_h;
      View viewH = ViewBindings.findChildViewById(rootView, id);
      if (viewH == null) {
        break missingId;
      }

      id = R.id.view_v;
      View viewV = ViewBindings.findChildViewById(rootView, id);
      if (viewV == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast still throws ClassCastException
      // if the root is not a FrameLayout.
      return new DialogBindBinding((FrameLayout) rootView, btnCancel, btnOk, ivAvatar, ivCancel,
          locationFlag, onlineStatus, tvCountry, tvId, tvNikeName, tvTip, viewH, viewV);
    }
    // For example, with btn_ok and tv_tip both absent, the search stops at btn_ok, so id holds
    // R.id.btn_ok and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
