/*
 * Shows a wrapping row of gift icons with counts, or a centred empty placeholder when the list is
 * empty. The view's tag picks one of two styles. Tag "1" uses the first placeholder, white count
 * text and the VIP list as the fallback lookup. Any other tag, including none, uses the second
 * placeholder and the live gift list as the fallback. Each call to setGiftList starts by clearing
 * all children, so it can be called again with fresh data.
 */
package com.valsalor.live.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ColorUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.valsalor.live.R
import com.valsalor.live.common.extensions.dp
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.data.CallGift
import com.valsalor.live.data.Configs

class GiftListView @JvmOverloads constructor(
        context: Context?,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {

    init {
        initView()
    }

    /**
     * Items flow left to right and wrap onto new lines. SHOW_DIVIDER_MIDDLE places the space_10
     * divider only between neighbours, never before the first or after the last.
     */
    private fun initView(){
        flexDirection = FlexDirection.ROW
        flexWrap = FlexWrap.WRAP
        dividerDrawableHorizontal = ContextCompat.getDrawable(context, R.drawable.space_10)
        showDividerHorizontal = SHOW_DIVIDER_MIDDLE
    }

    /**
     * removeAllViews runs first, so an empty list leaves only the placeholder and a non-empty list
     * leaves only the new items, in list order. The tag is read again for each item.
     */
    fun setGiftList(list: List<CallGift>){
        removeAllViews()
        if (list.isEmpty()){
            if (tag == "1"){
                showEmpty1()
            } else {
                showEmpty2()
            }
            return
        }
        list.forEach {
            if (tag == "1") {
                addItemView1(it)
            } else {
                addItemView2(it)
            }
        }
    }

    /**
     * Placeholder for tag "1": a vertical column filling the whole view, with a 100×90 dp image
     * above a 15 sp tip and a 15 dp gap between them.
     */
    private fun showEmpty1(){
        val emptyParent = LinearLayout(context)
        emptyParent.orientation = LinearLayout.VERTICAL
        emptyParent.gravity = Gravity.CENTER
        //img
        val img = ImageView(context)
        img.setImageResource(R.drawable.ic_gift_empty)
        val imgLp = LinearLayout.LayoutParams(100.dp, 90.dp)
        emptyParent.addView(img, imgLp)
        //text
        val text = TextView(context)
        text.text = text.context.getString(R.string.gift_empty_tip)
        text.setTextColor(ColorUtils.getColor(R.color.text_color_cccccc))
        text.textSize = 15F
        val textLp = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        textLp.setMargins(0, 15.dp, 0, 0)
        emptyParent.addView(text, textLp)

        addView(emptyParent, MATCH_PARENT, MATCH_PARENT)
    }

    /**
     * Same layout as showEmpty1, with the alternate image, tip string and text colour.
     */
    private fun showEmpty2(){
        val emptyParent = LinearLayout(context)
        emptyParent.orientation = LinearLayout.VERTICAL
        emptyParent.gravity = Gravity.CENTER
        //img
        val img = ImageView(context)
        img.setImageResource(R.drawable.ic_gift_empty_w)
        val imgLp = LinearLayout.LayoutParams(100.dp, 90.dp)
        emptyParent.addView(img, imgLp)
        //text
        val text = TextView(context)
        text.text = text.context.getString(R.string.gift_empty_tip_v2)
        text.setTextColor(ColorUtils.getColor(R.color.text_color_999999))
        text.textSize = 15F
        val textLp = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        textLp.setMargins(0, 15.dp, 0, 0)
        emptyParent.addView(text, textLp)

        addView(emptyParent, MATCH_PARENT, MATCH_PARENT)
    }

    /**
     * Builds one item for tags other than "1". The gift is looked up by id in Configs.giftList
     * first, and only then in the live gift list. If neither list has it, the icon is left as the
     * layout provides it and only the count is set.
     */
    private fun addItemView2(giftCount: CallGift){
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.layout_gift_count, this, false)
        var gift = Configs.giftList.find { it.giftId == giftCount.gift_id }
        if (gift == null) {
            gift = Configs.getLiveGiftList().find { it.giftId == giftCount.gift_id }
        }
        val icon: ImageView = view.findViewById(R.id.gift_icon)
        val count: TextView = view.findViewById(R.id.gift_count)
        addView(view, FlexboxLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
        gift?.let {
            ImageLoader.load(icon, it.giftIcoUrl)
        }
        // gift_count is used when it is non-empty, otherwise gift_num. For example, an empty
        // gift_count and a gift_num of 3 give "X 3".
        count.text = "X ${if (giftCount.gift_count.isNotEmpty()) giftCount.gift_count else giftCount.gift_num}"

    }

    /**
     * Tag "1" variant. It matches addItemView2 except that the fallback lookup uses the VIP list
     * and the count text is white.
     */
    private fun addItemView1(giftCount: CallGift){
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.layout_gift_count, this, false)
        var gift = Configs.giftList.find { it.giftId == giftCount.gift_id }
        if (gift == null) {
            gift = Configs.getVIPList().find { it.giftId == giftCount.gift_id }
        }
        val icon: ImageView = view.findViewById(R.id.gift_icon)
        val count: TextView = view.findViewById(R.id.gift_count)
        count.setTextColor(ColorUtils.getColor(R.color.white))
        addView(view, FlexboxLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
        gift?.let {
            ImageLoader.load(icon, it.giftIcoUrl)
        }
        count.text = "X ${if (giftCount.gift_count.isNotEmpty()) giftCount.gift_count else giftCount.gift_num}"

    }


}
