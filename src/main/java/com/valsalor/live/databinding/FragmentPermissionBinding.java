/*
 * Binds the permission screen: five ConstraintLayout rows and their five state TextViews, plus the
 * toolbar include wrapped in its own CommonToolbarBinding. inflate loads the layout and passes the
 * root to bind. bind checks every child in a fixed order, then either returns a binding holding
 * them all or throws with the name of the first absent id. All fields are final, so a binding
 * never changes after construction.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

/**
 * Holds the views of R.layout.fragment_permission. Each cl* row holds the tv*Permission text showing that permission's state.
 */
public final class FragmentPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAlertWindow;

  @NonNull
  public final ConstraintLayout clCamera;

  @NonNull
  public final ConstraintLayout clNotice;

  @NonNull
  public final ConstraintLayout clRecording;

  @NonNull
  public final ConstraintLayout clStore;

  /**
   * Holds the include as a binding rather than a raw view, so the toolbar's own children are
   * reached as fields of includeToolbar and not through this class.
   */
  @NonNull
  public final CommonToolbarBinding includeToolbar;

  /**
   * bind only requires each tv*Permission view to be somewhere under the root. It does not check
   * that the view sits inside its matching cl* row.
   */
  @NonNull
  public final TextView tvAlertWindowPermission;

  @NonNull
  public final TextView tvCameraPermission;

  @NonNull
  public final TextView tvNoticePermission;

  @NonNull
  public final TextView tvRecordingPermission;

  @NonNull
  public final TextView tvStorePermission;

  private FragmentPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAlertWindow, @NonNull ConstraintLayout clCamera,
      @NonNull ConstraintLayout clNotice, @NonNull ConstraintLayout clRecording,
      @NonNull ConstraintLayout clStore, @NonNull CommonToolbarBinding includeToolbar,
      @NonNull TextView tvAlertWindowPermission, @NonNull TextView tvCameraPermission,
      @NonNull TextView tvNoticePermission, @NonNull TextView tvRecordingPermission,
      @NonNull TextView tvStorePermission) {
    this.rootView = rootView;
    this.clAlertWindow = clAlertWindow;
    this.clCamera = clCamera;
    this.clNotice = clNotice;
    this.clRecording = clRecording;
    this.clStore = clStore;
    this.includeToolbar = includeToolbar;
    this.tvAlertWindowPermission = tvAlertWindowPermission;
    this.tvCameraPermission = tvCameraPermission;
    this.tvNoticePermission = tvNoticePermission;
    this.tvRecordingPermission = tvRecordingPermission;
    this.tvStorePermission = tvStorePermission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. attachToParent adds the root with addView,
    // which needs the parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The rows are checked first. If a row and a text view are both missing, the error names the
      // row's id.
      id = R.id.cl_alert_window;
      ConstraintLayout clAlertWindow = ViewBindings.findChildViewById(rootView, id);
      if (clAlertWindow == null) {
        break missingId;
      }

      id = R.id.cl_camera;
      ConstraintLayout clCamera = ViewBindings.findChildViewById(rootView, id);
      if (clCamera == null) {
        break missingId;
      }

      id = R.id.cl_notice;
      ConstraintLayout clNotice = ViewBindings.findChildViewById(rootView, id);
      if (clNotice == null) {
        break missingId;
      }

      id = R.id.cl_recording;
      ConstraintLayout clRecording = ViewBindings.findChildViewById(rootView, id);
      if (clRecording == null) {
        break missingId;
      }

      id = R.id.cl_store;
      ConstraintLayout clStore = ViewBindings.findChildViewById(rootView, id);
      if (clStore == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      // Found as a plain View because the include's root type is set by the toolbar layout. A null
      // here stops the lookup before CommonToolbarBinding.bind is reached.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The include is wrapped here, before any tv* lookup, and the constructor stores this
      // wrapper rather than the raw view.
      CommonToolbarBinding binding_includeToolbar = CommonToolbarBinding.bind(includeToolbar);

      id = R.id.tv_alert_window_permission;
      TextView tvAlertWindowPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertWindowPermission == null) {
        break missingId;
      }

      id = R.id.tv_camera_permission;
      TextView tvCameraPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraPermission == null) {
        break missingId;
      }

      id = R.id.tv_notice_permission;
      TextView tvNoticePermission = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticePermission == null) {
        break missingId;
      }

      id = R.id.tv_recording_permission;
      TextView tvRecordingPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordingPermission == null) {
        break missingId;
      }

      id = R.id.tv_store_permission;
      TextView tvStorePermission = ViewBindings.findChildViewById(rootView, id);
      if (tvStorePermission == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. The rows share one type
      // and the texts share another, so swapping two of them would still compile but bind the
      // wrong views to the fields.
      return new FragmentPermissionBinding((LinearLayout) rootView, clAlertWindow, clCamera,
          clNotice, clRecording, clStore, binding_includeToolbar, tvAlertWindowPermission,
          tvCameraPermission, tvNoticePermission, tvRecordingPermission, tvStorePermission);
    }
    // getResourceName turns the last id tried into its "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
