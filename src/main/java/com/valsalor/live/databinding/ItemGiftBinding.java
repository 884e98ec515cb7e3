/*
 * Holds typed references to the three required children of the item_gift layout under a
 * LinearLayout root: a gift image, a price view of the app's DrawableTextView type, and a text
 * view. The inflate overloads create the views and delegate to bind. bind looks up each child by
 * ID and returns the binding only when all three are present.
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
import com.valsalor.live.common.widget.DrawableTextView;

public final class ItemGiftBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView giftIcon;

    @NonNull
    public final DrawableTextView giftPrice;

    @NonNull
    public final TextView ivLuckyIcon;

    private ItemGiftBinding(@NonNull LinearLayout rootView, @NonNull ImageView giftIcon,
            @NonNull DrawableTextView giftPrice, @NonNull TextView ivLuckyIcon) {
        this.rootView = rootView;
        this.giftIcon = giftIcon;
        this.giftPrice = giftPrice;
        this.ivLuckyIcon = ivLuckyIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params but is not attached to here. Attaching is a separate
        // step done only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGiftBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id at the lookup that failed. If gift_icon and gift_price exist but
        // iv_lucky_icon does not, the thrown message ends in <package>:id/iv_lucky_icon.
        missingId: {
            id = R.id.gift_icon;
            ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
            if (giftIcon == null) {
                break missingId;
            }

            id = R.id.gift_price;
            // The custom widget type is fixed by this declaration. A view of another class under
            // gift_price would fail with a ClassCastException rather than the missing-view error.
            DrawableTextView giftPrice = ViewBindings.findChildViewById(rootView, id);
            if (giftPrice == null) {
                break missingId;
            }

            id = R.id.iv_lucky_icon;
            TextView ivLuckyIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivLuckyIcon == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout.
            return new ItemGiftBinding((LinearLayout) rootView, giftIcon, giftPrice, ivLuckyIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
