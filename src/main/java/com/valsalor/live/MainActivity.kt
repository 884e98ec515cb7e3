package com.valsalor.live

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.valsalor.live.common.CALL_TYPE_CALL
import com.valsalor.live.common.base.BaseActivity
import com.valsalor.live.common.bus.Bus
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.data.CallBack
import com.valsalor.live.pay.GooglePayHelper
import com.valsalor.live.ui.UserViewModel

/**
 * The launcher: hosts the main navigation graph, whose start is the splash screen, and is the
 * activity scope of the view models that the screens share (CallViewModel, SystemViewModel). It
 * connects Google Play billing for the screens that sell (GooglePayHelper) while it lives.
 */
class MainActivity : BaseActivity() {
    private var ipLockPopup: BasePopupView? = null
    private val callViewModel by viewModels<CallViewModel>()
    private val userViewModel by viewModels<UserViewModel>()

    // The call the server placed, until the other user's profile arrives
    private var placedCall: CallBack? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_nav)
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.navController.setGraph(R.navigation.main_navigation)
        GooglePayHelper.getInstance().initGooglePlay()
        // A reply of code -1 or -2 (IPInterceptor) locks the app: the server's message, and OK leaves.
        Bus.ipLockEvent().observe(this) {
            if (ipLockPopup?.isShow == true) return@observe
            ipLockPopup = XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .asConfirm("", it.msg, "", getString(R.string.common_ok), { finishAffinity() }, null, true).show()
        }
        // A live room left (closed, or restarted on another): the server is told, and its IM team quit.
        Bus.leaveRoomEvent().observe(this) { userViewModel.leftRoom(it.roomId, it.talkRoomId) }
        // A call placed from any screen (CallViewModel.call): the other user's profile, then the call screen.
        callViewModel.callLiveData.observe(this) { call ->
            placedCall = call
            call.user_id?.let { userViewModel.getOtherUserInfo(it) }
        }
        userViewModel.otherUserData.observe(this) { user ->
            val call = placedCall?.takeIf { it.user_id == user.id } ?: return@observe
            placedCall = null
            val myCallData = MyCallData(call.call_id, call.signalling_channel_id, call.user_id, call.livehub_my_token, call.livehub_my_id)
            myCallData.isVIP = AccountHelper.isVip() || AccountHelper.getUserInfo()?.isAnchor == true
            myCallData.isGoodEnough = call.isGoodEnough
            startActivity(
                Intent(this, CallActivity::class.java).putExtra("user_info", user)
                    .putExtra("call_type", CALL_TYPE_CALL).putExtra("myCallData", myCallData)
            )
        }
    }

    override fun onDestroy() {
        GooglePayHelper.getInstance().release()
        super.onDestroy()
    }
}
