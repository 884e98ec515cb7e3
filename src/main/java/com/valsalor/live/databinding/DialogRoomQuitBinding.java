/*
 * Wraps the dialog_room_quit layout by holding its root ConstraintLayout with two buttons, an
 * avatar image and two text views. Both inflate overloads build the tree and route it through
 * bind. bind checks every child in a fixed order and passes them to the private constructor, so an
 * instance only exists once all five are found. getRoot gives the view to display, and callers
 * reach the buttons and texts through the public final fields.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valsalor.live.R;

public final class DialogRoomQuitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvNum;

  /**
   * Private, so bind is the only path to an instance and all five views have been checked for null
   * first.
   */
  private DialogRoomQuitBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull AppCompatButton btnContinue,
      @NonNull ShapeableImageView ivAvatar, @NonNull TextView tvNotice, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnContinue = btnContinue;
    this.ivAvatar = ivAvatar;
    this.tvNotice = tvNotice;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomQuitBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflated root, not the parent, is returned; a non-null parent
    // still supplies layout params, and addView below does the attaching, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_room_quit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomQuitBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in this order: btn_confirm, btn_continue, iv_avatar, tv_notice, tv_num. If
    // several are absent, only the first in this order is reported.
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast assumes this layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogRoomQuitBinding((ConstraintLayout) rootView, btnConfirm, btnContinue,
          ivAvatar, tvNotice, tvNum);
    }
    // Example: if btn_confirm and btn_continue resolve but iv_avatar does not, id equals
    // R.id.iv_avatar and getResourceName turns it into the package:type/entry text shown in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
