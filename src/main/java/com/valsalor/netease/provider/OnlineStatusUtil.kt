/*
 * Holds the accounts one lifecycle owner wants online events for: accounts pass through
 * NimOnlineCache.filterListSubscribeAccounts into a set, the whole set is handed to
 * OnlineEventManager on every add, and the same set is removed from subscription when the owner is
 * destroyed.
 */
package com.valsalor.netease.provider

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.valsalor.netease.event.NimOnlineCache
import com.valsalor.netease.event.OnlineEventManager
import java.util.HashSet

class OnlineStatusUtil(accounts: List<String>) : DefaultLifecycleObserver {

    private val filterAccounts: HashSet<String> = HashSet()

    companion object {
        // Builds the instance and registers it with the owner's lifecycle, so onDestroy will run;
        // with the default empty list nothing is subscribed until addAccounts is called.
        fun get(lifecycleOwner: LifecycleOwner, list: List<String> = emptyList()): OnlineStatusUtil {
            return OnlineStatusUtil(list).also {
                lifecycleOwner.lifecycle.addObserver(it)
            }
        }
    }

    init {
        addAccounts(accounts)
    }

    fun addAccounts(list: List<String>) {
        if (list.isEmpty()) return

        // The set keeps accounts from earlier calls, so adding [a, b] and then [c] sends a, b and
        // c on the second call, not just c.
        filterAccounts.addAll(NimOnlineCache.filterListSubscribeAccounts(list))
        OnlineEventManager.addListSubscribeAccounts(filterAccounts.toList())
    }


    override fun onDestroy(owner: LifecycleOwner) {
        // Removes every account gathered over the instance's life, in one call.
        OnlineEventManager.removeListSubscribeAccounts(filterAccounts.toList())
    }

}
