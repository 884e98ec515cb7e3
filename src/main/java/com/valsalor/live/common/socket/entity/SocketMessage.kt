/*
 * Names the integer codes carried in the "code" field of socket JSON, and
 * SocketMessageHelper.parse dispatches on some of them. The connection-state and call-flow codes
 * are not matched there. Values must stay distinct, including from WatchLiveActivity's
 * ZEGO_COMMAND codes, because parse's when runs only the first branch that matches.
 */
package com.valsalor.live.common.socket.entity

object SocketMessage {

    /**
     * The only negative code. The 10 to 17 block below is declared out of numeric order, but it
     * uses each value from 10 to 17 exactly once.
     */
    const val SOCKET_USER_NOT_FOUND = -1

    const val HEART_SUCCESS = 10

    const val TOKEN_TIMEOUT = 14

    const val SYSTEM_ERROR = 15

    const val TOKEN_ERROR = 17

    const val CANNOT_CONNECT = 13

    const val RECONNECT_SUCCESS = 12

    const val FIRST_INIT_SUCCESS = 11

    const val CONNECT_SUCCESS = 16

    const val PUSH_LOG_TO_SERVER_NOW = 6000

    /**
     * Call-flow codes run in order from 10000 to 10009, and the failure codes start at 20000.
     */
    const val CALL_TO_SUCCESS =  10000              //呼叫发起
    const val CALL_INVITE_SUCCESS =  10001          //呼叫邀请成功
    const val CALL_TIME_OUT_SUCCESS =  10002        //邀请超时(主动/被动 , 取消)
    const val CALL_CANCEL_SUCCESS =  10003          //取消邀请成功
    const val CALL_RECEIVE_INVITE_SUCCESS =  10004  //收到被邀请
    const val CALL_BUSY_SUCCESS =  10005            //忙线
    const val CALL_ANSWER_SUCCESS =  10006          //接听
    const val CALL_REFUSE_SUCCESS =  10007          //拒绝
    const val CALL_PULL_STREAM_CALLBACK_SUCCESS =  10008  //callback 拉流
    const val CALL_HANG_UP_SUCCESS =  10009         //挂断
    const val CALL_WALLET_FAILED = 20000            //发起方不金币不足
    const val CALL_ORDER_FAILED = 20001             //生成订单失败
    const val CALL_REFUSE_CODE = 40000              //对方拒绝
    /**
     * Declared after 40000 but continues the 20000 block numerically. 20003 is already taken by
     * REGISTRATION_FREE_CALL_EXPERIENCE_COUPON.
     */
    const val CALL_MINUS_FAILED =  20002            //余额不足


    const val CALLER_IS_NOT_VIP = 50000
    /**
     * parse posts these three codes unchanged inside LikeState, so receivers compare against these
     * same constants.
     */
    const val MATCH_CALL_OTHER_LIKE_ME_CODE = 41000
    const val MATCH_CALL_I_LIKE_OTHER_CODE = 41001
    const val MATCH_CALL_LIKE_EACH_OTHER_CODE = 41002

    const val FOLLOWED_ANCHOR_LIVING = 31000 // 关注主播开播提醒

    const val APP_REWARD_CODE = 1110

    //——————————interact msg——————————
    const val REGISTRATION_FREE_CALL_EXPERIENCE_COUPON = 20003 //Registration-free call experience coupon

    //Fortune gift
    const val LUCK_GIFT_WINNING_TIPS = 1003 //Winning tips
    const val LUCK_GIFT_LUCK_POOL_CHANGE = 1004//Lucky pool change

    const val RECOMMEND_AUTHOR =  1005

    const val APP_ACTION =  1006


    const val TRACK_EVENT = 1010


    const val VIP_PAY_CODE = 1012
    const val USER_IDE_CHANGE = 5000
    const val USER_GOLD_UPDATE = 1000
    const val USER_PROP_UPDATE = 1001
    const val NEXT_VIDEO_GOLD_NOT_ENOUGH = 1002

}
