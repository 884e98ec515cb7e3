/*
 * Exposes typed references to the fragment_country_picker layout, which has a text input, a search
 * icon, a list and an included toolbar. inflate creates the view tree, adds it to a parent only
 * when asked, and finishes in bind. bind resolves each required id below the root in a fixed order
 * and throws on the first missing one. The included toolbar's root is wrapped in its own nested
 * binding.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

public final class FragmentCountryPickerBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts to LinearLayout, so a root of any other
   * type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etInput;

  /**
   * A nested binding for the included toolbar layout. Its fields give access to the views inside
   * that layout.
   */
  @NonNull
  public final CommonToolbarBinding includeToolbar;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final RecyclerView recyclerList;

  private FragmentCountryPickerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etInput, @NonNull CommonToolbarBinding includeToolbar,
      @NonNull AppCompatImageView ivSearch, @NonNull RecyclerView recyclerList) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.includeToolbar = includeToolbar;
    this.ivSearch = ivSearch;
    this.recyclerList = recyclerList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountryPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, and the parent supplies only layout params. A true
    // attachToParent below requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_country_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountryPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out here with id still set to the missing view's id, skipping the
    // return.
    missingId: {
      // Because id is set before each lookup, the error names the exact view that failed. Only the
      // first missing view in this order is reported.
      id = R.id.et_input;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Failures inside the included layout come from CommonToolbarBinding.bind, not from this
      // method's missingId path.
      CommonToolbarBinding binding_includeToolbar = CommonToolbarBinding.bind(includeToolbar);

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.recycler_list;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      // Only reached once all four lookups have succeeded.
      return new FragmentCountryPickerBinding((LinearLayout) rootView, etInput,
          binding_includeToolbar, ivSearch, recyclerList);
    }
    // Turns the id into its package:type/name resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
