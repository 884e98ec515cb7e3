/*
 * Wraps the dialog_room_edit layout by holding typed, final references to its root
 * ConstraintLayout and seven named children. Both inflate overloads build the view tree and pass
 * it to bind. bind looks up each child and hands them to the private constructor, which leaves the
 * instance fixed. getRoot returns the top view for whoever shows the dialog, while the public
 * fields give direct access to the title and notice editors, the save button and the cover and
 * title views.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valsalor.live.R;

public final class DialogRoomEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatEditText edNotice;

  @NonNull
  public final AppCompatEditText edTitle;

  @NonNull
  public final ShapeableImageView ivTitle;

  @NonNull
  public final TextView tvCover;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vTitle;

  /**
   * Private, so each instance comes only from bind, which passes views it has already checked for
   * null; callers can then read the public fields without null checks.
   */
  private DialogRoomEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull AppCompatEditText edNotice,
      @NonNull AppCompatEditText edTitle, @NonNull ShapeableImageView ivTitle,
      @NonNull TextView tvCover, @NonNull TextView tvTitle, @NonNull View vTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edNotice = edNotice;
    this.edTitle = edTitle;
    this.ivTitle = ivTitle;
    this.tvCover = tvCover;
    this.tvTitle = tvTitle;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes from the XML are not resolved against
    // any container, and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params for the
    // root, and keeps the return value the inflated root rather than the parent; attaching is then
    // done by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_room_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomEditBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A break leaves this block with id still holding the lookup that failed, so control drops to
    // the throw; only a full pass reaches the return.
    missingId: {
      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ed_notice;
      AppCompatEditText edNotice = ViewBindings.findChildViewById(rootView, id);
      if (edNotice == null) {
        break missingId;
      }

      id = R.id.ed_title;
      AppCompatEditText edTitle = ViewBindings.findChildViewById(rootView, id);
      if (edTitle == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ShapeableImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tv_cover;
      TextView tvCover = ViewBindings.findChildViewById(rootView, id);
      if (tvCover == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_title;
      View vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout, as this layout's root is; any other view
      // type throws ClassCastException.
      return new DialogRoomEditBinding((ConstraintLayout) rootView, btnSave, edNotice, edTitle,
          ivTitle, tvCover, tvTitle, vTitle);
    }
    // Example: if btn_save and ed_notice are found but ed_title is not, id is R.id.ed_title, and
    // its resource name, in package:type/entry form, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
