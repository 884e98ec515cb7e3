/*
 * Holds the views of R.layout.dialog_recommend_anchors. inflate inflates the layout and passes its
 * root to bind, which looks up the follow button, the cancel image and the recycler in that order;
 * the first one not found ends the lookup with a NullPointerException naming its id.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

/**
 * Holds the views of R.layout.dialog_recommend_anchors. rvAnchors lists the anchors that btnFollow follows.
 */
public final class DialogRecommendAnchorsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFollow;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView rvAnchors;

  private DialogRecommendAnchorsBinding(@NonNull LinearLayout rootView, @NonNull Button btnFollow,
      @NonNull ImageView ivCancel, @NonNull RecyclerView rvAnchors) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.ivCancel = ivCancel;
    this.rvAnchors = rvAnchors;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecommendAnchorsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecommendAnchorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so inflate returns the new root rather than parent; attaching is done
    // below.
    View root = inflater.inflate(R.layout.dialog_recommend_anchors, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecommendAnchorsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A break leaves the block with id naming the failed lookup.
    missingId: {
      id = R.id.btn_follow;
      Button btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.rv_anchors;
      RecyclerView rvAnchors = ViewBindings.findChildViewById(rootView, id);
      if (rvAnchors == null) {
        break missingId;
      }

      // Reached only when all three were found; the cast needs a LinearLayout root.
      return new DialogRecommendAnchorsBinding((LinearLayout) rootView, btnFollow, ivCancel,
          rvAnchors);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If btn_follow is missing, the first lookup breaks at once, id stays R.id.btn_follow, and the
    // message names it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
