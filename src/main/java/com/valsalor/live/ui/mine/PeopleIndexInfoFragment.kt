/*
 * Shows a user's profile details: signature, gender, age, average rating with tag chips, and
 * received gifts. The user arrives serialized in the fragment arguments through create and is
 * drawn once in initView. refresh later redraws the same views from a newer User. Both paths fill
 * the views with the same steps, except that only refresh blanks the age row when age is empty. If
 * drawing in refresh throws, the user is kept in userDetail instead.
 */
package com.valsalor.live.ui.mine

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SpanUtils
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseFragment
import com.valsalor.live.common.extensions.dp
import com.valsalor.live.common.extensions.setVisible
import com.valsalor.live.data.User
import com.valsalor.live.databinding.FragmentPeopleInfoDetailBinding
import kotlin.random.Random

class PeopleIndexInfoFragment : BaseFragment<FragmentPeopleInfoDetailBinding>() {

    companion object {
        /**
         * The user is stored under the key "user", the same key initView reads back, so the two
         * must stay in step.
         */
        fun create(user: User): PeopleIndexInfoFragment {
            return PeopleIndexInfoFragment().apply {
                arguments = Bundle().apply { putSerializable("user", user) }
            }
        }
    }

    /**
     * Holds the user read from the arguments in initView, or the user that refresh failed to draw.
     */
    private var userDetail: User? = null
    /**
     * Each entry pairs a chip background tint (key) with its text color (value); mapOf keeps
     * insertion order, so index 0 is always the pink pair.
     */
    private val gradleColorMap = mapOf(
        ColorUtils.getColor(R.color.color_ffd5e0) to ColorUtils.getColor(R.color.color_ff69cc),
        ColorUtils.getColor(R.color.color_e1caff) to ColorUtils.getColor(R.color.color_9c50ff),
        ColorUtils.getColor(R.color.color_fed3ba) to ColorUtils.getColor(R.color.color_ff8f4e),
    )

    /**
     * A null user leaves every view as it was.
     */
    fun refresh(userNew: User?) {
        userNew?.let { user ->
            try {
                // Every binding access is inside the try, so any exception while filling views
                // skips the remaining steps and lands in the catch.
                with(binding) {

                    // 描述
                    peopleDescContent.text = if (user.sign.isNotEmpty()) user.sign else getString(R.string.sign_empty)

                    // 性别
                    SpanUtils.with(basicGender)
                        .append(getString(R.string.gender))
                        .setForegroundColor(ColorUtils.getColor(R.color.text_color_999999))
                        .appendSpace(10.dp)
                        .append(getString(if (user.isWoMan) R.string.female else R.string.male))
                        .setForegroundColor(ColorUtils.getColor(R.color.text_color_333333))
                        .create()

                    // 年龄
                    if (user.age.isNotEmpty()) {
                        // With an empty age, basicAge is cleared.
                        SpanUtils.with(basicAge)
                            .append(getString(R.string.age))
                            .setForegroundColor(ColorUtils.getColor(R.color.text_color_999999))
                            .appendSpace(10.dp)
                            .append(user.age)
                            .setForegroundColor(ColorUtils.getColor(R.color.text_color_333333))
                            .create()
                    } else {
                        // Clearing here keeps a previous user's age from staying on screen when a
                        // refreshed user has none.
                        basicAge.text = ""
                    }

                    // 标签信息
                    scoreBar.setVisible(user.eval_grade_avg > 0)
                    scoreView.setVisible(user.eval_grade_avg > 0)
                    peopleTagTitle.setVisible(user.eval_grade_avg > 0)

                    // An average of zero or below hides the rating bar, the chip container and the
                    // title, and no chips are built.
                    if (user.eval_grade_avg > 0) {
                        scoreBar.rating = user.eval_grade_avg
                        // Old chips are removed first so that repeated refreshes do not stack
                        // duplicates.
                        scoreView.removeAllViews()
                        user.grade_label.forEach { item ->
                            val textView = TextView(context)
                            textView.minWidth = 105.dp
                            textView.setPadding(0, 6.dp, 0, 6.dp)
                            textView.gravity = Gravity.CENTER
                            textView.isSingleLine = true
                            textView.background = ResourceUtils.getDrawable(R.drawable.bg_tv_grade)
                            // A color pair is picked at random for each chip. For example,
                            // nextInt(3) returning 1 selects the second entry, tinting the
                            // background color_e1caff with color_9c50ff text.
                            val index = Random.nextInt(gradleColorMap.size)
                            val indexData = gradleColorMap.entries.elementAt(index)
                            textView.backgroundTintList = ColorStateList.valueOf(indexData.key)
                            textView.setTextColor(indexData.value)
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                            // A label named "Friendly" with eval_num 3 shows as "Friendly 3".
                            textView.text = "${item.label_name} ${item.eval_num}"
                            scoreView.addView(textView)
                        }
                    }

                    // 礼物
                    giftListView.setGiftList(user.receive_gift)

                }
            } catch (e: Exception) {
                // The user is kept so it is not lost when the views could not be filled.
                userDetail = user
            }

        }
    }

