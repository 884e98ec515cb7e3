/*
 * Shows a bottom-sheet dialog fragment whose add transaction tolerates state loss, and keeps a
 * re-show request while the fragment is paused. show() stores the FragmentManager, sets the two
 * DialogFragment flags that the stock show() sets, then adds the fragment itself. onPause and
 * onResume toggle mIsStateAlreadySaved. showSnoozeDialog either records mPendingShowDialog or
 * shows a new instance through the stored manager, and onResume replays a request that was left
 * pending.
 */
package com.valsalor.live.common.base

import android.widget.FrameLayout

import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class ResolveShowBugDialogFragment : BottomSheetDialogFragment() {

    private var topOffset = 0

    private var behavior: BottomSheetBehavior<FrameLayout>? = null
    private var manager: FragmentManager? = null

    public var mIsStateAlreadySaved = false
    var mPendingShowDialog: Boolean = false

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            this.manager = manager
            val clazz = Class.forName("androidx.fragment.app.DialogFragment")

            // The fields are private to DialogFragment, so they are looked up on that class;
            // getDeclaredField does not search superclasses.
            val mDismissed = clazz.getDeclaredField("mDismissed")
            mDismissed.isAccessible = true
            mDismissed[this] = false

            val mShownByMe = clazz.getDeclaredField("mShownByMe")
            mShownByMe.isAccessible = true
            mShownByMe[this] = true

            val ft = manager.beginTransaction()
            ft.add(this, tag)
            // Lets the add go through even after the host saved its state, where commit() would
            // throw.
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
        }
    }

    override fun onResume() {
        onResumeFragments()
        super.onResume()
    }

    /**
     * 进行show资源的恢复
     * Process resources on show
     */
    private fun onResumeFragments() {
        mIsStateAlreadySaved = false
        if (mPendingShowDialog) {
            mPendingShowDialog = false
            showSnoozeDialog()
        }
    }

    override fun onPause() {
        super.onPause()
        mIsStateAlreadySaved = true
    }

    /**
     * 强制展示dialog
     * Force to show dialog
     */
    private fun showSnoozeDialog() {
        if (mIsStateAlreadySaved) {
            //使用变量保存，当页面OnResume时会申请
            //Use variables to save, when the page OnResume will apply
            mPendingShowDialog = true
        } else {
            val fragment = ResolveShowBugDialogFragment()
            manager?.let { fragment.show(it, "BaseDialogFragment") }
        }
    }
}
