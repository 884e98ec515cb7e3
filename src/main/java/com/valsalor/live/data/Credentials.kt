/*
 * Temporary credentials: a session token plus a secret id and key.
 */
package com.valsalor.live.data

data class Credentials(
    val sessionToken: String,
    val tmpSecretId: String,
    val tmpSecretKey: String,
)
