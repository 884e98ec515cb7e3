/*
 * Runs requests through one RequestViewModel and checks the order of its callbacks and the loading
 * and toast LiveData it sets. It also checks how apiFlow turns answers, refusals and thrown errors
 * into UIResult values. The last test registers an IM account and reads it back through the user
 * cache. The IM server is reset after each test.
 */
package com.valsalor.live.common

import com.valsalor.live.AppHost
import com.blankj.utilcode.util.StringUtils
import com.valsalor.live.R
import com.valsalor.live.common.net.ApiException
import com.valsalor.live.common.net.UIResult
import com.valsalor.live.common.net.apiFlow
import com.valsalor.live.common.net.RequestViewModel
import com.valsalor.live.data.CommonResponse
import com.valsalor.netease.NimUserInfoCache
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.NimServer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.io.IOException
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The request DSL and flows that the screens' view models run their calls through, and the IM user cache. */
@RunWith(RobolectricTestRunner::class)
class RequestDslTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets a fresh model and an
     * empty step log.
     */
    private val model = RequestViewModel()
    private val steps = mutableListOf<String>()

    @After
    fun reset() = NimServer.reset()

    @Test
    fun anAnswerReachesOnResponseAndLoadingEnds() {
        model.apiDSL<CommonResponse<*>> {
            onStart { steps += "start"; false }
            onRequest { model.mService.getGuidePages() }
            onResponse { steps += "response ${it.isSuccess}" }
            onFinally { steps += "finally"; false }
        }
        // Loading is already true when apiDSL returns, before any answer arrives, and it is false
        // again once onFinally has run.
        assertEquals(true, model.apiLoading.value)
        AppHost.waitFor { "finally" in steps }
        assertEquals(listOf("start", "response true", "finally"), steps)
        assertEquals(false, model.apiLoading.value)
    }

    @Test
    fun aRefusalIsAnAnswerWithItsMessage() {
        var answer: CommonResponse<*>? = null
        model.apiDSL<CommonResponse<*>> {
            // A login for an unknown address is refused by the API. The refusal still comes to
            // onResponse with a non-empty message, not to onError.
            onRequest { model.mService.emailLogin("nobody@example.com", "000000") }
            onResponse { answer = it }
        }
        AppHost.waitFor { answer != null }
        assertFalse(answer!!.isSuccess)
        assertEquals(false, answer!!.msg.isEmpty())
    }

    @Test
    fun anErrorGoesToOnErrorOrElseToTheToast() {
        model.apiDSL<Unit> {
            onRequest { throw ApiException(5, "handled") }
            // With onError returning true, needToast stays null, as checked below. The second
            // request has no onError, so its message lands in needToast.
            onError { steps += "error ${it.message}"; true }
            onFinally { steps += "finally"; false }
        }
        AppHost.waitFor { "finally" in steps }
        assertEquals(listOf("error handled", "finally"), steps)
        assertNull(model.needToast.value)

        model.apiDSL<Unit> { onRequest { throw ApiException(6, "shown") } }
        AppHost.waitFor { model.needToast.value != null }
        assertEquals("shown", model.needToast.value)
    }

    @Test
    fun aFlowMapsRefusalsAndErrorsToFailures() = runBlocking {
        assertTrue(apiFlow { model.mService.getGuidePages() }.first().isSuccess)
        val refused = apiFlow { model.mService.emailLogin("nobody@example.com", "000000") }.first()
        // A refusal becomes a Failure whose ApiException carries the API's code, 1 for this login.
        assertEquals(1, ((refused as UIResult.Failure).error as ApiException).code)
        val broken = apiFlow<Unit> { throw IOException("down") }.first() as UIResult.Failure
        // An IOException becomes a Failure whose message is the network-unavailable string, not
        // "down".
        assertEquals(StringUtils.getString(R.string.network_unavailable), broken.error?.message)
    }

    @Test
    fun theUserCacheLoadsAccountsFromTheIm() {
        NIMClient.registerAccount("cache1", "t", "Cached", "")
        var loaded: NimUserInfo? = null
        NimUserInfoCache.getInstance().getUserInfoFromRemote("cache1", object : RequestCallback<NimUserInfo> {
            override fun onSuccess(param: NimUserInfo?) { loaded = param }
            override fun onFailed(code: Int) {}
            override fun onException(exception: Throwable?) {}
        })
        AppHost.waitFor { loaded != null }
        assertEquals("Cached", loaded!!.name)
        // After the remote load, getUserInfo returns the same name straight from the cache, with
        // no callback.
        assertEquals("Cached", NimUserInfoCache.getInstance().getUserInfo("cache1")?.name)
    }
}
