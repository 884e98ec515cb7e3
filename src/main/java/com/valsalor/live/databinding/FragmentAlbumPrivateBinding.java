/*
 * Binds fragment_album_private, a ConstraintLayout root with a start-verify Button, an
 * anchor-verify image, the ll_to_be_anchor LinearLayout, a photo RecyclerView and two TextViews.
 * bind checks all six children in declaration order. It either returns a binding whose fields are
 * all non-null or throws naming the first missing id. The fields are final and set once in the
 * private constructor, so the binding is a fixed snapshot of the views found at bind time.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

public final class FragmentAlbumPrivateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStartVerify;

  @NonNull
  public final ImageView ivAnchorVerify;

  @NonNull
  public final LinearLayout llToBeAnchor;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvVerifyTips;

  private FragmentAlbumPrivateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnStartVerify, @NonNull ImageView ivAnchorVerify,
      @NonNull LinearLayout llToBeAnchor, @NonNull RecyclerView rvPhoto, @NonNull TextView tvDes,
      @NonNull TextView tvVerifyTips) {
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView rather than by the inflater, so the value passed to
    // bind is the inflated layout itself and not the parent; a null parent with attachToParent
    // true throws.
    View root = inflater.inflate(R.layout.fragment_album_private, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumPrivateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes id before searching, so a null result breaks out with id still set. A view
    // that is present but not of the local's declared type fails with ClassCastException at the
    // assignment instead of reaching the message below.
    missingId: {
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
      LinearLayout llToBeAnchor = ViewBindings.findChildViewById(rootView, id);
      if (llToBeAnchor == null) {
        break missingId;
      }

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

      // The cast of rootView to ConstraintLayout throws ClassCastException when bind is given a
      // root of another class.
      return new FragmentAlbumPrivateBinding((ConstraintLayout) rootView, btnStartVerify,
          ivAnchorVerify, llToBeAnchor, rvPhoto, tvDes, tvVerifyTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
