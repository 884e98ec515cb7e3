/*
 * Drives a video-management screen that lists, uploads and deletes the user's videos, and works
 * out an anchor audit state code. Uploading is a chain: uploadOss sends the video file through
 * OSSHelper, uploadImg then sends the cover image, and addUserVideo registers both URLs with the
 * server. A failure at any step posts the AlbumInfo to addUserVideoFailed. getAuditConfig picks
 * one audit flag from the fetched config, and getVerification turns it into a state code,
 * sometimes after further task or status requests. Network calls go through the base class's
 * apiDSL builder.
 */
package com.valsalor.live.ui.mine.album

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.valsalor.live.common.SingleLiveEvent
import com.valsalor.live.common.base.BaseStateViewModel
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.helper.OSSHelper
import com.valsalor.live.common.net.UIResult
import com.valsalor.live.data.AlbumInfo
import com.valsalor.live.data.AuditConfig
import com.valsalor.live.data.CommonResponse
import com.valsalor.live.data.EmptyResponse
import com.valsalor.live.data.UserAnchorAudit
import com.valsalor.live.data.UserAnchorAuditTask
import com.valsalor.live.data.UserVideo
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class VideoManageViewModel : BaseStateViewModel() {


    /**
     * Posted only when the list request succeeds; a failed request leaves the previous list in
     * place.
     */
    val userVideoList = MutableLiveData<List<UserVideo>>()

    /** The uploaded placeholder with the video the server stored for it. */
    val addUserVideoSuccess = MutableLiveData<Pair<AlbumInfo, UserVideo>>()

    /**
     * Receives the AlbumInfo of an upload that failed at any of its three steps, so the view can
     * tell which item to mark.
     */
    val addUserVideoFailed = MutableLiveData<AlbumInfo>()

    /**
     * Carries the list position of the removed video, not its id, and is posted only after the
     * server confirms the delete.
     */
    val delUserVideo = MutableLiveData<Int>()

    /**
     * Holds the user's audit tasks once setAnchorAuditList has copied descriptions into them from
     * the config.
     */
    private val _auditConfigData = MutableLiveData<List<UserAnchorAuditTask>>()

    /**
     * One-shot state codes: 0 when no audit applies or the gender is neither 1 nor 2, 4 when tasks
     * remain, 5 when the audit response code is 1, otherwise the server's audit_status.
     */
    private val _configAnchorStateData = SingleLiveEvent<Int>()
    val configAnchorStateData: LiveData<Int> = _configAnchorStateData

    /**
     *  anchorAudit 是否申请主播认证
     */
    fun getAuditConfig(anchorAudit: Int) {
        // Nothing is posted when the response fails or carries no data.
        apiDSL<CommonResponse<AuditConfig>> {
            onRequest { mService.getAuditConfig() }
            onResponse {
                if (it.isSuccess) {
                    it.data?.let { config ->
                        if (anchorAudit == 1) {
                            when (AccountHelper.getUserInfo()?.gender) {
                                1 -> {
                                    // 男主播认证
                                    getVerification(config.man_anchor_audit, config)
                                }
                                2 -> {
                                    // 女主播认证
                                    getVerification(config.woman_anchor_audit, config)
                                }
                                else -> {
                                    // A null or unknown gender ends the flow here without further
                                    // requests.
                                    _configAnchorStateData.postValue(0)
                                }
                            }
                        } else {
                            // Without an anchor application, current anchors are checked against
                            // anchor_audit and everyone else against user_audit.
                            getVerification(if (AccountHelper.getUserInfo()?.isAnchor == true) {
                                config.anchor_audit
                            } else {
                                config.user_audit
                            }, config)
                        }
                    }
                }
            }
            onError {
                ToastUtils.showShort(it.message)
                false
            }
        }
    }

    /**
     * Receives whichever of the four audit flags the caller chose. When the flag is set,
     * anchorAuditPreTask decides whether unfinished tasks are checked before the audit status is
     * fetched.
     */
    private fun getVerification(manAnchorAudit: Boolean, data: AuditConfig) {
        if (!manAnchorAudit) {
            _configAnchorStateData.postValue(0)
        } else {
            if (data.anchorAuditPreTask) {
                getUserAnchorAuditTask(data)
            } else {
                getUserAnchorAudit()
            }
        }
    }

    private fun getUserAnchorAuditTask(auditConfig: AuditConfig) {
        apiDSL<CommonResponse<List<UserAnchorAuditTask>>> {
            onRequest { mService.getUserAnchorAuditTask() }
            onResponse {
                if (it.isSuccess) {
                    it.data?.let { list ->
                        val countTask = list.filterNot {
                            it.value
                        }
                        if (countTask.isNullOrEmpty()) {
                            // 都执行完任务，调用主播认证的接口
                            getUserAnchorAudit()
                        } else {
                            // The task list is posted before state 4, so its descriptions are
                            // already filled in.
                            setAnchorAuditList(list, auditConfig)
                            _configAnchorStateData.postValue(4)
                        }
                    }
                }
            }
            onError {
                ToastUtils.showShort(it.message)
                true
            }
        }
    }

    private fun setAnchorAuditList(
        data: List<UserAnchorAuditTask>,
        auditConfig: AuditConfig
    ) {
        // Tasks are matched by index, not searched by id: a description is copied only when the
        // same index holds the same task_id. The lookup expects anchor_audit_task_list to have at
        // least as many entries as data; a shorter one throws.
        data.forEachIndexed { index, userAnchorAuditTask ->
            if (auditConfig.anchor_audit_task_list[index].task_id == userAnchorAuditTask.task_id) {
                // This changes the server's task objects in place.
                userAnchorAuditTask.desc = auditConfig.anchor_audit_task_list[index].desc
            }
        }
        _auditConfigData.postValue(data)
    }

    private fun getUserAnchorAudit() {
        apiDSL<CommonResponse<UserAnchorAudit>> {
            onRequest { mService.getUserAnchorAudit() }
            onResponse {
                // The raw code is tested rather than isSuccess; for any other code audit_status is
                // posted, which is null when data is absent.
                if (it.code == 1) {
                    _configAnchorStateData.postValue(5)
                } else {
                    _configAnchorStateData.postValue(it.data?.audit_status)
                }
            }
            onError {
                LogUtils.d(it)
                true
            }
        }
    }

    /**
     * All three hooks return false here, while addUserVideo returns true from onStart and onError.
     */
    fun getUserVideo(secret_status: Int = 1) {
        apiDSL<CommonResponse<List<UserVideo>>> {
            onRequest { mService.getUserVideo(secret_status) }
            onResponse {
                if (it.isSuccess) {
                    userVideoList.postValue(it.data)
                }
            }
            onStart { false }
            onError { false }
            onFinally { false }
        }
    }

    fun uploadOss(albumInfo: AlbumInfo) {
        viewModelScope.launch {
            // A null uri ends the upload silently, with neither success nor failure posted.
            albumInfo.uri?.let {
                OSSHelper.transferUploadVideoFile(it).collect { fileResult ->
                    when {
                        fileResult.isSuccess -> {
                            // A success must carry a non-null URL; it starts the cover upload in
                            // its own coroutine.
                            uploadImg((fileResult as UIResult.Success).data!!, albumInfo)
                        }
                        fileResult.isFailure -> {
                            (fileResult as UIResult.Failure).error
                                ?: Throwable()
                            addUserVideoFailed.value = albumInfo
                        }
                    }
                }

            }
        }


    }

    /**
     * The video URL passes through unchanged, and sort and secret_status are taken from albumInfo
     * for the final request.
     */
    private fun uploadImg(video_url: String, albumInfo: AlbumInfo) {
        viewModelScope.launch {
            OSSHelper.transferUploadImgFile(albumInfo.img_url).collect { fileResult ->
                when {
                    fileResult.isSuccess -> {
                        val videoImgUrl = (fileResult as UIResult.Success).data!!
                        addUserVideo(video_url, videoImgUrl, albumInfo.sort, albumInfo.secret_status,albumInfo)
                    }
                    fileResult.isFailure -> {
                        (fileResult as UIResult.Failure).error
                            ?: Throwable()
                        addUserVideoFailed.value = albumInfo
                    }
                }
            }
        }
    }

    private fun addUserVideo(
        video_url: String,
        video_img_url: String,
        sort: Int,
        secret_status: Int = 1,
        albumInfo: AlbumInfo
    ) {
        apiDSL<CommonResponse<UserVideo>> {
            onRequest {
                mService.addUserVideo(
                    video_url = video_url,
                    video_img_url = video_img_url,
                    sort = sort,
                    secret_status = secret_status
                )
            }
            onResponse {
                if (it.isSuccess) {
                    // The stored video must be non-null on success; it is paired with the
                    // placeholder so the view can replace that exact item.
                    addUserVideoSuccess.postValue(albumInfo to it.data!!)
                } else {
                    // A rejected request posts the failure and shows the server message, while a
                    // transport error below only posts the failure.
                    addUserVideoFailed.postValue(albumInfo)
                    ToastUtils.showShort(it.msg)
                }
            }

            onStart { true }
            onError {
                addUserVideoFailed.postValue(albumInfo)
                true
            }
        }
    }

    /**
     * The position is only echoed back for the view, and video_id identifies the video on the
     * server; on rejection the position is not posted.
     */
    fun delUserVideo(position: Int, video_id: Int) {
        apiDSL<EmptyResponse> {
            onRequest { mService.delUserVideo(video_id) }
            onResponse {
                if (it.isSuccess) {
                    delUserVideo.postValue(position)
                } else {
                    ToastUtils.showShort(it.msg)
                }
            }
            onStart { false }
            onError { false }
            onFinally { false }
        }
    }

}
