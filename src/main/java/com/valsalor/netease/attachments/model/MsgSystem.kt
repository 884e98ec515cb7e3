/*
 * System message model made of a type string and read-only text content.
 */
package com.valsalor.netease.attachments.model

import java.io.Serializable

class MsgSystem(
    message_type: String,
    val content: String
) : CustomMsg(message_type), Serializable
