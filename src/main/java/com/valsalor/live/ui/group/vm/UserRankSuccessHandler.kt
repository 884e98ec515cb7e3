/*
 * Copies the count and head images from a visitor response into a new VisitorList on the view
 * model.
 */
package com.valsalor.live.ui.group.vm

import com.valsalor.live.data.CommonResponse
import com.valsalor.live.data.VisitorList

internal class UserRankSuccessHandler(
    private val viewModel: VideoGroupViewModel
) : (CommonResponse<VisitorList>) -> Unit {
    override fun invoke(it: CommonResponse<VisitorList>) {
        // Null data skips the update.
        it.data?.let { data ->
            viewModel.visitorList.value = VisitorList(data.count, data.head_img_url)
        }
    }
}
