/*
 * A screen-wide positioned popup that shows who is live, using popupData, and lets the user tap it
 * to join. popupData must be set before show(), since doAfterShow fills the name and avatar from
 * it. doAfterShow then schedules dismissal after 5000 ms.
 */
package com.valsalor.live.common.widget

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PositionPopupView
import com.valsalor.live.R
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.data.LiveNotificationData
import com.valsalor.live.ui.group.NotifyJoinLiveUtils

class NotificationLivePopup(context: Context) : PositionPopupView(context) {

  var joinLive: ((String) -> Unit)? = null

  private var ivAvatar: ImageView? = null
  private var tvName: TextView? = null

  var popupData: LiveNotificationData? = null

  override fun onCreate() {
    super.onCreate()
    tvName = findViewById<TextView>(R.id.tv_user_name)
    ivAvatar = findViewById<ImageView>(R.id.iv_avatar)
    // A tap anywhere on the root passes live_num to joinLive, when set, and always closes the
    // popup. When joinLive is set, the !! means live_num must be present at tap time.
    findViewById<FrameLayout>(R.id.fl_root).setOnClickListener {
      joinLive?.let { click ->
        click(popupData?.live_num!!)
      }
      dismiss()
    }
  }

  // show() sets the flag before showing; however the notice closes, it clears it.
  override fun onDismiss() {
    super.onDismiss()
    NotifyJoinLiveUtils.isShowing = false
  }

  override fun show(): BasePopupView {
    NotifyJoinLiveUtils.isShowing = true
    return super.show()
  }

  override fun doAfterShow() {
    super.doAfterShow()
    tvName?.text = popupData?.nick_name
    ImageLoader.load(ivAvatar!!, popupData?.head_img_url)
    delayDismiss(5000L)
  }

  override fun getImplLayoutId(): Int {
    return R.layout.notion_live_layout
  }

  override fun getPopupWidth(): Int {
    return ScreenUtils.getScreenWidth()
  }
}
