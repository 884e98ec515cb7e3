/*
 * Runs the email sign-in screen. The email is checked locally, then EmailViewModel is asked to
 * send a code, and a 60-second countdown blocks further sends. Login sends the email and code. The
 * result either opens profile setup or triggers a user-info fetch. A successful fetch starts the
 * chat login, and only a successful chat login opens the main screen. The countdown state is the
 * isCountStart flag, written by the timer callbacks and read by the send button.
 */
package com.valsalor.live.ui.signin

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.netease.nimlib.sdk.NIMSDK
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.LoginInfo
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseImmersionFragment
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.databinding.FragmentEmailBinding
import com.valsalor.live.ui.UserViewModel
import com.valsalor.netease.NimUserInfoCache

class EmailFragment : BaseImmersionFragment<FragmentEmailBinding>() {
    /**
     * Both view models come from viewModels(), so both are scoped to this fragment.
     */
    private val mViewModel: EmailViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        binding.title.commonTitle.text = getString(R.string.email_login)
        binding.ivClean.setOnClickListener {
            binding.etEd.setText("")
        }
        binding.title.commonBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.tvSendCode.setOnClickListener {
            // The text is trimmed first, so an input of only spaces counts as empty.
            if(binding.etEd.text.trim().isEmpty()){
                ToastUtils.showShort(getString(R.string.please_enter_the_email_address))
                return@setOnClickListener
            }
            if(!RegexUtils.isEmail( binding.etEd.text.trim())){
                ToastUtils.showShort(getString(R.string.please_enter_the_correct_email_format))
                return@setOnClickListener
            }
           // While the countdown runs, a tap passes validation but sends no request. The flag
           // turns true on the timer's first tick.
           if(!isCountStart) {
               mViewModel.getData(binding.etEd.text.trim().toString())
           }
        }

        binding.tvLogin.setOnClickListener {
            if(binding.etEd.text.trim().isEmpty()){
                ToastUtils.showShort(getString(R.string.please_enter_the_email_address))
                return@setOnClickListener
            }
            if(binding.edCode.text.trim().isEmpty()){
                ToastUtils.showShort(getString(R.string.please_enter_the_verification_code))
                return@setOnClickListener
            }
         // The email is trimmed but the code is sent untrimmed.
         mViewModel.login(binding.etEd.text.trim().toString(),binding.edCode.text.toString())
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentEmailBinding {
    return FragmentEmailBinding.inflate(inflater)
    }

    override fun initImmersionBar() {
        setGrayNavigationBarStyle(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further ticks or a finish from writing to the binding after the
        // fragment is destroyed.
        countDownTimer.cancel()
    }
    private var isCountStart = false
    /**
     * The timer runs 60 seconds and ticks every second. The label shows whole seconds by integer
     * division, so 45,300 ms left displays 45.
     */
    private val countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            isCountStart = true
            binding.tvSendCode.text = StringUtils.getString(R.string.time_to_resend, millisUntilFinished / 1000)
            binding.tvSendCode.isEnabled = false
        }

        override fun onFinish() {
            isCountStart = false
            binding.tvSendCode.text = getString(R.string.send_verification_code)
            binding.tvSendCode.isEnabled = true
        }
    }
    override fun initObserver() {
        super.initObserver()
        // Each observer uses the fragment itself as lifecycle owner.
        mViewModel.apiLoading.observe(this) {
            if (it) {
                showLoading()
            }else{
                hideLoading()
            }
        }

        mViewModel.getCodeData.observe(this) {
            // The countdown starts only when the code request reports true, so a failed send
            // leaves the button enabled.
            if (it) countDownTimer.start()
        }

        mViewModel.emailData.observe(this) {
           // AccountHelper receives the login result before either branch runs.
           AccountHelper.userLoginReady(it)
            // An isComplete of 0 opens profile setup, passing the nickname and image URL. Any
            // other value fetches user info, whose result arrives on myData below.
            if(it.isComplete==0){
                findNavController().navigate(EmailFragmentDirections.actionEmailFragmentToUserDataFragment(it.nickName,it.index_img_url))
            }else{
                userViewModel.getUserInfo()
            }
        }
        userViewModel.myData.observe(this) {
            // Only true proceeds. The account and token are read from AccountHelper at this point.
            if(it){
                val loginInfo = LoginInfo(
                    AccountHelper.nim_account,
                    AccountHelper.nim_token
                )
                // The main screen opens only after this chat login succeeds; on failure or
                // exception the error is logged and shown, and the user stays here.
                NIMSDK.getAuthService().login(loginInfo).setCallback(object :
                    RequestCallback<LoginInfo> {
                    override fun onSuccess(param: LoginInfo?) {
                        // The user info cache is built before the main screen opens.
                        NimUserInfoCache.getInstance().buildCache()
                        findNavController().navigate(EmailFragmentDirections.actionEmailFragmentToMainFragment())
                    }

                    override fun onFailed(code: Int) {
                        LogUtils.e(code)
                        // Failure and exception show the same message, and only the logged value
                        // tells them apart.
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

}
