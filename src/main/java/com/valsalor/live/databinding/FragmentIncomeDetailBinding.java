/*
 * Binds the fragment_income_detail layout, a LinearLayout root with an included toolbar, a
 * DslTabLayout and a ViewPager2, to typed final fields, in the same shape as
 * FragmentGoldDetailBinding. Each inflate overload ends in bind, which checks the three ids in
 * order. bind returns a binding only when all three are present; otherwise it throws naming the
 * first absent id.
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

public final class FragmentIncomeDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommonToolbarBinding includeToolbar;

    @NonNull
    public final DslTabLayout tableLayout;

    @NonNull
    public final ViewPager2 viewpager2;

    private FragmentIncomeDetailBinding(@NonNull LinearLayout rootView, @NonNull CommonToolbarBinding includeToolbar, @NonNull DslTabLayout tableLayout, @NonNull ViewPager2 viewpager2) {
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
    public static FragmentIncomeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is inflated without parent-derived layout params and
        // is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIncomeDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_income_detail, parent, false);
        // attachToParent true calls addView on parent directly, so a null parent is not accepted
        // in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIncomeDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.include_toolbar;
            View includeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbar == null) {
                break missingId;
            }
            // A missing include stops the search before this wrap. When the include is present,
            // its root becomes a CommonToolbarBinding before table_layout is checked.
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

            return new FragmentIncomeDetailBinding((LinearLayout) rootView, binding_includeToolbar,
                    tableLayout, viewpager2);
        }
        // Example: with table_layout absent, the toolbar is found and wrapped, and id is left at
        // R.id.table_layout. The message ends with that id's package:type/entry name, and
        // viewpager2 is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
