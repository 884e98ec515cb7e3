/*
 * An AlertDialog subclass that restyles the stock title, message and button views after the
 * framework builds them, plus a Builder that produces it. Builder.create copies the parent
 * builder's private parameters into a new AppDialog through reflection, then stores two layout
 * flags on it. Those flags must be set before show(), because onCreate reads the centering flag
 * while it styles the views. The addButton overloads and showDialog return the dialog itself, so
 * calls can be chained.
 */
package com.valsalor.live.common.widget

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ColorUtils
import com.valsalor.live.R
import java.lang.reflect.Field
import java.lang.reflect.Method

class AppDialog : AlertDialog {
    private var messageView: TextView? = null
    private var titleView: TextView? = null
    /**
     * Written only by Builder.create and read in onCreate, so changing it after the dialog is
     * first shown has no effect.
     */
    private var isCenterMessage = false
    private var isBottomStyle = false

    private var mButtonNeutral: Button? = null
    private var mButtonNegative: Button? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, themeResId: Int) : super(context, themeResId)
    constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate has installed the AlertController layout, so these ids
        // can resolve; any of them may be absent, which is why every access uses ?.
        messageView = findViewById<TextView>(android.R.id.message)
        messageView?.setTextColor(ContextCompat.getColor(context, R.color.text_color_333333))
        messageView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        titleView = findViewById<TextView>(R.id.alertTitle)
        titleView?.setTextColor(ContextCompat.getColor(context,R.color.common_color_primary_dark))
        titleView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        if (isCenterMessage) {
            messageView?.gravity = Gravity.CENTER_HORIZONTAL
        }
        mButtonNeutral = findViewById(android.R.id.button3)
        mButtonNeutral?.setTextColor(ColorUtils.getColor(R.color.text_color_999999))
        mButtonNeutral?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)

        mButtonNegative = findViewById(android.R.id.button1)
        mButtonNegative?.setTextColor(ColorUtils.getColor(R.color.common_color_primary_dark))
        mButtonNegative?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
    }

    override fun show() {
        super.show()
    }


    /**
     * 链式设置
     */
    fun addButton(whichButton: Int, text: CharSequence?): AppDialog {
        // Registers a no-op click listener, so the button does nothing beyond the dismissal that
        // AlertDialog buttons already perform.
        super.setButton(whichButton, text) { dialogInterface: DialogInterface?, i: Int -> }
        return this
    }

    /**
     * 链式设置
     */
    fun addButton(
        whichButton: Int,
        text: CharSequence?,
        listener: DialogInterface.OnClickListener?
    ): AppDialog {
        super.setButton(whichButton, text, listener)
        return this
    }

    /**
     * 链式设置
     */
    fun addButton(
        whichButton: Int,
        text: CharSequence?,
        icon: Drawable?,
        listener: DialogInterface.OnClickListener?
    ): AppDialog {
        super.setButton(whichButton, text, icon, listener)
        return this
    }

    fun showDialog(): AppDialog {
        this.show()
        return this
    }


    /**
     * Adds two flags that create() copies onto the dialog; messageCenter starts as true, so
     * messages are centered unless the caller turns it off.
     */
    class Builder : AlertDialog.Builder {
        var bottomStyle = false
        var messageCenter = true

        fun setCenterMessage(mb: Boolean): Builder {
            this.messageCenter = mb
            return this
        }

        fun setBottom(b: Boolean): Builder {
            this.bottomStyle = b
            return this
        }

        constructor(context: Context, themeResId: Int) : super(context, themeResId)
        constructor(context: Context) : super(context)

        /**
         * Rebuilds what AlertDialog.Builder.create would build, but as an AppDialog. It reads the
         * builder's private params object P and the theme mTheme, creates the dialog with the same
         * context and theme, and has the params apply themselves to the dialog's mAlert
         * controller. Any reflective failure, such as a renamed field, drops to super.create(),
         * which returns a plain AlertDialog without the two flags.
         */
        override fun create(): AlertDialog {
            return try {
                val f: Field = AlertDialog.Builder::class.java.getDeclaredField("P")
                f.isAccessible = true
                val p: Any = f.get(this)
                val t: Field = AlertDialog.Builder::class.java.getDeclaredField("mTheme")
                t.isAccessible = true
                val mTheme: Int = t.getInt(this)
                val c: Class<*> = Class.forName("androidx.appcompat.app.AlertController\$AlertParams")
                val mContext: Field = c.getDeclaredField("mContext")
                val apply: Method = c.getMethod("apply", Class.forName("androidx.appcompat.app.AlertController"))
                val dialog = AppDialog(mContext.get(p) as Context, mTheme)
                // mAlert is declared on AlertDialog, the superclass of AppDialog, so it is looked
                // up there and not on AppDialog.
                var f1: Field = dialog::class.java.superclass.getDeclaredField("mAlert")
                f1.isAccessible = true
                apply.invoke(p, f1[dialog])
                var b = c.getField("mCancelable").getBoolean(p)
                dialog.setCancelable(c.getField("mCancelable").getBoolean(p))
                // When the builder is cancelable, touches outside the dialog also cancel it;
                // otherwise only setCancelable(false) is applied.
                if (b) {
                    dialog.setCanceledOnTouchOutside(true)
                }
                dialog.setOnCancelListener(c.getField("mOnCancelListener").get(p) as DialogInterface.OnCancelListener?)
                dialog.setOnDismissListener(c.getField("mOnDismissListener").get(p) as DialogInterface.OnDismissListener?)
                f1 = c.getField("mOnKeyListener")
                val onkeyListener: Any? = f1.get(p)
                // A key listener is set only when the builder had one.
                if (onkeyListener != null) {
                    dialog.setOnKeyListener(onkeyListener as DialogInterface.OnKeyListener)
                }
                // Set here, before the caller shows the dialog, so that onCreate sees the values.
                dialog.isCenterMessage = messageCenter
                dialog.isBottomStyle = bottomStyle
                dialog
            } catch (e: Exception) {
                super.create()
            }
        }
    }

}
