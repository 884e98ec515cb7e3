/*
 * Renders one chat message row for the chat list adapter, with subclasses filling in the body for
 * each message type. The adapter calls onCreateViewHolder with a view type to pick the holder
 * class. The two-argument convert then sets the shared parts: status icons, date header, left or
 * right direction and avatar. It then hands the same holder, cast to T, to the subclass convert.
 * Child ids registered in init send taps to the avatar handler, the resend prompt or the subclass
 * childClick, and send long presses to a copy/delete menu that removes messages through the NIM
 * message service and from the adapter list.
 */
package com.valsalor.live.ui.chat.provide

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.nimlib.sdk.NIMSDK
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.valsalor.live.R
import com.valsalor.live.common.bus.Bus
import com.valsalor.live.common.bus.OtherUserDetail
import com.valsalor.live.common.helper.DialogHelper
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.common.utils.FastClickUtils
import com.valsalor.live.common.widget.CenterListDialog
import com.valsalor.live.ui.chat.ChatMassageAdapter
import com.valsalor.live.ui.chat.holder.AVMsgViewHolder
import com.valsalor.live.ui.chat.holder.BaseMsgViewHolder
import com.valsalor.live.ui.chat.holder.GiftMsgViewHolder
import com.valsalor.live.ui.chat.holder.ImageMsgViewHolder
import com.valsalor.live.ui.chat.holder.TextMsgViewHolder
import com.valsalor.live.ui.chat.holder.VideoMsgViewHolder
import com.valsalor.live.ui.chat.holder.VoiceViewHolder
import com.valsalor.netease.NimUserInfoProvider
import java.util.Calendar
import java.util.Locale

/**
 * T is the holder class the subclass expects, and every cast to T is unchecked. A provider must
 * therefore only be paired with a view type whose holder from onCreateViewHolder is a T.
 */
abstract class BaseMsgItemProvider<T> : BaseItemProvider<IMMessage>() {

    /**
     * View type codes: a subclass returns one as itemViewType, and onCreateViewHolder maps it to a
     * holder class.
     */
    companion object {
        const val TEXT = 2000
        const val IMAGE = 2001
        const val VIDEO = 20002
        const val VOICE = 20003
        const val GIFT = 20004
        const val AV = 20005

    }

    /**
     * Taps and long presses on these ids are dispatched to onChildClick and onChildLongClick.
     * Subclasses add their own ids in their own init blocks.
     */
    init {
        addChildClickViewIds(R.id.common_message_avatar_left, R.id.msg_failed)
        addChildLongClickViewIds(R.id.common_message_body)
    }

    /**
     * Every type inflates the same layoutId, so the holders differ only in how they bind it. An
     * unknown view type falls back to the text holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val itemView: View = parent.getItemView(layoutId)
        return when (viewType) {
            IMAGE -> {
                ImageMsgViewHolder(itemView)
            }
            TEXT -> {
                TextMsgViewHolder(itemView)
            }
            VIDEO -> {
                VideoMsgViewHolder(itemView)
            }
            VOICE -> {
                VoiceViewHolder(itemView)
            }
            GIFT -> {
                GiftMsgViewHolder(itemView)
            }
            AV -> {
                AVMsgViewHolder(itemView)
            }
            else -> {
                TextMsgViewHolder(itemView)
            }
        }
    }

    /**
     * setMessage runs first so the holder has its message before any shared step or the subclass
     * reads it. The unread marker is hidden on every bind. The failed icon shows only for fail
     * status, and the sending indicator shows only while sending and never for custom messages.
     */
    override fun convert(helper: BaseViewHolder, item: IMMessage) {
        val holder = helper as BaseMsgViewHolder
        holder.setMessage(item)
        helper.setGone(R.id.unread,true)
        helper.setGone(
            R.id.msg_failed,
            item.status != MsgStatusEnum.fail

        )
        helper.setGone(
            R.id.msg_sending,
            item.status != MsgStatusEnum.sending || item.msgType == MsgTypeEnum.custom
        )
        showDate(helper, item)
        applyDirection(helper, item)
        loadAvatar(helper, item)
        convert(helper as T, item)
    }

    /**
     * A negative span, where the message time is ahead of the device clock, returns the just-now
     * text as is. Under one minute, the same resource is used as a format string with whole
     * elapsed seconds, so a span of 45 000 ms passes 45. Anything older shows hour and minute.
     */
    private fun getFriendlyTimeSpanByMillis(millis: Long): String {
        val current = System.currentTimeMillis()
        val span = current - millis
        if (span < 0L) {
            return StringUtils.getString(R.string.common_time_just_now)
        }
        val s : String
        if (span < 60000L) {
            s = String.format(
                Locale.getDefault(),
                StringUtils.getString(R.string.common_time_just_now),
                span / 1000

            )
        } else {
            s = TimeUtils.millis2String(millis, "HH:mm")
        }
        return s
    }

