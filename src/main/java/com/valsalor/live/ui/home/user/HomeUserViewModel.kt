/*
 * Loads a paged list of anchor users and a list of banners for a home screen and exposes both as
 * LiveData. refreshList and loadMoreList set the shared page counter mPage, then call getListData,
 * which updates the load, refresh and load-more state flags and posts each page. Once a request
 * for page 1 completes, a banner request follows.
 */
package com.valsalor.live.ui.home.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valsalor.live.common.base.BaseStateRLViewModel
import com.valsalor.live.common.base.STATE_EMPTY
import com.valsalor.live.common.base.STATE_ERROR
import com.valsalor.live.common.base.STATE_LOADING
import com.valsalor.live.common.base.STATE_SUCCEED
import com.valsalor.live.common.net.Page
import com.valsalor.live.data.AnchorUserInfo
import com.valsalor.live.data.Banner
import com.valsalor.live.data.CommonResponse

class HomeUserViewModel : BaseStateRLViewModel() {

    private val _data = MutableLiveData<Page<AnchorUserInfo>>()
    val data: LiveData<Page<AnchorUserInfo>> = _data

    private val _banners = MutableLiveData<MutableList<Banner>>()
    val banners: LiveData<MutableList<Banner>> = _banners

    /**
     * Page last requested by refreshList or loadMoreList; starts at 1.
     */
    private var mPage = 1

    /**
     * Requests the current mPage without resetting it, so after loading more pages it fetches the
     * latest page, not page 1.
     */
    fun getData() {
        loadState.value = STATE_LOADING
        getListData(mPage)
    }

    private fun getListData(page: Int) {
        apiDSL<CommonResponse<Page<AnchorUserInfo>>> {
            onRequest { mService.getHomeUserList(page, 0) }
            onResponse {
                if (it.isSuccess) {
                    loadState.value = STATE_SUCCEED
                    refreshOver.value = true
                    loadMoreOver.value = true
                    it.data?.let { data ->
                        enableLoadMore.value = !data.isDone
                        // Only an empty first page shows the empty state; an empty later page
                        // stays in the succeeded state.
                        if (data.isFirstPage && data.isEmpty) loadState.value = STATE_EMPTY
                        _data.postValue(data)
                    }
                } else {
                    loadState.value = STATE_ERROR
                    refreshOver.value = true
                    loadMoreOver.value = true
                }
            }
            onStart { false }

            onError {
                loadState.value = STATE_ERROR
                // Undoes the increment from loadMoreList, so a failed page 3 sets mPage back to 2
                // and the next load-more asks for page 3 again; the page == mPage check stops an
                // older request from changing the counter.
                if (page > 1 && page == mPage) mPage--
                it.printStackTrace()
                false
            }

            onFinally {
                // banners are reloaded together with the first page
                if (page == 1) getBanners(101,202)
                false
            }
        }
    }

    fun refreshList() {
        mPage = 1
        getListData(mPage)
    }

    fun loadMoreList() {
        mPage++
        getListData(mPage)
    }

    private fun getBanners(lv1_position:Int, lv2_position: Int) {
        apiDSL<CommonResponse<List<Banner>>> {
            onRequest { mService.getBanner(lv1_position, lv2_position) }
            onResponse {
                if (it.isSuccess) {
                    // The banner list is replaced only on success with data; otherwise the
                    // previous list stays.
                    it.data?.let { data ->
                        _banners.postValue(data.toMutableList())
                    }
                }
            }
            onStart { false }

            onError {
                it.printStackTrace()
                false
            }
        }
    }
}
