/*
 * Holds typed references to the four children of item_recommend_anchor: a check box, an avatar
 * image, a LinearLayout and a name text field, all under a ConstraintLayout root. Callers obtain
 * it through inflate or bind. bind resolves cb_checked, iv_avatar, ll_live and tv_name in that
 * order. It then returns a holder whose fields are all non-null, or throws a NullPointerException
 * naming the first id it did not find.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

/**
 * 推荐主播列表行。
 */
public final class ItemRecommendAnchorBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * cbChecked is only a reference: its checked state lives in the view, and this holder neither
   * stores nor restores it.
   */
  @NonNull public final AppCompatCheckBox cbChecked;

  @NonNull public final ImageView ivAvatar;

  @NonNull public final LinearLayout llLive;

  @NonNull public final TextView tvName;

  private ItemRecommendAnchorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbChecked, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout llLive, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbChecked = cbChecked;
    this.ivAvatar = ivAvatar;
    this.llLive = llLive;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is done afterwards and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recommend_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendAnchorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break leaves id at the failed lookup. For example, with ll_live absent, cb_checked and
    // iv_avatar resolve, id stays at R.id.ll_live, and tv_name is never searched.
    missingId: {
      id = R.id.cb_checked;
      AppCompatCheckBox cbChecked = ViewBindings.findChildViewById(rootView, id);
      if (cbChecked == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_live;
      LinearLayout llLive = ViewBindings.findChildViewById(rootView, id);
      if (llLive == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemRecommendAnchorBinding((ConstraintLayout) rootView, cbChecked, ivAvatar,
          llLive, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
