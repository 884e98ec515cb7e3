/*
 * Extension helpers for number formatting, a ViewPager2 drag threshold, dp/sp conversion, click
 * debouncing, and wrapping suspend API calls into Flows of UIResult. apiFlow and flowObservable
 * turn a non-success CommonResponse into an ApiException, pass every caught error through
 * toPrettyError, and emit it as a failure. All debounceClick variants share one file-level
 * timestamp, so an accepted click on any debounced view blocks clicks on every other debounced
 * view for the window.
 */
package com.valsalor.live.common.net

import android.content.Context
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.valsalor.live.R
import com.valsalor.live.data.CommonResponse
import java.text.DecimalFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Written only when a debounced click is accepted.
 */
private var LAST_CLICKED_TIME: Long = 0

// Receiver is a timestamp in seconds
val Long.dateString: String
    get() = TimeUtils.millis2String(this * 1000)

fun String.getNumberFormat(): String {

        val numberFormat = DecimalFormat(",###")
        // Non-numeric input formats as 0; the ",###" pattern drops fractions, e.g. "1234567.4"
        // gives "1,234,567".
        return numberFormat.format(toDoubleOrNull() ?: 0)

    }

fun Long.getNumberFormat(): String {

        val numberFormat = DecimalFormat(",###")
        return numberFormat.format(this)

    }

fun Int.getNumberFormat(): String {

        val numberFormat = DecimalFormat(",###")
        return numberFormat.format(this)

    }

fun Float.getNumberFormat(): String {

        val numberFormat = DecimalFormat(",###")
        return numberFormat.format(this)

    }

fun ViewPager2.reduceDragSensitivity() {
    // Reads private library fields by name, so getDeclaredField throws NoSuchFieldException if
    // either field is absent.
    val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
    recyclerViewField.isAccessible = true
    val recyclerView = recyclerViewField.get(this) as RecyclerView

    val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
    touchSlopField.isAccessible = true
    val touchSlop = touchSlopField.get(recyclerView) as Int
    // The finger must move eight times farther before a page drag starts, e.g. a slop of 8 px
    // becomes 64.
    touchSlopField.set(recyclerView, touchSlop * 8)
}

/**
 * The flow is cold, so block runs again on each collection; flowOn moves block and catch onto IO
 * while the collector keeps its own context.
 */
inline fun <reified T> apiFlow(crossinline block: suspend () -> CommonResponse<T>): Flow<UIResult<T>> {
    return flow {
        val response = block.invoke()
        if (response.isSuccess()) {
            emit(UIResult.success(response.data))
        } else {
            throw ApiException(response.code, response.msg)
        }
    }.catch {
        emit(UIResult.failure(it.toPrettyError()))
    }.flowOn(Dispatchers.IO)
}

inline fun <reified T> flowObservable(crossinline block: suspend () -> CommonResponse<T>): Flow<UIResult<T>> {
    return flow {
        val response = block.invoke()
        if (response.isSuccess()) {
            emit(UIResult.success(response.data))
        } else {
            throw ApiException(response.code, response.msg)
        }
    }.catch {
        // This logging is the only difference from apiFlow.
        Log.e("okhttp", "请求异常:$it")
        emit(UIResult.failure(it.toPrettyError()))
    }.flowOn(Dispatchers.IO)
}

fun Throwable.toPrettyError(): Throwable {
    // ApiException passes through so the server's code and msg reach the UI; any other error
    // becomes a generic network message with the original kept as its cause.
    if (this is ApiException) return this
    return Throwable(StringUtils.getString(R.string.network_unavailable), this)
}

fun Fragment.dp2px(dp: Float): Float {
    // requireContext throws IllegalStateException when the fragment is not attached.
    return AutoSizeUtils.dp2px(requireContext(), dp).toFloat()
}

fun Fragment.sp2px(sp: Float): Float {
    return AutoSizeUtils.sp2px(requireContext(), sp).toFloat()
}

fun Context.dp2px(dp: Float): Float {
    return AutoSizeUtils.dp2px(this, dp).toFloat()
}

fun Context.sp2px(sp: Float): Float {
    return AutoSizeUtils.sp2px(this, sp).toFloat()
}

fun View.debounceClick(clickListener: (View) -> Unit) {
  this.setOnClickListener {
      // With a click accepted at t=1000, one at t=1500 is dropped and one at t=2000 passes;
      // dropped clicks leave the timestamp unchanged.
      if (System.currentTimeMillis() - LAST_CLICKED_TIME < 1000) return@setOnClickListener
      LAST_CLICKED_TIME = System.currentTimeMillis()
      clickListener(it)
  }
}

fun View.debounceClick(time: Long, clickListener: (View) -> Unit) {
    this.setOnClickListener {
        if (System.currentTimeMillis() - LAST_CLICKED_TIME < time) return@setOnClickListener
        LAST_CLICKED_TIME = System.currentTimeMillis()
        clickListener(it)
    }
}

/**
 * Without a distinct JVM name, this would clash with the View extension, which also compiles to a
 * static debounceClick(View, Function1).
 */
@JvmName("debounceClickOn")
fun debounceClick(view: View, clickListener: (View) -> Unit) {
    view.debounceClick(clickListener)
}
