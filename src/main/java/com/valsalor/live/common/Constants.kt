/*
 * Holds app-wide fixed values in one singleton: call and user type codes, end-call and
 * connection-failure result codes, preference and config key strings, the API host, and two
 * prebuilt UI lists. Most entries are compile-time constants. The host-derived URL and both lists
 * are ordinary vals, computed once when the object is first accessed. The room-function labels are
 * therefore resolved with StringUtils in whatever locale is active at that moment, and a later
 * language change does not update them.
 */
package com.valsalor.live.common

import com.blankj.utilcode.util.StringUtils
import com.valsalor.live.R
import com.valsalor.live.data.RoomFuncData

object Constants {

    // 一对一通话
    const val ONE_TO_ONE_CALL = 0

    // 多人通话
    const val GROUP_CALL = 1

    // 管理员
    const val ADMIN = "admin"

    /**
     * Gender codes start at 1, so 0 matches neither male nor female.
     */
    const val USER_GENDER_MALE = 1
    const val USER_GENDER_FEMALE = 2

    // 普通用户
    const val USER_TYPE_NORMAL = 1

    // 主播
    const val USER_TYPE_ANCHOR = 2

    // 公会长+主播
    const val USER_TYPE_GUILD_ANCHOR = 4

    // 其他主播
    const val USER_TYPE_OTHER_ANCHOR = 6

    // 待审核
    const val ANCHOR_AUDIT = 1

    // 经纪人待审核
    const val BROKER_AUDIT = 2

    /**
     * End-call codes are grouped by range: -100s are call failures, -200s are cancellations,
     * 200/201 are manual hang-ups and 2001–2009 are other end reasons.
     */
    const val END_CALL_CANCELLATION = -200
    const val END_CALL_ANCHOR_CANCELLATION = -201
    const val END_CALL_FAILED = -100
    const val END_CALL_FAILED_BALANCE = -101
    const val END_CALL_FAILED_FRE_LIMIT = -102

    // 用户身份异常
    const val END_CALL_FAILED_IDENTITY_RESTRICTION = -103

    // 创建云信房间失败
    const val END_CALL_FAILED_YUNXIN_ROOM_CREATE = -104
    const val END_CALL_SUCCESS_YEBZ = 2001 // 余额不足可继续聊天
    const val END_CALL_SUCCESS_YCDK = 2002 // 余额不足，请充值
    const val END_CALL_SUCCESS_RGGD = 2003 // 人工挂断
    const val END_HEART_TIMEOUT = 2004 // 心跳超时
    const val END_JG_STREAM_BACK = 2005 // 极光信令返回挂断
    const val END_CALL_LOG_END = 2006 // 通知对方通话结束
    const val END_CALL_TIME_EXCEPTION = 2007 // 端开始通话，对端未收到拒绝挂断
    const val END_UPDATE_ORDER_STATUS_FAIL = 2008 // 挂断修改订单状态阶段失败
    const val END_UPDATE_USER_INCOME_ERR = 2009 // 默认类型，统计主播收支失败

    const val END_CALL_SUCCESS_ZDGD = 200 // 文字主动挂断
    const val END_CALL_SUCCESS_ZDGD_ANCHOR = 201 // 主播手动挂断

    /**
     * Connection-failure codes split each reason by side, e.g. -301 when the user refuses and -302
     * when the anchor refuses.
     */
    const val END_CONNECTION_FAILED = -300
    const val END_CONNECTION_FAILED_USER_REFUSE = -301 // 用户拒绝
    const val END_CONNECTION_FAILED_ANCHOR_REFUSE = -302 // 主播拒绝
    const val END_CONNECTION_FAILED_USER_TIMEOUT = -303 // 用户无响应
    const val END_CONNECTION_FAILED_ANCHOR_TIMEOUT = -304 // 主播无响应
    const val END_CONNECTION_FAILED_USER_BUSY = -305 // 用户忙线 发起时
    const val END_CONNECTION_FAILED_ANCHOR_BUSY = -306 // 主播忙线 发起时
    const val END_CONNECTION_FAILED_CONNECT_ERR = -307 // 连接失败，未收到对方信令

    /**
     * CONFIG_DESCRIPTION is a path under CONFIG_DIR, so moving one means moving the other.
     */
    const val CONFIG_DIR = "yaha/config"
    const val CONFIG_DESCRIPTION = "yaha/config/description"


    const val GOOGLE_PAY = 1
    const val APPLE_PAY = 2

    /**
     * Login methods are numbered from 0, with SMS message login as 0.
     */
    const val LOGIN_METHOD_MESSAGE = 0
    const val LOGIN_METHOD_GOOGLE = 1
    const val LOGIN_METHOD_FACEBOOK = 2
    const val LOGIN_METHOD_APPLE = 3

    const val OPEN_TAG = "1"

    const val WITHDRAW_RULE = "withdraw_rule"

    const val POINTS_DESC = "points_desc"

    const val MATCH_COUPON_DESC = "match_coupon_desc"

    const val COIN_WITHDRAW = "coin_withdraw"

    const val ANCHOR_CERT_DESC = "anchor_cert_desc"

    const val BROKER_INVITATIONCODE_DESC = "broker_invitationcode_desc"

    const val BROKER_CERT_DESC = "broker_cert_desc"

    const val BROKER_BIND_DESC = "broker_bind_desc"

    const val PRIVATE_PHOTO_DES = "web_secret_pic"

    const val PRIVATE_VIDEO_DES = "web_secret_video"

    const val BUSY_LINE = "i_am_busy"

    const val DEBUG_URL = "debugUrl"
    const val RELEASE_URL = "releaseUrl"

    /**
     * Keys for persisted session values, kept apart from the NIM account keys that follow.
     */
    const val SP_IS_LOGIN = "is_login"
    const val SP_IS_VIP = "is_vip"
    const val USER_TOKEN = "user_token"
    const val USER_INFO = "user_info"
    const val USER_ID = "user_id"
    const val pref_account = "account"
    const val pref_nim_account = "nim_account"
    const val pref_nim_token = "nim_token"
    const val pref_nim_env = "nim_env"

    fun getBaseUrlPath(): String {
        return "api.liveapp.example"
    }

    /**
     * Account ids are compared as strings, e.g. "99" and not 99.
     */
    val InternalAccounts = listOf<String>("99", "100000")

    /**
     * Built from getBaseUrlPath once, giving "api.liveapp.example/".
     */
    val WEB_SOCKET_URL = getBaseUrlPath() + "/"

    /**
     * Listed in the same order as the LottieAnim entries.
     */
    val menuAnimList = listOf(
        LottieAnim.FIND,
        LottieAnim.HOME,
        LottieAnim.LIVE,
        LottieAnim.MESSAGE,
        LottieAnim.MINE
    )

    /**
     * Function ids are 1, 3 and 5 rather than list positions, so lookups must match on the id
     * field.
     */
    val defaultLiveFuncConfig = listOf(
        RoomFuncData(
            1,
            R.drawable.ic_room_func_beauty,
            StringUtils.getString(R.string.text_beauty)
        ),
        RoomFuncData(
            3,
            R.drawable.ic_room_func_flip,
            StringUtils.getString(R.string.text_flip)
        ),
        RoomFuncData(
            5,
            R.drawable.ic_room_func_title,
            StringUtils.getString(R.string.text_title)
        ),
    )

}
