/*
 * Binds the item_locked_view layout, whose content is inflated straight into a caller-supplied
 * parent that then serves as the root. inflate attaches the layout to the parent and binds the
 * parent itself. bind therefore searches the whole parent for btn_2_vip and iv_locked, and
 * requires both before building the binding.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

public final class ItemLockedViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btn2Vip;

  @NonNull
  public final ImageView ivLocked;

  private ItemLockedViewBinding(@NonNull View rootView, @NonNull Button btn2Vip,
      @NonNull ImageView ivLocked) {
    this.rootView = rootView;
    this.btn2Vip = btn2Vip;
    this.ivLocked = ivLocked;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bindings, there is no overload without a parent and no attach flag: a parent
   * is required, and the layout is always added to it.
   */
  @NonNull
  public static ItemLockedViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with a NullPointerException whose message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.item_locked_view, parent);
    // The parent, not a view from the layout, becomes the root, so getRoot returns the caller's
    // container.
    return bind(parent);
  }

  @NonNull
  public static ItemLockedViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Searches below rootView, so other children of the parent share the search. If btn_2_vip is
    // missing, id holds R.id.btn_2_vip and iv_locked is not checked.
    missingId: {
      id = R.id.btn_2_vip;
      Button btn2Vip = ViewBindings.findChildViewById(rootView, id);
      if (btn2Vip == null) {
        break missingId;
      }

      id = R.id.iv_locked;
      ImageView ivLocked = ViewBindings.findChildViewById(rootView, id);
      if (ivLocked == null) {
        break missingId;
      }

      // No cast is needed because the root field is typed as View.
      return new ItemLockedViewBinding(rootView, btn2Vip, ivLocked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
