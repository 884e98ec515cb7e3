/*
 * A live-room overlay that inflates the room info layout, registers most of its widgets with
 * ClearScreenFrame through addClearViews, and shows or hides those widgets as one group. The group
 * starts hidden with only the loading view left alone; bindData fills in anchor, prize pool and
 * rank data and then reveals the group, while detaching or clearViewStatus hides it again. Every
 * method works through the binding field, which release sets to null; the safe-call methods then
 * do nothing, but bindData dereferences it with !!, so it must not run after release.
 */
package com.valsalor.live.common.widget.playlist

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ActivityUtils
import com.valsalor.live.R
import com.valsalor.live.common.ext.L
import com.valsalor.live.common.extensions.setVisible
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.common.net.debounceClick
import com.valsalor.live.data.LiveRoomDetailData
import com.valsalor.live.databinding.LiveRoomInfoBinding
import com.valsalor.live.ui.mine.wallet.WalletActivity

/**
 * 直播间信息控件
 */
class LiveInfoUIKit @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ClearScreenFrame(context, attrs) {

    /**
     * Set once in init and cleared only by release.
     */
    var binding: LiveRoomInfoBinding? = null

    init {
        inflate(context, R.layout.live_room_info, this)
        // bind(this) finds the child views only because the inflate call above has already
        // attached the layout's views to this frame.
        binding = LiveRoomInfoBinding.bind(this)
        binding!!.run{
            // liveTickView, yahaLoading, follow and inputResizeView are not in this list, so they
            // stay outside the clear-view group and are driven by their own methods.
            addClearViews(
                clInfo,
                llSendMsg,
                rvMessages,
                ivSendGift,
                rvUser,
                llHourlyRank,
                ivPublishAd,
                luckGiftPanel,
                ivGoodSub,
                luckGiftUIKit,
            )

            // 初始化直播间的聊天控件
            rvMessages.initChatUIKit()
            // Tapping the send-message row opens the keyboard on inputResizeView, which is not
            // part of the clear-view group.
            llSendMsg.debounceClick {
                // 显示输入框
                inputResizeView.showKeyBoard()
            }

            ivGoodSub.debounceClick {
                // 跳转到充值页面
                ActivityUtils.startActivity(Intent(context, WalletActivity::class.java))
            }

            // 默认情况下显示加载动画
            this@LiveInfoUIKit.setGoneExceptLoading()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        L.e("nino", "\u76f4\u64ad\u6570\u636e\u9875\u52a0\u4e0a\u4e86")
    }

    /**
     * When the parent is a ViewGroup with any children, every child of that parent is removed, not
     * only this view. The catch swallows any exception, including a failed ViewGroup cast.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        try {
            if (parent != null) {
                with(parent as ViewGroup) {
                    if (childCount > 0) {
                        // 防止onDetachedFromWindow没移除View
                        removeAllViews()
                        L.e("nino", "onDetachedFromWindow \u79fb\u9664LiveInfoView\u6570\u636e\u9875")
                    }
                }

            }
        } catch (e: Exception) {
        } finally {
            // This runs in finally, so the group ends up hidden even when the removal threw.
            this@LiveInfoUIKit.setGoneExceptLoading()
        }
    }

    /**
     * A null argument does nothing, so the views keep their previous content and visibility.
     */
    fun bindData(liveRoomInfo: LiveRoomDetailData?) {
        liveRoomInfo?.let {
            binding!!.run {
                // 主播头像
                ImageLoader.load(ivAvatar, it.anchor?.head_img_url, ImageLoader.sCircleHeadConfig)
                // 主播昵称
                tvNickname.text = it.anchor?.name
                // For example, a user_id of 1024 is shown as "ID:1024".
                tvRoomId.text = "ID:${it.anchor?.user_id}"

                // The group is revealed before the follow button is set, so the follow check below
                // decides that button's visibility.
                setVisibleExceptLoading()

                // The follow button shows only when follow equals 0. Any other value, or a null
                // anchor, hides it.
                setVisible(follow, it.anchor?.follow == 0)

                tvLucky.text = it.prize_pool?.num.toString()
                tvHourlyRank.text = it.rank_data?.ranking_txt
                tvRankingGold.text = it.rank_data?.gold_gap
            }
        }
    }

    /**
     * 刷新进房门票
     */
    fun showTicket(price: String) {
        // The ticket view is made visible first and then given the price; with no binding both
        // steps are skipped.
        binding?.liveTickView?.run {
            setVisible(this, true)
        }
        binding?.liveTickView?.setUnlockMoney(price)
    }

    fun hideTicket() {
        binding?.liveTickView?.run {
            setVisible(this, false)
        }
    }

    fun startTicketCount() {
        binding?.liveTickView?.startCount()
    }

    fun stopTicketCount() {
        binding?.liveTickView?.stopCount()
    }

    /**
     * The loading view is handled apart from the group, so showing or hiding the group never
     * changes it.
     */
    fun startLoading() {
        binding?.yahaLoading?.run {
            visibility = View.VISIBLE
            startAnimation()
        }
    }

    /**
     * Besides hiding the view, this releases its animation.
     */
    fun stopLoading() {
        binding?.run {
            yahaLoading.visibility = View.GONE
            yahaLoading.releaseAnim()
        }
    }

    fun clearViewStatus() {
        setGoneExceptLoading()
    }

    /**
     * 除加载动画之外所有控件隐藏
     */
    fun setGoneExceptLoading() {
        binding?.run {
            clInfo.visibility = GONE
            llSendMsg.visibility = GONE
            ivGoodSub.visibility = GONE
            rvMessages.visibility = GONE
            ivSendGift.visibility = GONE
            rvUser.visibility = GONE
            llHourlyRank.visibility = GONE
            ivPublishAd.visibility = GONE
            luckGiftPanel.visibility = GONE
            luckGiftUIKit.visibility = GONE
            // 当liveTickView为显示状态时，隐藏
            if (liveTickView.visibility == VISIBLE) {
                setVisible(liveTickView, false)
            }
        }
    }

    /**
     * 设置除加载动画之外所有控件可见
     */
    private fun setVisibleExceptLoading() {
        // liveTickView is left untouched here, so the ticket shows only through showTicket.
        binding?.run {
            clInfo.visibility = VISIBLE
            llSendMsg.visibility = VISIBLE
            ivGoodSub.visibility = VISIBLE
            rvMessages.visibility = VISIBLE
            ivSendGift.visibility = VISIBLE
            rvUser.visibility = VISIBLE
            llHourlyRank.visibility = VISIBLE
            ivPublishAd.visibility = VISIBLE
            luckGiftPanel.visibility = VISIBLE
            luckGiftUIKit.visibility = VISIBLE
        }
    }

    /**
     * 缓存输入的文本
     */
    fun inputTextCache(text: String?) {
        // A null or empty value puts the say_something string into the field as real text instead
        // of leaving it blank.
        if (text.isNullOrEmpty()) {
            // 置空
            context?.apply {
                binding?.etInputMsg?.text = getString(R.string.say_something)
            }
        } else binding?.etInputMsg?.text = text
    }

    /**
     * The panels are released and the clear views unregistered before binding is set to null,
     * because each of those steps still reaches the views through binding.
     */
    override fun release() {
        super.release()
        binding?.giftPanel?.release()
        binding?.luckGiftPanel?.release()
        binding?.follow?.release()
        binding?.inputResizeView?.release()
        removeAllClearViews()
        binding = null
    }

    /**
     * 清理消息列表数据、重置用户关注状态、输入框留言数据清空
     */
    fun clear() {
        // Unlike inputTextCache, the field is reset with setText, and the text held by
        // inputResizeView is cleared as well.
        binding?.run {
            follow.resetInitState()
            rvMessages.clearAllData()
            etInputMsg.setText(context.getString(R.string.say_something))
            inputResizeView.clearText()
        }
    }

    /**
     * 把当前主播设为已关注
     */
    fun wasFollowedAnchor() {
        binding?.follow?.wasFollowed()
    }
}
