/*
 * A horizontal list of lucky gifts, filled once from Configs.getLuckGiftList() when the view is
 * built, that passes a tapped Gift to onItemClickListener. A tap that comes within 700 ms of the
 * last accepted tap is dropped.
 */
package com.valsalor.live.ui.group.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valsalor.live.common.extensions.dp
import com.valsalor.live.data.Configs
import com.valsalor.live.data.Gift
import com.valsalor.live.ui.group.widget.adapter.LuckGiftKitAdapter

class LuckGiftUIKit : RecyclerView {

    private var lastClickedTime: Long = 0
    var onItemClickListener: ((Gift) -> Unit)? = null

    val mAdapter by lazy {
        LuckGiftKitAdapter().also {
            it.setOnItemClickListener { adapter, view, position ->
                // 防止快速重复点击
                if (System.currentTimeMillis() - lastClickedTime < 700){
                    return@setOnItemClickListener
                }
                lastClickedTime = System.currentTimeMillis()
                onItemClickListener?.invoke(adapter.data[position] as Gift)
            }
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // toMutableList builds a new list, so the adapter holds its own list rather than the one
        // Configs returned.
        mAdapter.setNewInstance(Configs.getLuckGiftList().toMutableList())
        adapter = mAdapter
        isHorizontalFadingEdgeEnabled = true
        setFadingEdgeLength(30.dp)

    }

    /**
     * With only horizontal fading enabled, the bottom edge strength is forced to zero.
     */
    override fun getBottomFadingEdgeStrength(): Float {
        return 0f
    }

    override fun getTopFadingEdgeStrength(): Float {
        return super.getTopFadingEdgeStrength()
    }
}
