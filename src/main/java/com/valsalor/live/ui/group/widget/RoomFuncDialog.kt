/*
 * Shows a bottom sheet with a four-column grid of room functions taken from
 * AccountHelper.liveFuncConfig. The adapter is built lazily from that same list, and initView
 * attaches it to the RecyclerView. Tapping an item clears its new badge, hands the edited list
 * back to AccountHelper, passes the item's code to onFuncClick and then closes the sheet.
 */
package com.valsalor.live.ui.group.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseSheetBottomFragment
import com.valsalor.live.common.extensions.init
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.databinding.DialogRoomFuncBinding
import com.valsalor.live.ui.group.widget.adapter.RoomFuncAdapter

/** The default is for the system's restore, which onCreate closes (onFuncClick is lost). */
class RoomFuncDialog(private val onFuncClick: ((code: Int) -> Unit) = {}) :
    BaseSheetBottomFragment<DialogRoomFuncBinding>() {

    // Read once when the dialog is constructed; the click handler edits this same list and stores
    // it back.
    private val funcList = AccountHelper.liveFuncConfig

    private val mAdapter: RoomFuncAdapter by lazy {
        RoomFuncAdapter().apply {
            setList(funcList)
            // position indexes funcList directly, which is the same list passed to setList, so the
            // two stay aligned.
            setOnItemClickListener { adapter, _, position ->
                val item = funcList[position]
                // Clear the "new" badge once the function has been opened
                if (item.isNewFunc) {
                    item.isNewFunc = false
                    // Assigns the whole edited list back to AccountHelper.liveFuncConfig, not only
                    // the changed item.
                    AccountHelper.liveFuncConfig = funcList
                    adapter.notifyItemChanged(position)
                }
                // The callback runs before dismiss, while the dialog is still attached.
                onFuncClick(item.code)
                dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is created, or it has no effect.
        setStyle(STYLE_NO_TITLE, R.style.TransparentDialog)
        if (savedInstanceState != null) dismiss()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            val params = it.attributes
            // A dim amount of 0 leaves the screen behind the sheet undimmed.
            params?.dimAmount = 0f
            it.attributes = params
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // With 4 spans, six functions give two rows: four items, then two.
        binding.rvRoomFunc.init(
            GridLayoutManager(context,4),
            mAdapter
        )
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogRoomFuncBinding.inflate(inflater, container, false)
}
