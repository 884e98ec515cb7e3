/*
 * Gives typed access to the item_room_text_content layout: a LinearLayout root holding a plain
 * View, a custom MsgTextView and a TextView. Both inflate overloads delegate to bind. bind
 * resolves the three children in a fixed order and either returns a binding with every field set
 * or throws, naming the first id it could not find.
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

public final class ItemRoomTextContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final MsgTextView tvContent;

  @NonNull
  public final TextView tvTranslate;

  private ItemRoomTextContentBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull MsgTextView tvContent, @NonNull TextView tvTranslate) {
    this.rootView = rootView;
    this.line = line;
    this.tvContent = tvContent;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomTextContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomTextContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it afterwards, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_room_text_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomTextContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // line is held as a plain View, so a widget of any type with this id satisfies the lookup.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // The generic lookup casts to the declared type at this assignment. If tv_content exists but
      // is not a MsgTextView, ClassCastException is thrown here rather than the missing-id
      // exception.
      MsgTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      return new ItemRoomTextContentBinding((LinearLayout) rootView, line, tvContent, tvTranslate);
    }
    // getResourceName returns the full "package:id/name" form, so the message pinpoints which of
    // line, tv_content or tv_translate was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
