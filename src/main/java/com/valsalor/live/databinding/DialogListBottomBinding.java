/*
 * Holds the views of R.layout.dialog_list_bottom. inflate inflates the layout and hands the root
 * to bind, which looks up the confirm button, the list and the line in that order and throws for
 * the first one absent.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

/**
 * Holds the views of R.layout.dialog_list_bottom. dialogList holds the entries; confirmButton sits under line.
 */
public final class DialogListBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ListView dialogList;

  /**
   * It is a plain View, so whatever view class the layout uses for this id is accepted.
   */
  @NonNull
  public final View line;

  private DialogListBottomBinding(@NonNull LinearLayout rootView, @NonNull Button confirmButton,
      @NonNull ListView dialogList, @NonNull View line) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.dialogList = dialogList;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false so inflate returns the new root, not parent; it is attached below if
    // asked.
    View root = inflater.inflate(R.layout.dialog_list_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListBottomBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A break leaves the block with id naming the lookup that found nothing.
    missingId: {
      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.dialog_list;
      ListView dialogList = ViewBindings.findChildViewById(rootView, id);
      if (dialogList == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast needs a LinearLayout root.
      return new DialogListBottomBinding((LinearLayout) rootView, confirmButton, dialogList, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If only line is absent, id is R.id.line at the break and the message names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