    /**
     * Reads the user from the arguments and fills the views once. If no user is found, the layout
     * keeps its defaults.
     */
    override fun initView(savedInstanceState: Bundle?) {
        try {
            // The assignment replaces userDetail, setting it to null when the arguments or the key
            // are missing. If the cast throws, the empty catch leaves userDetail unchanged.
            userDetail = arguments?.getSerializable("user") as User?
        } catch (e: Exception) {
        }

        userDetail?.let { user ->

            with(binding) {

                // 描述
                peopleDescContent.text = user.sign.ifEmpty { getString(R.string.sign_empty) }

                // 性别
                SpanUtils.with(basicGender)
                    .append(getString(R.string.gender))
                    .setForegroundColor(ColorUtils.getColor(R.color.text_color_999999))
                    .appendSpace(10.dp)
                    .append(getString(if (user.isWoMan) R.string.female else R.string.male))
                    .setForegroundColor(ColorUtils.getColor(R.color.text_color_333333))
                    .create()

                // 年龄
                if (user.age.isNotEmpty()) {
                    // There is no else branch here, so an empty age leaves basicAge with whatever
                    // text the layout gives it.
                    SpanUtils.with(basicAge)
                        .append(getString(R.string.age))
                        .setForegroundColor(ColorUtils.getColor(R.color.text_color_999999))
                        .appendSpace(10.dp)
                        .append(user.age)
                        .setForegroundColor(ColorUtils.getColor(R.color.text_color_333333))
                        .create()
                }

                // 标签信息
                scoreBar.setVisible(user.eval_grade_avg > 0)
                scoreView.setVisible(user.eval_grade_avg > 0)
                peopleTagTitle.setVisible(user.eval_grade_avg > 0)

                if (user.eval_grade_avg > 0) {
                    scoreBar.rating = user.eval_grade_avg
                    // Clears the container before adding chips, the same as refresh does.
                    scoreView.removeAllViews()
                    user.grade_label.forEach { item ->
                        val textView = TextView(context)
                        textView.minWidth = 105.dp
                        textView.setPadding(0, 6.dp, 0, 6.dp)
                        textView.gravity = Gravity.CENTER
                        textView.isSingleLine = true
                        textView.background = ResourceUtils.getDrawable(R.drawable.bg_tv_grade)
                        // The color is chosen at random per chip, so colors can differ each time
                        // the view is drawn.
                        val index = Random.nextInt(gradleColorMap.size)
                        val indexData = gradleColorMap.entries.elementAt(index)
                        textView.backgroundTintList = ColorStateList.valueOf(indexData.key)
                        textView.setTextColor(indexData.value)
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                        textView.text = "${item.label_name} ${item.eval_num}"
                        scoreView.addView(textView)
                    }
                }

                // 礼物
                giftListView.setGiftList(user.receive_gift)

            }
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPeopleInfoDetailBinding {
        // Inflated without the container, so the root's size comes from the fragment host and not
        // from a parent passed here.
        return FragmentPeopleInfoDetailBinding.inflate(inflater)
    }

}
