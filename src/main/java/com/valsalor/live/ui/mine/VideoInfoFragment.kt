/*
 * Shows another user's videos as a two-column grid of cover images, opens a player when a cover is
 * tapped and marks a video unlocked when an unlock event arrives. create packs the list and user
 * values into the arguments, and initView reads them back before wrapping that list in
 * VideoAdapter. The fragment and the adapter then share one list instance, so refresh can refill
 * it in place. Unlock events from Bus find the matching item by id, overwrite its URLs and redraw
 * only that cell.
 */
package com.valsalor.live.ui.mine

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseFragment
import com.valsalor.live.common.bus.Bus
import com.valsalor.live.common.extensions.dp
import com.valsalor.live.common.extensions.setVisible
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.data.UnLockVideo
import com.valsalor.live.data.UserVideo
import com.valsalor.live.databinding.FragmentVideosPeopleIndexBinding
import com.valsalor.live.databinding.ItemPeopleIndexVideoBinding
import com.valsalor.live.track.TATrack

class VideoInfoFragment: BaseFragment<FragmentVideosPeopleIndexBinding>() {

    private var videoAdapter: VideoAdapter?= null
    private var videos:MutableList<UserVideo>? = null
    private var otherUserId: Int = 0
    private var privateVideoPrice = 0
    /**
     * Handed unchanged to the player destination as its first navigation argument.
     */
    private var userVideoData = ""
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentVideosPeopleIndexBinding.inflate(inflater)

    /**
     * Only a list already set up by initView is refilled; if it is null, the calls do nothing and
     * only the empty-state view changes. The empty check looks at the passed list, not the stored
     * one.
     */
    fun refresh(videos: List<UserVideo>) {
        this.videos?.clear()
        this.videos?.addAll(videos)
        videoAdapter?.notifyDataSetChanged()
        if (videos.isEmpty()) {
            binding.scrollEmpty.setVisible(true)
        } else {
            binding.scrollEmpty.setVisible(false)
        }
    }

    /** The user whose videos these are, for the player and its unlocking. */
    fun setUser(otherUserId: Int, privateVideoPrice: Int, userVideoData: String) {
        this.otherUserId = otherUserId
        this.privateVideoPrice = privateVideoPrice
        this.userVideoData = userVideoData
    }

    override fun initView(savedInstanceState: Bundle?) {
        getInfoArguments()
        videos?.let {
            videoAdapter = VideoAdapter(
                requireContext(),
                it
            )

            // The whole current list goes to the player as JSON along with the tapped index, so
            // the player gets every video and knows which one to start from.
            videoAdapter?.itemClickedListener = {position ->
                findNavController().navigate(
                    PeopleIndexFragmentDirections.actionPeopleIndexFragmentToVideoPlayerManageFragment(
                        userVideoData,
                        GsonUtils.toJson(videoAdapter!!.videos),
                        position
                    )
                )
            }
            binding.rvVideo.adapter = videoAdapter
            binding.rvVideo.addItemDecoration(SpacesItemDecoration())
            binding.rvVideo.setHasFixedSize(true)
            binding.rvVideo.layoutManager = GridLayoutManager(requireContext(), 2)
        }
        
        // Each event updates the matching cell and records a private-video view for otherUserId.
        Bus.unlockPrivateVideo().observe(this) {
            videoAdapter?.refreshItem(it?.userVideo)
            LogUtils.dTag("bus", "接收数据${it.userVideo.video_url}")
            TATrack.viewPrivateVideo(otherUserId.toString(), true)
        }

    }

