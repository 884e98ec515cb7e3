/*
 * A view that draws a stack of rounded white bars from its bottom edge upward, one bar per level
 * passed to updateWave. Bar height and spacing come from the view height split into maxVuSize bars
 * with equal gaps between them. Bar i is i tenths of the view width wide. Each updateWave call
 * clamps the level and redraws the view.
 */
package com.valsalor.live.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.LogUtils
import kotlin.math.floor

class AudioWaveView: View {

    private val mPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    private var maxWaveWidth = 0f
    private var minWaveWidth = 0f
    private var maxVuSize = 10
    /**
     * Starts at 1, so one bar is drawn before any update arrives.
     */
    private var vuSize = 1
    private var maxCount = 0

    private var waveInterval = 0f
    private var waveWidth = 0f

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        initWaveSize(w, h)
    }

    private fun initWaveSize(w: Int, h: Int) {
        maxWaveWidth = w.toFloat() // 最大宽度
        minWaveWidth = maxWaveWidth / 10 // 最大宽度十分之一
        // With h=190 and maxVuSize=10, the interval is 190/19=10, which fits 10 bars and 9 gaps. A
        // later setMaxVu changes this only on the next size change.
        waveInterval = h.toFloat() / (maxVuSize * 2 - 1)// 每一个波的间隔高度
        // 初始化画笔
        mPaint.color = Color.WHITE
        // 波纹的数量
        maxCount = floor((w / (waveInterval + waveWidth)).toDouble()).toInt()
    }

    override fun onDraw(canvas: Canvas) {
        var startY = measuredHeight.toFloat()
        // With vuSize=3 and w=100, the bars cover y 180–190 at width 10, y 160–170 at width 20 and
        // y 140–150 at width 30.
        for (i in 1..vuSize) {
            canvas.drawRoundRect(
                0f,
                startY - waveInterval,
                minWaveWidth * i,
                startY,
                8f,
                8f,
                mPaint
            )
            startY -= 2 * waveInterval
        }
        LogUtils.d(" update Wave $vuSize")
    }

    /**
     * Clamps vu into 1..maxVuSize, so 0 still draws one bar and 15 draws 10.
     */
    fun updateWave(vu: Int) {
        this.vuSize = vu
        if (vu <= 0) {
            vuSize = 1
        }
        if (vu > maxVuSize) {
            vuSize = maxVuSize
        }
        invalidate()
    }

    fun setMaxVu(maxVu: Int) {
        this.maxVuSize = maxVu
    }

}
