/*
 * Fragment base that calls the subclass's initImmersionBar on every onCreateView, after the
 * binding is ready and before onViewCreated. This means the bars are styled before initView runs.
 */
package com.valsalor.live.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BaseImmersionFragment<B : ViewBinding> : BaseFragment<B>() {
    abstract fun initImmersionBar()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        initImmersionBar()
        return view
    }
}
