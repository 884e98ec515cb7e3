/*
 * Binds a text chat message and drives its translation UI. The full bind sets the content and
 * hides the translation line for outgoing messages. For incoming messages it shows a translation
 * stored in the local extension or, with auto translation on, asks the adapter to translate after
 * showing a loading placeholder. The payload bind updates only the translated view with either the
 * result text or a failure message. Tapping the message body also requests a translation under the
 * same auto-translation setting.
 */
package com.valsalor.live.ui.chat.provide

import android.text.TextUtils
import android.view.View

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.EncodeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.valsalor.live.R
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.widget.MsgTextView
import com.valsalor.live.data.TranslateResult
import com.valsalor.live.ui.chat.holder.BaseMsgViewHolder
import com.valsalor.live.ui.chat.holder.TextMsgViewHolder

class TextMsgProvider : BaseMsgItemProvider<TextMsgViewHolder>() {
    override val itemViewType get() = TEXT

    init {
        addChildClickViewIds(R.id.common_message_body)
    }

    private fun applyTextColor(msgDirectionEnum: MsgDirectionEnum, helper: TextMsgViewHolder) {
        helper.setTextColor(
            R.id.common_message_content,
            ColorUtils.getColor(if (msgDirectionEnum === MsgDirectionEnum.In) R.color.text_color_333333 else R.color.white)
        )
    }

    /**
     * Partial rebind that reads only the first payload: a TranslateResult shows its text in dark
     * grey, and a Throwable shows request_failed in the accent colour. Any other payload, or an
     * empty list, changes nothing, and visibility is not touched, so the translated view stays as
     * getTranslate left it.
     */
    override fun convert(
        helper: TextMsgViewHolder,
        item: IMMessage,
        payloads: List<Any>
    ) {
        if (payloads.size>0){
            val data = payloads[0]
            if (data is TranslateResult){
                helper.setTextColor(
                    R.id.common_message_content_translated,
                    ColorUtils.getColor(  R.color.text_color_333333)
                )
                helper.setText(R.id.common_message_content_translated, data.translatedText)
            }else if (data is Throwable){
                helper.setTextColor(
                    R.id.common_message_content_translated,
                    ColorUtils.getColor(  R.color.common_color_text_accent)
                )
                helper.setText(R.id.common_message_content_translated, R.string.request_failed)
            }
        }
    }

    override fun convert(helper: TextMsgViewHolder, item: IMMessage) {
        applyTextColor(item.direct, helper)
        helper.setText(R.id.common_message_content, item.content ?: "")
        //处理翻译相关UI

        if (item.direct == MsgDirectionEnum.Out) {
            helper.setGone(R.id.line, true)
            helper.setGone(R.id.common_message_content_translated, true)
        } else {
            // True only when the local extension exists and holds a translatedText key; a null
            // extension counts as having no translation.
            val hasTranslate =
                item.localExtension?.containsKey("translatedText") == true
            helper.setGone(R.id.line, !hasTranslate)
            helper.setGone(R.id.common_message_content_translated, !hasTranslate)
            if (hasTranslate) {
                // The stored translation is HTML-decoded before display; a null value shows an
                // empty string.
                helper.setText(
                    R.id.common_message_content_translated,
                    EncodeUtils.htmlDecode(item.localExtension?.get("translatedText") as String?
                        ?: "")
                )
            }
            //根据是否开启自动翻译来接着处理
            if (AccountHelper.autoTranslation) {
                // Requested only when nothing is stored, so a message with a saved translation is
                // not sent to the adapter again on rebind.
                if (!hasTranslate) {
                    getTranslate(helper, item)
                }
            }
        }
    }

    override fun setBackground(helper: BaseMsgViewHolder, item: IMMessage) {
        // Emoji-only content is shown without the bubble background; any other text falls back to
        // the base background.
        val isEmoji = MsgTextView.isEmoji(item.content ?: "")
        if (isEmoji) {
            helper.container.setBackgroundResource(0)
        } else {
            super.setBackground(helper, item)
        }
    }

    override fun childClick(helper: BaseViewHolder, view: View, data: IMMessage, position: Int) {
        //点击后自动翻译
        if (AccountHelper.autoTranslation) {
            getTranslate(helper, data)
        }
    }


    /**
     * Asks the adapter to translate only when its shouldTranslate flag is set and the message is
     * incoming, non-empty, not emoji-only, not digits only (so "12345" is skipped) and has no
     * stored translation. It then shows the line and translated view with loading text before
     * calling translate.
     */
    private fun getTranslate(helper: BaseViewHolder, data: IMMessage) {
        if (getAdapter_2().shouldTranslate) {
            if (!TextUtils.isEmpty(data.content) && !MsgTextView.isEmoji(data.content) && MsgDirectionEnum.Out != data.direct && !TextUtils.isDigitsOnly(
                    data.content
                )
            ) {
                if (data.localExtension == null || data.localExtension?.containsKey(
                        "translatedText"
                    ) != true
                ) {
                    helper.setGone(R.id.line, false)
                    helper.setGone(R.id.common_message_content_translated, false)
                    helper.setText(R.id.common_message_content_translated, R.string.loading)
                    getAdapter_2().translate(data)
                }
            }
        }

    }
}