    /**
     * Any missing key or wrong type throws inside the try and is silently swallowed, leaving the
     * fields as they were. For example, a missing "videos" key stops at the first !!, so videos
     * stays null, initView builds no adapter and the empty-state view is not set.
     */
    private fun getInfoArguments(){
        try {
            val videoInfo =
                arguments?.get("videos")!!
            // The list is held as mutable so that refresh can clear and refill the instance the
            // adapter also holds.
            videos = videoInfo as MutableList<UserVideo>
            otherUserId = arguments?.getInt("otherUserId",0)!!
            privateVideoPrice = arguments?.getInt("privateVideoPrice", 0)!!
            userVideoData = arguments?.getString("userVideoData")!!
            if (videos.isNullOrEmpty()){
                binding.scrollEmpty.setVisible(true)
            } else{
                binding.scrollEmpty.setVisible(false)
            }
        }catch (_: Exception){}
    }

    class VideoAdapter(
        val context: Context,
        val videos: List<UserVideo>
    ): RecyclerView.Adapter<VideoViewHolder>() {

        private val layoutInflater = LayoutInflater.from(context)
        var itemClickedListener: ((Int) -> Unit)? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
            val view  = layoutInflater.inflate(
                R.layout.item_people_index_video,
                parent,
                false
            )
            return VideoViewHolder(view)
        }

        override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
            ImageLoader.load(
                holder.binding.ivVideoCover,
                videos[position].video_img_url,
                ImageLoader.sRoundCornerConfig8
            )

            // The listener captures the position at bind time, and notifyDataSetChanged or
            // notifyItemChanged rebinds it with a current index.
            holder.binding.ivVideoCover.setOnClickListener {
                itemClickedListener?.invoke(position)
            }
            // TextUtils.isEmpty counts null as empty, so the lock shows until an unlock supplies a
            // video_url.
            holder.binding.ivLocked.setVisible(TextUtils.isEmpty(videos[position].video_url))

        }

        override fun getItemCount() = videos.size


        /**
         * Matches by comparing the item's numeric id as a string with user_photo_id, so id 42
         * matches "42". Only the first match is updated and redrawn; a null event or no match
         * changes nothing.
         */
        fun refreshItem(unLockVideo: UnLockVideo?){
            if (unLockVideo == null){
                return
            }
            videos.forEachIndexed { index, item ->
                if (item.id.toString() == unLockVideo.user_photo_id){
                    videos[index].video_url = unLockVideo.video_url
                    videos[index].video_img_url = unLockVideo.video_img_url
                    notifyItemChanged(index)
                    return
                }
            }
        }
    }


    class VideoViewHolder(item: View): RecyclerView.ViewHolder(item) {
        var binding: ItemPeopleIndexVideoBinding
        init {
            binding = ItemPeopleIndexVideoBinding.bind(item)
            // 按屏幕宽度计算item尺寸
            val pW = (ScreenUtils.getAppScreenWidth() - 55.dp) / 2
            item.layoutParams.width = pW
            item.layoutParams.height = (pW * 1.5).toInt()
        }
    }

    private class SpacesItemDecoration: RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Even positions fall in the left column of the 2-span grid and odd positions in the
            // right, leaving a 14 dp gap between the columns. Only the first row, positions 0 and
            // 1, gets top space. NO_POSITION (-1) gives -1 % 2 = -1, so such a view takes the
            // right-column branch.
            val position = parent.getChildAdapterPosition(view)

            if (position %2 == 0){  // 左侧
                outRect.right = 7.dp
                outRect.left = 0
            }else{
                outRect.left = 7.dp
                outRect.right = 0
            }

            if (position == 0 || position == 1){
                outRect.top = 15.dp
            }
            outRect.bottom = 15.dp
        }
    }

    companion object {
        fun create(videos: List<UserVideo>,  otherUserId: Int, privateVideoPrice: Int, userVideoData: String): VideoInfoFragment {
            val fragment = VideoInfoFragment()
            val args = Bundle()
            // The cast succeeds only when the caller's list is an ArrayList at runtime; otherwise
            // create throws ClassCastException.
            args.putSerializable("videos", videos as ArrayList<UserVideo>)
            args.putInt("otherUserId", otherUserId)
            args.putInt("privateVideoPrice", privateVideoPrice)
            args.putString("userVideoData", userVideoData)
            fragment.arguments = args
            return fragment
        }
    }
}
