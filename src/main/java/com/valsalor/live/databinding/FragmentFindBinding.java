/*
 * Binds the fragment_find layout, a ConstraintLayout root with twenty required children: a start
 * button, a history icon, four ShapeableImageViews, eight TextViews, a Space and five plain Views.
 * Callers get an instance only through the inflate overloads or bind. bind looks each child up by
 * id in declaration order and either passes all twenty to the private constructor or throws naming
 * the first one not found. The fields are public and final, so the same view references last as
 * long as the binding.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valsalor.live.R;

public final class FragmentFindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatButton: if another widget type sat under btn_start_match, the id lookup
   * would succeed but the implicit cast in bind would throw ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnStartMatch;

  @NonNull
  public final ImageView ivHistory;

  /**
   * A Material ShapeableImageView; the four user images are separate fields rather than a list, so
   * each needs its own lookup and field.
   */
  @NonNull
  public final ShapeableImageView ivUser1;

  @NonNull
  public final ShapeableImageView ivUser2;

  @NonNull
  public final ShapeableImageView ivUser3;

  @NonNull
  public final ShapeableImageView ivUser4;

  /**
   * Typed as plain View, so any widget under line_bottom satisfies the lookup.
   */
  @NonNull
  public final View lineBottom;

  /**
   * A Space draws nothing, yet it is bound like any other child and must exist for bind to
   * succeed.
   */
  @NonNull
  public final Space spMid;

  @NonNull
  public final TextView tvEarn;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvIsMatch;

  @NonNull
  public final TextView tvNormalPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsersNum;

  @NonNull
  public final TextView tvVipPrice;

  /**
   * vAnimBg and the three circles are plain Views, so bind accepts any view type under those ids.
   */
  @NonNull
  public final View vAnimBg;

  @NonNull
  public final View vCircle1;

  @NonNull
  public final View vCircle2;

  @NonNull
  public final View vCircle3;

  /**
   * Parameters follow the field order, and many share a type (eight TextViews, four
   * ShapeableImageViews), so a swapped argument in bind would still compile and bind the wrong
   * view to a field.
   */
  private FragmentFindBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnStartMatch, @NonNull ImageView ivHistory,
      @NonNull ShapeableImageView ivUser1, @NonNull ShapeableImageView ivUser2,
      @NonNull ShapeableImageView ivUser3, @NonNull ShapeableImageView ivUser4,
      @NonNull View lineBottom, @NonNull Space spMid, @NonNull TextView tvEarn,
      @NonNull TextView tvFree, @NonNull TextView tvGold, @NonNull TextView tvIsMatch,
      @NonNull TextView tvNormalPrice, @NonNull TextView tvTitle, @NonNull TextView tvUsersNum,
      @NonNull TextView tvVipPrice, @NonNull View vAnimBg, @NonNull View vCircle1,
      @NonNull View vCircle2, @NonNull View vCircle3) {
    this.rootView = rootView;
    this.btnStartMatch = btnStartMatch;
    this.ivHistory = ivHistory;
    this.ivUser1 = ivUser1;
    this.ivUser2 = ivUser2;
    this.ivUser3 = ivUser3;
    this.ivUser4 = ivUser4;
    this.lineBottom = lineBottom;
    this.spMid = spMid;
    this.tvEarn = tvEarn;
    this.tvFree = tvFree;
    this.tvGold = tvGold;
    this.tvIsMatch = tvIsMatch;
    this.tvNormalPrice = tvNormalPrice;
    this.tvTitle = tvTitle;
    this.tvUsersNum = tvUsersNum;
    this.tvVipPrice = tvVipPrice;
    this.vAnimBg = vAnimBg;
    this.vCircle1 = vCircle1;
    this.vCircle2 = vCircle2;
    this.vCircle3 = vCircle3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With twenty lookups, the message identifies only the first gap: if iv_user_3 and tv_gold are
    // both absent, the break fires at iv_user_3 after four lookups succeed, and tv_gold is never
    // checked.
    missingId: {
      id = R.id.btn_start_match;
      AppCompatButton btnStartMatch = ViewBindings.findChildViewById(rootView, id);
      if (btnStartMatch == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.iv_user_1;
      ShapeableImageView ivUser1 = ViewBindings.findChildViewById(rootView, id);
      if (ivUser1 == null) {
        break missingId;
      }

      id = R.id.iv_user_2;
      ShapeableImageView ivUser2 = ViewBindings.findChildViewById(rootView, id);
      if (ivUser2 == null) {
        break missingId;
      }

      id = R.id.iv_user_3;
      ShapeableImageView ivUser3 = ViewBindings.findChildViewById(rootView, id);
      if (ivUser3 == null) {
        break missingId;
      }

      id = R.id.iv_user_4;
      ShapeableImageView ivUser4 = ViewBindings.findChildViewById(rootView, id);
      if (ivUser4 == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.sp_mid;
      // A view of another type under sp_mid throws ClassCastException here instead of the
      // missing-view error.
      Space spMid = ViewBindings.findChildViewById(rootView, id);
      if (spMid == null) {
        break missingId;
      }

      id = R.id.tv_earn;
      TextView tvEarn = ViewBindings.findChildViewById(rootView, id);
      if (tvEarn == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_is_match;
      TextView tvIsMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvIsMatch == null) {
        break missingId;
      }

      id = R.id.tv_normal_price;
      TextView tvNormalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_users_num;
      TextView tvUsersNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUsersNum == null) {
        break missingId;
      }

      id = R.id.tv_vip_price;
      TextView tvVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrice == null) {
        break missingId;
      }

      id = R.id.v_anim_bg;
      View vAnimBg = ViewBindings.findChildViewById(rootView, id);
      if (vAnimBg == null) {
        break missingId;
      }

      id = R.id.v_circle_1;
      View vCircle1 = ViewBindings.findChildViewById(rootView, id);
      if (vCircle1 == null) {
        break missingId;
      }

      id = R.id.v_circle_2;
      View vCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (vCircle2 == null) {
        break missingId;
      }

      id = R.id.v_circle_3;
      View vCircle3 = ViewBindings.findChildViewById(rootView, id);
      if (vCircle3 == null) {
        break missingId;
      }

      // All twenty lookups have succeeded by here; the only remaining failure is a root that is
      // not a ConstraintLayout, which throws ClassCastException.
      return new FragmentFindBinding((ConstraintLayout) rootView, btnStartMatch, ivHistory, ivUser1,
          ivUser2, ivUser3, ivUser4, lineBottom, spMid, tvEarn, tvFree, tvGold, tvIsMatch,
          tvNormalPrice, tvTitle, tvUsersNum, tvVipPrice, vAnimBg, vCircle1, vCircle2, vCircle3);
    }
    // id still holds the lookup that broke the block; getResourceName turns it into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
