/*
 * Backs the personal screen by exposing read-only LiveData views over mutable holders for the
 * user's own profile, another user's detail, anchor and broker verification config and results,
 * settings, broker info, logout and a preview-video flag. Each public fetch method builds one
 * request through apiDSL, handing request, response, error and sometimes start/finally hooks to
 * separate handler objects that receive this view model and post into its holders. Anchor
 * verification is a chain: getAuditConfig's response handler feeds getVerification, which either
 * posts 0, checks the audit state, or loads the task list and merges it through
 * setAnchorAuditList.
 */
package com.valsalor.live.ui.mine.viewmodel

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.valsalor.live.common.SingleLiveEvent
import com.valsalor.live.common.base.BaseStateViewModel
import com.valsalor.live.common.net.UIResult
import com.valsalor.live.data.AuditBrokerConfig
import com.valsalor.live.data.AuditConfig
import com.valsalor.live.data.BrokerInfo
import com.valsalor.live.data.CommonResponse
import com.valsalor.live.data.EmptyResponse
import com.valsalor.live.data.SettingConfig
import com.valsalor.live.data.User
import com.valsalor.live.data.UserAnchorAudit
import com.valsalor.live.data.UserAnchorAuditTask
import com.valsalor.live.data.UserBrokerAudit

import kotlinx.coroutines.launch

/**
 * Inherits apiDSL and the mService used below from BaseStateViewModel.
 */
class MineViewModel : BaseStateViewModel() {

    /**
     * 个人用户缓存信息
     */
    val userData: LiveData<User>
        get() = _userData
    /**
     * Internal rather than private so code in the same module, such as the handler objects built
     * with this view model, can post to it; the screen only sees the LiveData getter above.
     */
    internal val _userData = MutableLiveData<User>()

    /**
     * 他人信息
     */
    val detailUserData: LiveData<User>
        get() = _detailUserData
    internal val _detailUserData = MutableLiveData<User>()

    /**
     * 获取主播认证配置状态
     */
    val configAnchorStateData: LiveData<Int>
        get() = _configAnchorStateData
    /**
     * A SingleLiveEvent, unlike the broker state below; getVerification posts 0 here when anchor
     * verification is not configured.
     */
    internal val _configAnchorStateData = SingleLiveEvent<Int>()

    /**
     * 获取经纪人认证配置
     */
    val configBrokerStateData: LiveData<Int>
        get() = _configBrokerStateData
    internal val _configBrokerStateData = MutableLiveData<Int>()

    /**
     *主播配置审核列表信息
     */
    val auditConfigData: LiveData<List<UserAnchorAuditTask>>
        get() = _auditConfigData
    /**
     * Private because only setAnchorAuditList in this class writes it.
     */
    private val _auditConfigData = MutableLiveData<List<UserAnchorAuditTask>>()

    /**
     * 获取经纪人审核信息
     */
    val auditBrokerConfigData: LiveData<List<AuditBrokerConfig>>
        get() = _auditBrokerConfigData
    internal val _auditBrokerConfigData = SingleLiveEvent<List<AuditBrokerConfig>>()

    /**
     *提交经纪人认证
     */
    val submitStateData: LiveData<Boolean>
        get() = _submitStateData
    internal val _submitStateData = SingleLiveEvent<Boolean>()

    /**
     * 获取主播审核结果
     */
    val anchorAuditData: LiveData<UserAnchorAudit>
        get() = _anchorAuditData
    internal val _anchorAuditData = MutableLiveData<UserAnchorAudit>()

    /**
     *获取经纪人审核结果
     */
    val brokerAuditData: LiveData<UserBrokerAudit>
        get() = _brokerAuditData
    internal val _brokerAuditData = MutableLiveData<UserBrokerAudit>()

    /**
     * 获取设置配置信息
     */
    val settingConfigData: LiveData<SettingConfig>
        get() = _settingConfigData
    internal val _settingConfigData = MutableLiveData<SettingConfig>()

    /**
     *主播认证状态
     */
    val anchorAuditStateData: LiveData<UIResult<Any>>
        get() = _anchorAuditStateData
    internal val _anchorAuditStateData = SingleLiveEvent<UIResult<Any>>()

