/*
 * Resolves the custom_popup_country layout into a close image, a RecyclerView and a title text
 * view under a FrameLayout root. inflate creates the view tree and forwards its root to bind, and
 * bind can also wrap a tree inflated by other code. The binding is all-or-nothing: bind either
 * finds all three children or throws NullPointerException naming the first one absent.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

public final class CustomPopupCountryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvCountry;

  @NonNull
  public final TextView tvTitle;

  private CustomPopupCountryBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rvCountry,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvCountry = rvCountry;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPopupCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the popup detached; the caller adds getRoot() wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPopupCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_popup_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view passed on is the inflated layout itself and never parent, because attachToRoot was
    // false above.
    return bind(root);
  }

  @NonNull
  public static CustomPopupCountryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_country;
      RecyclerView rvCountry = ViewBindings.findChildViewById(rootView, id);
      if (rvCountry == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rvCountry is handed over as found; this class sets no adapter or layout manager on it.
      return new CustomPopupCountryBinding((FrameLayout) rootView, ivClose, rvCountry, tvTitle);
    }
    // For example, if iv_close exists but rv_country does not, id was last set to R.id.rv_country
    // and tv_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
