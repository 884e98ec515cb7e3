/*
 * Holds typed references to the nine required children of the item_gift_view layout under a
 * LinearLayout root: a background view, an avatar, a gift image, two Space spacers and four text
 * views. The inflate overloads create the tree and call bind. bind resolves each child by ID in
 * the order of the constructor's parameters and stops at the first missing one. Fields are final
 * and public, so callers read them directly after binding.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valsalor.live.R;

public final class ItemGiftViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as a plain View, so any widget class under bg_space satisfies the lookup.
     */
    @NonNull
    public final View bgSpace;

    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final ImageView ivGift;

    @NonNull
    public final Space middleSpace;

    @NonNull
    public final Space spaceBit;

    @NonNull
    public final TextView tvGiftName;

    @NonNull
    public final TextView tvGiftTimes;

    @NonNull
    public final TextView tvSendName;

    @NonNull
    public final TextView tvX;

    private ItemGiftViewBinding(@NonNull LinearLayout rootView, @NonNull View bgSpace,
            @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivGift,
            @NonNull Space middleSpace, @NonNull Space spaceBit, @NonNull TextView tvGiftName,
            @NonNull TextView tvGiftTimes, @NonNull TextView tvSendName, @NonNull TextView tvX) {
        this.rootView = rootView;
        this.bgSpace = bgSpace;
        this.ivAvatar = ivAvatar;
        this.ivGift = ivGift;
        this.middleSpace = middleSpace;
        this.spaceBit = spaceBit;
        this.tvGiftName = tvGiftName;
        this.tvGiftTimes = tvGiftTimes;
        this.tvSendName = tvSendName;
        this.tvX = tvX;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGiftViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGiftViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root gets layout params from the parent but is not attached here. Attaching is done
        // explicitly below only when requested, and then the parent must be non-null.
        View root = inflater.inflate(R.layout.item_gift_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGiftViewBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes id before searching, so a break leaves the ID of the view that was not
        // found. If the first four lookups succeed but space_bit is absent, the message names
        // <package>:id/space_bit.
        missingId: {
            id = R.id.bg_space;
            View bgSpace = ViewBindings.findChildViewById(rootView, id);
            if (bgSpace == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_gift;
            ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
            if (ivGift == null) {
                break missingId;
            }

            id = R.id.middle_space;
            // The Space children are required like the visible views, so removing a spacer from
            // the layout makes binding throw.
            Space middleSpace = ViewBindings.findChildViewById(rootView, id);
            if (middleSpace == null) {
                break missingId;
            }

            id = R.id.space_bit;
            Space spaceBit = ViewBindings.findChildViewById(rootView, id);
            if (spaceBit == null) {
                break missingId;
            }

            id = R.id.tv_gift_name;
            TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftName == null) {
                break missingId;
            }

            id = R.id.tv_gift_times;
            TextView tvGiftTimes = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftTimes == null) {
                break missingId;
            }

            id = R.id.tv_send_name;
            TextView tvSendName = ViewBindings.findChildViewById(rootView, id);
            if (tvSendName == null) {
                break missingId;
            }

            id = R.id.tv_x;
            TextView tvX = ViewBindings.findChildViewById(rootView, id);
            if (tvX == null) {
                break missingId;
            }

            // Constructed only when all nine lookups succeed. The cast assumes a LinearLayout
            // root.
            return new ItemGiftViewBinding((LinearLayout) rootView, bgSpace, ivAvatar, ivGift,
                    middleSpace, spaceBit, tvGiftName, tvGiftTimes, tvSendName, tvX);
        }
        // A missing child is reported as a NullPointerException carrying the resource name, not as
        // a null field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
