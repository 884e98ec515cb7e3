/*
 * Opens the report dialog for a user id, doing nothing when the id is null.
 */
package com.valsalor.live.ui.group

internal class ReportRequestHandler(private val activity: WatchLiveActivity) : (String?) -> Unit {

    override fun invoke(userId: String?) {
        userId?.let { id -> activity.showReportDialog(id) }
    }
}
