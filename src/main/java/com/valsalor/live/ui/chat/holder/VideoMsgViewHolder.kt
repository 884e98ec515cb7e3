/*
 * Chat row holder that fills its message container with the video-content layout.
 */
package com.valsalor.live.ui.chat.holder

import android.view.View
import com.valsalor.live.R

class VideoMsgViewHolder(itemView: View) : BaseMsgViewHolder(itemView) {
    override val contentLayout: Int
        get() = R.layout.common_item_video_content
}
