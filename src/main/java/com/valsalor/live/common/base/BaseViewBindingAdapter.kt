/*
 * Quick adapter whose item holders come from a ViewBinding rather than a layout id, which is why 0
 * is passed as the layout. Each holder is built from createViewBinding and uses the binding's root
 * as the item view.
 */
package com.valsalor.live.common.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter

abstract class BaseViewBindingAdapter<T, VB : ViewBinding> :
    BaseQuickAdapter<T, ViewBindingHolder<VB>>(0) {
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<VB> =
        LayoutInflater.from(parent.context).createViewBinding(parent).let {
           ViewBindingHolder<VB>(it, it.root)
        }

    /**
     * ViewBinding
     */
    abstract fun LayoutInflater.createViewBinding(parent: ViewGroup?): VB
}
