/*
 * Gives typed access to the notion_live_layout views: the root FrameLayout, an avatar image, a
 * Space and two text views. The inflate overloads create the tree and pass its root to bind, which
 * exposes the root itself as flRoot and looks up the other four children by id in a fixed order.
 * The binding is built only if every lookup succeeds. The first missing id is reported in a
 * NullPointerException, and a root that is not a FrameLayout fails the cast before any lookup.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valsalor.live.R;

public final class NotionLiveLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flRoot;

    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final Space spaceMiddle;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvUserName;

    private NotionLiveLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
            @NonNull ShapeableImageView ivAvatar, @NonNull Space spaceMiddle,
            @NonNull TextView tvTips, @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.flRoot = flRoot;
        this.ivAvatar = ivAvatar;
        this.spaceMiddle = spaceMiddle;
        this.tvTips = tvTips;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotionLiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflation: the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotionLiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params while attaching waits for the check below. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.notion_live_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotionLiveLayoutBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource id when the block is left.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root of another type throws
            // ClassCastException even if all the children exist. Because no id is set before it, a
            // missing id can never point at the root.
            FrameLayout flRoot = (FrameLayout) rootView;

            // Lookups run in order. If iv_avatar and tv_tips are both absent, only iv_avatar is
            // reported.
            id = R.id.iv_avatar;
            ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.space_middle;
            Space spaceMiddle = ViewBindings.findChildViewById(rootView, id);
            if (spaceMiddle == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // flRoot and the cast rootView are the same reference, passed twice to fill both
            // fields.
            return new NotionLiveLayoutBinding((FrameLayout) rootView, flRoot, ivAvatar,
                    spaceMiddle, tvTips, tvUserName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
