/*
 * Fragment base that keeps one ViewBinding for the whole fragment instance and runs initView and
 * initObserver once. It loads data either on the first onResume (lazyLoad true) or right after
 * view setup (lazyLoad false). Loading-popup calls are forwarded to the host when the host is a
 * BaseActivity. Two helpers style the status and navigation bars through ImmersionBar.
 */
package com.valsalor.live.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar

// 基类 Fragment
/**
 * 懒加载思想
 */
abstract class BaseFragment<B : ViewBinding> : Fragment(), IBaseView {


    /**
     * 是否第一次加载或者刷新数据
     */
    private var isLoaded: Boolean = false
    private var recreate: Boolean = false

    /**
     * 是否Fragment View是否已经初始化
     */
    protected var isFragmentViewInit: Boolean = false

    /**
     * 是否懒加载: 为 true 时在 onResume() 中首次加载数据
     */
    open val lazyLoad: Boolean = true

    /**
     * Created once and reused, so a recreated view gets back the same root and keeps its earlier
     * state.
     */
    lateinit var binding: B
    var currentDestinationLabel:String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (!::binding.isInitialized) binding = getViewBinding(inflater, container)
        return binding.root
    }

    /**
     * 视图只初始化一次
     */
    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Stops a second run when the view is recreated, for example after returning from the back
        // stack. As a result initView, initObserver and an eager loadData happen once per
        // instance.
        if (!isFragmentViewInit) {
            super.onViewCreated(view, savedInstanceState)
            try {
                // findNavController throws when the fragment is not hosted by a NavHost, and the
                // label then stays empty. A destination with no label gives the text "null".
                currentDestinationLabel = findNavController().currentDestination?.label.toString()
            } catch (e: Exception) {
            }

            initView(savedInstanceState)
            initObserver()
            if (! lazyLoad) {
                loadData()
            }
            isFragmentViewInit = true
        }
    }


    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): B

    // 声明基本的初始化方法
    abstract fun initView(savedInstanceState: Bundle?)
    /**
     * 由子类重写 初始化 observeLiveData 观察者
     */
    open fun initObserver() {}
    open fun pauseAnim():Boolean{return false}

    override fun onResume() {
        super.onResume()
        // With lazyLoad true, the first resume loads data and later resumes skip it. With lazyLoad
        // false this branch never runs, because loadData already ran in onViewCreated.
        if (lazyLoad && !isLoaded) {
            loadData()
            isLoaded = true
        }
    }
    @CallSuper
    open fun loadData() {}

    /**
     * 弹出 toast 方法
     *
     * @param text Toast 文本
     */
    fun toast(text: String) {
        ToastUtils.showShort(text)
    }

    /**
     * 弹出 toast 方法
     *
     * @param resId Toast 字符串 id
     */
    fun toast(resId: Int) {
        ToastUtils.showShort(resId)
    }

    /**
     * 为了方便调用, 加上 IBaseView 的实现
     */
    override fun showLoading() {
        // requireActivity throws if the fragment is detached. If the host is not a BaseActivity,
        // the call does nothing.
        if (requireActivity() is BaseActivity) (requireActivity() as BaseActivity).showLoading()
    }

    override fun showLoading(content: String) {
        if (requireActivity() is BaseActivity) (requireActivity() as BaseActivity).showLoading()
    }

    override fun hideLoading() {
        if (requireActivity() is BaseActivity) (requireActivity() as BaseActivity).hideLoading()
    }
    fun setGrayNavigationBarStyle(isFitsSystemWindows: Boolean, isDarkFont: Boolean = true) {
        // Sets white bars with dark navigation icons, and isDarkFont chooses the colour of the
        // status bar text.
        ImmersionBar.with(this).barColor(com.valsalor.live.R.color.white).fitsSystemWindows(isFitsSystemWindows)
            .statusBarDarkFont(isDarkFont).navigationBarColor(com.valsalor.live.R.color.color_navigation_bar)
            .navigationBarDarkIcon(true).init()
    }
    /**
     * 设置状态栏导航栏样式
     */
    fun setTransGrayNavigationBarStyle(isFitsSystemWindows: Boolean, view: View?=null, isDarkFont: Boolean = true) {
        // Without a view, the status bar is made transparent. With a view, ImmersionBar uses that
        // view as the status bar area.
        if (view == null)
            ImmersionBar.with(this).fitsSystemWindows(isFitsSystemWindows)
                .statusBarDarkFont(isDarkFont).transparentStatusBar()
                .navigationBarColor(com.valsalor.live.R.color.color_navigation_bar).navigationBarDarkIcon(true).init()
        else
            ImmersionBar.with(this).fitsSystemWindows(isFitsSystemWindows).statusBarView(view)
            .statusBarDarkFont(isDarkFont).navigationBarColor(com.valsalor.live.R.color.color_navigation_bar)
            .navigationBarDarkIcon(true).init()
    }
}
