/*
 * Dialog-based base with the same once-per-instance view setup and lazy loading as BaseFragment:
 * the binding is reused, initView and initObserver run once, and loadData runs on the first
 * onResume, or right after setup when lazyLoad is false. It keeps its own loading popup, built
 * from XPopup's stock loading view, instead of passing the call to the activity.
 */
package com.valsalor.live.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

/**
 * <p>
 * 基准弹出框
 */
abstract class BaseSheetBottomFragment<B : ViewBinding> : ResolveShowBugDialogFragment(),
    IBaseView {
    /**
     * 是否第一次加载或者刷新数据
     */
    private var isLoaded: Boolean = false
    private var recreate: Boolean = false

    /**
     * 是否Fragment View是否已经初始化
     */
    private var isFragmentViewInit: Boolean = false

    /**
     * 是否懒加载: 为 true 时在 onResume() 中首次加载数据
     */
    open val lazyLoad: Boolean = true

    lateinit var binding: B

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (!::binding.isInitialized) binding = getViewBinding(inflater, container)

        return binding.root
    }

    /**
     * 视图只初始化一次
     */
    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs once per instance even if the dialog's view is recreated. isFragmentViewInit
        // becomes true only after initView, initObserver and any eager loadData have finished.
        if (!isFragmentViewInit) {
            super.onViewCreated(view, savedInstanceState)
            initView(savedInstanceState)
            initObserver()
            if (!lazyLoad) {
                loadData()
            }
            isFragmentViewInit = true
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): B

    // 声明基本的初始化方法
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 由子类重写 初始化 observeLiveData 观察者
     */
    open fun initObserver() {}

    //处理onResume后的懒加载
    override fun onResume() {
        super.onResume()
        // Data loads on the first resume only, and later resumes leave it alone.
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
     * Reused by showLoading and replaced by showLoading(content).
     */
    private var mPopLoadingPopupView: BasePopupView? = null

    override fun showLoading() {
        // The first call builds a loading popup that cannot be cancelled. Later calls reshow that
        // same popup.
        if (mPopLoadingPopupView == null) {
            mPopLoadingPopupView = XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .hasShadowBg(false)
                .asLoading()
                .show()
        } else {
            mPopLoadingPopupView!!.show()
        }
    }


    override fun showLoading(content: String) {
        // Dismisses the current popup and builds a new one, so the text can change on each call.
        // The next plain showLoading then reuses this popup with its text.
        hideLoading()
        mPopLoadingPopupView = XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .hasShadowBg(false)
            .asLoading(content)
            .show()

    }

    override fun hideLoading() {
        mPopLoadingPopupView?.apply {
            // Dismisses only while the popup is visible, so a call when nothing is showing does
            // nothing.
            if (isShow) smartDismiss()
        }
    }

    var contentView: View? = null
}
