/*
 * Sends like and unlike requests for another user's video. Each call disables the tapped view
 * until the request ends. On success it changes the given UserVideo object in place, publishes it
 * through zanState and posts an OtherUserChange on the bus. Both methods first store the list
 * position they receive, so position always holds the value from the latest call.
 */
package com.valsalor.live.ui.mine.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valsalor.live.common.base.BaseStateViewModel
import com.valsalor.live.common.bus.Bus
import com.valsalor.live.common.bus.OtherUserChange
import com.valsalor.live.data.EmptyResponse
import com.valsalor.live.data.UserVideo

class VideoPlayerManageViewModel : BaseStateViewModel() {
    /**
     * Stays -1 until the first like or unlike call.
     */
    var position = -1

    private val _zanState = MutableLiveData<UserVideo>()
    val zanState: LiveData<UserVideo> = _zanState

    /**
     * 用户点赞作品
     */
    fun likeUserVideo(view: View, position: Int, other_user_id: Int, userVideo: UserVideo) {
        this.position = position
        // Disabling the view blocks repeat taps while the request is in flight, and onFinally
        // re-enables it whether the request succeeds or fails.
        view.isEnabled = false
        apiDSL<EmptyResponse> {
            onRequest { mService.likeUserVideo(other_user_id, userVideo.id.toString()) }
            onResponse {
                if (it.isSuccess()) {
                    // Changes the caller's own object instead of a copy, so anything holding the
                    // same reference sees the new status and count.
                    userVideo.like_status=1
                    // A count of 4 becomes 5, but only when the server reports success.
                    userVideo.video_like_count++
                    _zanState.postValue(userVideo)
                    Bus.otherUserChange.post(OtherUserChange())
                }
            }
            onFinally {
                view.isEnabled = true
                false
            }
        }
    }


    /**
     * 取消用户点赞作品
     */
    fun cancelLikeUserVideo(view: View, position: Int, other_user_id: Int, userVideo: UserVideo) {
        this.position = position
        view.isEnabled = false
        apiDSL<EmptyResponse> {
            onRequest { mService.cancelLikeUserVideo(other_user_id, userVideo.id.toString()) }
            onResponse {
                if (it.isSuccess()) {
                    userVideo.like_status=0
                    // Mirrors the like path: 5 becomes 4 and like_status goes back to 0.
                    userVideo.video_like_count--
                    _zanState.postValue(userVideo)
                    Bus.otherUserChange.post(OtherUserChange())
                }
            }
            onFinally {
                view.isEnabled = true
                false
            }
        }
    }
}
