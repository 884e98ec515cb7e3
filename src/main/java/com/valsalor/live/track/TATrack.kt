/*
 * Sends product analytics events to the ThinkingAnalytics SDK from one process-wide object. init
 * creates the SDK instance, and each event is sent through instance?.track, so no event leaves the
 * app while instance is null. Most report methods build a JSONObject of properties and send it
 * under a fixed event name. Several events are two-step: a setter first records context
 * (vipBuyFrom, goldBuyFrom, callPre, recallResult, startPrivatePhoto, visitAnchorProfile, the
 * stream and match time setters), and a later report method reads that stored state, sends nothing
 * when it is missing and, for purchases and private media, clears a ready flag so one setup yields
 * one event. Login and logout push user-level and super properties through the same instance.
 */
package com.valsalor.live.track

import cn.thinkingdata.android.TDConfig
import cn.thinkingdata.android.ThinkingAnalyticsSDK

import com.blankj.utilcode.util.MetaDataUtils
import com.blankj.utilcode.util.TimeUtils
import com.valsalor.live.App
import com.valsalor.live.common.ext.isMainProcess
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.data.AnchorUserInfo
import com.valsalor.live.data.MatchHistoryUser
import com.valsalor.live.data.ObjectUser
import com.valsalor.live.data.User
import com.valsalor.live.data.UserPhoto
import com.valsalor.live.data.UserVideo

import org.json.JSONException
import org.json.JSONObject

/**
 * A Kotlin object, so every field below is initialised once, on the first access to TATrack, and
 * is then shared by all callers for the life of the process. That timing matters for callEndReason
 * and matchEndReason, whose defaults depend on the stored user at that moment.
 */
object TATrack {

    //TD
    var instance: ThinkingAnalyticsSDK? = null


    /**
     * True unless the literal app-name string contains "dev" or "test". init uses the same two
     * substring checks to choose DEBUG mode, so this flag is the inverse of that choice; keep both
     * in step if either check changes. With the literal as written, neither substring occurs and
     * the value is true.
     */
    var isOnLineEnv = !"Tika".contains("dev") && !"Tika".contains("test")

    /**
     * Entry point recorded by vipBuyFrom(). vipBuyResult switches on it to pick which vip_* event
     * to send; null means nothing has been recorded yet.
     */
    private var vipBuyFrom: VIPActionFrom? = null
    /**
     * Entry point recorded by goldBuyFrom(). goldBuyResult switches on it to pick which gold_*
     * event to send.
     */
    private var goldBuyFrom: GoldActionFrom? = null
    /**
     * Anchor id attached to purchase-result events. Both vipBuyFrom and goldBuyFrom write it, so
     * whichever setter ran last decides the id that either result method sends.
     */
    private var buyAtAnchorId = ""
    /**
     * Photo or video URL, attached only to the private-photo and private-video purchase events.
     * Like buyAtAnchorId, it is shared by the VIP and gold flows and overwritten by each setter
     * call.
     */
    private var myUrl = ""
    /**
     * Anchor object stored by goldBuyFrom. The match and calling warning/click gold events read
     * nickname, level, status, source and country from it. When goldBuyFrom got no user it is
     * null: status then resolves to ON_LINE, source to LOCAL, and the null fields are left out.
     */
    private var goldForAnchor: User? = null
    /**
     * Set by callPre. call() sends nothing while this is null, and it is not cleared after a call,
     * so later calls report the last recorded entry point.
     */
    private var callFrom: CallFrom? = null

    /**
     * Must run before any event can be sent. In a non-main process it returns early and leaves
     * instance null, so every track call made in that process is skipped.
     */
    fun init(app: App) {
        // A non-main process, such as a service process, gets no SDK instance. This keeps each
        // process from creating its own tracker for the same user.
        if (!app.isMainProcess()) {
            return
        }
        //初始化
        ThinkingAnalyticsSDK.enableTrackLog(false)
        // The app id and server URL come from the application's manifest meta-data keys taAppId
        // and taServerUrl. Pointing events at another analytics project means changing the
        // manifest, not this code.
        val config = TDConfig.getInstance(
            app, MetaDataUtils.getMetaDataInApp("taAppId"),
            MetaDataUtils.getMetaDataInApp("taServerUrl")
        )
        // DEBUG is chosen when the literal contains "dev" or "test", otherwise NORMAL. These
        // mirror the isOnLineEnv checks, so with the literal as written NORMAL is selected.
        config.mode =
            when {
                "Tika".contains("dev") -> {
                    TDConfig.ModeEnum.DEBUG
                }
                "Tika".contains("test") -> {
                    TDConfig.ModeEnum.DEBUG
                }
                else -> {
                    TDConfig.ModeEnum.NORMAL
                }
            }
        // Assigning the shared instance is what turns every later instance?. call in this object
        // from a no-op into a real SDK call.
        instance = ThinkingAnalyticsSDK.sharedInstance(config)
        //自动收集
        val eventList = listOf(
            ThinkingAnalyticsSDK.AutoTrackEventType.APP_INSTALL,
            ThinkingAnalyticsSDK.AutoTrackEventType.APP_START,
            ThinkingAnalyticsSDK.AutoTrackEventType.APP_END,
            ThinkingAnalyticsSDK.AutoTrackEventType.APP_CRASH
        )
        // Auto-tracks install, start, end and crash events. This runs after instance is assigned
        // because it goes through the nullable field and would otherwise do nothing.
        instance?.enableAutoTrack(eventList)

        //设置用户是否登录
        userCondition()

    }

    /**
     * Passes the given timestamp to the SDK's static calibrateTime, so event times follow that
     * clock rather than the device clock. Because the call is static, it does not depend on
     * instance and may run before init.
     */
    fun setSystemTime(time: Long) {
        ThinkingAnalyticsSDK.calibrateTime(time)
    }


    /**
     * Order matters here. The SDK login sets the account id first, so the super properties and
     * user properties written right after are tied to that id.
     */
    fun login(userId: String) {
        // With a null instance (non-main process or before init), the properties below are not
        // sent either.
        instance?.login(userId)
        setSuperProperties()
        userLoginOrLogOut()
    }

    /**
     * User properties are written before instance.logout(), while the account id is still set, so
     * they are recorded for the account being logged out.
     */
    fun logout() {
        userLoginOrLogOut()
        instance?.logout()
    }

    //设置公共属性
    private fun setSuperProperties() {
        // Super properties are merged by the SDK into every later event. With no stored user info,
        // nothing is set. user_account_type and user_account_first_time are sent as an empty
        // string and 0; only country_code and app_name carry real values.
        val userInfo = AccountHelper.getUserInfo()
        if (userInfo != null) {
            val properties = JSONObject()
            properties.put("country_code", userInfo.country)
            properties.put("user_account_type", "")
            properties.put("user_account_first_time", 0L)
            properties.put("app_name", "Tika")
            instance?.setSuperProperties(properties)
        }
    }

    //设置动态公共属性
    fun setDynamicSuperProperties() {
        // The user info is read once here and captured by the tracker lambda, which the SDK runs
        // for each event. The lambda does not query AccountHelper again, so it reports the
        // nickname and level of the object captured at registration. With no user info, no tracker
        // is registered and no dynamic properties are added.
        val userInfo = AccountHelper.getUserInfo()
        if (userInfo != null) {
            instance?.setDynamicSuperPropertiesTracker {
                val properties = JSONObject()
                properties.put("user_nickname", userInfo.nickName)
                properties.put("user_level", userInfo.level)
                return@setDynamicSuperPropertiesTracker properties
            }

        }

    }

    /**
     * Records whether an account is logged in as a user property. Only init calls this; login and
     * logout do not, so the value reflects the state at startup.
     */
    private fun userCondition() {
        val properties = JSONObject()
        properties.put("user_condition", AccountHelper.isLogin)
        instance?.user_set(properties);  //用户是否登录

    }

    /**
     * Overwrites the user profile with the current level and gold balance. Followers, fans, VIP
     * expiry, experience balance and last login time are sent as 0 literals. Nothing is written
     * when no user info is stored.
     */
    private fun userLoginOrLogOut() {
        val userInfo = AccountHelper.getUserInfo()
        if (userInfo != null) {
            val properties = JSONObject()
            properties.put("user_followers", 0)
            properties.put("user_fans", 0)
            properties.put("user_level", userInfo.level)
            properties.put("user_vip_expire_date", 0L)
            properties.put("user_gold_balance", userInfo.gold_num_int)
            properties.put("user_experience_balance", 0)
            properties.put("user_login_last_time", 0L)
            instance?.user_set(properties);
        }

    }

    //用户总call次数
    fun userCall() {
    }

    //用户总开始匹配次数
    fun userMatchAmount(value: Int = 1) {

    }

    //用户总匹配成功次数
    fun successMatchAmount(value: Int = 1) {

    }

    //用户总call次数
    fun callAmount(value: Int = 1) {

    }

    //用户总发送消息次数
    fun userMsg() {
    }

    //用户总redial次数
    fun reCallAmount(value: Int = 1) {

    }

    //用户总挂断的call次数
    fun finishCallAmount(value: Int = 1) {

    }

    //客户端登录（登出）
    fun accountLogin(loginMethod: String) {
        // The login time is the formatted device time from TimeUtils.getNowString(); the caller
        // supplies the login method label.
        val properties = JSONObject()
        properties.put("login_time", TimeUtils.getNowString())
        properties.put("login_method", loginMethod)
        instance?.track("login", properties)
    }

    fun accountLoginOut() {
        // online_time is sent as 0, so only the logout time string varies between logout events.
        val properties = JSONObject()
        properties.put("online_time", 0)
        properties.put("logout_time", TimeUtils.getNowString())
        instance?.track("logout", properties)
    }

    fun completeProfile(enterTime: String) {
        // enterTime is the caller's record of when profile entry began, paired with the current
        // time as the finish time. Key strings, including first_prifile_time, are sent exactly as
        // written, so queries must use the same spelling.
        val properties = JSONObject()
        properties.put("first_prifile_time", enterTime)
        properties.put("finish_profile_time", TimeUtils.getNowString())
        instance?.track("complete_profile", properties)
    }

