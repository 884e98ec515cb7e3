/*
 * Declares the HTTP endpoints the app calls on its backend: login and profiles, photo and video
 * albums, wallet, earnings and withdrawal logs, purchases, one-to-one and matched calls, live
 * rooms, rankings, home lists and settings. Retrofit builds the implementation from the
 * annotations, and each suspend method becomes one request that resumes with the body converted to
 * the declared type. That type is usually CommonResponse, or EmptyResponse when only the outcome
 * matters. Paths without a leading slash are appended to the base URL's path, paths with one
 * restart from the host root, and a full URL or an @Url argument skips the base. LiveBaseData
 * makes a round trip: liveRoomInit returns it, and liveRoomSetInfo and liveRoomStart take it back
 * as a JSON body.
 */
package com.valsalor.live.api

import com.valsalor.live.common.net.Page
import com.valsalor.live.data.ActionData
import com.valsalor.live.data.AnchorEarn
import com.valsalor.live.data.AnchorUserInfo
import com.valsalor.live.data.AppAllConfigData
import com.valsalor.live.data.AppConfigData
import com.valsalor.live.data.AuditBrokerConfig
import com.valsalor.live.data.AuditConfig
import com.valsalor.live.data.Banner
import com.valsalor.live.data.BrokerBindAnchor
import com.valsalor.live.data.BrokerInfo
import com.valsalor.live.data.CallBack
import com.valsalor.live.data.CallProfit
import com.valsalor.live.data.CommonResponse
import com.valsalor.live.data.ConfigVersion
import com.valsalor.live.data.DescriptionConfig
import com.valsalor.live.data.EarnAddLog
import com.valsalor.live.data.EarnMinusLog
import com.valsalor.live.data.EarnMoney
import com.valsalor.live.data.EmptyResponse
import com.valsalor.live.data.EvaluateSettingConfig
import com.valsalor.live.data.FeedbackData
import com.valsalor.live.data.FindPageData
import com.valsalor.live.data.GoldAddLog
import com.valsalor.live.data.GoldMinusLog
import com.valsalor.live.data.GoodItem
import com.valsalor.live.data.GoodOrderInfo
import com.valsalor.live.data.GradeLabel
import com.valsalor.live.data.GuidePages
import com.valsalor.live.data.LiveBaseData
import com.valsalor.live.data.LiveProfile
import com.valsalor.live.data.LiveRankData
import com.valsalor.live.data.LiveRanksData
import com.valsalor.live.data.LiveRoomDetailData
import com.valsalor.live.data.LiveRoomInfo
import com.valsalor.live.data.LiveUserInfoData
import com.valsalor.live.data.MatchHistoryUser
import com.valsalor.live.data.MatchRechargeGoodItem
import com.valsalor.live.data.MatchUserInfo
import com.valsalor.live.data.Oss
import com.valsalor.live.data.PackageUpgradeData
import com.valsalor.live.data.PaiPaiPayUrlData
import com.valsalor.live.data.PaipaiOrderResultData
import com.valsalor.live.data.PayOrderLog
import com.valsalor.live.data.ProfitSettingConfig
import com.valsalor.live.data.PropItem
import com.valsalor.live.data.ProtocolData
import com.valsalor.live.data.RankingData
import com.valsalor.live.data.ReportItem
import com.valsalor.live.data.SettingConfig
import com.valsalor.live.data.SignData
import com.valsalor.live.data.TicketNextEarn
import com.valsalor.live.data.UnLockPhoto
import com.valsalor.live.data.UnLockVideo
import com.valsalor.live.data.User
import com.valsalor.live.data.UserAnchorAudit
import com.valsalor.live.data.UserAnchorAuditTask
import com.valsalor.live.data.UserBrokerAudit
import com.valsalor.live.data.UserFansAndAttention
import com.valsalor.live.data.UserPackageGift
import com.valsalor.live.data.UserPhoto
import com.valsalor.live.data.UserVideo
import com.valsalor.live.data.VIPDescriptionData
import com.valsalor.live.data.VIPGoodData
import com.valsalor.live.data.VIPGoodOrderInfo
import com.valsalor.live.data.VIPPayHistoryData
import com.valsalor.live.data.VisitorList
import com.valsalor.live.data.Wallet
import com.valsalor.live.data.WalletWithdrawRecord
import com.valsalor.live.data.WdrawAudit
import com.valsalor.live.data.WdrawLog
import com.valsalor.live.data.WithdrawMoney

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Holds no state, and every member is an abstract suspend function, so calls can run concurrently
 * from any coroutine. Cancelling the calling coroutine cancels the HTTP call. A non-2xx status is
 * thrown as HttpException and transport failures as IOException, so callers must catch both. Many
 * methods take no user id at all, so which account the server answers for is decided outside these
 * signatures.
 */
interface ApiService {
    /**
     * Takes no parameters and returns the Oss object as the data of the CommonResponse wrapper.
     */
    @GET("api/getTxCosConfig")
    suspend fun getTxCosConfig(): CommonResponse<Oss>

    /**
     * All four values are required and sent as url-encoded form fields. open_platform is an
     * integer code whose meaning is not fixed in this file.
     */
    @FormUrlEncoded
    @POST("api/openLogin")
    suspend fun apiLogin(
        @Field("openid") openid: String,
        @Field("open_platform") open_platform: Int,
        @Field("channel_id") channel_id: String,
        @Field("token") token: String
    ): CommonResponse<User>

    /**
     * sendEmailCode is the only method here that takes just an email, and its result carries no
     * code. The code value must therefore reach the caller another way before this call.
     */
    @FormUrlEncoded
    @POST("api/emailLogin")
    suspend fun emailLogin(
        @Field("email") email: String,
        @Field("code") code: String,
    ): CommonResponse<User>

