/*
 * Adapts an owner-producing function into a store-producing one, resolving the owner anew on every
 * invoke.
 */
package com.valsalor.live.ui.find.match

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * StoreOwner 包装器
 */
class StoreOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
