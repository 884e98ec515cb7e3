/*
 * Holds typed references to the views of the item_feed_item layout, a LinearLayout root with a
 * checkbox and a feedback text view. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up each required child by ID and either returns a binding or throws.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

public final class ItemFeedItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatCheckBox cbItem;

    @NonNull
    public final TextView feedback;

    private ItemFeedItemBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatCheckBox cbItem, @NonNull TextView feedback) {
        this.rootView = rootView;
        this.cbItem = cbItem;
        this.feedback = feedback;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeedItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater size the root from the
        // parent's layout params without adding it. The add below happens only on request, so
        // attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_feed_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeedItemBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id still holding the ID just tried, so the error names
        // the first missing view. For example, a root that has cb_item but no feedback child
        // throws with <package>:id/feedback.
        missingId: {
            id = R.id.cb_item;
            AppCompatCheckBox cbItem = ViewBindings.findChildViewById(rootView, id);
            if (cbItem == null) {
                break missingId;
            }

            id = R.id.feedback;
            TextView feedback = ViewBindings.findChildViewById(rootView, id);
            if (feedback == null) {
                break missingId;
            }

            // The cast assumes the root is a LinearLayout; any other root type fails here with a
            // ClassCastException.
            return new ItemFeedItemBinding((LinearLayout) rootView, cbItem, feedback);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
