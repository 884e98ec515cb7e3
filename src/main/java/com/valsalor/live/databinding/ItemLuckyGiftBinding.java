/*
 * Holds typed references to the four child views of the item_lucky_gift layout. inflate needs a
 * non-null parent. It inflates the layout's views straight into that parent and then binds the
 * parent itself. bind finds every child by id and stops at the first one that is missing, throwing
 * an exception that carries that id's resource name.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valsalor.live.R;

import java.util.Objects;

public final class ItemLuckyGiftBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnInRoom;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvTimes;

  private ItemLuckyGiftBinding(@NonNull View rootView, @NonNull TextView btnInRoom,
      @NonNull ShapeableImageView ivAvatar, @NonNull TextView tvNotice, @NonNull TextView tvTimes) {
    this.rootView = rootView;
    this.btnInRoom = btnInRoom;
    this.ivAvatar = ivAvatar;
    this.tvNotice = tvNotice;
    this.tvTimes = tvTimes;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLuckyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check is explicit because the views go straight into parent and parent becomes the root,
    // so there would be nothing to bind without it.
    Objects.requireNonNull(parent, "parent");
    // The two-argument form attaches the inflated views to parent at once, so no separate view is
    // kept and parent is handed to bind instead.
    inflater.inflate(R.layout.item_lucky_gift, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemLuckyGiftBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block with id still set to the id that failed. For
    // example, a missing iv_avatar leaves R.id.iv_avatar here for the message below.
    missingId: {
      id = R.id.btn_in_room;
      TextView btnInRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnInRoom == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_times;
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      return new ItemLuckyGiftBinding(rootView, btnInRoom, ivAvatar, tvNotice, tvTimes);
    }
    // getResourceName turns the int id into a readable package:id/name string. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
