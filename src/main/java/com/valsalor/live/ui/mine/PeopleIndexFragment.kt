/*
 * Shows another user's profile, loading it from UserViewModel and repainting the screen each time
 * a detail response arrives. The first fetch starts when the enter animation ends, or at once if
 * there is none. The otherUserData observer passes each user to updateUserInfo, which stores
 * curUserInfo, next user, prices and photo owner id, then fills the header, photo banner,
 * thumbnail strip and two-page pager. The toolbar menu, report dialog and block result all read
 * curUserInfo. Bus events and the next-user avatar fetch again and route back through the same
 * observer.
 */
package com.valsalor.live.ui.mine

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.google.android.material.appbar.AppBarLayout
import com.lxj.xpopup.XPopup
import com.valsalor.live.CallViewModel
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseImmersionFragment
import com.valsalor.live.common.bus.Bus
import com.valsalor.live.common.ext.checkVIPTODO
import com.valsalor.live.common.extensions.dp
import com.valsalor.live.common.extensions.removeOverScroll
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.net.debounceClick
import com.valsalor.live.common.net.reduceDragSensitivity
import com.valsalor.live.common.popup.ReportPopup
import com.valsalor.live.common.popup.preview.startPreview
import com.valsalor.live.common.utils.PhpCurrentTimeUtils
import com.valsalor.live.common.utils.PrettyUtils
import com.valsalor.live.data.NextUser
import com.valsalor.live.data.ReportItem
import com.valsalor.live.data.User
import com.valsalor.live.data.UserPhoto
import com.valsalor.live.databinding.FragmentPeopleIndexBinding
import com.valsalor.live.track.TATrack
import com.valsalor.live.ui.UserViewModel
import com.valsalor.live.ui.group.WatchLiveActivity
import com.valsalor.live.ui.mine.adapter.CenterLayoutManager
import com.valsalor.live.ui.mine.adapter.PhotoBannerAdapter
import com.valsalor.live.ui.mine.adapter.PhotoGalleryAdapter
import com.valsalor.live.ui.splash.SplashFragmentDirections
import com.valsalor.netease.signalling.SignalLingHelper
import com.youth.banner.listener.OnPageChangeListener
import kotlin.math.abs

class PeopleIndexFragment : BaseImmersionFragment<FragmentPeopleIndexBinding>() {

    /**
     * Scoped to the activity rather than this fragment; used only to start the video call.
     */
    private val mCallViewModel: CallViewModel by activityViewModels()
    /**
     * Fragment-scoped source of the loading flag, user detail, report types and block results
     * observed in initObserver.
     */
    private val mUserViewModel by viewModels<UserViewModel>()
    /**
     * Set by loadDataOnce so the first detail request is sent only once per fragment instance,
     * even if onCreateAnimation runs again for a later enter transition.
     */
    private var isLoaded = false
    private val args by navArgs<PeopleIndexFragmentArgs>()
    /**
     * Null until the first detail arrives; updateViewPagerInfo builds it then and only refreshes
     * it afterwards.
     */
    private var mVideoPagerAdapter: VideoPagerAdapter? = null

    //用户私密照片的金币
    private var privatePhotoPrice = 0
    /**
     * Photo owner id passed with privatePhotoPrice to startPreview; both are set in updateUserInfo
     * before the gallery is filled.
     */
    private var privateUserId = 0

    /**
     * 视频聊天价格
     */
    private var privateVideoPrice = 0

    /**
     * Latest user detail, null until the first response; while null, the report dialog and the
     * block action do nothing.
     */
    private var curUserInfo: User? = null

    /**
     * Next user from the detail; tapping flNextUser loads that user into this same fragment.
     */
    private var nextUserInfo: NextUser? = null

    /**
     * Lazy because requireContext needs the fragment attached. A thumbnail tap sets the banner to
     * position + 1 (tapping thumbnail 2 selects banner item 3), scrolls the strip, then stops and
     * starts the banner to restart its auto-play.
     */
    private val galleryAdapter by lazy {
        PhotoGalleryAdapter(requireContext(), mutableListOf()).apply {
            setItemClickListener { position ->
                binding.banner.currentItem = position + 1
                binding.rvPhoto.smoothScrollToPosition(position)
                binding.banner.stop()
                binding.banner.start()
            }
        }
    }

