/*
 * Shows five avatar images from view_next_user_layout that all load the same URL, and reports taps
 * on the first avatar through clickedListener. init inflates the layout and fills the list. setUrl
 * then loads into every view in that list.
 */
package com.valsalor.live.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.valsalor.live.R
import java.util.LinkedList

class NextUserView : FrameLayout {

  constructor(context: Context): super(context) {
    init(context)
  }

  constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
    init(context)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
    init(context)
  }

  private var fl_next_user: FrameLayout? = null
  private val mLinkedListViews = LinkedList<ShapeableImageView>()
  /**
   * Called from each constructor body, which runs after the property initializers, so
   * mLinkedListViews already exists here.
   */
  private fun init(context: Context) {
    inflate(context, R.layout.view_next_user_layout, this)
    fl_next_user = findViewById(R.id.fl_next_user)
    traverseViewGroup(fl_next_user)
  }

  var clickedListener: ((View) -> Unit)? = null

  private fun traverseViewGroup(viewGroup: ViewGroup?) {
    // Clearing first keeps the list at exactly five views if this runs again.
    if (mLinkedListViews.isNotEmpty()) {
      mLinkedListViews.clear()
    }
    mLinkedListViews.add(findViewById(R.id.iv_avatar))
    mLinkedListViews.add(findViewById(R.id.iv_avatar1))
    mLinkedListViews.add(findViewById(R.id.iv_avatar2))
    mLinkedListViews.add(findViewById(R.id.iv_avatar3))
    mLinkedListViews.add(findViewById(R.id.iv_avatar4))
      // The listener reads clickedListener at tap time, so it can be assigned after construction.
      mLinkedListViews[0].setOnClickListener {
        // 点击事件
        clickedListener?.invoke(it)
      }
  }

  fun setUrl(url: String?) {
    mLinkedListViews.forEach {
      Glide.with(context).load(url).placeholder(R.drawable.ic_default_avatar)
        .error(R.drawable.ic_default_avatar).into(it)
    }
  }

}
