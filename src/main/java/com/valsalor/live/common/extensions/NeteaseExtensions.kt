/*
 * Adds or strips the AccountHelper.nim_env prefix on account ids, matching it case-insensitively.
 * Also provides loose checks for whether a string is a URL or an integer.
 */
package com.valsalor.live.common.extensions

import com.valsalor.live.common.helper.AccountHelper
import java.util.Locale

fun String.getNimAccentId(): String {
        return if (!this.startsWith(AccountHelper.nim_env, true)) {
            "${AccountHelper.nim_env.lowercase(Locale.ROOT)}$this"
        } else {
            this
        }
    }

fun String.getToUserId(): String {
        return if (this.startsWith(AccountHelper.nim_env, true)) {
            // A replace with ignoreCase removes every occurrence of the prefix, not only the
            // leading one.
            this.replace(AccountHelper.nim_env, "", true)
        } else {
            this
        }
    }

fun String.isUrl(): Boolean {
    return this.startsWith("http") || this.startsWith("https")
}

fun String.isNumber(): Boolean {
    try {
        // Only decimal values in Int range pass; "3.5" and "99999999999" return false.
        Integer.parseInt(this)
        return true
    } catch (e: Exception) {
        return false
    }
}
