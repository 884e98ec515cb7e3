/*
 * Binds the fragment_home layout, whose ConstraintLayout root holds an ImageView, a DslTabLayout,
 * four TextViews and a ViewPager, to typed final fields. Both inflate overloads load the layout
 * and pass its root to bind, which checks the seven ids in order. bind builds the binding through
 * the private constructor, or throws with the name of the first missing id.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;
import com.valsalor.live.R;

public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivRank;

    @NonNull
    public final DslTabLayout tableLayout;

    @NonNull
    public final TextView tvFollow;

    @NonNull
    public final TextView tvNew;

    @NonNull
    public final TextView tvPopular;

    @NonNull
    public final TextView tvUser;

    /**
     * This is the older ViewPager class, not the ViewPager2 held by the gold detail and income
     * detail bindings, so its adapters and listeners come from that API.
     */
    @NonNull
    public final ViewPager viewpager;

    /**
     * The four TextView parameters sit side by side, so swapping two of them at bind's return
     * would still compile and silently bind the wrong views.
     */
    private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRank,
            @NonNull DslTabLayout tableLayout, @NonNull TextView tvFollow, @NonNull TextView tvNew,
            @NonNull TextView tvPopular, @NonNull TextView tvUser, @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.ivRank = ivRank;
        this.tableLayout = tableLayout;
        this.tvFollow = tvFollow;
        this.tvNew = tvNew;
        this.tvPopular = tvPopular;
        this.tvUser = tvUser;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater only derives the root's layout params from
        // parent. attachToParent true then calls addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.iv_rank;
            // The target type of this assignment drives the generic result, so a view with this id
            // but of another class fails here with ClassCastException.
            ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
            if (ivRank == null) {
                break missingId;
            }

            id = R.id.table_layout;
            DslTabLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
            if (tableLayout == null) {
                break missingId;
            }

            id = R.id.tv_follow;
            TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
            if (tvFollow == null) {
                break missingId;
            }

            id = R.id.tv_new;
            TextView tvNew = ViewBindings.findChildViewById(rootView, id);
            if (tvNew == null) {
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

            id = R.id.viewpager;
            ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            return new FragmentHomeBinding((ConstraintLayout) rootView, ivRank, tableLayout,
                    tvFollow, tvNew, tvPopular, tvUser, viewpager);
        }
        // Example: if tv_popular is absent, ivRank through tvNew are found and the break leaves id
        // at R.id.tv_popular. getResourceName turns it into the package:type/entry name shown in
        // the message, and tv_user and viewpager are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
