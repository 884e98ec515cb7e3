/*
 * Runs the launch screen: it asks for upgrade data, shows a blocking upgrade popup when the server
 * package is newer, then loads app config and routes the user to sign-in, profile completion or
 * the main screen. Control moves through the LiveData observers registered in initObserver, so
 * each step starts when SplashViewModel or UserViewModel posts the result of the step before it. A
 * logged-in user is logged into the NIM SDK before user info is fetched, and a failed NIM login
 * clears the session and offers a retry. The companion flag isFirstEnter is shared by all
 * instances and decides both the extra splash delay and whether config is fetched again after the
 * upgrade prompt. A background image URL from the view model is shown and, with storage
 * permission, cached on disk.
 */
package com.valsalor.live.ui.splash

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.netease.nimlib.sdk.NIMSDK
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.LoginInfo
import com.valsalor.live.R
import com.valsalor.live.SystemViewModel
import com.valsalor.live.common.base.BaseImmersionFragment
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.common.popup.UpgradePopup
import com.valsalor.live.data.Configs
import com.valsalor.live.data.PackageUpgradeData
import com.valsalor.live.data.User
import com.valsalor.live.databinding.LaunchFragmentBinding
import com.valsalor.live.ui.UserViewModel
import com.valsalor.netease.NIMManager
import com.valsalor.netease.NimUserInfoCache
import com.valsalor.netease.signalling.SignalLingHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashFragment : BaseImmersionFragment<LaunchFragmentBinding>() {


    /**
     * Scoped to this fragment, unlike systemViewModel, which is shared with the hosting activity.
     */
    private val viewModel by viewModels<SplashViewModel>()
    private val userViewModel by viewModels<UserViewModel>()
    private val systemViewModel by activityViewModels<SystemViewModel>()

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .barColor(R.color.white)
            .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
            .init()
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Starts the launch chain; its result reaches showUpgrade through packageUpgradeData,
        // which in turn leads to the config request.
        viewModel.getPackageUpgradeData_2()


        //当前设备id
        binding.ivMainIcon.setOnClickListener {
            //点击超过10次后复制deviceId
            if (clickTimes >= 10) {
                try {
                    // If the fragment is detached, context is null and the cast throws; the catch
                    // below swallows that and any clipboard error.
                    val clipboardManager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboardManager.setPrimaryClip(ClipData.newPlainText(null, AccountHelper.deviceId))
                    // Also shows the id on screen so it can be read without pasting.
                    binding.tvDevicesId.text = AccountHelper.deviceId
                    toast("deviceId 已复制到剪切板")
                } catch (e: Exception) {
                }
            }
            // Incremented after the check, so the first ten clicks only count up (the check sees 0
            // to 9) and the eleventh and every later click copy the id.
            clickTimes++
        }

    }


    /**
     * The server package_code is parsed as an integer and compared with the installed version
     * code; for example "105" against an installed 104 shows the popup, while "104" goes straight
     * to config. Back and outside touches are disabled, so only the popup's own dismiss continues
     * the launch.
     */
    private fun showUpgrade(packageUpgradeData: PackageUpgradeData) {
        if (packageUpgradeData.package_code.toInt() > AppUtils.getAppVersionCode()) {
            XPopup.Builder(requireContext())
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(
                    UpgradePopup(requireContext(), packageUpgradeData).apply {
                        // On the first entry, or when Configs holds no config yet, config is
                        // requested again; otherwise the cached config is reused and routing
                        // starts at once.
                        dismissCallBack = {
                            if (isFirstEnter || Configs.allConfigData == null) {
                                viewModel.getAppConfigData()
                            } else {
                                parseData()
                            }
                        }
                    }
                )
                .show()
        } else {
            // No newer package, so launch continues with the config request whose result reaches
            // configLiveData.
            viewModel.getAppConfigData()
        }
    }

    /**
     * Observers use the fragment itself as lifecycle owner, so they follow the fragment's
     * lifecycle rather than its view's.
     */
    override fun initObserver() {
        // true means config is ready and routing can start; false offers a retry of the config
        // request.
        viewModel.configLiveData.observe(this) {
            if (it) parseData()
            else showRetryDialog()
        }

        viewModel.imgLiveData.observe(this, ::updateImg)
        viewModel.loginLiveData.observe(this, ::afterLogin)
        // Posted after the NIM login in afterLogin succeeds and user info loads; true ends the
        // splash flow on the main screen.
        userViewModel.myData.observe(this) {
            if (it) showMainActivity()
        }
        // Only a false status acts here, sending the user back to sign-in.
        userViewModel.getUserInfoStatus.observe(this) {
            if (!it)
                findNavController().navigate(SplashFragmentDirections.actionLaunchFragmentToSignInFragment())
        }

        viewModel.packageUpgradeData.observe(this, ::showUpgrade)

        // Forwards the IP string so the check runs in the view model shared with the activity.
        viewModel.needIpCheck.observe(this) { ipStr ->
            //需要给出ipStr 让 systemViewModel 请求一个ipcheck
            systemViewModel.getIpCheck(ipStr)
        }


    }


    /**
     * With the permission granted the image goes through the disk cache in initImg; otherwise
     * Glide loads it straight from the URL.
     */
    private fun updateImg(it: String) {
        //判断储存权限
        if (PermissionUtils.isGranted("STORAGE")) {
            initImg(it)
        } else {
            initImgNotPermission(it)
        }
    }


    private fun initImg(imgUrl: String) {
        LogUtils.d(tag, imgUrl)
        // The file name is the URL's last path segment run through the img_format string, so
        // ".../bg/a1.jpg" always maps to the same file; different URLs with the same last segment
        // share one file.
        val imgName = getString(R.string.img_format, imgUrl.substringAfterLast("/"))
        val filePath = PathUtils.getInternalAppCachePath() + "/" + imgName
        // A cached file is shown without any network request, so a new image at the same URL is
        // not picked up while that file exists.
        if (FileUtils.isFileExists(filePath)) {
            LogUtils.d(tag, "use cache data")
            ImageLoader.load(binding.background, filePath)
        } else {
            // Loaded as a Bitmap so one download can be both saved and shown.
            Glide.with(this).asBitmap().load(imgUrl).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    LogUtils.d(tag, filePath)
                    // Saved as JPEG at filePath before display, so the next launch takes the
                    // cached branch above.
                    ImageUtils.save(resource, filePath, Bitmap.CompressFormat.JPEG)
                    binding.background.setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
        }
    }

    private fun initImgNotPermission(imgUrl: String) {
        Glide.with(this).load(imgUrl).into(binding.background)
    }

    /**
     * Returns without a dialog when detached. Retry requests config again and its result comes
     * back through configLiveData, so this can repeat until success; cancel leaves the user on the
     * splash screen.
     */
    private fun showRetryDialog() {
        context ?: return
        XPopup.Builder(context).isDestroyOnDismiss(true)
            .asConfirm(
                "",
                getString(R.string.network_unavailable),
                getString(R.string.common_cancel),
                getString(R.string.retry),
                { viewModel.getAppConfigData() },
                null,
                true
            ).show()
    }

    /**
     * Runs only once config is available; when logged in, the automatic login result arrives at
     * afterLogin through loginLiveData.
     */
    private fun parseData() {
        if (!AccountHelper.isLogin) {
            findNavController().navigate(SplashFragmentDirections.actionLaunchFragmentToSignInFragment())
        } else {
            viewModel.automaticLogon()
        }
    }

    private fun showMainActivity() {

        // The 2000 ms wait applies only while isFirstEnter is still true; navigation then runs
        // back on the main thread after withContext returns.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                if (isFirstEnter)
                    delay(2000)
            }
            findNavController().navigate(SplashFragmentDirections.actionLaunchFragmentToMainFragment())
        }

    }

    /**
     * A null user goes to sign-in; a stored profile with isComplete equal to 0 goes to profile
     * completion with its nickname and avatar; any other case, including no stored profile, logs
     * into NIM and then fetches user info.
     */
    private fun afterLogin(user: User?) {
        if (user != null) {
            // Hands the user to AccountHelper before its user info and NIM credentials are read
            // below.
            AccountHelper.userLoginReady(user)
            val userInfo = AccountHelper.getUserInfo()
            if (userInfo == null || userInfo.isComplete != 0) {
                val loginInfo = LoginInfo(AccountHelper.nim_account, AccountHelper.nim_token)
                NIMSDK.getAuthService().login(loginInfo)
                    .setCallback(object : RequestCallback<LoginInfo> {
                        override fun onSuccess(param: LoginInfo?) {
                            // Builds the NIM user info cache first; the user info result then
                            // drives myData or getUserInfoStatus.
                            NimUserInfoCache.getInstance().buildCache()
                            userViewModel.getUserInfo()
                        }

                        override fun onFailed(code: Int) {
                            ToastUtils.showShort(code)
                            LogUtils.e(code)

                            // Tears down signalling, the local account and both NIM sessions
                            // before the retry dialog, so if AccountHelper no longer reports a
                            // login, a retry routes to sign-in in parseData.
                            SignalLingHelper.destroy()
                            AccountHelper.logout()
                            NIMSDK.getAuthService().logout()

                            NIMManager.logOut()
                            showRetryDialog()
                        }

                        // Unlike onFailed, the session is kept, so a retry runs automatic login
                        // again.
                        override fun onException(exception: Throwable?) {
                            ToastUtils.showShort(exception.toString())
                            LogUtils.e(exception)
                            showRetryDialog()
                        }
                    })
            } else {
                findNavController().navigate(SplashFragmentDirections.actionLaunchFragmentToUserDataFragment(userInfo.nickName, userInfo.avatar))
            }
        } else {
            findNavController().navigate(SplashFragmentDirections.actionLaunchFragmentToSignInFragment())
        }

    }


    override fun onPause() {
        super.onPause()
        // Clears the shared flag once the splash is left, so a later splash in the same process
        // skips the delay and reuses cached config after the upgrade popup.
        if (isFirstEnter) {
            isFirstEnter = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        isFirstEnter = false
    }


    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): LaunchFragmentBinding {
        return LaunchFragmentBinding.inflate(inflater)
    }

    companion object {
        fun newInstance() = SplashFragment()
        /**
         * Shared by every SplashFragment instance for the life of the process, not reset per
         * fragment.
         */
        var isFirstEnter = true
    }

    /**
     * Per instance, so the count starts from zero each time the fragment is created.
     */
    var clickTimes = 0
}