    /**
     * gender is an Int here but a String in updateUserInfo. Both become text in the form body, so
     * 1 and "1" encode identically as gender=1.
     */
    @FormUrlEncoded
    @POST("api/complementUserInfo")
    suspend fun complementUserInfo(
        @Field("gender") gender: Int,
        @Field("nick_name") nick_name: String,
        @Field("head_img_url") head_img_url: String,
        @Field("country") country: String
    ): CommonResponse<User>

    /**
     * Same path style and response type as getUserDetailInfo. Only the path differs, so the amount
     * of detail in the User object depends on the server.
     */
    @GET("api/getUserInfo")
    suspend fun getUserInfo(): CommonResponse<User>

    @GET("api/getUserDetailInfo")
    suspend fun getUserDetailInfo(): CommonResponse<User>

    /**
     * The id goes in the query string; other_user_id = 42 produces ?other_user_id=42 on the
     * request URL.
     */
    @GET("api/getOtherUserInfo")
    suspend fun getOtherUserInfo(
        @Query("other_user_id") other_user_id: Int
    ): CommonResponse<User>

    @GET("api/getOtherUserDetailInfo")
    suspend fun getOtherUserDetailInfo(
        @Query("other_user_id") other_user_id: Int
    ): CommonResponse<User>

    /**
     * All six fields are non-null and always sent. A caller changing one value still has to supply
     * the others.
     */
    @FormUrlEncoded
    @POST("api/updateUserInfo")
    suspend fun updateUserInfo(
        @Field("nick_name") nick_name: String,
        @Field("head_img_url") head_img_url: String,
        @Field("birth") birth: String,
        @Field("country") country: String,
        @Field("sign") sign: String,
        @Field("gender") gender: String
    ): CommonResponse<User>

    /**
     * secret_status has no default here, unlike getUserVideo and addUserPhoto, so every caller
     * picks the value explicitly.
     */
    @GET("api/getUserPhoto")
    suspend fun getUserPhoto(
        @Query("secret_status") secret_status: Int
    ): CommonResponse<List<UserPhoto>>

    /**
     * The default secret_status of 1 is filled in at the Kotlin call site, so it is sent on the
     * wire even when the caller omits it. sort travels as a String here but as an Int in
     * addUserVideo.
     */
    @FormUrlEncoded
    @POST("api/addUserPhoto")
    suspend fun addUserPhoto(
        @Field("img_url") img_url: String,
        @Field("sort") sort: String,
        @Field("secret_status") secret_status: Int = 1
    ): CommonResponse<UserPhoto>

    /**
     * photo_id is a String, while delUserVideo takes its id as an Int.
     */
    @FormUrlEncoded
    @POST("api/delUserPhoto")
    suspend fun delUserPhoto(
        @Field("photo_id") photo_id: String,
    ): EmptyResponse

    @FormUrlEncoded
    @POST("api/changeUserPhotoSort")
    suspend fun changeUserPhotoSort(
        @FieldMap map: Map<String, @JvmSuppressWildcards Int>,
    ): EmptyResponse

    /**
     * Sends the same two fields as cancelLikeUserVideo; only the path differs, so the path alone
     * tells the server which action is meant.
     */
    @FormUrlEncoded
    @POST("api/likeUserVideo")
    suspend fun likeUserVideo(
        @Field("other_user_id") other_user_id: Int,
        @Field("video_id") video_id: String
    ): EmptyResponse

    @FormUrlEncoded
    @POST("api/cancelLikeUserVideo")
    suspend fun cancelLikeUserVideo(
        @Field("other_user_id") other_user_id: Int,
        @Field("video_id") video_id: String
    ): EmptyResponse

    /**
     * Returns a list of DescriptionConfig with no filter parameter.
     */
    @GET("api/getDescriptionConfig")
    suspend fun getDescriptionConfig(
    ): CommonResponse<List<DescriptionConfig>>

    /**
     * If the caller passes nothing, secret_status=1 is sent in the query string.
     */
    @GET("api/getUserVideo")
    suspend fun getUserVideo(
        @Query("secret_status") secret_status: Int = 1
    ): CommonResponse<List<UserVideo>>

    /**
     * All four fields are required. sort is an Int here, while addUserPhoto sends it as a String.
     */
    @FormUrlEncoded
    @POST("api/addUserVideo")
    suspend fun addUserVideo(
        @Field("video_url") video_url: String,
        @Field("video_img_url") video_img_url: String,
        @Field("sort") sort: Int,
        @Field("secret_status") secret_status: Int
    ): CommonResponse<UserVideo>

    /**
     * video_id is an Int, while delUserPhoto sends its id as a String.
     */
    @FormUrlEncoded
    @POST("api/delUserVideo")
    suspend fun delUserVideo(
        @Field("video_id") video_id: Int,
    ): EmptyResponse


    /**
     * Returns the Wallet with no parameters.
     */
    @GET("api/getUserWallet")
    suspend fun getUserWallet(
    ): CommonResponse<Wallet>

    /**
     * page and limit go into the query string, so page = 2 and limit = 20 give ?page=2&limit=20.
     * The results arrive inside Page. getUserGoldMinusLog uses the same shape.
     */
    @GET("api/getUserGoldAddLog")
    suspend fun getUserGoldAddLog(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): CommonResponse<Page<GoldAddLog>>

    @GET("api/getUserGoldMinusLog")
    suspend fun getUserGoldMinusLog(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): CommonResponse<Page<GoldMinusLog>>

    /**
     * Despite the path name, the response is decoded as ConfigVersion rather than AppConfigData.
     */
    @GET("api/getAppConfigData")
    suspend fun getAppConfigData(
    ): CommonResponse<ConfigVersion>

    @GET("api/getProtocol")
    suspend fun getProtocol(
    ): CommonResponse<ProtocolData>

    @GET("api/getGoodsList")
    suspend fun getGoodsList(
    ): CommonResponse<List<GoodItem>>