    fun pullUpdate(openTime: String, isUpdate: Boolean) {
        // pull_time is the time passed in, not the current time. The caller can therefore send
        // this when the outcome is known while still reporting when the prompt opened.
        val properties = JSONObject()
        properties.put("pull_time", openTime)
        properties.put("is_update", isUpdate)
        instance?.track("pull_update", properties)
    }

    fun pullRegisterAward(openTime: String) {
        // Only pull_time varies; user_reg_time is sent as an empty string.
        val properties = JSONObject()
        properties.put("pull_time", openTime)
        properties.put("user_reg_time", "")
        instance?.track("pull_register_award", properties)
    }

    fun pullSignIn(openTime: String) {
        // siginin_pull_type is sent empty and is_today_get is the literal true, whatever the real
        // sign-in state is.
        val properties = JSONObject()
        properties.put("pull_time", openTime)
        properties.put("siginin_pull_type", "")
        properties.put("is_today_get", true)
        instance?.track("pull_sign_in", properties)
    }

    fun getSignInAward() {
        // The round and amount counts are sent as 0, so only get_time distinguishes these events.
        val properties = JSONObject()
        properties.put("get_time", TimeUtils.getNowString())
        properties.put("siginin_get_round_amount", 0)
        properties.put("siginin_get_amount", 0)
        instance?.track("get_sign_in_award", properties)
    }

    fun pullExperienceNote() {
        val properties = JSONObject()
        properties.put("pull_time", TimeUtils.getNowString())
        instance?.track("pull_experience_note", properties)
    }

    fun pullExperienceGet() {
        val properties = JSONObject()
        properties.put("pull_time", TimeUtils.getNowString())
        // is_vip is read through getUserInfo()?.isVip. With no stored user the value is null, and
        // JSONObject.put with a null value leaves the key out of the event. Most other events use
        // AccountHelper.isVip() instead.
        properties.put("is_vip", AccountHelper.getUserInfo()?.isVip)
        properties.put("is_get", true)
        instance?.track("pull_experience_get", properties)
    }

    fun getExperience(nextNum: Int) {
        // nextNum is reported as the experience balance; experience_get_type and
        // experience_get_amount are sent as "" and 0.
        val properties = JSONObject()
        properties.put("experience_get_time", TimeUtils.getNowString())
        properties.put("experience_get_type", "")
        properties.put("experience_get_amount", 0)
        properties.put("is_vip", AccountHelper.getUserInfo()?.isVip)
        properties.put("experience_get_balance", nextNum)
        instance?.track("get_experience", properties)
    }

    fun pullExperienceVip() {
        val properties = JSONObject()
        properties.put("pull_time", TimeUtils.getNowString())
        instance?.track("pull_experience_vip", properties)
    }

    fun pullExperienceMatch() {
        val properties = JSONObject()
        properties.put("pull_time", TimeUtils.getNowString())
        instance?.track("pull_experience_match", properties)
    }

    fun pullBag() {
        // pull_time here is always the current time, unlike the pull events above that take a
        // caller-supplied open time.
        val properties = JSONObject()
        properties.put("pull_time", TimeUtils.getNowString())
        instance?.track("pull_bag", properties)
    }


    fun pullReport(openTime: String, anchorId: String, isSubmit: Boolean, reportFrom: ReportFrom) {
        // where_report carries reportFrom.value, the enum's label string. Renaming the enum
        // constant leaves the data unchanged, but editing its value changes what the analytics
        // side receives.
        val properties = JSONObject()
        properties.put("pull_time", openTime)
        properties.put("anchor_id", anchorId)
        properties.put("is_submit", isSubmit)
        properties.put("where_report", reportFrom.value)
        instance?.track("pull_report", properties)
    }

    fun visitProfile() {
        // Page-visit events carry only the current time string, and the event name alone tells
        // pages apart. The same shape repeats in each argument-free visit* method below.
        val properties = JSONObject()
        properties.put("visit_page_time", TimeUtils.getNowString())
        instance?.track("visit_profile", properties)
    }

    fun visitMatch() {
        val properties = JSONObject()
        properties.put("visit_page_time", TimeUtils.getNowString())
        instance?.track("visit_match", properties)
    }

    fun visitMatchSuccess() {
        val properties = JSONObject()
        properties.put("visit_page_time", TimeUtils.getNowString())
        instance?.track("visit_match_success", properties)
    }

    fun visitMatchMiss() {
        val properties = JSONObject()
        properties.put("visit_page_time", TimeUtils.getNowString())
        instance?.track("visit_match_miss", properties)
    }

    fun visitAnchor() {
        val properties = JSONObject()
        properties.put("visit_page_time", TimeUtils.getNowString())
        instance?.track("visit_anchor", properties)
    }

    fun visitRankingAnchorDay() {
        val properties = JSONObject()
        properties.put("visit_page_time", TimeUtils.getNowString())
        instance?.track("visit_ranking_anchor_day", properties)
    }

    fun visitRankingAnchorWeek() {
        val properties = JSONObject()
        properties.put("visit_page_time", TimeUtils.getNowString())
        instance?.track("visit_ranking_anchor_week", properties)
    }

    fun visitRankingUserDay() {
        val properties = JSONObject()
        properties.put("visit_page_time", TimeUtils.getNowString())
        instance?.track("visit_ranking_user_day", properties)
    }

    fun visitRankingUserWeek() {
        val properties = JSONObject()
        properties.put("visit_page_time", TimeUtils.getNowString())
        instance?.track("visit_ranking_user_week", properties)
    }

    /**
     * The profile source from the last visitAnchorProfile. No method here clears it, so it remains
     * in effect until the next profile visit replaces it.
     */
    private var localAnchorFrom: AnchorFrom? = null
    /**
     * Besides sending the visit event, this stores anchorFrom. callAnchorProfile and
     * chatAnchorProfile send nothing until this has run at least once, and they report the source
     * of the most recent visit.
     */
    fun visitAnchorProfile(anchorId: String, anchorFrom: AnchorFrom) {
        localAnchorFrom = anchorFrom
        val properties = JSONObject()
        properties.put("visit_page_time", TimeUtils.getNowString())
        properties.put("anchor_id", anchorId)
        properties.put("where_profile", anchorFrom.value)
        instance?.track("visit_anchor_profile", properties)
    }

    fun visitMsgList() {
        val properties = JSONObject()
        properties.put("visit_page_time", TimeUtils.getNowString())
        instance?.track("visit_msg_list", properties)
    }

    fun visitMsgSystem() {
        val properties = JSONObject()
        properties.put("visit_page_time", TimeUtils.getNowString())
        instance?.track("visit_msg_system", properties)
    }

    fun visitMsgChat(anchorId: String, chatFrom: ChatFrom) {
        // where_chat carries chatFrom.value. The anchor id comes from the caller as a string, so
        // no User object is needed.
        val properties = JSONObject()
        properties.put("visit_page_time", TimeUtils.getNowString())
        properties.put("anchor_id", anchorId)
        properties.put("where_chat", chatFrom.value)
        instance?.track("visit_msg_chat", properties)
    }

    fun visitFollower() {
        val properties = JSONObject()
        properties.put("visit_page_time", TimeUtils.getNowString())
        instance?.track("visit_follower", properties)
    }

    fun visitFans() {
        val properties = JSONObject()
        properties.put("visit_page_time", TimeUtils.getNowString())
        instance?.track("visit_fans", properties)
    }

    fun visitMy() {
        val properties = JSONObject()
        properties.put("visit_page_time", TimeUtils.getNowString())
        instance?.track("visit_my", properties)
    }

    fun visitMyProfile() {
        val properties = JSONObject()
        properties.put("visit_page_time", TimeUtils.getNowString())
        instance?.track("visit_my_profile", properties)
    }

    fun visitEditProfile() {
        val properties = JSONObject()
        properties.put("visit_page_time", TimeUtils.getNowString())
        instance?.track("visit_edit_profile", properties)
    }

    fun visitMyWallet() {
        val properties = JSONObject()
        properties.put("visit_page_time", TimeUtils.getNowString())
        instance?.track("visit_my_wallet", properties)
    }

    fun visitMyWalletGet() {
        val properties = JSONObject()
        properties.put("visit_page_time", TimeUtils.getNowString())
        // The event name visit_wallet_get differs from the method name; search by the event string
        // when tracing data back to code.
        instance?.track("visit_wallet_get", properties)
    }

    fun visitMyWalletSpend() {
        val properties = JSONObject()
        properties.put("visit_page_time", TimeUtils.getNowString())
        instance?.track("visit_wallet_spend", properties)
    }

    fun visitMyWalletPay() {
        val properties = JSONObject()
        properties.put("visit_page_time", TimeUtils.getNowString())
        instance?.track("visit_wallet_pay", properties)
    }

    fun visitAnchorApply() {
        val properties = JSONObject()
        properties.put("visit_page_time", TimeUtils.getNowString())
        instance?.track("visit_anchor_apply", properties)
    }

    fun visitAgentApply() {
        val properties = JSONObject()
        properties.put("visit_page_time", TimeUtils.getNowString())
        instance?.track("visit_agent_apply", properties)
    }

    fun visitVIP() {
        val properties = JSONObject()
        properties.put("visit_page_time", TimeUtils.getNowString())
        instance?.track("visit_vip", properties)
    }

    fun visitSet() {
        val properties = JSONObject()
        properties.put("visit_page_time", TimeUtils.getNowString())
        instance?.track("visit_set", properties)
    }

    fun visitFeedback() {
        val properties = JSONObject()
        properties.put("visit_page_time", TimeUtils.getNowString())
        instance?.track("visit_feedback", properties)
    }

