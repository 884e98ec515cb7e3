/*
 * Returns the host activity's ViewModelStore on each call; requireActivity throws while the
 * fragment is detached.
 */
package com.valsalor.live.ui.call

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityStoreOwner(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
