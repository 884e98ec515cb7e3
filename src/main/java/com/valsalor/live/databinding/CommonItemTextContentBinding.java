/*
 * Connects the common_item_text_content layout to typed references for its message text view, its
 * translated text view and its divider view. Both inflate overloads end in bind, and callers can
 * also pass an already inflated root straight to bind. bind resolves the three children in a fixed
 * order and builds an instance only when all three are found, so every public field of a returned
 * binding is non-null.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;
import com.valsalor.live.common.widget.MsgTextView;

public final class CommonItemTextContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MsgTextView commonMessageContent;

  @NonNull
  public final TextView commonMessageContentTranslated;

  @NonNull
  public final View line;

  /**
   * Private, so bind is the only way to get an instance, and each field is checked for null before
   * this runs.
   */
  private CommonItemTextContentBinding(@NonNull LinearLayout rootView,
      @NonNull MsgTextView commonMessageContent,
      @NonNull TextView commonMessageContentTranslated, @NonNull View line) {
    this.rootView = rootView;
    this.commonMessageContent = commonMessageContent;
    this.commonMessageContentTranslated = commonMessageContentTranslated;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemTextContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemTextContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater returns parent instead of
    // the new layout and bind would search the wrong view; parent still supplies the root's layout
    // params. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.common_item_text_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemTextContentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.common_message_content;
      MsgTextView commonMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (commonMessageContent == null) {
        break missingId;
      }

      id = R.id.common_message_content_translated;
      TextView commonMessageContentTranslated = ViewBindings.findChildViewById(rootView, id);
      if (commonMessageContentTranslated == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      return new CommonItemTextContentBinding((LinearLayout) rootView, commonMessageContent,
          commonMessageContentTranslated, line);
    }
    // id still holds the ID of the lookup that failed because each step assigns it before
    // searching. For example, if only the translated view is absent, the message names
    // common_message_content_translated.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
