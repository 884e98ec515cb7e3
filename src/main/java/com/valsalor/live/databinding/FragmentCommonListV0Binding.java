/*
 * Holds typed references to the views of the fragment_common_list_v0 layout so callers can reach
 * them without their own lookups. inflate builds the view tree from that layout, optionally adds
 * it to a parent, and then passes it to bind. bind finds each required child by id and throws if
 * any is missing. The private constructor only stores what bind found, so every instance has all
 * of its views present.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsalor.live.R;

public final class FragmentCommonListV0Binding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot. bind casts the given root to FrameLayout, so
   * a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btn2Vip;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final ImageView ivLocked;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refresh;

  private FragmentCommonListV0Binding(@NonNull FrameLayout rootView, @NonNull Button btn2Vip,
      @NonNull FrameLayout flCover, @NonNull ImageView ivLocked,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.btn2Vip = btn2Vip;
    this.flCover = flCover;
    this.ivLocked = ivLocked;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the layout_* attributes on the layout's
   * root, and the tree is left unattached.
   */
  @NonNull
  public static FragmentCommonListV0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonListV0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // always false here and happens separately below, so the view is never added twice.
    View root = inflater.inflate(R.layout.fragment_common_list_v0, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the views below rootView, not rootView itself. A
   * failed lookup ends in a NullPointerException rather than a null field.
   */
  @NonNull
  public static FragmentCommonListV0Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return below. At that
    // point id still holds the id of the view that was not found.
    missingId: {
      // id is set before every lookup so the error path can name the exact view that failed. Views
      // are checked in this order, so only the first missing one is reported.
      id = R.id.btn_2_vip;
      Button btn2Vip = ViewBindings.findChildViewById(rootView, id);
      if (btn2Vip == null) {
        break missingId;
      }

      id = R.id.fl_cover;
      FrameLayout flCover = ViewBindings.findChildViewById(rootView, id);
      if (flCover == null) {
        break missingId;
      }

      id = R.id.iv_locked;
      ImageView ivLocked = ViewBindings.findChildViewById(rootView, id);
      if (ivLocked == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so every field of the new binding is
      // non-null.
      return new FragmentCommonListV0Binding((FrameLayout) rootView, btn2Vip, flCover, ivLocked,
          recyclerView, refresh);
    }
    // Converts the numeric id into its full resource name, in the form package:type/name, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
