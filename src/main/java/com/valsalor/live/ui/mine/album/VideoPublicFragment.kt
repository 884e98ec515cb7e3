/*
 * Shows the user's videos in a three-column grid and handles picking, deleting, previewing and
 * drag-reordering them. The adapter's click handlers start the work. A picked video becomes a
 * local placeholder with a compressed frame image, is added to the grid, and is either uploaded
 * through VideoManageViewModel or queued in pendingUploads until ConfigViewModel reports the COS
 * config. Observers in initObserver apply the results: they replace the placeholder with the
 * server item, drop it on failure, or remove a deleted row by index. albumList is handed to the
 * adapter by setNewInstance, and its sort values are rewritten by drag moves.
 */
package com.valsalor.live.ui.mine.album

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.UriUtils
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseFragment
import com.valsalor.live.common.extensions.init
import com.valsalor.live.common.ext.L
import com.valsalor.live.common.img.PictureSelectorHelp
import com.valsalor.live.common.popup.TipPopup
import com.valsalor.live.data.AlbumInfo
import com.valsalor.live.data.UserVideo
import com.valsalor.live.databinding.FragmentVideoPublicBinding
import com.valsalor.live.ui.mine.adapter.AlbumAdapter
import com.valsalor.live.ui.splash.ConfigViewModel
import java.io.File

