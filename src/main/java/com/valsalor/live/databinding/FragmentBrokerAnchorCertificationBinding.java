/*
 * Binds the fragment_broker_anchor_certification layout, a LinearLayout root with one required
 * child, the btn_commit_audit button, into a holder. inflate builds the tree, and bind checks for
 * that button before constructing the holder.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

public final class FragmentBrokerAnchorCertificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCommitAudit;

  private FragmentBrokerAnchorCertificationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCommitAudit) {
    this.rootView = rootView;
    this.btnCommitAudit = btnCommitAudit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrokerAnchorCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrokerAnchorCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout's root for bind. The parent only lends
    // layout params, and it must be non-null when attachToParent is true because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.fragment_broker_anchor_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrokerAnchorCertificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // With a single lookup, id can only hold btn_commit_audit at the break, so a failure always
    // names that ID.
    missingId: {
      id = R.id.btn_commit_audit;
      AppCompatButton btnCommitAudit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommitAudit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once the button is found; a root of another type
      // throws ClassCastException here.
      return new FragmentBrokerAnchorCertificationBinding((LinearLayout) rootView, btnCommitAudit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
