/*
 * Sets up process-wide services once per process when the app starts, in a fixed order inside
 * onCreate. Utility and network clients come first, then global UI defaults, the event bus,
 * loading and empty-state pages and tracking. The messaging SDK comes last. Its configuration
 * applies in every process, while its start, the device id and the kick-out monitor run only in
 * the main process.
 */
package com.valsalor.live

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import androidx.multidex.MultiDex
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.nimlib.sdk.NIMClient
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.valsalor.live.common.Constants
import com.valsalor.live.common.helper.DeviceHelper
import com.valsalor.live.common.helper.KickOutMonitor
import com.valsalor.live.common.net.Request
import com.valsalor.live.common.widget.gloading.Gloading
import com.valsalor.live.common.widget.gloading.GlobalAdapter
import com.valsalor.live.track.TATrack
import com.valsalor.live.track.YahAdjustTrack
import com.valsalor.live.track.YahFBTrack
import com.valsalor.netease.NIMConfig
import com.valsalor.netease.NIMManager
import com.zy.multistatepage.MultiStateConfig
import com.zy.multistatepage.MultiStatePage
import me.jessyan.autosize.AutoSizeConfig

open class App : Application(){
    override fun onCreate() {
        super.onCreate()
        // Runs first because the toast defaults set in initStyle and the process check in
        // initNetease use the application context held by Utils.
        Utils.init(this)
        // The API host; the system property api.base points it elsewhere (a local server in runs and tests).
        Request.init(this, System.getProperty("api.base") ?: "https://${Constants.getBaseUrlPath()}/", BuildConfig.DEBUG)
        initStyle()
        initEventBus()
        initState()


        // These three tracking clients sit outside the main-process check, so they start in every
        // process that creates this Application.
        TATrack.init(this)
        YahAdjustTrack.init(this)
        YahFBTrack.init(this)

        initNetease()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installing MultiDex here, before onCreate, makes classes in secondary dex files loadable
        // before any initialisation code touches them.
        MultiDex.install(this)
    }

    /**
     * 初始化网易云信
     */
    private fun initNetease() {
        // Configuration happens in every process, before the main-process check that guards the
        // rest.
        NIMClient.config(this, null, NIMConfig.getSDKOptions(this))
        // 仅限主进程初始化
        if (ProcessUtils.isMainProcess()) {
            // SDK初始化
            NIMClient.initSDK()
            // These follow initSDK inside the guarded block, so they run once per launch and only
            // in the main process.
            NIMManager.initOnMainProcess()
            DeviceHelper.initDeviceId()
            KickOutMonitor.get().start()
        }
    }

    private fun initStyle() {
        // The creator lambdas are global defaults for every SmartRefreshLayout built afterwards,
        // not for existing ones.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            layout.setPrimaryColorsId(R.color.white, R.color.text_color_333333)
            ClassicsHeader(context)
        }

        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            ClassicsFooter(context).setDrawableSize(20f)
        }

        // The background alpha of 0x80 out of 0xFF gives about half-transparent black behind
        // white, centred, short toasts.
        ToastUtils.getDefaultMaker()
            .setBgColor(Color.parseColor("#80000000"))
            .setGravity(Gravity.CENTER, 0, 0)
            .setTextSize(17)
            .setTextColor(Color.WHITE)
            .setDurationIsLong(false)
    }

    private fun initState(){
        // Each state change fades over 300 ms, and the error and empty screens use the given
        // icons.
        MultiStatePage.config(MultiStateConfig
            .Builder()
            .alphaDuration(300)
            .errorIcon(R.mipmap.state_error)
            .emptyIcon(R.mipmap.state_empty)
            .emptyMsg("emptyMsg")
            .loadingMsg("loadingMsg")
            .errorMsg("errorMsg")
            .build())

        Gloading.initDefault(GlobalAdapter())
        // This lets fragments join AutoSize screen adaptation with their own settings.
        AutoSizeConfig.getInstance().customFragment = true
    }

    private fun initEventBus(){
        // autoClear drops channels once they have no observers. Always-active lifecycle observers
        // also receive events while their owner is not in an active state.
        LiveEventBus.config().autoClear(true).lifecycleObserverAlwaysActive(true)

    }
}
