/*
 * Base for the custom message models, holding their message type string.
 */
package com.valsalor.netease.attachments.model

import java.io.Serializable

open class CustomMsg( val message_type: String) : Serializable
