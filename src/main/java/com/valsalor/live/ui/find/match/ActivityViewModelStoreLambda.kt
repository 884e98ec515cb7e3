/*
 * Function object that returns the host activity's ViewModelStore, so ViewModels obtained through
 * it live at activity scope; it throws when the fragment is detached.
 */
package com.valsalor.live.ui.find.match

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreLambda(private val fragment: Fragment) : () -> ViewModelStore{
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
