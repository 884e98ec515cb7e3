/*
 * Concrete binding for activity_people_index that finds each view through a fixed id-to-slot table
 * and passes the views to the abstract parent's constructor. The public constructor has
 * mapBindings walk the root view and fill a 28-slot array: slot 0 is the root RelativeLayout, and
 * slots 1 to 27 are the views listed in sViewsWithIds. The layout declares no variables or
 * expressions, so the rebind cycle only moves a dirty flag: invalidateAll sets it, requestRebind
 * schedules executeBindings, and executeBindings clears it without touching any view. The flag is
 * read and written under the instance lock.
 */
package com.valsalor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsalor.live.R;

public class ActivityPeopleIndexBindingImpl extends ActivityPeopleIndexBinding  {

    /**
     * Null because the layout pulls in no included layouts that carry their own bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view's resource id to its slot in the bindings array, and mapBindings finds a
        // view only if its id is listed here. Slot numbers must stay below the 28 passed to
        // mapBindings, and slot 0 is kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coordinatorScrollView, 1);
        sViewsWithIds.put(R.id.appbar_layout, 2);
        sViewsWithIds.put(R.id.ll_title, 3);
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.rv_photo, 5);
        sViewsWithIds.put(R.id.nick_name, 6);
        sViewsWithIds.put(R.id.people_id, 7);
        sViewsWithIds.put(R.id.location_flag, 8);
        sViewsWithIds.put(R.id.location, 9);
        sViewsWithIds.put(R.id.people_state_layout, 10);
        sViewsWithIds.put(R.id.level, 11);
        sViewsWithIds.put(R.id.online_status, 12);
        sViewsWithIds.put(R.id.fans_layout, 13);
        sViewsWithIds.put(R.id.floating_button, 14);
        sViewsWithIds.put(R.id.fans_count, 15);
        sViewsWithIds.put(R.id.line1, 16);
        sViewsWithIds.put(R.id.table_layout, 17);
        sViewsWithIds.put(R.id.viewpager2_base_info, 18);
        sViewsWithIds.put(R.id.view_status, 19);
        sViewsWithIds.put(R.id.fl_tool_bar, 20);
        sViewsWithIds.put(R.id.common_title, 21);
        sViewsWithIds.put(R.id.common_back, 22);
        sViewsWithIds.put(R.id.btn_edit, 23);
        sViewsWithIds.put(R.id.call_layout, 24);
        sViewsWithIds.put(R.id.btn_send_message, 25);
        sViewsWithIds.put(R.id.video_call, 26);
        sViewsWithIds.put(R.id.fl_next_user, 27);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityPeopleIndexBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the 27 mapped views plus the root, so adding a view to the table means raising
        // this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityPeopleIndexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the parent constructor expects, in the parent's parameter
        // order, so a view of another class throws ClassCastException here. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.youth.banner.Banner) bindings[4]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.Button) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (com.valsalor.live.common.widget.NextUserView) bindings[27]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.ImageButton) bindings[14]
            , (com.valsalor.live.common.widget.LevelText) bindings[11]
            , (android.view.View) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.angcyo.tablayout.DslTabLayout) bindings[17]
            , (android.widget.Button) bindings[26]
            , (android.view.View) bindings[19]
            , (androidx.viewpager2.widget.ViewPager2) bindings[18]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain view tag before setRootTag stores this binding on the root, so a
        // later lookup on the same view can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks bindings pending so that executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the layout has nothing else to invalidate.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means executeBindings has not run since the last invalidation. The
            // initial all-ones value also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout, so nothing is stored and every id reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, because no expressions need to be pushed into views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
