/*
 * Gives typed access to the layout_gift_count views. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks up the count text and the icon by id and creates the
 * binding only when both are found. A missing child makes bind throw a NullPointerException naming
 * its id, and a root that is not a LinearLayout fails the cast.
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

import com.valsalor.live.R;

public final class LayoutGiftCountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView giftCount;

    @NonNull
    public final ImageView giftIcon;

    private LayoutGiftCountBinding(@NonNull LinearLayout rootView, @NonNull TextView giftCount,
            @NonNull ImageView giftIcon) {
        this.rootView = rootView;
        this.giftCount = giftCount;
        this.giftIcon = giftIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGiftCountBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGiftCountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets LayoutInflater build layout params for the root, while false keeps
        // it detached for now. parent must be non-null whenever attachToParent is true, because
        // addView is called on it.
        View root = inflater.inflate(R.layout.layout_gift_count, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGiftCountBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource id when the block is left.
        int id;
        missingId: {
            id = R.id.gift_count;
            TextView giftCount = ViewBindings.findChildViewById(rootView, id);
            if (giftCount == null) {
                break missingId;
            }

            // If gift_count is found but gift_icon is not, id now holds R.id.gift_icon and the
            // exception names that id.
            id = R.id.gift_icon;
            ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
            if (giftIcon == null) {
                break missingId;
            }

            return new LayoutGiftCountBinding((LinearLayout) rootView, giftCount, giftIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
