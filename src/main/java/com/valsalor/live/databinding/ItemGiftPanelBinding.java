/*
 * Holds typed references to the item_gift_panel layout: a FrameLayout root holding an empty-state
 * frame, a page indicator from the zhpan indicator library, and the app's GiftPager. The inflate
 * overloads build the tree and hand the root to bind. bind finds all three children by ID or
 * throws, naming the first one missing.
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
import com.valsalor.live.common.widget.GiftPager;
import com.zhpan.indicator.IndicatorView;

public final class ItemGiftPanelBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flEmpty;

    @NonNull
    public final IndicatorView giftIndicator;

    @NonNull
    public final GiftPager giftList;

    private ItemGiftPanelBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flEmpty,
            @NonNull IndicatorView giftIndicator, @NonNull GiftPager giftList) {
        this.rootView = rootView;
        this.flEmpty = flEmpty;
        this.giftIndicator = giftIndicator;
        this.giftList = giftList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGiftPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGiftPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching gives the root correct layout params.
        // The add below is opt-in and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_gift_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGiftPanelBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in a fixed order with id updated before each one, so the error always
        // reports the earliest missing ID. A panel lacking both gift_indicator and gift_list, for
        // example, reports gift_indicator.
        missingId: {
            id = R.id.fl_empty;
            FrameLayout flEmpty = ViewBindings.findChildViewById(rootView, id);
            if (flEmpty == null) {
                break missingId;
            }

            id = R.id.gift_indicator;
            // The indicator type comes from an external library, so the layout must declare that
            // same class under this ID, or the assignment fails with a ClassCastException.
            IndicatorView giftIndicator = ViewBindings.findChildViewById(rootView, id);
            if (giftIndicator == null) {
                break missingId;
            }

            id = R.id.gift_list;
            GiftPager giftList = ViewBindings.findChildViewById(rootView, id);
            if (giftList == null) {
                break missingId;
            }

            // Reached only after all three lookups return non-null. The root cast expects a
            // FrameLayout.
            return new ItemGiftPanelBinding((FrameLayout) rootView, flEmpty, giftIndicator,
                    giftList);
        }
        // Turns the failing numeric ID into its readable resource name before throwing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
