/*
 * Fragment base that wraps a view chosen by the subclass in a Gloading holder during initView and
 * maps the four page states onto that holder. The retry action in the failed state calls reload().
 * Subclasses put their own setup in initViewState, which runs after the wrapping.
 */
package com.valsalor.live.common.base

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.valsalor.live.common.widget.gloading.Gloading
import com.zy.multistatepage.MultiStateContainer

abstract class BaseStateFragment<B : ViewBinding> : BaseFragment<B>(), IBaseStateView {
    /**
     * Set in initView, so any show-state call made before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mHolder: Gloading.Holder
    private var mMultiStateContainer: MultiStateContainer? = null
    override fun showStateLoading() {
        mHolder.showLoading()
    }

    override fun showStateEmpty() {
        mHolder.showEmpty()
    }

    override fun showStateError() {
        mHolder.showLoadFailed()
    }
    override fun showStateSuccess() {
        mHolder.showLoadSuccess()
    }


    override fun initView(savedInstanceState: Bundle?) {
        mHolder = Gloading.getDefault()
            .wrap(setStateContainerView())
            .withRetry {
                reload()
            }
        initViewState(savedInstanceState)
    }

    abstract fun initViewState(savedInstanceState: Bundle?)
    abstract fun setStateContainerView(): View
}
