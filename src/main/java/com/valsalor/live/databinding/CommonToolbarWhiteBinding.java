/*
 * Gives typed references into the common_toolbar_white layout. It uses the same five child IDs and
 * types as CommonToolbarBinding but inflates a different layout resource. The flow is inflate,
 * then bind: inflate produces the root FrameLayout, and bind resolves common_back,
 * common_right_iv, common_right_tv, common_title and line_bottom in that order. Construction goes
 * only through bind, so each returned binding carries five non-null children.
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

public final class CommonToolbarWhiteBinding implements ViewBinding {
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

  private CommonToolbarWhiteBinding(@NonNull FrameLayout rootView, @NonNull ImageView commonBack,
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
  public static CommonToolbarWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root neither joins a hierarchy nor gets parent-based layout
    // params; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonToolbarWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is held false so the inflater returns this layout's root. Attaching happens
    // below, and a null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.common_toolbar_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonToolbarWhiteBinding bind(@NonNull View rootView) {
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

      // Casting the root to FrameLayout throws ClassCastException if the view passed to bind has
      // another root type.
      return new CommonToolbarWhiteBinding((FrameLayout) rootView, commonBack, commonRightIv,
          commonRightTv, commonTitle, lineBottom);
    }
    // Turns the numeric id into its full resource name for the message; when only the bottom line
    // is missing, the message names line_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
