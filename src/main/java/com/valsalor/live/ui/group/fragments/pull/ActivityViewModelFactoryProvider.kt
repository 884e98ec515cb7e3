/*
 * Lazily supplies the hosting activity's default view-model factory, read afresh on each invoke
 * rather than captured at construction.
 */
package com.valsalor.live.ui.group.fragments.pull

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
