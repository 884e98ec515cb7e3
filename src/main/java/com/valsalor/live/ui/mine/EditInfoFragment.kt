/*
 * Edits the signed-in user's profile and saves it. Fields are filled from the locally stored user,
 * and the birthday and country are chosen through a date picker and a separate screen. A picked
 * avatar is uploaded at once: the local path is stored, the storage config is fetched through
 * ConfigViewModel if it is still missing, and that config's observer then starts the upload. The
 * uploaded URL is what commit later sends, and any emission of userData counts as a finished save,
 * which posts a bus event and leaves the screen.
 */
package com.valsalor.live.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseImmersionDarkFragment
import com.valsalor.live.common.bus.Bus
import com.valsalor.live.common.bus.UserInfoChange
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.img.PictureSelectorHelp
import com.valsalor.live.common.net.UIResult
import com.valsalor.live.common.utils.PrettyUtils
import com.valsalor.live.data.User
import com.valsalor.live.databinding.FragmentEditInfoBinding
import com.valsalor.live.track.TATrack
import com.valsalor.live.ui.signin.UserDataViewModel
import com.valsalor.live.ui.splash.ConfigViewModel
import java.util.Calendar
import java.util.Date

class EditInfoFragment : BaseImmersionDarkFragment<FragmentEditInfoBinding>() {
    /**
     * Scoped to the activity, so its state outlives this fragment while the country picker is on
     * top.
     */
    private val mViewModel by activityViewModels<UserDataViewModel>()
    private val mConfigViewModel: ConfigViewModel by viewModels()

    /**
     * The local file of the latest pick; it is shown only once its upload succeeds.
     */
    private var userAvatarPath = ""
    /**
     * Sent on commit; it starts as the stored avatar and is replaced by each successful upload's
     * result.
     */
    private var userAvatarUrl = ""
    private var country = ""
    /**
     * Only assigned from the stored user, so commit always sends back the gender that was loaded.
     */
    private var gender = 0
    /**
     * Holds the last config emission, so a false value makes the next pick ask for the config
     * again.
     */
    private var configInit = false

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentEditInfoBinding {
        return FragmentEditInfoBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.includeToolbar.commonTitle.text = getString(R.string.edit_info)
        binding.includeToolbar.commonBack.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.avatar.setOnClickListener { pickAvatarImage() }
        binding.itemNickName.enableInput()
        binding.itemSign.enableInput()
        binding.itemCountry.editText.setOnClickListener {
            // Any navigation exception is caught and dropped, so a tap can never crash the screen.
            try {
                findNavController().navigate(
                    EditInfoFragmentDirections.actionEditInfoFragmentToCountryPickerFragment()
                )
            } catch (e: Exception) {
            }
        }
        binding.itemBirthday.editText.setOnClickListener {
            val calendar =
                Calendar.getInstance()
            // The picker opens on the field's current date, for example 1995-06-01, or on today if
            // the field is empty.
            if (binding.itemBirthday.editText.text.toString().trim().isNotEmpty()) {
                calendar.timeInMillis = TimeUtils.string2Millis(binding.itemBirthday.editText.text.toString().trim(), "yyyy-MM-dd")
            }
            TimePickerBuilder(requireContext()) { date: Date, v: View? ->
                binding.itemBirthday.setValue(TimeUtils.date2String(date, "yyyy-MM-dd"))
            }.setDate(calendar)
                .setRangDate(Calendar.getInstance().apply { set(Calendar.YEAR, 1900) }, Calendar.getInstance()).build().show()
        }
        binding.submit.setOnClickListener {
            commit()
        }
        // With no stored user, every field stays empty and gender stays 0.
        AccountHelper.getUserInfo()?.let {
            updateUser(it)
        }
    }

    override fun onResume() {
        super.onResume()
        TATrack.visitEditProfile()
    }

    override fun initObserver() {
        mViewModel.apiLoading.observe(this) {
            when {
                it -> {
                    showLoading()
                }
                else -> {
                    hideLoading()
                }
            }
        }
        mViewModel.avatarLiveData.observe(this, ::onAvatarChanged)
        mViewModel.country.observe(this, ::setCountry)
        // No result is checked here; any value is treated as a successful save.
        mViewModel.userData.observe(this) {
            Bus.userInfoChange.post(UserInfoChange())
            findNavController().popBackStack()
        }
        mConfigViewModel.txCosConfigLiveData.observe(this, ::configInit)
    }

    private fun commit() {
        val nickName = binding.itemNickName.editText.text.toString().trim()
        val birth = binding.itemBirthday.editText.text.toString().trim()
        val sign = binding.itemSign.editText.text.toString().trim()
        // Gender goes out as text, so 1 becomes "1".
        mViewModel.updateUserInfo(nickName, userAvatarUrl, birth, country, sign, gender.toString())
    }

    private fun updateUser(user: User) {
        userAvatarUrl = user.avatar
        country = user.country
        gender = user.gender

        Glide.with(this)
            .load(userAvatarUrl)
            .placeholder(R.mipmap.ic_default_avatar)
            .into(binding.avatar)
        binding.itemNickName.setValue(user.nickName)
        binding.itemCountry.setValue(PrettyUtils.getCountryName(country))
        binding.itemSign.setValue(user.sign)
        binding.itemGender.setValue(if (user.isMan) getString(R.string.male) else getString(R.string.female))
        binding.itemBirthday.setValue(user.birth)
    }

    private fun setCountry(country: String) {
        this.country = country
        binding.itemCountry.setValue(PrettyUtils.getCountryName(country))
    }

    private fun pickAvatarImage() {
        PictureSelectorHelp.pickAvatarImage(
            requireContext(),
            { result -> showAvatar(result[0]) }
        )
    }

    private fun showAvatar(path: String) {
        userAvatarPath = path
        // The upload needs the COS config; fetch it first if it has not been loaded yet.
        if (!configInit) {
            mConfigViewModel.getTxCosConfig()
        } else {
            mViewModel.uploadAvatar(userAvatarPath)
        }
        // The loading state from here is cleared in onAvatarChanged, and the apiLoading observer
        // may also hide it.
        showLoading(getString(R.string.uploading))
    }

    private fun onAvatarChanged(result: UIResult<String>) {
        hideLoading()
        if (result.isSuccess) {
            // A success is assumed to always carry a non-null URL.
            val path = (result as UIResult.Success).data!!
            userAvatarUrl = path
            Glide.with(this)
                .load(userAvatarPath)
                .placeholder(R.mipmap.ic_default_avatar)
                .into(binding.avatar)
        }

        if (result.isFailure) {
            val e = (result as UIResult.Failure).error ?: Throwable()
            toast(getString(R.string.avatar_upload_failed))
        }
    }

    private fun configInit(isInit: Boolean) {
        configInit = isInit
        // The upload runs on every config emission, whatever isInit is, and it uses the path from
        // the latest pick.
        mViewModel.uploadAvatar(userAvatarPath)
    }
}
