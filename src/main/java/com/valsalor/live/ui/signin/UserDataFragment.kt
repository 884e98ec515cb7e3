/*
 * Runs the profile-completion step of sign-in, where the user sets a nickname, gender, country and
 * avatar. A picked image is kept as a local path and uploaded through UserDataViewModel; before
 * the first upload, ConfigViewModel fetches the COS config, and that config's LiveData starts the
 * upload. Submit sends the uploaded avatar URL with the other fields. The resulting userData
 * either leads to a user-info fetch or back to sign-in. A true myData value logs in to NIM and
 * opens the main screen.
 */
package com.valsalor.live.ui.signin

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.netease.nimlib.sdk.NIMSDK
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.LoginInfo
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseImmersionDarkFragment
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.img.PictureSelectorHelp
import com.valsalor.live.common.net.UIResult
import com.valsalor.live.common.utils.PrettyUtils
import com.valsalor.live.data.User
import com.valsalor.live.databinding.FragmentUserDataBinding
import com.valsalor.live.track.TATrack
import com.valsalor.live.ui.UserViewModel
import com.valsalor.live.ui.splash.ConfigViewModel
import com.valsalor.netease.NimUserInfoCache

class UserDataFragment : BaseImmersionDarkFragment<FragmentUserDataBinding>() {
    /**
     * Scoped to the activity, so its country LiveData can carry a value chosen on the country
     * picker this screen navigates to.
     */
    private val mViewModel: UserDataViewModel by activityViewModels()
    private val mConfigViewModel: ConfigViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()
    private val args by navArgs<UserDataFragmentArgs>()

