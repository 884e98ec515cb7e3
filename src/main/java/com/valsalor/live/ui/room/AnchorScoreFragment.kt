/*
 * Lets the user rate a finished call with a star bar and pick tags for it. Labels from
 * AnchorScoreViewModel arrive through scoreLabelLiveData into loadScoreLabels, which keeps the
 * full list in scoreLabels and shows only the subset matching one star count. Moving the bar
 * refilters that list. Submitting builds the id and name strings and calls callEvaluate, and a
 * true value on submitLiveData closes the host activity. When the view is destroyed, the rating,
 * chosen names and isSubmit flag are sent to TATrack, whether or not a submit happened.
 */
package com.valsalor.live.ui.room

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseImmersionFragment
import com.valsalor.live.common.extensions.init
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.common.net.debounceClick
import com.valsalor.live.data.GradeLabel
import com.valsalor.live.databinding.FragmentAnchorScoreBinding
import com.valsalor.live.track.TATrack
import com.valsalor.live.ui.room.adapter.ScoreLabelAdapter
import com.valsalor.live.ui.room.viewmodel.AnchorScoreViewModel

class AnchorScoreFragment : BaseImmersionFragment<FragmentAnchorScoreBinding>() {

    /**
     * 用户附加动作
     * 进行提交
     */
    private var isSubmit = false

    private val args: AnchorScoreFragmentArgs by navArgs()
    /**
     * Lazy, so the navigation argument tagMax is read on first use of the adapter, after the
     * fragment has its arguments.
     */
    private val adapter: ScoreLabelAdapter by lazy {
        ScoreLabelAdapter(args.tagMax)
    }

    private val mViewModel by viewModels<AnchorScoreViewModel>()
    /**
     * Holds the full label list for all star counts. It is empty until labels arrive, so a rating
     * change before then shows an empty grid.
     */
    private var scoreLabels: MutableList<GradeLabel> = mutableListOf()
    /**
     * Holds the bracketed id string sent to callEvaluate. labelString below holds the names for
     * tracking. Both stay empty unless submit gets past its selection check.
     */
    private var labels: String = ""
    private var labelString: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            commonTitle.text = getString(R.string.call_evaluation)
            commonRightTv.setOnClickListener {
                finish()
            }
            tagList.init(GridLayoutManager(requireContext(), 4), adapter)
            // Only user drags refilter the labels. rating.toInt() truncates, so a rating of 3.5
            // would show the star_num 3 labels.
            scoreBar.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
                if (fromUser) {
                    filterLoadScoreLabel(rating.toInt())
                }
            }

            submit.debounceClick {
                submit()
            }
            ImageLoader.load(avatar, args.userInfo.avatar, ImageLoader.sCircleHeadConfig)
            nickName.text = args.userInfo.nickName
        }
    }

    override fun loadData() {
        mViewModel.getGradeLabel()
    }

    override fun initObserver() {
        mViewModel.apply {
            apiLoading.observe(this@AnchorScoreFragment) {
                if (it) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }
            scoreLabelLiveData.observe(this@AnchorScoreFragment, this@AnchorScoreFragment::loadScoreLabels)
            submitLiveData.observe(this@AnchorScoreFragment) {
                if (it) {
                    finish()
                }
            }
        }
    }

    private fun loadScoreLabels(result: List<GradeLabel>) {
        scoreLabels = result.toMutableList()
        // Shows the 5-star labels at first, whatever the bar currently reads.
        filterLoadScoreLabel(5)
    }

    private fun submit() {
        val selectedList = adapter.getSelectedList()
        // With a null or empty selection, nothing is sent and isSubmit stays false.
        if (selectedList == null || selectedList.isEmpty()) {
            toast(R.string.please_select)
            return
        }
        // For selected ids 3 and 7 this gives "[3,7]". labelString would then be the two label
        // names joined as "a,b".
        labels = selectedList.joinToString(",", "[", "]") {
            "${it.id}"
        }
        labelString = selectedList.joinToString(",") {
            "${it.label_name}"
        }
        // The rating is truncated to an Int here too, matching the filter.
        mViewModel.callEvaluate(args.callId, binding.scoreBar.rating.toInt(), labels)
        isSubmit = true
    }

    private fun filterLoadScoreLabel(rating: Int) {
        val list = scoreLabels.filter {
            it.star_num == rating
        }
        // Passes a new ArrayList copy of the filtered result, replacing whatever the adapter
        // showed before.
        adapter.setNewInstance(ArrayList(list))
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAnchorScoreBinding =
            FragmentAnchorScoreBinding.inflate(inflater)

    override fun initImmersionBar() {
        setGrayNavigationBarStyle(true)
    }

    private fun finish() {
        requireActivity().finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every view teardown, so a cancelled evaluation is also reported, with isSubmit
        // false and an empty labelString.
        TATrack.evaluateCall(args.callId.toString(), args.userInfo.id.toString(), binding.scoreBar.rating.toString(), labelString, isSubmit)
    }
}
