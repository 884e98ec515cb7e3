/*
 * Holds the views of a dialog layout that has two buttons and a cancel image. inflate inflates
 * R.layout.dialog_find_insufficient and hands the root to bind, which finds the three children by
 * id and throws if one is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

/**
 * Holds the views of R.layout.dialog_find_insufficient. The first missing child is reported by its id.
 */
public final class DialogFindInsufficientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGold;

  @NonNull
  public final Button btnVip;

  @NonNull
  public final ImageView ivCancel;

  private DialogFindInsufficientBinding(@NonNull LinearLayout rootView, @NonNull Button btnGold,
      @NonNull Button btnVip, @NonNull ImageView ivCancel) {
    this.rootView = rootView;
    this.btnGold = btnGold;
    this.btnVip = btnVip;
    this.ivCancel = ivCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFindInsufficientBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFindInsufficientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false because with true, inflate would return parent rather than the new root;
    // the view is added by hand below so bind always gets the inflated root.
    View root = inflater.inflate(R.layout.dialog_find_insufficient, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFindInsufficientBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A labeled block: each break leaves it with id naming the child that was not found.
    missingId: {
      id = R.id.btn_gold;
      Button btnGold = ViewBindings.findChildViewById(rootView, id);
      if (btnGold == null) {
        break missingId;
      }

      id = R.id.btn_vip;
      Button btnVip = ViewBindings.findChildViewById(rootView, id);
      if (btnVip == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new DialogFindInsufficientBinding((LinearLayout) rootView, btnGold, btnVip, ivCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if btn_gold is found but btn_vip is not, id holds R.id.btn_vip and the message
    // names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