    /**
     * Remote avatar URL: it starts from the nav args and is replaced by the string returned from a
     * successful upload; submit needs it non-empty.
     */
    lateinit var userAvatarUrl: String
    /**
     * Local path of the last picked image, used both as the upload source and as the preview after
     * upload.
     */
    private var userAvatarPath: String = ""
    private var country: String = ""
    /**
     * Captured once when the view is built and sent unchanged with the submission.
     */
    private var enterTime = ""
    lateinit var userName: String
    /**
     * True once the COS config LiveData has delivered true; while false, picking an avatar first
     * requests the config instead of uploading.
     */
    private var configInit = false

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentUserDataBinding {
        return FragmentUserDataBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        enterTime = TimeUtils.getNowString()
        binding.includeToolbar.commonTitle.text = getString(R.string.complete_material)
        binding.includeToolbar.commonBack.setOnClickListener {
            // The back button never leaves the screen; it only shows a tip that the profile must
            // be completed.
            showNeedComplete()
        }
        userName = args.userName
        userAvatarUrl = args.userAvatarUrl
        binding.commonAvatarLayout.setOnClickListener {
            pickAvatarImage()
        }
        Glide.with(binding.commonUserAvatar).load(userAvatarUrl).circleCrop().placeholder(R.drawable.ic_default_avatar).into(binding.commonUserAvatar)
        // The first gender change shows a warning dialog, and only pressing OK sets warning.
        // Dismissing it another way leaves the flag false, so the next change shows the dialog
        // again.
        binding.commonSexGroup.setOnCheckedChangeListener { group, checkedId ->
            if (!warning) {
                XPopup.Builder(context)
                    .isDestroyOnDismiss(true)
                    .asConfirm("", getString(R.string.select_sex_waring), "", getString(R.string.common_ok), {
                        warning = true
                    }, null, false)
                    .show()
            }
        }
        binding.commonNameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Keeps userName in step with the field, and shows the clear icon only while the text
            // is non-blank.
            override fun afterTextChanged(s: Editable?) {
                userName = s.toString()
                binding.commonCheckMarIv.isVisible = !s.isNullOrBlank()
            }
        })
        // Set after the watcher is added, so the watcher also runs for the initial name and sets
        // the clear icon's visibility.
        binding.commonNameInput.setText(userName)
        binding.commonSubmitBtn.setOnClickListener {
            submit()
        }
        // Default country before any value arrives; the country observer overwrites it when the
        // shared LiveData has or gets a value.
        setCountry("IN")
        binding.commonCheckMarIv.setOnClickListener {
            binding.commonNameInput.setText("")
        }
        binding.tvCommonCountry.setOnClickListener {
            findNavController().navigate(UserDataFragmentDirections.actionUserDataFragmentToCountryPickerFragment())
        }
    }

    override fun initObserver() {
        mViewModel.country.observe(this) {
            setCountry(it)
        }
        mViewModel.userData.observe(this) {
            upDateUser(it)
        }
        mViewModel.avatarLiveData.observe(this) {
            // Loading is hidden for either outcome. On success, the returned data, cast to String,
            // becomes the URL used by submit, while the preview shows the local file.
            hideLoading()
            if (it.isSuccess()) {
                (it as UIResult.Success).data.apply {
                    toast(R.string.submit_success)
                    userAvatarUrl = this as String
                    Glide.with(binding.commonUserAvatar).load(userAvatarPath).circleCrop().placeholder(R.drawable.ic_default_avatar).into(binding.commonUserAvatar)
                }
            }
            if (it.isFailure()) {
                toast((it as UIResult.Failure).error?.message ?: StringUtils.getString(R.string.submit_failed))
            }
        }
        mViewModel.apiLoading.observe(this) {
            if (it) showLoading() else hideLoading()
        }
        mConfigViewModel.txCosConfigLiveData.observe(this) {
            configInit(it)
        }
        userViewModel.myData.observe(this) {
            // Only a true value acts: it logs in to NIM with the stored account and token. On
            // success it builds the user-info cache and navigates to the main screen. If that
            // navigation throws, it toasts and finishes the activity; login failures only log and
            // toast.
            if (it) {
                NIMSDK.getAuthService().login(LoginInfo(AccountHelper.nim_account, AccountHelper.nim_token)).setCallback(object : RequestCallback<LoginInfo> {
                    override fun onSuccess(param: LoginInfo?) {
                        NimUserInfoCache.getInstance().buildCache()
                        try {
                            findNavController().navigate(UserDataFragmentDirections.actionGlobalToMainFragment())
                        } catch (e: Exception) {
                            toast("Net error,Please try again later")
                            requireActivity().finish()
                        }
                    }

                    override fun onFailed(code: Int) {
                        LogUtils.e(code)
                        toast("Net error,Please try again later")
                    }

                    override fun onException(exception: Throwable?) {
                        LogUtils.e(exception)
                        toast("Net error,Please try again later")
                    }
                })
            }
        }
    }

    /**
     * Runs on every config emission: it records the flag and uploads the pending path whatever the
     * emitted value is.
     */
    private fun configInit(isInit: Boolean) {
        configInit = isInit
        mViewModel.uploadAvatar(userAvatarPath)
    }

    private fun setCountry(country: String) {
        this.country = country
        LogUtils.d(country)
        binding.tvCommonCountry.text = PrettyUtils.getCountryName(country)
    }

    private fun upDateUser(user: User?) {
        // A non-null user leads to a user-info fetch whose result comes back through myData; a
        // null user returns to sign-in.
        if (user != null) {
            userViewModel.getUserInfo()
        } else {
            findNavController().navigate(UserDataFragmentDirections.actionUserDataFragmentToSignInFragment())
        }
    }

    private fun showNeedComplete() {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asConfirm(null, getString(R.string.userinfo_tips), null, getString(R.string.common_ok), null, null, false)
            .show()
    }

    /**
     * The checks run in order and stop at the first failure. An empty avatar URL returns without
     * any message, and the others toast. The name is sent trimmed.
     */
    private fun submit() {
        if (userAvatarUrl.isEmpty()) {
            return
        }
        if (userName.trim().isEmpty()) {
            toast(getString(R.string.nickname_not_empty))
            return
        }
        if (genderInt == 0) {
            toast(getString(R.string.please_select_sex))
            return
        }
        if (country.isBlank()) {
            toast(getString(R.string.please_select_country))
            return
        }
        mViewModel.complementUserInfo(enterTime, genderInt, userName.trim(), userAvatarUrl, country)
    }

    private val genderInt: Int
        get() = when (binding.commonSexGroup.checkedRadioButtonId) {
            R.id.common_gender_man -> {
                1
            }
            R.id.common_gender_woman -> {
                2
            }
            else -> {
                0
            }
        }

    private fun pickAvatarImage() {
        PictureSelectorHelp.pickAvatarImage(requireContext(), {
            // Only the first selected path is used.
            val image = it[0]
            showAvatar(image)
        })
    }

    private var warning = false
    private fun showAvatar(path: String) {
        userAvatarPath = path
        // Without config, the upload waits until configInit runs when the config LiveData emits.
        // The loading indicator is shown in both branches.
        if (!configInit) {
            mConfigViewModel.getTxCosConfig()
        } else {
            mViewModel.uploadAvatar(userAvatarPath)
        }
        showLoading("")
    }

    override fun onResume() {
        super.onResume()
        // Records the profile visit on every resume, then gives the toolbar back button focus so
        // hardware key events reach its key listener.
        TATrack.visitProfile()
        binding.includeToolbar.commonBack.run {
            isFocusableInTouchMode = true
            requestFocus()
            // The hardware back key behaves like the toolbar back button
            setOnKeyListener { _, keyCode, event ->
                if (event!!.action == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Triggers the same click handler, so the key shows the completion tip
                        // instead of leaving the screen.
                        performClick()
                        return@setOnKeyListener true
                    }
                }
                return@setOnKeyListener false
            }
        }
    }
}
