/*
 * Wraps an inflated fragment_broker_certification layout and exposes its ConstraintLayout root
 * together with a TextView, a Button and a RecyclerView as final fields. Both inflate overloads
 * lead to bind. bind looks up each child by ID in a fixed order and builds an instance only when
 * all three are found. Otherwise it throws a NullPointerException naming the first ID it could not
 * find. The one-argument inflate passes a null parent with attach false, so it never reaches the
 * addView branch.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

public final class FragmentBrokerCertificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView brokerBindInfo;

  @NonNull
  public final Button btnBrokerAuth;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument
   * against null.
   */
  private FragmentBrokerCertificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView brokerBindInfo, @NonNull Button btnBrokerAuth,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.brokerBindInfo = brokerBindInfo;
    this.btnBrokerAuth = btnBrokerAuth;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrokerCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrokerCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params for the root. Attach is fixed at
    // false so that inflate returns the layout's own root rather than the parent; attaching is
    // done by hand just below.
    View root = inflater.inflate(R.layout.fragment_broker_certification, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrokerCertificationBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      // Lookup order decides which ID is reported. If broker_bind_info is present but
      // btn_broker_auth and recyclerView are both absent, the message names btn_broker_auth and
      // recyclerView is never searched.
      id = R.id.broker_bind_info;
      TextView brokerBindInfo = ViewBindings.findChildViewById(rootView, id);
      if (brokerBindInfo == null) {
        break missingId;
      }

      id = R.id.btn_broker_auth;
      Button btnBrokerAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnBrokerAuth == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new FragmentBrokerCertificationBinding((ConstraintLayout) rootView, brokerBindInfo,
          btnBrokerAuth, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
