/*
 * Looks up the seven required child views of the fragment_video_record layout and holds them as
 * typed final fields next to its ConstraintLayout root. Both inflate overloads inflate the layout
 * and pass the root to bind. bind finds each child by id in a fixed order and calls the private
 * constructor only when every lookup succeeds, so an instance never has a null field. If any child
 * is absent, bind throws instead of returning a partly filled object.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;
import com.valsalor.live.common.widget.RecordButton;

public final class FragmentVideoRecordBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same ConstraintLayout that
   * was inflated or passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnGallery;

  @NonNull
  public final RecordButton btnRecord;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView videoTime;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private FragmentVideoRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnGallery, @NonNull RecordButton btnRecord, @NonNull Button btnReset,
      @NonNull Button btnUpload, @NonNull FrameLayout flVideo, @NonNull ImageView ivClose,
      @NonNull TextView videoTime) {
    this.rootView = rootView;
    this.btnGallery = btnGallery;
    this.btnRecord = btnRecord;
    this.btnReset = btnReset;
    this.btnUpload = btnUpload;
    this.flVideo = flVideo;
    this.ivClose = ivClose;
    this.videoTime = videoTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from a
   * container and is not attached anywhere.
   */
  @NonNull
  public static FragmentVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent without
    // adding the view yet. With false it also returns the layout's own root rather than parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_video_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the first missing
    // view, and later ids are not checked.
    missingId: {
      id = R.id.btn_gallery;
      ImageButton btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.btn_record;
      RecordButton btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_upload;
      Button btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.fl_video;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.video_time;
      TextView videoTime = ViewBindings.findChildViewById(rootView, id);
      if (videoTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is handed some other layout's root.
      return new FragmentVideoRecordBinding((ConstraintLayout) rootView, btnGallery, btnRecord,
          btnReset, btnUpload, flVideo, ivClose, videoTime);
    }
    // getResourceName gives the id in package:type/entry form, so a missing btn_reset is reported
    // with a name ending in id/btn_reset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
