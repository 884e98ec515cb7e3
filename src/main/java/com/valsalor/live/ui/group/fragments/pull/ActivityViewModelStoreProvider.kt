/*
 * Returns the hosting activity's view-model store on each invoke; requireActivity throws if the
 * fragment is not attached at that moment.
 */
package com.valsalor.live.ui.group.fragments.pull

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
