/*
 * Voice-message row that shows either an animated or a static speaker icon, depending on whether
 * the MessageAudioControl from getInstance reports this message as playing. On each bind,
 * setMessage either registers this holder's listener and starts the animation, or detaches its own
 * listener and shows the static frame. It then tags the content view with the message uuid. The
 * listener callbacks act only when that tag matches the bound uuid. onClick first makes sure an
 * incoming attachment has downloaded, and only then asks the audio control to play after
 * CLICK_TO_PLAY_AUDIO_DELAY.
 */
package com.valsalor.live.ui.chat.holder

import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.valsalor.live.R
import com.valsalor.live.ui.chat.audioplayer.BaseAudioControl
import com.valsalor.live.ui.chat.audioplayer.MessageAudioControl
import com.valsalor.live.ui.chat.audioplayer.Playable

open class VoiceViewHolder(itemView: View) : BaseMsgViewHolder(itemView) {
    private val messageAudioControl: MessageAudioControl = MessageAudioControl.getInstance(itemView.context)
    private val CLICK_TO_PLAY_AUDIO_DELAY = 500
    /**
     * Each holder has its own listener object, and setMessage compares the audio control's current
     * listener against this instance by equality.
     */
    private val onPlayListener: BaseAudioControl.AudioControlListener =
        object : BaseAudioControl.AudioControlListener {
            override fun updatePlayingProgress(playable: Playable, curPosition: Long) {
                val cutUUID = mIMMessage.uuid
                if (!isTheSame(cutUUID)) return
                playable.duration
            }

            // The controller is ready for this row's message, so the playing animation starts with
            // the orientation for the message's direction.
            override fun onAudioControllerReady(playable: Playable) {
                val cutUUID = mIMMessage.uuid
                if (!isTheSame(cutUUID)) return
                play(mIMMessage.direct)
            }

            // Playback has ended for this message, so the icon returns to the static frame.
            override fun onEndPlay(playable: Playable) {
                val cutUUID = mIMMessage.uuid
                if (!isTheSame(cutUUID)) return
                stop(mIMMessage.direct)
            }
        }

    override fun setMessage(message: IMMessage) {
        super.setMessage(message)
        if (!isMessagePlaying(messageAudioControl, message)) {
            // The listener is cleared only if it belongs to this holder, so a listener that
            // another row registered stays attached.
            if (messageAudioControl.audioControlListener != null && messageAudioControl.audioControlListener == onPlayListener) {
                messageAudioControl.changeAudioControlListener(null)
            }
            stop(message.direct)
        } else {
            messageAudioControl.changeAudioControlListener(onPlayListener)
            play(message.direct)
        }

        // The tag is what isTheSame compares against, so the listener callbacks ignore this row
        // until setMessage has set it.
        getView<View>(R.id.common_message_content).tag = message.uuid
    }

    /**
     * An empty uuid never matches, even if the tag is empty too.
     */
    private fun isTheSame(uuid: String): Boolean {
        val tag: String = getView<View>(R.id.common_message_content).tag.toString()
        return if (TextUtils.isEmpty(uuid)) {
            false
        } else uuid == tag
    }

    private fun isMessagePlaying(audioControl: MessageAudioControl, message: IMMessage): Boolean {
        return audioControl.getPlayingAudio() != null && audioControl.getPlayingAudio()
            .isTheSame(message)
    }

    /**
     * Each call loads a new AnimationDrawable and starts it. The icon is rotated 180 degrees for
     * outgoing messages and 0 for incoming ones.
     */
    private fun play(direct: MsgDirectionEnum) {
        val animationDrawable: AnimationDrawable? =
            ContextCompat.getDrawable(container.context, R.drawable.anim_audio_play) as AnimationDrawable?
        getView<ImageView>(R.id.iv_voice).setImageDrawable(animationDrawable)
        getView<ImageView>(R.id.iv_voice).rotation = if ((direct == MsgDirectionEnum.In)) 0f else 180f
        if (animationDrawable != null) {
            animationDrawable.start()
        }
    }

    /**
     * A running animation is stopped before the static frame replaces it, using the same
     * direction-based rotation.
     */
    private fun stop(direct: MsgDirectionEnum) {
        val drawable: Drawable? = getView<ImageView>(R.id.iv_voice).drawable
        if (drawable is AnimationDrawable) {
            drawable.stop()
        }
        getView<ImageView>(R.id.iv_voice).rotation = if ((direct == MsgDirectionEnum.In)) 0f else 180f
        getView<ImageView>(R.id.iv_voice).setImageResource(R.drawable.ic_audio_play_3)
    }

    fun onClick(adapter: BaseProviderMultiAdapter<IMMessage>?, data: IMMessage) {
        // An incoming voice message whose attachment is not yet transferred is never played here.
        // A download starts only from the fail or def states, so a transfer already under way is
        // not restarted.
        if (data.direct == MsgDirectionEnum.In && data.attachStatus != AttachStatusEnum.transferred // 判断是否有下载
        ) {
            // 避免重复下载
            if (data.attachStatus == AttachStatusEnum.fail || data.attachStatus == AttachStatusEnum.def) {
                NIMClient.getService(MsgService::class.java)
                    .downloadAttachment(data, false) // 开始下载
            }
            return
        }
        // This hides only the unread marker and does not change the message status.
        if (data.status != MsgStatusEnum.read) {
            getView<View>(R.id.unread).visibility = View.GONE
        }
        messageAudioControl.startPlayAudioDelay(CLICK_TO_PLAY_AUDIO_DELAY, mIMMessage, onPlayListener)
        messageAudioControl.setPlayNext(false, adapter, data)
    }

    /**
     * The base init block reads this value during construction, which is why it is a getter.
     */
    override val contentLayout: Int
        get() = R.layout.common_item_voice_content
}
