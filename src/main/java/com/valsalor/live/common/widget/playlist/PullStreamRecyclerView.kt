/*
 * Hosts a vertical feed in which one shared AutoRemoveTexture player is moved into the single
 * PullStreamViewHolder left on screen once scrolling stops. curPosition records which item holds
 * the player. On the first window focus the list either attaches the player directly or scrolls to
 * that item and attaches it in onScrolled. Scroll-idle and zero-delta layout passes run
 * emitVisibleItems, which attaches the player, checks for load-more and then updates curPosition.
 * The owner learns of these events through mIPullRecyclerviewListener.
 */
package com.valsalor.live.common.widget.playlist

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valsalor.live.ui.group.adapter.holder.PullStreamViewHolder

/**
 * @description 下滑流的播放列表
 * */
class PullStreamRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /** 记录视频正在播放的游标*/
    private var curPosition = 0
    /**
     * Set when the first focus targets a nonzero position, so the next onScrolled attaches the
     * player; it is cleared there even if no holder was found.
     */
    private var isNeedScroll = false
    private var firstLayoutFinish = false
    private var liveInfoView:LiveInfoUIKit? = null

    var mIPullRecyclerviewListener: IPullRecyclerviewListener? = null

    /** 是否正在加载*/
    var isLoading = false

    val player: AutoRemoveTexture
        get() = textureView

    private val textureView: AutoRemoveTexture by lazy {
        AutoRemoveTexture(context)
    }

    init {
        initView()
    }

    fun bindLiveInfoView(liveInfoView: LiveInfoUIKit){
       this.liveInfoView = liveInfoView
    }

    fun resetCurPosition(position: Int) {
        this.curPosition = position
    }

    val currShowPosition: Int
        get() = curPosition

    private fun initView() {
        recycledViewPool.setMaxRecycledViews(1, 0)
        // Reports whatever curPosition holds at the moment the texture leaves the window.
        textureView.mOnDetachedFromWindow = {
            mIPullRecyclerviewListener?.onPlayerDetachedFromWindow(curPosition)
        }

        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == SCROLL_STATE_IDLE) {
                    //静止状态
                    emitVisibleItems()
                } else {
                    mIPullRecyclerviewListener?.onScrollStateListener(newState)
                }
            }
        })
    }

    override fun scrollToPosition(position: Int) {
        super.scrollToPosition(position)
    }

    /**
     * 快速跳转到指定position
     */
    fun fastScrollToPosition(position: Int) {
        // Set before scrolling so emitVisibleItems treats the target as already current and does
        // not announce it again.
        curPosition = position
        val layoutManager = layoutManager as LinearLayoutManager
        layoutManager.scrollToPosition(position)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Runs once. A nonzero target is scrolled to and attached later in onScrolled. For
        // position 0 the holder is attached directly; if it is not laid out yet, firstLayoutFinish
        // stays false and the next focus gain retries.
        if (!firstLayoutFinish && hasWindowFocus) {
            if (curPosition != 0) {
                isNeedScroll = true
                scrollToPosition(curPosition)
                firstLayoutFinish = true
            } else {
                val viewHolder: RecyclerView.ViewHolder? = this.findViewHolderForLayoutPosition(curPosition)
                if (viewHolder != null && viewHolder is PullStreamViewHolder) {
                    addPlayerView(viewHolder)
                    mIPullRecyclerviewListener?.doFirstLayoutFinish(curPosition)
                    firstLayoutFinish = true
                }
            }
        }

    }


    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        // A zero delta comes from a layout pass rather than a drag, so the visible item is
        // resolved here too, but only while the list has focus.
        if (dx == 0 && dy == 0) {
            if (hasFocus())
                emitVisibleItems()
        }

        if (isNeedScroll) {
            val viewHolder: RecyclerView.ViewHolder? = findViewHolderForLayoutPosition(curPosition)
            if (viewHolder != null && viewHolder is PullStreamViewHolder) {
                addPlayerView(viewHolder)
                mIPullRecyclerviewListener?.doFirstLayoutFinish(curPosition)
            }
            isNeedScroll = false
        }
    }

    private fun emitVisibleItems() {
        val layoutManager = layoutManager
        if (layoutManager is LinearLayoutManager) {
            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            val visibleList = arrayListOf<Int>()
            for (i in firstVisibleItem..lastVisibleItem) {
                val visibleView = layoutManager.findViewByPosition(i)
                if (visibleView != null) {
                    if (visibleView.getGlobalVisibleRect(Rect())) {
                        visibleList.add(i)
                    }
                }
            }

            // Example: with items 4 and 5 both partly visible nothing happens. Once only 5 remains
            // and curPosition is 4, the player moves to 5, load-more is checked for 5, and then
            // curPosition becomes 5.
            if (visibleList.size == 1 && curPosition != visibleList[0]) {
                //滚动停止状态 判断可视范围内是否只有一条数据 且当前位置不等于正在播放的位置
                //可防抖
                //滚动停止了 挂载recycler view holder需要判断前一个是否需要释放资源'
                resetViewHolder(visibleList[0], layoutManager)
                lastVideoLoadMore(visibleList[0], adapter?.itemCount ?: 0)
                curPosition = visibleList[0]
            }
        }
    }

    /**
     * 挂载player到viewHolder
     */
    private fun resetViewHolder(visibleList: Int, layoutManager: LinearLayoutManager) {
        val targetView = layoutManager.findViewByPosition(visibleList) ?: return
        val viewHolder = getChildViewHolder(targetView)
        if (viewHolder != null && viewHolder is PullStreamViewHolder) {
            addPlayerView(viewHolder)
            mIPullRecyclerviewListener?.onItemVisibleListener(visibleList)
        }
    }

    private fun addPlayerView(viewHolder: PullStreamViewHolder) {
        // The texture is added only while it has no parent, so it is not pulled out of a view that
        // still holds it; the cover is added with it.
        if (textureView.parent == null) {
            viewHolder.addPlayer(textureView)
            liveInfoView?.let { viewHolder.addCover(it)}
        }
    }


    /** 往前推3条 预加载*/
    private fun lastVideoLoadMore(position: Int, itemCount: Int) {
        // Example: with 10 items, positions 7, 8 and 9 request more unless isLoading is set. The
        // flag is only read here, so the loader must set and clear it.
        if ((position >= itemCount - 3) && !isLoading) {
            mIPullRecyclerviewListener?.onLoadMoreListener(position)
        }
    }

    /**
     * 处理切换到后台被回收view 重新添加player view
     */
    fun onResume() {
        val viewHolder = findViewHolderForLayoutPosition(curPosition)
        if (viewHolder != null && viewHolder is PullStreamViewHolder) {
            addPlayerView(viewHolder)
        }
    }

    /**移除所有监听*/
    fun removeAllListener() {
        // Removes every scroll listener, including the one from initView. Layout-pass resolution
        // in onScrolled still runs.
        mIPullRecyclerviewListener = null
        clearOnScrollListeners()

    }

    fun addLiveRoom(position: Int) {
    }
}
