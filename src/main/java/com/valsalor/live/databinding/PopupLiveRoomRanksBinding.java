/*
 * Gives typed access to the popup_live_room_ranks views: the LinearLayout root, exposed as llRoot,
 * a DslTabLayout, two text views and a ViewPager. The inflate overloads create the tree and pass
 * its root to bind. bind first casts the root, then looks up the four children by id in a fixed
 * order. The binding is built only when all are found, and otherwise the first missing id is
 * reported in a NullPointerException. Only references are stored; the tab layout and pager are not
 * linked or given an adapter here.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;
import com.valsalor.live.R;

public final class PopupLiveRoomRanksBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final DslTabLayout tableLayout;

    @NonNull
    public final TextView tvPopular;

    @NonNull
    public final TextView tvUser;

    @NonNull
    public final ViewPager viewPager;

    private PopupLiveRoomRanksBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
            @NonNull DslTabLayout tableLayout, @NonNull TextView tvPopular, @NonNull TextView tvUser,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.llRoot = llRoot;
        this.tableLayout = tableLayout;
        this.tvPopular = tvPopular;
        this.tvUser = tvUser;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupLiveRoomRanksBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflation: the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupLiveRoomRanksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params while attaching waits for the check below. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.popup_live_room_ranks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupLiveRoomRanksBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource id when the block is left.
        int id;
        missingId: {
            // This cast precedes every lookup, so a root of another type throws ClassCastException
            // before any missing child could be reported.
            LinearLayout llRoot = (LinearLayout) rootView;

            // The lookup order sets which id is reported. If table_layout and view_pager are both
            // absent, the message names table_layout.
            id = R.id.table_layout;
            DslTabLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
            if (tableLayout == null) {
                break missingId;
            }

            id = R.id.tv_popular;
            TextView tvPopular = ViewBindings.findChildViewById(rootView, id);
            if (tvPopular == null) {
                break missingId;
            }

            id = R.id.tv_user;
            TextView tvUser = ViewBindings.findChildViewById(rootView, id);
            if (tvUser == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is passed both as rootView and as llRoot, so the two fields share one
            // reference.
            return new PopupLiveRoomRanksBinding((LinearLayout) rootView, llRoot, tableLayout,
                    tvPopular, tvUser, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
