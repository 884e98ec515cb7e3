/*
 * A round record button drawn by hand: a white ring around a red inner shape that is a circle
 * while idle and a square while recording. Each tap runs a 100 ms ObjectAnimator on the
 * "scaleCircle" property, which goes through setScaleCircle. The animator's listener flips
 * isRecording, whose setter picks the square size and redraws. onMeasure must run before drawing,
 * since it derives every radius from the view's height.
 */
package com.valsalor.live.common.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.valsalor.live.common.extensions.dp

class RecordButton : View {

  private lateinit var mPaint: Paint
  private lateinit var mInnerPaint: Paint
  var isRecording = false
    set(value) {
      field = value
      // Reads the new value, so true gives half of innerRadius (the same as rectRadius) and false
      // gives innerRadius.
      animUserRadius = if (isRecording) {
        innerRadius / 2
      } else {
        innerRadius
      }
      invalidate()
    }
  private var animUserRadius = 0f
  private var centerX = 0f
  private var centerY = 0f
  private var radius = 0f
  private var innerRadius = 0f
  private var rectRadius = 0f
  /**
   * init reads this for the stroke width; property initializers run before the constructor bodies,
   * so it is set by then.
   */
  private var borderWith = 2f.dp

  constructor(context: Context) : super(context) {
    init(context)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    init(context)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
      context,
      attrs,
      defStyleAttr
  ) {
    init(context)
  }

  constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
  ) : super(context, attrs, defStyleAttr, defStyleRes) {
    init(context)
  }

  private fun init(context: Context) {
    mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    mPaint.color = Color.WHITE
    mPaint.style = Paint.Style.STROKE
    mPaint.strokeWidth = borderWith
    mInnerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    mInnerPaint.color = Color.RED
    mInnerPaint.style = Paint.Style.FILL
    setOnClickListener { onClick() }
  }

  private fun onClick() {
    if (isRecording) {
      stopRecordingAnimation()
    } else {
      startRecordingAnimation()
    }
  }

  private fun startRecordingAnimation() {
    // isRecording stays false until this animation ends, so a tap within those 100 ms starts
    // another start animation instead of stopping.
    val animator = ObjectAnimator.ofFloat(this, "scaleCircle", innerRadius, rectRadius)
    animator.interpolator = LinearInterpolator()
    animator.duration = 100
    animator.addListener(object : Animator.AnimatorListener {
      override fun onAnimationRepeat(animation: Animator) {

      }

      override fun onAnimationEnd(animation: Animator) {
        isRecording = true
      }

      override fun onAnimationCancel(animation: Animator) {

      }

      override fun onAnimationStart(animation: Animator) {

      }

    })
    animator.start()
  }

  private fun stopRecordingAnimation() {
    val animator = ObjectAnimator.ofFloat(this, "scaleCircle", rectRadius, innerRadius)
    animator.interpolator = LinearInterpolator()
    animator.duration = 100
    animator.addListener(object : Animator.AnimatorListener {
      override fun onAnimationRepeat(animation: Animator) {

      }

      override fun onAnimationEnd(animation: Animator) {

      }

      override fun onAnimationCancel(animation: Animator) {

      }

      override fun onAnimationStart(animation: Animator) {
        // Clearing the flag at the start means the idle circle is drawn from the first frame.
        isRecording = false
      }

    })
    animator.start()
  }

  /**
   * ObjectAnimator finds this setter by the name "scaleCircle", so renaming it or making it
   * private stops both animations.
   */
  fun setScaleCircle(value: Float) {
    animUserRadius = value
    invalidate()
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    centerX = measuredWidth / 2f
    centerY = measuredHeight / 2f
    // The radius comes from height alone; width only moves the center. For example, height 100 and
    // borderWith 5 give radius 50, innerRadius 30 and rectRadius 15.
    radius = centerY
    innerRadius = radius - borderWith * 4
    rectRadius = innerRadius / 2f
    animUserRadius = rectRadius
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    drawBorder(canvas)
    drawInner(canvas)
  }

  private fun drawInner(canvas: Canvas) {
    if (isRecording) {
      val rectangle = RectF()
      rectangle.left = centerX - animUserRadius
      rectangle.top = centerY - animUserRadius
      rectangle.right = centerX + animUserRadius
      rectangle.bottom = centerY + animUserRadius
      // The square is twice animUserRadius wide, so 30 by 30 when animUserRadius is 15.
      canvas.drawRect(rectangle, mInnerPaint)
    } else {
      canvas.drawCircle(centerX, centerY, innerRadius, mInnerPaint)
    }
  }

  private fun drawBorder(canvas: Canvas) {
    // The stroke is centered on radius minus borderWith. With radius 50 and borderWith 5 it spans
    // 42.5 to 47.5 and stays inside the view.
    canvas.drawCircle(centerX, centerY, radius - borderWith, mPaint)
  }

}
