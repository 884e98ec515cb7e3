/*
 * A two-step guide overlay for live viewing: the first tap swaps the swipe hint for the lucky-gift
 * hint, and the second tap hides the whole frame. Creating the view already sets the first-watch
 * flag in storage.
 */
package com.valsalor.live.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.valsalor.live.R
import com.valsalor.live.common.extensions.setVisible
import com.valsalor.live.common.storage.MMConfigStorage
import com.valsalor.live.databinding.ViewGuideLiveBinding

class LiveGuideFrame @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var binding: ViewGuideLiveBinding? = null
    private var guideJob = 1

    init {
        inflate(context, R.layout.view_guide_live, this)
        binding = ViewGuideLiveBinding.bind(this)
        MMConfigStorage.set(MMConfigStorage.FIRST_WATCH_LIVE, true)
        setBackgroundResource(R.drawable.guide_live_bg)
        // Returns true for every event, so touches never reach the views below while the guide is
        // shown.
        setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (guideJob == 1) {
                    binding?.ivGuide?.setVisible(false)
                    binding?.tvSwipeTips?.setVisible(false)
                    binding?.viewVertical?.setVisible(false)
                    binding?.llLuckyGuide?.setVisible(true)
                    guideJob++
                } else {
                    setVisible(false)
                }
                // Called after each down event so click handling and accessibility see the tap.
                performClick()
            }
            true
        }
    }

}
