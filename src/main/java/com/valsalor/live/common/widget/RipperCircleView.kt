/*
 * Draws a fixed white ring and a second, thinner ring that keeps growing outward and fading, as a
 * looping ripple. onMeasure sizes the view and sets both radii from the measured width. The
 * animator started on attach rewrites the outer radius and alpha each frame and invalidates.
 * onDraw paints both rings from those shared fields. The animator is cancelled on detach and a new
 * one is built on the next attach.
 */
package com.valsalor.live.common.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.valsalor.live.common.extensions.dp

/**
 * 自定义view需要注意，需要先测量和规划view的大小，所以尽量让view有默认大小
 * 波纹动画的view
 */
class RipperCircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val DEFAULT_RADIUS = 30.dp //默认半径 dp
    private var diam = DEFAULT_RADIUS  //直径（适用于默认直径）
    private val STROKE_WIDTH = 2.dp // 圆的边框

    private val OUT_CIRCE_WIDTH = STROKE_WIDTH / 2 //波纹圆的边框
    private val RIPPER_TIMES = 3//波纹扩散的倍率
    /**
     * With a 30.dp radius and a ripple stroke of about 1.dp, this comes to about 36.dp: the inner
     * ring plus three ripple widths on each side.
     */
    private val DEFAULT_SIZE = (RIPPER_TIMES * 2 * OUT_CIRCE_WIDTH + DEFAULT_RADIUS)//默认宽度=波纹倍率 * 2 * 波纹边框 + 默认半径
    private var radius = DEFAULT_RADIUS / 2//半径（中心静态圆的半径）
    private var outRadius = (radius + RIPPER_TIMES * OUT_CIRCE_WIDTH).toFloat()//外层波纹半径的初始值
    private var outPaintAlpha = 0Xff//外层波纹的透明度
    private var valueAnimator: ValueAnimator? = null
    private var innerCircleDrawFinish = false

    private val paint by lazy { Paint() }
    private val outPaint by lazy { Paint() }

    init {
        paint.apply { //中心静态圆
            color = Color.WHITE
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = STROKE_WIDTH.toFloat()
        }
        outPaint.apply {//波纹圆的画笔
            color = Color.WHITE
            alpha = outPaintAlpha
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = OUT_CIRCE_WIDTH.toFloat()
        }
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    // 创建动画开启动画方法
    private fun createAnim() {
        valueAnimator = ObjectAnimator.ofInt(0, 20).apply {
            //播放时间
            duration = 1500
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                // animatedValue runs from 0 to 20, so factor runs from 0 to 1. At 10 the ripple
                // sits 1.5 ripple widths beyond the inner ring with alpha 255 * 0.75 = 191. At 20
                // it is three widths out with alpha 127.
                val factor = (it.animatedValue as Int) / 20f//扩散的倍率
                outRadius = radius + OUT_CIRCE_WIDTH * (RIPPER_TIMES * factor)
                outPaint.alpha = (255 * (1F - 0.5F * factor)).toInt()
                invalidate()
            }
            start()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        //绘制圆
        canvas?.run {
            // Both circles are centred on half the measured width on both axes, so the height
            // plays no part in positioning.
            drawCircle(diam / 2f, diam / 2f, radius.toFloat(), paint)
            drawCircle(diam / 2f, diam / 2f, outRadius, outPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = onMeasureCustomSize(widthMeasureSpec)
        val h = onMeasureCustomSize(heightMeasureSpec)
        setMeasuredDimension(w, h)
        //统一对父控件给予直径
        diam = w //直径
        // Leaves room at the edge for the stroke and the ripple's travel. For w = 36 dp this gives
        // 18 - 2 - 3 - 1 = 12 dp, and the outer radius resets to 15 dp.
        radius = (w / 2 - STROKE_WIDTH - RIPPER_TIMES * OUT_CIRCE_WIDTH - OUT_CIRCE_WIDTH)
        outRadius = (radius + RIPPER_TIMES * OUT_CIRCE_WIDTH).toFloat()
    }

    /**
     * 此方法可以对子控件设置的大小尺寸进行处理
     */
    private fun onMeasureCustomSize(defaultSize: Int): Int {
        val specMode = MeasureSpec.getMode(defaultSize)
        val specSize = MeasureSpec.getSize(defaultSize)
        return when (specMode) {
            MeasureSpec.EXACTLY -> specSize//确定大小
            // EXACTLY keeps the parent's size, and AT_MOST takes the default unless the parent
            // allows less. Any other mode falls back to the default.
            MeasureSpec.AT_MOST -> minOf(DEFAULT_SIZE, specSize)//至多，所以用默认值兜底，选择最小值
            else -> DEFAULT_SIZE
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        createAnim()
    }

    /**
     * 移除监听并取消动画
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        valueAnimator?.run {
            removeAllListeners()
            removeAllUpdateListeners()
            cancel()
        }
    }
}
