/*
 * Binds the layout_empty layout, holding its FrameLayout root plus a TextView and a LinearLayout
 * found by the ids error_text and swipe_refresh_retry. LayoutErrorBinding looks up the same two
 * ids with the same types, but against layout_error.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout swipeRefreshRetry;

  private LayoutEmptyBinding(@NonNull FrameLayout rootView, @NonNull TextView errorText,
      @NonNull LinearLayout swipeRefreshRetry) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.swipeRefreshRetry = swipeRefreshRetry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent lets inflation produce the root's layout params; attaching is done
   * separately with addView, which requires parent when attachToParent is true.
   */
  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If error_text is missing, the break happens with id still holding error_text, and
    // swipe_refresh_retry is never searched.
    missingId: {
      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_retry;
      LinearLayout swipeRefreshRetry = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshRetry == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new LayoutEmptyBinding((FrameLayout) rootView, errorText, swipeRefreshRetry);
    }
    // Builds the message from the resource name of whichever id broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
