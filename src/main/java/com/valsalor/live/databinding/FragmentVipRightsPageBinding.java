/*
 * Wraps the views of the fragment_vip_rights_page layout as typed final fields, so callers reach
 * them without repeated lookups. Both inflate overloads build the view tree from that layout and
 * pass its root to bind. bind resolves twelve child ids in a fixed order and either returns a
 * fully populated instance or throws. The constructor is private, so bind is the only way to get
 * an instance, and every public field is non-null once one exists.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valsalor.live.R;

public final class FragmentVipRightsPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnHistory;

  @NonNull
  public final ImageView commonBack;

  @NonNull
  public final TextView commonTitle;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final RecyclerView rvRights;

  @NonNull
  public final Space spaceCard;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVipTime;

  @NonNull
  public final TextView tvVipTotalValue;

  @NonNull
  public final View viewStatus;

  /**
   * Called only from bind, after every lookup has already been checked against null.
   */
  private FragmentVipRightsPageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnHistory, @NonNull ImageView commonBack, @NonNull TextView commonTitle,
      @NonNull FrameLayout flTitle, @NonNull ShapeableImageView ivAvatar,
      @NonNull RecyclerView rvRights, @NonNull Space spaceCard, @NonNull TextView tvId,
      @NonNull TextView tvName, @NonNull TextView tvVipTime, @NonNull TextView tvVipTotalValue,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.btnHistory = btnHistory;
    this.commonBack = commonBack;
    this.commonTitle = commonTitle;
    this.flTitle = flTitle;
    this.ivAvatar = ivAvatar;
    this.rvRights = rvRights;
    this.spaceCard = spaceCard;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvVipTime = tvVipTime;
    this.tvVipTotalValue = tvVipTotalValue;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout's root-level layout params are not applied and the root is left
   * detached.
   */
  @NonNull
  public static FragmentVipRightsPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipRightsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent while still returning the layout's own root rather than parent. Attaching is then
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_vip_rights_page, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in declaration order, and the first lookup that returns null leaves the labeled
   * block. For example, if btn_history and common_back are found but common_title is not, id still
   * holds R.id.common_title, the exception names that resource, and the nine later ids are never
   * looked up.
   */
  @NonNull
  public static FragmentVipRightsPageBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failing id survives the break and can be turned
    // into a resource name.
    int id;
    missingId: {
      id = R.id.btn_history;
      ImageView btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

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

      id = R.id.rv_rights;
      RecyclerView rvRights = ViewBindings.findChildViewById(rootView, id);
      if (rvRights == null) {
        break missingId;
      }

      id = R.id.space_card;
      Space spaceCard = ViewBindings.findChildViewById(rootView, id);
      if (spaceCard == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_vip_time;
      TextView tvVipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTime == null) {
        break missingId;
      }

      id = R.id.tv_vip_total_value;
      TextView tvVipTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTotalValue == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when all
      // twelve children were found.
      return new FragmentVipRightsPageBinding((RelativeLayout) rootView, btnHistory, commonBack,
          commonTitle, flTitle, ivAvatar, rvRights, spaceCard, tvId, tvName, tvVipTime,
          tvVipTotalValue, viewStatus);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
