/*
 * Binds the item_people_index_video layout: a FrameLayout root holding three ImageViews. inflate
 * builds the tree without attaching it, optionally adds it to a parent and passes it to bind. bind
 * looks up iv_locked, iv_play_tag and iv_video_cover in that order. If one is absent, it throws a
 * NullPointerException whose message is that id's resource name, and a root that is not a
 * FrameLayout fails the final cast.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

public final class ItemPeopleIndexVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLocked;

  @NonNull
  public final ImageView ivPlayTag;

  @NonNull
  public final ImageView ivVideoCover;

  /**
   * Only bind calls this constructor, after all three lookups succeeded, so the public fields are
   * never null.
   */
  private ItemPeopleIndexVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLocked,
      @NonNull ImageView ivPlayTag, @NonNull ImageView ivVideoCover) {
    this.rootView = rootView;
    this.ivLocked = ivLocked;
    this.ivPlayTag = ivPlayTag;
    this.ivVideoCover = ivVideoCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPeopleIndexVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPeopleIndexVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here; the root is attached solely by addView,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_people_index_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPeopleIndexVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_locked is also an id in item_preview_photo, but the lookup is limited to rootView's
      // children, so only this item's view is found.
      id = R.id.iv_locked;
      ImageView ivLocked = ViewBindings.findChildViewById(rootView, id);
      if (ivLocked == null) {
        break missingId;
      }

      id = R.id.iv_play_tag;
      ImageView ivPlayTag = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayTag == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      return new ItemPeopleIndexVideoBinding((FrameLayout) rootView, ivLocked, ivPlayTag,
          ivVideoCover);
    }
    // For example, if iv_play_tag is absent, id is still R.id.iv_play_tag and the message ends
    // with its package:id/iv_play_tag name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
