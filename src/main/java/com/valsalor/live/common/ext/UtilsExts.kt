/*
 * Gathers top-level helpers shared across the app: an Application looked up by reflection when
 * this file's top-level state is initialized, and VIP gating that either runs a block or shows
 * BottomVIPBuyFragment. Further helpers cover a main-process check, coroutine retry and delay
 * helpers for suspend code and flows, a null-branching helper and a one-line message formatter.
 * The VIP helpers read AccountHelper on every call, and the fragment variant only shows UI while
 * the fragment is added. Exceptions in the gating and check helpers are logged rather than
 * rethrown.
 */
package com.valsalor.live.common.ext

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Process
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.LogUtils
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.valsalor.live.App
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.track.TATrack
import com.valsalor.live.ui.chat.ChatFragment
import com.valsalor.live.ui.find.match.MatchResultFragment
import com.valsalor.live.ui.vip.BottomVIPBuyFragment
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.transform

/**
 * Filled once when the file's top-level properties are initialized; it stays null if the
 * reflective lookup throws one of the caught exceptions.
 */
private var application:Application? = getApplicationBySelf()
fun getApplication(): Application? = application

/**
 * 通过反射 ActivityThread 获取 Application
 */
private fun getApplicationBySelf() :Application? {
    if (application == null) {
        try {
            // Gets the process's ActivityThread instance through its static currentActivityThread
            // method, then reads its mInitialApplication field; accessibility is enabled before
            // the read so a non-public field can be fetched.
            val activityThreadClass = Class.forName("android.app.ActivityThread")
            val initAppField = activityThreadClass.getDeclaredField("mInitialApplication")
            val actThread = activityThreadClass.getMethod("currentActivityThread").invoke(null)
            initAppField.isAccessible = true
            application = initAppField[actThread] as Application
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        }catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
    }

    return application
}

fun <T> AppCompatActivity.startActivity(clazz: Class<Any>) {
    startActivity(Intent(this,clazz))
}
inline fun <T> T?.nullTo(emptyDo: () -> T): T {
    return this?:emptyDo()
}

/**
 * A VIP or anchor user runs the block. Anyone else gets the purchase sheet on the child fragment
 * manager instead, and the block is skipped even when the fragment is not added and nothing is
 * shown.
 */
fun <T> Fragment.checkVIPTODO(otherId: String = "", isVIPOrAnchorTodo :()->T){
    try {
        if (!AccountHelper.isVip() && AccountHelper.getUserInfo()?.isAnchor != true) {
            if (this.isAdded) {
                val bottomVIPBuyDialog = BottomVIPBuyFragment()
                this.childFragmentManager.let {
                    bottomVIPBuyDialog.show(it)
                }
                // The track source is chosen by the fragment's runtime type: ChatFragment maps to
                // MSG_CHAT, MatchResultFragment to MATCH_FINISH, and every other fragment to CALL.
                if (this is ChatFragment) {
                    TATrack.vipBuyFrom(TATrack.VIPActionFrom.MSG_CHAT, otherId)
                } else if (this is MatchResultFragment) {
                    TATrack.vipBuyFrom(TATrack.VIPActionFrom.MATCH_FINISH, otherId)
                } else {
                    TATrack.vipBuyFrom(TATrack.VIPActionFrom.CALL, otherId)
                }
            }
            return
        }
        isVIPOrAnchorTodo()
    } catch (e: Exception) {
        LogUtils.e(e)
    }
}

/**
 * The distinct JVM name keeps this overload from clashing with the extension above, which compiles
 * to the same static signature.
 */
@JvmName("checkVIPTODOIn")
fun <T> checkVIPTODO(fragment: Fragment, otherId: String = "", isVIPOrAnchorTodo :()->T){
    fragment.checkVIPTODO(otherId, isVIPOrAnchorTodo)
}

/**
 * Returns the block's result when allowed. Otherwise it shows the sheet on supportFragmentManager
 * and returns Unit, which is also the result when an exception is caught. No track event is sent
 * here.
 */