    /**
     * Posts the purchase token, product id and order id, and gets only a success or failure back.
     * checkGoogleVIPPayOrder sends the same three fields under the vip path.
     */
    @FormUrlEncoded
    @POST("api/checkGooglePayOrder")
    suspend fun checkGooglePayOrder(
        @Field("token") token: String,
        @Field("product_id") product_id: String,
        @Field("order_id") order_id: String,
    ): EmptyResponse

    /**
     * Returns GoodOrderInfo for the chosen goods_id. pay_platform is an integer code, and the same
     * value is called pay_platform again in postGoldExchangeVIP.
     */
    @FormUrlEncoded
    @POST("api/submitPayOrder")
    suspend fun submitPayOrder(
        @Field("goods_id") goods_id: Int,
        @Field("pay_platform") pay_platform: Int,
    ): CommonResponse<GoodOrderInfo>

    @GET("api/getUserPayOrderLog")
    suspend fun getUserPayOrderLog(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): CommonResponse<Page<PayOrderLog>>

    /**
     * complaint_type is an Int code. getComplaintTypeConfig is the endpoint here that returns
     * ReportItem entries.
     */
    @FormUrlEncoded
    @POST("api/complaintOtherUser")
    suspend fun complaintOtherUser(
        @Field("other_user_id") other_user_id: Int,
        @Field("complaint_type") complaint_type: Int,
        @Field("complaint_content") complaint_content: String,
    ): EmptyResponse

    /**
     * Both ids are sent as Strings here, while viewPrivateVideo sends other_user_id as an Int.
     */
    @FormUrlEncoded
    @POST("api/viewPrivatePhoto")
    suspend fun viewPrivatePhoto(
        @Field("other_user_id") other_user_id: String,
        @Field("user_photo_id") user_photo_id: String,
    ): CommonResponse<UnLockPhoto>

    /**
     * The wire name comes from the annotation, so this value goes out as user_video_id even though
     * the Kotlin parameter is called user_photo_id.
     */
    @FormUrlEncoded
    @POST("api/viewPrivateVideo")
    suspend fun viewPrivateVideo(
        @Field("other_user_id") other_user_id: Int,
        @Field("user_video_id") user_photo_id: String,
    ): CommonResponse<UnLockVideo>

    /**
     * Every value except signalling_channel_id is a 32-bit Int. Any time value passed must fit in
     * that range, because the form carries exactly what the Int holds.
     */
    @FormUrlEncoded
    @POST("api/call/callInvite")
    suspend fun callInvite(
        @Field("call_id") call_id: Int,
        @Field("uid") uid: Int,
        @Field("signalling_channel_id") signalling_channel_id: String,
        @Field("create_channel_time") create_channel_time: Int,
        @Field("create_channel_success_time") create_channel_success_time: Int,
        @Field("invite_send_time") invite_send_time: Int,
        @Field("invite_send_success_time") invite_send_success_time: Int,
        @Field("push_id") push_id: Int,
        @Field("pull_id") pull_id: Int,
        @Field("send_time") send_time: Int,
    ): EmptyResponse

    /**
     * Each of the call* reports that follows sends call_id and uid plus the times for its own
     * step. The call_id ties them to one call.
     */
    @FormUrlEncoded
    @POST("api/call/callReceiveInvite")
    suspend fun callReceiveInvite(
        @Field("call_id") call_id: Int,
        @Field("uid") uid: Int,
        @Field("send_time") send_time: Int,
        @Field("receive_invite_time") receive_invite_time: Int,
    ): EmptyResponse

    @FormUrlEncoded
    @POST("api/call/callAnswer")
    suspend fun callAnswer(
        @Field("call_id") call_id: Int,
        @Field("uid") uid: Int,
        @Field("receive_invite_time") receive_invite_time: Int,
        @Field("send_time") send_time: Int,
        @Field("answer_time") answer_time: Int,
    ): EmptyResponse

    /**
     * Unlike callAnswer, this report also carries an action code.
     */
    @FormUrlEncoded
    @POST("api/call/callRefuse")
    suspend fun callRefuse(
        @Field("call_id") call_id: Int,
        @Field("uid") uid: Int,
        @Field("receive_invite_time") receive_invite_time: Int,
        @Field("refuse_time") refuse_time: Int,
        @Field("send_time") send_time: Int,
        @Field("action") action: Int,
    ): EmptyResponse

    @FormUrlEncoded
    @POST("api/call/callBusy")
    suspend fun callBusy(
        @Field("call_id") call_id: Int,
        @Field("uid") uid: Int,
        @Field("send_time") send_time: Int,
        @Field("receive_invite_time") receive_invite_time: Int,
        @Field("action") action: Int,
    ): EmptyResponse

    @FormUrlEncoded
    @POST("api/call/callCancel")
    suspend fun callCancel(
        @Field("call_id") call_id: Int,
        @Field("uid") uid: Int,
        @Field("send_time") send_time: Int,
        @Field("cancel_time") cancel_time: Int,
        @Field("action") action: Int,
    ): EmptyResponse

    @FormUrlEncoded
    @POST("api/call/callTimeout")
    suspend fun callTimeout(
        @Field("call_id") call_id: Int,
        @Field("uid") uid: Int,
        @Field("send_time") send_time: Int,
        @Field("action") action: Int,
    ): EmptyResponse

    /**
     * Returns CallBack, which is the response type of every method here that takes a request_id.
     * liveHubCallTo sends identical fields to a livehub path.
     */
    @FormUrlEncoded
    @POST("api/call/callTo")
    suspend fun callTo(
        @Field("request_id") request_id: String,
        @Field("caller_id") caller_id: Int,
        @Field("answer_id") answer_id: Int,
        @Field("call_time") call_time: Int,
        @Field("send_time") send_time: Int,
    ): CommonResponse<CallBack>

    @FormUrlEncoded
    @POST("api/livehub/callTo")
    suspend fun liveHubCallTo(
        @Field("request_id") request_id: String,
        @Field("caller_id") caller_id: Int,
        @Field("answer_id") answer_id: Int,
        @Field("call_time") call_time: Int,
        @Field("send_time") send_time: Int,
    ): CommonResponse<CallBack>

