/*
 * Binds the item_country_picker layout, a LinearLayout root with an ImageView and a
 * CheckedTextView, to typed fields. inflate creates the views and bind resolves the two children
 * by id. bind returns a binding whose getRoot yields the LinearLayout, or throws a
 * NullPointerException naming the first missing id.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

public final class ItemCountryPickerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView countryFlag;

  /**
   * Held as a CheckedTextView, so callers can read or set its checked state directly through this
   * field.
   */
  public final CheckedTextView countryName;

  private ItemCountryPickerBinding(LinearLayout rootView, ImageView countryFlag,
      CheckedTextView countryName) {
    this.rootView = rootView;
    this.countryFlag = countryFlag;
    this.countryName = countryName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater only borrows the parent's layout params; adding to
    // the parent happens in the next step.
    View root = inflater.inflate(R.layout.item_country_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // country_flag is checked before country_name; when both are absent, only country_flag is
    // named in the error.
    missingId: {
      id = R.id.country_flag;
      ImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.country_name;
      CheckedTextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      return new ItemCountryPickerBinding((LinearLayout) rootView, countryFlag, countryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
