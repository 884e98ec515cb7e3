package com.valsalor.live.common.base

/**
 * 基本 view 接口
 *
 */
// 基类 view 的接口
interface IBaseView {

    /**
     * 显示加载
     */
    fun showLoading()

    /**
     * BaseActivity and BaseFragment ignore the text; BaseSheetBottomFragment shows it.
     */
    fun showLoading(content: String)

    /**
     * 隐藏加载
     */
    fun hideLoading()

}