    /**
     * A banner tap opens the preview at the tapped position with the gallery adapter's list, the
     * current photo price and the owner id.
     */
    private val mBannerAdapter by lazy {
        PhotoBannerAdapter(mutableListOf()).apply {
            setOnBannerListener { data, position ->
                val userPhoto = data as UserPhoto
                startPreview(
                    requireActivity(),
                    privatePhotoPrice,
                    privateUserId,
                    position,
                    galleryAdapter.data
                )

            }
        }
    }

    override fun initImmersionBar() {
        setTransGrayNavigationBarStyle(false)
    }

    override fun loadData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            //创建时默认透明色
            setTransGrayNavigationBarStyle(false, statusView, false)
            btnEdit.imageTintList = ColorStateList.valueOf(ColorUtils.getColor(R.color.white))
            // Holds the toolbar's current theme so the style and icon tint change only when the
            // threshold is crossed, not on every offset callback.
            var isDark = false
            appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                //toolbar渐变
                val totalScrollRange = 40.dp
                // The offset is measured against 40dp: at a 20dp scroll percent is 0.5, and at
                // 40dp or more it is clamped to 1; abs keeps it from going negative.
                var percent = abs(verticalOffset).toFloat() / totalScrollRange.toFloat()
                if (percent <= 0) {
                    percent = 0f
                }
                if (percent > 1) {
                    percent = 1f
                }
                // The dark bar and the dark edit icon apply only at full opacity; any smaller
                // percent switches back to white.
                if (percent >= 1) {
                    if (!isDark) {
                        isDark = true
                        setTransGrayNavigationBarStyle(false, statusView, isDark)
                        btnEdit.imageTintList = ColorStateList.valueOf(
                            ColorUtils.getColor(
                                if (isDark) R.color.text_color_333333 else R.color.white
                            )
                        )
                    }
                } else {
                    if (isDark) {
                        isDark = false
                        setTransGrayNavigationBarStyle(false, statusView, isDark)
                        btnEdit.imageTintList = ColorStateList.valueOf(
                            ColorUtils.getColor(
                                if (isDark) R.color.text_color_333333 else R.color.white
                            )
                        )
                    }
                }
                flToolBar.alpha = percent
                statusView.alpha = percent
            })

            (view?.parent as? ViewGroup)?.doOnPreDraw {
                llTitle.minimumHeight = flToolBar.bottom
            }
            commonBack.debounceClick {
                findNavController().popBackStack()
            }
            // The menu is built on each click, so the second label follows the current is_block: 1
            // shows unblock, any other value or null shows block.
            btnEdit.debounceClick {
                XPopup.Builder(context)
                    .hasShadowBg(false)
                    .isClickThrough(true)
                    .atView(binding.btnEdit)
                    .asAttachList(
                        arrayOf(
                            getString(R.string.report),
                            getString(
                                if ((curUserInfo?.is_block != null) && (curUserInfo?.is_block == 1))
                                    R.string.text_unblock
                                else
                                    R.string.text_block
                            )
                        ),
                        null,
                        { position, _ ->
                            when (position) {
                                0 -> {
                                    // Only requests the complaint types; the dialog opens later
                                    // from the reportListData observer.
                                    mUserViewModel.getComplaintTypeConfig()

                                }

                                1 -> {
                                    //拉黑
                                    curUserInfo?.run {
                                        // Sends the inverse of the current state: a blocked user
                                        // (is_block 1) gets false, anyone else gets true.
                                        mUserViewModel.blockUser(
                                            !(curUserInfo?.is_block != null
                                                    && (curUserInfo?.is_block == 1)),
                                            id
                                        )
                                    }
                                }
                            }

                        },
                        0,
                        0
                    ).show()
            }
            banner.run {
                setAdapter(mBannerAdapter)
                // Ties the banner's auto-play to this fragment's lifecycle.
                addBannerLifecycleObserver(this@PeopleIndexFragment)
                addOnPageChangeListener(object :
                    OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    // The selected page index is used directly as the thumbnail index, so the
                    // strip highlights and centres the same photo.
                    override fun onPageSelected(position: Int) {
                        // 设置选中的位置
                        galleryAdapter.selectItem(position)
                        // 平滑滚动到指定位置
                        rvPhoto.smoothScrollToPosition(position)
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                })
            }
            // CenterLayoutManager is used for the smooth scrolls to a thumbnail from both the
            // banner and the strip.
            rvPhoto.layoutManager = CenterLayoutManager(requireContext())
            rvPhoto.adapter = galleryAdapter
            // An empty next-user id is ignored; otherwise that user's detail is fetched and shown
            // through otherUserData.
            flNextUser.clickedListener = {
                nextUserInfo?.run {
                    if (!TextUtils.isEmpty(user_id)) {
                        mUserViewModel.getOtherUserDetailInfo(user_id.toInt())
                    }
                }
            }


        }

    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPeopleIndexBinding {
        // Inflated without a parent; the base fragment decides where the view goes.
        return FragmentPeopleIndexBinding.inflate(inflater)
    }

    override fun initObserver() {
        super.initObserver()
        mUserViewModel.apply {
            // Shows or hides the loading indicator for every request made through this view model.
            apiLoading.observe(this@PeopleIndexFragment) {
                if (it) showLoading() else hideLoading()
            }
            // Each detail response, including refetches and next-user loads, repaints the whole
            // screen.
            otherUserData.observe(this@PeopleIndexFragment, Observer { userInfo ->
                updateUserInfo(userInfo)
            })
            reportListData.observe(this@PeopleIndexFragment) { result ->
                showReportDialog(result)
            }
            // If the cached user was blocked, this result is the unblock, so the flag is cleared
            // locally and the next menu offers block again; otherwise the user was just blocked
            // and the screen is closed.
            blockData.observe(this@PeopleIndexFragment) {
                if (curUserInfo?.is_block != null && (curUserInfo?.is_block == 1)) {
                    curUserInfo?.run {
                        is_block = 0
                    }
                } else {
                    findNavController().popBackStack()
                }
            }
            // A follow change elsewhere refetches the current user, or the navigation argument's
            // user if none has loaded yet.
            Bus.attentionChange.observe(this@PeopleIndexFragment) {
                mUserViewModel.getOtherUserDetailInfo(curUserInfo?.id ?: args.userId)
            }
            // Same refetch when the shown user is changed.
            Bus.otherUserChange.observe(this@PeopleIndexFragment) {
                // 替换主播
                mUserViewModel.getOtherUserDetailInfo(curUserInfo?.id ?: args.userId)
            }
            // An unlock replaces the item at the same index in both adapters, which works because
            // both hold the same list in the same order.
            Bus.unlockPrivatePhoto().observe(this@PeopleIndexFragment) { event ->
                //刷新数据
                galleryAdapter.refreshItem(event.index, event.userPhoto)
                mBannerAdapter.refreshItem(event.index, event.userPhoto)
            }

        }
    }

    /**
     * Does nothing while no user is loaded. Submitting sends the complaint with the chosen
     * question id and text, then tracks it as submitted; closing tracks it as not submitted, using
     * the popup's timestamp.
     */
    private fun showReportDialog(result: List<ReportItem>) {
        curUserInfo?.run {

            XPopup.Builder(requireContext())
                .autoFocusEditText(false)
                .asCustom(ReportPopup(requireContext(), result, { timestamp, question, reportMsg ->
                    //点击提交
                    mUserViewModel.complaintOtherUser(id, question.id, reportMsg)
                    TATrack.pullReport(timestamp, id.toString(), true, TATrack.ReportFrom.FROM_ANCHOR)
                }, {
                    //点击关闭
                    TATrack.pullReport(it, id.toString(), false, TATrack.ReportFrom.FROM_ANCHOR)
                }))
                .show()
        }
    }

    /**
     * The fetch uses curUserInfo's id when present, otherwise the userId navigation argument.
     */
    private fun loadDataOnce() {
        if (!isLoaded) {
            mUserViewModel.getOtherUserDetailInfo(curUserInfo?.id ?: args.userId)
            isLoaded = true
        }
    }

    /**
     * On enter with an animation resource, the loaded animation is returned and the first fetch
     * waits for it to end; with nextAnim 0 the fetch runs at once. Exit transitions fetch nothing
     * and fall through to super.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        if (enter) {
            if (nextAnim > 0) {
                return AnimationUtils.loadAnimation(requireActivity(), nextAnim).apply {
                    setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {
                        }

                        override fun onAnimationEnd(animation: Animation?) {
                            loadDataOnce()
                        }

                        override fun onAnimationRepeat(animation: Animation?) {
                        }
                    })
                }
            } else {
                loadDataOnce()
            }
        }
        return super.onCreateAnimation(transit, enter, nextAnim)
    }

    /**
     * The cached fields are written before any view is touched, because the preview, the menu and
     * the pager adapter read them.
     */
    private fun updateUserInfo(userDetail: User) {
        curUserInfo = userDetail
        nextUserInfo = userDetail.next_user
        privatePhotoPrice = userDetail.private_photo_gold_price
        privateVideoPrice = userDetail.private_video_gold_price
        privateUserId = userDetail.id
        binding.run {
            commonTitle.text = userDetail.nickName
            nickName.text = userDetail.nickName
            peopleId.text = "ID：${userDetail.id}"
            // A price of 0 clears the label; a price of 30 renders as "30", the gold icon, then
            // "/min", and create() puts the span into tvPrice.
            if (userDetail.price != 0) {
                val tvPriceSpan = SpanUtils.with(tvPrice)
                val span1 = tvPriceSpan.append(userDetail.price.toString())
                val span2 = span1.appendImage(R.mipmap.ic_gold)
                val span3 = span2.append("/min")
                span3.create()
            } else {
                tvPrice.text = ""
            }
            //设置国旗
            val flag = PrettyUtils.getFlags(
                requireContext(),
                userDetail.country,
                location.lineHeight
            )
            location.text = PrettyUtils.getCountryName(userDetail.country)
            locationFlag.setImageDrawable(flag)
            //等级
            level.setLevel(userDetail)
            //online_status: 0 下线，2 直播
            if (userDetail.online_status != "2") {
                llLive.visibility = View.GONE
                onlineStatus.visibility = View.VISIBLE
                videoCall.visibility = View.VISIBLE
                btnLive.visibility = View.GONE
                onlineStatus.text =
                    if (userDetail.online_status == "0") getString(R.string.offline) else getString(
                        R.string.online
                    )
                onlineStatus.isEnabled = !(userDetail.online_status == "0")
            } else {
                llLive.visibility = View.VISIBLE
                onlineStatus.visibility = View.GONE
                videoCall.visibility = View.GONE
                btnLive.visibility = View.VISIBLE
            }
            // 跳转直播间
            btnLive.debounceClick {
                // The room is joined only when live_num is non-null.
                val mNum = userDetail.live_num
                if (mNum != null) {
                    WatchLiveActivity.joinRoom(
                        requireContext(),
                        mNum
                    )
                }
            }

            //图片画廊处理
            showGallery(userDetail.user_photo)
            //额外的info
            updateViewPagerInfo(userDetail)

            // The next-user avatar appears only when next_user exists and its user_id is
            // non-empty.
            if (userDetail.next_user != null && !TextUtils.isEmpty(userDetail.next_user?.user_id)) {
                flNextUser.setUrl(userDetail.next_user?.head_img_url)
                flNextUser.visibility = View.VISIBLE
            } else {
                flNextUser.visibility = View.GONE
            }
            // Any nonzero attention_status counts as followed and the label reads unfollow.
            floatingButton.isSelected = userDetail.attention_status != 0
            floatingButton.text = if (floatingButton.isSelected)
                getString(R.string.text_index_unfollow) else getString(R.string.text_index_follow)
            // The listener is set again on every update, so it always captures the latest
            // userDetail.
            ClickUtils.applySingleDebouncing(floatingButton) {
                // The tracked fan count is the expected count after the action: with 100 fans, an
                // unfollow reports 99 and a follow reports 101.
                if (floatingButton.isSelected) {
                    //取消关注
                    mUserViewModel.unAttentionUser(userDetail.id)
                    //取消关注埋点
                    TATrack.clickCancelFollow(
                        userDetail.id.toString(),
                        userDetail.user_fans_count - 1,
                        TATrack.FollowPageButton.ANCHOR_DETAIL
                    )
                } else {
                    //关注
                    mUserViewModel.attentionUser(userDetail.id)
                    //关注埋点
                    TATrack.clickFollow(
                        userDetail.id.toString(),
                        userDetail.user_fans_count + 1,
                        TATrack.FollowPageButton.ANCHOR_DETAIL
                    )
                }
            }

            ClickUtils.applySingleDebouncing(btnSendMessage) {
                // If a chat screen is already on the back stack, the stack is popped back to it
                // and neither navigation nor chat tracking happens; otherwise a chat with this
                // user's id is opened.
                if (!findNavController().popBackStack(R.id.chatFragment, false)) {
                    findNavController().navigate(
                        SplashFragmentDirections.actionGlobalChatFragment(
                            userDetail.id.toString()
                        )
                    )
                    //进入聊天埋点
                    TATrack.chatAnchorProfile(userDetail)
                    TATrack.visitMsgChat(
                        userDetail.id.toString(),
                        TATrack.ChatFrom.FROM_ANCHOR_DETAIL
                    )
                }
            }
            ClickUtils.applySingleDebouncing(videoCall) {
                // The call is placed only when the signed-in account's info is available; it sends
                // the signalling request id, both user ids, two timestamps and the user's
                // sourceType.
                checkVIPTODO(otherId = userDetail.id.toString()) {
                    //发起通话拨打链接
                    val time = PhpCurrentTimeUtils.currentTimeMillis()
                    AccountHelper.getUserInfo()?.let { selfInfo ->
                        mCallViewModel.call(
                            SignalLingHelper.getInstance().requestId,
                            selfInfo.id,
                            userDetail.id,
                            time,
                            PhpCurrentTimeUtils.currentTimeMillis(),
                            userDetail.sourceType
                        )
                        //拨打前置埋点
                        TATrack.callPre(TATrack.CallFrom.FROM_ANCHOR_DETAIL)
                        // The profile tracked for the call is the caller's own when the caller is
                        // an anchor, otherwise the callee's.
                        if (selfInfo.isAnchor) {
                            TATrack.callAnchorProfile(selfInfo)
                        } else {
                            TATrack.callAnchorProfile(userDetail)
                        }
                    }
                }
            }
        }
    }

    /**
     * Relies on updateUserInfo having already set privateVideoPrice. The first call builds the
     * adapter and sets up the pager; every later call only refreshes the existing pages.
     */
    private fun updateViewPagerInfo(userDetail: User) {
        if (mVideoPagerAdapter == null) {
            mVideoPagerAdapter = VideoPagerAdapter(
                this@PeopleIndexFragment,
                userDetail, privateVideoPrice
            )
            binding.viewpager2BaseInfo.run {
                // State saving is turned off and offscreenPageLimit is 2, so both pages stay
                // created; the delegate links the pager to tableLayout.
                isSaveEnabled = false
                offscreenPageLimit = 2
                //移除VIewPager2滑动时的OverScroll效果
                removeOverScroll()
                //降低滑动敏感度
                reduceDragSensitivity()
                adapter = mVideoPagerAdapter
                ViewPager2Delegate.install(this, binding.tableLayout)
            }
        } else {
            mVideoPagerAdapter?.refresh(userDetail)
        }
    }

    private fun showGallery(photos: List<UserPhoto>) {
        // Clears the cover image and hides its loading view once real photos are ready.
        binding.llCoverImage.setImageResource(0)
        binding.llCoverLoading.visibility = View.GONE
        val userPhotos = photos as MutableList<UserPhoto>
        // An empty photo list gets one placeholder holding the user's avatar, so the banner and
        // strip always have at least one item.
        if (userPhotos.isEmpty()) {
            //空集合的话给一个默认头像
            val defaultUrl = UserPhoto()
            defaultUrl.img_url = curUserInfo!!.avatar
            userPhotos.add(defaultUrl)
        }
        // The same list goes to both adapters so their indices match, which the click, page-select
        // and unlock paths depend on.
        galleryAdapter.refresh(userPhotos)
        binding.banner.setDatas(userPhotos)
    }


    /**
     * Two fixed pages: index 0 is the info page and index 1 is the video page. Building the
     * fragments list reads both lazies, so both fragments exist from construction, and
     * createFragment returns those same instances.
     */
    private class VideoPagerAdapter(
        fragment: Fragment,
        userDetail: User,
        privateVideoPrice: Int
    ) : FragmentStateAdapter(fragment) {
        /**
         * A JSON snapshot of the user as given at construction; refresh hands the video page the
         * later user's.
         */
        val userVideoData: String = GsonUtils.toJson(userDetail)
        /**
         * The video page gets the user's video list, id, private video price and the JSON
         * snapshot.
         */
        private val mVideoFragment by lazy {
            VideoInfoFragment.create(
                userDetail.user_video as MutableList, userDetail.id,
                privateVideoPrice, userVideoData
            )
        }
        private val mPeopleIndexFragment by lazy {
            PeopleIndexInfoFragment.create(userDetail)
        }

        val fragments = listOf<Fragment>(
            mPeopleIndexFragment, mVideoFragment
        )

        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        fun refresh(userDetail: User?) {
            // A null or empty video list gives the video page an empty list; a null user changes
            // nothing else.
            if (userDetail?.user_video != null && !userDetail.user_video.isNullOrEmpty()) {
                mVideoFragment.refresh(userDetail.user_video as MutableList)
            } else {
                mVideoFragment.refresh(mutableListOf())
            }
            if (userDetail != null) {
                // Updates the video page's user id, price and JSON, then refreshes the info page
                // with the new user.
                mVideoFragment.setUser(userDetail.id, userDetail.private_video_gold_price, GsonUtils.toJson(userDetail))
                mPeopleIndexFragment.refresh(userDetail)
            }
        }

    }
}
