/*
 * Binds the fragment_gold_detail layout, whose LinearLayout root holds an included toolbar, a
 * DslTabLayout and a ViewPager2, to typed final fields. Both inflate overloads load the layout and
 * pass its root to bind. bind finds each required child by id and builds the binding through the
 * private constructor, or throws naming the first id it could not find.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.valsalor.live.R;

public final class FragmentGoldDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Held as a nested CommonToolbarBinding, not a View, so the toolbar's own children are reached
     * through it.
     */
    @NonNull
    public final CommonToolbarBinding includeToolbar;

    @NonNull
    public final DslTabLayout tableLayout;

    @NonNull
    public final ViewPager2 viewpager2;

    private FragmentGoldDetailBinding(@NonNull LinearLayout rootView, @NonNull CommonToolbarBinding includeToolbar, @NonNull DslTabLayout tableLayout, @NonNull ViewPager2 viewpager2) {
        this.rootView = rootView;
        this.includeToolbar = includeToolbar;
        this.tableLayout = tableLayout;
        this.viewpager2 = viewpager2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGoldDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGoldDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here, because attachToRoot is false.
        // Attaching happens below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_gold_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGoldDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.include_toolbar;
            View includeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbar == null) {
                break missingId;
            }
            // The include's root is wrapped by CommonToolbarBinding.bind before the tab layout and
            // pager are looked up.
            CommonToolbarBinding binding_includeToolbar = CommonToolbarBinding.bind(includeToolbar);

            id = R.id.table_layout;
            DslTabLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
            if (tableLayout == null) {
                break missingId;
            }

            id = R.id.viewpager2;
            ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewpager2 == null) {
                break missingId;
            }

            // Because of this cast, bind accepts only a LinearLayout root; any other root type
            // fails here with ClassCastException.
            return new FragmentGoldDetailBinding((LinearLayout) rootView, binding_includeToolbar,
                    tableLayout, viewpager2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
