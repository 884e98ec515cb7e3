/*
 * Gives typed access to the RelativeLayout root and eight child views of a layout that holds a
 * VideoView with cover, play and lock images, a back button and two text views. inflate creates
 * the tree without attaching it, optionally adds it to a parent, and passes the root to bind. bind
 * looks up each child by id in a fixed order and stops at the first one it cannot find, throwing
 * NullPointerException with that id's resource name. All fields are final and set once in the
 * private constructor, so a binding exists only when every view was found.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLocked;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llLocked;

  @NonNull
  public final ImageButton pictureLeftBack;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLocked;

  @NonNull
  public final VideoView videoView;

  /**
   * Called only from bind after every lookup succeeded; its parameter order must match the
   * argument list in bind's return statement.
   */
  private ActivityVideoPlayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivLocked, @NonNull ImageView ivPlay, @NonNull LinearLayout llLocked,
      @NonNull ImageButton pictureLeftBack, @NonNull TextView tvConfirm,
      @NonNull TextView tvLocked, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivLocked = ivLocked;
    this.ivPlay = ivPlay;
    this.llLocked = llLocked;
    this.pictureLeftBack = pictureLeftBack;
    this.tvConfirm = tvConfirm;
    this.tvLocked = tvLocked;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout_* attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the root rather than the parent comes back and is passed to
    // bind; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Each lookup assigns id before searching, so after a break id names the view that failed. For
    // example, if iv_cover and iv_locked are found but iv_play is not, the throw reports
    // R.id.iv_play and the later ids are never searched.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_locked;
      ImageView ivLocked = ViewBindings.findChildViewById(rootView, id);
      if (ivLocked == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_locked;
      LinearLayout llLocked = ViewBindings.findChildViewById(rootView, id);
      if (llLocked == null) {
        break missingId;
      }

      id = R.id.pictureLeftBack;
      ImageButton pictureLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (pictureLeftBack == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_locked;
      TextView tvLocked = ViewBindings.findChildViewById(rootView, id);
      if (tvLocked == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast assumes bind was given the layout's RelativeLayout root; a root of another type
      // throws ClassCastException.
      return new ActivityVideoPlayBinding((RelativeLayout) rootView, ivCover, ivLocked, ivPlay,
          llLocked, pictureLeftBack, tvConfirm, tvLocked, videoView);
    }
    // Reached only through a break, with id holding the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