    fun callMatchSuccess(anchor: MatchHistoryUser?) {
        // Anchor fields are added only for a non-null anchor, so a null anchor yields just click
        // time, VIP flag and gold balance. online_status is a boolean on this type, and
        // source_type is compared through its string form: a source_type of 1 or "1" maps to
        // LIVE_HUB, anything else to LOCAL.
        val properties = JSONObject()
        properties.put("click_time", TimeUtils.getNowString())
        if (anchor != null) {
            properties.put("anchor_id", anchor.user_id.toString())
            properties.put("anchor_nickname", anchor.nick_name)
            properties.put(
                "anchor_status",
                if (anchor.online_status) AnchorStatus.ON_LINE.value else AnchorStatus.OFF_LINE.value
            )
            properties.put(
                "anchor_source",
                if (anchor.source_type.toString() == "1") AnchorSource.LIVE_HUB.value else AnchorSource.LOCAL.value
            )
            properties.put("anchor_country", anchor.country)
        }
        properties.put("is_vip", AccountHelper.isVip())
        // A missing user makes gold_num_int null, and put then leaves gold_balance out rather than
        // sending 0.
        properties.put("gold_balance", AccountHelper.getUserInfo()?.gold_num_int)
        instance?.track("call_match_success", properties)
    }

    fun callMatchMiss(anchor: MatchHistoryUser?) {
        // Same shape and null handling as callMatchSuccess; only the event name differs.
        val properties = JSONObject()
        properties.put("click_time", TimeUtils.getNowString())
        if (anchor != null) {
            properties.put("anchor_id", anchor.user_id.toString())
            properties.put("anchor_nickname", anchor.nick_name)
            properties.put(
                "anchor_status",
                if (anchor.online_status) AnchorStatus.ON_LINE.value else AnchorStatus.OFF_LINE.value
            )
            properties.put(
                "anchor_source",
                if (anchor.source_type.toString() == "1") AnchorSource.LIVE_HUB.value else AnchorSource.LOCAL.value
            )
            properties.put("anchor_country", anchor.country)
        }
        properties.put("is_vip", AccountHelper.isVip())
        properties.put("gold_balance", AccountHelper.getUserInfo()?.gold_num_int)
        instance?.track("call_match_miss", properties)
    }

    fun callMatchFinish(anchor: User?) {
        // Unlike the match-history variants, a null anchor still produces anchor fields.
        // anchor?.id.toString() gives the text "null", status defaults to ON_LINE because only an
        // online_status of exactly "0" counts as offline, and source defaults to LOCAL.
        val properties = JSONObject()
        properties.put("click_time", TimeUtils.getNowString())
        properties.put("anchor_id", anchor?.id.toString())
        properties.put("anchor_nickname", anchor?.nickName)
        properties.put(
            "anchor_status",
            if (anchor?.online_status == "0") AnchorStatus.OFF_LINE.value else AnchorStatus.ON_LINE.value
        )
        properties.put(
            "anchor_source",
            if (anchor?.sourceType == "1") AnchorSource.LIVE_HUB.value else AnchorSource.LOCAL.value
        )
        properties.put("anchor_country", anchor?.country)
        properties.put("is_vip", AccountHelper.isVip())
        properties.put("gold_balance", AccountHelper.getUserInfo()?.gold_num_int)
        instance?.track("call_match_finish", properties)
    }

    fun callAnchorList(anchor: AnchorUserInfo, position: Int) {
        // position is sent unchanged as anchor_list_num, so the caller decides whether it counts
        // from zero or one. call_price comes straight from video_gold_price.
        val properties = JSONObject()
        properties.put("click_time", TimeUtils.getNowString())
        properties.put("anchor_id", anchor.user_id.toString())
        properties.put("anchor_nickname", anchor.nick_name)
        properties.put(
            "anchor_status",
            if (anchor.online_status) AnchorStatus.ON_LINE.value else AnchorStatus.OFF_LINE.value
        )
        properties.put(
            "anchor_source",
            if (anchor.source_type == "1") AnchorSource.LIVE_HUB.value else AnchorSource.LOCAL.value
        )
        properties.put("anchor_country", anchor.country)
        properties.put("call_price", anchor.video_gold_price)
        // Falls back to head_img_url when index_img_url is null or empty. For example, an index
        // image of "" and a head image of "h.jpg" sends "h.jpg".
        properties.put(
            "anchor_cover",
            if (anchor.index_img_url.isNullOrEmpty()) anchor.head_img_url else anchor.index_img_url
        )
        properties.put("anchor_list_num", position)
        properties.put("is_vip", AccountHelper.isVip())
        properties.put("gold_balance", AccountHelper.getUserInfo()?.gold_num_int)
        instance?.track("call_anchor_list", properties)
    }

    fun callAnchorProfile(anchor: User?) {
        // Sends nothing when no profile visit has been recorded, so where_profile always has a
        // source when the event goes out. Any exception while building or sending is caught and
        // dropped, so the caller's call flow is not interrupted and no event is sent.
        if (localAnchorFrom == null) {
            return
        }
        try {
            val properties = JSONObject()
            properties.put("click_time", TimeUtils.getNowString())
            properties.put("anchor_id", anchor?.id.toString())
            properties.put("anchor_nickname", anchor?.nickName)
            properties.put(
                "anchor_status",
                if (anchor?.online_status == "0") AnchorStatus.OFF_LINE.value else AnchorStatus.ON_LINE.value
            )
            properties.put(
                "anchor_source",
                if (anchor?.sourceType == "1") AnchorSource.LIVE_HUB.value else AnchorSource.LOCAL.value
            )
            properties.put("anchor_country", anchor?.country)
            properties.put("where_profile", localAnchorFrom?.value)
            properties.put("is_vip", AccountHelper.isVip())
            properties.put("gold_balance", AccountHelper.getUserInfo()?.gold_num_int)
            instance?.track("call_anchor_profile", properties)
        } catch (_: Exception) {

        }

    }

    fun callMsgChat(anchor: User?) {
        // Same anchor null handling as callMatchFinish: "null" id, ON_LINE status and LOCAL source
        // for a missing anchor.
        val properties = JSONObject()
        properties.put("click_time", TimeUtils.getNowString())
        properties.put("anchor_id", anchor?.id.toString())
        properties.put("anchor_nickname", anchor?.nickName)
        properties.put(
            "anchor_status",
            if (anchor?.online_status == "0") AnchorStatus.OFF_LINE.value else AnchorStatus.ON_LINE.value
        )
        properties.put(
            "anchor_source",
            if (anchor?.sourceType == "1") AnchorSource.LIVE_HUB.value else AnchorSource.LOCAL.value
        )
        properties.put("anchor_country", anchor?.country)
        properties.put("is_vip", AccountHelper.isVip())
        properties.put("gold_balance", AccountHelper.getUserInfo()?.gold_num_int)
        instance?.track("call_msg_chat", properties)
    }

    //聊天页面
    fun chatMatchSuccess(anchor: MatchHistoryUser?) {
        // Chat-button counterpart of callMatchSuccess, with identical properties and null
        // handling; only the event name differs.
        val properties = JSONObject()
        properties.put("click_time", TimeUtils.getNowString())
        if (anchor != null) {
            properties.put("anchor_id", anchor.user_id.toString())
            properties.put("anchor_nickname", anchor.nick_name)
            properties.put(
                "anchor_status",
                if (anchor.online_status) AnchorStatus.ON_LINE.value else AnchorStatus.OFF_LINE.value
            )
            properties.put(
                "anchor_source",
                if (anchor.source_type.toString() == "1") AnchorSource.LIVE_HUB.value else AnchorSource.LOCAL.value
            )
            properties.put("anchor_country", anchor.country)
        }
        properties.put("is_vip", AccountHelper.isVip())
        properties.put("gold_balance", AccountHelper.getUserInfo()?.gold_num_int)
        instance?.track("chat_match_success", properties)
    }

    /**
     * anchor defaults to null, in which case only click time, VIP flag and balance are sent.
     */
    fun chatMatchMiss(anchor: MatchHistoryUser? = null) {
        val properties = JSONObject()
        properties.put("click_time", TimeUtils.getNowString())
        if (anchor != null) {
            properties.put("anchor_id", anchor.user_id.toString())
            properties.put("anchor_nickname", anchor.nick_name)
            properties.put(
                "anchor_status",
                if (anchor.online_status) AnchorStatus.ON_LINE.value else AnchorStatus.OFF_LINE.value
            )
            properties.put(
                "anchor_source",
                if (anchor.source_type.toString() == "1") AnchorSource.LIVE_HUB.value else AnchorSource.LOCAL.value
            )
            properties.put("anchor_country", anchor.country)
        }
        properties.put("is_vip", AccountHelper.isVip())
        properties.put("gold_balance", AccountHelper.getUserInfo()?.gold_num_int)
        instance?.track("chat_match_miss", properties)
    }

    fun chatAnchorProfile(anchor: User?) {
        // Same guard as callAnchorProfile. The non-null assertion further down relies on this
        // early return, and the catch below drops any exception.
        if (localAnchorFrom == null) {
            return
        }
        try {
            val properties = JSONObject()
            properties.put("click_time", TimeUtils.getNowString())
            properties.put("anchor_id", anchor?.id.toString())
            properties.put("anchor_nickname", anchor?.nickName)
            properties.put(
                "anchor_status",
                if (anchor?.online_status == "0") AnchorStatus.OFF_LINE.value else AnchorStatus.ON_LINE.value
            )
            properties.put(
                "anchor_source",
                if (anchor?.sourceType == "1") AnchorSource.LIVE_HUB.value else AnchorSource.LOCAL.value
            )
            properties.put("anchor_country", anchor?.country)
            properties.put("where_profile", localAnchorFrom!!.value)
            properties.put("is_vip", AccountHelper.isVip())
            properties.put("gold_balance", AccountHelper.getUserInfo()?.gold_num_int)
            instance?.track("chat_anchor_profile", properties)
        } catch (_: Exception) {

        }

    }

    fun chatFollower(anchor: ObjectUser?) {
        // ObjectUser carries online_status and source_type as strings here, so only "0" counts as
        // offline and only "1" as LIVE_HUB. anchor_country is not sent for followers or fans.
        val properties = JSONObject()
        properties.put("click_time", TimeUtils.getNowString())
        if (anchor != null) {
            properties.put("anchor_id", anchor.user_id.toString())
            properties.put("anchor_nickname", anchor.nick_name)
            properties.put(
                "anchor_status",
                if (anchor.online_status == "0") AnchorStatus.OFF_LINE.value else AnchorStatus.ON_LINE.value
            )
            properties.put(
                "anchor_source",
                if (anchor.source_type == "1") AnchorSource.LIVE_HUB.value else AnchorSource.LOCAL.value
            )
        }
        properties.put("is_vip", AccountHelper.isVip())
        properties.put("gold_balance", AccountHelper.getUserInfo()?.gold_num_int)
        instance?.track("chat_follower", properties)
    }

