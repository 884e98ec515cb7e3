/*
 * Immersion fragment that applies the white-bar style without fitting system windows and with dark
 * status text.
 */
package com.valsalor.live.common.base

import androidx.viewbinding.ViewBinding

/**
 * 暗色状态栏的base
 * 使用沉浸式状态栏
 *
 */
abstract class BaseImmersionDarkFragment<B : ViewBinding> : BaseImmersionFragment<B>() {
    override fun initImmersionBar() {
        setGrayNavigationBarStyle( false)
    }
}