    /**
     * 经纪人信息
     */
    val brokerInfoData: LiveData<BrokerInfo>
        get() = _brokerInfoData
    internal val _brokerInfoData = MutableLiveData<BrokerInfo>()

    /**
     * 退出登录
     */
    val logoutLiveData: LiveData<Boolean>
        get() = _logoutLiveData
    internal val _logoutLiveData = MutableLiveData<Boolean>()

    /**
     * 是否开始播放预览视频
     */
    val videoState: LiveData<Boolean>
        get() = _videoState
    /**
     * Private because only showVideo writes it.
     */
    private val _videoState = MutableLiveData<Boolean>()

    /**
     * 获取自己的信息
     */
    fun getUserInfo() {
        // The fetcher is invoked inside the onRequest lambda, while the response, start, error and
        // finally hooks are passed as objects; some methods below instead pass a request object
        // straight to onRequest.
        apiDSL<CommonResponse<User>> {
            onRequest { UserInfoFetcher(this@MineViewModel)() }
            onResponse(UserInfoHandler(this@MineViewModel))
            onStart(UserInfoSuccessCallback)
            onError(UserInfoRetryHandler(this@MineViewModel))
            onFinally(UserInfoFinishCallback)
        }
    }

    /**
     * 获取主播审核配置
     */
    fun getAuditConfig(anchorAudit: Int) {
        apiDSL<CommonResponse<AuditConfig>> {
            onRequest(AuditConfigRequest(this@MineViewModel))
            onResponse(AuditConfigSuccessHandler(anchorAudit, this@MineViewModel))
            onError(AuditConfigErrorToast)
        }
    }

    /**
     * Chooses the next step from the config: manAnchorAudit false posts 0 and stops; true with
     * anchorAuditPreTask false asks for the anchor audit state; both true loads the task list. For
     * example, true and false ends in getUserAnchorAudit, with no task list requested.
     */
    internal fun getVerification(manAnchorAudit: Boolean, data: AuditConfig) {
        //0 没有配置主播认证
        if (!manAnchorAudit) {
            _configAnchorStateData.postValue(0)
            return
        }
        //主播是否有审核预审核
        if (!data.anchorAuditPreTask) {
            //没有task获取主播认证审核状态
            getUserAnchorAudit()
            return
        }
        //获取任务审核列表详情
        getUserAnchorAuditTask(data)
    }

    /**
     * 获取用户任务列表
     */
    private fun getUserAnchorAuditTask(auditConfig: AuditConfig) {
        apiDSL<CommonResponse<List<UserAnchorAuditTask>>> {
            onRequest { UserAnchorAuditTaskFetcher(this@MineViewModel)() }
            // The AuditConfig is handed to the response handler so the loaded tasks can be merged
            // with its task descriptions.
            onResponse(UserAnchorAuditTaskHandler(this@MineViewModel, auditConfig))
            onError(UserAnchorAuditTaskErrorHandler)
        }
    }

    /**
     * 数据信息组装
     */
    internal fun setAnchorAuditList(data: List<UserAnchorAuditTask>, auditConfig: AuditConfig) {
        // Matches tasks by position, not by searching: the config's anchor_audit_task_list needs
        // at least as many entries as data. If data[1].task_id is 7 and config entry 1 also has 7,
        // its desc is copied onto data[1]; if the config entry has 8, data[1] keeps its own desc.
        data.forEachIndexed { index, value ->
            if (value.task_id == auditConfig.anchor_audit_task_list[index].task_id) {
                value.desc = auditConfig.anchor_audit_task_list[index].desc
            }
        }
        // Posts the same list whose elements were just changed in place.
        _auditConfigData.postValue(data)
    }

    /**
     * 主播是否审核
     */
    internal fun getUserAnchorAudit() {
        apiDSL<CommonResponse<UserAnchorAudit>> {
            // Internal so the flow above can call it after the config response arrives.
            onRequest(UserAnchorAuditRequest(this@MineViewModel))
            onResponse(UserAnchorAuditSuccessHandler(this@MineViewModel))
            onError(UserAnchorAuditErrorLogger)
        }
    }

