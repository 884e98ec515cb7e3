package com.valsalor.netease.signalling

/**
 * File-private, so only code in this file can use this tag.
 */
private const val SIGNALLING_TAG = "信令"
