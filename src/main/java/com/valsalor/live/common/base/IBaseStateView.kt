/*
 * Extends IBaseView with four page-state switches and a reload entry point that
 * BaseStateFragment's retry action calls.
 */
package com.valsalor.live.common.base

interface IBaseStateView: IBaseView {

    fun showStateLoading()

    fun showStateEmpty()

    fun showStateError()

    fun showStateSuccess()

    fun reload()
}