    fun chatFans(anchor: ObjectUser?) {
        // Same properties and null handling as chatFollower; only the event name differs.
        val properties = JSONObject()
        properties.put("click_time", TimeUtils.getNowString())
        if (anchor != null) {
            properties.put("anchor_id", anchor.user_id.toString())
            properties.put("anchor_nickname", anchor.nick_name)
            properties.put(
                "anchor_status",
                if (anchor.online_status == "0") AnchorStatus.OFF_LINE.value else AnchorStatus.ON_LINE.value
            )
            properties.put(
                "anchor_source",
                if (anchor.source_type == "1") AnchorSource.LIVE_HUB.value else AnchorSource.LOCAL.value
            )
        }
        properties.put("is_vip", AccountHelper.isVip())
        properties.put("gold_balance", AccountHelper.getUserInfo()?.gold_num_int)
        instance?.track("chat_fans", properties)
    }

    fun chatMatchFinish(anchor: User?) {
        // Same properties and null handling as callMatchFinish, under the chat_match_finish event
        // name.
        val properties = JSONObject()
        properties.put("click_time", TimeUtils.getNowString())
        properties.put("anchor_id", anchor?.id.toString())
        properties.put("anchor_nickname", anchor?.nickName)
        properties.put(
            "anchor_status",
            if (anchor?.online_status == "0") AnchorStatus.OFF_LINE.value else AnchorStatus.ON_LINE.value
        )
        properties.put(
            "anchor_source",
            if (anchor?.sourceType == "1") AnchorSource.LIVE_HUB.value else AnchorSource.LOCAL.value
        )
        properties.put("anchor_country", anchor?.country)
        properties.put("is_vip", AccountHelper.isVip())
        properties.put("gold_balance", AccountHelper.getUserInfo()?.gold_num_int)
        instance?.track("chat_match_finish", properties)
    }

    /**
     * Only selects which vip_* event vipBuyResult sends. Unlike most enums here it carries no
     * label, because the source is encoded in the event name itself.
     */
    enum class VIPActionFrom {
        GET_EXPERIENCE,
        START_MATCH,
        MATCH_LIST,
        CALL,
        RECALL,
        MSG_CHAT,
        MY_PAGE,
        MATCH_AUDIO,
        PRIVATE_PHOTO,
        PRIVATE_VIDEO,
        ANCHOR_LIST_TAB,
        MATCH_FINISH
    }

    /**
     * Set by vipBuyFrom and cleared after one dispatch in vipBuyResult, so each recorded entry
     * point produces at most one vip_* event. A result reported without a fresh vipBuyFrom is
     * dropped.
     */
    private var readyVipPost = false
    /**
     * Call this before the VIP purchase starts. id and url default to empty, so anchor-linked or
     * URL-linked events send empty strings when the caller leaves them out.
     */
    fun vipBuyFrom(buyFrom: VIPActionFrom, id: String = "", url: String = "") {
        vipBuyFrom = buyFrom
        buyAtAnchorId = id
        myUrl = url
        readyVipPost = true
    }

    /**
     * For example, vipBuyFrom(CALL, "42") followed by vipBuyResult(true) sends vip_call with
     * is_pay true and anchor_id "42". A second vipBuyResult then sends nothing. The null branch
     * only makes the when exhaustive, because the ready flag is set only alongside a non-null
     * entry point.
     */
    fun vipBuyResult(buyResult: Boolean) {
        if (readyVipPost) {
            when (vipBuyFrom) {
                VIPActionFrom.GET_EXPERIENCE -> {
                    vipGetExperience(buyResult)
                }
                VIPActionFrom.START_MATCH -> {
                    vipStartMatch(buyResult)
                }
                VIPActionFrom.MATCH_LIST -> {
                    vipMatchList(buyResult)
                }
                VIPActionFrom.CALL -> {
                    vipCall(buyResult)
                }
                VIPActionFrom.RECALL -> {
                    vipRecall(buyResult)
                }
                VIPActionFrom.MSG_CHAT -> {
                    vipMsgChat(buyResult)
                }
                VIPActionFrom.MY_PAGE -> {
                    vipMyPage(buyResult)
                }
                VIPActionFrom.MATCH_AUDIO -> {
                    vipMatchAudio(buyResult)
                }
                VIPActionFrom.PRIVATE_PHOTO -> {
                    vipPrivatePhoto(buyResult)
                }
                VIPActionFrom.PRIVATE_VIDEO -> {
                    vipPrivateVideo(buyResult)
                }
                VIPActionFrom.ANCHOR_LIST_TAB -> {
                    vipAnchorListLab(buyResult)
                }
                VIPActionFrom.MATCH_FINISH -> {
                    vipMatchFinish(buyResult)
                }
                null -> {}
            }
            // Cleared inside the ready check, so the next purchase must record its entry point
            // again before a result counts.
            readyVipPost = false
        }
    }

    /**
     * Every VIP result event sends is_pay. The anchor-linked ones add buyAtAnchorId, and the
     * private photo and video ones also add myUrl.
     */
    private fun vipGetExperience(result: Boolean) {
        val properties = JSONObject()
        properties.put("is_pay", result)
        instance?.track("vip_get_experience", properties)
    }

    private fun vipStartMatch(result: Boolean) {
        val properties = JSONObject()
        properties.put("is_pay", result)
        instance?.track("vip_start_match", properties)
    }

    private fun vipMatchList(result: Boolean) {
        val properties = JSONObject()
        properties.put("is_pay", result)
        instance?.track("vip_match_list", properties)
    }

    private fun vipCall(result: Boolean) {
        val properties = JSONObject()
        properties.put("is_pay", result)
        properties.put("anchor_id", buyAtAnchorId)
        instance?.track("vip_call", properties)
    }

    private fun vipRecall(result: Boolean) {
        val properties = JSONObject()
        properties.put("is_pay", result)
        properties.put("anchor_id", buyAtAnchorId)
        instance?.track("vip_recall", properties)
    }

    private fun vipMsgChat(result: Boolean) {
        val properties = JSONObject()
        properties.put("is_pay", result)
        properties.put("anchor_id", buyAtAnchorId)
        instance?.track("vip_msg_chat", properties)
    }

    private fun vipMyPage(result: Boolean) {
        val properties = JSONObject()
        properties.put("is_pay", result)
        instance?.track("vip_my_page", properties)
    }

    private fun vipMatchAudio(result: Boolean) {
        val properties = JSONObject()
        properties.put("is_pay", result)
        properties.put("anchor_id", buyAtAnchorId)
        instance?.track("vip_match_audio", properties)
    }

    private fun vipPrivatePhoto(result: Boolean) {
        // myUrl is sent as photo_url here and as video_url in vipPrivateVideo; one field backs
        // both.
        val properties = JSONObject()
        properties.put("is_pay", result)
        properties.put("anchor_id", buyAtAnchorId)
        properties.put("photo_url", myUrl)
        instance?.track("vip_private_photo", properties)
    }

    private fun vipPrivateVideo(result: Boolean) {
        val properties = JSONObject()
        properties.put("is_pay", result)
        properties.put("anchor_id", buyAtAnchorId)
        properties.put("video_url", myUrl)
        instance?.track("vip_private_video", properties)
    }

    private fun vipAnchorListLab(result: Boolean) {
        // The method name reads Lab but the event string is vip_anchor_list_tab; the string is
        // what reaches analytics.
        val properties = JSONObject()
        properties.put("is_pay", result)
        instance?.track("vip_anchor_list_tab", properties)
    }

    private fun vipMatchFinish(result: Boolean) {
        val properties = JSONObject()
        properties.put("is_pay", result)
        properties.put("anchor_id", buyAtAnchorId)
        instance?.track("vip_match_finish", properties)
    }

    /**
     * Selects which gold_* event goldBuyResult sends; no label is attached to these constants.
     */
    enum class GoldActionFrom {
        MATCH,
        START_MATCH,
        MATCH_WARNING,
        MATCH_CLICK,
        CALL,
        RECALL,
        MSG_GIFT_CLICK,
        MSG_GIFT_WARNING,
        CALL_GIFT_CLICK,
        CALL_GIFT_WARNING,
        PRIVATE_PHOTO,
        PRIVATE_VIDEO,
        CALLING_WARNING,
        CALLING_CLICK,
        WALLET
    }

    /**
     * One-shot flag for the gold flow, set by goldBuyFrom and cleared in goldBuyResult, mirroring
     * readyVipPost.
     */
    private var readyGoldPost = false
    /**
     * When user is given, its id wins and id is ignored; otherwise the id argument is used.
     * user?.id.toString() on a null user yields the text "null", which the branch below replaces.
     * For example, goldBuyFrom(CALL, null, "7") stores "7", while a user with id 9 stores "9".
     */
    fun goldBuyFrom(from: GoldActionFrom, user: User? = null, id: String = "", url: String = "") {
        goldBuyFrom = from
        goldForAnchor = user
        buyAtAnchorId = user?.id.toString()
        if (user == null) {
            buyAtAnchorId = id
        }
        // Both myUrl and buyAtAnchorId are overwritten here, replacing whatever a pending VIP flow
        // had stored.
        myUrl = url
        readyGoldPost = true
    }