    /**
     * Mirrors callTimeout field for field. Only the path prefix selects the livehub variant, so a
     * caller must keep a call on the same family of endpoints.
     */
    @FormUrlEncoded
    @POST("api/livehub/callTimeout")
    suspend fun liveHubCallTimeout(
        @Field("call_id") call_id: Int,
        @Field("uid") uid: Int,
        @Field("send_time") send_time: Int,
        @Field("action") action: Int,
    ): EmptyResponse

    @FormUrlEncoded
    @POST("api/livehub/callCancel")
    suspend fun liveHubCallCancel(
        @Field("call_id") call_id: Int,
        @Field("uid") uid: Int,
        @Field("send_time") send_time: Int,
        @Field("cancel_time") cancel_time: Int,
        @Field("action") action: Int,
    ): EmptyResponse

    @FormUrlEncoded
    @POST("api/livehub/callHangUp")
    suspend fun liveHubCallHangUp(
        @Field("call_id") call_id: Int,
        @Field("uid") uid: Int,
        @Field("hang_up_time") hang_up_time: Int,
        @Field("send_time") send_time: Int,
        @Field("hang_up_reason") hang_up_reason: Int,
    ): EmptyResponse


    /**
     * Same fields as liveHubCallHangUp and matchHangup. hang_up_reason is an integer code.
     */
    @FormUrlEncoded
    @POST("api/call/callHangUp")
    suspend fun callHangUp(
        @Field("call_id") call_id: Int,
        @Field("uid") uid: Int,
        @Field("hang_up_time") hang_up_time: Int,
        @Field("send_time") send_time: Int,
        @Field("hang_up_reason") hang_up_reason: Int,
    ): EmptyResponse

    /**
     * Sends only call_id, uid and send_time, with no step-specific time.
     */
    @FormUrlEncoded
    @POST("api/call/pollingHttp")
    suspend fun pollingHttp(
        @Field("call_id") call_id: Int,
        @Field("uid") uid: Int,
        @Field("send_time") send_time: Int,
    ): EmptyResponse

    /**
     * A POST with no parameters and no form encoding, so Retrofit sends an empty body.
     */
    @POST("api/loginOut")
    suspend fun loginOut(
    ): EmptyResponse

    /**
     * other_user_ids defaults to null, and Retrofit leaves null fields out. attentionUser(7) sends
     * only other_user_id=7, while attentionUser(7, "8,9") also sends other_user_ids.
     */
    @FormUrlEncoded
    @POST("api/attentionUser")
    suspend fun attentionUser(
        @Field("other_user_id") other_user_id: Int,
        @Field("other_user_ids") other_user_ids: String? = null
    ): EmptyResponse

    @FormUrlEncoded
    @POST("api/unAttentionUser")
    suspend fun unAttentionUser(
        @Field("other_user_id") other_user_id: Int
    ): EmptyResponse

    /**
     * The leading slash makes this path start at the host root, ignoring any path in the base URL.
     */
    @GET("/api/home/getHomeAnchorList")
    suspend fun getHomeAnchorList(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): CommonResponse<Page<User>>


    /**
     * This list is paged through POST form fields instead of query parameters, unlike
     * getHomeAnchorList. It returns AnchorUserInfo rather than User.
     */
    @FormUrlEncoded
    @POST("/api/home/homeAttAnchorList")
    suspend fun getHomeAnchorListAtt(
        @Field("page") page: Int,
        @Field("limit") limit: Int,
    ): CommonResponse<Page<AnchorUserInfo>>


    @FormUrlEncoded
    @POST("/api/home/homeNaList")
    suspend fun getHomeAnchorListNa(
        @Field("page") page: Int,
        @Field("limit") limit: Int,
    ): CommonResponse<Page<AnchorUserInfo>>

    @GET("api/call/getProfitSetting")
    suspend fun getProfitSetting(
    ): CommonResponse<ProfitSettingConfig>

    @GET("api/call/getEvaluateSetting")
    suspend fun getEvaluateSetting(
    ): CommonResponse<EvaluateSettingConfig>

    @GET("api/call/getGradeLabel")
    suspend fun getGradeLabel(
    ): CommonResponse<List<GradeLabel>>

    /**
     * eval_list is a single String, so any list has to be joined into one value by the caller. The
     * format is not fixed here.
     */
    @FormUrlEncoded
    @POST("api/call/callEvaluate")
    suspend fun callEvaluate(
        @Field("call_id") call_id: Int,
        @Field("eval_grade") eval_grade: Int,
        @Field("eval_list") eval_list: String,
    ): EmptyResponse

    /**
     * Takes call_id as a query parameter and returns CallProfit.
     */
    @GET("api/call/callProfit")
    suspend fun callProfit(
        @Query("call_id") call_id: Int,
    ): CommonResponse<CallProfit>

    /**
     * Returns FindPageData, the same type as refreshMatch, so one screen model can hold the result
     * of either call.
     */
    @GET("api/match/index")
    suspend fun matchIndex(
    ): CommonResponse<FindPageData>

    /**
     * Takes only a page number with no limit and returns a plain List, not Page. matchPairedList
     * has the same shape.
     */
    @FormUrlEncoded
    @POST("api/match/missList")
    suspend fun matchMissList(
        @Field("page") page: Int,
    ): CommonResponse<List<MatchHistoryUser>>

    @FormUrlEncoded
    @POST("api/match/pairedList")
    suspend fun matchPairedList(
        @Field("page") page: Int,
    ): CommonResponse<List<MatchHistoryUser>>

    @FormUrlEncoded
    @POST("api/match/iLike")
    suspend fun matchILike(
        @Field("call_id") call_id: Int,
        @Field("to_user_id") to_user_id: Int,
    ): EmptyResponse

