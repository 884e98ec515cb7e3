/*
 * Binds the input_resize_view layout, whose content is merged into a caller's parent, so the
 * binding has no root of its own. inflate adds the layout's views into parent and then binds
 * parent. bind looks up an EditText, an ImageView and a LinearLayout there, and getRoot later
 * returns that same parent.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

/**
 * Binding for a layout whose root is a {@code <merge>} tag; its views are inflated directly
 * into the given parent.
 */
public final class InputResizeViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etInputMsg;

  @NonNull
  public final ImageView ivSendMsg;

  @NonNull
  public final LinearLayout llSendMsg;

  private InputResizeViewBinding(@NonNull View rootView, @NonNull EditText etInputMsg,
      @NonNull ImageView ivSendMsg, @NonNull LinearLayout llSendMsg) {
    this.rootView = rootView;
    this.etInputMsg = etInputMsg;
    this.ivSendMsg = ivSendMsg;
    this.llSendMsg = llSendMsg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InputResizeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check because the annotation alone does not stop a null; merged content needs a
    // parent to land in.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Uses the attaching form of inflate, so the merged views become parent's children
    // immediately.
    inflater.inflate(R.layout.input_resize_view, parent);
    return bind(parent);
  }

  /**
   * Any view already containing these ids can be passed in; it becomes the root as is, with no
   * cast.
   */
  @NonNull
  public static InputResizeViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_input_msg;
      EditText etInputMsg = ViewBindings.findChildViewById(rootView, id);
      if (etInputMsg == null) {
        break missingId;
      }

      id = R.id.iv_send_msg;
      ImageView ivSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivSendMsg == null) {
        break missingId;
      }

      id = R.id.ll_send_msg;
      LinearLayout llSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (llSendMsg == null) {
        break missingId;
      }

      return new InputResizeViewBinding(rootView, etInputMsg, ivSendMsg, llSendMsg);
    }
    // Names the first of et_input_msg, iv_send_msg and ll_send_msg that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