class VideoPublicFragment : BaseFragment<FragmentVideoPublicBinding>(), ItemMovedHelper {
    private val videoManageViewModel: VideoManageViewModel by viewModels()
    private val mConfigViewModel: ConfigViewModel by viewModels()
    /**
     * Built on first access, which is initView attaching it to the RecyclerView; iv_close is
     * registered so its taps reach the child click listener.
     */
    private val mAdapter: AlbumAdapter by lazy {
        AlbumAdapter().apply {
            addChildClickViewIds(R.id.iv_close)
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.iv_close) {
                    XPopup.Builder(context)
                        .asCustom(TipPopup(
                            requireContext(),
                            getString(R.string.title_delete, getString(R.string.video)),
                            getString(R.string.tip_delete, getString(R.string.video))
                        ).setSubmitListener {
                            // The adapter position is sent along with the id read from albumList
                            // at that position, and the delUserVideo observer later removes the
                            // row at the index the view model emits.
                            videoManageViewModel.delUserVideo(position, albumList[position].id)
                        }).show()
                }
            }
            setOnItemClickListener { adapter, _, position ->
                val item = adapter.data[position] as AlbumInfo
                // itemType 0 opens the video picker; itemType 2 previews the item's video_url as
                // an mp4; other types do nothing on tap.
                when (item.itemType) {
                    0 -> {
                        PictureSelectorHelp.pickVideo(requireContext(), { result ->
                            PictureSelectorHelp.getFrameCompress(requireContext(), result[0].realPath) {
                                L.e("imgUrl=>$it  albumList.size=>${albumList.size}  uri=>${UriUtils.file2Uri(File(result[0].realPath))}")
                                val userVideo = UserVideo(
                                    0, 0, 0, 0, 0,
                                    it, 0, result[0].realPath, true
                                )
                                // albumList.size is passed where updateUserVideo passes index plus
                                // one, so with the first tile and three videos the new item gets
                                // 4, the next free slot.
                                albumInfo = AlbumInfo(
                                    userVideo,
                                    albumList.size,
                                    UriUtils.file2Uri(File(result[0].realPath)),
                                    isUpload = true
                                )
                                albumInfo?.let { info ->
                                    info.secret_status = 1
                                    info.audit_status = 2
                                    addData(info)
                                    // Until the COS config has loaded, the upload is deferred: the
                                    // config request's observer calls configInit, which uploads
                                    // the pending items.
                                    if (!configInit) {
                                        pendingUploads.add(info)
                                        mConfigViewModel.getTxCosConfig()
                                    } else {
                                        videoManageViewModel.uploadOss(info)
                                    }
                                }
                            }
                        })
                    }
                    2 -> {
                        // isUpload marks a placeholder still being uploaded; no preview is opened
                        // for it.
                        if (!item.isUpload) {
                            PictureSelectorHelp.preView(
                                requireContext(), 0, arrayListOf(
                                    LocalMedia.generateLocalMedia(item.video_url, "video/mp4")
                                )
                            )
                        }
                    }
                }
            }
        }
    }
    /**
     * Stays false until txCosConfigLiveData delivers true; while false, picks are queued instead
     * of uploaded.
     */
    private var configInit = false
    private val albumList = mutableListOf<AlbumInfo>()
    /**
     * Holds only the most recent placeholder; each pick overwrites it.
     */
    private var albumInfo: AlbumInfo? = null
    private val pendingUploads = mutableListOf<AlbumInfo>()
    override fun initView(savedInstanceState: Bundle?) {
        binding.rvPhoto.run {
            setHasFixedSize(true)
            init(GridLayoutManager(context, 3), mAdapter)
            adapter = mAdapter
            // AlbumItemCallback gets this fragment as its ItemMovedHelper, so each drag step is
            // reported to onItemMoved.
            ItemTouchHelper(AlbumItemCallback(this@VideoPublicFragment)).attachToRecyclerView(this)
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentVideoPublicBinding {
        return FragmentVideoPublicBinding.inflate(inflater)
    }

    override fun initObserver() {
        super.initObserver()
        videoManageViewModel.run {
            apiLoading.observe(this@VideoPublicFragment) {
                if (it) showLoading() else hideLoading()
            }
            userVideoList.observe(this@VideoPublicFragment) { userVideo ->
                updateUserVideo(userVideo)
            }
            // The pair carries the local placeholder and the video returned by the server.
            addUserVideoSuccess.observe(this@VideoPublicFragment) { (placeholder, userVideo) ->
                FileUtils.delete(placeholder.img_url)
                // Replaces the local placeholder, wherever it is now, with the uploaded video as
                // itemType 1, after its local frame image has been deleted.
                mAdapter.setData(mAdapter.getItemPosition(placeholder), AlbumInfo(userVideo, secret_status = 1))
            }
            // On failure the local frame image is deleted and the placeholder is removed by
            // identity, not by position.
            addUserVideoFailed.observe(this@VideoPublicFragment) {
                FileUtils.delete(it.img_url)
                mAdapter.remove(it)
            }
            delUserVideo.observe(this@VideoPublicFragment) { index ->
                mAdapter.removeAt(index)
            }
        }
        mConfigViewModel.txCosConfigLiveData.observe(this) {
            configInit(it)
        }
    }

    override fun loadData() {
        videoManageViewModel.getUserVideo()
    }

    private fun updateUserVideo(userVideoList: List<UserVideo>) {
        albumList.clear()
        // The item built from 0 always goes first, before any videos.
        albumList.add(AlbumInfo(0))
        userVideoList.forEach {
            if (it.sort == 0) {
                // Videos with sort 0 get their list index plus one; indexOf returns the first
                // equal element, so equal videos would share a value.
                albumList.add(AlbumInfo(it, userVideoList.indexOf(it) + 1))
            } else {
                albumList.add(AlbumInfo(it, secret_status = 1))
            }
        }
        // sortBy is stable, so equal sort values keep insertion order; the sort is skipped when
        // only the first tile is present.
        if (albumList.size > 1) {
            albumList.sortBy {
                it.sort
            }
        }
        mAdapter.setNewInstance(albumList)
    }

    /**
     * Example, with each sort equal to its index: moving 4 to 1 sets item 4 to 1 and raises items
     * 1 to 3 to 2 to 4. Moving 1 to 3 sets item 1 to 3 and lowers items 2 and 3 to 1 and 2. The
     * final sort then reorders albumList to match the rows the adapter shows.
     */
    override fun onItemMoved(fromPosition: Int, toPosition: Int) {
        mAdapter.notifyItemMoved(fromPosition,toPosition)
        albumList[fromPosition].sort = toPosition
        // Shift the sort of the items between the two positions by one
        if (fromPosition > toPosition) {
            if (toPosition < fromPosition) {
                for (i in toPosition until fromPosition) {
                    albumList[i].sort++
                }
            }
        } else {
            if (fromPosition + 1 <= toPosition) {
                for (i in fromPosition + 1..toPosition) {
                    albumList[i].sort--
                }
            }
        }
        if (albumList.size > 1) {
            albumList.sortBy {
                it.sort
            }
        }
    }

    private fun configInit(isInit: Boolean) {
        // A false value only clears the flag; queued items stay in pendingUploads until a later
        // true.
        configInit = isInit
        // Every item picked while the config was loading is uploaded here once it has loaded.
        if (isInit) {
            pendingUploads.forEach {
                videoManageViewModel.uploadOss(it)
            }
            // Cleared after the loop so the same item is not uploaded twice on a repeated config
            // event.
            pendingUploads.clear()
        }
    }

    private fun getFrame(videoPath: String): String {
        val media = MediaMetadataRetriever()
        media.setDataSource(videoPath)
        // Takes the sync frame closest to 1 microsecond into the video.
        val frameAtTime = media.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        // The JPEG goes into the app's external pictures directory, named after the video file
        // without its extension.
        val imgUrl = PathUtils.getExternalAppPicturesPath() + File.separator + FileUtils.getFileNameNoExtension(videoPath) + ".jpeg"
        // Returns the saved path, or an empty string when ImageUtils.save reports failure.
        return if (ImageUtils.save(frameAtTime, imgUrl, Bitmap.CompressFormat.JPEG)) {
            imgUrl
        } else {
            ""
        }
    }
}
