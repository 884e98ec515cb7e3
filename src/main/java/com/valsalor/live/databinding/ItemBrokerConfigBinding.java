/*
 * Binds the item_broker_config layout, a ConstraintLayout root with one EditText and one TextView,
 * to typed final fields. Both inflate overloads build the view tree and pass its root to bind,
 * which can also be called alone on a view inflated elsewhere. bind either returns a filled
 * binding or throws, naming the first child id it could not find.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

public final class ItemBrokerConfigBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final EditText etContact;

  public final TextView tvContact;

  private ItemBrokerConfigBinding(ConstraintLayout rootView, EditText etContact,
      TextView tvContact) {
    this.rootView = rootView;
    this.etContact = etContact;
    this.tvContact = tvContact;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrokerConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrokerConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here even when a parent is given, so the parent only
    // supplies layout params; attaching happens in addView below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_broker_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrokerConfigBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_contact;
      EditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      return new ItemBrokerConfigBinding((ConstraintLayout) rootView, etContact, tvContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
