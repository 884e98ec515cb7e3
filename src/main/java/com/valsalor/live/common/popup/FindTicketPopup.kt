/*
 * Shows a centered popup with a title, a message and one button, all filled from constructor
 * arguments when the popup's content view is created. The close icon always dismisses. The button
 * runs btnClickListener when one is set and otherwise dismisses, so a listener that wants the
 * popup closed must call dismiss itself.
 */
package com.valsalor.live.common.popup

import android.content.Context
import android.graphics.Typeface
import com.blankj.utilcode.util.ClickUtils
import com.lxj.xpopup.core.CenterPopupView
import com.valsalor.live.R
import com.valsalor.live.databinding.DialogFindTicketBinding

class FindTicketPopup constructor(
    context: Context,
    val title: String = context.getString(R.string.match_voucher),
    val contextSizeBig: Boolean = false,
    val content: String,
    val btnContent: String = context.getString(R.string.common_confirm)
) : CenterPopupView(context) {

    private lateinit var binding: DialogFindTicketBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_find_ticket
    }

    var btnClickListener: (() -> Unit)? = null

    override fun onCreate() {
        super.onCreate()
        // The binding exists only after onCreate runs, so no view field can be touched before the
        // popup is created.
        binding = DialogFindTicketBinding.bind(contentView)
        ClickUtils.applySingleDebouncing(binding.ivCancel) {
            dismiss()
        }
        binding.tvTitle.text = title
        // Only the content text is enlarged and bolded; the title and button keep the layout's
        // styling.
        if (contextSizeBig) {
            binding.tvContent.textSize = 18f
            binding.tvContent.typeface = Typeface.DEFAULT_BOLD
        }
        binding.tvContent.text = content
        binding.btnCommit.text = btnContent
        ClickUtils.applySingleDebouncing(binding.btnCommit) {
            if (btnClickListener != null) {
                btnClickListener?.invoke()
            } else {
                dismiss()
            }
        }
    }
}
