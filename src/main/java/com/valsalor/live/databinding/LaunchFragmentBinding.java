/*
 * Binds the launch_fragment layout, holding its ConstraintLayout root, two AppCompatImageViews and
 * a TextView. inflate builds the tree from the resource and passes the root to bind. bind finds
 * each child by id and either returns a complete binding or throws naming the first missing view.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

public final class LaunchFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the child id background, so this is a separate view under the root, not the root
   * view's own background drawable.
   */
  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final AppCompatImageView ivMainIcon;

  @NonNull
  public final TextView tvDevicesId;

  private LaunchFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView background, @NonNull AppCompatImageView ivMainIcon,
      @NonNull TextView tvDevicesId) {
    this.rootView = rootView;
    this.background = background;
    this.ivMainIcon = ivMainIcon;
    this.tvDevicesId = tvDevicesId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaunchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; when attachToParent is true, the root is added by addView
   * afterwards, which needs a non-null parent.
   */
  @NonNull
  public static LaunchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.launch_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaunchFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so a break leaves the missing view's id; the search order
    // is background, iv_main_icon, tv_devices_id.
    missingId: {
      id = R.id.background;
      AppCompatImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.iv_main_icon;
      AppCompatImageView ivMainIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMainIcon == null) {
        break missingId;
      }

      id = R.id.tv_devices_id;
      TextView tvDevicesId = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicesId == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new LaunchFragmentBinding((ConstraintLayout) rootView, background, ivMainIcon,
          tvDevicesId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
