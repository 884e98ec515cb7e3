/*
 * Binds the common_item_voice_content layout to a text view, a voice image view and the root
 * LinearLayout. bind searches for two children by ID. The third field, voiceContent, is the root
 * itself, so it needs no lookup and is never reported missing. The inflate overloads produce the
 * root view and pass it to bind, which throws rather than return a partly filled binding.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

public final class CommonItemVoiceContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commonMessageContent;

  @NonNull
  public final AppCompatImageView ivVoice;

  @NonNull
  public final LinearLayout voiceContent;

  private CommonItemVoiceContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commonMessageContent, @NonNull AppCompatImageView ivVoice,
      @NonNull LinearLayout voiceContent) {
    this.rootView = rootView;
    this.commonMessageContent = commonMessageContent;
    this.ivVoice = ivVoice;
    this.voiceContent = voiceContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemVoiceContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemVoiceContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root and not parent. When
    // parent is given, it only supplies layout params.
    View root = inflater.inflate(R.layout.common_item_voice_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemVoiceContentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.common_message_content;
      TextView commonMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (commonMessageContent == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      AppCompatImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      // The root is reused here, so voiceContent and getRoot() return the same object, and changes
      // made through either reach the same view.
      LinearLayout voiceContent = (LinearLayout) rootView;

      return new CommonItemVoiceContentBinding((LinearLayout) rootView, commonMessageContent,
          ivVoice, voiceContent);
    }
    // Reached only by a break. id then names the search that returned null; for example, it names
    // iv_voice when the text view was found but the image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
