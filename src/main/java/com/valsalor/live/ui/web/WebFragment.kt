/*
 * Shows a web page inside a fragment, taking the URL and toolbar title from the navigation
 * arguments. WebView load events drive the inherited loading, success and error states.
 * initViewState sets up the toolbar and then calls initWebView, which installs the clients before
 * it loads the page. reload repeats that load. The Adjust web bridge is registered against this
 * WebView and unregistered in onDestroy.
 */
package com.valsalor.live.ui.web

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.adjust.sdk.webbridge.AdjustBridge
import com.blankj.utilcode.util.Utils
import com.valsalor.live.common.base.BaseStateFragment
import com.valsalor.live.databinding.FragmentWebBinding

class WebFragment : BaseStateFragment<FragmentWebBinding>() {
    private val args: WebFragmentArgs by navArgs()

    private fun initWebView() {
        binding.webView.settings.javaScriptEnabled = true
        //Adjust
        AdjustBridge.registerAndGetInstance(Utils.getApp(), binding.webView)
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // Any certificate error cancels the request instead of proceeding, so a page with
                // an invalid certificate does not load.
                handler?.cancel()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Every page start, including reloads and the blank page loaded after an error,
                // switches the state container back to loading.
                showStateLoading()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                url?.let {
                    // loadData builds a data URL that carries the text/html MIME type, so the
                    // blank page from onReceivedError finishes here as an error; any other URL
                    // counts as success. A null URL leaves the state as loading.
                    if (it.contains("text/html")) {
                        showStateError()
                    } else {
                        showStateSuccess()
                    }
                }
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Only a main-frame failure replaces the page; a failing subresource such as an
                // image leaves the page in place.
                if (request?.isForMainFrame == true) {
                    view?.loadData("", "text/html", "UTF-8")
                }
            }
        }

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
            }
        }
        // The clients are set before this first load so its events reach them.
        binding.webView.loadUrl(args.path)
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWebBinding {
        return FragmentWebBinding.inflate(inflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        //Adjust
        AdjustBridge.unregister()
    }

    /**
     * Retries by loading the navigation path again, not the WebView's current URL, so a page
     * reached by following links is not what gets reloaded.
     */
    override fun reload() {
        binding.webView.loadUrl(args.path)
    }

    override fun setStateContainerView(): View {
        // The loading, error and success states are applied over the WebView itself.
        return binding.webView
    }

    override fun initViewState(savedInstanceState: Bundle?) {
        setGrayNavigationBarStyle(false)
        binding.includeToolbar.commonTitle.text = args.title
        binding.includeToolbar.commonBack.setOnClickListener { findNavController().popBackStack() }
        initWebView()
    }
}
