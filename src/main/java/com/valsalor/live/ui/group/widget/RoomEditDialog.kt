/*
 * A bottom-sheet dialog for editing a room's title, notice and cover image that returns the edited
 * copy through saveClick. initView fills the fields from the original data and wires up the cover
 * picker and the save button. Picking an image puts its local path into the copy and sets
 * needUpload, which saveClick receives so it can tell whether a new cover was chosen. needUpload
 * is cleared on every dismiss.
 */
package com.valsalor.live.ui.group.widget

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseSheetBottomFragment
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.common.img.PictureSelectorHelp
import com.valsalor.live.common.net.debounceClick
import com.valsalor.live.data.LiveBaseData
import com.valsalor.live.databinding.DialogRoomEditBinding

/**
 * Field edits go into liveBaseData2, which is made by copy() in initView. liveBaseData is only
 * read. Both values are passed to saveClick. The defaults are for the system's restore, which
 * onCreate closes (the room and saveClick are lost).
 */
class RoomEditDialog(
    private var liveBaseData: LiveBaseData = LiveBaseData("", "", "", 0, is_price_open = null),
    private val saveClick: (Boolean, LiveBaseData) -> Unit = { _, _ -> },
) : BaseSheetBottomFragment<DialogRoomEditBinding>() {

    private var needUpload = false

    private lateinit var liveBaseData2: LiveBaseData

    override fun initView(savedInstanceState: Bundle?) {
        liveBaseData2 = liveBaseData.copy()
        with(binding) {
            edTitle.setText(liveBaseData.name)
            edNotice.setText(liveBaseData.notice)
            ImageLoader.load(ivTitle, liveBaseData.cover)
            ivTitle.debounceClick { pickAvatarImage() }
            btnSave.debounceClick {
                // Title and notice are read and trimmed only at save time, while showAvatar may
                // already have changed the cover in the copy.
                liveBaseData2.name = edTitle.text.toString().trim()
                liveBaseData2.notice = edNotice.text.toString().trim()

                saveClick(needUpload, liveBaseData2)
            }
        }
    }

    private fun pickAvatarImage(){
        PictureSelectorHelp.pickCorpImage(requireContext(), {
            // Only the first path in the picker result is used.
            showAvatar(it[0])
        })
    }
    private fun showAvatar(path: String) {
        liveBaseData2.cover = path
        ImageLoader.load(binding.ivTitle, path)
        needUpload = true
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to be called here, before the dialog is created, for it to take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TransparentDialog);
        if (savedInstanceState != null) dismiss()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogRoomEditBinding {
        return DialogRoomEditBinding.inflate(inflater, container, false)
    }

    override fun onStart() {
        super.onStart()
        // 设置初始背景不变暗
        val window = dialog?.window
        val windowParams = window?.getAttributes()
        // A dimAmount of zero keeps the screen behind the sheet at full brightness. It is set in
        // onStart because the dialog window exists by then.
        windowParams?.dimAmount = 0.0f
        window?.setAttributes(windowParams)

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing the flag here means that when the same instance is shown again, it reports no
        // upload unless a new image is picked.
        needUpload = false
    }
}
