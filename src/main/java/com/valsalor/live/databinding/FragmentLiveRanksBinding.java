/*
 * Binds the fragment_live_ranks layout. inflate builds the tree and delegates to bind, which
 * resolves an error text, a RecyclerView and an empty-state LinearLayout under a FrameLayout root.
 * All three views are required, and the first one not found aborts binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

public final class FragmentLiveRanksBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final RecyclerView rvPeople;

  @NonNull
  public final LinearLayout tvEmpty;

  private FragmentLiveRanksBinding(@NonNull FrameLayout rootView, @NonNull TextView errorText,
      @NonNull RecyclerView rvPeople, @NonNull LinearLayout tvEmpty) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.rvPeople = rvPeople;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveRanksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveRanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live_ranks, parent, false);
    // With attachToParent true and a null parent, this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveRanksBinding bind(@NonNull View rootView) {
    int id;
    // Checks error_text, rv_people and tv_empty in that order. A break skips the constructor and
    // falls through to the throw, with id still set to the lookup that failed.
    missingId: {
      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.rv_people;
      RecyclerView rvPeople = ViewBindings.findChildViewById(rootView, id);
      if (rvPeople == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      LinearLayout tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout, matching the return type of getRoot.
      return new FragmentLiveRanksBinding((FrameLayout) rootView, errorText, rvPeople, tvEmpty);
    }
    // Converts the numeric id into its resource name for the message, so a missing rv_people is
    // reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
