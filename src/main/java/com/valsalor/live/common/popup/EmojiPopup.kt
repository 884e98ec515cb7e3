/*
 * Bottom popup that splits the emoji list into a swipeable pager of 4 by 6 grids with a worm-style
 * dot indicator, and reports the chosen emoji's position to a listener. The pager adapter is built
 * lazily: EmojiUtils supplies the emoji values, which are sorted, each chunk of 24 becomes an
 * EmojiPage, and each page binds its own EmojiAdapter that shares one click listener. A tap
 * dismisses the popup first and then invokes the listener.
 */
package com.valsalor.live.common.popup

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.valsalor.live.R
import com.valsalor.live.common.extensions.dp
import com.valsalor.live.common.extensions.init
import com.valsalor.live.common.popup.adapter.EmojiAdapter
import com.valsalor.live.common.utils.EmojiUtils
import com.valsalor.live.data.EmojiItem
import com.valsalor.live.data.EmojiPage
import com.valsalor.live.databinding.DialogEmojiBinding
import com.valsalor.live.databinding.ItemEmojiPageBinding
import com.zhpan.indicator.enums.IndicatorSlideMode
import com.zhpan.indicator.enums.IndicatorStyle
import kotlin.math.ceil

/**
 * 动态表情
 */
@SuppressLint("ViewConstructor")
class EmojiPopup(context: Context) : BottomPopupView(context) {
    private var binding: DialogEmojiBinding? = null
    /**
     * Nullable; if it is never set, a tap only dismisses the popup.
     */
    private var emojiClickListener: ((Int) -> Unit)? = null
    private val row = 4
    private val column = 6
    private val mAdapter by lazy {
        EmojiPagerAdapter().apply {
            val _list = EmojiUtils.getEmojiList().sortedBy { it }
            val pageSize = row * column
            // Rounds up so a partial last page is kept, e.g. 50 emojis with pageSize 24 give
            // ceil(2.08) = 3 pages holding 24, 24 and 2.
            val pageCount = ceil(_list.size / pageSize.toFloat()).toInt()
            val temList = arrayListOf<EmojiPage>()
            if (pageCount > 0)
                for (i in 0 until pageCount) {
                    val _child = arrayListOf<EmojiItem>()
                    // The end index is capped at the list size so the last page's subList stays in
                    // range.
                    _list.subList(
                        i * pageSize,
                        if (_list.size > (i + 1) * pageSize) (i + 1) * pageSize else _list.size
                    ).forEach {
                        // Entries with no asset path are skipped, so a page can hold fewer than
                        // pageSize items.
                        val assetPath = EmojiUtils.getEmojiPath(it) ?: return@forEach
                        val fullPath = "file:///android_asset/$assetPath"
                        _child.add(EmojiItem(it, fullPath))
                    }
                    temList.add(EmojiPage(_child))
                }
            setList(temList)
        }
    }
    private val stickerListener = OnItemClickListener { adapter, _, position ->
        dismissWith {
            val data = adapter.getItem(position) as EmojiItem
            emojiClickListener?.invoke(data.position)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The binding is taken from the first child of bottomPopupContainer, not from contentView.
        binding = DialogEmojiBinding.bind(bottomPopupContainer.getChildAt(0))
        binding?.apply {
            vpEmoji.adapter = mAdapter
            indicator.apply {
                setSliderColor(Color.WHITE, Color.parseColor("#e082f0"))
                setSliderWidth(6.dp.toFloat())
                setSliderHeight(6.dp.toFloat())
                setSlideMode(IndicatorSlideMode.WORM)
                setIndicatorStyle(IndicatorStyle.CIRCLE)
                setupWithViewPager(vpEmoji)
            }
        }
    }

    fun setEmojiClickListener(listener: (Int) -> Unit) {
        this.emojiClickListener = listener
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so the popup does not keep a reference to the destroyed views.
        binding = null
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_emoji
    }


    inner class EmojiPagerAdapter :
        BaseQuickAdapter<EmojiPage, EmojiPagerAdapter.VideoHolder>(R.layout.item_emoji_page) {

        override fun convert(holder: VideoHolder, item: EmojiPage) {
            // Each page gets a new EmojiAdapter laid out in column columns; row is used only to
            // compute the page size.
            holder.binding.rvEmoji.init(
                layoutManager = GridLayoutManager(context, column),
                adapter = EmojiAdapter().apply {
                    setList(item.emojiList)
                    setOnItemClickListener(stickerListener)
                },
                decorations = emptyArray(),
            )
        }

        inner class VideoHolder(itemView: View) : BaseViewHolder(itemView) {
            val binding = ItemEmojiPageBinding.bind(itemView)
        }
    }
}
