/*
 * Binds the fragment_vip_buy_page layout, whose root is a RelativeLayout, to eight required
 * children, including a buy Button, a RecyclerView and a Banner widget from an external library.
 * inflate inflates the layout without attaching it, adds it to the parent only on request, and
 * passes the root to bind. bind resolves the ids in order and constructs the binding only when
 * every one is present. Otherwise it throws a NullPointerException that names the first missing
 * id.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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

public final class FragmentVipBuyPageBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, typed as RelativeLayout; it is the same view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final ImageView btnHistory;

  @NonNull
  public final ImageView commonBack;

  @NonNull
  public final TextView commonTitle;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final RecyclerView rvVipBuy;

  /**
   * Declared as plain View, so the lookup accepts any view class under this id.
   */
  @NonNull
  public final View viewStatus;

  /**
   * Typed as the library's Banner, so the layout entry must be that class or a subclass, or the
   * implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final Banner vipBanner;

  /**
   * Arguments must follow the order bind passes them; commonBack and btnHistory are both
   * ImageView, so swapping them would still compile.
   */
  private FragmentVipBuyPageBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBuy,
      @NonNull ImageView btnHistory, @NonNull ImageView commonBack, @NonNull TextView commonTitle,
      @NonNull FrameLayout flTitle, @NonNull RecyclerView rvVipBuy, @NonNull View viewStatus,
      @NonNull Banner vipBanner) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnHistory = btnHistory;
    this.commonBack = commonBack;
    this.commonTitle = commonTitle;
    this.flTitle = flTitle;
    this.rvVipBuy = rvVipBuy;
    this.viewStatus = viewStatus;
    this.vipBanner = vipBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipBuyPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentVipBuyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root rather than parent; parent is passed only so
    // the root's layout params fit it.
    View root = inflater.inflate(R.layout.fragment_vip_buy_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipBuyPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break reports the first missing view; for example,
    // a missing rv_vip_buy leaves id at R.id.rv_vip_buy, and view_status and vip_banner are never
    // checked.
    missingId: {
      id = R.id.btn_buy;
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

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

      id = R.id.rv_vip_buy;
      RecyclerView rvVipBuy = ViewBindings.findChildViewById(rootView, id);
      if (rvVipBuy == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Last lookup: once it passes, all eight views are known to be non-null.
      id = R.id.vip_banner;
      Banner vipBanner = ViewBindings.findChildViewById(rootView, id);
      if (vipBanner == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the passed view is not a RelativeLayout.
      return new FragmentVipBuyPageBinding((RelativeLayout) rootView, btnBuy, btnHistory, commonBack,
          commonTitle, flTitle, rvVipBuy, viewStatus, vipBanner);
    }
    // Reports the id as its resource name, such as one ending in id/vip_banner, instead of the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
