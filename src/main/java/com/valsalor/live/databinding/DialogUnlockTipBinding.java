/*
 * Wraps the dialog_unlock_tip layout by holding its root ConstraintLayout, two MaterialButtons and
 * a content text view. Either inflate overload builds the tree and calls bind. bind confirms all
 * three children before constructing the instance, so its fields are always set.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valsalor.live.R;

public final class DialogUnlockTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnCommit;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so only bind creates instances, and only once its three lookups succeed.
   */
  private DialogUnlockTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnCommit,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCommit = btnCommit;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not resolved and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the root itself comes back; a non-null parent still provides layout
    // params, and addView below attaches the view, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_unlock_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockTipBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // On a break, id keeps the value set just before the lookup that failed.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      // The cast to MaterialButton means a view of another class under btn_commit fails with
      // ClassCastException, not with the missing-view error.
      MaterialButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout, as this layout's root is.
      return new DialogUnlockTipBinding((ConstraintLayout) rootView, btnCancel, btnCommit,
          tvContent);
    }
    // Example: if both buttons resolve but tv_content does not, the exception names tv_content by
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
