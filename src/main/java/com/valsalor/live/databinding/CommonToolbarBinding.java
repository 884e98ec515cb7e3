/*
 * Maps the common_toolbar layout, whose root must be a FrameLayout, to five typed children: a back
 * image, a right-hand image and text, a title text and a bottom line view. A caller gets an
 * instance from inflate, which builds the view tree and delegates, or from bind on an existing
 * tree. bind checks the children one after another in field order and either returns a fully
 * populated binding or throws. The fields are final, so the references stay fixed for the
 * binding's lifetime.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

public final class CommonToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView commonBack;

  @NonNull
  public final ImageView commonRightIv;

  @NonNull
  public final TextView commonRightTv;

  @NonNull
  public final TextView commonTitle;

  @NonNull
  public final View lineBottom;

  private CommonToolbarBinding(@NonNull FrameLayout rootView, @NonNull ImageView commonBack,
      @NonNull ImageView commonRightIv, @NonNull TextView commonRightTv,
      @NonNull TextView commonTitle, @NonNull View lineBottom) {
    this.rootView = rootView;
    this.commonBack = commonBack;
    this.commonRightIv = commonRightIv;
    this.commonRightTv = commonRightTv;
    this.commonTitle = commonTitle;
    this.lineBottom = lineBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The toolbar stays detached, and its root
    // layout params are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the toolbar root, which bind needs;
    // attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.common_toolbar, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonToolbarBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.common_back;
      ImageView commonBack = ViewBindings.findChildViewById(rootView, id);
      if (commonBack == null) {
        break missingId;
      }

      id = R.id.common_right_iv;
      ImageView commonRightIv = ViewBindings.findChildViewById(rootView, id);
      if (commonRightIv == null) {
        break missingId;
      }

      id = R.id.common_right_tv;
      TextView commonRightTv = ViewBindings.findChildViewById(rootView, id);
      if (commonRightTv == null) {
        break missingId;
      }

      id = R.id.common_title;
      TextView commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      return new CommonToolbarBinding((FrameLayout) rootView, commonBack, commonRightIv,
          commonRightTv, commonTitle, lineBottom);
    }
    // Because id is set before each lookup, it holds the first absent ID. For example, with
    // commonBack and commonRightIv present but common_right_tv absent, the title and line lookups
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
