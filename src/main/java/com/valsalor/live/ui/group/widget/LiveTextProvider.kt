/*
 * Binds live-room chat messages into a two-line chat row for a multi-type adapter, branching on
 * whether the IM message carries a SystemAttachment. System messages show only their content in
 * the system text color. Other messages have attachStr parsed from JSON into MsgText, which sets
 * the VIP badge, level icon, sender name and body text. Without a precomputed topText, the body is
 * split after layout: getLineMaxNumber measures how many characters fit on the first line of
 * tvTopContent, and any remainder goes to tvContentOther.
 */
package com.valsalor.live.ui.group.widget

import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.valsalor.live.R
import com.valsalor.live.common.extensions.getToUserId
import com.valsalor.live.common.extensions.setVisible
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.data.Configs
import com.valsalor.live.databinding.ItemLiveChatContentBinding
import com.valsalor.netease.attachments.MsgText
import com.valsalor.netease.attachments.SystemAttachment

/**
 * Colors are resolved once from the given context at construction, so each bind reuses them
 * instead of looking up resources again.
 */
class LiveTextProvider(private val clickItem: View.OnClickListener,context:Context) : BaseItemProvider<IMMessage>() {
    /**
     * Compared with the sender id from fromAccount.getToUserId(); a match picks the highlight
     * color for the sender name.
     */
    var anchorUserId:String = ""
    var joinToLiveTextTag: CharSequence = context.getText(R.string.text_join_live_room)
    val joinToLiveTextColor = ContextCompat.getColor(context, R.color.color_join_live)
    val normalTextColor = ContextCompat.getColor(context, R.color.white)
    val sysTextColor = ContextCompat.getColor(context, R.color.color_system_text_color)
    val userTextColor = ContextCompat.getColor(context, R.color.color_user_chat_name)
    override val layoutId: Int = R.layout.item_live_chat_content
    /**
     * The owning adapter routes items reporting this view type to this provider.
     */
    override val itemViewType: Int =2000

    /**
     * Holds the view binding so convert does not look up child views on every bind.
     */
    class LiveChatViewHolder(itemView:View) : BaseViewHolder(itemView) {
        val binding = ItemLiveChatContentBinding.bind(itemView)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = parent.getItemView(layoutId)
        return LiveChatViewHolder(view)
    }


