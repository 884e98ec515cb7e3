/*
 * Connects the views of a ConstraintLayout-rooted layout to the fields of
 * ActivitySettingLiveBinding. A static table gives each of 37 view ids a slot from 1 to 37,
 * mapBindings fills a 38-slot array with the views it finds (slot 0 is the root), and the private
 * constructor casts each slot into the matching superclass argument. No variables or observable
 * fields are bound, so setVariable stores nothing, onFieldChange never reports a change and
 * executeBindings only clears the dirty flags. invalidateAll sets a dirty bit and requests a
 * rebind; hasPendingBindings stays true until executeBindings has run.
 */
package com.valsalor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valsalor.live.R;

public class ActivitySettingLiveBindingImpl extends ActivitySettingLiveBinding {

    /**
     * Null tells mapBindings there are no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;

        // The number stored for each id is its slot in the bindings array, and the constructor
        // reads the same slots. Changing a number here without changing the matching cast sends
        // the wrong view to an argument, or throws ClassCastException when the types differ.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_camera, 1);
        sViewsWithIds.put(R.id.cl_title, 2);
        sViewsWithIds.put(R.id.iv_title, 3);
        sViewsWithIds.put(R.id.tv_cover, 4);
        sViewsWithIds.put(R.id.ed_title, 5);
        sViewsWithIds.put(R.id.ed_notice, 6);
        sViewsWithIds.put(R.id.sl_theme, 7);
        sViewsWithIds.put(R.id.rd_theme, 8);
        sViewsWithIds.put(R.id.cl_pay, 9);
        sViewsWithIds.put(R.id.cb_pay, 10);
        sViewsWithIds.put(R.id.cb_no_pay, 11);
        sViewsWithIds.put(R.id.rd_pay, 12);
        sViewsWithIds.put(R.id.iv_skin_care, 13);
        sViewsWithIds.put(R.id.iv_color_filter, 14);
        sViewsWithIds.put(R.id.btn_live, 15);
        sViewsWithIds.put(R.id.group_live_init, 16);
        sViewsWithIds.put(R.id.clearFrame, 17);
        sViewsWithIds.put(R.id.const_live_root, 18);
        sViewsWithIds.put(R.id.v_bg_author, 19);
        sViewsWithIds.put(R.id.iv_avatar, 20);
        sViewsWithIds.put(R.id.tv_nickname, 21);
        sViewsWithIds.put(R.id.tv_roomId, 22);
        sViewsWithIds.put(R.id.ll_lucky_ranks, 23);
        sViewsWithIds.put(R.id.tv_lucky, 24);
        sViewsWithIds.put(R.id.ll_hourly_rank, 25);
        sViewsWithIds.put(R.id.tv_hourly_rank, 26);
        sViewsWithIds.put(R.id.tv_ranking_gold, 27);
        sViewsWithIds.put(R.id.rv_user, 28);
        sViewsWithIds.put(R.id.rank_click_cover, 29);
        sViewsWithIds.put(R.id.ll_send_msg, 30);
        sViewsWithIds.put(R.id.et_input_msg, 31);
        sViewsWithIds.put(R.id.iv_send_msg, 32);
        sViewsWithIds.put(R.id.gift_panel, 33);
        sViewsWithIds.put(R.id.rv_messages, 34);
        sViewsWithIds.put(R.id.iv_author_func, 35);
        sViewsWithIds.put(R.id.input_resize_view, 36);
        sViewsWithIds.put(R.id.iv_cancel, 37);
    }

    /**
     * Starts at -1, with every bit set, so the binding counts as pending even before the
     * constructor calls invalidateAll; after that only bit 0x1 is set or cleared.
     */
    private long mDirtyFlags = -1;

    @SuppressWarnings("unchecked")
    public ActivitySettingLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is the slot count: the root at index 0 plus the 37 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    private ActivitySettingLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is tracked. The views are passed in the
        // superclass constructor's parameter order, not slot order; for example the first view
        // argument is slot 15, which the table assigns to R.id.btn_live.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[15]
                , (androidx.appcompat.widget.AppCompatRadioButton) bindings[11]
                , (androidx.appcompat.widget.AppCompatRadioButton) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (com.valsalor.live.common.widget.playlist.ClearScreenFrame) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
                , (android.widget.TextView) bindings[31]
                , (com.valsalor.live.common.gift.GiftViewPanel) bindings[33]
                , (androidx.constraintlayout.widget.Group) bindings[16]
                , (com.valsalor.live.ui.group.widget.InputResizeView) bindings[36]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[20]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[32]
                , (android.widget.ImageView) bindings[13]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[30]
                , (android.view.View) bindings[29]
                , (android.widget.RadioGroup) bindings[12]
                , (android.widget.RadioGroup) bindings[8]
                , (com.valsalor.live.ui.group.widget.LiveChatUIKit) bindings[34]
                , (androidx.recyclerview.widget.RecyclerView) bindings[28]
                , (android.widget.HorizontalScrollView) bindings[7]
                , (android.view.TextureView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[22]
                , (android.view.View) bindings[19]
        );
        // Slot 0 is the layout root; it has no entry in the id table and is kept in a private
        // field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's view tag, which mapBindings reads while locating views, before
        // setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a rebind, which for this layout only resets
        // mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this lock, so invalidateAll,
        // hasPendingBindings and executeBindings see one consistent value.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending; after construction this stays true until
            // executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so nothing is stored, yet every id is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole rebind; no view has a bound expression to refresh.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
