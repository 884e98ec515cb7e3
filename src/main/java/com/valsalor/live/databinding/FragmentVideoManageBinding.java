/*
 * Holds typed references to the fragment_video_manage layout: a LinearLayout root holding an
 * included toolbar and a RecyclerView. inflate passes the inflated root to bind. bind finds both
 * children by id, toolbar first, wraps the toolbar in a CommonToolbarBinding, and throws
 * NullPointerException naming the first id it cannot find.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

public final class FragmentVideoManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonToolbarBinding includeToolbar;

  @NonNull
  public final RecyclerView rvPhoto;

  private FragmentVideoManageBinding(@NonNull LinearLayout rootView,
      @NonNull CommonToolbarBinding includeToolbar, @NonNull RecyclerView rvPhoto) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.rvPhoto = rvPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not the parent. parent must
    // be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_video_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoManageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.include_toolbar;
      // findChildViewById searches only the views below rootView. If both include_toolbar and
      // rv_photo are missing, the error names include_toolbar, because it is checked first.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      CommonToolbarBinding binding_includeToolbar = CommonToolbarBinding.bind(includeToolbar);

      id = R.id.rv_photo;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      // The view given to bind must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentVideoManageBinding((LinearLayout) rootView, binding_includeToolbar,
          rvPhoto);
    }
    // For example, a missing rv_photo gives "Missing required view with ID:
    // com.valsalor.live:id/rv_photo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
