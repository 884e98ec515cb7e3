/*
 * Lets the user choose a country code from a list read from an asset JSON file, narrow it with a
 * search box, and save the choice to a view model shared across the activity. The code list is
 * parsed once, the first time it is used. Each search rebuilds the adapter with the codes whose
 * display name contains the query. Save writes the adapter's selected code to the shared model and
 * pops back.
 */
package com.valsalor.live.ui.mine

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseFragment
import com.valsalor.live.common.extensions.init
import com.valsalor.live.common.utils.AssetsUtils
import com.valsalor.live.data.LocalCountry
import com.valsalor.live.databinding.FragmentCountryPickerBinding
import com.valsalor.live.ui.mine.adapter.CountryPickerAdapter
import com.valsalor.live.ui.signin.UserDataViewModel
import java.util.Locale

class CountryPickerFragment :
    BaseFragment<FragmentCountryPickerBinding>() {
    /**
     * Scoped to the activity, so the country set here is still visible to the previous screen
     * after this fragment pops.
     */
    private val mViewModel by activityViewModels<UserDataViewModel>()
    private val countryPickerAdapter by lazy { CountryPickerAdapter() }
    override fun initView(savedInstanceState: Bundle?) {
        binding.includeToolbar.apply {
            commonTitle.text = getString(R.string.select_country)
            commonBack.setOnClickListener {
                findNavController().popBackStack()
            }
            commonRightTv.visibility = View.VISIBLE
            commonRightTv.text = getString(R.string.save)
            commonRightTv.setOnClickListener {
                // Save does nothing while no code is selected, so the user stays on this screen.
                if (countryPickerAdapter.sSelectedCountry.isEmpty()) return@setOnClickListener
                mViewModel.setCountry(countryPickerAdapter.sSelectedCountry)
                findNavController().popBackStack()
            }
        }
        binding.recyclerList.init(LinearLayoutManager(context), countryPickerAdapter)
        // The list starts with every code that survived the exclusion filter.
        countryPickerAdapter.setNewInstance(
            locale
        )
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                //ignore

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                //ignore
            }

            // A null editable resets to the full list. Cleared text becomes "", which every name
            // contains, so the full list shows as well.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    setNewData(s.toString())
                } else {
                    countryPickerAdapter.setNewInstance(
                        locale
                    )
                }
            }
        })
        // Re-runs the same filter that typing triggers, but ignores an empty box.
        binding.ivSearch.setOnClickListener {
            if (!binding.etInput.text.isNullOrEmpty()) {
                setNewData(binding.etInput.text.toString())
            }
        }
    }

    /**
     * Each code becomes a country name through Locale("", code).displayCountry, in the device's
     * default language, and is matched without regard to case. For example, with English names,
     * "ger" keeps "DE" because "Germany" contains it.
     */
    private fun setNewData(inputString: String) {
        countryPickerAdapter.setNewInstance(
            locale.filter {
                Locale("", it).displayCountry.contains(
                    inputString, ignoreCase = true
                )
            }.toMutableList()
        )
    }

    /**
     * Parsed on first access and then reused. filterNot drops any code containing "cn", "hk" or
     * "tw" in any case, and only the code strings are kept.
     */
    private val locale by lazy {
        GsonUtils.fromJson<List<LocalCountry>>(
            AssetsUtils.getJson("country/country_code.json"),
            GsonUtils.getListType(LocalCountry::class.java)
        ).filterNot { it.CountryCode.contains("cn", true) || it.CountryCode.contains("hk", true) || it.CountryCode.contains("tw", true) }.map {
            it.CountryCode
        }.toMutableList()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentCountryPickerBinding.inflate(inflater)
}
