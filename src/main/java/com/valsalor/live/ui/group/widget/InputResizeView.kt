/*
 * A frame layout holding a message input bar that floats above the soft keyboard. When the host is
 * an AppCompatActivity, a keyboard-height listener registered at construction shows the bar with a
 * bottom margin of the keyboard height plus 8dp, or hides and unfocuses it when the height falls
 * to zero or below. Callers open input with showKeyBoard, receive typed text through sendMessage,
 * hear of keyboard changes through onKeyBoardChanged, and call release to unregister the listener.
 */
package com.valsalor.live.ui.group.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.KeyboardUtils
import com.valsalor.live.R
import com.valsalor.live.common.extensions.dp
import com.valsalor.live.common.extensions.setVisible

class InputResizeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Invoked only with non-empty text when the send button is tapped; the field is cleared right
     * after.
     */
    var sendMessage: ((String) -> Unit)? = null

    var onKeyBoardChanged: ((show: Boolean, height: Int) -> Unit)? = null

    /**
     * 保存消息，在软键盘收起时的回调
     */
    var messageCache: ((String) -> Unit)? = null

    private var inputView: View? = null
    private var et_input_msg: EditText? = null
    private var iv_send_msg: ImageView? = null
    private var isKeyboardShow: Boolean = false
    /**
     * Last height reported by the keyboard listener; stays -100 until the first report.
     */
    private var keyBoardheight: Int = -100
    private var startObserverWindowChange = false

    init {
        initView(context)
    }

    fun showKeyBoard() {
        startObserverWindowChange = true
        inputView?.requestFocus()
        KeyboardUtils.showSoftInput()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Touching this layout while the keyboard is up closes it and hands the current text to
        // messageCache, but only when the context is an Activity; the event is forwarded to
        // FrameLayout either way.
        if (isKeyboardShow) {
            (context as? Activity)?.let {
                KeyboardUtils.hideSoftInput(it)
                messageCache?.invoke(text())
            }
            return super.onTouchEvent(event)
        }
        return super.onTouchEvent(event)
    }

    private fun initView(ctx: Context) {
        inflate(ctx, R.layout.input_resize_view, this)
        inputView = findViewById(R.id.ll_send_msg)
        et_input_msg = findViewById(R.id.et_input_msg)
        iv_send_msg = findViewById(R.id.iv_send_msg)
        iv_send_msg?.setOnClickListener {
            // Empty text sends nothing and leaves the field as it is.
            if (text().isEmpty()) {
                return@setOnClickListener
            }
            sendMessage?.invoke(text())
            et_input_msg?.setText("")
        }
        // With any other context no listener exists, so the bar is never shown or moved by
        // keyboard changes.
        if (ctx is AppCompatActivity) {
            KeyboardUtils.registerSoftInputChangedListener(ctx) { height ->
                keyBoardheight = height
                // A height of zero or less is treated as a closed keyboard.
                if (height <= 0) {
                    hideKeyBoardAndClearInput()
                } else {
                    showKeyBoardAndInputEdText()
                }
            }
        }
    }

    private fun hideKeyBoardAndClearInput() {
        (inputView?.layoutParams as LayoutParams).apply {
            bottomMargin = 0
            onKeyBoardChanged?.invoke(false, 0)
        }
        inputView?.setVisible(false)
        inputView?.clearFocus()
        isKeyboardShow = false
        startObserverWindowChange = false
    }

    private fun showKeyBoardAndInputEdText() {
        inputView?.setVisible(true)
        (inputView?.layoutParams as LayoutParams).apply {
            // For example, an 800-pixel keyboard puts the bar 800 pixels plus 8dp above the bottom
            // edge.
            bottomMargin = keyBoardheight + 8.dp
            isKeyboardShow = true
            onKeyBoardChanged?.invoke(true, keyBoardheight)
        }
    }

    fun text(): String {
        return et_input_msg?.text.toString()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        inputView?.setVisible(false)
    }

    /**
     * Unlike the keyboard-hide path, this leaves the bottom margin alone, does not notify
     * onKeyBoardChanged and does not close the keyboard itself.
     */
    fun clearText() {
        et_input_msg?.setText("")
        inputView?.clearFocus()
        inputView?.setVisible(false)
        isKeyboardShow = false
    }

    fun release() {
        // Unregisters by the activity's window; any exception is swallowed so teardown carries on.
        try {
            et_input_msg?.setOnEditorActionListener(null)
            (context as? Activity)?.let {
                if (it.window != null) {
                    KeyboardUtils.unregisterSoftInputChangedListener(it.window)
                }
            }
        } catch (e: Exception) {
        }
    }
}
