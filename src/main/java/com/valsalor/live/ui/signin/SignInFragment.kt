/*
 * Sign-in screen that offers Google, Facebook and email login and shows a tappable agreement and
 * privacy line. A provider token goes to SignInViewModel.apiLogin, and its loginLiveData result
 * drives onLoginBack. That step either opens profile completion or asks UserViewModel for user
 * info. A true myData value then logs into the NetEase IM SDK before the main screen opens. Each
 * button sets loginMethod before starting its flow, and onActivityResult reads it to pick which
 * manager handles the returned result.
 */
package com.valsalor.live.ui.signin

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.Profile
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.netease.nimlib.sdk.NIMSDK
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.LoginInfo
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseImmersionDarkFragment
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.data.Configs
import com.valsalor.live.data.ProtocolData
import com.valsalor.live.data.User
import com.valsalor.live.databinding.SignInFragmentBinding
import com.valsalor.live.track.YahAdjustTrack
import com.valsalor.live.ui.UserViewModel
import com.valsalor.netease.NimUserInfoCache

class SignInFragment : BaseImmersionDarkFragment<SignInFragmentBinding>() {
    companion object {
        fun newInstance() = SignInFragment()
    }

    private val mViewModel: SignInViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()

    /**
     * Page URLs taken from protocolData. They stay null until update runs, and while null a tap on
     * the matching span does nothing.
     */
    private var protocol: String? = null
    private var policy: String? = null
    private var loginMethod: Int = 0 // 0:邮箱 1:google 2:facebook

    /**
     * initLogin sets button visibility and registers the Facebook listener here, before any button
     * can be tapped. Debouncing drops rapid repeat taps.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initSpanned()
        initLogin()
        ClickUtils.applySingleDebouncing(binding.fbSignInButton) {
            // Set before the flow starts so that onActivityResult routes the returned result to
            // the right manager.
            loginMethod = 2
            FaceBookLoginManager.doFaceBookLogin(this)
        }
        ClickUtils.applySingleDebouncing(binding.signInButton) {
            loginMethod = 1
            GoogleLoginManager.doGoogleLogin(this)
        }
        ClickUtils.applySingleDebouncing(binding.emailSignInButton) {
            // The email path never goes through onActivityResult, so with 0 set any later activity
            // result is ignored there.
            loginMethod = 0
            findNavController().navigate(SignInFragmentDirections.actionSignInFragmentToEmailFragment())
        }
    }


    override fun initObserver() {
        mViewModel.apiLoading.observe(this) {
            if (it) showLoading() else hideLoading()
        }
        mViewModel.loginLiveData.observe(this, ::onLoginBack)
        mViewModel.protocolData.observe(this, ::update)
        userViewModel.myData.observe(this) {
            // Only a true value goes on to the IM login.
            if (!it) return@observe

            // Uses the IM account and token held by AccountHelper, which onLoginBack passes the
            // backend user to first.
            val loginInfo = LoginInfo(AccountHelper.nim_account, AccountHelper.nim_token)
            NIMSDK.getAuthService().login(loginInfo).setCallback(object : RequestCallback<LoginInfo?> {
                override fun onSuccess(param: LoginInfo?) {
                    // The user cache is built only after IM login succeeds, and before leaving for
                    // the main screen.
                    NimUserInfoCache.getInstance().buildCache()
                    findNavController().navigate(
                        SignInFragmentDirections.actionSignInFragmentToMainFragment()
                    )
                }

                // The raw failure code is shown and logged, and the user stays on sign-in.
                override fun onFailed(code: Int) {
                    ToastUtils.showShort(code.toString())
                    LogUtils.e(code)
                }

                override fun onException(exception: Throwable?) {
                    ToastUtils.showShort(exception.toString())
                    LogUtils.e(exception)
                }
            })
        }
    }

    private fun update(protocolData: ProtocolData) {
        protocol = protocolData.protocol
        policy = protocolData.privacy
    }

    /**
     * isRegister == 1 fires the registration tracking event. isComplete == 0 sends the user to the
     * profile form prefilled with nickname and avatar and skips the user-info fetch here. Any
     * other value continues through getUserInfo and then the myData observer.
     */
    private fun onLoginBack(user: User) {
        AccountHelper.userLoginReady(user)
        if (user.isRegister == 1)
            YahAdjustTrack.registerEvent()
        if (user.isComplete == 0) {
            findNavController().navigate(
                SignInFragmentDirections.actionSignInFragmentToUserDataFragment(
                    user.nickName, user.avatar
                )
            )
        } else {
            userViewModel.getUserInfo()
        }
    }

