/*
 * Renders room chat text messages as a colored sender name followed by the message body, with an
 * optional translation line underneath. A full bind shows a translation already cached in the
 * message's local extension. If there is none and auto translation is on, it shows a loading line
 * and asks the owning RoomChatAdapter to translate. A later bind with a payload then replaces that
 * line with the result or a failure text. Tapping a row issues the same request again.
 */
package com.valsalor.live.ui.call

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.valsalor.live.R
import com.valsalor.live.common.extensions.dp
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.widget.MsgTextView
import com.valsalor.live.data.TranslateResult
import com.valsalor.live.databinding.ItemRoomTextContentBinding

class RoomTextProvider : BaseItemProvider<IMMessage>() {
  /**
   * The cast fails unless this provider is registered on a RoomChatAdapter; getTranslate depends
   * on its shouldTranslate flag and its translate call.
   */
  val chatAdapter: RoomChatAdapter
    get() = getAdapter() as RoomChatAdapter

  override val layoutId: Int
    get() = R.layout.item_room_text_content

  override val itemViewType: Int
    get() = 2000

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): BaseViewHolder {
    val itemView = parent.getItemView(layoutId)
    // Returning the subclass lets both convert overloads reach the view binding; any other holder
    // type is skipped by their type checks.
    return RoomTextMsgHolder(itemView)
  }

  override fun convert(
    helper: BaseViewHolder,
    item: IMMessage,
    payloads: List<Any>
  ) {
    val viewHolder = helper
    if (viewHolder is RoomTextMsgHolder) {
      val binding = viewHolder.binding
      // Only the first payload is read: a TranslateResult shows its text in white, a Throwable
      // shows the failure string in the accent color, and any other payload leaves the row
      // unchanged.
      if (payloads.isNotEmpty()) {
        val payload = payloads[0]
        if(payload is TranslateResult){
          binding.tvTranslate.setTextColor(ColorUtils.getColor(R.color.white))
          binding.tvTranslate.text = payload.translatedText
        }else if(payload is Throwable){
          binding.tvTranslate.setTextColor(ColorUtils.getColor(R.color.common_color_text_accent))
          binding.tvTranslate.text = StringUtils.getString(R.string.request_failed)
        }
      }
    }
  }

  override fun convert(helper: BaseViewHolder, item: IMMessage) {
    val viewHolder = helper
    if (viewHolder is RoomTextMsgHolder) {
      val binding = viewHolder.binding
      // The key's presence alone counts as translated, so a stored null value shows an empty
      // translation line.
      val isTrans = item.localExtension != null && item.localExtension.containsKey("translatedText")
      SpanUtils.with(binding.tvContent)
        .append(item.fromNick + ":")
        .run {
          // Outgoing and incoming senders get different name colors.
          val color = if (item.direct == MsgDirectionEnum.Out) R.color.color_ea2828 else R.color.color_3eb4e0
          setForegroundColor(ColorUtils.getColor(color))
        }
        .appendSpace(10.dp)
        .append(item.content ?: "")
        .setForegroundColor(ColorUtils.getColor(R.color.white))
        .create()
      // Visibility is set on every bind because holders are recycled; otherwise a reused row could
      // keep the previous message's translation line.
      binding.line.visibility = if(isTrans) View.VISIBLE else View.GONE
      binding.tvTranslate.visibility = if(isTrans) View.VISIBLE else View.GONE
      if(isTrans){
        // The stored text is HTML-decoded, so entity-encoded results appear as plain characters.
        binding.tvTranslate.text = EncodeUtils.htmlDecode(item.localExtension?.get("translatedText") as String? ?: "")
      }
      // Only uncached messages are fetched, so rebinding a translated row sends no new request.
      if (AccountHelper.autoTranslation && !isTrans) {
        getTranslate(viewHolder, item)
      }
    }
  }

  override fun onClick(
    helper: BaseViewHolder,
    view: View,
    data: IMMessage,
    position: Int
  ) {
    // A tap retries the translation, but getTranslate still skips messages whose local extension
    // already holds a result.
    if (AccountHelper.autoTranslation) {
      getTranslate(helper, data)
    }
  }

  /**
   * 仅对收到的、非表情、非纯数字且尚未翻译的消息发起翻译
   */
  private fun getTranslate(helper: BaseViewHolder, data: IMMessage) {
    if (data.content == null)
      return
    if (chatAdapter.shouldTranslate) {
      // Incoming text that is not an emoji, not empty and not digits only is translated; for
      // example "12345" is skipped while "hi 2" is sent.
      if (!MsgTextView.isEmoji(data.content)
        && MsgDirectionEnum.Out != data.direct
        && !TextUtils.isDigitsOnly(data.content)
        && !TextUtils.isEmpty(data.content)
      ) {
        if (data.localExtension == null || !data.localExtension.containsKey("translatedText")) {
          val viewHolder = helper
          if (viewHolder is RoomTextMsgHolder) {
            with(viewHolder.binding) {
              line.visibility = View.VISIBLE
              tvTranslate.visibility = View.VISIBLE
              // The placeholder stays until a payload bind swaps in the result or the failure
              // text.
              tvTranslate.text = StringUtils.getString(R.string.loading)
            }
            // The result comes back through the adapter asynchronously, not as a return value.
            chatAdapter.translate((data))
          }
        }
      }
    }
  }

  class RoomTextMsgHolder(itemView: View) : BaseViewHolder(itemView) {
    /**
     * The binding is created once per holder and reused on every bind.
     */
    val binding = ItemRoomTextContentBinding.bind(itemView)
  }
}
