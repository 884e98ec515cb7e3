/*
 * Binds the report dialog's layout to typed fields. inflate loads the layout and hands its root to
 * bind. bind finds the note field, cancel icon, submit button and reason list by id, and builds
 * the binding only when all four are present. The fields are final and set once in the
 * constructor, so a binding always refers to one inflated tree.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valsalor.live.R;

/**
 * Holds the views of R.layout.dialog_report. rvReport lists the reasons; etNote takes free text.
 */
public final class DialogReportBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the given view to LinearLayout, so a root of any other
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final MaterialButton mbSubmit;

  @NonNull
  public final RecyclerView rvReport;

  private DialogReportBinding(@NonNull LinearLayout rootView, @NonNull EditText etNote,
      @NonNull ImageView ivCancel, @NonNull MaterialButton mbSubmit,
      @NonNull RecyclerView rvReport) {
    this.rootView = rootView;
    this.etNote = etNote;
    this.ivCancel = ivCancel;
    this.mbSubmit = mbSubmit;
    this.rvReport = rvReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is done
    // separately with addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.et_note;
      // findChildViewById searches the views under rootView for the id. A null result means the
      // layout lacks that view, and control jumps past the return to the throw.
      EditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.mb_submit;
      MaterialButton mbSubmit = ViewBindings.findChildViewById(rootView, id);
      if (mbSubmit == null) {
        break missingId;
      }

      id = R.id.rv_report;
      RecyclerView rvReport = ViewBindings.findChildViewById(rootView, id);
      if (rvReport == null) {
        break missingId;
      }

      return new DialogReportBinding((LinearLayout) rootView, etNote, ivCancel, mbSubmit, rvReport);
    }
    // id still holds the last id tried, so the message names the first view that was not found.
    // For example, if only the cancel icon is absent, it ends in "com.valsalor.live:id/iv_cancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
