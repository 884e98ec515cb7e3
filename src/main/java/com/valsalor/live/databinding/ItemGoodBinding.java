/*
 * Holds typed references to the item_good layout: a ConstraintLayout root, also exposed as
 * itemRootView, plus an image, a LinearLayout, a Space and three text views. The inflate overloads
 * build the tree and delegate to bind. bind first casts the root to fill itemRootView, then looks
 * up the six children by ID, throwing on the first one missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

public final class ItemGoodBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView, exposed publicly as a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout itemRootView;

    @NonNull
    public final ImageView ivGold;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final Space space2;

    @NonNull
    public final TextView tvGold;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvTag;

    private ItemGoodBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout itemRootView, @NonNull ImageView ivGold,
            @NonNull LinearLayout linearLayout, @NonNull Space space2, @NonNull TextView tvGold,
            @NonNull TextView tvPrice, @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.itemRootView = itemRootView;
        this.ivGold = ivGold;
        this.linearLayout = linearLayout;
        this.space2 = space2;
        this.tvGold = tvGold;
        this.tvPrice = tvPrice;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGoodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params only. Attaching is done afterwards and only on
        // request, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_good, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoodBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is taken by cast rather than by lookup, because the child search does not
            // return the root itself. A root that is not a ConstraintLayout throws a
            // ClassCastException here before any child is checked.
            ConstraintLayout itemRootView = (ConstraintLayout) rootView;

            // From here on, each lookup sets id first, so a break reports the failing child. If
            // only tv_tag is absent, the message names <package>:id/tv_tag.
            id = R.id.iv_gold;
            ImageView ivGold = ViewBindings.findChildViewById(rootView, id);
            if (ivGold == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.space2;
            Space space2 = ViewBindings.findChildViewById(rootView, id);
            if (space2 == null) {
                break missingId;
            }

            id = R.id.tv_gold;
            TextView tvGold = ViewBindings.findChildViewById(rootView, id);
            if (tvGold == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            // The same root is passed twice, as rootView and as itemRootView, so getRoot and
            // itemRootView return one object.
            return new ItemGoodBinding((ConstraintLayout) rootView, itemRootView, ivGold,
                    linearLayout, space2, tvGold, tvPrice, tvTag);
        }
        // Only a missing child reaches this path, since the root is taken by cast, not looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
