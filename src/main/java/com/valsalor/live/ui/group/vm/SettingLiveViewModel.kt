/*
 * Drives a live room's settings screen. Each action sends a request through apiDSL to mService and
 * turns the reply into LiveData that the screen observes. liveRoomInit and liveRoomSet both write
 * the same base-data stream, so observers see fetched settings and saved settings alike. Failures
 * mostly show up as a short toast of the server message rather than as values on a stream.
 */
package com.valsalor.live.ui.group.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.valsalor.live.common.base.BaseStateViewModel
import com.valsalor.live.data.LiveBaseData
import com.valsalor.live.data.LiveProfile
import com.valsalor.live.data.LiveRoomDetailData

class SettingLiveViewModel : BaseStateViewModel() {
    private val _liveBaseData = MutableLiveData<LiveBaseData>()
    val liveBaseData: LiveData<LiveBaseData> = _liveBaseData

    private val _liveContentData = MutableLiveData<LiveRoomDetailData>()
    val liveContentData: LiveData<LiveRoomDetailData> = _liveContentData

    private val _liveStopState = MutableLiveData<Boolean>()
    val liveStopState: LiveData<Boolean> = _liveStopState

    private val _liveProfile = MutableLiveData<LiveProfile>()
    val liveProfile: LiveData<LiveProfile> = _liveProfile

    fun liveRoomInit() {
        apiDSL {
            onRequest { mService.liveRoomInit() }
            onResponse {
                if (it.isSuccess) {
                    _liveBaseData.postValue(it.data)
                } else {
                    ToastUtils.showShort(it.msg)
                    // Observers must accept null here, because a failed init still emits and
                    // replaces any earlier base data.
                    _liveBaseData.postValue(null)
                }
            }
        }
    }

    fun liveRoomStart(liveBaseData: LiveBaseData) {
        apiDSL {
            onRequest { mService.liveRoomStart(liveBaseData) }
            onResponse {
                if (it.isSuccess) {
                    _liveContentData.postValue(it.data)
                } else {
                    ToastUtils.showShort(it.msg)
                }
            }
        }
    }

    fun liveRoomStop(live_num: String) {
        apiDSL {
            onRequest { mService.liveRoomStop(live_num) }
            onResponse {
                // True is posted whether or not the reply reports success, so observers treat any
                // response as the room having stopped.
                _liveStopState.postValue(true)
            }
        }
    }

    fun liveRoomSet(liveBaseData: LiveBaseData) {
        apiDSL {
            onRequest { mService.liveRoomSetInfo(liveBaseData) }
            onResponse {
                // Failed saves and empty replies post nothing and show no toast, so the last base
                // data stays in place.
                if (it.isSuccess) it.data?.let { it1 -> _liveBaseData.postValue(it1) }
            }
        }
    }

    fun liveRoomKickUser(live_num: String, user_id: Int) {
        apiDSL {
            onRequest { mService.liveRoomKickUser(live_num, user_id) }
            onResponse {
                // Success posts nothing, so only failures are visible, as a toast.
                if (!it.isSuccess) ToastUtils.showShort(it.msg)
            }
        }
    }

    fun liveRoomProfile(live_num: String) {
        apiDSL {
            onRequest { mService.liveRoomProfit(live_num) }
            onResponse {
                // Only a successful, non-null profile reaches observers. A success that carries
                // null data is dropped without a toast.
                if (it.isSuccess) it.data?.let { it1 -> _liveProfile.postValue(it1) }
                else ToastUtils.showShort(it.msg)
            }
        }
    }
}
