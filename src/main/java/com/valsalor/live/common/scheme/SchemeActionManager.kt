/*
 * Delivers action, reward and popup requests to one SchemeActionFragment, which is attached to the
 * top activity's support fragment manager under a fixed tag. Each of the three entry points scans
 * the current fragments for that tag. If it finds one, it calls the matching public method on it
 * directly. Otherwise it adds a new fragment that carries the request in its arguments, and that
 * fragment's initView handles it. If the top activity is not a FragmentActivity, the request is
 * dropped.
 */
package com.valsalor.live.common.scheme

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.valsalor.live.common.ext.L
import com.valsalor.live.data.ActionData
import com.valsalor.live.data.RewardData

class SchemeActionManager {
    companion object {
        /**
         * This tag is how an existing instance is found again. The three argument keys below are
         * the ones the fragment's initView reads, so they must stay in step with it.
         */
        private const val ACTION_TAG = "com.valsalor.live.fragment_action_scheme"
        const val ACTION_DATA: String = "action_data"
        const val IS_SHOW_ACTION_POPUP: String = "is_show_action_popup"
        const val EVERY_DAY_REWARD_DATA: String = "every_day_reward_popup"

        /**
         * 显示奖励弹窗
         */
        fun showRewardPopup(rewardData: RewardData) {
            L.e("显示奖励弹窗活动popup")
            val topActivity = ActivityUtils.getTopActivity()
            if (topActivity is FragmentActivity) {
                val topFragmentManager = topActivity.supportFragmentManager
                var flag = false
                // The loop does not stop at the first match, so every fragment with the tag
                // receives the call.
                topFragmentManager.fragments.forEach {
                    if (it.tag == ACTION_TAG) {
                        flag = true
                        // The cast relies on only SchemeActionFragment being added under
                        // ACTION_TAG; any other fragment with this tag would throw
                        // ClassCastException.
                        val fragment = it as SchemeActionFragment
                        fragment.showRewardPopupDialog(rewardData)
                    }
                }
                if (!flag) {
                    val fragment = SchemeActionFragment()
                    val bundle = Bundle()
                    bundle.putSerializable(EVERY_DAY_REWARD_DATA, rewardData)
                    fragment.arguments = bundle
                    // The fragment is added with a tag but no container id, so it is not placed in
                    // any layout. commitAllowingStateLoss lets the commit go through after the
                    // activity has saved its state, where commit() would throw, but the addition
                    // can be lost on restore.
                    topFragmentManager
                        .beginTransaction()
                        .add(fragment, ACTION_TAG)
                        .commitAllowingStateLoss()
                }
            }
        }


        /**
         * 显示弹窗活动popup
         */
        fun doShowActionPopup() {
            L.e("显示弹窗活动popup")
            val topActivity = ActivityUtils.getTopActivity()
            if (topActivity is FragmentActivity) {
                val topFragmentManager = topActivity.supportFragmentManager
                var flag = false
                topFragmentManager.fragments.forEach {
                    if (it.tag == ACTION_TAG) {
                        flag = true
                        val fragment = it as SchemeActionFragment
                        fragment.showActionPopupDialog()
                    }
                }
                if (!flag) {
                    val fragment = SchemeActionFragment()
                    val bundle = Bundle()
                    // The flag tells the new fragment to request the route alerts as soon as
                    // initView runs.
                    bundle.putBoolean(IS_SHOW_ACTION_POPUP, true)
                    fragment.arguments = bundle
                    topFragmentManager
                        .beginTransaction()
                        .add(fragment, ACTION_TAG)
                        .commitAllowingStateLoss()
                }
            }
        }


        /**
         * 执行活动内容
         */
        fun doActions(actionData: ActionData) {
            L.e("执行活动内容")
            val topActivity = ActivityUtils.getTopActivity()
            if (topActivity is FragmentActivity) {
                val topFragmentManager = topActivity.supportFragmentManager
                var flag = false
                topFragmentManager.fragments.forEach {
                    if (it.tag == ACTION_TAG) {
                        flag = true
                        val fragment = it as SchemeActionFragment
                        // An existing instance runs the action immediately, with no new
                        // transaction.
                        fragment.handleSchemeAction(actionData)
                        L.e("fragment 已经添加过了")
                    }
                }
                if (!flag) {
                    val fragment = SchemeActionFragment()
                    val bundle = Bundle()
                    // The action is passed as a Serializable, and the fragment only handles it if
                    // it reads back as ActionData.
                    bundle.putSerializable(ACTION_DATA, actionData)
                    fragment.arguments = bundle
                    topFragmentManager
                        .beginTransaction()
                        .add(fragment, ACTION_TAG)
                        .commitAllowingStateLoss()
                    L.e("添加新的popup")

                }

            }
        }


    }
}
