/*
 * Lays out its children as a wrapping row, with the space_10 drawable placed only between
 * neighbouring items, never before the first or after the last.
 */
package com.valsalor.live.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.valsalor.live.R

/**
 * 用户的分数
 */
class UserScoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {

    init {
        initView()
    }

    private fun initView() {
        flexDirection = FlexDirection.ROW
        flexWrap = FlexWrap.WRAP
        // The drawable is set as both the horizontal and the vertical divider, so it spaces items
        // within a row and also between wrapped rows.
        setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.space_10))
        setShowDivider(SHOW_DIVIDER_MIDDLE)
    }
}
