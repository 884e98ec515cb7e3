package com.valsalor.live.ui.web

import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseActivity
import com.valsalor.live.databinding.ActivityWebViewBinding

/**
 * The web page of WebTools: the page at the intent's URL, under a bar with the back button and the
 * title; the WebView fills the rest of ll_root.
 */
class WebActivity : BaseActivity() {

    companion object {
        const val URL = "url"
        const val TITLE = "title"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityWebViewBinding>(this, R.layout.activity_web_view)
        binding.commonTitle.text = intent.getStringExtra(TITLE)
        binding.commonBack.setOnClickListener { finish() }
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        // Links and form posts (a pay page's Pay button) stay in this page.
        webView.webViewClient = WebViewClient()
        binding.llRoot.addView(webView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        webView.loadUrl(intent.getStringExtra(URL) ?: "")
    }
}
