/*
 * Wraps a view binding in a BaseViewHolder so adapter items can reach their bound views.
 */
package com.valsalor.live.common.base

import android.view.View

import androidx.viewbinding.ViewBinding

import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ViewBindingHolder<out VB : ViewBinding>(val viewBinding: VB, view: View) :
    BaseViewHolder(view)
