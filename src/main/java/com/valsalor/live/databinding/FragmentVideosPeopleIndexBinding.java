/*
 * Binds the fragment_videos_people_index layout, whose root is a FrameLayout, to its two required
 * children: a RecyclerView and a NestedScrollView. inflate hands the root to bind, which returns
 * an instance only when both ids resolve. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

public final class FragmentVideosPeopleIndexBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the view passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final NestedScrollView scrollEmpty;

  private FragmentVideosPeopleIndexBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvVideo, @NonNull NestedScrollView scrollEmpty) {
    this.rootView = rootView;
    this.rvVideo = rvVideo;
    this.scrollEmpty = scrollEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideosPeopleIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideosPeopleIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root rather than parent; attaching happens
    // afterwards only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_videos_people_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideosPeopleIndexBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If rv_video is missing, id stays R.id.rv_video and scroll_empty is not looked up at all.
    missingId: {
      id = R.id.rv_video;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.scroll_empty;
      NestedScrollView scrollEmpty = ViewBindings.findChildViewById(rootView, id);
      if (scrollEmpty == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the passed view is not a FrameLayout.
      return new FragmentVideosPeopleIndexBinding((FrameLayout) rootView, rvVideo, scrollEmpty);
    }
    // The resource name, rather than the raw integer id, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
