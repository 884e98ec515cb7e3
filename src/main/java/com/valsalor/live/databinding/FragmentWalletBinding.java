/*
 * Holds typed references to the views of the fragment_wallet layout. The toolbar brought in
 * through an include is exposed as its own CommonToolbarBinding rather than as a plain view.
 * inflate creates the tree and delegates to bind, which resolves ten ids in order and wraps the
 * include. bind either returns a complete instance or throws, naming the first id it could not
 * find.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

public final class FragmentWalletBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView gold;

  @NonNull
  public final ImageView imageView5;

  /**
   * Filled from CommonToolbarBinding.bind on the included view, so the toolbar's inner views are
   * reached through this object.
   */
  @NonNull
  public final CommonToolbarBinding includeToolbar;

  @NonNull
  public final TextView refresh;

  @NonNull
  public final ProgressBar refreshProgress;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TextView tvBag;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvNikeName;

  @NonNull
  public final TextView tvWithdraw;

  private FragmentWalletBinding(@NonNull FrameLayout rootView, @NonNull TextView gold,
      @NonNull ImageView imageView5, @NonNull CommonToolbarBinding includeToolbar,
      @NonNull TextView refresh, @NonNull ProgressBar refreshProgress,
      @NonNull RecyclerView rvGoods, @NonNull TextView tvBag, @NonNull TextView tvId,
      @NonNull TextView tvNikeName, @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.gold = gold;
    this.imageView5 = imageView5;
    this.includeToolbar = includeToolbar;
    this.refresh = refresh;
    this.refreshProgress = refreshProgress;
    this.rvGoods = rvGoods;
    this.tvBag = tvBag;
    this.tvId = tvId;
    this.tvNikeName = tvNikeName;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so layout params come from parent but the
    // returned view is the layout's own root.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gold;
      TextView gold = ViewBindings.findChildViewById(rootView, id);
      if (gold == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      // The include is looked up as a plain View because only its id is known here; its inner
      // views are resolved by the nested bind right after.
      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Runs before the remaining eight lookups, so if it throws, that exception propagates ahead
      // of any report about refresh or a later id.
      CommonToolbarBinding binding_includeToolbar = CommonToolbarBinding.bind(includeToolbar);

      id = R.id.refresh;
      TextView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.refresh_progress;
      ProgressBar refreshProgress = ViewBindings.findChildViewById(rootView, id);
      if (refreshProgress == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.tv_bag;
      TextView tvBag = ViewBindings.findChildViewById(rootView, id);
      if (tvBag == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_nike_name;
      TextView tvNikeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNikeName == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout fails here with ClassCastException, after all
      // lookups have passed.
      return new FragmentWalletBinding((FrameLayout) rootView, gold, imageView5,
          binding_includeToolbar, refresh, refreshProgress, rvGoods, tvBag, tvId, tvNikeName, tvWithdraw);
    }
    // Only reached by a break, with id holding the last id tried. For example, a missing tv_bag
    // after rv_goods was found yields a message naming tv_bag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
