/*
 * Base for streaming fragments: it starts the streaming engine as the view is created and destroys
 * it in onDestroy. Subclasses supply the event handler that gets bound right after the engine
 * starts.
 */
package com.valsalor.live.ui.group.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.valsalor.live.common.base.activity.SmartBaseFragment
import com.valsalor.live.common.zego.ZegoHelper
import im.zego.zegoexpress.callback.IZegoEventHandler

abstract class BaseStreamFragment<T : ViewBinding> : SmartBaseFragment<T>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs before super, so the engine and handler are set up before the binding is inflated.
        initZego()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun initZego() {
        //1 初始化引擎
        ZegoHelper.getInstance().initZego(true)
        //2 设置事件回调
        ZegoHelper.getInstance().bindZegoEventHandler(provideIZegoEventHandler())
    }

    override fun onDestroy() {
        // The engine is destroyed before super.onDestroy, so a new fragment instance starts it
        // again in onCreateView.
        ZegoHelper.getInstance().destroyZegoExpressEngine()
        super.onDestroy()
    }

    /**
     * May return null, and the result is passed unchanged to bindZegoEventHandler.
     */
    abstract fun provideIZegoEventHandler(): IZegoEventHandler?

}