    /**
     * Today gives the relative text, other days this year give month-day and time, and other years
     * use the TimeUtils default pattern.
     */
    private fun getPrettyDate(millis: Long): String {
        val s : String
        if (isThisYear(millis)) {
            if (TimeUtils.isToday(millis)) {
                s = getFriendlyTimeSpanByMillis(millis)
            } else {
                s = TimeUtils.millis2String(millis, "MM-dd HH:mm")
            }
        } else {
            s = TimeUtils.millis2String(millis)
        }
        return s
    }

    /**
     * Compares calendar years in the default time zone, so a message from late last year is not
     * treated as this year.
     */
    private fun isThisYear(millis: Long): Boolean {
        val c = Calendar.getInstance()
        c.time = TimeUtils.millis2Date(millis)
        val cNow = Calendar.getInstance()
        cNow.time = TimeUtils.getNowDate()
        return c[Calendar.YEAR] == cNow[Calendar.YEAR]
    }

    /**
     * Header visibility depends on the previous item in the adapter list, and a row with no
     * previous item always shows its date. For example, a previous message at 10:00:00 and this
     * one at 10:00:45 give 45 000 ms, which is under 60 000, so the header is hidden; at 10:01:00
     * it shows. The date text is set whatever the visibility, so a recycled row never keeps a
     * stale date.
     */
    private fun showDate(helper: BaseViewHolder, item: IMMessage) {
        getAdapter()?.let {
            val position = it.getItemPosition(item)
            var lastMsg : IMMessage?  = null
            if (position - 1 >= 0) {
                lastMsg = it.getItem(position - 1)
            }
            lastMsg?.let {
                // Interval in milliseconds between the two message times; a negative value from
                // out-of-order items also hides the header.
                val interval = item.time - lastMsg.time
                // the date is shown only when at least a minute has passed since the previous message
                helper.setGone(
                    R.id.common_message_date,
                    interval < 60 * 1000
                )

            }?:run {
                helper.setGone(
                    R.id.common_message_date,
                    false
                )
            }

            helper.setText(R.id.common_message_date, getPrettyDate(item.time))
        }

    }

    /**
     * Received rows lay out left to right and sent rows right to left, so one layout mirrors for
     * both sides. Only the avatar on the matching side stays visible, and the top of ll_content is
     * constrained to that avatar.
     */
    private fun applyDirection(helper: BaseViewHolder, item: IMMessage) {
        val holder = helper as BaseMsgViewHolder
        val isReceivedMessage = item.direct == MsgDirectionEnum.In
        ViewCompat.setLayoutDirection(
            holder.bodyLinearLayout,
            if (isReceivedMessage) ViewCompat.LAYOUT_DIRECTION_LTR else ViewCompat.LAYOUT_DIRECTION_RTL
        )
        setBackground(holder, item)
        holder.setGone(R.id.common_message_avatar_left, !isReceivedMessage)
        holder.setGone(R.id.common_message_avatar_right, isReceivedMessage)
        val layoutParams = holder.getView<LinearLayout>(R.id.ll_content)
            .layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topToTop = if (isReceivedMessage){
            R.id.common_message_avatar_left
        } else{
            R.id.common_message_avatar_right
        }
    }

    /**
     * Runs on every bind from applyDirection; subclasses override it to supply their own bubble
     * background.
     */
    protected open fun setBackground(helper: BaseMsgViewHolder, item: IMMessage) {
        helper.container
            .setBackgroundResource(
                if (item.direct == MsgDirectionEnum.In) R.drawable.common_bg_message_left else R.drawable.common_bg_message_right
            )
    }

    /**
     * Picks the avatar view by direction. Any exception during lookup or loading puts the default
     * image on the right-side avatar view.
     */
    private fun loadAvatar(helper: BaseViewHolder, item: IMMessage) {
        try {
            val contactId: String = item.fromAccount
            if (item.direct == MsgDirectionEnum.In) {
                val view: ImageView? = helper.getView(R.id.common_message_avatar_left)
                loadAvatar(view!!, contactId)
            } else {
                val view: ImageView = helper.getView(R.id.common_message_avatar_right)
                loadAvatar(view, contactId)
            }
        } catch (e: Exception) {
            val view: ImageView? = helper.getView(R.id.common_message_avatar_right)
            view?.setImageResource(R.mipmap.ic_default_avatar)
        }
    }

