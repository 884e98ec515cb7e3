/*
 * Holds typed references to the five required children of the item_gallery layout under a
 * FrameLayout root: an unlock button with its container, a loading frame and two image views. The
 * inflate overloads build the tree and pass its root to bind. bind finds each child by ID in
 * sequence and either constructs the binding or throws, naming the first missing ID.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

public final class ItemGalleryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btnUnlock;

    @NonNull
    public final FrameLayout flCoverLoading;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final LinearLayout layoutUnlock;

    @NonNull
    public final ImageView llCoverImage;

    private ItemGalleryBinding(@NonNull FrameLayout rootView, @NonNull Button btnUnlock,
            @NonNull FrameLayout flCoverLoading, @NonNull ImageView ivPhoto,
            @NonNull LinearLayout layoutUnlock, @NonNull ImageView llCoverImage) {
        this.rootView = rootView;
        this.btnUnlock = btnUnlock;
        this.flCoverLoading = flCoverLoading;
        this.ivPhoto = ivPhoto;
        this.layoutUnlock = layoutUnlock;
        this.llCoverImage = llCoverImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching keeps the parent's layout params on the
        // root. The explicit addView that follows runs only when attachToParent is true, so in
        // that case the parent must not be null.
        View root = inflater.inflate(R.layout.item_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGalleryBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup sets id first, so leaving this labeled block early carries the failing ID
        // to the error path. For example, a layout missing iv_photo stops after btn_unlock and
        // fl_cover_loading succeed, and the message names <package>:id/iv_photo.
        missingId: {
            id = R.id.btn_unlock;
            Button btnUnlock = ViewBindings.findChildViewById(rootView, id);
            if (btnUnlock == null) {
                break missingId;
            }

            id = R.id.fl_cover_loading;
            FrameLayout flCoverLoading = ViewBindings.findChildViewById(rootView, id);
            if (flCoverLoading == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.layout_unlock;
            LinearLayout layoutUnlock = ViewBindings.findChildViewById(rootView, id);
            if (layoutUnlock == null) {
                break missingId;
            }

            id = R.id.ll_cover_image;
            // The declared type here decides the cast. A view with this ID that is not an
            // ImageView would throw a ClassCastException instead of being reported as missing.
            ImageView llCoverImage = ViewBindings.findChildViewById(rootView, id);
            if (llCoverImage == null) {
                break missingId;
            }

            // Runs only when all five lookups succeed. The cast expects the layout root to be a
            // FrameLayout.
            return new ItemGalleryBinding((FrameLayout) rootView, btnUnlock, flCoverLoading,
                    ivPhoto, layoutUnlock, llCoverImage);
        }
        // The resource name is resolved only on the failure path, so a successful bind never
        // touches Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
