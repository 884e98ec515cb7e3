/*
 * Shows one of three states, offline, online or live, by making one of three child views visible
 * and hiding the other two.
 */
package com.valsalor.live.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.valsalor.live.R
import com.valsalor.live.common.extensions.setVisible

class OnLiveStatueView @JvmOverloads constructor(
  context: Context,
  set: AttributeSet? = null
) : FrameLayout(context, set) {

  init {
    inflate(context, R.layout.item_online_status_view, this)
  }

  /**
   * These initializers run between the two init blocks, so the lookup block must stay below them
   * or their null values would overwrite the found views.
   */
  private var tvOnlineStatus: TextView? = null
  private var tvOfflineStatus: TextView? = null
  private var llIsLive: View? = null

  init {
    tvOnlineStatus = findViewById(R.id.tv_online_status)
    tvOfflineStatus = findViewById(R.id.tv_offline_status)
    llIsLive = findViewById(R.id.ll_is_live)
  }

  fun setStatus(onLiveTag: Int) {
    // 0 is offline, 1 online and 2 live; any other value leaves visibility as it was.
    when(onLiveTag) {
      0 -> {
        tvOnlineStatus?.setVisible(false)
        tvOfflineStatus?.setVisible(true)
        llIsLive?.setVisible(false)
      }
      1 -> {
        tvOnlineStatus?.setVisible(true)
        tvOfflineStatus?.setVisible(false)
        llIsLive?.setVisible(false)
      }
      2 -> {
        tvOnlineStatus?.setVisible(false)
        tvOfflineStatus?.setVisible(false)
        llIsLive?.setVisible(true)
      }
    }
  }

  /**
   * The Boolean form covers only online and offline and always hides the live view.
   */
  fun setStatus(onLive: Boolean) {
    if (onLive) {
      tvOnlineStatus?.setVisible(true)
      tvOfflineStatus?.setVisible(false)
      llIsLive?.setVisible(false)
    } else {
      tvOnlineStatus?.setVisible(false)
      tvOfflineStatus?.setVisible(true)
      llIsLive?.setVisible(false)
    }
  }

}
