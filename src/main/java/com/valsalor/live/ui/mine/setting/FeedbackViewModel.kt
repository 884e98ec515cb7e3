/*
 * Collects user feedback and reports the outcome to the UI. On creation it loads the feedback
 * dictionary and publishes it through feedbackDictData. submitFeedback first uploads the local
 * image paths with OSSHelper, then hands the returned list to feedback, which sends the form to
 * the service. Upload failures and request results both land in feedbackLiveData, so the screen
 * watches one stream for the submit result.
 */
package com.valsalor.live.ui.mine.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.valsalor.live.common.base.BaseStateViewModel
import com.valsalor.live.common.helper.OSSHelper
import com.valsalor.live.common.net.UIResult
import com.valsalor.live.data.CommonResponse
import com.valsalor.live.data.EmptyResponse
import com.valsalor.live.data.FeedbackData
import com.valsalor.live.data.FeedbackDict
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class FeedbackViewModel : BaseStateViewModel() {

    companion object {

        //意见类型
        const val FEED_TYPE_HELP = 1  // 帮助
        const val FEED_TYPE_ERROR = 2 // 错误
        const val FEED_TYPE_SUGGEST = 3 // 建议

        // 联系方式
        const val FEED_CONTACT_PHONE = 1
        const val FEED_CONTACT_EMAIL = 1
        const val FEED_CONTACT_WHATS_APP = 1
    }

    private val _feedbackDictData = MutableLiveData<FeedbackDict?>()
    val feedbackDictData: LiveData<FeedbackDict?>
        get() = _feedbackDictData

    private val _feedbackLiveData = MutableLiveData<UIResult<Any?>>()
    val feedbackLiveData: LiveData<UIResult<Any?>>
        get() = _feedbackLiveData


    /**
     * Loading here means observers get the dictionary without calling anything.
     */
    init {
        getFeedbackDict()
    }


    /**
     * 意见反馈枚举值
     */
    private fun getFeedbackDict() {
        apiDSL<CommonResponse<FeedbackData>> {
            onRequest { mService.getFeedbackDict() }
            onResponse {
                if (it.isSuccess()) {
                    // Only a successful response with non-null data posts a value, so on failure
                    // the LiveData stays unset.
                    it.data?.let { data -> _feedbackDictData.postValue(data.dict) }
                }
            }
        }
    }

    fun submitFeedback(
        feedType: Int,
        contactType: Int,
        contactContent: String,
        content: String,
        imagePath: MutableList<String>
    ) {
        viewModelScope.launch {
            // Every success emission starts a request with that upload list. A failure posts a
            // plain Throwable when the upload error is null.
            OSSHelper.transferUploadImgFile(imagePath).collect {
                if(it.isSuccess()) {
                    val list = (it as UIResult.Success).data!!
                    LogUtils.d(list.joinToString(","))
                    feedback(feedType, contactType, contactContent, content, list)
                }
                if (it.isFailure()) {
                    _feedbackLiveData.postValue(UIResult.failure((it as UIResult.Failure).error ?: Throwable()))
                }
            }
        }
    }


    fun feedback(
        feedType: Int,
        contactType: Int,
        contactContent: String,
        content: String,
        images: List<String>
    ) {
        apiDSL<EmptyResponse> {
            // The image list goes to the service as one string joined with ", ".
            onRequest { mService.feedback(feedType, contactType, contactContent, content, images.joinToString()) }
            onResponse {
                if (it.isSuccess()) {
                    // On success the screen receives the response message as the result data.
                    _feedbackLiveData.postValue(UIResult.success(it.msg))
                }
            }
            onError {
                _feedbackLiveData.postValue(UIResult.failure(it))
                return@onError false
            }
        }
    }

}
