/*
 * Gives typed access to the three children of the common_item_video_content layout: a picture
 * view, the text view ivDur and a play button. Both inflate overloads create the layout and defer
 * to bind, and bind can also be called directly on a root inflated elsewhere. An instance exists
 * only when all three children are found and the root is a FrameLayout.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

public final class CommonItemVideoContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView commonMessagePicture;

  @NonNull
  public final TextView ivDur;

  @NonNull
  public final AppCompatImageButton play;

  private CommonItemVideoContentBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView commonMessagePicture, @NonNull TextView ivDur,
      @NonNull AppCompatImageButton play) {
    this.rootView = rootView;
    this.commonMessagePicture = commonMessagePicture;
    this.ivDur = ivDur;
    this.play = play;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemVideoContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemVideoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added by hand rather than by the inflater so that root stays the layout's own
    // view for bind. attachToParent set to true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.common_item_video_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemVideoContentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.common_message_picture;
      AppCompatImageView commonMessagePicture = ViewBindings.findChildViewById(rootView, id);
      if (commonMessagePicture == null) {
        break missingId;
      }

      id = R.id.iv_dur;
      TextView ivDur = ViewBindings.findChildViewById(rootView, id);
      if (ivDur == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatImageButton play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a FrameLayout, even when all
      // children were found.
      return new CommonItemVideoContentBinding((FrameLayout) rootView, commonMessagePicture, ivDur,
          play);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
