/*
 * Binds the popup_user_detail layout, a FrameLayout root showing a user's avatar, name, id,
 * country flag, level and VIP marks plus follow, report and close controls, to typed references.
 * inflate builds the tree and hands the root to bind, which resolves thirteen children by id,
 * casts the root partway through, and passes everything to the private constructor. The root is
 * stored as rootView for getRoot() and again as popupRoot; both are the same object. A child
 * missing from the tree ends binding with a NullPointerException naming it, so callers get either
 * a complete holder or an exception.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valsalor.live.R;
import com.valsalor.live.common.widget.LevelText;

public final class PopupUserDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivCountryFlag;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final LevelText levelText;

  @NonNull
  public final LinearLayout llCountryFlag;

  @NonNull
  public final LinearLayout llLevel;

  @NonNull
  public final FrameLayout popupRoot;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final View viewRoundBg;

  /**
   * Private so only bind constructs it; rootView and popupRoot arrive as one object, and every
   * other argument has already been checked for null.
   */
  private PopupUserDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivClose,
      @NonNull AppCompatImageView ivCountryFlag, @NonNull ImageView ivVipIcon,
      @NonNull LevelText levelText, @NonNull LinearLayout llCountryFlag,
      @NonNull LinearLayout llLevel, @NonNull FrameLayout popupRoot, @NonNull TextView tvCountry,
      @NonNull TextView tvFollow, @NonNull TextView tvName, @NonNull TextView tvReport,
      @NonNull TextView tvUserId, @NonNull View viewRoundBg) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivCountryFlag = ivCountryFlag;
    this.ivVipIcon = ivVipIcon;
    this.levelText = levelText;
    this.llCountryFlag = llCountryFlag;
    this.llLevel = llLevel;
    this.popupRoot = popupRoot;
    this.tvCountry = tvCountry;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
    this.tvReport = tvReport;
    this.tvUserId = tvUserId;
    this.viewRoundBg = viewRoundBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root starts without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so the returned view is the FrameLayout root that bind
    // needs; when attachToParent is true, addView is called on parent, so parent must not be null.
    View root = inflater.inflate(R.layout.popup_user_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupUserDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Assigned to a ShapeableImageView, so the layout must hold that class or a subclass under
      // iv_avatar; another class fails the cast made by the inferred generic type.
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_country_flag;
      AppCompatImageView ivCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryFlag == null) {
        break missingId;
      }

      id = R.id.iv_vip_icon;
      ImageView ivVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipIcon == null) {
        break missingId;
      }

      id = R.id.level_text;
      // LevelText is a widget from the app's own common.widget package, so the view under
      // level_text must be that class or a subclass for the cast to succeed.
      LevelText levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.ll_country_flag;
      // llCountryFlag and llLevel are LinearLayout containers; bind only checks that they exist
      // and keeps them so callers can reach them directly.
      LinearLayout llCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (llCountryFlag == null) {
        break missingId;
      }

      id = R.id.ll_level;
      LinearLayout llLevel = ViewBindings.findChildViewById(rootView, id);
      if (llLevel == null) {
        break missingId;
      }

      // The root cast sits after seven lookups, so for a root that is not a FrameLayout a missing
      // avatar, close icon, flag, VIP icon, level text or container is reported before the
      // ClassCastException.
      FrameLayout popupRoot = (FrameLayout) rootView;

      // The remaining lookups follow the alphabetical order of the ids, so with several views
      // missing the first one in that order is the one reported.
      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.view_round_bg;
      // Typed as plain View, so any widget class under view_round_bg is accepted.
      View viewRoundBg = ViewBindings.findChildViewById(rootView, id);
      if (viewRoundBg == null) {
        break missingId;
      }

      // The root goes in twice, cast again to FrameLayout for rootView and already cast as
      // popupRoot; both fields refer to the same view.
      return new PopupUserDetailBinding((FrameLayout) rootView, ivAvatar, ivClose, ivCountryFlag,
          ivVipIcon, levelText, llCountryFlag, llLevel, popupRoot, tvCountry, tvFollow, tvName,
          tvReport, tvUserId, viewRoundBg);
    }
    // id holds the value assigned just before the failed lookup; getResourceName makes it
    // readable, for example naming tv_follow if that is the first text view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
