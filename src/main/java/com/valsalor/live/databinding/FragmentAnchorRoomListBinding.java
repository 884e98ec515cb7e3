/*
 * Binds fragment_anchor_room_list, whose whole layout is a single PullStreamRecyclerView, so the
 * root and recyclerAnchor are the same object. inflate creates and optionally attaches the view,
 * and bind only null-checks and casts it.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valsalor.live.R;
import com.valsalor.live.common.widget.playlist.PullStreamRecyclerView;

public final class FragmentAnchorRoomListBinding implements ViewBinding {
  @NonNull
  private final PullStreamRecyclerView rootView;

  @NonNull
  public final PullStreamRecyclerView recyclerAnchor;

  private FragmentAnchorRoomListBinding(@NonNull PullStreamRecyclerView rootView,
      @NonNull PullStreamRecyclerView recyclerAnchor) {
    this.rootView = rootView;
    this.recyclerAnchor = recyclerAnchor;
  }

  @Override
  @NonNull
  public PullStreamRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnchorRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnchorRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_anchor_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnchorRoomListBinding bind(@NonNull View rootView) {
    // The explicit check makes a null view fail with the message rootView instead of at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done because the root itself is the list, so a root of another class
    // fails here with ClassCastException.
    PullStreamRecyclerView recyclerAnchor = (PullStreamRecyclerView) rootView;

    return new FragmentAnchorRoomListBinding((PullStreamRecyclerView) rootView, recyclerAnchor);
  }
}
