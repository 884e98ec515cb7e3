/*
 * Pages a gift list through a ViewPager2 whose pages are 4-column grids of up to 8 gifts, each
 * page backed by its own GiftListAdapter. setData rebuilds the per-page adapters, wires their
 * selection callbacks and selects the first gift. Selection is kept to one page by clearing every
 * page other than the pager's current one. It also arbitrates touch with any enclosing ViewPager2,
 * so drags the inner pager can still scroll stay with it. The select listener should be set before
 * setData, because setData reports the initial selection at once.
 */
package com.valsalor.live.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsalor.live.R
import com.valsalor.live.common.adapter.GiftListAdapter
import com.valsalor.live.common.extensions.init
import com.valsalor.live.data.Gift
import kotlin.math.absoluteValue
import kotlin.math.ceil
import kotlin.math.sign

class GiftPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var initialX = 0f
    private var initialY = 0f

    private val row = 2
    private val column = 4

    //礼物类型
    private var giftType = 1

    /**
     * One adapter per page, indexed by page number; mAdapter's items are these indices.
     */
    internal val mGiftAdapters = mutableListOf<GiftListAdapter>()

    private var mPageCount = 0

    private var type = 0

    private var selectListener: (Gift) -> Unit = {}
    private var pageListener: (Int) -> Unit = {}

    /**
     * Minimum movement in pixels before a move counts as a drag in handleInterceptTouchEvent.
     */
    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private val mAdapter = object : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_pager) {


        // Each page's RecyclerView gets a 4-column grid and the adapter for its page index, with
        // no item decorations.
        override fun convert(holder: BaseViewHolder, item: Int) {
            (holder.itemView as RecyclerView).init(GridLayoutManager(context, column),
                mGiftAdapters[item], decorations = arrayOf())

        }

    }

    var mViewPager: ViewPager2

    init {
        orientation = VERTICAL

        mViewPager = ViewPager2(context).also {
            addView(it)
            it.adapter = mAdapter
        }
    }

    /**
     * Walks up the ancestors to the nearest ViewPager2. When there is none it is null, and touch
     * handling returns early.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    /**
     * The first child, which is mViewPager, since init adds it before anything else.
     */
    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null

    /**
     * direction has the opposite sign of delta, so delta -1 checks direction 1 and delta 1 checks
     * direction -1. Orientations other than the two ViewPager2 constants throw.
     */
    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        val direction = -delta.sign.toInt()
        return when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> child?.canScrollHorizontally(direction) ?: false
            ViewPager2.ORIENTATION_VERTICAL -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Only adjusts the parent's disallow-intercept flag; whether this view intercepts is left to
     * LinearLayout.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleInterceptTouchEvent(e)
        return super.onInterceptTouchEvent(e)
    }

    /**
     * Keeps the enclosing ViewPager2 from taking over drags that the inner pager can still scroll.
     */
    private fun handleInterceptTouchEvent(e: MotionEvent) {
        val orientation = parentViewPager?.orientation ?: return

        // Nothing to arbitrate when the child can't scroll either way
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) {
            return
        }

        if (e.action == MotionEvent.ACTION_DOWN) {
            initialX = e.x
            initialY = e.y
            // Claims the gesture at once, so the parent can't intercept before the drag direction
            // is known.
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (e.action == MotionEvent.ACTION_MOVE) {
            val dx = e.x - initialX
            val dy = e.y - initialY
            val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

            // Movement along the parent's axis counts half
            val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
            val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f

            // Example with a horizontal parent: dx 30 and dy 10 give scaledDx 15 and scaledDy 10.
            // Once either value exceeds touchSlop, the move counts as along the parent's axis. It
            // stays with the child only if the child can still scroll toward direction -1.
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                // A drag that runs mostly across the parent's axis is released to the parent.
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    parent.requestDisallowInterceptTouchEvent(false)
                } else if (canChildScroll(orientation, if (isVpHorizontal) dx else dy)) {
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
    }

    fun setData(data: List<Gift>, type: Int) {
        this.type = type
        val size = row * column
        // Example: 17 gifts at 8 per page give ceil(2.125) = 3 pages, holding items 0–7, 8–15 and
        // 16. An empty list gives 0 pages, no adapters and no selection.
        mPageCount = ceil((data.size.toFloat() / size.toFloat())).toInt()
        mGiftAdapters.clear()
        for (i in 1..mPageCount) {
            mGiftAdapters.add(GiftListAdapter(type))
            mGiftAdapters[i - 1].addData(
                data.subList(
                    size * (i - 1), if (size * i < data.size) {
                        size * i
                    } else {
                        data.size
                    }
                )
            )
        }
        // The page items are the indices 0 until mPageCount, which convert maps back to
        // mGiftAdapters.
        mAdapter.setNewInstance((0..mPageCount - 1).toMutableList())
        mGiftAdapters.forEach {
            // A selection on any page reports that gift, then clears the selections on the other
            // pages.
            it.setOnItemSelectedListener { position ->
                selectListener.invoke(it.getItem(position))
                clearOtherPosition()
            }
        }
        initSelect()
    }

    fun pageSize(): Int {
        return mPageCount
    }

    /**
     * Clears the selection on every page except mViewPager's current item. This relies on the
     * selection having been made on the visible page.
     */
    private fun clearOtherPosition() {

        mGiftAdapters.forEachIndexed { index, giftListAdapter ->
            if (mViewPager.currentItem != index) {
                giftListAdapter.setSelectPosition(-1)
            }
        }
    }

    fun setGiftType(type: Int) {
        this.giftType = type
    }

    fun setGiftSelectListener(function: (Gift) -> Unit) {
        selectListener = function
    }

    fun setPageChangeListener(function: (Int) -> Unit) {
        pageListener = function
    }

    /**
     * Marks the first gift of page 0 and reports it; runs at the end of every setData with data.
     */
    private fun initSelect() {
        if (mGiftAdapters.size > 0) {
            mGiftAdapters[0].setSelectPosition(0)
            selectListener.invoke(mGiftAdapters[0].getItem(0))
            clearOtherPosition()
        }
    }

    /**
     * Selects the first gift of the given page; failures are ignored.
     */
    fun initSelect(position:Int) {
        try {
            if (mGiftAdapters.size > 0) {
                // Uses setSelectInitPosition rather than setSelectPosition. clearOtherPosition
                // then keeps only the current page's selection, so position should be the visible
                // page.
                mGiftAdapters[position].setSelectInitPosition(0)
                selectListener.invoke(mGiftAdapters[position].getItem(0))
                clearOtherPosition()
            }
        } catch (e: Exception) {
        }
    }
}
