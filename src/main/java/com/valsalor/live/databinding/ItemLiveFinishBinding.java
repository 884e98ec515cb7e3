/*
 * Binds the item_live_finish layout: a ConstraintLayout root with twelve named children. These
 * include a ShapeableImageView, three ImageViews, a LevelText, a LinearLayout, five TextViews and
 * one plain View. inflate produces the tree and hands it to bind. bind checks each id in field
 * order and constructs the binding only when every one is present, so all public fields are
 * non-null. Any change to the layout's ids or widget types must match the lookups in bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valsalor.live.R;
import com.valsalor.live.common.widget.LevelText;

public final class ItemLiveFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivCountryFlag;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivVipTag;

  /**
   * A LevelText widget; the view found under level_text must be of this type, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LevelText levelText;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final TextView tvAnchorName;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvOverTag;

  @NonNull
  public final TextView tvWatchOther;

  /**
   * Kept as a plain View, so any widget type is accepted under the id view.
   */
  @NonNull
  public final View view;

  /**
   * Only bind calls this, once all twelve lookups have returned non-null views.
   */
  private ItemLiveFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivCountryFlag,
      @NonNull ImageView ivCover, @NonNull ImageView ivVipTag, @NonNull LevelText levelText,
      @NonNull LinearLayout llVip, @NonNull TextView tvAnchorName, @NonNull TextView tvCountry,
      @NonNull TextView tvFollow, @NonNull TextView tvOverTag, @NonNull TextView tvWatchOther,
      @NonNull View view) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCountryFlag = ivCountryFlag;
    this.ivCover = ivCover;
    this.ivVipTag = ivVipTag;
    this.levelText = levelText;
    this.llVip = llVip;
    this.tvAnchorName = tvAnchorName;
    this.tvCountry = tvCountry;
    this.tvFollow = tvFollow;
    this.tvOverTag = tvOverTag;
    this.tvWatchOther = tvWatchOther;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching is done separately by
    // addView, which throws when attachToParent is true and the parent is null.
    View root = inflater.inflate(R.layout.item_live_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveFinishBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each lookup assigns id first, so at a break id is the failing one. For example, with all
    // views present except tv_follow, the first eight lookups succeed, id holds R.id.tv_follow,
    // and tv_over_tag, tv_watch_other and view are never searched.
    missingId: {
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_country_flag;
      ImageView ivCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryFlag == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_vip_tag;
      ImageView ivVipTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVipTag == null) {
        break missingId;
      }

      id = R.id.level_text;
      LevelText levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      LinearLayout llVip = ViewBindings.findChildViewById(rootView, id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.tv_anchor_name;
      TextView tvAnchorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorName == null) {
        break missingId;
      }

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

      id = R.id.tv_over_tag;
      TextView tvOverTag = ViewBindings.findChildViewById(rootView, id);
      if (tvOverTag == null) {
        break missingId;
      }

      id = R.id.tv_watch_other;
      TextView tvWatchOther = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchOther == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException only after every
      // child was found.
      return new ItemLiveFinishBinding((ConstraintLayout) rootView, ivAvatar, ivCountryFlag,
          ivCover, ivVipTag, levelText, llVip, tvAnchorName, tvCountry, tvFollow, tvOverTag,
          tvWatchOther, view);
    }
    // Converts the failing numeric id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
