/*
 * Shares one lazily created LiveData whose value is the set of accounts whose online state was
 * last updated, for observers to refresh.
 */
package com.valsalor.netease.event

import androidx.lifecycle.LiveData

/**
 * 在线状态数据变更通知
 */
class OnlineStatusLiveData :
        LiveData<Set<String>>() {


    companion object {

        private var sInstance: OnlineStatusLiveData? = null

        fun get(): OnlineStatusLiveData {
            sInstance = sInstance ?: OnlineStatusLiveData()
            return sInstance!!
        }

    }

    fun setAccountList(accounts: Set<String>) {
        value = accounts
    }
}
