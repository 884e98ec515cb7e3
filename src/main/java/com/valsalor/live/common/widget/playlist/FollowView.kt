/*
 * A follow button whose plus icon, when tapped, hides the whole view, shrinks its own width from
 * 32dp to zero and notifies onFollowListener. wasFollowed collapses the icon at once, and
 * resetInitState restores the view and the icon width.
 */
package com.valsalor.live.common.widget.playlist

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.valsalor.live.R
import com.valsalor.live.common.extensions.dp
import com.valsalor.live.common.net.debounceClick

/**
 * 关注控件
 */
class FollowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        // This block must come before the ivAddFollow initializer below, since Kotlin runs init
        // blocks and property initializers in order and findViewById needs the inflated layout.
        inflate(context, R.layout.follow_view, this)
    }

    private var viewWidth: Int = 32.dp
    private var anim: ValueAnimator? = null

    private val ivAddFollow: ImageView? = findViewById<ImageView>(R.id.iv_add_follow)?.apply {
        debounceClick {
            this@FollowView.visibility = View.INVISIBLE
            anim?.start()
            onFollowListener?.invoke()
        }
    }

    init {
        anim = ValueAnimator.ofFloat(1f, 0f).apply {
            val params = ivAddFollow?.layoutParams
            addUpdateListener {
                if(ivAddFollow?.visibility == View.GONE) return@addUpdateListener
                // The fraction falls from 1 to 0, so at 0.5 the icon is 16dp wide; at 0 it becomes
                // GONE, which makes later updates return early.
                val value = (it.animatedValue as Float) * viewWidth
                params?.width =  value.toInt()
                ivAddFollow?.layoutParams = params
                if (value.toInt() <= 0) {
                    ivAddFollow?.visibility = GONE
                }
            }
        }
    }

    fun wasFollowed() {
        val params = ivAddFollow?.layoutParams
        params?.width = 0
        ivAddFollow?.layoutParams = params
        ivAddFollow?.visibility = View.GONE
    }

    fun release() {
        anim?.removeAllListeners()
        anim = null
    }

    fun resetInitState() {
        visibility = View.VISIBLE
        ivAddFollow?.visibility = View.VISIBLE
        val params: ViewGroup.LayoutParams? = ivAddFollow?.layoutParams
        params?.width = viewWidth
        if (viewWidth != 0) {
            ivAddFollow?.layoutParams = params
        }
    }

    var onFollowListener: (() -> Unit)? = null
}
