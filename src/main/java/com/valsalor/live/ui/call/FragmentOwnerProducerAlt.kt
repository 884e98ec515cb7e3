/*
 * Returns the same wrapped fragment on every call, serving as an owner producer.
 */
package com.valsalor.live.ui.call

import androidx.fragment.app.Fragment

internal class FragmentOwnerProducerAlt(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
