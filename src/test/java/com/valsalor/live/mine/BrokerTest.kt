/*
 * Robolectric tests cover the agent entry of Mine. In the first test, a user who is not an anchor
 * applies as an agent through a form built from the server's fields, and after approval sees its
 * invitation code. In the second, an anchor joins an agent by code after a wrong code is refused.
 * In the third, an agent sees an anchor's income from a fan's purchase and unbinds that anchor.
 * Accounts, coins, purchases and approvals are set up through the API and ApiServer, and each
 * Browse.signIn changes the current account, so the last sign-in before MineSteps.start decides
 * who opens the app. The agent helper returns an approved agent with the invitation code the API
 * reports.
 */
package com.valsalor.live.mine

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.tablayout.DslTabLayout
import com.valsalor.live.AppHost
import com.valsalor.live.R
import com.valsalor.live.home.Browse
import com.valsalor.live.signin.SignInSteps
import com.valsalor.live.ui.mine.broker.adapter.AnchorListAdapter
import com.valsalor.stubs.ApiServer
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BrokerTest {

    @get:Rule
    val tmp = UploadsHere()

    @Test
    fun appliesAsAnAgentAndShowsItsInvitationCodeOnceApproved() {
        // Not an anchor, so the agent entry first shows the page that sends the user to host
        // certification.
        val user = Browse.signIn(Browse.email("Ava"), "Ava")
        val activity = MineSteps.start()
        MineSteps.openMineTab(activity)
        MineSteps.go(activity, R.id.set_broker, R.id.brokerBindCertificationFragment)

        // Not an anchor: the first page leads to host certification (its tasks listed), the second applies as an agent.
        MineSteps.go(activity, R.id.btn_commit_audit, R.id.anchorQualificationsFragment)
        AppHost.waitFor { MineSteps.shows(activity, "Upload your own avatar") }
        MineSteps.go(activity, R.id.common_back, R.id.brokerBindCertificationFragment)
        // Child 1 of the tab layout is the second tab, the agent application form.
        MineSteps.view<DslTabLayout>(activity, R.id.table_layout).getChildAt(1).performClick()
        val fields = MineSteps.view<RecyclerView>(activity, R.id.recyclerView)
        // The form asks the enabled fields only (not Telegram); Name and WhatsApp are required.
        AppHost.waitFor { fields.adapter?.itemCount == 3 && fields.findViewHolderForAdapterPosition(1) != null }
        // The page asks for the form again as it opens: the user reads it before typing.
        Browse.pause()
        fill(fields, 0, "Ava Agent")
        MineSteps.click(activity, R.id.btn_broker_auth)
        // Only Name is filled and WhatsApp is still empty, so the submit is refused with the
        // required-field toast and no audit is sent.
        assertEquals(activity.getString(R.string.enter_required), SignInSteps.lastToast())
        // The keyboard leaves room for one row: the form still sends the rows scrolled away.
        fields.layoutParams = fields.layoutParams.apply { height = fields.getChildAt(0).height }
        fields.scrollToPosition(1)
        AppHost.waitFor { fields.findViewHolderForAdapterPosition(0) == null && fields.findViewHolderForAdapterPosition(1) != null }
        fill(fields, 1, "+63 900 000 0000")
        MineSteps.click(activity, R.id.btn_broker_auth)
        AppHost.waitFor { AppHost.destination(activity) == R.id.brokerCertificationResultFragment }
        AppHost.waitFor { MineSteps.shows(activity, activity.getString(R.string.auditing)) }

        // Approved, the agent's own page shows the invitation code that anchors join with.
        ApiServer.reviewAudits(user.id, true)
        MineSteps.go(activity, R.id.common_back, R.id.brokerBindCertificationFragment)
        MineSteps.go(activity, R.id.common_back, R.id.mainFragment)
        MineSteps.go(activity, R.id.set_broker, R.id.brokerFragment)
        // The expected code is read through the API as the same signed-in agent, so the check
        // doesn't depend on how codes are made.
        val code = runBlocking { Browse.api.getBrokerInfo().data!!.invite_code }
        AppHost.waitFor { MineSteps.view<TextView>(activity, R.id.tv_code).text == code }
    }

    @Test
    fun anAnchorJoinsItsAgentByInvitationCodeAndAWrongCodeIsRefused() {
        // The agent is made and approved under its own sign-in first; signing in as Sia afterwards
        // makes her the account the app opens with.
        val agent = agent("Bo")
        val email = Browse.email("Sia")
        Browse.anchor("Sia", email = email)
        Browse.signIn(email)
        val activity = MineSteps.start()
        MineSteps.openMineTab(activity)
        MineSteps.go(activity, R.id.set_broker, R.id.brokerBindCertificationFragment)

        val code = MineSteps.view<EditText>(activity, R.id.et_broker_code)
        // An unknown code is refused with a toast and the page stays, so the same field takes the
        // right code next.
        code.setText("NOCODE")
        MineSteps.click(activity, R.id.btn_broker_auth)
        AppHost.waitFor { SignInSteps.lastToast() == "Invalid invitation code" }
        code.setText(agent.code)
        MineSteps.click(activity, R.id.btn_broker_auth)
        // The confirmation popup names the agent; OK binds the anchor and opens the page of its
        // agent.
        Browse.waitForPopupText("Bo")
        Browse.popup()!!.findViewById<View>(R.id.btn_ok).performClick()
        AppHost.waitFor { AppHost.destination(activity) == R.id.brokerAnchorFragment }
        AppHost.waitFor { MineSteps.view<TextView>(activity, R.id.tv_nike_name).text == "Bo" }

        // Now a guild anchor, the Agent entry of Mine opens the agent at once.
        MineSteps.go(activity, R.id.common_back, R.id.brokerBindCertificationFragment)
        MineSteps.go(activity, R.id.common_back, R.id.mainFragment)
        // Once bound, the entry goes straight to the agent page with no certification step in
        // between.
        MineSteps.go(activity, R.id.set_broker, R.id.brokerAnchorFragment)
    }

    @Test
    fun theAgentSeesItsAnchorsIncomeAndUnbindsIt() {
        val agent = agent("Kai")
        val email = Browse.email("Lia")
        val anchor = Browse.anchor("Lia", email = email)
        Browse.signIn(email)
        // The bind is made through the API while Lia is signed in, before the fan's sign-in
        // replaces her.
        runBlocking { Browse.api.bindBroker(agent.id) }
        // A fan buys the anchor's private photo.
        val fan = Browse.signIn(Browse.email("Fan"), "Fan")
        // PeopleIndexTest shows an unlock taking 60 coins down to 10, so 50 is just enough for the
        // one photo and is the income expected below.
        ApiServer.addCoins(fan.id, 50)
        runBlocking {
            // The photo at index 1 of the anchor's list is the one the fan pays to view.
            val photo = Browse.api.getOtherUserDetailInfo(anchor).data!!.user_photo[1]
            Browse.api.viewPrivatePhoto(anchor.toString(), photo.id.toString())
        }

        // Signing in as the agent before start makes the app open with the agent's account.
        Browse.signIn(agent.email)
        val activity = MineSteps.start()
        MineSteps.openMineTab(activity)
        MineSteps.go(activity, R.id.set_broker, R.id.brokerFragment)
        val list = MineSteps.view<RecyclerView>(activity, R.id.recycler_view)
        AppHost.waitFor { MineSteps.shows(activity, "Lia") }
        // Row 0 is Lia, the only anchor bound to this agent; all_income shows the 50 coins the fan
        // spent.
        assertEquals("50", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.all_income).text)

        MineSteps.clickRow(list, 0)
        AppHost.waitFor { AppHost.destination(activity) == R.id.brokerBindAnchorFragment }
        AppHost.waitFor { MineSteps.view<TextView>(activity, R.id.income_video).text == "50" }
        MineSteps.click(activity, R.id.btn_income_detail)
        AppHost.waitFor { MineSteps.shows(activity, "Private photo unlocked") }
        MineSteps.click(activity, R.id.common_back)

        // The top-right action of the bound anchor's page asks for confirmation naming the anchor;
        // OK unbinds it, returns to the agent page and empties its list.
        MineSteps.click(activity, R.id.common_right_tv)
        Browse.waitForPopupText("Lia")
        Browse.popup()!!.findViewById<View>(R.id.btn_ok).performClick()
        AppHost.waitFor { AppHost.destination(activity) == R.id.brokerFragment }
        AppHost.waitFor { (list.adapter as AnchorListAdapter).data.isEmpty() }
        // The server's side is checked too: Lia is no longer a guild anchor.
        assertFalse(runBlocking { Browse.api.getOtherUserDetailInfo(anchor).data!!.isGuildAnchor() })
    }

    /**
     * id is used by bindBroker, email to sign in as the agent again, and code to fill the
     * invitation field.
     */
    private class Agent(val id: Int, val email: String, val code: String)

    /** An approved agent, signed in; its application went through the API as the form sends it. */
    private fun agent(name: String): Agent {
        val email = Browse.email(name)
        val user = Browse.signIn(email, name)
        runBlocking {
            // The JSON body carries the Name and WhatsApp keys, the two fields the form requires.
            Browse.api.submitBrokerAudit("""{"Name":"$name","WhatsApp":"+1 555 0100"}""".toRequestBody("application/json".toMediaType()))
        }
        ApiServer.reviewAudits(user.id, true)
        /**
         * The code is read after approval while the agent is still the signed-in account.
         */
        return Agent(user.id, email, runBlocking { Browse.api.getBrokerInfo().data!!.invite_code })
    }

    private fun fill(fields: RecyclerView, row: Int, text: String) =
        fields.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<EditText>(R.id.et_contact).setText(text)
}
