/*
 * Runs the data-binding cycle for the group stream layout. The constructor maps three views, wraps
 * the stub in a proxy, tags the root and marks the binding dirty. Each pass clears the flag and,
 * once the stub has been inflated, passes on to the guide's binding.
 */
package com.valsalor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsalor.live.R;

/**
 * Concrete binding with no variables. A binding pass only clears the dirty flag.
 */
public class ActivityGroupStreamBindingImpl extends ActivityGroupStreamBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers index the array that mapBindings fills, so they must match the casts of
        // bindings[1] and bindings[2] in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        // The root (a plain FrameLayout) takes slot 0 and needs no entry.
        sViewsWithIds.put(R.id.recycler_anchor, 1);
        sViewsWithIds.put(R.id.view_stub_guide, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityGroupStreamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes that array: root, recycler and stub.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityGroupStreamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.valsalor.live.common.widget.playlist.PullStreamRecyclerView) bindings[1]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[2])
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Runs after the super constructor has stored the proxy; it links the proxy to this
        // binding, so a binding made for the inflated stub uses this binding's component.
        this.viewStubGuide.setContainingBinding(this);
        setRootTag(root);
        // Sets the dirty bit and schedules a first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The inflated guide, if any, has its own binding to run.
        if (viewStubGuide.getBinding() != null) {
            // executeBindingsOn runs the guide's pending pass now, inside this one.
            executeBindingsOn(viewStubGuide.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
