/*
 * Holds the UI steps that the sign-in and account tests share. These are launching to the sign-in
 * screen, clicking and typing, answering the Google or Facebook screen the app started, and
 * reading the last toast. A click waits until its view shows and then lets the main looper run,
 * while typing sets the text directly without waiting.
 */
package com.valsalor.live.signin

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.valsalor.live.AppHost
import com.valsalor.live.MainActivity
import com.valsalor.live.R
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A user's steps on the sign-in screens. */
object SignInSteps {

    fun signInScreen(): MainActivity {
        val activity = AppHost.launch()
        AppHost.waitFor { AppHost.destination(activity) == R.id.signInFragment }
        return activity
    }

    fun click(activity: Activity, id: Int) {
        // Waiting for isShown rather than mere existence skips views that belong to a screen that
        // is still hidden.
        AppHost.waitFor { activity.findViewById<View>(id)?.isShown == true }
        activity.findViewById<View>(id).performClick()
        AppHost.idle()
    }

    fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<TextView>(id).text = text
    }

    /** The Google or Facebook sign-in screen the app started returns (the account comes from the settings). */
    fun returnFromSignInScreen(activity: Activity, resultCode: Int = Activity.RESULT_OK) {
        // Takes, and so removes, the next activity started for result. The app must have started
        // one since the last call.
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, resultCode, Intent())
        AppHost.idle()
    }

    /** The text of the last toast shown (ToastUtils shows its text in a custom view). */
    fun lastToast(): String? {
        val toast: Toast = ShadowToast.getLatestToast() ?: return null
        // A toast whose text is empty or missing falls back to the first TextView found
        // depth-first in its custom view, shown or not.
        return ShadowToast.getTextOfLatestToast()?.takeIf { it.isNotEmpty() } ?: toast.view?.let(::firstText)
    }

    private fun firstText(view: View): String? = when (view) {
        is TextView -> view.text?.toString()
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstText(view.getChildAt(it)) }
        else -> null
    }

    fun clearSettings() {
        // These are the properties the sign-in tests set for the Google and Facebook accounts.
        listOf("google.account.id", "google.account.token", "google.account.email",
            "facebook.user.id", "facebook.token", "facebook.name").forEach { System.clearProperty(it) }
    }
}
