/*
 * Shows a centered popup listing the given prop items in a four-column grid, with a no-data label
 * when the list is empty, and records a tracking event each time it is shown.
 */
package com.valsalor.live.common.popup

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.lxj.xpopup.core.CenterPopupView
import com.valsalor.live.R
import com.valsalor.live.common.extensions.init
import com.valsalor.live.common.extensions.setVisible
import com.valsalor.live.common.popup.adapter.BagAdapter
import com.valsalor.live.data.PropItem
import com.valsalor.live.databinding.DialogBagBinding
import com.valsalor.live.track.TATrack

/**
 * 背包
 */
@SuppressLint("ViewConstructor")
class BagPopup(context: Context, goods: List<PropItem>) : CenterPopupView(context) {
    private lateinit var binding: DialogBagBinding
    /**
     * Built on first access in onCreate and filled once with the constructor's goods.
     */
    private val bagAdapter by lazy {
        BagAdapter().apply {
            addData(goods)
        }
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogBagBinding.bind(contentView)
        binding.apply {
            ivCancel.setOnClickListener { dismiss() }
            recyclerView.init(
                layoutManager = GridLayoutManager(context, 4),
                adapter = bagAdapter,
                decorations = emptyArray(),
            )
            // This runs after the lazy adapter has been filled, so an empty goods list shows
            // tvNoData.
            tvNoData.setVisible(bagAdapter.itemCount == 0)
        }
    }

    override fun onShow() {
        super.onShow()
        TATrack.pullBag()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bag
    }

}
