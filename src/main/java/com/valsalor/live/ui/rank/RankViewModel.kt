/*
 * Fetches ranking data through the service and publishes it as LiveData for the rank screens. Each
 * method sends its request through apiDSL and posts data only on a successful response, so a
 * failure leaves the LiveData unchanged.
 */
package com.valsalor.live.ui.rank

import androidx.lifecycle.MutableLiveData
import com.valsalor.live.common.base.BaseStateRLViewModel
import com.valsalor.live.data.CommonResponse
import com.valsalor.live.data.LiveRanksData
import com.valsalor.live.data.RankingData

class RankViewModel : BaseStateRLViewModel() {


    val rankData = MutableLiveData<RankingData>()

    fun getData(role_type: Int, date_type: Int) {
        apiDSL<CommonResponse<RankingData>> {
            onRequest {
                mService.requestRankingList(role_type, date_type)
            }
            onResponse {
                if (it.isSuccess) {
                    // postValue may run off the main thread and keeps only the latest value; a
                    // success with null data throws.
                    rankData.postValue(it.data!!)
                }
            }
        }
    }

    /**
     * Shared by requestLiveRank and requestGiftSentRank, so observers see whichever response
     * arrives last.
     */
    val liveRankData = MutableLiveData<LiveRanksData>()

    fun requestLiveRank(type: Int) {
        apiDSL<CommonResponse<LiveRanksData>>{
            onRequest {
                mService.requestLiveRoomRank(type)
            }
            onResponse {
                if (it.isSuccess){
                    liveRankData.postValue(it.data!!)
                }
            }
        }
    }

    fun requestGiftSentRank(type: Int){
        apiDSL<CommonResponse<LiveRanksData>>{
            onRequest {
                mService.requestLiveGiftRank(type)
            }
            onResponse {
                if (it.isSuccess){
                    liveRankData.postValue(it.data!!)
                }
            }
        }
    }

}
