/*
 * Fetches a bound user's earnings, a paged list of bound anchors, and unbinds a user, publishing
 * results through LiveData that the UI observes. Each call goes through the inherited apiDSL
 * builder, which sends a request on mService and handles the response. Paging depends on the
 * shared page counter: loadAnchorList reads and advances it, while refreshAnchorList and leave
 * reset it to 1.
 */
package com.valsalor.live.ui.mine.broker.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.valsalor.live.common.SingleLiveEvent
import com.valsalor.live.common.base.BaseStateViewModel
import com.valsalor.live.common.net.Page
import com.valsalor.live.data.AnchorEarn
import com.valsalor.live.data.BrokerBindAnchor
import com.valsalor.live.data.CommonResponse
import com.valsalor.live.data.EmptyResponse

class BrokerBindViewModel : BaseStateViewModel() {
    private val _anchorEarnInfoData: MutableLiveData<AnchorEarn> = MutableLiveData<AnchorEarn>()

    /**
     * Next page to request; it starts at 1, moves forward only after a successful load and goes
     * back to 1 on refresh or leave.
     */
    private var page: Int = 1
    val anchorEarnInfoData: LiveData<AnchorEarn>
        get() = _anchorEarnInfoData

    private val _brokerAnchorListLiveData:
            MutableLiveData<CommonResponse<Page<BrokerBindAnchor>>> = MutableLiveData()

    val brokerAnchorListLiveData: LiveData<CommonResponse<Page<BrokerBindAnchor>>>
        get() = _brokerAnchorListLiveData

    private val _unBindBrokerLiveData: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val unBindBrokerLiveData: LiveData<Boolean>
        get() = _unBindBrokerLiveData

    fun getBindUserEarn(otherUserId: Int) {
        apiDSL {
            onRequest {
                mService.getBindUserEarn(otherUserId)
            }

            onResponse {
                if (it.isSuccess()) {
                    _anchorEarnInfoData.postValue(it.data)
                } else {
                    // On failure the server message is shown and nothing is posted, so observers
                    // keep the previous earnings.
                    ToastUtils.showShort(it.msg)
                }
            }

            onError { true }

            onFinally { true }
        }
    }

    fun loadAnchorList() {
        apiDSL {
            onRequest {
                mService.getBrokerBindAnchor(page)
            }

            onResponse {
                if (it.isSuccess()) {
                    // Incremented before posting so the next load asks for the following page;
                    // after pages 1 and 2 succeed, page is 3. A failed response leaves page
                    // unchanged, so the same page is requested again.
                    page++
                    _brokerAnchorListLiveData.postValue(it)
                }
            }

            onStart { true }

            onError { true }

            onStart { true }

        }
    }

    fun refreshAnchorList() {
        // Reset before loading so this request fetches page 1 again.
        page = 1
        loadAnchorList()
    }

    /**
     * 退出刷新，重置页码
     */
    fun leave() {
        page = 1
    }


    fun unbindBroker(uid: Int) {
        apiDSL {
            onRequest {
                mService.unbindBroker(uid)
            }
            onResponse {
                if (it.isSuccess()) {
                    // Only success posts a value; a failed unbind posts nothing.
                    _unBindBrokerLiveData.postValue(true)
                }
            }

            onError { true }
        }
    }
}
