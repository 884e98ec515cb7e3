/*
 * Holds one app-wide front/back listener and a start counter as public state; the code here only
 * stores them and never calls onFront or onBack.
 */
package com.valsalor.live.common.utils

object AppFrontBackHelper {

    /**
     * Activity的创建或销毁的计数器，用来判断APP处于前后台状态的辅助变量
     */
    var activityStartCount = 0

    /**
     * 观察者
     */
    var mOnAppStatusListener: OnAppStatusListener? = null

    /**
     * 注册监听
     *
     * @param listener 状态监听
     */
    fun register(listener: OnAppStatusListener) {
        this.mOnAppStatusListener = listener
    }

    /**
     * APP前后台状态监听接口
     */
    interface OnAppStatusListener {

        // 应用程序回到前台
        fun onFront()

        // 应用程序退到后台
        fun onBack()
    }
}
