/*
 * Gives typed access to a FrameLayout-rooted layout that holds one LiveTickView. inflate builds
 * the view tree and hands it to bind, which looks up the child by id and either returns the
 * binding or throws NullPointerException naming the id it could not find.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;
import com.valsalor.live.ui.group.widget.LiveTickView;

public final class ActivityTestMemoryLinkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LiveTickView liveTickView;

  private ActivityTestMemoryLinkBinding(@NonNull FrameLayout rootView,
      @NonNull LiveTickView liveTickView) {
    this.rootView = rootView;
    this.liveTickView = liveTickView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestMemoryLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout_* attributes are not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestMemoryLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the returned view is the layout root and bind gets
    // that root even when the view is then added to parent.
    View root = inflater.inflate(R.layout.activity_test_memory_link, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestMemoryLinkBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.live_tick_view;
      LiveTickView liveTickView = ViewBindings.findChildViewById(rootView, id);
      if (liveTickView == null) {
        break missingId;
      }

      return new ActivityTestMemoryLinkBinding((FrameLayout) rootView, liveTickView);
    }
    // Reached only through the break; id still holds the id that was being looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
