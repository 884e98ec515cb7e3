/*
 * Base activity that binds a data-binding layout, resolves its ViewModel from the second generic
 * argument and runs a fixed startup order. onCreate may start a circular reveal, then sets up the
 * status bar; the default statusBarInit is the first to read mBinding, which inflates the layout.
 * initObserve runs next. A created-state coroutine then calls initView and doRequestApply and
 * forwards the ViewModel's apiLoading to showLoading and hideLoading. When isCircularSupport is
 * true, a back press plays a shrinking reveal and finishes only when that animation ends.
 */
package com.valsalor.live.common.base.activity

import android.animation.Animator
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseActivity
import com.valsalor.live.common.base.BaseStateViewModel

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class SmartBaseActivity<VB : ViewBinding, VM : BaseStateViewModel> : BaseActivity() {
    protected val mContext: SmartBaseActivity<VB,VM> by lazy { this }
    /**
     * Stays false until the first onResume block has run, so resumeRemoteData is skipped on the
     * first resume and called on every later one.
     */
    private var lazyResume = false

    /**
     * 获取ViewModel
     */
    val mViewModel: VM by lazy { createViewModel() }

    /**
     * # viewBinding 作为唯一的数据与UI交互的桥梁
     *   viewBinding is the only bridge between the data and the UI
     * @return VB viewBinding
     */
    @Suppress("UNCHECKED_CAST")
    protected val mBinding: VB by lazy {
        // * 使用了DataBinding
        DataBindingUtil.setContentView<ViewDataBinding>(this, getLayoutId()) as VB
    }

    /**
     * Circular reveal animator
     */
    var mAnimReveal: Animator? = null
    /**
     * The reverse reveal played on back press, kept so that a repeated press can cancel it.
     */
    var mAnimRevealR: Animator? = null

    companion object {
        /**
         * Intent extra keys read as the reveal centre when the launching intent has no
         * sourceBounds.
         */
        val CLICK_X = "CLICK_X"
        val CLICK_Y = "CLICK_Y"
    }

    /**
     * Kept as a field so the reveal's end callback can remove this same listener from the decor
     * view's tree observer.
     */
    internal var onGlobalLayout: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isCircularSupport()) {
            //if is circularSupport
            circularReveal(intent)
        }
        statusBarInit()

        initObserve()

        // The block runs once the lifecycle is at least CREATED, after initObserve above has
        // already registered its observers.
        lifecycleScope.launchWhenCreated {
            initView()
            doRequestApply()

            //get loading data
            val apiLoading = mViewModel.apiLoading
            // Any value other than true, null included, hides the loading view; the activity is
            // the lifecycle owner of this observer.
            apiLoading.observe(this@SmartBaseActivity, {
                if (it == true) {
                    showLoading()
                } else {
                    hideLoading()
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // 仅仅在lazyResume为true时才会进行刷新数据
        exec {
            if (lazyResume) {
                resumeRemoteData()
            }
            lazyResume = true
        }
    }

    //如果想要刷新当前界面的数据，重写该方法即可
    open fun resumeRemoteData() {}

    /**
     * # 业务初始化
     *   Business initialization
     */
    abstract fun initView()

    /**
     * # 订阅UI的改变
     *   Subscribe to UI changes
     */
    abstract fun initObserve()

    /**
     * # 请求数据，可能是远程，也可能是本地
     *   Request data, may be remote or local
     */
    abstract fun doRequestApply()
    abstract fun getLayoutId(): Int

    /**
     * # 是否支持圆形的揭露动画
     *   Whether to support circular reveal animation
     */
    open fun isCircularSupport(): Boolean = false

    open fun needReceivedARouter(): Boolean = false

    /**
     * 状态栏字体是否为深色，默认: false
     * Whether the font of the status bar is dark, default: false
     */
    open fun isDarkBar(): Boolean = false

    /**
     * 是否需要给键盘直接设置高度,默认false
     * Whether you need to set the height directly to the keyboard, default false
     */
    open fun keyboardEnable(): Boolean = false

    /**
     * # 状态栏初始化
     *   Status bar initialization
     */
    protected open fun statusBarInit() {
        // Reading mBinding here triggers setContentView. If the layout has a view_status view, it
        // is passed to ImmersionBar as the status bar view; otherwise the bar is set up without
        // one.
        val findViewById = mBinding.root.findViewById<View>(R.id.view_status)
        //使用ImmersionBar
        if (findViewById != null){
            ImmersionBar.with(this)
                .statusBarDarkFont(isDarkBar())
                .statusBarView(findViewById)
                .navigationBarColor(R.color.color_navigation_bar)
                .navigationBarDarkIcon(true)
                .keyboardEnable(keyboardEnable())
                .init()
        }else{
            ImmersionBar.with(this)
                .statusBarDarkFont(isDarkBar())
                .keyboardEnable(keyboardEnable())
                .navigationBarColor(R.color.color_navigation_bar)
                .navigationBarDarkIcon(true)
                .init()
        }

    }

    /**
     * 获取状态栏高度
     * */
    protected fun getStatusBarHeight(): Int{
        return ImmersionBar.getStatusBarHeight(this)
    }

    /**
     * The loading popup is dismissed only if it is showing, and before super.onDestroy; the soft
     * input cleanup runs after it.
     */
    override fun onDestroy() {
        //销毁弹窗
        if (mPopLoadingPopupView?.isShow == true) {
            mPopLoadingPopupView?.dismiss()
            mPopLoadingPopupView = null
        }
        super.onDestroy()
        KeyboardUtils.fixSoftInputLeaks(this)
    }


    /**
     * create viewModel
     * VM 必须传入对象，而不是一个接口
     * this argument must be an object, not an interface.
     */
    @Suppress("UNCHECKED_CAST")
    private fun createViewModel(): VM {
        val type: Type? = javaClass.genericSuperclass
        // Takes the second type argument of the direct superclass, e.g. class A :
        // SmartBaseActivity<ABinding, AVM>() gives AVM. If that superclass is not parameterized,
        // or the argument is not a Class, the unchecked cast throws.
        val vmClass =
            ((type as? ParameterizedType)?.actualTypeArguments?.getOrNull(1) as Class<VM>)
        // Uses this activity's own store, so the lazy mViewModel returns the same instance across
        // configuration changes.
        return ViewModelProvider(viewModelStore, defaultViewModelProviderFactory).get(vmClass)
    }

    fun exec(function: () -> Unit) {
        // Posts the block to the main dispatcher in lifecycleScope, so it runs after the current
        // callback returns and does not run once that scope is cancelled.
        lifecycleScope.launch(Dispatchers.Main) { kotlin.run { function() } }
    }

    /**
     * Hides the decor view and waits for a layout pass, when its height is known, before growing a
     * 400 ms reveal from radius 0 to the decor height.
     */
    private fun circularReveal(intent: Intent?) {
        val mBounds: Rect? = intent?.sourceBounds
        val mDecorView = window.decorView
        mDecorView.visibility = View.INVISIBLE
        onGlobalLayout = ViewTreeObserver.OnGlobalLayoutListener {
            // Listeners are removed before cancel, because cancel also calls onAnimationEnd, which
            // would otherwise unregister the layout listener early.
            mAnimReveal?.removeAllListeners()
            mAnimReveal?.cancel()
            // The centre comes from the sourceBounds centre first, then from the CLICK_X and
            // CLICK_Y extras, which default to 0; e.g. bounds (100,200,300,400) give (200,300).
            val cX = mBounds?.centerX()
                ?: intent?.getIntExtra(CLICK_X, 0)
                ?: 0
            val cY = mBounds?.centerY()
                ?: intent?.getIntExtra(CLICK_Y, 0)
                ?: 0
            mAnimReveal = ViewAnimationUtils.createCircularReveal(
                mDecorView,
                cX,
                cY,
                0f,
                mDecorView.height.toFloat()
            )
            mAnimReveal?.duration = 400
            mAnimReveal?.interpolator = LinearInterpolator()
            mAnimReveal?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    onGlobalLayout?.run {
                        val mObs: ViewTreeObserver = mDecorView.viewTreeObserver
                        mObs.removeOnGlobalLayoutListener(this)
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            mDecorView.visibility = View.VISIBLE
            mAnimReveal?.start()
        }
        mDecorView.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayout)
    }

    /**
     * Runs circularReveal in reverse, shrinking from the decor height to 0 over 400 ms. It then
     * hides the decor view and calls the superclass onBackPressed, which skips this class's
     * override.
     */
    private fun circularRevealReverse(intent: Intent?) {
        val mBounds: Rect? = intent?.sourceBounds
        val mDecorView = window.decorView
        // A second back press during the animation first removes the running animation's listeners
        // and then cancels it, so only the newest animation finishes the activity.
        mAnimRevealR?.removeAllListeners()
        mAnimRevealR?.cancel()
        val cX = mBounds?.centerX()
            ?: intent?.getIntExtra(CLICK_X, 0)
            ?: 0
        val cY = mBounds?.centerY()
            ?: intent?.getIntExtra(CLICK_Y, 0)
            ?: 0
        mAnimRevealR = ViewAnimationUtils.createCircularReveal(
            mDecorView,
            cX,
            cY,
            mDecorView.height.toFloat(),
            0f
        )
        mAnimRevealR?.duration = 400
        mAnimRevealR?.interpolator = LinearInterpolator()
        mAnimRevealR?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                mDecorView.visibility = View.GONE
                super@SmartBaseActivity.onBackPressed()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        mAnimRevealR?.start()
    }

    override fun onBackPressed() {
        if (isCircularSupport()) {
            circularRevealReverse(intent)
        } else {
            super.onBackPressed()
        }
    }

}
