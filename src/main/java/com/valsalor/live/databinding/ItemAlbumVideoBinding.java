/*
 * Gives typed access to the views of the item_album_video row: a ConstraintLayout root, four image
 * views and three text views. Both inflate overloads build the layout and pass its root to bind.
 * bind finds each child by id and stops at the first one that is absent. Otherwise it fills the
 * final fields once through the private constructor.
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

public final class ItemAlbumVideoBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose ConstraintLayout return type spares callers a cast
   * from View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivWatch;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWatchTimes;

  @NonNull
  public final TextView tvZanCount;

  private ItemAlbumVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPhoto,
      @NonNull ImageView ivPlay, @NonNull ImageView ivWatch, @NonNull ImageView ivZan,
      @NonNull TextView tvStatus, @NonNull TextView tvWatchTimes, @NonNull TextView tvZanCount) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.ivPlay = ivPlay;
    this.ivWatch = ivWatch;
    this.ivZan = ivZan;
    this.tvStatus = tvStatus;
    this.tvWatchTimes = tvWatchTimes;
    this.tvZanCount = tvZanCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not apply the root's layout_ attributes, because it
    // needs a parent to build layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching is done by addView below, so
    // parent must be non-null whenever attachToParent is true or that call throws.
    View root = inflater.inflate(R.layout.item_album_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out of this labeled block past the return, leaving id set to the
    // child that was missing. Lookups follow field order, so if iv_play and iv_zan are both absent
    // the message names iv_play.
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_watch;
      ImageView ivWatch = ViewBindings.findChildViewById(rootView, id);
      if (ivWatch == null) {
        break missingId;
      }

      id = R.id.iv_zan;
      ImageView ivZan = ViewBindings.findChildViewById(rootView, id);
      if (ivZan == null) {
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

      id = R.id.tv_zan_count;
      TextView tvZanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvZanCount == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemAlbumVideoBinding((ConstraintLayout) rootView, ivPhoto, ivPlay, ivWatch, ivZan,
          tvStatus, tvWatchTimes, tvZanCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
