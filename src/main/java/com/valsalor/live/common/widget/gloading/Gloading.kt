package com.valsalor.live.common.widget.gloading

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Shows loading, empty and load-failed views over a content view, in the manner of the
 * single-file Gloading library: an Adapter makes the view for each status and a Holder, made by
 * wrap(), switches between them.
 */
class Gloading private constructor(private val adapter: Adapter) {

    /**
     * Returns the view for a status, reusing convertView when it fits. A null view shows the
     * wrapped content alone.
     */
    interface Adapter {
        fun getView(holder: Holder, convertView: View?, status: Int): View?
    }

    /**
     * Puts a FrameLayout in place of view (same parent, index and layout params) and moves view
     * into it, so status views can be laid over it.
     */
    fun wrap(view: View): Holder {
        val wrapper = FrameLayout(view.context)
        val parent = view.parent as? ViewGroup
        if (parent != null) {
            val index = parent.indexOfChild(view)
            val lp = view.layoutParams
            parent.removeView(view)
            parent.addView(wrapper, index, lp)
        }
        wrapper.addView(
            view,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        return Holder(adapter, wrapper)
    }

    class Holder internal constructor(private val adapter: Adapter, val wrapper: ViewGroup) {
        private val statusViews = HashMap<Int, View>()
        private var retryTask: Runnable? = null

        fun withRetry(task: Runnable): Holder {
            retryTask = task
            return this
        }

        fun retry() {
            retryTask?.run()
        }

        fun showLoading() = showLoadingStatus(STATUS_LOADING)

        fun showLoadSuccess() = showLoadingStatus(STATUS_LOAD_SUCCESS)

        fun showLoadFailed() = showLoadingStatus(STATUS_LOAD_FAILED)

        fun showEmpty() = showLoadingStatus(STATUS_EMPTY_DATA)

        private fun showLoadingStatus(status: Int) {
            val view = adapter.getView(this, statusViews[status], status)
            if (view != null) {
                if (view.parent !== wrapper) {
                    (view.parent as? ViewGroup)?.removeView(view)
                    wrapper.addView(view)
                }
                statusViews[status] = view
                view.visibility = View.VISIBLE
                view.bringToFront()
            }
            statusViews.forEach { (key, v) ->
                if (key != status) v.visibility = View.GONE
            }
        }
    }

    companion object {
        const val STATUS_LOADING = 1
        const val STATUS_LOAD_SUCCESS = 2
        const val STATUS_LOAD_FAILED = 3
        const val STATUS_EMPTY_DATA = 4

        private var default: Gloading? = null

        fun initDefault(adapter: Adapter) {
            default = Gloading(adapter)
        }

        fun getDefault(): Gloading =
            default ?: throw IllegalStateException("Gloading.initDefault has not been called")
    }
}
