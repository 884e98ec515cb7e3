/*
 * Renders a message as an image when its whole text is one app emoji code such as "[12]", and any
 * other text as plain text. setText asks parseText and isEmoji whether the whole text is one
 * emoji. If so, loadEmoji looks the number up in EmojiUtils, decodes the asset and builds an image
 * span. Any exception in that path, including a view with no parent, falls back to the base
 * setText.
 */
package com.valsalor.live.common.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.Utils
import com.valsalor.live.common.utils.EmojiUtils
import java.util.regex.Pattern

/**
 * 截取消息进行是否是表情判断，是表情则加载，否则当作text加载
 * 支持两种表情
 *  App 中的表情格式 '[数字]' 在text 中的表情
 *  Emoji 表情原生文本 U+1F601
 */
class MsgTextView : AppCompatTextView {

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
      : super(context, attrs, defStyleAttr)

  override fun setText(text: CharSequence?, type: BufferType?) {
    if (!parseText(text)) {
      super.setText(text, type)
    } else {
      loadEmoji(text!!, type)
    }
  }

  private fun loadEmoji(text: CharSequence, type: BufferType?) {
    try {
      // Drops the first and last chars, so "[12]" gives 12. A lone native emoji of two chars
      // leaves an empty string, so toInt throws and the catch shows it as plain text.
      val parseInt = text.subSequence(1, text.length - 1).toString().toInt()
      if (!EmojiUtils.isExist(parseInt)) {
        return setTextSuper(text, type)
      }
      val assets = Utils.getApp().assets
      val emojiPath = EmojiUtils.getEmojiPath(parseInt)!!
      val bitmap = assets.open(emojiPath).use { BitmapFactory.decodeStream(it) }
      (parent as ViewGroup).setBackgroundResource(0)
      SpanUtils.with(this)
          .appendImage(Bitmap.createScaledBitmap(
              bitmap,
              bitmap.width * 2,
              bitmap.height * 2, true), SpanUtils.ALIGN_CENTER)
          .create()
    } catch (e: Exception) {
      setTextSuper(text, type)
    }
  }

  /**
   * Reaches the base setText without going back through the emoji check in the override.
   */
  private fun setTextSuper(text: CharSequence?, type: BufferType?) {
    super.setText(text, type)
  }

  companion object {
    private val myEmojiPattern = Pattern.compile("""\[[0-9]\d*]""")
    private val appEmojiPattern = Pattern.compile("""[^\u0000-\uFFFF]""")

    fun isEmoji(text: CharSequence): Boolean {
      val myEmoji = myEmojiPattern.matcher(text)
      val appSrcEmoji = appEmojiPattern.matcher(text)
      // matches() needs the entire text to fit, so "hi [7]" is shown as plain text.
      return myEmoji.matches() || appSrcEmoji.matches()
    }
  }

  private fun parseText(text: CharSequence?): Boolean {
    if (text == null || text.isEmpty()) {
      return false
    }
    return isEmoji(text)
  }

}
