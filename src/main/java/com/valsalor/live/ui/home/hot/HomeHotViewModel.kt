/*
 * Loads a paged list of anchor users and, alongside each first-page request, a list of banners.
 * getData, refreshList and loadMoreList all funnel into getListData and share the mPage counter:
 * refresh resets it to 1, load-more raises it before requesting, and a failed later page rolls it
 * back. Results reach observers through the data and banners LiveData, while base-class state
 * (loadState, refreshOver, loadMoreOver, enableLoadMore) drives the list UI.
 */
package com.valsalor.live.ui.home.hot

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valsalor.live.common.base.BaseStateRLViewModel
import com.valsalor.live.common.base.STATE_EMPTY
import com.valsalor.live.common.base.STATE_ERROR
import com.valsalor.live.common.base.STATE_SUCCEED
import com.valsalor.live.common.net.Page
import com.valsalor.live.data.AnchorUserInfo
import com.valsalor.live.data.Banner
import com.valsalor.live.data.CommonResponse

class HomeHotViewModel : BaseStateRLViewModel() {
    private val _data = MutableLiveData<Page<AnchorUserInfo>>()
    val data: LiveData<Page<AnchorUserInfo>> = _data

    private val _banners = MutableLiveData<MutableList<Banner>>()
    val banners: LiveData<MutableList<Banner>> = _banners

    var refreshByAreaCode = MutableLiveData<Page<AnchorUserInfo>>()
    private var mPage = 1
    private val limit = 20

    fun getData(areaCode: String, type: Int) {
        getListData(mPage, areaCode, type)
    }

    /**
     * The parameter shadows the field, so each request keeps the page it started with even if the
     * field changes before the response arrives.
     */
    private fun getListData(mPage: Int, areaCode: String = "", type: Int) {
        apiDSL<CommonResponse<Page<AnchorUserInfo>>> {
            onRequest {
                // type 1 and 2 pick the alternative lists, anything else the default one
                when (type) {
                    1 -> {
                        mService.getHomeAnchorListNa(mPage, limit)
                    }
                    2 -> {
                        mService.getHomeAnchorListAtt(mPage, limit)
                    }
                    else -> {
                        mService.getHomeAnchorListNew(mPage, limit, areaCode)
                    }
                }
            }

            onResponse {
                if (it.isSuccess()) {
                    loadState.value = STATE_SUCCEED
                    refreshOver.value = true
                    loadMoreOver.value = true
                    it.data?.let { info ->
                        enableLoadMore.value = !info.isDone
                        // An empty first page shows the empty state; an empty later page keeps the
                        // succeed state set above.
                        if (info.isFirstPage && info.isEmpty) {
                            loadState.value = STATE_EMPTY
                        } else if(!info.isEmpty) {
                            loadState.value = STATE_SUCCEED
                        }
                        _data.postValue(info)
                    }
                } else {
                    loadState.value = STATE_ERROR
                }
            }

            onError {
                loadState.value = STATE_ERROR
                // The rollback happens only if no newer request has moved the field. For example,
                // if load-more for page 3 fails while the field is still 3, it drops to 2, so the
                // next load-more retries page 3.
                if (mPage > 1 && this@HomeHotViewModel.mPage == mPage) {
                    this@HomeHotViewModel.mPage--
                }
                it.printStackTrace()
                false
            }

            onFinally {
                // Banners are requested only together with page 1, which covers both the initial
                // load and refresh.
                if (mPage == 1) {
                    getBanners(101, 201)
                }
                false
            }
        }
    }

    fun refreshList(areaCode: String, type: Int) {
        mPage = 1
        getListData(mPage, areaCode, type)
    }

    fun loadMoreList(areaCode: String, type: Int) {
        // Incrementing first keeps the field equal to the in-flight page, which the error rollback
        // compares against.
        mPage++
        getListData(mPage, areaCode, type)
    }

    private fun getBanners(lv1_position:Int, lv2_position:Int) {
        apiDSL<CommonResponse<List<Banner>>> {
            onRequest {
                mService.getBanner(lv1_position, lv2_position)
            }

            onResponse {
                // On failure or null data, banners keep their previous value.
                if (it.isSuccess()) {
                    it.data?.let { data ->
                        _banners.postValue(data.toMutableList())
                    }
                }
            }
        }
    }
}