    /**
     * Same one-shot dispatch as vipBuyResult, guarded by readyGoldPost. The null branch exists
     * only to make the when exhaustive.
     */
    fun goldBuyResult(buyResult: Boolean) {
        if (readyGoldPost) {
            when (goldBuyFrom) {
                GoldActionFrom.MATCH -> {
                    goldMatch(buyResult)
                }
                GoldActionFrom.START_MATCH -> {
                    goldStartMatch(buyResult)
                }
                GoldActionFrom.MATCH_WARNING -> {
                    goldMatchWarning(buyResult)
                }
                GoldActionFrom.MATCH_CLICK -> {
                    goldMatchClick(buyResult)
                }
                GoldActionFrom.CALL -> {
                    goldCall(buyResult)
                }
                GoldActionFrom.RECALL -> {
                    goldRecall(buyResult)
                }

                GoldActionFrom.MSG_GIFT_CLICK -> {
                    goldMsgGiftClick(buyResult)
                }
                GoldActionFrom.MSG_GIFT_WARNING -> {
                    goldMsgGiftWarning(buyResult)
                }

                GoldActionFrom.CALL_GIFT_CLICK -> {
                    goldCallGiftClick(buyResult)
                }
                GoldActionFrom.CALL_GIFT_WARNING -> {
                    goldCallGiftWarning(buyResult)
                }
                GoldActionFrom.PRIVATE_PHOTO -> {
                    goldPrivatePhoto(buyResult)
                }
                GoldActionFrom.PRIVATE_VIDEO -> {
                    goldPrivateVideo(buyResult)
                }
                GoldActionFrom.CALLING_WARNING -> {
                    goldCallingWarning(buyResult)
                }
                GoldActionFrom.CALLING_CLICK -> {
                    goldCallingClick(buyResult)
                }
                GoldActionFrom.WALLET -> {
                    goldWallet(buyResult)
                }
                null -> {}
            }
            // Cleared after dispatch, so a repeated result without a new goldBuyFrom sends
            // nothing.
            readyGoldPost = false
        }
    }


    private fun goldMatch(result: Boolean) {
        // Match and start-match gold events send only is_pay; any stored anchor or URL is not
        // included.
        val properties = JSONObject()
        properties.put("is_pay", result)
        instance?.track("gold_match", properties)
    }

    private fun goldStartMatch(result: Boolean) {
        val properties = JSONObject()
        properties.put("is_pay", result)
        instance?.track("gold_start_match", properties)
    }

    /**
     * The match and calling warning/click events report full anchor details from goldForAnchor.
     * anchor_class is sent as an empty string, and with no stored user, status and source resolve
     * to ON_LINE and LOCAL.
     */
    private fun goldMatchWarning(result: Boolean) {
        val properties = JSONObject()
        properties.put("is_pay", result)
        // Takes the id from buyAtAnchorId, so an id string passed to goldBuyFrom is reported too.
        properties.put("anchor_id", buyAtAnchorId)
        properties.put("anchor_nickname", goldForAnchor?.nickName)
        properties.put("anchor_level", goldForAnchor?.level)
        properties.put("anchor_class", "")
        properties.put(
            "anchor_status",
            if (goldForAnchor?.online_status == "0") AnchorStatus.OFF_LINE.value else AnchorStatus.ON_LINE.value
        )
        properties.put(
            "anchor_source",
            if (goldForAnchor?.sourceType == "1") AnchorSource.LIVE_HUB.value else AnchorSource.LOCAL.value
        )
        properties.put("anchor_country", goldForAnchor?.country)
        instance?.track("gold_match_warning", properties)
    }

    private fun goldMatchClick(result: Boolean) {
        val properties = JSONObject()
        properties.put("is_pay", result)
        properties.put("anchor_id", buyAtAnchorId)
        properties.put("anchor_nickname", goldForAnchor?.nickName)
        properties.put("anchor_level", goldForAnchor?.level)
        properties.put("anchor_class", "")
        properties.put(
            "anchor_status",
            if (goldForAnchor?.online_status == "0") AnchorStatus.OFF_LINE.value else AnchorStatus.ON_LINE.value
        )
        properties.put(
            "anchor_source",
            if (goldForAnchor?.sourceType == "1") AnchorSource.LIVE_HUB.value else AnchorSource.LOCAL.value
        )
        properties.put("anchor_country", goldForAnchor?.country)
        instance?.track("gold_match_click", properties)
    }

    private fun goldCall(result: Boolean) {
        // The call, recall and gift gold events carry only is_pay and the stored anchor id.
        val properties = JSONObject()
        properties.put("is_pay", result)
        properties.put("anchor_id", buyAtAnchorId)
        instance?.track("gold_call", properties)
    }

    private fun goldRecall(result: Boolean) {
        val properties = JSONObject()
        properties.put("is_pay", result)
        properties.put("anchor_id", buyAtAnchorId)
        instance?.track("gold_recall", properties)
    }

    private fun goldMsgGiftClick(result: Boolean) {
        val properties = JSONObject()
        properties.put("is_pay", result)
        properties.put("anchor_id", buyAtAnchorId)
        instance?.track("gold_msg_gift_click", properties)
    }

    private fun goldMsgGiftWarning(result: Boolean) {
        val properties = JSONObject()
        properties.put("is_pay", result)
        properties.put("anchor_id", buyAtAnchorId)
        instance?.track("gold_msg_gift_warning", properties)
    }

    private fun goldCallGiftClick(result: Boolean) {
        val properties = JSONObject()
        properties.put("is_pay", result)
        properties.put("anchor_id", buyAtAnchorId)
        instance?.track("gold_call_gift_click", properties)
    }

    private fun goldCallGiftWarning(result: Boolean) {
        val properties = JSONObject()
        properties.put("is_pay", result)
        properties.put("anchor_id", buyAtAnchorId)
        instance?.track("gold_call_gift_warning", properties)
    }

    private fun goldPrivatePhoto(result: Boolean) {
        // myUrl goes out as photo_url here and as video_url in goldPrivateVideo, matching the VIP
        // private-media events.
        val properties = JSONObject()
        properties.put("is_pay", result)
        properties.put("anchor_id", buyAtAnchorId)
        properties.put("photo_url", myUrl)
        instance?.track("gold_private_photo", properties)
    }

    private fun goldPrivateVideo(result: Boolean) {
        val properties = JSONObject()
        properties.put("is_pay", result)
        properties.put("anchor_id", buyAtAnchorId)
        properties.put("video_url", myUrl)
        instance?.track("gold_private_video", properties)
    }

    private fun goldCallingWarning(result: Boolean) {
        val properties = JSONObject()
        properties.put("is_pay", result)
        properties.put("anchor_id", buyAtAnchorId)
        properties.put("anchor_nickname", goldForAnchor?.nickName)
        properties.put("anchor_level", goldForAnchor?.level)
        properties.put("anchor_class", "")
        properties.put(
            "anchor_status",
            if (goldForAnchor?.online_status == "0") AnchorStatus.OFF_LINE.value else AnchorStatus.ON_LINE.value
        )
        properties.put(
            "anchor_source",
            if (goldForAnchor?.sourceType == "1") AnchorSource.LIVE_HUB.value else AnchorSource.LOCAL.value
        )
        properties.put("anchor_country", goldForAnchor?.country)
        instance?.track("gold_calling_warning", properties)
    }

    private fun goldCallingClick(result: Boolean) {
        val properties = JSONObject()
        properties.put("is_pay", result)
        properties.put("anchor_id", buyAtAnchorId)
        properties.put("anchor_nickname", goldForAnchor?.nickName)
        properties.put("anchor_level", goldForAnchor?.level)
        properties.put("anchor_class", "")
        properties.put(
            "anchor_status",
            if (goldForAnchor?.online_status == "0") AnchorStatus.OFF_LINE.value else AnchorStatus.ON_LINE.value
        )
        properties.put(
            "anchor_source",
            if (goldForAnchor?.sourceType == "1") AnchorSource.LIVE_HUB.value else AnchorSource.LOCAL.value
        )
        properties.put("anchor_country", goldForAnchor?.country)
        instance?.track("gold_calling_click", properties)
    }

    private fun goldWallet(result: Boolean) {
        // Wallet-started purchases send only is_pay; any anchor id or URL stored by goldBuyFrom is
        // ignored.
        val properties = JSONObject()
        properties.put("is_pay", result)
        instance?.track("gold_wallet", properties)
    }

    /**
     * Stamped by callPre and sent as call_time; stays empty until callPre runs.
     */
    private var callTime = ""
    /**
     * Starts as SUCCESS and changes only through callResult(). call() does not reset it, so a
     * result recorded for one call remains in effect until another is set.
     */
    private var callResult = CallResult.SUCCESS
    /**
     * Arms call(): without this the call event is never sent. Both the entry point and the time
     * are kept until the next callPre.
     */
    fun callPre(from: CallFrom) {
        callFrom = from
        callTime = TimeUtils.getNowString()
    }

    fun callStart() {
        // Starts the SDK timer for the event name "call". The duration is attached to the next
        // track("call") made by call(), so the two names must match exactly.
        instance?.timeEvent("call") //记录事件1的开始时间
    }

    fun callResult(result: CallResult) {
        callResult = result
    }

    /**
     * Returns without sending unless callPre has run. Anchor fields follow the same null handling
     * as callMatchFinish, call_price comes from anchor.price, the channel label comes from the
     * caller, and call_cost_type is sent empty.
     */
    fun call(callId: String, anchor: User?, channel: CallChannel) {
        val properties = JSONObject()
        if (callFrom == null) {
            return
        }
        properties.put("call_id", callId)
        properties.put("call_time", callTime)
        properties.put("anchor_id", anchor?.id.toString())
        properties.put("anchor_nickname", anchor?.nickName)
        properties.put("anchor_level", anchor?.level)
        properties.put("anchor_class", "")
        properties.put(
            "anchor_status",
            if (anchor?.online_status == "0") AnchorStatus.OFF_LINE.value else AnchorStatus.ON_LINE.value
        )
        properties.put(
            "anchor_source",
            if (anchor?.sourceType == "1") AnchorSource.LIVE_HUB.value else AnchorSource.LOCAL.value
        )
        properties.put("anchor_country", anchor?.country)
        properties.put("call_price", anchor?.price)
        properties.put("call_channel", channel.value)
        properties.put("call_cost_type", "")
        properties.put("where_call", callFrom?.value)
        // Whatever callResult() last recorded, or SUCCESS if nothing was recorded.
        properties.put("call_result", callResult.value)
        properties.put("is_vip", AccountHelper.isVip())
        properties.put("gold_balance", AccountHelper.getUserInfo()?.gold_num_int)
        instance?.track("call", properties)
    }

