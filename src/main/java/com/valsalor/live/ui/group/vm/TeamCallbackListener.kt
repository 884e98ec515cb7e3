/*
 * Holds two NIM SDK RequestCallback objects, one for joining a team and one for leaving one.
 * release nulls both, so after it neither property can be handed to a team call.
 */
package com.valsalor.live.ui.group.vm

import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.team.model.Team
import com.valsalor.live.common.ext.L

//网易云信群聊加入成功，或失败的回调
class TeamCallbackListener {
    var joinTeamCallBack: RequestCallback<Team?>? = object : RequestCallback<Team?> {
        override fun onSuccess(param: Team?) {
            L.e(
                "TeamCallbackListener",
                "加群成功 name=" + param?.name + "   id=" + param?.id + "   type=" + param?.type
            )
        }

        override fun onFailed(code: Int) {
            // Failure codes 808, 806 and 809 each get their own message; any other code is
            // embedded in a generic message.
            when (code) {
                808 -> L.e(
                    "TeamCallbackListener",
                    "申请已发出"
                )
                806 -> L.e(
                    "TeamCallbackListener",
                    "群数量达到上限"
                )
                809 -> L.e(
                    "TeamCallbackListener",
                    "已经在群组里面了"
                )
                else -> L.e(
                    "TeamCallbackListener",
                    "加群异常  $code"
                )
            }
        }

        // Join exceptions are ignored here, unlike quit exceptions, which are reported with the
        // exception text.
        override fun onException(exception: Throwable?) {}
    }

    var quitTeamCallBack: RequestCallback<Void?>? = object : RequestCallback<Void?> {
        override fun onFailed(code: Int) {
            L.e(
                "TeamCallbackListener",
                "退群失败-->id:$code"
            )
        }

        override fun onException(exception: Throwable?) {
            L.e(
                "TeamCallbackListener",
                "退群失败-->exception:$exception"
            )
        }

        override fun onSuccess(param: Void?) {
            L.e("TeamCallbackListener", "退群成功")
        }
    }

    /**
     * After release both properties are null, so any code reading them later must handle null.
     */
    fun release() {
        quitTeamCallBack = null
        joinTeamCallBack = null
    }
}
