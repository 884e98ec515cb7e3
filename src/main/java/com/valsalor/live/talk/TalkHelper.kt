package com.valsalor.live.talk

/**
 * File-private log tag, not visible outside this file.
 */
private const val TAG = "通话"
