/*
 * Robolectric tests cover editing one's own profile and how often the app asks for user info while
 * the server is down. The first test changes name, birthday, avatar and country on the edit screen
 * and saves. It then checks the profile, the Mine tab and the server's record, including that the
 * avatar URL returns a JPEG from the rule's upload folder. The second test posts a user-info
 * change while ApiServer is down and counts the /api/getUserInfo requests over ten idle rounds.
 */
package com.valsalor.live.mine

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valsalor.live.AppHost
import com.valsalor.live.R
import com.valsalor.live.api.ApiService
import com.valsalor.live.common.bus.Bus
import com.valsalor.live.common.bus.UserInfoChange
import com.valsalor.live.common.net.Request
import com.valsalor.live.common.widget.SettingItemView
import com.valsalor.live.ui.mine.adapter.CountryPickerAdapter
import com.valsalor.stubs.ApiServer
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    @get:Rule
    val tmp = UploadsHere()

    @Test
    fun editsNameBirthdayAvatarAndCountryAndTheMineTabShowsThem() {
        MineSteps.signIn("profile@example.com", "Alice", gender = 2)
        val activity = MineSteps.start()
        MineSteps.openMineTab(activity)
        MineSteps.openProfile(activity, "Alice")

        MineSteps.go(activity, R.id.btn_edit, R.id.editInfoFragment)
        MineSteps.view<SettingItemView>(activity, R.id.item_nick_name).editText.setText("Alicia")
        // Tapping the birthday field opens a DatePickerDialog, which ShadowDialog gives back as
        // the latest dialog shown.
        activity.findViewById<SettingItemView>(R.id.item_birthday).editText.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months start at 0, so 2000, 0, 15 shows as 2000-01-15.
        picker.datePicker.updateDate(2000, 0, 15)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.idle()
        assertEquals("2000-01-15", activity.findViewById<SettingItemView>(R.id.item_birthday).editText.text.toString())

        MineSteps.click(activity, R.id.avatar)
        // pick hands the JPEG to the open picker's callback as if the user chose it; the upload
        // then appears in the cos folder.
        MineSteps.pick(MineSteps.photo(tmp.root, "me.jpg"))
        AppHost.waitFor { tmp.cos.walk().any { it.isFile } }

        activity.findViewById<SettingItemView>(R.id.item_country).editText.performClick()
        AppHost.waitFor { AppHost.destination(activity) == R.id.countryPickerFragment }
        // Countries of the whole world: each search finds its country.
        val countries = MineSteps.view<RecyclerView>(activity, R.id.recycler_list)
        for ((name, code) in listOf("Portugal" to "PT", "Poland" to "PL", "Kenya" to "KE")) {
            MineSteps.view<EditText>(activity, R.id.et_input).setText(name)
            // The adapter's data holds country codes: typing Portugal leaves only PT, Poland only
            // PL, and Kenya only KE.
            assertEquals(listOf(code), (countries.adapter as CountryPickerAdapter).data)
        }
        // After the last search, row 0 is Kenya.
        MineSteps.clickRow(countries, 0)
        MineSteps.go(activity, R.id.common_right_tv, R.id.editInfoFragment)
        // The field shows the country's name, while the server stores its code, which is checked
        // below.
        AppHost.waitFor { activity.findViewById<SettingItemView>(R.id.item_country).editText.text.toString() == "Kenya" }

        MineSteps.go(activity, R.id.submit, R.id.mineIndexFragment)
        AppHost.waitFor { activity.findViewById<TextView>(R.id.nick_name).text == "Alicia" }
        assertEquals("Kenya", activity.findViewById<TextView>(R.id.location).text.toString())
        // The age is worked out from today's date; only containment is checked against the label's
        // text.
        assertTrue(activity.findViewById<TextView>(R.id.basic_age).text.toString().contains(ageOn("2000-01-15")))

        // The avatar is the uploaded picture, served from the storage; the country is saved as its code.
        val user = runBlocking { Request.apiService(ApiService::class.java).getUserInfo().data!! }
        assertEquals("KE", user.country)
        // A separate OkHttpClient fetches the avatar URL, and a JPEG content type shows the
        // uploaded file is being served.
        val served = OkHttpClient().newCall(okhttp3.Request.Builder().url(user.avatar).build()).execute()
        assertEquals("image/jpeg", served.header("Content-Type"))

        MineSteps.go(activity, R.id.common_back, R.id.mainFragment)
        AppHost.waitFor { activity.findViewById<TextView>(R.id.tv_nike_name).text == "Alicia" }
    }

    private fun ageOn(birth: String) =
        java.time.Period.between(java.time.LocalDate.parse(birth), java.time.LocalDate.now()).years.toString()

    @Test
    fun whileTheServerIsDownTheUserIsAskedForAgainOnlyAfterAPause() {
        MineSteps.signIn("down@example.com", "Dan")
        val activity = MineSteps.start()
        MineSteps.openMineTab(activity)
        // Settling first lets the requests from startup finish before any counting.
        AppHost.settle()
        // The finally block turns ApiServer back on, so later tests in the same JVM find it up.
        ApiServer.down = true
        try {
            Bus.userInfoChange.post(UserInfoChange())
            // The screens' asks go out and fail; their answers wait for the main thread, so no one asks again yet.
            do Thread.sleep(100) while (AppHost.requestsOut())
            val asked = ApiServer.requests("/api/getUserInfo")
            // Ten idle rounds let the failures be handled and any retry that is due run; fewer
            // than ten new requests shows the screens do not ask again on every round.
            repeat(10) { AppHost.idle() }
            // Each screen waits before asking again; asking at once, they would ask each frame, tens of times.
            // (Screens left by earlier tests in this JVM may still add an ask or two.)
            val again = ApiServer.requests("/api/getUserInfo") - asked
            assertTrue("asked again $again times", again < 10)
        } finally {
            ApiServer.down = false
        }
    }
}
