/*
 * Shows a user profile screen made of a photo banner linked to a thumbnail strip, name, ID,
 * country flag, level, signature, rating labels, gift wall, and links to info editing, album
 * management and video management. Data comes from the activity-scoped MineViewModel. loadData
 * asks it for the user detail, initObserver passes each emitted User to updateUser, and a Bus
 * userInfoChange event starts another load. Two callbacks keep the banner and thumbnails in step:
 * a thumbnail click moves the banner, and a banner page change selects and scrolls the thumbnail.
 * An AppBarLayout offset listener switches the header between a collapsed style with black icons
 * and an expanded style with white icons.
 */
package com.valsalor.live.ui.mine

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isGone
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.google.android.material.appbar.AppBarLayout
import com.luck.picture.lib.entity.LocalMedia
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseImmersionFragment
import com.valsalor.live.common.bus.Bus
import com.valsalor.live.common.extensions.dp
import com.valsalor.live.common.img.PictureSelectorHelp
import com.valsalor.live.common.utils.PrettyUtils
import com.valsalor.live.data.Configs
import com.valsalor.live.data.User
import com.valsalor.live.data.UserPhoto
import com.valsalor.live.databinding.FragmentMineIndexBinding
import com.valsalor.live.track.TATrack
import com.valsalor.live.ui.mine.adapter.CenterLayoutManager
import com.valsalor.live.ui.mine.adapter.PhotoBannerAdapter
import com.valsalor.live.ui.mine.adapter.PhotoGalleryAdapter
import com.valsalor.live.ui.mine.viewmodel.MineViewModel
import com.youth.banner.listener.OnPageChangeListener
import kotlin.random.Random

class MineIndexFragment : BaseImmersionFragment<FragmentMineIndexBinding>() {

    private val args: MineIndexFragmentArgs by navArgs()
    /**
     * Scoped to the activity, so detailUserData is the same instance that other fragments of this
     * activity see.
     */
    private val mViewModel: MineViewModel by activityViewModels()

    /**
     * Created lazily because requireContext only works once the fragment is attached; the click
     * listener receives the clicked thumbnail index as it.
     */
    private val galleryAdapter by lazy {
        PhotoGalleryAdapter(requireContext(), ArrayList()).apply {
            setItemClickListener {
                binding.apply {
                    // For example, thumbnail 0 maps to banner item 1.
                    banner.setCurrentItem(it + 1) //下标从1开始，不能直接使用
                    rvPhoto.smoothScrollToPosition(it) //平滑滚动到指定位置
                    // Stopping and restarting the loop makes autoplay timing count again from the
                    // manual jump.
                    banner.stop()
                    banner.start()
                }
            }
        }
    }

    /**
     * Clicking a banner page opens a full preview of every gallery image, starting at the clicked
     * position.
     */
    private val mBannerAdapter by lazy {
        PhotoBannerAdapter(ArrayList()).apply {
            setOnBannerListener { data, position ->
                val localMediaList = galleryAdapter.data.mapTo(ArrayList<LocalMedia>()) {
                    LocalMedia.generateLocalMedia(it.img_url, "image/jpeg")
                }
                PictureSelectorHelp.preView(requireContext(), position, localMediaList)
            }
        }
    }

    /**
     * Each pair maps a light background tint to a stronger text colour, and each grade label picks
     * one pair at random.
     */
    private val gradleColorMap: Map<Int, Int> = mapOf(
        ColorUtils.getColor(R.color.color_ffd5e0) to ColorUtils.getColor(R.color.color_ff69cc),
        ColorUtils.getColor(R.color.color_e1caff) to ColorUtils.getColor(R.color.color_9c50ff),
        ColorUtils.getColor(R.color.color_fed3ba) to ColorUtils.getColor(R.color.color_ff8f4e)
    )