    fun userReCall() {
    }

    /**
     * Stamped by recallStart and sent as recall_invitation_time; recall() does not clear it.
     */
    private var recallTime = ""
    /**
     * Set by recallPage and emptied after each recall event is sent, so a recall with no page
     * shown since the previous event reports an empty string.
     */
    private var recallPageTime = ""
    /**
     * recall() sends nothing until a result is recorded here; the value is not reset after an
     * event.
     */
    private var recallResult: RecallResult? = null
    /**
     * Starts the SDK timer for "recall" and stamps the invitation time; recall() uses both.
     */
    fun recallStart() {
        instance?.timeEvent("recall") //记录事件1的开始时间
        recallTime = TimeUtils.getNowString()
    }

    fun recallPage() {
        recallPageTime = TimeUtils.getNowString()
    }

    fun recallResult(result: RecallResult) {
        recallResult = result
    }

    /**
     * Each anchor field prefers the User object and falls back to the separate arguments. For
     * example, with anchor null, recallAnchorId "5" and recallName "A", it sends anchor_id "5" and
     * anchor_nickname "A".
     */
    fun recall(
        callId: String, isReCallPage: Boolean,
        recallAnchorId: String = "", recallName: String = "", recallCountry: String = "", price: Int = 0,
        anchor: User? = null
    ) {
        if (recallResult == null) {
            return
        }
        try {
            val properties = JSONObject()
            properties.put("call_id", callId)
            properties.put("recall_invitation_time", recallTime)
            properties.put("is_recall_page", isReCallPage)
            properties.put("recall_page_time", recallPageTime)
            // anchor?.id?.toString() keeps null for a missing anchor so the elvis fallback
            // applies, unlike the "null" text produced elsewhere.
            properties.put("anchor_id", anchor?.id?.toString() ?: recallAnchorId)
            properties.put("anchor_nickname", anchor?.nickName ?: recallName)
            properties.put("anchor_level", anchor?.level) //等级
            properties.put("anchor_class", "")
            // Status and source have no argument fallback, so without a User they default to
            // ON_LINE and LOCAL.
            properties.put(
                "anchor_status",
                if (anchor?.online_status == "0") AnchorStatus.OFF_LINE.value else AnchorStatus.ON_LINE.value
            )
            properties.put(
                "anchor_source",
                if (anchor?.sourceType == "1") AnchorSource.LIVE_HUB.value else AnchorSource.LOCAL.value
            )
            properties.put("anchor_country", anchor?.country ?: recallCountry)
            // With neither a User price nor a price argument, 0 is sent.
            properties.put("call_price", anchor?.price ?: price)
            //call_channel 固定 zego
            properties.put("call_channel", CallChannel.ZEGO.value)
            properties.put("call_cost_type", "")
            // The assertion is backed by the early return at the top. Any exception in this block
            // is caught and dropped, and no event is sent.
            properties.put("recall_result", recallResult!!.value)
            properties.put("is_vip", AccountHelper.isVip())
            properties.put("gold_balance", AccountHelper.getUserInfo()?.gold_num_int)
            instance?.track("recall", properties) //记录事件2，这里的名字要和第1步的名字对应
            // Reached only after track returns without throwing, so a failed build leaves the page
            // time in place for the next recall.
            recallPageTime = ""

        } catch (_: Exception) {

        }

    }

    /**
     * finishCall needs both stream times to be non-empty. Neither is cleared by finishCall, so
     * once set they stay set for later calls in the process.
     */
    private var callPushStreamTime = ""
    private var callPullStreamTime = ""
    /**
     * The default depends on the stored user when TATrack is first initialised: an anchor gets
     * USER_CANCEL, anyone else, including no stored user, ANCHOR_CANCEL. Only setCallEndReason
     * changes it afterwards, and finishCall does not reset it.
     */
    private var callEndReason =
        if (AccountHelper.getUserInfo()?.isAnchor == true) CallEndReason.USER_CANCEL else CallEndReason.ANCHOR_CANCEL

    fun setCallPushTime() {
        callPushStreamTime = TimeUtils.getNowString()
    }

    fun setCallPullTime() {
        callPullStreamTime = TimeUtils.getNowString()
    }

    fun setCallEndReason(reason: CallEndReason) {
        callEndReason = reason
    }

    /**
     * Sends nothing unless setCallPushTime and setCallPullTime have both run at some point.
     * Durations, deduction count and spend are sent as 0, and the caller's identity label comes
     * from identify.
     */
    fun finishCall(callId: String, identify: CallIdentify, anchor: User?, callChannel: CallChannel) {
        if (callPushStreamTime.isEmpty() || callPullStreamTime.isEmpty()) {
            return
        }
        val properties = JSONObject()
        properties.put("call_id", callId)
        properties.put("caller_identity", identify.value)
        properties.put("call_push_time", callPushStreamTime)
        properties.put("call_pull_time", callPullStreamTime)
        properties.put("anchor_id", anchor?.id.toString())
        properties.put("anchor_nickname", anchor?.nickName)
        properties.put("anchor_level", anchor?.level)
        properties.put("anchor_class", "")
        properties.put(
            "anchor_status",
            if (anchor?.online_status == "0") AnchorStatus.OFF_LINE.value else AnchorStatus.ON_LINE.value
        )
        properties.put(
            "anchor_source",
            if (anchor?.sourceType == "1") AnchorSource.LIVE_HUB.value else AnchorSource.LOCAL.value
        )
        properties.put("anchor_country", anchor?.country)
        properties.put("call_price", anchor?.price)
        properties.put("call_channel", callChannel.value)
        properties.put("total_calling_time", 0)
        properties.put("experience_calling_time", 0)
        properties.put("gold_calling_time", 0)
        properties.put("deduct_times", 0)
        properties.put("experience_spend", 0)
        properties.put("gold_spend", 0)

        // The last reason set, or the first-access default described at the field.
        properties.put("call_end_result", callEndReason.value)
        properties.put("is_vip", AccountHelper.isVip())
        properties.put("gold_balance", AccountHelper.getUserInfo()?.gold_num_int)
        instance?.track("finish_call", properties)
    }

    fun userSuccessMatch() {
    }

    /**
     * Score and label pass through as caller strings and total_calling_time is 0. The event and
     * key names use the evalute spelling as sent.
     */
    fun evaluateCall(callId: String, anchorId: String, score: String, label: String, isSubmit: Boolean) {
        val properties = JSONObject()
        properties.put("call_id", callId)
        properties.put("total_calling_time", 0)
        properties.put("anchor_id", anchorId)
        properties.put("evalute_score", score)
        properties.put("evalute_label", label)
        properties.put("is_submit", isSubmit)
        instance?.track("evalute_call", properties)
    }

    fun userStartMatch() {
    }

    /**
     * Start stamp shared by all match events. It is empty until matchStartTime() runs and is not
     * cleared here, so later match events reuse the last start.
     */
    private var matchStartTime = ""
    fun matchStartTime() {
        matchStartTime = TimeUtils.getNowString()
    }

    /**
     * isMatchStart is the caller's outcome for this attempt; experience balance and cost type are
     * sent as 0 and "".
     */
    fun matchStart(isMatchStart: Boolean) {
        val properties = JSONObject()
        properties.put("match_start_time", matchStartTime)
        properties.put("call_cost_type", "")
        properties.put("is_vip", AccountHelper.isVip())
        properties.put("gold_balance", AccountHelper.getUserInfo()?.gold_num_int)
        properties.put("experience_balance", 0)
        properties.put("is_match_start", isMatchStart)
        instance?.track("match_start", properties)
    }

    /**
     * count is the caller's running number of anchors found in this match session. anchor_status
     * is not sent for this event, and a missing anchor gives the id "null".
     */
    fun matchGetAnchor(count: Int, anchor: User?) {
        val properties = JSONObject()
        properties.put("match_start_time", matchStartTime)
        properties.put("call_cost_type", "")
        properties.put("match_get_anchor_times", count)
        properties.put("anchor_id", anchor?.id.toString())
        properties.put("anchor_level", anchor?.level)
        properties.put("anchor_class", "")
        properties.put(
            "anchor_source",
            if (anchor?.sourceType == "1") AnchorSource.LIVE_HUB.value else AnchorSource.LOCAL.value
        )
        properties.put("anchor_country", anchor?.country)
        instance?.track("match_get_anchor", properties)
    }

    /**
     * count is sent as the total number of anchors met before the match was closed; the close time
     * is the current time.
     */
    fun matchClose(count: Int) {
        val properties = JSONObject()
        properties.put("match_start_time", matchStartTime)
        properties.put("call_cost_type", "")
        properties.put("match_close_time", TimeUtils.getNowString())
        properties.put("match_get_anchor_amount", count)
        instance?.track("match_close", properties)
    }

    /**
     * Also gates matchFinish: while this is empty, no match_finish event is sent. No method here
     * clears it.
     */
    private var matchSuccessTime = ""
    fun setMatchSuccessTime() {
        matchSuccessTime = TimeUtils.getNowString()
    }

    /**
     * Unlike finishCall, matchSuccess does not require the stream times; an empty string is sent
     * if this was never set.
     */
    private var matchPushStreamTime = ""
    fun setMatchPushTime() {
        matchPushStreamTime = TimeUtils.getNowString()
    }

    private var matchPullStreamTime = ""
    fun setMatchPullTime() {
        matchPullStreamTime = TimeUtils.getNowString()
    }

