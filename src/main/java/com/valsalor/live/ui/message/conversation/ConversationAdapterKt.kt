package com.valsalor.live.ui.message.conversation

import com.blankj.utilcode.util.StringUtils
import com.valsalor.live.R

/**
 * Resolved once when this file's class loads, so a later locale change is not reflected.
 */
val messageTop: String = StringUtils.getString(R.string.message_top)
val messageRead: String = StringUtils.getString(R.string.message_read)
val messageDelete: String = StringUtils.getString(R.string.message_delete)
val messageTopCancel: String = StringUtils.getString(R.string.message_top_cancel)
