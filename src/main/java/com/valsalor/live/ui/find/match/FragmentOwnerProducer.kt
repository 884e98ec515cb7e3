/*
 * Yields the wrapped fragment itself as owner, scoping view models to that fragment.
 */
package com.valsalor.live.ui.find.match

import androidx.fragment.app.Fragment

/**
 * Fragment 级别的 ViewModelStoreOwner 获取器
 */
class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
