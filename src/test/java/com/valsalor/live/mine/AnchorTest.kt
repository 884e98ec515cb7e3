/*
 * Robolectric tests take users through the anchor application under Mine. The first test walks a
 * new user through it: missing permissions are shown, then the qualification tasks, then a video
 * is recorded on the main looper's clock, uploaded, and approved by ApiServer. The second test
 * starts a user whose audit is already rejected, so the result page shows the reason and leads
 * back to recording. Setup and approval go through the API and ApiServer, while checks read the
 * screens through MineSteps and AppHost. The UploadsHere rule gives each test its own upload
 * folder and logs the account out afterwards.
 */
package com.valsalor.live.mine

import android.Manifest
import android.os.Environment
import android.os.Looper
import android.widget.TextView
import com.valsalor.live.AppHost
import com.valsalor.live.MainActivity
import com.valsalor.live.R
import com.valsalor.live.api.ApiService
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.net.Request
import com.valsalor.live.signin.SignInSteps
import com.valsalor.stubs.ApiServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AnchorTest {

    @get:Rule
    val tmp = UploadsHere()

    /**
     * A getter, so each use asks Request for the service anew instead of keeping one made when the
     * test class is built.
     */
    private val api get() = Request.apiService(ApiService::class.java)

    @Test
    fun becomesAnAnchorAfterTheTasksARecordedVideoAndTheReview() {
        // The returned user's id is what ApiServer.reviewAudits needs later to approve this
        // account's audit.
        val user = MineSteps.signIn("host@example.com", "Hana", gender = 2)
        // The recording is kept in the app's cache on the external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val activity = MineSteps.start()
        MineSteps.openMineTab(activity)

        // Without camera and microphone the app shows what it lacks first.
        MineSteps.go(activity, R.id.set_be_anchor, R.id.permissionFragment)
        // Before the grant, the camera row shows the go-to-settings label; the test checks it
        // first and then grants both permissions.
        assertEquals(activity.getString(R.string.go_to_set), MineSteps.view<TextView>(activity, R.id.tv_camera_permission).text)
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // Going back and tapping the entry again makes the app check once more: with the
        // permissions granted, the next tap reaches the qualifications page instead of the
        // permission page.
        MineSteps.go(activity, R.id.common_back, R.id.mainFragment)

        // The tasks come before the video: an own avatar and a birthday.
        MineSteps.go(activity, R.id.set_be_anchor, R.id.anchorQualificationsFragment)
        AppHost.waitFor { MineSteps.shows(activity, "Upload your own avatar") && MineSteps.shows(activity, "Fill in your birthday") }
        // The avatar and birthday tasks are done through the API, with the other fields empty, so
        // the next entry skips the tasks and opens certification.
        runBlocking { api.updateUserInfo("", "avatars/hana.jpg", "1999-04-01", "", "", "") }
        MineSteps.go(activity, R.id.common_back, R.id.mainFragment)
        MineSteps.go(activity, R.id.set_be_anchor, R.id.anchorCertificationFragment)
        assertTrue(MineSteps.shows(activity, "You become an anchor once a reviewer approves it."))

        // Recording on the engine stand-in: a stop before five seconds is refused.
        MineSteps.click(activity, R.id.start)
        MineSteps.click(activity, R.id.btn_record)
        // Two seconds on the clock is under the five-second minimum named in the tip, so the stop
        // tap that follows is refused and recording goes on.
        record(seconds = 2)
        MineSteps.click(activity, R.id.btn_record)
        assertEquals(activity.getString(R.string.tip_video, 5), SignInSteps.lastToast())
        // Adding 4 seconds to the earlier 2 gives 6 seconds, past the minimum, so the next tap
        // stops the recording and upload can follow.
        record(seconds = 4)
        MineSteps.click(activity, R.id.btn_record)
        MineSteps.click(activity, R.id.btn_upload)

        // The video reached the storage and the audit waits for review.
        AppHost.waitFor { AppHost.destination(activity) == R.id.anchorCertificationResultFragment }
        // The upload is checked on disk by walking the rule's cos folder for any file ending in
        // .mp4.
        assertTrue(tmp.cos.walk().any { it.isFile && it.name.endsWith(".mp4") })
        AppHost.waitFor { MineSteps.shows(activity, activity.getString(R.string.auditing)) }

        // Approval happens on ApiServer only, so the screens are left and the entry reopened
        // before the result page shows the new state.
        ApiServer.reviewAudits(user.id, true)
        MineSteps.go(activity, R.id.common_back, R.id.anchorCertificationFragment)
        MineSteps.go(activity, R.id.common_back, R.id.mainFragment)
        MineSteps.go(activity, R.id.set_be_anchor, R.id.anchorCertificationResultFragment)
        AppHost.waitFor { MineSteps.shows(activity, activity.getString(R.string.audit_success)) }
        MineSteps.go(activity, R.id.common_back, R.id.mainFragment)
        // The last check reads the locally kept account, which must pick up the anchor flag after
        // approval.
        AppHost.waitFor { AccountHelper.getUserInfo()!!.isAnchor }
    }

    @Test
    fun aRejectedVideoIsToldWithTheReasonAndCanBeRecordedAgain() {
        // This user's tasks and video are done through the API, and the audit is rejected before
        // the app starts, so the entry leads straight to the result page.
        val user = MineSteps.signIn("rejected@example.com", "Rei", gender = 2)
        runBlocking {
            api.updateUserInfo("", "avatars/rei.jpg", "2000-01-01", "", "", "")
            api.submitAnchorAudit("videos/rei.mp4")
        }
        ApiServer.reviewAudits(user.id, false)
        val activity = MineSteps.start()
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        MineSteps.openMineTab(activity)

        MineSteps.go(activity, R.id.set_be_anchor, R.id.anchorCertificationResultFragment)
        AppHost.waitFor { MineSteps.shows(activity, activity.getString(R.string.audit_rejected)) }
        assertTrue(MineSteps.shows(activity, "Your face must show clearly in the video"))
        // On a rejected result, the audit button leads back to the certification page, where a new
        // video can be recorded.
        MineSteps.go(activity, R.id.audit_btn, R.id.anchorCertificationFragment)
    }

    /** The user keeps recording for [seconds]: the engine reports the time once a second. */
    private fun record(seconds: Long) {
        // idleFor moves the main looper's clock forward and runs what falls due in that time, such
        // as the once-a-second time reports; AppHost.idle then lets the rest of the app settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        AppHost.idle()
    }
}
