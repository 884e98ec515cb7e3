/*
 * Shows a centered registration-gift dialog with a title message, a horizontal row of reward
 * items, a close icon and a receive button. The items in prop are added to the adapter only once,
 * when it is lazily created. openTime is recorded in onShow and handed to
 * TATrack.pullRegisterAward in onDismiss, so closing by either the icon or the button reaches that
 * tracking call.
 */
package com.valsalor.live.common.popup

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.CenterPopupView
import com.valsalor.live.R
import com.valsalor.live.common.extensions.init
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.common.net.debounceClick
import com.valsalor.live.common.socket.entity.SocketProp
import com.valsalor.live.databinding.DialogTicketBinding
import com.valsalor.live.track.TATrack

/**
 * 注冊送禮
 */
class TicketPopup(
    context: Context,
    private val titleMessage: String?,
    private val prop: List<SocketProp>,
) :
    CenterPopupView(context) {

    var onReceiveListener: (() -> Unit)? = null
    private var binding: DialogTicketBinding? = null
    private val mAdapter by lazy { TicketAdapter().apply { addData(prop) } }
    private var openTime = ""

    override fun onCreate() {
        super.onCreate()
        binding = DialogTicketBinding.bind(contentView)
        binding?.run {
            ivCancel.debounceClick {
                dismiss()
            }

            tvMessage.text = titleMessage
            rvGift.init(
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false),
                mAdapter,
                emptyArray()
            )
            // Dismissal starts before onReceiveListener runs. If no listener is set, the button
            // only closes the dialog.
            btnCommit.debounceClick {
                dismiss()
                onReceiveListener?.invoke()
            }
        }
    }

    override fun onShow() {
        super.onShow()
        openTime = TimeUtils.getNowString()
    }

    /**
     * Runs on each dismissal, passing the time captured by the latest onShow.
     */
    override fun onDismiss() {
        super.onDismiss()
        TATrack.pullRegisterAward(openTime)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_ticket

    class TicketAdapter :
        BaseQuickAdapter<SocketProp, BaseViewHolder>(R.layout.item_user_gift) {
        /**
         * Each row shows the item's icon and its reward_num prefixed with X; for example, a
         * reward_num of 5 is shown as X5.
         */
        override fun convert(holder: BaseViewHolder, item: SocketProp) {
            ImageLoader.load(holder.getView(R.id.iv_gift), item.icon)
            holder.setText(R.id.tv_count, "X${item.reward_num}")
        }
    }

}
