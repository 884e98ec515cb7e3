/*
 * Fragment base with the same lifecycle as SmartBaseFragment: one ViewBinding per instance, a
 * single pass through initView and initObserver, and loadData either right after view creation or
 * on the first onResume. The lazyLoad switch picks which of those two points loads data, and the
 * isLoaded flag stops repeat loads. Toast and loading helpers forward to ToastUtils or a
 * SmartBaseActivity host.
 */
package com.valsalor.live.common.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import com.valsalor.live.common.ext.L

abstract class SmartLazyBaseFragment<B : ViewBinding> : Fragment(){
    /**
     * Created on the first onCreateView and never reset, so later view creations return this same
     * binding's root.
     */
    private var _binding : B? = null
    protected lateinit var binding : B

    open val lazyLoad = true
    var isFragmentViewInit = false
    private var isLoaded = false

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) : B

    abstract fun initView(savedInstanceState: Bundle?)

    open fun initObserver() {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (_binding == null) _binding = getViewBinding(inflater,container)
        binding = _binding!!
        return this._binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // isFragmentViewInit flips to true at the end, so setup and the eager loadData run only on
        // the first onViewCreated.
        if (!this.isFragmentViewInit) {
            L.e("base onViewCreated")
            super.onViewCreated(view, savedInstanceState)
            initView(savedInstanceState)
            initObserver()
            // 非延迟加载模式下直接加载数据
            if (!lazyLoad) {
                loadData()
            }
            this.isFragmentViewInit = true
        }
    }

    open fun loadData() {
        L.e("base loadData")
    }

    override fun onResume() {
        super.onResume()
        L.e("base onResume")
        // 延迟加载模式下，第一次可见时开始加载数据
        if (lazyLoad && !isLoaded) {
            // Runs only when lazyLoad is true and nothing has loaded yet; isLoaded is set
            // afterwards to block later resumes.
            loadData()
            isLoaded = true
        }
    }

    fun toast(text : String){
        ToastUtils.showShort(text)
    }

    fun toast(resId : Int){
        ToastUtils.showShort(resId)
    }

    fun showLoading(){
        // Calls requireActivity twice, and each call throws if the fragment has no host; other
        // host types get nothing.
        if(requireActivity() is SmartBaseActivity<*, *>){
            (requireActivity() as SmartBaseActivity<*, *>).showLoading()
        }
    }

    fun showLoading(content : String){
        if(requireActivity() is SmartBaseActivity<*, *>){
            (requireActivity() as SmartBaseActivity<*, *>).showLoading()
        }

    }

    fun hideLoading(){
        if(requireActivity() is SmartBaseActivity<*, *>){
            (requireActivity() as SmartBaseActivity<*, *>).hideLoading()
        }
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }

}
