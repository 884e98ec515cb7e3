/*
 * Wraps the dialog_ticket layout by holding its root ConstraintLayout with eight children: a
 * button, two image views, a RelativeLayout, a RecyclerView, two text views and a plain view. Both
 * inflate overloads build the tree and call bind. bind looks up the children one after another and
 * stops at the first absent one. Only when all eight are present does it build the instance, so
 * the public final fields are set once and are never null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

public final class DialogTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RelativeLayout rlGift;

  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final View vContent;

  /**
   * Private, so only bind creates instances, after every view has been found.
   */
  private DialogTicketBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCommit,
      @NonNull ImageView imageView3, @NonNull ImageView ivCancel, @NonNull RelativeLayout rlGift,
      @NonNull RecyclerView rvGift, @NonNull TextView textView, @NonNull TextView tvMessage,
      @NonNull View vContent) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.imageView3 = imageView3;
    this.ivCancel = ivCancel;
    this.rlGift = rlGift;
    this.rvGift = rvGift;
    this.textView = textView;
    this.tvMessage = tvMessage;
    this.vContent = vContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form ignores the root's layout_ attributes and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the root itself; a non-null parent still generates its
    // layout params. The manual addView then attaches it, and a true attachToParent with a null
    // parent cannot work.
    View root = inflater.inflate(R.layout.dialog_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTicketBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // id is reassigned before each lookup, so on a break it holds exactly the child that failed,
    // not a later one.
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      // imageView3 and textView are ids taken as they stand from the layout, and are looked up
      // like the rest.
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

      id = R.id.rl_gift;
      RelativeLayout rlGift = ViewBindings.findChildViewById(rootView, id);
      if (rlGift == null) {
        break missingId;
      }

      id = R.id.rv_gift;
      RecyclerView rvGift = ViewBindings.findChildViewById(rootView, id);
      if (rvGift == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.v_content;
      // A plain View is requested here, so any view type with this id is accepted; every earlier
      // typed lookup instead needs a view of that class or a subclass.
      View vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires a ConstraintLayout root.
      return new DialogTicketBinding((ConstraintLayout) rootView, btnCommit, imageView3, ivCancel,
          rlGift, rvGift, textView, tvMessage, vContent);
    }
    // Example: with btn_commit present but imageView3 absent, the exception names imageView3's
    // full resource name, and the remaining six ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
