/*
 * Binds the fragment_express_makeup layout, holding its root ConstraintLayout and one required
 * RecyclerView that bind finds by id, whichever inflate overload is used.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

public final class FragmentExpressMakeupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under rv_make_up, set once in the constructor and never reassigned.
   */
  @NonNull
  public final RecyclerView rvMakeUp;

  private FragmentExpressMakeupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMakeUp) {
    this.rootView = rootView;
    this.rvMakeUp = rvMakeUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpressMakeupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpressMakeupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_express_makeup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpressMakeupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup, the thrown message can only name rv_make_up.
    missingId: {
      id = R.id.rv_make_up;
      RecyclerView rvMakeUp = ViewBindings.findChildViewById(rootView, id);
      if (rvMakeUp == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here instead of the
      // missing-view error.
      return new FragmentExpressMakeupBinding((ConstraintLayout) rootView, rvMakeUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