    /**
     * call_channel is sent empty, whatever channel carried the stream. Any exception while
     * building or sending is caught and dropped.
     */
    fun matchSuccess(count: Int, anchor: User?) {
        try {
            val properties = JSONObject()
            properties.put("match_start_time", matchStartTime)
            properties.put("call_cost_type", "")
            properties.put("match_success_time", matchSuccessTime)
            properties.put("call_push_time", matchPushStreamTime)
            properties.put("call_pull_time", matchPullStreamTime)
            properties.put("call_channel", "")
            properties.put("match_get_anchor_amount", count)
            properties.put("anchor_id", anchor?.id.toString())
            properties.put("anchor_level", anchor?.level)
            properties.put("anchor_class", "")
            properties.put(
                "anchor_source",
                if (anchor?.sourceType == "1") AnchorSource.LIVE_HUB.value else AnchorSource.LOCAL.value
            )
            properties.put("anchor_country", anchor?.country)
            properties.put("is_vip", AccountHelper.isVip())
            properties.put("gold_balance", AccountHelper.getUserInfo()?.gold_num_int)
            properties.put("experience_balance", 0)
            instance?.track("match_success", properties)
        } catch (_: Exception) {

        }

    }

    /**
     * Both like events reuse matchSuccessTime, which links them to the success they follow.
     */
    fun matchUserLike(anchor: User?, isAnchorLike: Boolean) {
        val properties = JSONObject()
        properties.put("match_success_time", matchSuccessTime)
        properties.put("click_time", TimeUtils.getNowString())
        properties.put("anchor_id", anchor?.id.toString())
        properties.put("is_match_anchor_like", isAnchorLike)
        instance?.track("match_user_like", properties)
    }

    fun matchAnchorLike(isUserLike: Boolean, anchorId: String) {
        val properties = JSONObject()
        properties.put("match_success_time", matchSuccessTime)
        properties.put("click_time", TimeUtils.getNowString())
        properties.put("anchor_id", anchorId)
        properties.put("is_match_user_like", isUserLike)
        instance?.track("match_anchor_like", properties)
    }

    /**
     * Same first-access rule as callEndReason, kept as a separate field and changed only by
     * setMatchEndReason.
     */
    private var matchEndReason =
        if (AccountHelper.getUserInfo()?.isAnchor == true) CallEndReason.USER_CANCEL else CallEndReason.ANCHOR_CANCEL
    /**
     * Stamped by each matchFinish call, even when no event is sent, and read by the
     * matchFinishClick* and matchFinishPhoto events.
     */
    private var matchEndTime = ""

    fun setMatchEndReason(reason: CallEndReason) {
        matchEndReason = reason
    }

    /**
     * The end time is recorded before the success check, so later click events still get a time
     * after a match that never succeeded.
     */
    fun matchFinish(isAnchorLike: Boolean, isUserLike: Boolean, anchor: User?, callId: String) {
        matchEndTime = TimeUtils.getNowString()
        try {
            // Sends only when a match success was recorded. Durations and spend fields are 0
            // literals.
            if (matchSuccessTime.isNotEmpty()) {
                val properties = JSONObject()
                properties.put("match_start_time", matchStartTime)
                properties.put("match_success_time", matchSuccessTime)
                properties.put("match_end_time", matchEndTime)
                properties.put("total_calling_time", 0)
                properties.put("experience_calling_time", 0)
                properties.put("gold_calling_time", 0)
                properties.put("deduct_times", 0)
                properties.put("experience_spend", 0)
                properties.put("gold_spend", 0)

                properties.put("match_end_result", matchEndReason.value)
                properties.put("is_match_anchor_like", isAnchorLike)
                properties.put("is_match_user_like", isUserLike)
                properties.put("is_vip", AccountHelper.isVip())
                properties.put("gold_balance", AccountHelper.getUserInfo()?.gold_num_int)
                properties.put("experience_balance", 0)
                properties.put("anchor_id", anchor?.id.toString())
                properties.put("call_id", callId)
                instance?.track("match_finish", properties)
            }
        } catch (_: Exception) {

        }

    }

    fun matchFinishClickChat(anchorId: String) {
        val properties = JSONObject()
        properties.put("match_end_time", matchEndTime)
        properties.put("anchor_id", anchorId)
        properties.put("click_time", TimeUtils.getNowString())
        instance?.track("match_finish_click_chat", properties)
    }

    fun matchFinishClickCall(anchorId: String) {
        val properties = JSONObject()
        properties.put("match_end_time", matchEndTime)
        properties.put("anchor_id", anchorId)
        properties.put("click_time", TimeUtils.getNowString())
        instance?.track("match_finish_click_call", properties)
    }

    /**
     * The annotation only declares JSONException for Java callers; Kotlin callers are not forced
     * to catch it.
     */
    @Throws(JSONException::class)
    fun matchFinishClickContinue(anchorId: String) {
        val properties = JSONObject()
        properties.put("match_end_time", matchEndTime)
        properties.put("anchor_id", anchorId)
        properties.put("click_time", TimeUtils.getNowString())
        instance?.track("match_finish_click_continue", properties)
    }

    fun matchFinishClickClose(anchorId: String) {
        val properties = JSONObject()
        properties.put("match_end_time", matchEndTime)
        properties.put("anchor_id", anchorId)
        properties.put("click_time", TimeUtils.getNowString())
        instance?.track("match_finish_click_close", properties)
    }

    /**
     * Starts the SDK timer for match_finish_photo, so the later track of that name from
     * matchFinishPhoto carries the elapsed time.
     */
    fun matchFinishPhotoStart() {
        instance?.timeEvent("match_finish_photo") //记录事件1的开始时间
    }

    /**
     * photoAmount and swipTimes are passed through unchanged; the event is tied to the finished
     * match by matchEndTime.
     */
    fun matchFinishPhoto(anchorId: String, photoAmount: Int, swipTimes: Int) {
        instance?.timeEvent("match_finish_click_close") //记录事件1的开始时间
        val properties = JSONObject()
        properties.put("match_end_time", matchEndTime)
        properties.put("anchor_id", anchorId)
        properties.put("photo_amount", photoAmount)
        properties.put("swip_times", swipTimes)
        instance?.track("match_finish_photo", properties)
    }

    /**
     * value is the label sent as msg_type; the constant name never reaches analytics.
     */
    enum class MsgType(val value: String) {
        MSG_TEXT("文字消息"),
        MSG_PICTURE("图片消息"),
        MSG_VIDEO("视频消息"),
        MSG_AUDIO("语音消息"),
        MSG_CALL("通话消息"),
        MSG_GIFT("礼物消息"),
    }

    /**
     * value is the label sent as msg_send_method.
     */
    enum class MsgSendMethod(val value: String) {
        INITIATIVE("主动触发"),
        BACKGROUND("后台发送"),
        ROBOT("机器人"),
    }

    /**
     * anchorId is a separate nullable string, so an id can be sent without a User. With anchor
     * null, level and country are left out and source reports LOCAL. Exceptions are caught and
     * dropped.
     */
    fun msgGet(msgType: MsgType, msgSendMethod: MsgSendMethod, msgContent: String?, anchorId: String?, anchor: User? = null) {
        try {
            val properties = JSONObject()
            properties.put("msg_get_time", TimeUtils.getNowString())
            properties.put("msg_type", msgType.value)
            properties.put("msg_send_method", msgSendMethod.value)
            // A null msgContent leaves msg_content out of the event entirely.
            properties.put("msg_content", msgContent)
            properties.put("anchor_id", anchorId)
            properties.put("anchor_level", anchor?.level)
            properties.put("anchor_class", "")
            properties.put(
                "anchor_source",
                if (anchor?.sourceType == "1") AnchorSource.LIVE_HUB.value else AnchorSource.LOCAL.value
            )
            properties.put("anchor_country", anchor?.country)
            properties.put("is_vip", AccountHelper.isVip())
            properties.put("gold_balance", AccountHelper.getUserInfo()?.gold_num_int)
            instance?.track("msg_get", properties)
        } catch (_: Exception) {

        }

    }

    /**
     * Unlike msgGet, the id comes from anchor?.id.toString(), so a missing anchor sends the text
     * "null". msgSend is the caller's send outcome.
     */
    fun msgSend(msgType: MsgType, msgSendMethod: MsgSendMethod, msgContent: String?, anchor: User? = null, msgSend: Boolean) {
        try {
            val properties = JSONObject()
            properties.put("msg_send_time", TimeUtils.getNowString())
            properties.put("msg_type", msgType.value)
            properties.put("msg_send_method", msgSendMethod.value)
            properties.put("msg_content", msgContent)
            properties.put("anchor_id", anchor?.id.toString())
            properties.put("anchor_level", anchor?.level)
            properties.put("anchor_class", "")
            properties.put(
                "anchor_source",
                if (anchor?.sourceType == "1") AnchorSource.LIVE_HUB.value else AnchorSource.LOCAL.value
            )
            properties.put("anchor_country", anchor?.country)
            properties.put("is_vip", AccountHelper.isVip())
            properties.put("gold_balance", AccountHelper.getUserInfo()?.gold_num_int)
            properties.put("is_msg_send", msgSend)
            instance?.track("msg_send", properties)
        } catch (_: Exception) {

        }
    }

    fun msgRead(readTime: String, msgTime: Long, anchor: User?) {
        try {
            val properties = JSONObject()
            properties.put("msg_read_time", readTime)
            // The unread count is sent as 0 and is_msg_reply as false.
            properties.put("msg_unread_num", 0)
            // msgTime 0 is sent as the string "0"; any other value is formatted by
            // TimeUtils.millis2String into a date-time string.
            properties.put("msg_last_time", if (msgTime == 0L) "0" else TimeUtils.millis2String(msgTime))
            properties.put("anchor_id", anchor?.id.toString())
            properties.put("anchor_level", anchor?.level)
            properties.put("anchor_class", "")
            properties.put(
                "anchor_source",
                if (anchor?.sourceType == "1") AnchorSource.LIVE_HUB.value else AnchorSource.LOCAL.value
            )
            properties.put("anchor_country", anchor?.country)
            properties.put("is_vip", AccountHelper.isVip())
            properties.put("gold_balance", AccountHelper.getUserInfo()?.gold_num_int)
            properties.put("is_msg_reply", false)
            instance?.track("msg_read", properties)
        } catch (_: Exception) {

        }
    }

    fun msgReadSystem(readTime: String) {
        // Carries only the caller's read time and an unread count of 0.
        val properties = JSONObject()
        properties.put("msg_read_time", readTime)
        properties.put("msg_unread_num", 0)
        instance?.track("msg_read_system", properties)
    }

