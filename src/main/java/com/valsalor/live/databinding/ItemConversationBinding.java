/*
 * Holds typed references to the item_conversation row: an avatar ImageView, four TextViews for
 * contact content, count, date and name, an OnLiveStatueView and a Guideline, all inside a
 * ConstraintLayout root. inflate creates the row and bind resolves each child by id in a fixed
 * order. Any absent child stops binding with a NullPointerException carrying that id's resource
 * name. The root is exposed twice, through getRoot and through itemRoot, and both refer to the
 * same object.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;
import com.valsalor.live.common.widget.OnLiveStatueView;

public final class ItemConversationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Guideline guideline3;

  /**
   * Always the same object as rootView, taken by cast in bind rather than found by id.
   */
  public final ConstraintLayout itemRoot;

  public final ImageView messageContactAvatar;

  public final TextView messageContactContent;

  public final TextView messageContactCount;

  public final TextView messageContactDate;

  public final TextView messageContactName;

  public final OnLiveStatueView onlineStatusView;

  private ItemConversationBinding(ConstraintLayout rootView, Guideline guideline3,
      ConstraintLayout itemRoot, ImageView messageContactAvatar, TextView messageContactContent,
      TextView messageContactCount, TextView messageContactDate, TextView messageContactName,
      OnLiveStatueView onlineStatusView) {
    this.rootView = rootView;
    this.guideline3 = guideline3;
    this.itemRoot = itemRoot;
    this.messageContactAvatar = messageContactAvatar;
    this.messageContactContent = messageContactContent;
    this.messageContactCount = messageContactCount;
    this.messageContactDate = messageContactDate;
    this.messageContactName = messageContactName;
    this.onlineStatusView = onlineStatusView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Seven ids are searched, and guideline3 comes first, so a layout lacking both it and the
    // avatar reports guideline3.
    missingId: {
      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      // No lookup happens here; the root itself becomes itemRoot, so this step can never break out
      // of the block.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      id = R.id.message_contact_avatar;
      ImageView messageContactAvatar = ViewBindings.findChildViewById(rootView, id);
      if (messageContactAvatar == null) {
        break missingId;
      }

      id = R.id.message_contact_content;
      TextView messageContactContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContactContent == null) {
        break missingId;
      }

      id = R.id.message_contact_count;
      TextView messageContactCount = ViewBindings.findChildViewById(rootView, id);
      if (messageContactCount == null) {
        break missingId;
      }

      id = R.id.message_contact_date;
      TextView messageContactDate = ViewBindings.findChildViewById(rootView, id);
      if (messageContactDate == null) {
        break missingId;
      }

      id = R.id.message_contact_name;
      TextView messageContactName = ViewBindings.findChildViewById(rootView, id);
      if (messageContactName == null) {
        break missingId;
      }

      id = R.id.online_status_view;
      // The generic result is cast to OnLiveStatueView on assignment, so a different view class
      // under this id throws ClassCastException instead of yielding null.
      OnLiveStatueView onlineStatusView = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatusView == null) {
        break missingId;
      }

      return new ItemConversationBinding((ConstraintLayout) rootView, guideline3, itemRoot,
          messageContactAvatar, messageContactContent, messageContactCount, messageContactDate,
          messageContactName, onlineStatusView);
    }
    // Reached only through a break; for example, a missing message_contact_date gives a message
    // ending in id/message_contact_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
