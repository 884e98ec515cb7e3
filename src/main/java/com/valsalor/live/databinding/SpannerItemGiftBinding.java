/*
 * Binds spanner_item_gift, whose root is a single CheckedTextView, so the same view is exposed
 * both as the root and as text1. bind does no child lookup; it only checks for null and casts.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valsalor.live.R;

import java.util.Objects;

public final class SpannerItemGiftBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  /**
   * This is the same object as rootView, not a child of it.
   */
  @NonNull
  public final CheckedTextView text1;

  private SpannerItemGiftBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpannerItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpannerItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spanner_item_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpannerItemGiftBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // The cast fails with a ClassCastException if the given view is not a CheckedTextView. No id
    // is checked, so any CheckedTextView is accepted.
    CheckedTextView text1 = (CheckedTextView) rootView;
    return new SpannerItemGiftBinding((CheckedTextView) rootView, text1);
  }
}
