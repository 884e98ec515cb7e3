/*
 * Backs the album management screen and reports every result through LiveData that the UI
 * observes. It loads, reorders and deletes the user's photos. A new photo is first sent to OSS
 * through OSSHelper, and the URL it returns is then registered with the server through
 * addUserPhoto, which reports success or failure per AlbumInfo. A second chain works out the
 * anchor audit state. getAuditConfig picks a switch by gender, and getVerification then either
 * checks the pre-tasks or queries the audit status directly. Each branch ends in a value on
 * configAnchorStateData.
 */
package com.valsalor.live.ui.mine.album

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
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
import com.valsalor.live.data.UserPhoto
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class AlbumManageViewModel : BaseStateViewModel() {
    /**
     * Updated only when the response succeeds and carries data, so a failed load keeps the
     * previous list.
     */
    val userPhotoList: MutableLiveData<List<UserPhoto>> = MutableLiveData()

    /** The uploaded placeholder with the photo the server stored for it. */
    val addUserPhotoSuccess: MutableLiveData<Pair<AlbumInfo, UserPhoto>> = MutableLiveData()
    /**
     * Set both when the OSS upload fails and when the server rejects the registration, so the UI
     * can find the affected placeholder either way.
     */
    val addUserPhotoFailed: MutableLiveData<AlbumInfo> = MutableLiveData()

    //删除照片
    val delUserPhoto: MutableLiveData<Int> = MutableLiveData()

    //开约状态
    val configAnchorStateData = MutableLiveData<Int?>()

    //认证进度设置
    private val _auditConfigData = MutableLiveData<List<UserAnchorAuditTask>>()
    val auditConfigData: LiveData<List<UserAnchorAuditTask>> = _auditConfigData


    fun getUserPhoto(secretStatus: Int) {
        apiDSL<CommonResponse<List<UserPhoto>>> {
            onRequest { mService.getUserPhoto(secret_status = secretStatus) }
            onResponse {
                if (it.isSuccess()) {
                    it.data?.let {
                        userPhotoList.value = it
                    }
                }
            }
            onStart { false }
            onError { false }
            onFinally { false }
        }
    }

    /**
     * The map is sent unchanged. Only a failed response gives feedback, through a toast of the
     * server message, and success updates no LiveData.
     */
    fun changeUserPhotoSort(map: Map<String, Int>) {
        apiDSL<EmptyResponse> {
            onRequest { mService.changeUserPhotoSort(map) }
            onResponse {
                if (!it.isSuccess()) {
                    ToastUtils.showShort(it.msg)
                }
            }
            onStart { false }
            onError { false }
            onFinally { false }
        }
    }

    /**
     * 上传oss
     */
    fun uploadOss(albumInfo: AlbumInfo, secret_status: Int = 1) {
        // Runs in viewModelScope, so the upload collection stops when the ViewModel is cleared.
        viewModelScope.launch {
            OSSHelper.transferUploadImgFile(albumInfo.img_url).collect {
                if (it.isSuccess) {
                    // The string carried by the Success result becomes img_url for the server
                    // call, while albumInfo is kept to identify the placeholder.
                    addUserPhoto((it as UIResult.Success).data!!, albumInfo, secret_status)
                }
                if (it.isFailure) {
                    (it as UIResult.Failure).error ?: Throwable()
                    addUserPhotoFailed.value = albumInfo
                }
            }
        }
    }

    fun addUserPhoto(img_url: String, albumInfo: AlbumInfo, secret_status: Int = 1) {
        apiDSL<CommonResponse<UserPhoto>> {
            // The placeholder's sort value is sent as a string.
            onRequest { mService.addUserPhoto(img_url, albumInfo.sort.toString(), secret_status) }
            onResponse {
                if (it.isSuccess()) {
                    // A successful response with null data emits to neither success nor failure.
                    it.data?.let { addUserPhotoSuccess.value = albumInfo to it }
                } else {
                    addUserPhotoFailed.value = albumInfo
                    ToastUtils.showShort(it.msg)
                }
            }
            // onStart and onError return true here, whereas the list, sort and delete requests
            // return false.
            onStart { true }
            onError { true }
        }
    }

    fun delUserPhoto(position: Int, photo_id: String) {
        apiDSL<EmptyResponse> {
            onRequest { mService.delUserPhoto(photo_id) }
            onResponse {
                if (it.isSuccess()) {
                    delUserPhoto.value = position
                } else {
                    ToastUtils.showShort(it.msg)
                }
            }
            onStart { false }
            onError { false }
            onFinally { false }
        }
    }

    //获取开约认证状态
    fun getUserAnchorAudit() {
        apiDSL<CommonResponse<UserAnchorAudit>> {
            onRequest { mService.getUserAnchorAudit() }
            onResponse {
                // Code 1 maps to state 5 without reading data. For example, code 0 with
                // audit_status 2 posts 2.
                if (it.code == 1) {
                    configAnchorStateData.postValue(5)
                } else {
                    configAnchorStateData.postValue(it.data?.audit_status)
                }
            }
            onStart { false }
            onError { false }
            onFinally { false }
        }
    }

    //获取认证配置
    fun getAuditConfig(anchorAudit: Int) {
        apiDSL<CommonResponse<AuditConfig>> {
            onRequest { mService.getAuditConfig() }
            onResponse {
                if (it.isSuccess()) {
                    it.data?.let {
                        // Any anchorAudit other than 1 leaves the state untouched.
                        if (anchorAudit == 1) {
                            // Missing user info gives a null gender, which falls to the else
                            // branch and posts 0.
                            when (AccountHelper.getUserInfo()?.gender) {
                                1 -> {
                                    // 男性 检查配置开关
                                    getVerification(it.man_anchor_audit, it)
                                }
                                2 -> {
                                    //女性 检查配置开关
                                    getVerification(it.woman_anchor_audit, it)
                                }
                                else -> {
                                    configAnchorStateData.postValue(0)
                                }
                            }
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

    //验证
    fun getVerification(
        manAnchorAudit: Boolean,
        data: AuditConfig
    ) {
        // A false switch posts 0. A true switch goes to the pre-task check when anchorAuditPreTask
        // is set, and otherwise straight to the audit status.
        when {
            manAnchorAudit -> {
                if (data.anchorAuditPreTask) {
                    //前置任务
                    getUserAnchorAuditTask(data)
                } else {
                    //直接获取认证状态
                    getUserAnchorAudit()
                }
            }
            else -> configAnchorStateData.postValue(0)
        }
    }


    //前置任务
    private fun getUserAnchorAuditTask(auditConfig: AuditConfig) {
        apiDSL<CommonResponse<List<UserAnchorAuditTask>>> {
            onRequest { mService.getUserAnchorAuditTask() }
            onResponse {
                if (it.isSuccess()) {
                    it.data?.let {
                        //true 可以认证 false不能认证
                        if (it.filter { !it.value }.isEmpty()) getUserAnchorAudit()
                        else {
                            // Called before state 4 is posted, so the task list is already queued
                            // when observers see state 4.
                            setAnchorAuditList(it, auditConfig)
                            configAnchorStateData.postValue(4)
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

    //拼接数据
    fun setAnchorAuditList(
        data: List<UserAnchorAuditTask>,
        auditConfig: AuditConfig
    ) {
        // Pairs tasks by index and copies desc only where task_id matches at the same position,
        // mutating the server items in place. For example, data ids [a, b] against config ids [a,
        // c] fills only a. anchor_audit_task_list must have at least as many entries as data, or
        // the index lookup throws.
        data.forEachIndexed { index, it ->
            if (it.task_id == auditConfig.anchor_audit_task_list[index].task_id) {
                it.desc = auditConfig.anchor_audit_task_list[index].desc
            }
        }
        _auditConfigData.postValue(data)
    }
}
