/*
 * Base activity that marks its window secure and owns one lazily built loading popup, which
 * subclasses and BaseFragment's loading calls share. showLoading builds the popup on first use and
 * reshows the same instance later, and hideLoading dismisses it only while it is showing.
 * showLiveJoinNotification raises a banner that slides in from the top, and its join action routes
 * the user to a live room.
 */
package com.valsalor.live.common.base

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.valsalor.live.common.widget.NotificationLivePopup
import com.valsalor.live.common.widget.loading.LoadingPopup
import com.valsalor.live.data.LiveNotificationData
import com.valsalor.live.ui.group.WatchLiveActivity

abstract class BaseActivity : AppCompatActivity(), IBaseView {
    /**
     * Created on the first showLoading and kept for reuse, so repeated calls never stack several
     * popups.
     */
    protected var mPopLoadingPopupView: BasePopupView? = null
    override fun showLoading() {
        try {
            if (mPopLoadingPopupView?.isShow == true) return
            if (mPopLoadingPopupView == null) {
                // Back press and outside touches cannot close it, so only hideLoading does. Any
                // exception or Error raised while building or showing it is caught, so showLoading
                // never throws.
                mPopLoadingPopupView = XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .hasShadowBg(false)
                    .asCustom(LoadingPopup(this))
                    .show()
            } else {
                mPopLoadingPopupView?.show()
            }
        } catch (e: Exception) {
        } catch (e: Error) {
        }
    }


    override fun showLoading(content: String) {
        showLoading()
    }

    override fun hideLoading() {
        try {
            mPopLoadingPopupView?.apply {
                if (isShow) smartDismiss()
            }
        } catch (e: Exception) {
        }
    }
    //强制跳转直播间
    open fun switchApplyLiveRoom(live_num: String) {
    }

    fun showLiveJoinNotification(context: Context, data: LiveNotificationData) {
        XPopup.Builder(context)
            .hasShadowBg(false)
            .isDestroyOnDismiss(true)
            .popupAnimation(PopupAnimation.TranslateFromTop)
            .asCustom(NotificationLivePopup(context).apply {
                popupData = data
                // When the given context is already a WatchLiveActivity, the switchApplyLiveRoom
                // hook receives the room id. Otherwise WatchLiveActivity.joinRoom opens the room
                // from that context.
                joinLive = {
                    if (context is WatchLiveActivity) switchApplyLiveRoom(it)
                    else WatchLiveActivity.joinRoom(context, it)
                }
            }).show()
    }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // FLAG_SECURE blocks screenshots and screen recording of this activity's window.
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }
