/*
 * Hosts the feedback screen outside the navigation graph. start packs the three flags into a
 * bundle with FeedbackFragmentArgs.Builder and sends them as intent extras. onCreate hands those
 * extras unchanged to a new FeedbackFragment, which reads them back with fromBundle.
 */
package com.valsalor.live.ui.mine.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseActivity
import com.valsalor.live.databinding.ActivityFeedbackBinding

/**
 * 意见反馈页。The three settings travel as extras under the same keys as FeedbackFragmentArgs.
 */
class FeedBackActivity : BaseActivity() {

    companion object {
        fun start(context: Context, content: Boolean, screenMust: Boolean, contactMust: Boolean) {
            val args = FeedbackFragmentArgs.Builder(content, screenMust, contactMust).build().toBundle()
            context.startActivity(Intent(context, FeedBackActivity::class.java).putExtras(args))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivityFeedbackBinding>(this, R.layout.activity_feedback)
        // Only a fresh start adds the fragment. After recreation the fragment manager restores the
        // existing one, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.feedback_container, FeedbackFragment().apply { arguments = intent.extras })
                .commit()
        }
    }
}
