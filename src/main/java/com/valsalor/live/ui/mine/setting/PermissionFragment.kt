/*
 * Shows whether the app holds the camera, microphone, storage, notification and
 * draw-over-other-apps permissions, with one row for each. Every row is checked again in onResume,
 * so coming back from a system settings screen refreshes it. A granted row shows green "turned on"
 * text and is made non-clickable. A missing one shows accent-colored "go to set" text, and tapping
 * it opens the matching system settings page. The toolbar back button pops this fragment off the
 * navigation back stack.
 */
package com.valsalor.live.ui.mine.setting

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.PermissionUtils
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseFragment
import com.valsalor.live.databinding.FragmentPermissionBinding

/**
 * 权限
 *
 */
class PermissionFragment : BaseFragment<FragmentPermissionBinding>() {
    /**
     * This only sets up the toolbar; the permission rows are filled in onResume, which runs after
     * this.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.includeToolbar.apply {
            commonTitle.text = getString(R.string.permission)
            commonBack.setOnClickListener {
                findNavController().popBackStack()
            }
        }
        initOnClick()
    }

    private fun initOnClick() {
        binding.apply {

        }
    }


    /**
     * The check reads the user's app-level notification switch through NotificationManagerCompat,
     * not a runtime permission, so it has its own settings page instead of the app details page.
     */
    private fun checkNotification() {
        //权限判断
        val areNotificationsEnabled =
            NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        binding.clNotice.isClickable = !areNotificationsEnabled
        if (areNotificationsEnabled) {
            binding.tvNoticePermission.text = getString(R.string.turned_on)
            binding.tvNoticePermission.setTextColor(ColorUtils.getColor(R.color.color_green))
        } else {
            binding.tvNoticePermission.text = getString(R.string.go_to_set)
            binding.tvNoticePermission.setTextColor(ColorUtils.getColor(R.color.common_color_text_accent))
            binding.clNotice.setOnClickListener { toSettingNotification() }
        }
    }

    /**
     * This is only reached on API 23 and above; onResume handles older versions.
     */
    private fun checkDrawOverlays() {
        //权限判断
        binding.clAlertWindow.isClickable = !PermissionUtils.isGrantedDrawOverlays()
        if (PermissionUtils.isGrantedDrawOverlays()) {
            binding.tvAlertWindowPermission.text = getString(R.string.turned_on)
            binding.tvAlertWindowPermission.setTextColor(ColorUtils.getColor(R.color.color_green))
        } else {
            binding.tvAlertWindowPermission.text = getString(R.string.go_to_set)
            binding.tvAlertWindowPermission.setTextColor(ColorUtils.getColor(R.color.common_color_text_accent))
            binding.clAlertWindow.setOnClickListener { toSetting() }
        }
    }

    /**
     * The extras depend on the SDK level. From Android 8.0 the package goes in the standard
     * app-package extra. From 5.0 up to 8.0 the settings page takes "app_package" and "app_uid"
     * instead. Below 5.0 there is no per-app notification page, so it falls back to the app
     * details screen.
     */
    private fun toSettingNotification() {
        val intent = Intent()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //8.0及以上
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("android.provider.extra.APP_PACKAGE", AppUtils.getAppPackageName())
            startActivity(intent)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) { //5.0-8.0
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", AppUtils.getAppPackageName())
            intent.putExtra("app_uid", AppUtils.getAppUid())
            startActivity(intent)
        } else { //其他
            toSetting()
        }
    }

    /**
     * This is shared by the camera, microphone and storage rows; permissionName is passed straight
     * to PermissionUtils.isGranted. For example, with "CAMERA" not granted, clCamera gets accent
     * "go to set" text and a click listener that opens the app details page.
     */
    private fun checkAndSetState(
        permissionName: String,
        view: TextView,
        item: ConstraintLayout
    ) {
        //权限判断
        item.isClickable = !PermissionUtils.isGranted(permissionName)
        if (PermissionUtils.isGranted(permissionName)) {
            view.text = getString(R.string.turned_on)
            view.setTextColor(ColorUtils.getColor(R.color.color_green))
        } else {
            view.text = getString(R.string.go_to_set)
            view.setTextColor(ColorUtils.getColor(R.color.common_color_text_accent))
            item.setOnClickListener { toSetting() }
        }
    }

    /**
     * This opens the system app details page for this package, where the user can change
     * permissions by hand.
     */
    private fun toSetting() {
        PermissionUtils.launchAppDetailsSettings()
    }

    /**
     * The checks run on every resume instead of once, so a permission changed in system settings
     * is shown as soon as the user comes back.
     */
    override fun onResume() {
        super.onResume()
        //权限检测
        checkAndSetState("CAMERA", binding.tvCameraPermission, binding.clCamera)
        checkAndSetState(
            "MICROPHONE",
            binding.tvRecordingPermission,
            binding.clRecording
        )
        checkAndSetState("STORAGE", binding.tvStorePermission, binding.clStore)
        checkNotification()
        // Runtime overlay permission starts at API 23, so on older versions the row is marked on
        // without any check.
        if (Build.VERSION.SDK_INT >= 23){
            checkDrawOverlays()
        }else{
            binding.tvAlertWindowPermission.text = getString(R.string.turned_on)
            binding.tvAlertWindowPermission.setTextColor(ColorUtils.getColor(R.color.color_green))
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPermissionBinding {
        return FragmentPermissionBinding.inflate(inflater)
    }
}