    private fun initSpanned() {
        val policy = getString(R.string.user_policy)
        val privacy = getString(R.string.span_privacy_policy)
        // Both phrases are filled into the login_policy format string, and each span covers the
        // first occurrence of its phrase in the result.
        val spanned = SpannableStringBuilder(getString(R.string.login_policy, policy, privacy))

        spanned.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                protocol?.let {
                    findNavController().navigate(
                        SignInFragmentDirections.actionSignInFragmentToWebFragment(
                            it, getString(R.string.user_agreement)
                        )
                    )
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                // Links are drawn in the accent color with no underline.
                ds.color = ColorUtils.getColor(R.color.common_color_text_accent)
                ds.isUnderlineText = false
            }
        }, spanned.indexOf(policy), spanned.indexOf(policy) + policy.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        spanned.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                this@SignInFragment.policy?.let {
                    findNavController().navigate(
                        SignInFragmentDirections.actionSignInFragmentToWebFragment(
                            it, getString(R.string.privacy_policy)
                        )
                    )
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ColorUtils.getColor(R.color.common_color_text_accent)
                ds.isUnderlineText = false
            }
        }, spanned.indexOf(privacy), spanned.indexOf(privacy) + privacy.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        binding.loginProtocol.text = spanned
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans.
        binding.loginProtocol.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun initLogin() {
        // If the config or its login_config is null, the buttons keep their layout visibility.
        Configs.allConfigData?.login_config?.let {
            binding.signInButton.visibility = if (it.google_login.value) View.VISIBLE else View.GONE
            binding.fbSignInButton.visibility = if (it.facebook_login.value) View.VISIBLE else View.GONE
            binding.emailSignInButton.visibility = if (it.mailbox_login.value) View.VISIBLE else View.GONE
        }
        // 审核开关打开时始终显示邮箱登录
        if (Configs.auditSwitch == 1)
            binding.emailSignInButton.visibility = View.VISIBLE

        GoogleLoginManager.initGoogle(requireActivity())
        FaceBookLoginManager.initFaceBook(object : OnFaceBookLoginSuccessListener {
            override fun onSuccess(result: LoginResult, profile: Profile) {
                // Backend login starts only when an access token is present.
                result?.accessToken?.let { facebookLogin(it, profile) }
            }

            override fun onCancel() {
                toast(getString(R.string.login_cancel))
            }

            override fun onError(error: FacebookException) {
                // Falls back to the fb_login_error text when the exception has no message.
                val message = error?.message ?: getString(R.string.fb_login_error)
                toast(getString(R.string.login_failed) + ", $message")
            }
        })
    }


    /**
     * Inflated without the container, so the binding root is not attached here.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        SignInFragmentBinding.inflate(inflater)


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Dispatches on the method last chosen. A value of 0 matches no branch, so the result is
        // dropped.
        when (loginMethod) {
            1 -> GoogleLoginManager.onActivityResult(requestCode, data, object :
                OnGoogleLoginSuccessListener {
                override fun onSuccessResult(account: GoogleSignInAccount) {
                    googleLogin(account)
                }

                override fun onError(e: ApiException) {
                    var statusMessage = e.statusMessage
                    // A blank status message becomes the status code. For example, statusCode 7
                    // yields the login_failed text followed by ",Error Code: 7". Network and
                    // cancel codes show their own strings instead.
                    if (statusMessage.isNullOrBlank()) {
                        statusMessage = ",Error Code: " + e.statusCode
                    }
                    when (e.statusCode) {
                        CommonStatusCodes.NETWORK_ERROR -> toast(getString(R.string.network_unavailable))
                        CommonStatusCodes.CANCELED -> toast(getString(R.string.user_cancel))
                        else -> toast(getString(R.string.login_failed) + statusMessage)
                    }
                }
            })
            2 -> FaceBookLoginManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun googleLogin(account: GoogleSignInAccount) {
        // Type 1 marks Google and matches the loginMethod coding. The ID token, account id, photo
        // URL and display name are sent, and any null becomes an empty string.
        mViewModel.apiLogin(
            1, account.idToken ?: "", account.id ?: "",
            account.photoUrl?.toString() ?: "", account.displayName ?: ""
        )
    }

    private fun facebookLogin(account: AccessToken, profile: Profile?) {
        // Type 2 marks Facebook. It sends the token, user id, a 150 by 150 profile picture URI and
        // the profile name, with empty strings when the profile or a field is null.
        mViewModel.apiLogin(
            2, account.token ?: "", account.userId ?: "",
            profile?.getProfilePictureUri(150, 150)?.toString() ?: "", profile?.name ?: ""
        )
    }


}
