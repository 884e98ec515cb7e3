/*
 * Binds the fragment_income layout, whose ConstraintLayout root holds a Button, an included
 * toolbar, a NestedScrollView, three LinearLayouts and many TextViews, to typed final fields. Both
 * inflate overloads load the layout and pass its root to bind. bind looks up each required child
 * by id in a fixed order and wraps the included toolbar in its own CommonToolbarBinding. Only once
 * every view is found does it build the binding through the private constructor; the first missing
 * id ends the search and is reported by name in a NullPointerException.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

public final class FragmentIncomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnIncomeDetail;

    @NonNull
    public final TextView callCount;

    @NonNull
    public final TextView callIntegralIncome;

    @NonNull
    public final TextView callTime;

    /**
     * Held as a nested binding for the included toolbar, so its children are reached through this
     * field rather than by fresh lookups.
     */
    @NonNull
    public final CommonToolbarBinding includeToolbar;

    @NonNull
    public final TextView incomeGift;

    @NonNull
    public final LinearLayout incomeGiftLayout;

    @NonNull
    public final TextView incomeIntegral;

    @NonNull
    public final LinearLayout incomeIntegralLayout;

    @NonNull
    public final TextView incomeVideo;

    @NonNull
    public final LinearLayout incomeVideoLayout;

    @NonNull
    public final TextView integralGift;

    /**
     * Typed as NestedScrollView: bind casts whatever view carries R.id.scrollView to this type, so
     * the layout must keep that class or a subclass there.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView tvLiveCount;

    @NonNull
    public final TextView tvLiveIncome;

    @NonNull
    public final TextView tvLiveTime;

    @NonNull
    public final TextView tvPhotoIncome;

    @NonNull
    public final TextView tvPhotoUnlockCount;

    @NonNull
    public final TextView tvRule;

    @NonNull
    public final TextView tvVideoIncome;

    @NonNull
    public final TextView tvVideoUnlockCount;

    /**
     * Parameter order must match the argument list at bind's return. Most neighbours are
     * TextViews, with the three LinearLayouts alternating among them, so a swap between same-typed
     * arguments compiles and binds the wrong view with no error.
     */
    private FragmentIncomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnIncomeDetail, @NonNull TextView callCount,
            @NonNull TextView callIntegralIncome, @NonNull TextView callTime,
            @NonNull CommonToolbarBinding includeToolbar, @NonNull TextView incomeGift,
            @NonNull LinearLayout incomeGiftLayout, @NonNull TextView incomeIntegral,
            @NonNull LinearLayout incomeIntegralLayout, @NonNull TextView incomeVideo,
            @NonNull LinearLayout incomeVideoLayout, @NonNull TextView integralGift,
            @NonNull NestedScrollView scrollView, @NonNull TextView tvLiveCount,
            @NonNull TextView tvLiveIncome, @NonNull TextView tvLiveTime,
            @NonNull TextView tvPhotoIncome, @NonNull TextView tvPhotoUnlockCount,
            @NonNull TextView tvRule, @NonNull TextView tvVideoIncome,
            @NonNull TextView tvVideoUnlockCount) {
        this.rootView = rootView;
        this.btnIncomeDetail = btnIncomeDetail;
        this.callCount = callCount;
        this.callIntegralIncome = callIntegralIncome;
        this.callTime = callTime;
        this.includeToolbar = includeToolbar;
        this.incomeGift = incomeGift;
        this.incomeGiftLayout = incomeGiftLayout;
        this.incomeIntegral = incomeIntegral;
        this.incomeIntegralLayout = incomeIntegralLayout;
        this.incomeVideo = incomeVideo;
        this.incomeVideoLayout = incomeVideoLayout;
        this.integralGift = integralGift;
        this.scrollView = scrollView;
        this.tvLiveCount = tvLiveCount;
        this.tvLiveIncome = tvLiveIncome;
        this.tvLiveTime = tvLiveTime;
        this.tvPhotoIncome = tvPhotoIncome;
        this.tvPhotoUnlockCount = tvPhotoUnlockCount;
        this.tvRule = tvRule;
        this.tvVideoIncome = tvVideoIncome;
        this.tvVideoUnlockCount = tvVideoUnlockCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIncomeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no parent-derived layout params and is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIncomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false only so the root receives matching layout
        // params; adding it is left to the check below.
        View root = inflater.inflate(R.layout.fragment_income, parent, false);
        // addView is called on parent directly, so attachToParent true with a null parent ends in
        // a NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIncomeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // The lookups run in a fixed order, and whichever required id is first found missing
            // is the one reported, even if several are absent.
            id = R.id.btn_income_detail;
            // The generic lookup takes its type from this variable, so a view with this id that is
            // not a Button throws ClassCastException rather than failing the null check.
            Button btnIncomeDetail = ViewBindings.findChildViewById(rootView, id);
            if (btnIncomeDetail == null) {
                break missingId;
            }

            id = R.id.call_count;
            TextView callCount = ViewBindings.findChildViewById(rootView, id);
            if (callCount == null) {
                break missingId;
            }

            id = R.id.call_integral_income;
            TextView callIntegralIncome = ViewBindings.findChildViewById(rootView, id);
            if (callIntegralIncome == null) {
                break missingId;
            }

            id = R.id.call_time;
            TextView callTime = ViewBindings.findChildViewById(rootView, id);
            if (callTime == null) {
                break missingId;
            }

            id = R.id.include_toolbar;
            // The include is looked up as a plain View because only its root is needed here; the
            // toolbar's children are left to CommonToolbarBinding.bind.
            View includeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbar == null) {
                break missingId;
            }
            // The toolbar binding is built before the later lookups, so if a later id is missing,
            // this work is discarded along with the other partial results.
            CommonToolbarBinding binding_includeToolbar = CommonToolbarBinding.bind(includeToolbar);

            id = R.id.income_gift;
            TextView incomeGift = ViewBindings.findChildViewById(rootView, id);
            if (incomeGift == null) {
                break missingId;
            }

            id = R.id.income_gift_layout;
            LinearLayout incomeGiftLayout = ViewBindings.findChildViewById(rootView, id);
            if (incomeGiftLayout == null) {
                break missingId;
            }

            id = R.id.income_integral;
            TextView incomeIntegral = ViewBindings.findChildViewById(rootView, id);
            if (incomeIntegral == null) {
                break missingId;
            }

            id = R.id.income_integral_layout;
            LinearLayout incomeIntegralLayout = ViewBindings.findChildViewById(rootView, id);
            if (incomeIntegralLayout == null) {
                break missingId;
            }

            id = R.id.income_video;
            TextView incomeVideo = ViewBindings.findChildViewById(rootView, id);
            if (incomeVideo == null) {
                break missingId;
            }

            id = R.id.income_video_layout;
            LinearLayout incomeVideoLayout = ViewBindings.findChildViewById(rootView, id);
            if (incomeVideoLayout == null) {
                break missingId;
            }

            id = R.id.integral_gift;
            TextView integralGift = ViewBindings.findChildViewById(rootView, id);
            if (integralGift == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_live_count;
            TextView tvLiveCount = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveCount == null) {
                break missingId;
            }

            id = R.id.tv_live_income;
            TextView tvLiveIncome = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveIncome == null) {
                break missingId;
            }

            id = R.id.tv_live_time;
            TextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveTime == null) {
                break missingId;
            }

            id = R.id.tv_photo_income;
            TextView tvPhotoIncome = ViewBindings.findChildViewById(rootView, id);
            if (tvPhotoIncome == null) {
                break missingId;
            }

            id = R.id.tv_photo_unlock_count;
            TextView tvPhotoUnlockCount = ViewBindings.findChildViewById(rootView, id);
            if (tvPhotoUnlockCount == null) {
                break missingId;
            }

            id = R.id.tv_rule;
            TextView tvRule = ViewBindings.findChildViewById(rootView, id);
            if (tvRule == null) {
                break missingId;
            }

            id = R.id.tv_video_income;
            TextView tvVideoIncome = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoIncome == null) {
                break missingId;
            }

            id = R.id.tv_video_unlock_count;
            TextView tvVideoUnlockCount = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoUnlockCount == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so bind rejects roots of any other type with
            // ClassCastException. The remaining arguments follow the constructor's parameter order
            // exactly.
            return new FragmentIncomeBinding((ConstraintLayout) rootView, btnIncomeDetail, callCount, callIntegralIncome, callTime, binding_includeToolbar, incomeGift, incomeGiftLayout, incomeIntegral, incomeIntegralLayout, incomeVideo, incomeVideoLayout, integralGift, scrollView, tvLiveCount, tvLiveIncome, tvLiveTime, tvPhotoIncome, tvPhotoUnlockCount, tvRule, tvVideoIncome, tvVideoUnlockCount);
        }
        // Example: if call_time is absent, btn_income_detail, call_count and call_integral_income
        // are found, and the break leaves id at R.id.call_time. The message ends with that id's
        // package:type/entry name, and the toolbar and every later id go unchecked.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind and inflate always get either a
        // fully populated binding or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
