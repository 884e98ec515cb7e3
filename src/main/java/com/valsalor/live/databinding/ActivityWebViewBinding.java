/*
 * Declares the four views of the activity_web_view layout as public final fields and sends every
 * inflate and bind overload to ViewDataBinding, which creates the concrete binding for
 * R.layout.activity_web_view. The overloads without a component pass DataBindingUtil's default
 * component; the deprecated ones take it as an argument. The fields are filled once through the
 * protected constructor by a subclass such as ActivityWebViewBindingImpl.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valsalor.live.R;

public abstract class ActivityWebViewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView commonBack;
    @NonNull
    public final TextView commonTitle;
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final View viewStatus;

    /**
     * Subclasses pass the views in this parameter order along with how many observable fields they
     * track; ActivityWebViewBindingImpl passes 0.
     */
    protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView commonBack
            , TextView commonTitle
            , LinearLayout llRoot
            , View viewStatus
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonBack = commonBack;
        this.commonTitle = commonTitle;
        this.llRoot = llRoot;
        this.viewStatus = viewStatus;
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root, attaching when attachToRoot is true, and
        // binds it; the cast relies on the binding for this layout id being an
        // ActivityWebViewBinding.
        return (ActivityWebViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_web_view, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null root and false means no parent LayoutParams are applied and nothing is
        // attached.
        return (ActivityWebViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_web_view, null, false, component);
    }

    public static ActivityWebViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWebViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view of this layout id; the cast assumes the view was inflated
        // from R.layout.activity_web_view.
        return (ActivityWebViewBinding) bind(component, view, R.layout.activity_web_view);
    }
}
