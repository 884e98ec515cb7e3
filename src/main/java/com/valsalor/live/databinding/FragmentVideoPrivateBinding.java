/*
 * Holds typed references to the fragment_video_private layout, whose root is a RelativeLayout
 * holding a button, an image view, a LinearLayoutCompat, a RecyclerView and two text views. Both
 * inflate overloads inflate the layout and pass the root to bind. bind finds the six children by
 * id in a fixed order and throws NullPointerException naming the first id it cannot find. The
 * private constructor sets each final field once.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

public final class FragmentVideoPrivateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnStartVerify;

  @NonNull
  public final ImageView ivAnchorVerify;

  @NonNull
  public final LinearLayoutCompat llToBeAnchor;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvVerifyTips;

  /**
   * Private so that bind is the only way to build an instance, after every view argument has been
   * checked for null.
   */
  private FragmentVideoPrivateBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnStartVerify, @NonNull ImageView ivAnchorVerify,
      @NonNull LinearLayoutCompat llToBeAnchor, @NonNull RecyclerView rvPhoto,
      @NonNull TextView tvDes, @NonNull TextView tvVerifyTips) {
    this.rootView = rootView;
    this.btnStartVerify = btnStartVerify;
    this.ivAnchorVerify = ivAnchorVerify;
    this.llToBeAnchor = llToBeAnchor;
    this.rvPhoto = rvPhoto;
    this.tvDes = tvDes;
    this.tvVerifyTips = tvVerifyTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent: no parent layout params and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not the parent. parent must
    // be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_video_private, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoPrivateBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. For example, if ll_to_be_anchor and
      // tv_des are both absent, the error names ll_to_be_anchor.
      id = R.id.btn_start_verify;
      Button btnStartVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnStartVerify == null) {
        break missingId;
      }

      id = R.id.iv_anchor_verify;
      ImageView ivAnchorVerify = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorVerify == null) {
        break missingId;
      }

      id = R.id.ll_to_be_anchor;
      LinearLayoutCompat llToBeAnchor = ViewBindings.findChildViewById(rootView, id);
      if (llToBeAnchor == null) {
        break missingId;
      }

      // rv_photo is the same id name used in fragment_video_manage and fragment_video_public. The
      // search is limited to the views below this rootView, so only this layout's view is found.
      id = R.id.rv_photo;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_verify_tips;
      TextView tvVerifyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyTips == null) {
        break missingId;
      }

      // The view given to bind must be a RelativeLayout, or the cast throws ClassCastException.
      return new FragmentVideoPrivateBinding((RelativeLayout) rootView, btnStartVerify,
          ivAnchorVerify, llToBeAnchor, rvPhoto, tvDes, tvVerifyTips);
    }
    // For example, a missing tv_verify_tips gives "Missing required view with ID:
    // com.valsalor.live:id/tv_verify_tips".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
