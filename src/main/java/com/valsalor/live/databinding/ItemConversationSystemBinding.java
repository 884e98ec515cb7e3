/*
 * Binds the item_conversation_system layout, a ConstraintLayout with two TextViews, to typed
 * fields. inflate builds the view tree from the layout resource and passes it to bind. bind finds
 * each child by id and returns the binding, or throws when an id is absent.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

public final class ItemConversationSystemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView messageContactCount;

  public final TextView tvName;

  private ItemConversationSystemBinding(ConstraintLayout rootView, TextView messageContactCount,
      TextView tvName) {
    this.rootView = rootView;
    this.messageContactCount = messageContactCount;
    this.tvName = tvName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_conversation_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationSystemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // message_contact_count is checked before tv_name, so when both are absent the error names
    // message_contact_count only.
    missingId: {
      id = R.id.message_contact_count;
      TextView messageContactCount = ViewBindings.findChildViewById(rootView, id);
      if (messageContactCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast without a check; bind must receive a view whose class is ConstraintLayout
      // or a subclass of it, or this line throws ClassCastException.
      return new ItemConversationSystemBinding((ConstraintLayout) rootView, messageContactCount,
          tvName);
    }
    // Only the break paths reach here, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
