/*
 * Presents a centered report dialog where the user picks one reason from a list sorted by id, may
 * type a note, and then submits or cancels. The adapter's selection callback stores the chosen
 * index in position, and submit reads the item at that index from the adapter's sorted data.
 * openTime is stamped in onShow and passed to both listeners, so each callback reports when the
 * current showing began.
 */
package com.valsalor.live.common.popup

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.lxj.xpopup.core.CenterPopupView
import com.valsalor.live.R
import com.valsalor.live.common.extensions.init
import com.valsalor.live.common.net.debounceClick
import com.valsalor.live.common.popup.adapter.ReportAdapter
import com.valsalor.live.common.widget.decoration.LineItemDecoration
import com.valsalor.live.data.ReportItem
import com.valsalor.live.databinding.DialogReportBinding

class ReportPopup(
    context: Context,
    val bag: List<ReportItem>,
    var submitListener: ((String, ReportItem, String) -> Unit)? = null,
    var cancelListener: ((String) -> Unit)? = null
) :
    CenterPopupView(context) {

    private var binding: DialogReportBinding? = null
    /**
     * Built lazily on first use in initView. Because the list is sorted by id, the order the user
     * sees, and the indexes stored in position, can differ from the order of bag.
     */
    private val reportAdapter by lazy {
        ReportAdapter().apply {
            setOnItemSelectedListener {
                position = it
            }
            setNewInstance(bag.sortedBy { it.id }.toMutableList())
        }
    }

    /**
     * Stays null until the user selects an item; once set, it indexes reportAdapter.data, not bag.
     */
    private var position: Int? = null // 选中的举报项位置
    private var openTime = ""//打开弹窗的时间

    override fun onCreate() {
        super.onCreate()
        binding = DialogReportBinding.bind(contentView)

        initView()
    }

    private fun initView() {
        binding?.run {
            ivCancel.debounceClick {
                cancelListener?.invoke(openTime)
                dismiss()
            }
            mbSubmit.debounceClick { submit() }
            rvReport.init(
                LinearLayoutManager(context),
                reportAdapter,
                arrayOf<RecyclerView.ItemDecoration>(LineItemDecoration(context))
            )


        }
    }

    /**
     * With no selection the tap is ignored and the dialog stays open. Otherwise the listener gets
     * the open time, the chosen item and the trimmed note, and then the dialog closes.
     */
    private fun submit() {
        position?.let {
            submitListener?.invoke(
                openTime,
                reportAdapter.data[it],
                binding?.etNote?.text.toString().trim()
            )
            dismiss()
        }

    }

    override fun onShow() {
        super.onShow()
        openTime = TimeUtils.getNowString()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Also hides any soft keyboard the note field opened, once dismissal has started.
     */
    override fun dismiss() {
        super.dismiss()
        KeyboardUtils.hideSoftInput(contentView)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_report

}
