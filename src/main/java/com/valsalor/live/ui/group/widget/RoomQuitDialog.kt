/*
 * Shows a bottom popup with the current user's avatar and the value of num. The confirm button
 * runs endClick, and the continue button closes the popup. The view binding is created in onCreate
 * from the layout that getImplLayoutId supplies.
 */
package com.valsalor.live.ui.group.widget

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.valsalor.live.R
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.common.net.debounceClick
import com.valsalor.live.databinding.DialogRoomQuitBinding

class RoomQuitDialog(context: Context, val num: Int, private val endClick: () -> Unit) :
    BottomPopupView(context) {
    var binding: DialogRoomQuitBinding? = null
    override fun onCreate() {
        super.onCreate()
        // The popup container's first child is the view inflated from getImplLayoutId, so binding
        // stays null until onCreate runs.
        binding = DialogRoomQuitBinding.bind(bottomPopupContainer.getChildAt(0))
        binding?.apply {
            ImageLoader.load(ivAvatar, AccountHelper.getUserInfo()?.avatar)
            tvNum.text = num.toString()
            // Confirm does not dismiss the popup itself; closing is left to endClick.
            btnConfirm.debounceClick {
                endClick()
            }
            btnContinue.debounceClick {
                this@RoomQuitDialog.dismiss()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_room_quit
    }
}
