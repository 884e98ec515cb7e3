/*
 * A RecyclerView that shows chat messages through its own adapter, keeping the newest entries at
 * the bottom. initChatUIKit must run before refresh or any notify method, because they cast
 * layoutManager to LinearLayoutManager and it is only set there. The notify methods here only
 * scroll the list; the adapter changes come from refresh, addMessage and clearAllData.
 */
package com.valsalor.live.ui.group.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.valsalor.live.common.extensions.dp
import com.valsalor.live.common.widget.decoration.LinearSpaceDecoration

class LiveChatUIKit @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        RecyclerView(context, attrs) {
    var onUserInfoClickedListener: ((String) -> Unit)? = null
    /**
     * Reads onUserInfoClickedListener at click time, so a listener set later still applies; a view
     * with no tag reports the string "null".
     */
    var clickableSpan: View.OnClickListener = OnClickListener {
        onUserInfoClickedListener?.invoke(it.tag.toString())
    }
    private var mLastY = 0f
    /**
     * Must stay below clickableSpan: initializers run in order, and the adapter receives
     * clickableSpan's value here.
     */
    private val mLiveChatAdapter = LiveChatAdapter(clickableSpan, context)

    private var isToTop = true
    private var isToBottom = false
    fun initChatUIKit() {
        adapter = mLiveChatAdapter
        addItemDecoration(LinearSpaceDecoration(RecyclerView.VERTICAL, true))
        layoutManager = LinearLayoutManager(context)
            .apply {
                // Stacking from the end pins a short chat to the bottom edge instead of the top.
                stackFromEnd = true
            }
        isVerticalFadingEdgeEnabled = true
        fadingEdgeLength = 50.dp
    }

    override fun getTopFadingEdgeStrength(): Float {
        return super.getTopFadingEdgeStrength()
    }

    override fun getBottomFadingEdgeStrength(): Float {
        // Returning zero disables the bottom fade, so only the top edge fades.
        return 0f
    }
    fun setAnchorId(anchorUserId:String?){
        anchorUserId?.run {
            mLiveChatAdapter.setAnchorUserId(this)
        }
    }
    fun refresh(immessage: MutableList<IMMessage>?) {
        mLiveChatAdapter.setNewInstance(immessage)

        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            adapter?.itemCount ?: 0,
            Int.MIN_VALUE
        )
    }

    fun addMessage(immessage: IMMessage) {
        mLiveChatAdapter.addData(immessage)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {

        return super.dispatchTouchEvent(event)

    }

    /**
     * Clears both flags, then sets at most one, using the last and first fully visible positions,
     * whether the list can scroll further, and nowY compared with mLastY.
     */
    private fun checkPosition(nowY: Float) {
        val manager = layoutManager as LinearLayoutManager
        isToTop = false
        isToBottom = false

        val firstVisibleItemPosition = manager.findFirstCompletelyVisibleItemPosition()
        val lastVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition()

        if (layoutManager!!.childCount > 0) {
            // 判断是否滑到底部
            if (lastVisibleItemPosition == (manager.itemCount - 1)) {
                if (canScrollVertically(-1) && nowY < mLastY) {
                    isToBottom = true
                }
            } else {
                // 判断是否滑到顶部
                if (firstVisibleItemPosition == 0 && canScrollVertically(1) && nowY > mLastY) {
                    isToTop = true
                }
            }

        }
    }

    fun clearAllData() {
        // Empties the adapter's list in place, then rebinds every row.
        mLiveChatAdapter.data.clear()
        mLiveChatAdapter.notifyDataSetChanged()
    }


    fun notifyItemChanged(position: Int, payLoad: Any) {
        (layoutManager as LinearLayoutManager).scrollToPosition(position)
    }

    fun notifyItemChanged(position: Int) {
        (layoutManager as LinearLayoutManager).scrollToPosition(position)
    }

    fun notifyItemInserted(position: Int) {
        (layoutManager as LinearLayoutManager).scrollToPosition(position + mLiveChatAdapter.headerLayoutCount)

    }

    fun notifyDataSetChanged() {
        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            adapter?.itemCount
                ?: 1, 10.dp
        )
    }

    fun notifyItemRangeInserted(position: Int, end: Int) {
        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            position,
            5.dp
        )
    }
}
