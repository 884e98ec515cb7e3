/*
 * Loads a live room's user list through apiDSL from either the ranks endpoint or the people
 * endpoint. A non-empty list is published on listRanksLiveData, and any other outcome sets
 * no_data_liveData to true.
 */
package com.valsalor.live.ui.group.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valsalor.live.common.net.Page
import com.valsalor.live.common.net.RequestViewModel
import com.valsalor.live.data.CommonResponse
import com.valsalor.live.data.LiveUserInfoData

/**
 *    desc   : 直播间成员列表，直播间贡献列表
 */
class LiveRanksViewModel : RequestViewModel() {
    internal val limit: Int = 20
    /**
     * page is a val fixed at 1, so every request asks for the first page of up to limit (20)
     * entries.
     */
    internal val page: Int = 1

    internal val _listRanksLiveData = MutableLiveData<List<LiveUserInfoData>>()
    val listRanksLiveData: LiveData<List<LiveUserInfoData>> = _listRanksLiveData

    internal val _no_data_liveData = MutableLiveData<Boolean>()
    val no_data_liveData: LiveData<Boolean> = _no_data_liveData

    fun getLivePeopleList(live_num: String, isRanks: Boolean) {
        apiDSL<CommonResponse<Page<LiveUserInfoData>>> {
            onRequest {
                // Both endpoints receive the same limit, page and live_num arguments; only isRanks
                // picks which one is called.
                if (isRanks) {
                    mService.requestLiveRoomRanks(
                        limit, page, live_num
                    )
                } else {
                    mService.requestLiveRoomPeople(
                        limit, page, live_num
                    )
                }
            }
            onResponse {
                // A failed response, a null data or list, and an empty list all end as
                // no_data_liveData = true, and listRanksLiveData then keeps its previous value.
                if (it.isSuccess && it.data?.list != null) {
                    if (it.data.list.isEmpty()) {
                        _no_data_liveData.value = true
                        return@onResponse
                    }
                    _listRanksLiveData.value = it.data.list as MutableList<LiveUserInfoData>
                    return@onResponse
                }
                _no_data_liveData.value = true
            }
        }

    }

}
