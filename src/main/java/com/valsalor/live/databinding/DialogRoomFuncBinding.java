/*
 * Wraps the dialog_room_func layout by holding its root ConstraintLayout plus a RecyclerView and
 * two title views. Either inflate overload builds the tree and then calls bind. bind resolves the
 * three children in a fixed order before constructing the instance, so no field is ever null.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

public final class DialogRoomFuncBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRoomFunc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vTitle;

  private DialogRoomFuncBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRoomFunc, @NonNull TextView tvTitle, @NonNull View vTitle) {
    this.rootView = rootView;
    this.rvRoomFunc = rvRoomFunc;
    this.tvTitle = tvTitle;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so a given parent only shapes the root's layout params; the view is
    // added by hand below, and that needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_room_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomFuncBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Leaving the block early keeps in id the first child that was not found, for the error below.
    missingId: {
      id = R.id.rv_room_func;
      RecyclerView rvRoomFunc = ViewBindings.findChildViewById(rootView, id);
      if (rvRoomFunc == null) {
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

      // Reached only when all three lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DialogRoomFuncBinding((ConstraintLayout) rootView, rvRoomFunc, tvTitle, vTitle);
    }
    // Example: with rv_room_func present and tv_title absent, the message names tv_title by its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