    /**
     * Same shape as callTo without answer_id, and it also returns CallBack.
     */
    @FormUrlEncoded
    @POST("api/match/do")
    suspend fun matchTo(
        @Field("request_id") request_id: String,
        @Field("caller_id") caller_id: Int,
        @Field("call_time") call_time: Int,
        @Field("send_time") send_time: Int,
    ): CommonResponse<CallBack>

    @GET("api/match/getMatchUserInfo")
    suspend fun getMatchUserInfo(
        @Query("call_id") call_id: Int
    ): CommonResponse<MatchUserInfo>

    /**
     * A GET with no parameters that returns TicketNextEarn.
     */
    @GET("api/match/receiveTicket")
    suspend fun receiveTicket(): CommonResponse<TicketNextEarn>

    @GET("api/match/refreshMatch")
    suspend fun refreshMatch(): CommonResponse<FindPageData>

    @FormUrlEncoded
    @POST("api/match/hangup")
    suspend fun matchHangup(
        @Field("call_id") call_id: Int,
        @Field("uid") uid: Int,
        @Field("hang_up_time") hang_up_time: Int,
        @Field("send_time") send_time: Int,
        @Field("hang_up_reason") hang_up_reason: Int,
    ): EmptyResponse

    @FormUrlEncoded
    @POST("api/match/cancel")
    suspend fun matchCancel(
        @Field("call_id") call_id: Int,
        @Field("uid") uid: Int,
        @Field("send_time") send_time: Int,
        @Field("cancel_time") cancel_time: Int,
        @Field("action") action: Int,
    ): EmptyResponse

    /**
     * getBrokerByInviteCode returns the same BrokerInfo type, looked up by code instead of for the
     * current user.
     */
    @GET("api/getBrokerInfo")
    suspend fun getBrokerInfo(
    ): CommonResponse<BrokerInfo>


    /**
     * Sends one form field, other_user_id. unbindBroker sends the same field.
     */
    @FormUrlEncoded
    @POST("api/bindBroker")
    suspend fun bindBroker(

        @Field("other_user_id") other_user_id: Int,
    ): EmptyResponse

    @FormUrlEncoded
    @POST("api/unbindBroker")
    suspend fun unbindBroker(
        @Field("other_user_id") other_user_id: Int,
    ): EmptyResponse


    /**
     * Retrofit URL-encodes invite_code in the query string, so special characters arrive intact.
     */
    @GET("api/getBrokerByInviteCode")
    suspend fun getBrokerByInviteCode(
        @Query("invite_code") invite_code: String
    ): CommonResponse<BrokerInfo>

    @GET("api/getAuditConfig")
    suspend fun getAuditConfig(
    ): CommonResponse<AuditConfig>

    @GET("api/getAuditBrokerConfig")
    suspend fun getAuditBrokerConfig(
    ): CommonResponse<List<AuditBrokerConfig>>


    /**
     * Paged like the other log endpoints, with page and limit in the query.
     */
    @GET("api/getUserWdrawLog")
    suspend fun getUserWdrawLog(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): CommonResponse<Page<WdrawLog>>

    @GET("api/getUserEarn")
    suspend fun getUserEarn(
    ): CommonResponse<AnchorEarn>

    /**
     * getUserEarnMinusLog has the same parameters, and getBindUserEarnAddLog adds other_user_id in
     * front.
     */
    @GET("api/getUserEarnAddLog")
    suspend fun getUserEarnAddLog(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): CommonResponse<Page<EarnAddLog>>

    @GET("api/getUserEarnMinusLog")
    suspend fun getUserEarnMinusLog(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): CommonResponse<Page<EarnMinusLog>>


    /**
     * A GET with no parameters that returns EarnMoney.
     */
    @GET("api/calueAnchorWdrawMoney")
    suspend fun calueAnchorWdrawMoney(
    ): CommonResponse<EarnMoney>

    /**
     * The amount goes as a String, so the caller decides its formatting, for example "12.50". The
     * response is a WdrawAudit.
     */
    @FormUrlEncoded
    @POST("api/submitWdrawAudit")
    suspend fun submitWdrawAudit(
        @Field("wdraw_money") wdraw_money: String,
        @Field("wallet_name") wallet_name: String,
        @Field("wallet_account") wallet_account: String,
        @Field("wallet_type") wallet_type: String,
    ): CommonResponse<WdrawAudit>


    /**
     * content_img is one String, so several images must be packed into it by the caller.
     */
    @FormUrlEncoded
    @POST("api/setting/feedback")
    suspend fun feedback(
        @Field("fd_type") fd_type: Int,
        @Field("contact_type") contact_type: Int,
        @Field("contact") contact: String,
        @Field("content") content: String,
        @Field("content_img") content_img: String,
    ): EmptyResponse

    @FormUrlEncoded
    @POST("api/sendEmailCode")
    suspend fun sendEmailCode(
        @Field("email") email: String,
    ): EmptyResponse

    @GET
    suspend fun profileAppConfig(@Url url: String): CommonResponse<AppAllConfigData>

    @FormUrlEncoded
    @POST("api/reportUserPushToken")
    suspend fun reportUserPushToken(
        @Field("fcm_token") fcm_token: String,
    ): EmptyResponse


    /**
     * The Kotlin name differs from both the path and the wire field, which is tracker_name.
     */
    @FormUrlEncoded
    @POST("api/reportUserSource")
    suspend fun reportUserTrackName(
        @Field("tracker_name") trackName: String,
    ): EmptyResponse

    /**
     * A POST with no body that returns the User, like the explicit login methods.
     */
    @POST("api/automaticLogon")
    suspend fun automaticLogon(
    ): CommonResponse<User>

    @FormUrlEncoded
    @POST("api/call/callPullStreamCallback")
    suspend fun callPullStreamCallback(
        @Field("call_id") call_id: Int,
        @Field("uid") uid: Int,
        @Field("caller_pull_stream_time") caller_pull_stream_time: Int,
        @Field("answer_pull_stream_time") answer_pull_stream_time: Int,
        @Field("send_time") send_time: Int,
    ): EmptyResponse

