/*
 * Common base tying each custom message model to the SDK attachment interface.
 */
package com.valsalor.netease.attachments

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.valsalor.netease.attachments.model.CustomMsg

abstract class CustomAttachment(val msg: CustomMsg) : MsgAttachment