    /**
     * 网易云信聊天用户头像
     */
    private fun loadAvatar(imageView: ImageView, contactId: String) {
        // Missing user info and an empty avatar URL both fall through to the bundled default
        // image, also cropped to a circle.
        val userInfo: NimUserInfo? = NimUserInfoProvider.getUserInfo(contactId)
        val avatar = userInfo?.avatar
        if (!avatar.isNullOrEmpty()) {
            ImageLoader.load(
                imageView,avatar,ImageLoader.sCircleConfig
            )
            return
        }

        ImageLoader.load(
            imageView,R.mipmap.ic_default_avatar,ImageLoader.sCircleConfig
        )
    }

    /**
     * Payload binds skip all the shared setup and go straight to the subclass, whose default
     * implementation does nothing.
     */
    override fun convert(helper: BaseViewHolder, item: IMMessage, payloads: List<Any>) {
        convert(helper as T, item, payloads)
    }

    /**
     * The single layout shared by every message type; the holders bind different views within it.
     */
    override val layoutId: Int get() {
        return R.layout.common_item_message
    }

    abstract fun convert(helper: T, item: IMMessage)

    open fun convert(helper: T, item: IMMessage, payloads: List<Any>) {
    }

    protected fun loadImage(
        imageView: ImageView,
        url: String
    ) {
        ImageLoader.load(imageView, url,ImageLoader.sRoundCornerConfig8)
    }
    protected fun loadImage(
        imageView: ImageView,
        resId: Int
    ) {
        ImageLoader.load(imageView, resId,ImageLoader.sRoundCornerConfig8)
    }

    /**
     * Throws if the provider has no adapter, or if the adapter is not a ChatMassageAdapter.
     * Subclasses use it to reach adapter methods such as doCall.
     */
    fun getAdapter_2(): ChatMassageAdapter {
        return (getAdapter() as ChatMassageAdapter?)!!
    }

    /**
     * Calls super first, then drops taps that the fast-double-click guard flags. The left avatar
     * posts an empty OtherUserDetail event on the bus. The failed icon asks for confirmation and
     * on the positive button calls sendMessage with true as the second argument. Any other
     * registered id goes to childClick.
     */
    override fun onChildClick(helper: BaseViewHolder, view: View, data: IMMessage, position: Int) {
        super.onChildClick(helper, view, data, position)
        if (FastClickUtils.isFastDoubleClick()) {
            return
        }
        when (view.id) {
            R.id.common_message_avatar_left -> Bus.intoOtherUserDetail().post(OtherUserDetail())
            R.id.msg_failed -> {
                val dialog =
                    DialogHelper.createAskDialog(
                        context,
                        context.getString(R.string.msg_resend)
                    ) { dialog, which ->
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            NIMSDK.getMsgService().sendMessage(data, true)
                        }
                    }

                // The safe call means no dialog is shown when createAskDialog returns null.
                dialog?.show()
            }
            else -> childClick(helper, view, data, position)
        }
    }

    open fun childClick(helper: BaseViewHolder, view: View, data: IMMessage, position: Int) {

    }

    /**
     * The menu depends on message type. Text messages get the text_msg_action entries, and all
     * others get other_msg_action. The call returns true so the long press is consumed. The
     * context must be a FragmentActivity, or the cast at show time throws.
     */
    override fun onChildLongClick(
        helper: BaseViewHolder,
        view: View,
        data: IMMessage,
        position: Int
    ): Boolean {
        val message = data
        var isText = data.msgType == MsgTypeEnum.text
        var list = mutableListOf<String>()

        if (data.msgType == MsgTypeEnum.text) {
            val textArray = context.resources.getStringArray(R.array.text_msg_action)
            list =  textArray.toList().toMutableList()
        } else {
            val textArray = context.resources.getStringArray(R.array.other_msg_action)
            list =  textArray.toList().toMutableList()
        }

        // which is the index into the chosen array. For text, 0 copies the content and 1 deletes
        // the local history entry. For other types, 0 calls deleteMsgSelf. Both delete paths also
        // remove the message from the adapter.
        val dialog = CenterListDialog(list) { which ->
            if (isText) {
                when (which) {
                    0 -> {
                        ClipboardUtils.copyText(message.content)
                        ToastUtils.showShort(R.string.copy_success)
                    }
                    1 -> {
                        NIMSDK.getMsgService().deleteChattingHistory(message)
                        getAdapter()?.remove(message)
                    }
                }
            } else {
                if (which == 0) {
                    NIMSDK.getMsgService().deleteMsgSelf(message,null)
                    getAdapter()?.remove(message)
                }
            }

        }.show((this.context as FragmentActivity).supportFragmentManager, "CenterListDialog")
        return true
    }
}
