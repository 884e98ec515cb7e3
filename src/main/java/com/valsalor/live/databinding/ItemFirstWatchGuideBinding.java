/*
 * Wraps the item_first_watch_guide layout, whose root is the app's LiveGuideFrame. No child views
 * are looked up, so the binding only gives typed access to that root through getRoot.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valsalor.live.R;
import com.valsalor.live.common.widget.LiveGuideFrame;

public final class ItemFirstWatchGuideBinding implements ViewBinding {
    @NonNull
    private final LiveGuideFrame rootView;

    private ItemFirstWatchGuideBinding(@NonNull LiveGuideFrame rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LiveGuideFrame getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFirstWatchGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFirstWatchGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_first_watch_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFirstWatchGuideBinding bind(@NonNull View rootView) {
        // An explicit null check gives a clear NullPointerException message for a null root
        // despite the annotation.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // With no child lookups, binding fails only on a null root or a root that is not a
        // LiveGuideFrame, which throws a ClassCastException.
        return new ItemFirstWatchGuideBinding((LiveGuideFrame) rootView);
    }
}
