/*
 * Uploads a video through OSSHelper and handles each result the upload flow emits: a success
 * passes its data to submitAnchorAudit, and a failure is logged and posted to the anchor audit
 * state.
 */
package com.valsalor.live.ui.mine.viewmodel

import android.net.Uri

import com.blankj.utilcode.util.LogUtils
import com.valsalor.live.common.helper.OSSHelper
import com.valsalor.live.common.net.UIResult

import kotlinx.coroutines.flow.collect

internal suspend fun MineViewModel.uploadVideo(videoUri: Uri) {
    OSSHelper.transferUploadVideoFile(videoUri).collect {
        if (it.isSuccess()) {
            submitAnchorAudit((it as UIResult.Success).data!!)
        }
        if (it.isFailure()) {
            // A failure that carries no error still posts a failure result, built from a new
            // Throwable.
            val e = (it as UIResult.Failure).error ?: Throwable()
            LogUtils.e(e)
            _anchorAuditStateData.postValue(UIResult.failure(e))
        }
    }
}
