/*
 * Holds typed references to the fragment_video_manage_player layout: a ConstraintLayout root
 * holding an AppCompatImageView and a ViewPager2. inflate passes the inflated root to bind. bind
 * finds both children by id, common_back first, and throws NullPointerException naming the first
 * id it cannot find.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valsalor.live.R;

public final class FragmentVideoManagePlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView commonBack;

  @NonNull
  public final ViewPager2 vpVideo;

  private FragmentVideoManagePlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView commonBack, @NonNull ViewPager2 vpVideo) {
    this.rootView = rootView;
    this.commonBack = commonBack;
    this.vpVideo = vpVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoManagePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoManagePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent. A
    // given parent still supplies layout params. parent must be non-null when attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_video_manage_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoManagePlayerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.common_back;
      // findChildViewById searches only the views below rootView, so the root itself is never
      // matched.
      AppCompatImageView commonBack = ViewBindings.findChildViewById(rootView, id);
      if (commonBack == null) {
        break missingId;
      }

      // Checked second, so if both common_back and vp_video are missing, the error names
      // common_back.
      id = R.id.vp_video;
      ViewPager2 vpVideo = ViewBindings.findChildViewById(rootView, id);
      if (vpVideo == null) {
        break missingId;
      }

      // The view given to bind must be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentVideoManagePlayerBinding((ConstraintLayout) rootView, commonBack, vpVideo);
    }
    // For example, a missing vp_video gives "Missing required view with ID:
    // com.valsalor.live:id/vp_video".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
