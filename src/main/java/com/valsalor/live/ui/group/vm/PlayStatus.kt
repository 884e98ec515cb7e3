/*
 * Source-retained marker annotation for fields that declares no members.
 */
package com.valsalor.live.ui.group.vm

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.SOURCE)
annotation class PlayStatus