    /**
     * URL and id are passed through as given; nothing is stored for later events.
     */
    fun viewPhoto(anchorId: String, photoUrl: String) {
        val properties = JSONObject()
        properties.put("anchor_id", anchorId)
        properties.put("photo_url", photoUrl)
        instance?.track("view_photo", properties)
    }

    /**
     * value is the label string, not the constant name.
     */
    enum class Reward(val value: String) {
        SEND_BY_REGISTER("注册赠送"),
        SEND_BY_VIP("VIP赠送"),
    }

    /**
     * value holds the yes or no label string.
     */
    enum class Common(val value: String) {
        YES("是"),
        NO("否"),
    }

    /**
     * Held between startPrivatePhoto and viewPrivatePhoto.
     */
    private var currentUserPhoto: UserPhoto? = null
    /**
     * Shared by the private-photo and private-video flows, so starting a video preview overwrites
     * a pending photo price.
     */
    private var currentPrice = 0
    private var startPreviewPrivatePhoto = false

    /**
     * Arms viewPrivatePhoto for exactly one event and records the photo and price it will report.
     */
    fun startPrivatePhoto(userPhoto: UserPhoto, price: Int) {
        startPreviewPrivatePhoto = true
        currentUserPhoto = userPhoto
        currentPrice = price
    }

    /**
     * Calls without a preceding startPrivatePhoto send nothing. The flag is cleared after sending,
     * so each preview start yields at most one view_private_photo event.
     */
    fun viewPrivatePhoto(anchorId: String, isPay: Boolean) {
        if (startPreviewPrivatePhoto) {
            if (currentUserPhoto == null) {
                return
            }
            val properties = JSONObject()
            properties.put("anchor_id", anchorId)
            properties.put("photo_url", currentUserPhoto!!.img_url)
            properties.put("is_vip", AccountHelper.isVip())
            properties.put("private_photo_price", currentPrice)
            properties.put("is_pay", isPay)
            instance?.track("view_private_photo", properties)
            startPreviewPrivatePhoto = false
        }
    }

    /**
     * playTime is sent unchanged as video_play_time.
     */
    fun viewVideo(anchorId: String, videoUrl: String, playTime: Int) {
        val properties = JSONObject()
        properties.put("anchor_id", anchorId)
        properties.put("video_url", videoUrl)
        properties.put("video_play_time", playTime)
        instance?.track("view_video", properties)
    }

    private var currentUserVideo: UserVideo? = null
    private var startPreviewPrivateVideo = false
    /**
     * Also writes currentPrice, replacing any price stored by startPrivatePhoto.
     */
    fun startPrivateVideo(userVideo: UserVideo, price: Int) {
        startPreviewPrivateVideo = true
        currentUserVideo = userVideo
        currentPrice = price
    }

    /**
     * Same one-shot pattern as viewPrivatePhoto, with video_play_time sent as 0. Exceptions are
     * caught and dropped.
     */
    fun viewPrivateVideo(anchorId: String, isPay: Boolean) {
        try {
            if (startPreviewPrivateVideo) {
                if (currentUserVideo == null) {
                    return
                }
                val properties = JSONObject()
                properties.put("anchor_id", anchorId)
                properties.put("video_url", currentUserVideo!!.video_url)
                properties.put("video_play_time", 0)
                properties.put("is_vip", AccountHelper.isVip())
                properties.put("private_video_price", currentPrice)
                properties.put("is_pay", isPay)
                instance?.track("view_private_video", properties)
                startPreviewPrivateVideo = false
            }
        } catch (_: Exception) {

        }
    }

    /**
     * fans is sent unchanged as follow_fans, and the page label comes from followPageButton.value.
     * Exceptions are caught and dropped.
     */
    fun clickFollow(anchorId: String, fans: Int, followPageButton: FollowPageButton) {
        try {
            val properties = JSONObject()
            properties.put("anchor_id", anchorId)
            properties.put("follow_fans", fans)
            properties.put("where_page_button", followPageButton.value)
            properties.put("follow_time", TimeUtils.getNowString())
            properties.put("is_vip", AccountHelper.isVip())
            properties.put("gold_balance", AccountHelper.getUserInfo()?.gold_num_int)
            instance?.track("click_follow", properties)
        } catch (_: Exception) {

        }
    }

    /**
     * Mirror of clickFollow; the keys unfollw_fans and unfollow_time are sent exactly as spelled.
     */
    fun clickCancelFollow(anchorId: String, fans: Int, followPageButton: FollowPageButton) {
        try {
            val properties = JSONObject()
            properties.put("anchor_id", anchorId)
            properties.put("unfollw_fans", fans)
            properties.put("where_page_button", followPageButton.value)
            properties.put("unfollow_time", TimeUtils.getNowString())
            properties.put("is_vip", AccountHelper.isVip())
            properties.put("gold_balance", AccountHelper.getUserInfo()?.gold_num_int)
            instance?.track("click_cancel_follow", properties)
        } catch (_: Exception) {

        }
    }

    /**
     * value is stored through visitAnchorProfile and reused as where_profile by the profile call
     * and chat events.
     */
    enum class AnchorFrom(val value: String) {
        FROM_MATCH("视频匹配"), //视频匹配
        FROM_MATCH_PASS("匹配记录-配对"), //匹配记录-配对
        FROM_MATCH_MISS("匹配记录-错过"), //匹配记录-错过
        FROM_ANCHOR_LIST("主播列表"), //主播列表
        FROM_RANK_LIST("排行榜"), //排行榜
        FROM_MSG_LIST("聊天列表"), //聊天列表
        FROM_MSG_DETAIL("聊天详情"), //聊天详情
        FROM_FOCUS("关注列表"),
        FROM_FANS("粉丝列表"),
        FROM_GOLD_PAY("金币消耗记录"),
        FROM_USER_LIST("用户列表"), //用户列表

    }

    /**
     * value is sent as where_report by pullReport.
     */
    enum class ReportFrom(val value: String) {
        FROM_ANCHOR("主播资料"),
        FROM_CHAT("聊天详情"),
        FROM_LIVE("直播页面"),
    }

    /**
     * value is sent as where_chat by visitMsgChat.
     */
    enum class ChatFrom(val value: String) {
        FROM_MATCH_PASS("匹配记录-配对"), //匹配记录-配对
        FROM_MATCH_MISS("匹配记录-错过"), //匹配记录-错过
        FROM_ANCHOR_DETAIL("主播资料"), //主播资料
        FROM_FOCUS("关注列表"),
        FROM_FANS("粉丝列表"),
        FROM_MATCH_END("匹配结束页"), //匹配结束页
        FROM_MSG_LIST("消息列表"), //消息列表
        FROM_USER_LIST("用户列表"), //用户列表
    }

    /**
     * Derived rather than passed in: each event maps the anchor's status to one of these two
     * labels.
     */
    enum class AnchorStatus(val value: String) { //在线，离线
        ON_LINE("在线"),
        OFF_LINE("离线"),
    }

    /**
     * A source_type of "1" maps to LIVE_HUB; every other value, including null, maps to LOCAL.
     */
    enum class AnchorSource(val value: String) {
        LOCAL("自有主播"),
        LIVE_HUB("渠道主播"),
    }

    /**
     * Recorded by callPre and sent as where_call by call().
     */
    enum class CallFrom(val value: String) {
        FROM_MATCH_PASS("匹配记录-配对页"),
        FROM_MATCH_MISS("匹配记录-错过页"),
        FROM_MATCH_END("匹配结束页"),
        FROM_ANCHOR_LIST("主播列表页"),
        FROM_ANCHOR_DETAIL("主播资料页"),
        FROM_MSG_DETAIL("聊天详情页"),
        FROM_USER_LIST("用户列表页"),
        FROM_FOCUS("关注列表页"),
        FROM_FANS("粉丝列表页面"),
        FROM_VIDEO("视频相册页面"),
    }

    /**
     * SUCCESS is the value call() reports when no result was recorded.
     */
    enum class CallResult(val value: String) {
        USER_INSUFFICIENT_BALANCE("用户余额不足"),
        USER_CANCEL("用户取消"),
        ANCHOR_BUSY("主播忙线"),
        ANCHOR_REJECT("主播拒绝"), //拒绝接听
        ANCHOR_NOT_ANSWER("主播未接听"),
        CALL_FAIL("呼叫失败"),
        SUCCESS("呼叫成功"),
    }

    /**
     * recall() sends the ZEGO label in every case; call and finishCall take the channel from the
     * caller.
     */
    enum class CallChannel(val value: String) {
        ZEGO("即构"),
        AGORA("声网");
    }

    /**
     * Recorded by recallResult(); recall() sends nothing until one of these is set.
     */
    enum class RecallResult(val value: String) {
        USER_BUSY("用户忙线"),
        USER_REJECT("用户拒绝"),
        USER_ANSWER("用户接听-成功"),
        USER_ANSWER_FAIL_INSUFFICIENT("用户接听失败-余额不足"),
        USER_ANSWER_FAIL_VIP("用户接听失败-VIP"),
        USER_NO_ANSWER("用户未接听"),
        ANCHOR_CANCEL("主播取消"),
    }

    /**
     * Sent as caller_identity by finishCall.
     */
    enum class CallIdentify(val value: String) {
        ANCHOR("主播"),
        USER("用户");
    }

    /**
     * Used for both call and match end reasons. Each starts from ANCHOR_CANCEL or USER_CANCEL,
     * depending on the stored user's anchor flag at first access.
     */
    enum class CallEndReason(val value: String) {
        ANCHOR_CANCEL("主播挂断"),
        USER_CANCEL("用户挂断"),
        USER_INSUFFICIENT_BALANCE("用户余额不足"),
        HEART_OUT_TIME("心跳超时"),
        ZEGO_STREAM_CLOSE("即构流关闭");
    }

    /**
     * value is sent as where_page_button by the follow and unfollow events.
     */
    enum class FollowPageButton(val value: String) {
        ANCHOR_DETAIL("主播资料页"),
        MSG_CHAT("聊天详情页"),
        VIDEO_PLAY("视频播放页"),
    }

}
