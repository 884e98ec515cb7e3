/*
 * Submits the given video URL for anchor audit through the view model's service and returns the
 * response unchanged.
 */
package com.valsalor.live.ui.mine.viewmodel

import com.valsalor.live.data.CommonResponse
import com.valsalor.live.data.UserAnchorAudit

internal suspend fun MineViewModel.requestAnchorAudit(videoUrl: String): CommonResponse<UserAnchorAudit> =
    mService.submitAnchorAudit(videoUrl)
