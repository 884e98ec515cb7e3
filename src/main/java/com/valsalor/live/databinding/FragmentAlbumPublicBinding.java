/*
 * Binds fragment_album_public, a LinearLayout with a current-cover image and label, a photo
 * RecyclerView and a plain View vLine1, with no toolbar include. Both inflate overloads end in
 * bind. bind resolves the four children by id and throws NullPointerException naming the first
 * absent one, so a returned binding never holds a null field.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

public final class FragmentAlbumPublicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCurrentCover;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvCurrentCover;

  @NonNull
  public final View vLine1;

  private FragmentAlbumPublicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCurrentCover, @NonNull RecyclerView rvPhoto,
      @NonNull TextView tvCurrentCover, @NonNull View vLine1) {
    this.rootView = rootView;
    this.ivCurrentCover = ivCurrentCover;
    this.rvPhoto = rvPhoto;
    this.tvCurrentCover = tvCurrentCover;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumPublicBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument overload inflates with no parent and no attaching, so the root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumPublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_album_public, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumPublicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order iv_current_cover, rv_photo, tv_current_cover, v_line1; if both
    // rv_photo and v_line1 are absent, only rv_photo is reported because the break happens at the
    // first null.
    missingId: {
      id = R.id.iv_current_cover;
      ImageView ivCurrentCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentCover == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_current_cover;
      TextView tvCurrentCover = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCover == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      return new FragmentAlbumPublicBinding((LinearLayout) rootView, ivCurrentCover, rvPhoto,
          tvCurrentCover, vLine1);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