fun <T> AppCompatActivity.checkVIPTODO(isVIPOrAnchorTodo :()->T): Any? {
    return try {
        if (!AccountHelper.isVip() && AccountHelper.getUserInfo()?.isAnchor != true) {
            val bottomVIPBuyDialog = BottomVIPBuyFragment()
            this.supportFragmentManager.let {
                bottomVIPBuyDialog.show(it)
            }
            return Unit
        }
        isVIPOrAnchorTodo()
    } catch (e: Exception) {
        LogUtils.e(e)
        Unit
    }
}

/**
 * Finds this pid in the running-process list and compares that process's name with the package
 * name, so only the default process returns true. A pid absent from the list gives false, while
 * any exception, including a missing ActivityManager, counts as the main process.
 */
fun App.isMainProcess(): Boolean {
    try {
        val ams = getSystemService(Context.ACTIVITY_SERVICE)
        if(ams !is ActivityManager) throw  NullPointerException()
        val processList: List<ActivityManager.RunningAppProcessInfo> = ams.runningAppProcesses
        val name: String
        val pid = Process.myPid()
        for (process in processList) {
            if (process.pid == pid) {
                name = applicationInfo.packageName
                return name == process.processName
            }
        }
        return false
    } catch (e: Exception) {
        return true
    }
}

/**
 * 延时处理
 */
suspend fun <T> Flow<T>.timer(seconds: Int): Flow<T> {
    // The delay runs once when this function is called, before the flow is returned, not on each
    // collection. The returned flow swallows any upstream exception and simply completes.
    delay(seconds.toLong() * 1000)
    return this.catch { }
}

/**
 * 确认add到Activity才能处理
 */
fun <T> Fragment.checkIsAdd(todo:() -> T){
    try {
        // Runs the block only when the fragment is both added and visible; an added but hidden
        // fragment skips it.
        if (isAdded && isVisible) {
            todo.invoke()
        }
    }catch (e: Exception){
        LogUtils.e(e)
    }

}

/**
 * Calls block up to times times, retrying only after an IOException; other exceptions propagate at
 * once. The final attempt is outside the catch, so its IOException reaches the caller. Waits grow
 * by factor and are capped at maxDelay: with the defaults they are 100, 200, 400, 800, 1000, 1000
 * ms. With times of 1 or less, block runs just once.
 */
suspend fun <T> retryIO(
    times: Int = Int.MAX_VALUE,
    initialDelay: Long = 100,
    maxDelay: Long = 1000,
    factor: Double = 2.0,
    block: suspend () -> T
): T {
    var currentDelay = initialDelay
    repeat(times - 1) {
        try {
            return block()
        } catch (e: IOException) {
            // Retry on IO Exception
        }
        delay(currentDelay)
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    return block()
}

/**
 * 每个值延时后再经 transform 转换发出
 */
suspend inline fun <T,R> Flow<T>.timer(seconds: Int, crossinline transform: suspend (value: T) -> R): Flow<R> =
    this.transform { value ->
        delay(seconds.toLong() * 1000)
        // Each upstream value waits before being transformed and emitted, so the delays add up:
        // three values with seconds = 2 wait at least 6 seconds in total.
        return@transform emit(transform(value))
    }


/**
 * 判断对象或对象属性若为空执行一个代码块
 */
@OptIn(ExperimentalContracts::class)
inline fun <T> Any?.todo(emptyDo: () -> T, unEmptyDo: () -> T): T {
    // The contract tells the compiler each lambda runs at most once and in place, so callers can
    // assign vals inside them. Exactly one branch runs, chosen only by whether the receiver is
    // null.
    contract {
        callsInPlace(emptyDo, InvocationKind.AT_MOST_ONCE)
        callsInPlace(unEmptyDo, InvocationKind.AT_MOST_ONCE)
    }
    return when (this) {
        null -> emptyDo()
        else -> unEmptyDo()
    }
}

/**
 * 返回消息的序列化版本
 */
fun IMMessage.toContent() :String = buildString {
    // Fields are joined into one line as key=value pairs separated by spaces.
    append("uuid=$uuid")
    append(" SessionId=$sessionId")
    append("  getSessionType=$sessionType")
    append( " fromNick=$fromNick")
    append(" getMsgType=$msgType")
    append(" getContent=$content")
    append(" getFromAccount=${fromAccount} ")
}
