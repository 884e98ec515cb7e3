package com.valsalor.netease.event

import java.util.concurrent.ConcurrentHashMap

/**
 * What is known of other accounts' online state: the last state received per account, the
 * accounts with a single subscription, and the accounts subscribed as part of a list. resetCache
 * drops the first two; list subscriptions are kept so they can be renewed.
 */
object NimOnlineCache {

    private val onlineStates = ConcurrentHashMap<String, OnlineState>()
    private val subsAccounts = ConcurrentHashMap.newKeySet<String>()
    private val listAccounts = ConcurrentHashMap.newKeySet<String>()

    fun cacheOnlineState(account: String, state: OnlineState) {
        onlineStates[account] = state
    }

    fun getOnlineState(account: String): OnlineState? = onlineStates[account]

    fun hasSubscribed(account: String): Boolean = subsAccounts.contains(account)

    fun addSubsAccounts(accounts: List<String?>) {
        accounts.filterNotNull().forEach { subsAccounts.add(it) }
    }

    fun removeSubsAccounts(accounts: List<String?>) {
        accounts.filterNotNull().forEach { subsAccounts.remove(it) }
    }

    fun addListAccounts(accounts: List<String>) {
        listAccounts.addAll(accounts)
    }

    fun removeListAccount(accounts: List<String>) {
        listAccounts.removeAll(accounts.toSet())
    }

    /**
     * A copy of the list-subscribed accounts.
     */
    fun getListAccounts(): List<String> = listAccounts.toList()

    /**
     * The accounts of list that are not list-subscribed yet.
     */
    fun filterListSubscribeAccounts(list: List<String>): List<String> =
        list.filter { !listAccounts.contains(it) }

    fun resetCache() {
        onlineStates.clear()
        subsAccounts.clear()
    }
}
