/*
 * Fetches live-room lists, banners, a lucky-room entry and recommended anchors through apiDSL, and
 * publishes each result to its own LiveData. Refresh and load-more both go through one list
 * request, and its response sets loadState to empty, succeed or error. For the first page of the
 * non-attention list, onFinally then fetches banners. The lucky-room call changes the caller's
 * list in place before publishing it. Banners and recommended anchors are published with
 * postValue, while the room list and lucky-room results are set with value.
 */
package com.valsalor.live.ui.live.vm

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valsalor.live.common.base.BaseStateViewModel
import com.valsalor.live.common.base.STATE_EMPTY
import com.valsalor.live.common.base.STATE_ERROR
import com.valsalor.live.common.base.STATE_SUCCEED
import com.valsalor.live.common.net.Page
import com.valsalor.live.data.AnchorUserInfo
import com.valsalor.live.data.Banner
import com.valsalor.live.data.CommonResponse
import com.valsalor.live.data.LiveRoomDetailData
import com.valsalor.live.data.LiveRoomInfo

class LiveViewModel : BaseStateViewModel() {
    /**
     * Page size sent with every list request.
     */
    private val limit: Int = 20
    private val _data = MutableLiveData<Page<LiveRoomInfo>>()
    val liveUserData : LiveData<Page<LiveRoomInfo>> = _data

    private val _banners = MutableLiveData<MutableList<Banner>>()
    val banners:LiveData<MutableList<Banner>> = _banners

    private val _luckyRoomDetailLiveData = MutableLiveData<MutableList<LiveRoomInfo>>()
    val luckyRoomDetailLiveData: LiveData<MutableList<LiveRoomInfo>> = _luckyRoomDetailLiveData

    private val _recommendAnchors: MutableLiveData<MutableList<AnchorUserInfo>> =
        MutableLiveData<MutableList<AnchorUserInfo>>()
    val recommendAnchors: LiveData<MutableList<AnchorUserInfo>> = _recommendAnchors

    //刷新列表数据
    fun refreshListData(mPage: Int, isAttention: Boolean) {
        // Refresh and load-more run the same request; only the page number the caller passes
        // differs.
        requestListData(mPage, isAttention)
    }

    //加载更多列表数据
    fun loadMoreListData(mPage: Int, isAttention: Boolean) {
        requestListData(mPage, isAttention)
    }

    // 请求列表数据
    private fun requestListData(mPage: Int, isAttention: Boolean) {
        apiDSL<CommonResponse<Page<LiveRoomInfo>>> {
            onRequest {
                if (!isAttention) {
                    // isAttention switches to the followed-rooms endpoint; both endpoints use the
                    // same page and limit.
                    mService.requestLiveRoomList(mPage,limit)
                } else {
                    mService.requestAttentionLiveRoomList(mPage,limit)
                }
            }

            onResponse {
                if (it.isSuccess()){
                    // If data is null, _data keeps its previous page, though loadState still
                    // becomes succeed below.
                    it.data?.apply {_data.value = this }
                    // 1: 空数据, 3: 成功, 2: 失败
                    if (it.data?.isEmpty == true && mPage == 1) {
                        // Empty is reported only for page 1; an empty later page, such as page 3
                        // with no rooms, still counts as succeed.
                        loadState.value = STATE_EMPTY
                    } else {
                        loadState.value = STATE_SUCCEED
                    }
                } else{
                    loadState.value = STATE_ERROR
                }
            }

            onStart {
                false
            }

            onError {
                loadState.value = STATE_ERROR
                it.printStackTrace()
                Log.e("LiveViewModel", "请求失败:$it")
                false
            }

            onFinally {
                // Runs after the request ends, whether it succeeded or failed, but only on page 1
                // of the general list, so paging and the attention list don't refetch banners.
                if (mPage == 1 && !isAttention) {
                    getBanners(101, 201)
                }
                false
            }
        }
    }

     private fun getBanners(lv1_position: Int, lv2_position: Int) {
         apiDSL<CommonResponse<List<Banner>>> {
             onRequest {
                 mService.getBanner(lv1_position,lv2_position)
             }
             onResponse {
                 if (it.isSuccess()) {
                     it.data?.let {
                         // A failed response or null data leaves the current banners unchanged.
                         _banners.postValue(it.toMutableList())
                     }
                 }
             }
         }
    }

    /**
     * Puts one room built from the detail response at the front of anchors and publishes that same
     * list object; nothing is published on failure.
     */
    fun joinLuckyLiveRoomInfo(live_num: String,
                              anchors: MutableList<LiveRoomInfo>) {
        apiDSL<CommonResponse<LiveRoomDetailData>> {
            onRequest {
                mService.requestLiveAnchorInfo(live_num)
            }
            onResponse { it:CommonResponse<LiveRoomDetailData> ->
                if (it.isSuccess()) {
                    //如果为主播
                    if (it.data?.result == 1) {
                        // Built from the user's avatar and nickname, with "0" as the second field
                        // and empty strings for the last two.
                        val anchorInfo = LiveRoomInfo(
                            live_num,
                            "0",
                            it.data?.user?.head_img_url,
                            it.data?.user?.nick_name ?: "",
                            "",
                            ""
                        )
                        // On an empty list, add(0, x) and add(x) give the same result, so the item
                        // always ends up first.
                        if (anchors.size > 0) anchors.add(0, anchorInfo)
                        else anchors.add(anchorInfo)
                    }
                    //拉取当前用户的直播间信息
                    else{
                        // data!! throws if a successful response carries null data.
                        val featureLiveInfo = buildLiveInfoFromLiveInfoDetail(it.data!!)
                        // buildLiveInfoFromLiveInfoDetail never returns null, so this block always
                        // runs.
                        featureLiveInfo?.let {
                            if (anchors.size > 0) anchors.add(0, it)
                            else anchors.add(it)
                        }
                    }
                    _luckyRoomDetailLiveData.value = anchors
                }

            }
        }
    }

    //由直播间详情构建直播间信息
    private fun buildLiveInfoFromLiveInfoDetail(mLiveRoomDetailData: LiveRoomDetailData): LiveRoomInfo? {
        // Missing room fields become empty strings, except the cover image, which stays nullable.
        return LiveRoomInfo(
            mLiveRoomDetailData.room?.live_num ?: "",
            "",
            mLiveRoomDetailData.room?.front_cover,
            mLiveRoomDetailData.room?.name ?: "",
            mLiveRoomDetailData.room?.price ?: "",
            ""
        )
    }

    fun getRecommendAnchors(pushId: String) {
        apiDSL<CommonResponse<Page<AnchorUserInfo>>> {
            onRequest {
                mService.getPushAnchorData(pushId)
            }
            onResponse {
                if (it.isSuccess()) {
                    it.data?.let {
                        // Only the page's list is kept; the rest of the Page is dropped.
                        _recommendAnchors.postValue(it.list.toMutableList())
                    }
                }
            }

        }
    }

}