    override fun convert(helper: BaseViewHolder, item: IMMessage) {
        // Holders not created by onCreateViewHolder are left unbound.
        val holder = helper as? LiveChatViewHolder ?: return
        val binding = holder.binding
        val attachment = item.attachment
        // Rows are recycled, so each branch sets background, visibility and color itself to
        // overwrite whatever the previous message left.
        if (attachment is SystemAttachment) {
            //系统消息
            binding.rlBg.setBackgroundResource(R.drawable.bg_live_msg_text)
            binding.flUserInfo.setVisible(false)
            binding.tvContentOther.setVisible(true)
            binding.tvContentOther.text = attachment.sysMessage.content
            binding.tvContentOther.setTextColor(sysTextColor)
        }else{
            // One listener serves all three views; the sender id tagged on them at the end of this
            // branch tells taps apart.
            binding.ivVipIcon.setOnClickListener(clickItem)
            binding.ivLevel.setOnClickListener(clickItem)
            binding.tvSenderName.setOnClickListener(clickItem)

            binding.flUserInfo.setVisible(true)
            // Any exception from parsing or binding is swallowed, leaving the row with whatever
            // was set before the throw.
            try {
                // A message without attachStr gets the user-info row shown but no other field
                // updated.
                if (item.attachStr != null) {
                    //普通聊天消息
                    val attachMessage: MsgText? = GsonUtils.fromJson(item.attachStr, MsgText::class.java)

                    binding.ivVipIcon.setVisible(attachMessage?.data?.vip == 1)
                    if (attachMessage?.data?.vip == 1) {
                        binding.rlBg.setBackgroundResource(R.drawable.bg_vip_live_msg_text)
                    } else {
                        binding.rlBg.setBackgroundResource(R.drawable.bg_live_msg_text)
                    }
                    try {
                        // Missing data defaults to user type 0 and level 1 for the icon lookup,
                        // and a failing load is ignored so the rest of the row still binds.
                        val userType = attachMessage?.data?.user_type ?: 0
                        val level = attachMessage?.data?.level ?: 1
                        ImageLoader.load(
                            binding.ivLevel,
                            getLevelUrl(userType, level)
                        )
                    } catch (ex: Exception) {

                    }

                    binding.tvSenderName.text = "${item.fromNick}"
                    // Hidden here and shown again only when the split below finds a second part.
                    binding.tvContentOther.setVisible(false)

                    binding.tvSenderName.setTextColor(if (item.fromAccount.getToUserId() == anchorUserId) ColorUtils.getColor(R.color.color_ea2828) else ColorUtils.getColor(R.color.color_user_chat_name))
                    // String templating turns a null text into the literal "null" rather than an
                    // empty string.
                    val content = "${attachMessage?.data?.text}"
                    binding.tvTopContent.text = content
                    val tt = attachMessage?.data?.topText

                    // A non-empty topText means the split already exists, so the stored halves are
                    // used directly without measuring.
                    if (tt !=null && tt.isNotEmpty()){
                        binding.tvTopContent.text = tt
                        val bt = attachMessage!!.data!!.bottomText
                        if (bt!!.isEmpty()){
                            binding.tvContentOther.setVisible(false)
                        }else{
                            binding.tvContentOther.setVisible(true)
                            binding.tvContentOther.text = bt
                        }
                    }else{
                        // Measuring needs the view's laid-out width, which is only known just
                        // before drawing, so the split waits for the next pre-draw pass.
                        binding.tvTopContent.doOnPreDraw {
                            val measuredLine =
                                getLineMaxNumber(
                                    content,
                                    binding.tvTopContent.paint,
                                    binding.tvTopContent.width
                                )
                            // Example: if 5 characters of "abcdefgh" fit on the first line,
                            // measuredLine is 5, topText becomes "abcde" and bottomText "fgh";
                            // when the whole text fits, measuredLine equals its length and the
                            // second line stays hidden.
                            attachMessage?.data?.topText = content.substring(0, measuredLine)
                            if (content.length > measuredLine) {
                                // 超过一行
                                binding.tvContentOther.setVisible(true)
                                attachMessage?.data?.bottomText = content.substring(measuredLine)
                                binding.tvContentOther.text = attachMessage?.data?.bottomText
                            } else {
                                // 未超过一行
                                binding.tvContentOther.setVisible(false)
                            }
                        }
                    }

                    // The join-room notice is matched by exact text and colored differently from
                    // ordinary chat on both lines.
                    if (content == joinToLiveTextTag) {
                        binding.tvTopContent.setTextColor(joinToLiveTextColor)
                        binding.tvContentOther.setTextColor(joinToLiveTextColor)
                    } else {
                        binding.tvTopContent.setTextColor(normalTextColor)
                        binding.tvContentOther.setTextColor(normalTextColor)
                    }

                    // Tags carry the sender id so clickItem can identify the sender of the tapped
                    // row.
                    binding.tvSenderName.tag = item.fromAccount.getToUserId()
                    binding.ivVipIcon.tag = item.fromAccount.getToUserId()
                    binding.ivLevel.tag = item.fromAccount.getToUserId()
                }
            }catch (_:Exception){

            }
        }
    }

    fun getChatAdapter(): LiveChatViewHolder = getAdapter() as LiveChatViewHolder

    /**
     * Looks up the icon for this user type and level in Configs, falling back to a fixed default
     * icon when no entry exists.
     */
    fun getLevelUrl(userType: Int, level: Int): String {
        val info = Configs.getLevelInfo(userType, level)
        return info?.levelIco ?: "https://cdn.example/static/images/user_level/yonghu10.png"
    }

    /**
     * Returns the character offset where the first wrapped line ends for this paint and width, or
     * 0 for null or empty text.
     */
    fun getLineMaxNumber(text:String?, textPaint: TextPaint, width:Int):Int {
        if (text == null || text == "") {
            return 0
        }
        val staticLayout = StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false)
        return  staticLayout.getLineEnd(0)
    }
}
