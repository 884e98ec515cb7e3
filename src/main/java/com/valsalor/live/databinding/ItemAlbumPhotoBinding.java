/*
 * Binds the item_album_photo layout, a ConstraintLayout with three ImageViews and two TextViews.
 * Either inflate overload builds the tree and passes its root to bind. bind resolves iv_close,
 * iv_photo, iv_watch, tv_status and tv_watch_times in that order. The first id that cannot be
 * found stops the search and is reported in a NullPointerException; otherwise the root and all
 * five views are stored in a new instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

public final class ItemAlbumPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivWatch;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWatchTimes;

  private ItemAlbumPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivWatch, @NonNull TextView tvStatus,
      @NonNull TextView tvWatchTimes) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPhoto = ivPhoto;
    this.ivWatch = ivWatch;
    this.tvStatus = tvStatus;
    this.tvWatchTimes = tvWatchTimes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root-level layout params of the item layout are not applied and nothing is
   * attached.
   */
  @NonNull
  public static ItemAlbumPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Giving parent lets the inflater produce matching layout params. Attaching happens only on a
   * true flag, which requires a non-null parent.
   */
  @NonNull
  public static ItemAlbumPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_album_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumPhotoBinding bind(@NonNull View rootView) {
    // Holds the id under test, and after a break it still equals that id. For example, it is
    // R.id.iv_watch if iv_close and iv_photo were found but iv_watch was not.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_watch;
      ImageView ivWatch = ViewBindings.findChildViewById(rootView, id);
      if (ivWatch == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_watch_times;
      TextView tvWatchTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchTimes == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemAlbumPhotoBinding((ConstraintLayout) rootView, ivClose, ivPhoto, ivWatch,
          tvStatus, tvWatchTimes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
