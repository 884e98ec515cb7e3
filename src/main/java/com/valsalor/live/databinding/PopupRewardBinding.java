/*
 * Binds the popup_reward layout to typed references: a commit button, a cancel image, a reward
 * list and its title and description texts. inflate creates the tree and bind resolves each of the
 * seven children by id before casting the root to ConstraintLayout inside the constructor call.
 * The result is an immutable holder whose fields are set once and never change. Any missing child
 * stops binding with a NullPointerException that names the resource, so callers never see a
 * half-filled binding.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

public final class PopupRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView rvWard;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvRewardTitle;

  @NonNull
  public final View vContent;

  /**
   * Private; bind is the only caller and passes only views it has already found, so every field is
   * non-null.
   */
  private PopupRewardBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCommit,
      @NonNull ImageView imageView3, @NonNull ImageView ivCancel, @NonNull RecyclerView rvWard,
      @NonNull TextView tvDescription, @NonNull TextView tvRewardTitle, @NonNull View vContent) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.imageView3 = imageView3;
    this.ivCancel = ivCancel;
    this.rvWard = rvWard;
    this.tvDescription = tvDescription;
    this.tvRewardTitle = tvRewardTitle;
    this.vContent = vContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the root is returned unattached and
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so bind gets the layout root rather than parent;
    // addView then attaches it by hand when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRewardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run before any cast of the root, so for a root of the wrong type a missing child
      // is reported first, and the ClassCastException comes only once all seven are found.
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.rv_ward;
      // bind only locates the list; nothing in this class sets an adapter or layout manager on it.
      RecyclerView rvWard = ViewBindings.findChildViewById(rootView, id);
      if (rvWard == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_reward_title;
      TextView tvRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTitle == null) {
        break missingId;
      }

      id = R.id.v_content;
      // Typed as plain View, so any widget class under v_content is accepted.
      View vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only here, after every child has been
      // found.
      return new PopupRewardBinding((ConstraintLayout) rootView, btnCommit, imageView3, ivCancel,
          rvWard, tvDescription, tvRewardTitle, vContent);
    }
    // id holds the failed lookup's value; for example, a tree without rv_ward reports that name
    // even if tv_description is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
