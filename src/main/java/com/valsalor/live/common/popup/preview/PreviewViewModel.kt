/*
 * Asks the server to unlock a private photo or video and reports the result through LiveData. On
 * success it posts the returned item; on failure it posts the response code to needToPay, and the
 * video path also posts the server message to needToast.
 */
package com.valsalor.live.common.popup.preview

import androidx.lifecycle.MutableLiveData
import com.valsalor.live.common.base.BaseStateViewModel
import com.valsalor.live.data.UnLockPhoto
import com.valsalor.live.data.UnLockVideo

class PreviewViewModel : BaseStateViewModel() {

    val viewPrivatePhoto = MutableLiveData<UnLockPhoto>()
    /**
     * Typed Any because it carries the code of a failed response, not a model.
     */
    val needToPay = MutableLiveData<Any>()
    val viewPrivateVideo = MutableLiveData<UnLockVideo>()

    fun unlockPhoto(other_user_id: String, user_photo_id: String) {
        apiDSL {
            onRequest {
                mService.viewPrivatePhoto(other_user_id, user_photo_id)
            }
            onResponse {
                if (it.isSuccess) {
                    // A successful response with null data posts nothing, so no observer is
                    // notified.
                    it.data?.apply {
                        viewPrivatePhoto.postValue(this)
                    }
                } else {
                    // Only the code is posted here; unlike the video path, no toast message is
                    // sent.
                    needToPay.postValue(it.code)
                }
            }
        }
    }

    fun unlockVideo(other_user_id: Int, user_video_id: String) {
        apiDSL {
            onRequest {
                mService.viewPrivateVideo(other_user_id, user_video_id)
            }
            onResponse {
                if (it.isSuccess) {
                    it.data?.apply {
                        viewPrivateVideo.postValue(this)
                    }
                } else {
                    needToast.postValue(it.msg)
                    needToPay.postValue(it.code)
                }
            }
        }
    }
}
