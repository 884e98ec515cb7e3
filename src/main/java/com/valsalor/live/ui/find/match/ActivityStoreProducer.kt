/*
 * Lazily yields the hosting activity's ViewModelStore when invoked.
 */
package com.valsalor.live.ui.find.match

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Activity 级别的 ViewModelStore 获取器
 */
class ActivityStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Throws IllegalStateException if called before the fragment attaches.
        return fragment.requireActivity().viewModelStore
    }
}
