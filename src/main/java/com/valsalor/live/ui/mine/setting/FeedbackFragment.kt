/*
 * Collects one feedback entry and hands it to FeedbackViewModel. initView wires the two horizontal
 * choice lists, a three-column screenshot grid that ends in an add slot, and the submit button.
 * initObserver fills the choice lists from the dictionary, mirrors the view model's loading flag
 * and reacts to the submit result. submit checks the required fields in order and calls
 * submitFeedback only when all of them pass. close leaves by finishing the host activity or by
 * navigating up, depending on where the fragment is shown.
 */
package com.valsalor.live.ui.mine.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseImmersionDarkFragment
import com.valsalor.live.common.extensions.init
import com.valsalor.live.common.img.PictureSelectorHelp
import com.valsalor.live.common.net.UIResult
import com.valsalor.live.databinding.FragmentFeedbackBinding
import com.valsalor.live.ui.mine.adapter.FeedImageAdapter
import com.valsalor.live.ui.mine.adapter.FeedItemAdapter

/**
 * 意见反馈: a type and a contact type from the feedback dictionary, the text, the contact and
 * screenshots (uploaded to COS before the feedback is sent). The arguments say which of text,
 * screenshot and contact are required. Shown in the main graph (from settings) and in
 * FeedBackActivity (route code 4171).
 */
class FeedbackFragment : BaseImmersionDarkFragment<FragmentFeedbackBinding>() {

    private val mViewModel: FeedbackViewModel by viewModels()
    /**
     * Parsed on first use in submit; requireArguments throws if the fragment was created without
     * arguments.
     */
    private val args by lazy { FeedbackFragmentArgs.fromBundle(requireArguments()) }
    private val typeAdapter = FeedItemAdapter()
    private val contactAdapter = FeedItemAdapter()
    // The empty string is the add slot, kept last.
    private val imageAdapter = FeedImageAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        binding.includeToolbar.apply {
            commonTitle.text = getString(R.string.feedback)
            commonBack.setOnClickListener { close() }
        }
        binding.rvType.init(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false), typeAdapter, hasFixSize = false)
        binding.rvContactType.init(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false), contactAdapter, hasFixSize = false)
        binding.imageList.init(GridLayoutManager(context, 3), imageAdapter, hasFixSize = false)
        // Starts with only the add slot, so the grid shows one tile.
        imageAdapter.setList(listOf(""))
        imageAdapter.setOnItemClickListener { _, _, position ->
            if (imageAdapter.getItem(position).isEmpty()) {
                // Picked paths go just before the add slot. With ["a", ""] the item count is 2, so
                // they are inserted at index 1 and the slot stays last.
                PictureSelectorHelp.pickCorpImage(requireContext()) { paths ->
                    imageAdapter.addData(imageAdapter.itemCount - 1, paths)
                }
            }
        }
        imageAdapter.addChildClickViewIds(R.id.iv_close)
        imageAdapter.setOnItemChildClickListener { _, _, position -> imageAdapter.removeAt(position) }
        binding.submit.setOnClickListener { submit() }
    }

    override fun initObserver() {
        mViewModel.feedbackDictData.observe(this) {
            // A null dictionary leaves both lists as they are.
            it ?: return@observe
            typeAdapter.setList(it.feedback_type)
            contactAdapter.setList(it.contact_type)
        }
        mViewModel.apiLoading.observe(this) {
            if (it) showLoading() else hideLoading()
        }
        mViewModel.feedbackLiveData.observe(this) {
            hideLoading()
            if (it is UIResult.Success) {
                // A non-null result payload is shown as the toast text; otherwise the generic
                // success string is shown.
                ToastUtils.showShort(it.data?.toString() ?: getString(R.string.submit_success))
                close()
            } else {
                ToastUtils.showShort(R.string.submit_failed)
            }
        }
    }

    private fun submit() {
        val content = binding.feedbackContent.text.toString().trim()
        val contact = binding.editText.text.toString().trim()
        val images = imageAdapter.data.filter { it.isNotEmpty() }
        // getOrNull yields null when the selected position is out of range, for example before the
        // dictionary has loaded; the last check below reports that as a failure.
        val type = typeAdapter.data.getOrNull(typeAdapter.selectedPosition)
        val contactType = contactAdapter.data.getOrNull(contactAdapter.selectedPosition)
        when {
            // Checks run in this order and only the first failing one is shown. No screenshots
            // means only the add slot is left in the grid.
            args.feedbackContent && content.isEmpty() -> ToastUtils.showShort(R.string.feedback_content_empty)
            args.feedbackScreenMust && images.isEmpty() -> ToastUtils.showShort(R.string.feedback_screen_empty)
            args.feedbackContactMust && contact.isEmpty() -> ToastUtils.showShort(R.string.feedback_contact_empty)
            type == null || contactType == null -> ToastUtils.showShort(R.string.submit_failed)
            else -> {
                showLoading()
                mViewModel.submitFeedback(type.id, contactType.id, contact, content, images.toMutableList())
            }
        }
    }

    private fun close() {
        // Inside FeedBackActivity, finishing the activity leaves the screen; in the navigation
        // graph, it pops back instead.
        if (activity is FeedBackActivity) requireActivity().finish() else findNavController().navigateUp()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFeedbackBinding =
        FragmentFeedbackBinding.inflate(inflater)
}
