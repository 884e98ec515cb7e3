/*
 * Shows a centered dialog of recommended anchors in a three-column grid, with a close icon and a
 * follow button. onCreate binds the layout once and wires the views. The follow button closes the
 * dialog and then calls followListener, so the caller performs the actual follow.
 */
package com.valsalor.live.common.popup

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.lxj.xpopup.core.CenterPopupView
import com.valsalor.live.R
import com.valsalor.live.common.extensions.init
import com.valsalor.live.common.popup.adapter.RecommendAnchorsAdapter
import com.valsalor.live.data.AnchorUserInfo
import com.valsalor.live.databinding.DialogRecommendAnchorsBinding

class RecommendAnchorsPopup(
    context: Context,
    val user: List<AnchorUserInfo>,
    private val followListener: () -> Unit,
) :
    CenterPopupView(context) {

    private var binding: DialogRecommendAnchorsBinding? = null
    private val mAdapter by lazy { RecommendAnchorsAdapter() }

    override fun onCreate() {
        super.onCreate()
        binding = DialogRecommendAnchorsBinding.bind(contentView)
        binding?.let { initView(it) }
    }

    private fun initView(binding: DialogRecommendAnchorsBinding) {
        binding.ivCancel.setOnClickListener {
            dismiss()
        }
        // Debounced, so rapid taps dismiss the dialog and call followListener once instead of once
        // per tap.
        ClickUtils.applySingleDebouncing(binding.btnFollow) {
            dismiss()
            followListener.invoke()
        }

        // Three spans per row, so seven anchors fill rows of 3, 3 and 1.
        binding.rvAnchors.init(GridLayoutManager(context, 3), mAdapter, emptyArray())
        mAdapter.setList(user)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_recommend_anchors

}
