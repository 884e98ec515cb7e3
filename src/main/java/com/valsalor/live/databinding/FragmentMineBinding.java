/*
 * Holds typed references to the views of the fragment_mine layout, whose root is a
 * NestedScrollView. The inflate overloads create R.layout.fragment_mine and pass the root to bind.
 * bind resolves twenty-one child views by id in a fixed order and stops at the first one not
 * found, throwing an exception that names its resource. The private constructor is reached only
 * from bind after all checks pass, so each public field is assigned once and is never null.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valsalor.live.R;
import com.valsalor.live.common.widget.LevelText;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot. Field names
 * follow the layout ids in camel case; for example, bind stores the view with id iv_right_1 in
 * ivRight1.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clVip;

  @NonNull
  public final ConstraintLayout clWallet;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarAround;

  @NonNull
  public final ImageView ivMeInfo;

  @NonNull
  public final AppCompatImageView ivRight1;

  @NonNull
  public final ImageView ivVipTag;

  @NonNull
  public final LevelText ltLevel;

  @NonNull
  public final LinearLayoutCompat mineItems;

  /**
   * This is the root itself, not a child. bind takes it from rootView without a lookup, so this
   * field and getRoot return the same instance.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView setBeAnchor;

  @NonNull
  public final TextView setBroker;

  @NonNull
  public final TextView setIncome;

  @NonNull
  public final TextView setSetting;

  @NonNull
  public final AppCompatTextView tvGold;

  @NonNull
  public final AppCompatTextView tvId;

  @NonNull
  public final AppCompatTextView tvNikeName;

  @NonNull
  public final AppCompatTextView tvViewVip;

  @NonNull
  public final AppCompatTextView tvVip;

  @NonNull
  public final AppCompatTextView tvWallet;

  @NonNull
  public final View viewStatus;

  /**
   * The argument order must match the call in bind exactly. Several parameters share a type (two
   * ConstraintLayouts, three ImageViews, four TextViews, six AppCompatTextViews), so swapping two
   * of them still compiles but wires the wrong view to a field.
   */
  private FragmentMineBinding(@NonNull NestedScrollView rootView, @NonNull ConstraintLayout clVip,
      @NonNull ConstraintLayout clWallet, @NonNull FrameLayout flAvatar,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivAvatarAround,
      @NonNull ImageView ivMeInfo, @NonNull AppCompatImageView ivRight1,
      @NonNull ImageView ivVipTag, @NonNull LevelText ltLevel,
      @NonNull LinearLayoutCompat mineItems, @NonNull NestedScrollView scrollView,
      @NonNull TextView setBeAnchor, @NonNull TextView setBroker, @NonNull TextView setIncome,
      @NonNull TextView setSetting, @NonNull AppCompatTextView tvGold,
      @NonNull AppCompatTextView tvId, @NonNull AppCompatTextView tvNikeName,
      @NonNull AppCompatTextView tvViewVip, @NonNull AppCompatTextView tvVip,
      @NonNull AppCompatTextView tvWallet, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.clVip = clVip;
    this.clWallet = clWallet;
    this.flAvatar = flAvatar;
    this.ivAvatar = ivAvatar;
    this.ivAvatarAround = ivAvatarAround;
    this.ivMeInfo = ivMeInfo;
    this.ivRight1 = ivRight1;
    this.ivVipTag = ivVipTag;
    this.ltLevel = ltLevel;
    this.mineItems = mineItems;
    this.scrollView = scrollView;
    this.setBeAnchor = setBeAnchor;
    this.setBroker = setBroker;
    this.setIncome = setIncome;
    this.setSetting = setSetting;
    this.tvGold = tvGold;
    this.tvId = tvId;
    this.tvNikeName = tvNikeName;
    this.tvViewVip = tvViewVip;
    this.tvVip = tvVip;
    this.tvWallet = tvWallet;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container-generated layout params until it is
   * attached elsewhere.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // without adding the view. The addView call below does the attaching only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failure one exit. Each id is written before its lookup, so
    // after a break, id holds the view that was missing. For example, a layout lacking tv_gold
    // yields a message naming tv_gold, even though the fourteen earlier lookups succeeded.
    missingId: {
      id = R.id.cl_vip;
      ConstraintLayout clVip = ViewBindings.findChildViewById(rootView, id);
      if (clVip == null) {
        break missingId;
      }

      id = R.id.cl_wallet;
      ConstraintLayout clWallet = ViewBindings.findChildViewById(rootView, id);
      if (clWallet == null) {
        break missingId;
      }

      id = R.id.fl_avatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_around;
      ImageView ivAvatarAround = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarAround == null) {
        break missingId;
      }

      id = R.id.iv_me_info;
      ImageView ivMeInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivMeInfo == null) {
        break missingId;
      }

      id = R.id.iv_right_1;
      AppCompatImageView ivRight1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRight1 == null) {
        break missingId;
      }

      id = R.id.iv_vip_tag;
      ImageView ivVipTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVipTag == null) {
        break missingId;
      }

      id = R.id.lt_level;
      LevelText ltLevel = ViewBindings.findChildViewById(rootView, id);
      if (ltLevel == null) {
        break missingId;
      }

      id = R.id.mine_items;
      LinearLayoutCompat mineItems = ViewBindings.findChildViewById(rootView, id);
      if (mineItems == null) {
        break missingId;
      }

      // The root serves directly as scrollView. The cast throws ClassCastException if the layout's
      // root is not a NestedScrollView, after the first ten lookups and before the rest are
      // checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.set_be_anchor;
      TextView setBeAnchor = ViewBindings.findChildViewById(rootView, id);
      if (setBeAnchor == null) {
        break missingId;
      }

      id = R.id.set_broker;
      TextView setBroker = ViewBindings.findChildViewById(rootView, id);
      if (setBroker == null) {
        break missingId;
      }

      id = R.id.set_income;
      TextView setIncome = ViewBindings.findChildViewById(rootView, id);
      if (setIncome == null) {
        break missingId;
      }

      id = R.id.set_setting;
      TextView setSetting = ViewBindings.findChildViewById(rootView, id);
      if (setSetting == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      AppCompatTextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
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

      id = R.id.tv_view_vip;
      AppCompatTextView tvViewVip = ViewBindings.findChildViewById(rootView, id);
      if (tvViewVip == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      AppCompatTextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.tv_wallet;
      AppCompatTextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned a view. rootView and scrollView are
      // passed as the same cast object.
      return new FragmentMineBinding((NestedScrollView) rootView, clVip, clWallet, flAvatar,
          ivAvatar, ivAvatarAround, ivMeInfo, ivRight1, ivVipTag, ltLevel, mineItems, scrollView,
          setBeAnchor, setBroker, setIncome, setSetting, tvGold, tvId, tvNikeName, tvViewVip,
          tvVip, tvWallet, viewStatus);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable. It runs only on the failure path, so a successful bind never pays for the name
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
