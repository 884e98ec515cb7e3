/*
 * Hosts a call in a Navigation graph whose start screen and arguments come from the launching
 * Intent. On destroy it resets the shared call state in TalkHelper.
 */
package com.valsalor.live

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.valsalor.live.common.CALL_TYPE_CALL
import com.valsalor.live.common.base.BaseActivity
import com.valsalor.live.talk.TalkHelper
import com.valsalor.live.ui.call.VideoCallFragmentArgs

class CallActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_call)

        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).apply {
            // Intent extras are repackaged as the start destination's arguments. A missing
            // call_type defaults to 1.
            // A match invitation (IncomingCallObserver) is answered on the match answer screen.
            val graph = navController.navInflater.inflate(R.navigation.nav_call)
            // The start destination must change before setGraph, because setGraph opens the start
            // destination at once.
            if (intent.getBooleanExtra("is_match", false)) graph.startDestination = R.id.matchAnswerFragment
            // Whichever screen starts, video call or match answer, gets this same argument bundle.
            navController.setGraph(
                graph,
                VideoCallFragmentArgs.fromBundle(
                    bundleOf(
                        "user_info" to intent.getSerializableExtra("user_info"),
                        "call_type" to intent.getIntExtra("call_type", CALL_TYPE_CALL),
                        "myCallData" to intent.getSerializableExtra("myCallData")
                    )
                ).toBundle()
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Every destroy of this activity clears the shared talk status, so a later call does not
        // see this call's state.
        TalkHelper.instance.clearTalkStatus()
    }
}