    /**
     * A POST with no fields, so Retrofit sends an empty body.
     */
    @POST("api/getUserPackageGift")
    suspend fun getUserPackageGift(
    ): CommonResponse<List<UserPackageGift>>


    /**
     * call_id has no default but may be null, and a null value is simply not sent.
     * sendGiftToUser(5, 3, 1, null) posts only to_user_id, gift_id and gift_num.
     */
    @FormUrlEncoded
    @POST("api/sendGiftToUser")
    suspend fun sendGiftToUser(
        @Field("to_user_id") to_user_id: Int,
        @Field("gift_id") gift_id: Int,
        @Field("gift_num") gift_num: Int,
        @Field("call_id") call_id: Int?,
        @Field("gift_prop_id") gift_prop_id: Int? = null,
    ): EmptyResponse

    @GET("api/getPackageUpgradeData")
    suspend fun getPackageUpgradeData(
    ): CommonResponse<PackageUpgradeData>


    @GET("api/getUserProp")
    suspend fun getUserProp(
    ): CommonResponse<List<PropItem>>


    @GET("api/getAppStaticConfig")
    suspend fun getAppStaticConfig(
    ): CommonResponse<AppConfigData>


    /**
     * The time comes back as a Long inside CommonResponse. The path is absolute from the host
     * root.
     */
    @GET("/api/v1/systemTime")
    suspend fun getSystemTime(
    ): CommonResponse<Long>


    /**
     * A bodyless POST from the host root that returns WithdrawMoney.
     */
    @POST("/api/calueUserWithdrawalMoney")
    suspend fun calueUserWithdrawalMoney(
    ): CommonResponse<WithdrawMoney>


    /**
     * withdraw_money is a String and withdraw_type an Int code. All five fields are always sent.
     */
    @FormUrlEncoded
    @POST("/api/userApplyWithdrawal")
    suspend fun userApplyWithdrawal(
        @Field("withdraw_money") withdraw_money: String,
        @Field("account_name") account_name: String,
        @Field("account_no") account_no: String,
        @Field("ifsc") ifsc: String,
        @Field("withdraw_type") withdraw_type: Int,
    ): EmptyResponse


    /**
     * Paging uses form fields here, unlike getUserWdrawLog, which uses query parameters.
     */
    @FormUrlEncoded
    @POST("/api/v1/user/getUserGoldWithdrawalLog")
    suspend fun getUserGoldWithdrawalLog(
        @Field("page") page: Int,
        @Field("limit") limit: Int,
    ): CommonResponse<Page<WalletWithdrawRecord>>


    /**
     * The wire field is signed even though the parameter is called type. With the default null, no
     * field is sent and the form body is empty. daySigned(1) sends signed=1.
     */
    @FormUrlEncoded
    @POST("/api/signCheck")
    suspend fun daySigned(
        @Field("signed") type: Int? = null
    ): CommonResponse<SignData>


    /**
     * Posts one required type field to the appConsoleSwitch path and returns only the outcome.
     */
    @FormUrlEncoded
    @POST("/api/appConsoleSwitch")
    suspend fun switchFont(@Field("type") type: Int): EmptyResponse


    /**
     * The wire name is plat_form, not the pay_platform used by submitPayOrder, so the two cannot
     * share a request builder.
     */
    @FormUrlEncoded
    @POST("/api/v1/pay")
    suspend fun requestPaipai(@Field("plat_form") plat_form: Int, @Field("goods_id") goods_id: Int): CommonResponse<PaiPaiPayUrlData>

    /**
     * Looks up an order by its order_num string and returns PaipaiOrderResultData.
     */
    @FormUrlEncoded
    @POST("/api/v1/queryOrder")
    suspend fun checkPaipaiOrderNum(@Field("order_num") order_num: String): CommonResponse<PaipaiOrderResultData>

    //vip
    @GET("api/vip/getVipGood")
    suspend fun getVIPGoods(
    ): CommonResponse<List<VIPGoodData>>

    /**
     * Same fields and path ending as submitPayOrder, but under the vip prefix and returning
     * VIPGoodOrderInfo.
     */
    @FormUrlEncoded
    @POST("api/vip/submitPayOrder")
    suspend fun submitVIPPayOrder(
        @Field("goods_id") goods_id: Int,
        @Field("pay_platform") pay_platform: Int,
    ): CommonResponse<VIPGoodOrderInfo>


    @FormUrlEncoded
    @POST("api/vip/checkGooglePayOrder")
    suspend fun checkGoogleVIPPayOrder(
        @Field("token") token: String,
        @Field("product_id") product_id: String,
        @Field("order_id") order_id: String,
    ): EmptyResponse

    /**
     * Takes no paging parameters, so every call sends the same request even though the result is a
     * Page.
     */
    @GET("api/vip/getUserVipOrder")
    suspend fun getVIPPayHistory(
    ): CommonResponse<Page<VIPPayHistoryData>>

    @GET("api/vip/getVipDescription")
    suspend fun getVIPDescription(
    ): CommonResponse<List<VIPDescriptionData>>

    @FormUrlEncoded
    @POST("/api/v1/pay/vip")
    suspend fun requestPaipayVIP(@Field("plat_form") plat_form: Int, @Field("goods_id") goods_id: Int): CommonResponse<PaiPaiPayUrlData>

    /**
     * Same fields as submitVIPPayOrder, but it returns only the outcome, without an order object.
     */
    @FormUrlEncoded
    @POST("/api/v1/vip/goldPay")
    suspend fun postGoldExchangeVIP(
        @Field("goods_id") goods_id: Int,
        @Field("pay_platform") pay_platform: Int,
    ): EmptyResponse


    /**
     * Both role_type and date_type are integer codes posted as form fields.
     */
    @FormUrlEncoded
    @POST("api/getRankingList")
    suspend fun requestRankingList(
        @Field("role_type") role_type: Int,
        @Field("date_type") date_type: Int,
    ): CommonResponse<RankingData>


