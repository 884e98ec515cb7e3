/*
 * Holds one shared LiveData of account lists, created on the first get() and reused after that.
 * Empty lists are dropped, so observers keep the previous value.
 */
package com.valsalor.netease

import androidx.lifecycle.LiveData

class NimUserUpdateLiveData : LiveData<List<String>>() {

    fun setAccountValue(accounts: List<String>) {
        if (accounts.isEmpty()) return
        // LiveData.setValue must be called on the main thread.
        setValue(accounts)
    }

    companion object {

        private var sInstance: NimUserUpdateLiveData? = null

        @JvmStatic
        fun get(): NimUserUpdateLiveData {
            return sInstance ?: NimUserUpdateLiveData().also { sInstance = it }
        }
    }
}
