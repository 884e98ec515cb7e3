/*
 * Gives typed access to the four views of the fragment_broker_bind layout. The inflate overloads
 * wrap LayoutInflater and then call bind. bind resolves each view by ID in a fixed order and
 * throws a NullPointerException naming the first one it cannot find; otherwise it builds the
 * binding with every field set.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

public final class FragmentBrokerBindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView brokerBindInfo;

  @NonNull
  public final Button btnBrokerAuth;

  @NonNull
  public final EditText etBrokerCode;

  @NonNull
  public final TextView textView12;

  /**
   * Private, so the only way to get an instance is through bind once all four lookups have
   * succeeded.
   */
  private FragmentBrokerBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView brokerBindInfo, @NonNull Button btnBrokerAuth,
      @NonNull EditText etBrokerCode, @NonNull TextView textView12) {
    this.rootView = rootView;
    this.brokerBindInfo = brokerBindInfo;
    this.btnBrokerAuth = btnBrokerAuth;
    this.etBrokerCode = etBrokerCode;
    this.textView12 = textView12;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrokerBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrokerBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root itself; adding to
    // parent happens below, and a true flag with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_broker_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrokerBindBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // id is set before each lookup, so after a break it names the view that was missing;
    // getResourceName below turns it into a readable resource name for the exception message.
    missingId: {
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

      id = R.id.et_broker_code;
      EditText etBrokerCode = ViewBindings.findChildViewById(rootView, id);
      if (etBrokerCode == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      return new FragmentBrokerBindBinding((ConstraintLayout) rootView, brokerBindInfo,
          btnBrokerAuth, etBrokerCode, textView12);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
