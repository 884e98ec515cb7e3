/*
 * Gives typed access to the popop_follow_view views: the LinearLayout root, exposed as clInfo,
 * plus four children found by id. The inflate overloads create the tree and pass its root to bind.
 * bind checks bit_view first, then casts the root, then checks the avatar, the follow icon and the
 * name text. A missing child ends in a NullPointerException naming its id. A non-LinearLayout root
 * fails with ClassCastException, but only after bit_view has been found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valsalor.live.R;

public final class PopopFollowViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View bitView;

    @NonNull
    public final LinearLayout clInfo;

    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final ImageView ivToFollow;

    @NonNull
    public final TextView tvName;

    private PopopFollowViewBinding(@NonNull LinearLayout rootView, @NonNull View bitView,
            @NonNull LinearLayout clInfo, @NonNull ShapeableImageView ivAvatar,
            @NonNull ImageView ivToFollow, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.bitView = bitView;
        this.clInfo = clInfo;
        this.ivAvatar = ivAvatar;
        this.ivToFollow = ivToFollow;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopopFollowViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflation: the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopopFollowViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent provides layout params while attaching waits for the check below. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.popop_follow_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopopFollowViewBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource id when the block is left.
        int id;
        missingId: {
            id = R.id.bit_view;
            View bitView = ViewBindings.findChildViewById(rootView, id);
            if (bitView == null) {
                break missingId;
            }

            // The root cast comes after the bit_view lookup. A wrong root type is therefore
            // reported only when bit_view exists; otherwise the missing-id exception comes first.
            LinearLayout clInfo = (LinearLayout) rootView;

            id = R.id.iv_avatar;
            ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_to_follow;
            ImageView ivToFollow = ViewBindings.findChildViewById(rootView, id);
            if (ivToFollow == null) {
                break missingId;
            }

            // If tv_name is the only absent view, id holds R.id.tv_name when the block is left and
            // the message names it.
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The root appears twice, as rootView and as clInfo, so both fields hold one
            // reference.
            return new PopopFollowViewBinding((LinearLayout) rootView, bitView, clInfo, ivAvatar,
                    ivToFollow, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