    /**
     * 获取主播认证状态
     */
    fun getAnchorCertificationStatus() {
        apiDSL<CommonResponse<UserAnchorAudit>> {
            onRequest {
               // Calls the service directly instead of going through a request object like
               // getUserAnchorAudit does, though both hit the same endpoint.
               mService.getUserAnchorAudit()
            }
            onResponse {
                // Only responses whose code is not 1 update _anchorAuditData; a code of 1 posts
                // nothing.
                if (it.code != 1) {
                    _anchorAuditData.postValue(it.data)
                }
            }
            onError(AnchorCertificationErrorLogger)
        }
    }

    /**
     * 获取经纪人审核信息
     */
    fun getUserBrokerAudit() {
        apiDSL<CommonResponse<UserBrokerAudit>> {
            onRequest { UserBrokerAuditFetcher(this@MineViewModel)() }
            onResponse(UserBrokerAuditHandler(this@MineViewModel))
            onError(UserBrokerAuditErrorHandler)
        }
    }

    /**
     * 获取经纪人认证配置状态
     */
    fun getAuditBrokerConfig() {
        apiDSL<CommonResponse<List<AuditBrokerConfig>>> {
            onRequest(AuditBrokerConfigRequest(this@MineViewModel))
            onResponse(AuditBrokerConfigSuccessHandler(this@MineViewModel))
            // Start and error hooks are fixed objects that take no view model, so they cannot post
            // to this class's holders.
            onStart(AuditBrokerConfigAlwaysTrue)
            onError(AuditBrokerConfigErrorTrue)
        }
    }

    /**
     * 提交经纪人信息
     */
    fun submitBrokerAudit(json: String) {
        apiDSL<CommonResponse<UserBrokerAudit>> {
            // The JSON string is forwarded to requestBrokerAudit unchanged.
            onRequest { requestBrokerAudit(json) }
            onResponse(BrokerAuditSuccessHandler(this@MineViewModel))
            onError(BrokerAuditFailureHandler)
        }
    }

    /**
     * 获取设置信息
     */
    fun getSettingConfig() {
        apiDSL<CommonResponse<SettingConfig>> {
            onRequest(SettingConfigRequest(this@MineViewModel))
            onResponse(SettingConfigSuccessHandler(this@MineViewModel))
            onError(SettingConfigErrorTrue)
        }
    }

    /**
     * 提交预览视频
     */
    fun submitVideo(videoUri: Uri) {
        // Runs in viewModelScope, so the upload is cancelled when the view model is cleared.
        viewModelScope.launch {
            uploadVideo(videoUri)
        }
    }

    /**
     * 提交主播信息
     */
    internal fun submitAnchorAudit(videoUrl: String) {
        // Takes a video URL string rather than the Uri that submitVideo receives.
        apiDSL<CommonResponse<UserAnchorAudit>> {
            onRequest { requestAnchorAudit(videoUrl) }
            onResponse(AnchorAuditSuccessHandler(this@MineViewModel))
            onError(AnchorAuditFailureHandler(this@MineViewModel))
        }
    }

    /**
     * 获取用户的主页信息
     */
    fun getUserDetailInfo() {
        apiDSL<CommonResponse<User>> {
            onRequest { UserDetailInfoFetcher(this@MineViewModel)() }
            onResponse(UserDetailInfoHandler(this@MineViewModel))
            onStart(UserDetailInfoSuccessCallback)
            onError(UserDetailInfoErrorHandler)
            onFinally(UserDetailInfoFinishCallback)
        }
    }

    /**
     * 获取经纪人的信息
     */
    fun getBrokerInfo() {
        apiDSL<CommonResponse<BrokerInfo>> {
            onRequest(BrokerInfoRequest(this@MineViewModel))
            onResponse(BrokerInfoSuccessHandler(this@MineViewModel))
            onError(BrokerInfoErrorTrue)
            onFinally(BrokerInfoAlwaysFalse)
        }
    }

    /**
     * 退出登录
     */
    fun logout() {
        // Registers no error hook, unlike the other requests here.
        apiDSL<EmptyResponse> {
            onRequest { LogoutFetcher(this@MineViewModel)() }
            onResponse(LogoutHandler(this@MineViewModel))
        }

    }

    fun showVideo(close: Boolean) {
        // postValue lets callers on any thread set the flag; the close argument is stored as is.
        _videoState.postValue(close)
    }


}
