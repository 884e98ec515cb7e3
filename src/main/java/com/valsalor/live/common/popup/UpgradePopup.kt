/*
 * Shows a centered upgrade prompt with the version description from PackageUpgradeData and can
 * send the user to this app's Play Store listing. onShow records openTime, and both buttons pass
 * it to TATrack.pullUpdate along with whether the user chose to upgrade. Cancel tracks, dismisses
 * and then runs dismissCallBack. Upgrade tracks and opens the store without dismissing.
 */
package com.valsalor.live.common.popup

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.TimeUtils
import com.lxj.xpopup.core.CenterPopupView
import com.valsalor.live.R
import com.valsalor.live.common.net.debounceClick
import com.valsalor.live.data.PackageUpgradeData
import com.valsalor.live.databinding.DialogUpgradeBinding
import com.valsalor.live.track.TATrack

/**
 * 升级弹窗
 */
class UpgradePopup(context: Context, private val packageUpgradeData: PackageUpgradeData) :
    CenterPopupView(context) {

    private var binding: DialogUpgradeBinding? = null
    var dismissCallBack: (() -> Unit)? = null
    private var openTime = ""

    override fun onCreate() {
        super.onCreate()
        binding = DialogUpgradeBinding.bind(contentView)
        // An is_must of 0 makes cancel visible. Any other value, such as 1, makes it INVISIBLE,
        // which keeps its space, so only the upgrade button can be used.
        binding?.apply {
            // 非强制升级时才显示取消按钮
            tvCancel.visibility =
                if (packageUpgradeData.is_must == 0) View.VISIBLE else View.INVISIBLE
            debounceClick(tvCancel) {
                TATrack.pullUpdate(openTime,false)
                dismiss()
                dismissCallBack?.invoke()
            }
            debounceClick(mbUpgrade) {
                //埋点 gp
                TATrack.pullUpdate(openTime,true)
                goPlayStore()
            }
            tvContent.text = packageUpgradeData.version_describe
        }
    }

    override fun onShow() {
        super.onShow()

        openTime = TimeUtils.getNowString()
    }

    /**
     * 跳转到谷歌商店
     */
    private fun goPlayStore() {
        val packageName: String = AppUtils.getAppPackageName()
        try {
            // Tries the market scheme first. If starting it throws, the web store URL is tried
            // instead, and a failure there is ignored.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: Exception) {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
            } catch (e: Exception) {
            }
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_upgrade

}