    /**
     * Runs before any user data arrives, so both adapters start with empty lists until updateUser
     * fills them.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            btnEdit.setOnClickListener {
                //编辑用户资料
                findNavController().navigate(MineIndexFragmentDirections.actionMineIndexFragmentToEditInfoFragment())
            }
            commonBack.setOnClickListener {
                findNavController().popBackStack()
            }
            banner.setAdapter(mBannerAdapter).apply {
                // Lets the banner's playback follow this fragment's lifecycle.
                addBannerLifecycleObserver(this@MineIndexFragment)
                addOnPageChangeListener(object : OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    // Here position is the data index starting at 0, not the shifted index used by
                    // setCurrentItem, so it goes straight to the thumbnail adapter.
                    override fun onPageSelected(position: Int) {
                        galleryAdapter.selectItem(position)
                        binding.rvPhoto.smoothScrollToPosition(position) //平滑滚动到指定位置
                    }

                    override fun onPageScrollStateChanged(state: Int) {

                    }
                })
            }
            rvPhoto.layoutManager = CenterLayoutManager(requireContext())
            rvPhoto.adapter = galleryAdapter
        }
        initAppbar()
    }

    private fun initAppbar() {
        // Captured by the listener, this flag makes the expanded branch re-tint only once per
        // expansion; the collapsed branch clears it on every callback.
        var needDark = false
        val appBar: AppBarLayout = binding.appBar
        appBar.addOnOffsetChangedListener { appBarLayout, i ->
            val totalScrollRange: Int = appBarLayout.totalScrollRange
            // i is zero or negative; with a range of 600 and an offset of -550, the distance is
            // 50, and the bar counts as collapsed once that is at or below the minimum overlap
            // height.
            val distanceToTop: Int = totalScrollRange - Math.abs(i)
            val minimumHeightOverlappingContent: Int =
                appBarLayout.minimumHeightForVisibleOverlappingContent
            // Collapsed state: this runs on every offset callback while the bar stays collapsed.
            if (distanceToTop <= minimumHeightOverlappingContent) {
                binding.commonTitle.visibility = View.VISIBLE
                binding.commonBack.imageTintList = ColorStateList.valueOf(
                    ColorUtils.getColor(
                        R.color.black
                    )
                )
                binding.btnEdit.imageTintList = ColorStateList.valueOf(
                    ColorUtils.getColor(
                        R.color.black
                    )
                )
                initImmersionBar()
                needDark = false
            } else {
                // On the first expanded callback after a collapse the title ends up INVISIBLE;
                // later expanded callbacks leave it GONE.
                binding.commonTitle.visibility = View.GONE
                if (!needDark) {
                    binding.commonTitle.visibility = View.INVISIBLE
                    binding.commonBack.imageTintList = ColorStateList.valueOf(
                        ColorUtils.getColor(
                            R.color.white
                        )
                    )
                    binding.btnEdit.imageTintList = ColorStateList.valueOf(
                        ColorUtils.getColor(
                            R.color.white
                        )
                    )
                    setTransGrayNavigationBarStyle(false, isDarkFont = false)
                    needDark = true

                }
            }

        }
    }

    /**
     * The result arrives asynchronously through detailUserData, not as a return value.
     */
    override fun loadData() {
        //获取用户详情
        mViewModel.getUserDetailInfo()
    }

    override fun initObserver() {
        // Observed with this fragment as owner, so a user info change reloads the detail while the
        // fragment is active.
        Bus.userInfoChange.observe(this) {
            loadData()
        }
        mViewModel.detailUserData.observe(this) { userDetail ->
            updateUser(userDetail)
        }
    }

