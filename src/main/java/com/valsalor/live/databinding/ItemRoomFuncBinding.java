/*
 * Holds typed references to the image, text and plain View children of item_room_func under a
 * ConstraintLayout root. The inflate overloads build the layout and pass it to bind. bind looks up
 * iv_btn, tv_btn and v_status in that order and returns the holder, or throws naming the first id
 * not found.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

/**
 * 直播间功能入口行。
 */
public final class ItemRoomFuncBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView ivBtn;

  @NonNull public final TextView tvBtn;

  /**
   * vStatus is typed as a plain View, so any view class in the layout satisfies the lookup, and
   * callers get only View methods unless they cast.
   */
  @NonNull public final View vStatus;

  private ItemRoomFuncBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBtn,
      @NonNull TextView tvBtn, @NonNull View vStatus) {
    this.rootView = rootView;
    this.ivBtn = ivBtn;
    this.tvBtn = tvBtn;
    this.vStatus = vStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout parameters. attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.item_room_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomFuncBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out with id left at that lookup, so the exception below names that
    // id.
    missingId: {
      id = R.id.iv_btn;
      ImageView ivBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.v_status;
      View vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      return new ItemRoomFuncBinding((ConstraintLayout) rootView, ivBtn, tvBtn, vStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
