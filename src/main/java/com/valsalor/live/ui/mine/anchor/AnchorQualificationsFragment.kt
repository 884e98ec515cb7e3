/*
 * Lists the conditions a user must meet for anchor certification. It observes auditConfigData on
 * the activity-shared MineViewModel and puts each emitted list of UserAnchorAuditTask into a
 * RecyclerView adapter. The fragment never requests the data itself. It shows whatever value
 * auditConfigData already holds when observation starts, and then each later emission.
 */
package com.valsalor.live.ui.mine.anchor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseImmersionDarkFragment
import com.valsalor.live.common.extensions.init
import com.valsalor.live.data.UserAnchorAuditTask
import com.valsalor.live.databinding.FragmentAnchorQualificationsBinding
import com.valsalor.live.ui.mine.anchor.adapter.AnchorQualificationsAdapter
import com.valsalor.live.ui.mine.viewmodel.MineViewModel

/**
 * AnchorQualificationsFragment 主播认证条件
 */
class AnchorQualificationsFragment : BaseImmersionDarkFragment<FragmentAnchorQualificationsBinding>() {
    private val mViewModel: MineViewModel by activityViewModels()
    /**
     * Created once on first use and reused for every emission, so the RecyclerView keeps the same
     * adapter instance.
     */
    private val anchorQualificationsAdapter by lazy{
        AnchorQualificationsAdapter()
    }

    companion object {
        fun getInstance(): AnchorQualificationsFragment {
            return AnchorQualificationsFragment()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 标题
        binding.includeToolbar.commonTitle.text = getString(R.string.anchor_certification)
        // 返回
        binding.includeToolbar.commonBack.setOnClickListener { findNavController().popBackStack() }
    }

    override fun initObserver() {
        // 获取主播认证条件
        mViewModel.auditConfigData.observe(this){
            toAnchorQualifications(it)
        }
    }

    /**
     * 刷新任务列表
     */
    private fun toAnchorQualifications(list: List<UserAnchorAuditTask>) {
        // Runs on every emission, so the layout manager and adapter are attached again each time
        // new data arrives.
        binding.recyclerView.init(LinearLayoutManager(context), anchorQualificationsAdapter)
        // Copies the list into a new ArrayList so the adapter holds its own mutable list and not
        // the LiveData's one. The whole data set is replaced, and an empty list clears the rows.
        anchorQualificationsAdapter.setNewInstance(ArrayList(list))
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAnchorQualificationsBinding {
        return FragmentAnchorQualificationsBinding.inflate(inflater)
    }
}
