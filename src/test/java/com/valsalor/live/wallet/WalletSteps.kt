package com.valsalor.live.wallet

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.valsalor.live.AppHost
import com.valsalor.live.MainActivity
import com.valsalor.live.R
import com.valsalor.live.home.Browse
import com.valsalor.live.mine.MineSteps
import com.valsalor.live.ui.mine.wallet.WalletActivity
import com.valsalor.live.ui.web.WebActivity
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A user's steps in the wallet, VIP and income screens, and on the web pay page. */
object WalletSteps {

    /** The activity of [type] that [from] started, created as the system does. */
    fun <T : Activity> started(from: Activity, type: Class<T>): T {
        var intent: android.content.Intent? = null
        AppHost.waitFor { intent = shadowOf(from).nextStartedActivity; intent != null }
        assertEquals(type.name, intent!!.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** From the Mine tab into the wallet. */
    fun openWallet(main: MainActivity): WalletActivity {
        MineSteps.openMineTab(main)
        MineSteps.click(main, R.id.cl_wallet)
        return started(main, WalletActivity::class.java)
    }

    /** The shown view [id] of [activity], once it shows. */
    fun <T : View> view(activity: Activity, id: Int): T {
        AppHost.waitFor { activity.findViewById<View>(id)?.isShown == true }
        return activity.findViewById(id)
    }

    fun tap(view: View) {
        MineSteps.apart()
        view.performClick()
        AppHost.idle()
    }

    fun tap(activity: Activity, id: Int) = tap(view<View>(activity, id))

    fun type(activity: Activity, id: Int, text: String) = view<TextView>(activity, id).setText(text)

    /** Taps the row of [list] that shows [text]. */
    fun tapRow(list: RecyclerView, text: String) {
        var row: View? = null
        AppHost.waitFor { row = Browse.textView(list, text)?.let(Browse::row); row != null }
        tap(row!!)
    }

    fun shows(activity: Activity, text: String): Boolean =
        AppHost.texts(activity.window.decorView).any { it.contains(text) }

    fun waitForText(activity: Activity, text: String) = AppHost.waitFor { shows(activity, text) }

    /** The user pays on the web pay page that [web] shows, with its Pay button; the answer page. */
    fun payOnPage(web: WebActivity): String {
        val webView = web.findViewById<ViewGroup>(R.id.ll_root).children.filterIsInstance<WebView>().first()
        return payOnPage(shadowOf(webView).lastLoadedUrl)
    }

    fun payOnPage(address: String): String {
        val url = address.toHttpUrl()
        val page = page(address)
        val action = Regex("<form method=\"post\" action=\"([^\"]+)\"").find(page)!!.groupValues[1]
        val form = FormBody.Builder().apply {
            Regex("<input type=\"hidden\" name=\"([^\"]+)\" value=\"([^\"]+)\"").findAll(page)
                .forEach { add(it.groupValues[1], it.groupValues[2]) }
        }.build()
        val post = okhttp3.Request.Builder().url(url.resolve(action)!!).post(form).build()
        return OkHttpClient().newCall(post).execute().body!!.string()
    }

    fun page(address: String): String =
        OkHttpClient().newCall(okhttp3.Request.Builder().url(address).build()).execute().body!!.string()
}