    /**
     * Adds other_user_id to the getUserEarn request and returns the same AnchorEarn type.
     */
    @GET("api/getBindUserEarn")
    suspend fun getBindUserEarn(
        @Query("other_user_id") other_user_id: Int,
    ): CommonResponse<AnchorEarn>

    @GET("api/getBindUserEarnAddLog")
    suspend fun getBindUserEarnAddLog(
        @Query("other_user_id") other_user_id: Int,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): CommonResponse<Page<EarnAddLog>>

    @GET("api/getBindUserEarnMinusLog")
    suspend fun getBindUserEarnMinusLog(
        @Query("other_user_id") other_user_id: Int,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): CommonResponse<Page<EarnMinusLog>>


    /**
     * Takes only page. Any page size is left to the server.
     */
    @GET("api/getBrokerBindAnchor")
    suspend fun getBrokerBindAnchor(
        @Query("page") page: Int,
    ): CommonResponse<Page<BrokerBindAnchor>>


    @GET("api/getComplaintTypeConfig")
    suspend fun getComplaintTypeConfig(
    ): CommonResponse<List<ReportItem>>


    @POST("/api/block")
    @FormUrlEncoded
    suspend fun blockUser(@Field("other_user_id") userId: Int): EmptyResponse

    @POST("/api/unBlock")
    @FormUrlEncoded
    suspend fun unBlockUser(@Field("other_user_id") userId: Int): EmptyResponse

    /**
     * code is an Int here but a String in getHomeAnchorListNew. Both encode to the same text, for
     * example code=3.
     */
    @FormUrlEncoded
    @POST("/api/home/homeUserList")
    suspend fun getHomeUserList(
        @Field("page") page: Int,
        @Field("code") code: Int,
    ): CommonResponse<Page<AnchorUserInfo>>


    /**
     * A bodyless POST that returns the LiveBaseData later passed to liveRoomSetInfo and
     * liveRoomStart.
     */
    @POST("api/v1/liveroom/init")
    suspend fun liveRoomInit(): CommonResponse<LiveBaseData>


    /**
     * Field order in the declaration does not matter, since each value is sent under its own name.
     */
    @FormUrlEncoded
    @POST("/api/v1/liveroom/consumList")
    suspend fun requestLiveRoomRanks(
        @Field("limit") limit: Int,
        @Field("page") page: Int,
        @Field("live_num") live_num: String,
    ): CommonResponse<Page<LiveUserInfoData>>


    @FormUrlEncoded
    @POST("/api/v1/liveroom/memberList")
    suspend fun requestLiveRoomPeople(
        @Field("limit") limit: Int,
        @Field("page") page: Int,
        @Field("live_num") live_num: String,
    ): CommonResponse<Page<LiveUserInfoData>>

    @POST("api/v1/liveroom/setInfo")
    suspend fun liveRoomSetInfo(@Body liveBaseData: LiveBaseData): CommonResponse<LiveBaseData>


    /**
     * Takes the same body as liveRoomSetInfo but returns LiveRoomDetailData, the type also
     * returned by the login and switchRoom endpoints.
     */
    @POST("api/v1/liveroom/start")
    suspend fun liveRoomStart(@Body liveBaseData: LiveBaseData): CommonResponse<LiveRoomDetailData>

    @FormUrlEncoded
    @POST("api/v1/liveroom/stop")
    suspend fun liveRoomStop(@Field("live_num") live_num: String): EmptyResponse


    @FormUrlEncoded
    @POST("api/v1/liveroom/liveRoomProfit")
    suspend fun liveRoomProfit(@Field("live_num") live_num: String): CommonResponse<LiveProfile>

    /**
     * The path is used exactly as written. user_id is an Int here but a String in
     * requestLiveUserInfo.
     */
    @FormUrlEncoded
    @POST("/api/v1/liveroom/kictUser")
    suspend fun liveRoomKickUser(
        @Field("live_num") live_num: String,
        @Field("user_id") user_id: Int,
    ): EmptyResponse

    /**
     * gift_prop_id is nullable with no default. Passing null leaves that field out of the form.
     */
    @FormUrlEncoded
    @POST("/api/v1/liveroom/sendGift")
    suspend fun postSendLiveRoomGift(
        @Field("live_num") live_num: String,
        @Field("live_record") live_record: String,
        @Field("gift_id") gift_id: Int,
        @Field("gift_num") gift_num: Int,
        @Field("gift_prop_id") gift_prop_id: Int?,
    ): EmptyResponse


    /**
     * price is an Int. All three fields are always sent.
     */
    @FormUrlEncoded
    @POST("/api/v1/liveroom/payJoin")
    suspend fun requestJoinLiveAndPay(
        @Field("live_num") live_num: String,
        @Field("live_record") live_record: String,
        @Field("price") price: Int,
    ): EmptyResponse


    @FormUrlEncoded
    @POST("/api/v1/liveroom/logout")
    suspend fun postLeftLiveRoom(@Field("live_num") liveNum: String): EmptyResponse


    /**
     * Returns the same LiveRoomDetailData as liveRoomStart and requestSwitchRoom.
     */
    @FormUrlEncoded
    @POST("/api/v1/liveroom/login")
    suspend fun requestLiveAnchorInfo(@Field("live_num") liveNum: String): CommonResponse<LiveRoomDetailData>


    /**
     * The two position codes go into the query string as integers.
     */
    @GET("/api/home/getBannerList")
    suspend fun getBanner(
        @Query("lv1_position") lv1_position: Int,
        @Query("lv2_position") lv2_position: Int,
    ): CommonResponse<List<Banner>>


    @FormUrlEncoded
    @POST("/api/home/homeHotList")
    suspend fun getHomeAnchorListNew(
        @Field("page") page: Int,
        @Field("limit") limit: Int,
        @Field("code") code: String,
    ): CommonResponse<Page<AnchorUserInfo>>


