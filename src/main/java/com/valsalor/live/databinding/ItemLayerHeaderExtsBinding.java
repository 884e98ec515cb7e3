/*
 * Binds the item_layer_header_exts layout, whose FrameLayout root is also exposed as the public
 * root field, next to one TextView. bind reuses the root as that field and looks up only the text
 * view, so the binding exists only when tv_user_total is found.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

public final class ItemLayerHeaderExtsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView. It is public here, while rootView is reached through getRoot.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tvUserTotal;

  private ItemLayerHeaderExtsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root,
      @NonNull TextView tvUserTotal) {
    this.rootView = rootView;
    this.root = root;
    this.tvUserTotal = tvUserTotal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayerHeaderExtsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayerHeaderExtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is fine unless attachToParent is true; addView would then throw.
    View root = inflater.inflate(R.layout.item_layer_header_exts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayerHeaderExtsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException before tv_user_total is checked.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.tv_user_total;
      TextView tvUserTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTotal == null) {
        break missingId;
      }

      return new ItemLayerHeaderExtsBinding((FrameLayout) rootView, root, tvUserTotal);
    }
    // The only break follows the single assignment of id, so the message always names
    // tv_user_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
