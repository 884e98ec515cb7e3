/*
 * Builds dialogs that share the Dialog_App style and return them to the caller. One variant shows
 * only a centered message; the confirm variants add OK and Cancel buttons, with a preset logout
 * message or caller text, and the last hosts a custom view. OK uses the positive slot and Cancel
 * the neutral slot, both sending clicks to one listener.
 */
package com.valsalor.live.common.helper

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.valsalor.live.R
import com.valsalor.live.common.widget.AppDialog

object DialogHelper {

    fun createDialog(context: Context, message: String): AppDialog {
        return AppDialog.Builder(context, R.style.Dialog_App)
            .setCenterMessage(true)
            .setMessage(message)
            .create() as AppDialog
    }

    /**
     * The listener receives both buttons; tell them apart by the which argument, BUTTON_POSITIVE
     * for OK and BUTTON_NEUTRAL for Cancel.
     */
    fun createAskDialog(context: Context, listener: DialogInterface.OnClickListener): AlertDialog {
        return AppDialog.Builder(context, R.style.Dialog_App)
            .setCenterMessage(true)
            .setMessage(R.string.logout_message)
            .setPositiveButton(R.string.common_ok, listener)
            .setNeutralButton(R.string.common_cancel, listener)
            .create()
    }

    fun createAskDialog(context: Context, text: String, listener: DialogInterface.OnClickListener): AlertDialog {
        return AppDialog.Builder(context, R.style.Dialog_App)
            .setCenterMessage(true)
            .setMessage(text)
            .setPositiveButton(R.string.common_ok, listener)
            .setNeutralButton(R.string.common_cancel, listener)
            .create()
    }

    /**
     * Has no message; the given view is the whole body, with the same OK and Cancel pair below it.
     */
    fun createViewDialog(context: Context, view: View, listener: DialogInterface.OnClickListener): androidx.appcompat.app.AlertDialog {
        return AppDialog.Builder(context, R.style.Dialog_App)
            .setView(view)
            .setPositiveButton(R.string.common_ok, listener)
            .setNeutralButton(R.string.common_cancel, listener)
            .create()
    }
}