    /**
     * push_id is a String here, whereas callInvite sends a push_id as an Int.
     */
    @FormUrlEncoded
    @POST("/api/v1/liveroom/getPushAnchorData")
    suspend fun getPushAnchorData(
        @Field("push_id") push_id: String,
    ): CommonResponse<Page<AnchorUserInfo>>


    /**
     * Paged by page and limit, but the response is VisitorList rather than Page.
     */
    @FormUrlEncoded
    @POST("/api/v1/liveroom/getVisitorSmall")
    suspend fun refreshLiveUserInfo(
        @Field("page") page: Int,
        @Field("limit") limit: Int,
        @Field("live_num") live_num: String,
    ): CommonResponse<VisitorList>

    @FormUrlEncoded
    @POST("/api/v1/liveroom/getHourRankData")
    suspend fun refreshHourlyRanks(
        @Field("live_num") live_num: String,
    ): CommonResponse<LiveRankData>


    /**
     * requestLiveRoomRank has the same shape and path prefix and also returns LiveRanksData.
     */
    @FormUrlEncoded
    @POST("/api/v1/liveroom/liveUserRank")
    suspend fun requestLiveGiftRank(@Field("type") type: Int): CommonResponse<LiveRanksData>


    @FormUrlEncoded
    @POST("/api/v1/liveroom/liveRoomRank")
    suspend fun requestLiveRoomRank(@Field("type") type: Int): CommonResponse<LiveRanksData>


    @FormUrlEncoded
    @POST("/api/v1/liveroom/list")
    suspend fun requestLiveRoomList(
        @Field("page") page: Int, @Field(
            "limit"
        ) limit: Int
    ): CommonResponse<Page<LiveRoomInfo>>


    @FormUrlEncoded
    @POST("/api/v1/liveroom/liveRoomUserInfo")
    suspend fun requestLiveUserInfo(@Field("user_id") user_id: String): CommonResponse<LiveUserInfoData>


    /**
     * Sends the current and the next live_num together in one request.
     */
    @FormUrlEncoded
    @POST("/api/v1/liveroom/switchRoom")
    suspend fun requestSwitchRoom(
        @Field("current_live_num") current_live_num: String,
        @Field("next_live_num") next_live_num: String
    ): CommonResponse<LiveRoomDetailData>


    @GET("api/getGuidePages")
    suspend fun getGuidePages(
    ): CommonResponse<GuidePages>


    /**
     * The absolute URL in the annotation bypasses the base URL. The result is a plain String, not
     * CommonResponse, so the Retrofit instance needs a converter that can produce a String from
     * the raw body.
     */
    @GET(value = "https://pv.sohu.com/cityjson?ie=utf-8")
    suspend fun requestIP(): String


    @FormUrlEncoded
    @POST("/api/v1/liveroom/attentionList")
    suspend fun requestAttentionLiveRoomList(
        @Field("page") page: Int, @Field(
            "limit"
        ) limit: Int
    ): CommonResponse<Page<LiveRoomInfo>>


    /**
     * Returns the same GoodItem list type as getGoodsList.
     */
    @GET("api/getQuickPayGoods")
    suspend fun getQuickPayGoods(
    ): CommonResponse<List<GoodItem>>


    /**
     * This header replaces the media type Retrofit would give the form body, adding an explicit
     * utf-8 charset.
     */
    @FormUrlEncoded
    @POST("/api/v1/call/errorLog")
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    suspend fun reportCallErrorLog(
        @Field("call_id") call_id: String,
        @Field("content") content: String,
    ): EmptyResponse

    /**
     * A bodyless POST that returns a MatchRechargeGoodItem.
     */
    @POST("api/match/recharge")
    suspend fun requestMatchRechargePayOrder(): CommonResponse<MatchRechargeGoodItem>

    @GET("api/setting/getFeedbackDict")
    suspend fun getFeedbackDict(): CommonResponse<FeedbackData>

    @GET("api/setting/getSettingConfig")
    suspend fun getSettingConfig(): CommonResponse<SettingConfig>

    /**
     * Takes page and limit in the query string. getUserFans returns the same type from a
     * root-relative path.
     */
    @GET("api/getUserAttention")
    suspend fun getUserAttention(@Query("page") page: Int, @Query("limit") limit: Int): CommonResponse<Page<UserFansAndAttention>>

    /* 粉丝列表 */
    @GET("/api/getUserFans")
    suspend fun getUserFans(@Query("page") page: Int, @Query("limit") limit: Int): CommonResponse<Page<UserFansAndAttention>>

    @GET("api/getUserAnchorAuditTask")
    suspend fun getUserAnchorAuditTask(): CommonResponse<List<UserAnchorAuditTask>>

    @GET("api/getUserAnchorAudit")
    suspend fun getUserAnchorAudit(): CommonResponse<UserAnchorAudit>

    /**
     * Returns the same UserAnchorAudit type that getUserAnchorAudit reads.
     */
    @FormUrlEncoded
    @POST("api/submitAnchorAudit")
    suspend fun submitAnchorAudit(@Field("video_url") video_url: String): CommonResponse<UserAnchorAudit>

    @GET("api/getUserBrokerAudit")
    suspend fun getUserBrokerAudit(): CommonResponse<UserBrokerAudit>

    /**
     * The RequestBody is sent unchanged, so its own media type, such as multipart, becomes the
     * request's content type.
     */
    @POST("api/submitBrokerAudit")
    suspend fun submitBrokerAudit(@Body requestBody: RequestBody): CommonResponse<UserBrokerAudit>

    /**
     * alert_id defaults to null, and then no field is sent. The result is a list of ActionData.
     */
    @FormUrlEncoded
    @POST("/api/home/homeAlertTip")
    suspend fun appActionRoute(
        @Field("alert_id") type: Int? = null
    ): CommonResponse<List<ActionData>>
}