    /**
     * Can run many times; each call rewrites every field from the given User, so containers filled
     * here are cleared first.
     */
    private fun updateUser(user: User) {
        binding.apply {
            commonTitle.text = user.nickName
            nickName.text = user.nickName
            peopleId.text = StringUtils.getString(R.string.user_id, user.id)
            val flags =
                PrettyUtils.getFlags(requireContext(), user.country, location.lineHeight)
            location.text = PrettyUtils.getCountryName(user.country)
            locationFlag.setImageDrawable(flags)
            level.setLevel(user)

            peopleDescContent.text = user.sign.ifEmpty { getString(R.string.sign_empty) }
            // Set unconditionally; no field of User is read for this.
            onlineStatus.isEnabled = true
            onlineStatus.setText(R.string.online)
            showGallery(user.avatar, user.user_photo)
            showBasicInfo(user)

            // The feedback block shows only for a positive average; otherwise its visibility stays
            // as it was.
            if (user.eval_grade_avg > 0) {
                anchorFeedback.visibility = View.VISIBLE
                scoreBar.rating = user.eval_grade_avg
                // Clearing first keeps repeated updates from stacking duplicate labels.
                scoreView.removeAllViews()
                user.grade_label.forEach { gradleItem ->
                    val tv = TextView(context).apply {
                        minWidth = 105.dp
                        setPadding(0, 6.dp, 0, 6.dp)
                        gravity = Gravity.CENTER
                        isSingleLine = true
                        background = ResourceUtils.getDrawable(R.drawable.bg_tv_grade)
                        // nextInt(3) gives 0, 1 or 2, indexing the map's entries in declaration
                        // order, so colours can change on every refresh.
                        gradleColorMap.entries.elementAt(Random.nextInt(gradleColorMap.size))
                            .apply {
                                backgroundTintList = ColorStateList.valueOf(this.key)
                                setTextColor(this.value)
                            }
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                        // A label named Friendly with 5 stars reads "Friendly 5".
                        text = "${gradleItem.label_name} ${gradleItem.star_num}"
                    }
                    scoreView.addView(tv)
                }
            }
            giftWall.visibility = View.VISIBLE
            giftListView.setGiftList(user.receive_gift)

            //上传配置
            val uploadPicConfig =
                Configs.allConfigData?.`upload_config`?.`upload_pic`
            // When the config or its upload section is null, tvAlbum keeps its current visibility;
            // anchors and other users are gated by different flags.
            uploadPicConfig?.apply {
                if (user.isAnchor) {
                    tvAlbum.visibility = if (`anchor_photo_album`.value) View.VISIBLE else View.INVISIBLE
                } else {
                    tvAlbum.visibility = if (`user_photo_album`.value) View.VISIBLE else View.INVISIBLE
                }
            }

            val uploadVideoConfig =
                Configs.allConfigData?.`upload_config`?.`upload_video`
            // Same rule as the album: no config leaves tvVideo's visibility unchanged.
            uploadVideoConfig?.apply {
                if (user.isAnchor) {
                    tvVideo.visibility = if (`anchor_video_album`.value) View.VISIBLE else View.INVISIBLE
                } else {
                    tvVideo.visibility = if (`user_video_album`.value) View.VISIBLE else View.INVISIBLE
                }
            }

            tvAlbum.text = getString(R.string.album_management)
            tvVideo.text = getString(R.string.video_management)
            // Debouncing drops rapid repeat taps so one tap navigates only once.
            ClickUtils.applySingleDebouncing(tvAlbum) {
                //相册管理
                findNavController().navigate(MineIndexFragmentDirections.actionMineIndexFragmentToAlbumManageFragment())
            }
            ClickUtils.applySingleDebouncing(tvVideo) {
                //视频管理
                findNavController().navigate(MineIndexFragmentDirections.actionMineIndexFragmentToVideoManageFragment())
            }
        }
    }

    /**
     * Gender and age rows go through setBaseText, which hides a row whose value is blank.
     */
    private fun showBasicInfo(user: User) {
        setBaseText(
            binding.basicGender,
            getString(R.string.gender),
            getString(if (user.isWoMan) R.string.female else R.string.male)
        )
        setBaseText(
            binding.basicAge, getString(R.string.age), PrettyUtils.getAge(user.birth)
        )
    }

    private fun setBaseText(textView: TextView, label: String, value: String) {
        // For example, if PrettyUtils.getAge returns "0", the age row is hidden.
        textView.isGone = value.isEmpty() || value == "0"
        val labelColor = ColorUtils.getColor(R.color.text_color_999999)
        val valueColor = ColorUtils.getColor(R.color.text_color_333333)
        // Builds grey label text, a 15dp gap, then the value in dark grey.
        SpanUtils.with(textView)
            .append(label).setForegroundColor(labelColor)
            .appendSpace(15.dp)
            .append(value).setForegroundColor(valueColor)
            .create()
    }

    //展示封面和相册
    private fun showGallery(avatar: String, galleryImages: List<UserPhoto>) {
        // Clears any cover image and hides the loading view before the gallery is rebuilt.
        binding.llCoverImage.setImageResource(0)
        binding.llCoverLoading.visibility = View.GONE
        // The add below writes into the same list object that the User holds.
        galleryImages as MutableList<UserPhoto>
        // With no photos, the avatar becomes the single gallery entry.
        if (galleryImages.isEmpty()) {
            galleryImages.add(UserPhoto().apply {
                img_url = avatar
            })
        }
        // Both adapters get the same list so thumbnail and banner positions correspond.
        galleryAdapter.refresh(galleryImages)
        binding.banner.setDatas(galleryImages)
    }

    /**
     * Inflated without a parent container.
     */
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentMineIndexBinding.inflate(inflater)

    /**
     * Called at setup and again whenever the app bar collapses.
     */
    override fun initImmersionBar() {
        setTransGrayNavigationBarStyle(false, isDarkFont = false)
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, so each return to this screen is recorded.
        TATrack.visitMyProfile()
    }

}
