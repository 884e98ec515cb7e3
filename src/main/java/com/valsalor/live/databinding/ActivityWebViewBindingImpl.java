/*
 * Fills ActivityWebViewBinding's four fields from a 4-slot array built by mapBindings: slot 0 is
 * the root LinearLayout and slots 1 to 3 come from the id table. No variables are bound, so the
 * binding methods only set, test and clear a dirty flag under a lock.
 */
package com.valsalor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valsalor.live.R;

public class ActivityWebViewBindingImpl extends ActivityWebViewBinding {

    /**
     * Null tells mapBindings there are no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // The slots must match the constructor's casts: view_status is slot 1 for viewStatus,
        // common_back slot 2 for commonBack and common_title slot 3 for commonTitle.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_status, 1);
        sViewsWithIds.put(R.id.common_back, 2);
        sViewsWithIds.put(R.id.common_title, 3);
    }

    /**
     * Starts at -1 so the binding reads as pending before invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1;

    @SuppressWarnings("unchecked")
    public ActivityWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the three ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[0]
                , (android.view.View) bindings[1]
        );
        // llRoot is slot 0, the root; its tag, read by mapBindings, is cleared before setRootTag
        // stores this binding on the root.
        this.llRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so nothing is stored, yet every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed with a local field count of 0, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole rebind; there are no expressions to push into the views.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
