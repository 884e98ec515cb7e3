/*
 * Dialog fragment base that inflates a ViewBinding supplied by the subclass, then calls initView
 * and initObserver before returning the binding's root. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.valsalor.live.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * dialog fragment 基本处理
 *
 */
abstract class BaseDialogFragment<B : ViewBinding> : DialogFragment() {


    private var _binding: B? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    val binding: B get() = _binding!!
    private var recreate: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = getViewBinding(inflater, container)
        initView(savedInstanceState)
        initObserver()
        return binding.root
    }

    /**
     * 获取 ViewBinding 视图
     */
    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): B

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not held while the fragment itself stays
        // alive.
        _binding = null
    }
    /**
     * 让用户实现
     */
    abstract fun initView(savedInstanceState: Bundle?)
    abstract fun initObserver()
}
