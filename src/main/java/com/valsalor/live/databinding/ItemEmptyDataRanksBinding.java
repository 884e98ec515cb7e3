/*
 * Binds the item_empty_data_ranks layout, a ConstraintLayout with a TextView and an ImageView, to
 * typed fields. inflate creates the views and hands the root to bind. bind resolves both children
 * by id in a fixed order and returns the binding, or throws a NullPointerException naming the
 * first missing id.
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

public final class ItemEmptyDataRanksBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView errorText;

  public final ImageView imageView;

  private ItemEmptyDataRanksBinding(ConstraintLayout rootView, TextView errorText,
      ImageView imageView) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.imageView = imageView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyDataRanksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyDataRanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached to here; addView below does that, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_empty_data_ranks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyDataRanksBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // error_text is looked up before imageView; the first null ends the block and skips
    // construction.
    missingId: {
      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // The resource id is imageView in camelCase, so an error message would end in id/imageView.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException for any other root
      // class.
      return new ItemEmptyDataRanksBinding((ConstraintLayout) rootView, errorText, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
