/*
 * Shows a full-screen popup with a live user's profile: ID, name, avatar, VIP badge, country name
 * and flag, and level. The popup also lets the viewer toggle follow and, depending on type, report
 * or kick the user. onCreate binds the layout named by getImplLayoutId and fills every view from
 * mAnchor. Button clicks change mAnchor.is_follow in place, repaint the follow button through
 * followStatus, and pass the result out through the nullable listener properties that the caller
 * sets beforehand.
 */
package com.valsalor.live.ui.group

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.StringUtils
import com.lxj.xpopup.impl.FullScreenPopupView
import com.valsalor.live.R
import com.valsalor.live.common.ext.L
import com.valsalor.live.common.extensions.setVisible
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.common.net.debounceClick
import com.valsalor.live.common.utils.PrettyUtils
import com.valsalor.live.data.IUser
import com.valsalor.live.data.LiveUserInfoData
import com.valsalor.live.databinding.PopupUserDetailBinding

class UserInfoPopupDialog(
    context: Context, private val mAnchor: LiveUserInfoData?, private val type: Int = 0
) : FullScreenPopupView(context) {

    /**
     * Stays null until onCreate runs, and followStatus does nothing while it is null.
     */
    private var binding: PopupUserDetailBinding? = null


    override fun onCreate() {
        super.onCreate()
        binding = PopupUserDetailBinding.bind(findViewById(R.id.popup_root))
        binding?.run {
            tvUserId.text = "ID:${mAnchor?.user_id}"
            tvName.text = mAnchor?.nick_name
            popupRoot.setOnClickListener { dismiss() }
            tvFollow.debounceClick {
                // 关注
                mAnchor?.let { anchor ->
                    L.e("之前的状态:${anchor.is_follow}")
                    // Both null and false become true, and true becomes false, so an unknown state
                    // counts as not followed. After this line the value is non-null, which the
                    // following !! relies on.
                    anchor.is_follow = anchor.is_follow != true
                    followStatus(anchor.is_follow!!)
                    onAttentionListener?.invoke(anchor.user_id, anchor.is_follow == true)
                }
            }

            // Type 0 makes tvReport a report button and type 1 makes it a kick button. Any other
            // value leaves the text and click behaviour from the layout unchanged.
            when (type) {
                0 -> {
                    tvReport.text = StringUtils.getString(R.string.text_report)
                    tvReport.debounceClick {
                        reportListener?.invoke(mAnchor?.user_id)
                    }
                }

                1 -> {
                    tvReport.text = StringUtils.getString(R.string.text_kick_out)
                    tvReport.debounceClick {
                        kickListener?.invoke()
                    }
                }
            }

            // Sets the initial button state, where a missing is_follow is drawn as not followed.
            followStatus(mAnchor?.is_follow == true)

            ImageLoader.load(ivAvatar, mAnchor?.head_img_url, ImageLoader.sCircleConfig)
            ivVipIcon.setVisible(mAnchor?.is_vip == true)

            tvCountry.text = PrettyUtils.getCountryName(mAnchor?.country)
            // The flag is sized to the country label's line height so that both line up.
            val drawableCountryFlag: Drawable? = PrettyUtils.getFlags(
                context,
                mAnchor?.country,
                binding!!.tvCountry.lineHeight
            )
            ivCountryFlag.setImageDrawable(drawableCountryFlag)

            mAnchor?.let {
                levelText.setLevel(buildIUser(it))
            }


            // Compares the string user_id with the logged-in account id converted to a string. On
            // the viewer's own profile the actions are hidden, and INVISIBLE keeps the follow
            // button's space in the layout.
            if (mAnchor?.user_id == AccountHelper.getUserInfo()?.id?.toString()) {
                tvReport.setVisible(false)
                tvFollow.visibility=View.INVISIBLE
            }
        }
    }

    /**
     * Adapts the anchor data to IUser for levelText. A user_role containing "2" gives type 2, and
     * anything else gives 1, while gender and level are converted to Int.
     */
    private fun buildIUser(mAnchor: LiveUserInfoData): IUser {
        return object : IUser {
            override fun getUserType(): Int {
                return if (mAnchor.user_role!!.contains("2")) 2 else 1
            }

            override fun getUserGender(): Int {
                return mAnchor.gender.toInt()
            }

            override fun getUserLevel(): Int {
                return mAnchor.level.toInt()
            }
        }
    }

    var kickListener: (() -> Unit)? = null


    /**
     * Receives the anchor's user_id, which may be null.
     */
    var reportListener: ((String?) -> Unit)? = null

    /**
     * Receives the user_id and the follow state after the toggle.
     */
    var onAttentionListener: ((String, Boolean) -> Unit)? = null

    /**
     * When not followed, the button shows the follow label in white on the call-button background.
     * Otherwise it shows the unfollow label in the lighter color on the outlined shape.
     */
    private fun followStatus(isFollowed: Boolean) {
        L.e("关注状态:$isFollowed")
        binding?.run {
            context ?: return
            if (!isFollowed) {
                tvFollow.text = context.getString(R.string.text_follow)
                tvFollow.setTextColor(ContextCompat.getColor(context, R.color.white))
                tvFollow.setBackgroundResource(R.drawable.bg_call_button)
            } else {
                tvFollow.text = context.getString(R.string.text_un_follow)
                tvFollow.setTextColor(ContextCompat.getColor(context, R.color.color_af92f0))
                tvFollow.setBackgroundResource(R.drawable.shape_watch_other)

            }
        }

    }

    override fun dismiss() {
        super.dismiss()
        contentView = null
    }

    override fun getImplLayoutId() = R.layout.popup_user_detail
}
