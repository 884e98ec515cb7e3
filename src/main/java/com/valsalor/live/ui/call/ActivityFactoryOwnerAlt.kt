/*
 * Lazily returns the host activity's default ViewModel factory; requireActivity throws if the
 * fragment is not attached.
 */
package com.valsalor.live.ui.call

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityFactoryOwnerAlt(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
