/*
 * Wraps the popup_vip_buy_page layout and keeps typed references to its close icon, list,
 * subscribe text and banner, so callers can reach them without repeated id lookups. Either inflate
 * overload builds the view tree and passes its root to bind. bind resolves every child and either
 * returns a complete binding or throws. bind can also be called directly on a view already
 * inflated from this layout.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;
import com.youth.banner.Banner;

public final class PopupVipBuyPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvVipBuy;

  @NonNull
  public final TextView tvSubVip;

  @NonNull
  public final Banner vipBanner;

  private PopupVipBuyPageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvVipBuy, @NonNull TextView tvSubVip, @NonNull Banner vipBanner) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvVipBuy = rvVipBuy;
    this.tvSubVip = tvSubVip;
    this.vipBanner = vipBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVipBuyPageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params are not resolved against any container. The
    // caller receives a detached root and attaches it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVipBuyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout params that fit it. Attaching is left false
    // here and done by addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_vip_buy_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVipBuyPageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the one that is missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_vip_buy;
      RecyclerView rvVipBuy = ViewBindings.findChildViewById(rootView, id);
      if (rvVipBuy == null) {
        break missingId;
      }

      id = R.id.tv_sub_vip;
      TextView tvSubVip = ViewBindings.findChildViewById(rootView, id);
      if (tvSubVip == null) {
        break missingId;
      }

      id = R.id.vip_banner;
      Banner vipBanner = ViewBindings.findChildViewById(rootView, id);
      if (vipBanner == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a RelativeLayout. Any other root type fails
      // here with a ClassCastException.
      return new PopupVipBuyPageBinding((RelativeLayout) rootView, ivClose, rvVipBuy, tvSubVip,
          vipBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
