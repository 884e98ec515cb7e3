/*
 * Shows the user's private videos in a three-column grid headed by an add tile, and lets the user
 * add, preview, delete and drag-reorder them. Videos loaded by VideoManageViewModel arrive through
 * userVideoList and are rebuilt into albumList by updateUserVideo. A picked video is added to the
 * adapter at once as a placeholder and then uploaded; the success observer replaces that
 * placeholder and the failure observer removes it. When configInit is still false, the upload
 * waits for the storage config, and albumInfo holds the pending entry until then.
 */
package com.valsalor.live.ui.mine.album

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseFragment
import com.valsalor.live.common.extensions.init
import com.valsalor.live.common.extensions.setVisible
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.img.PictureSelectorHelp
import com.valsalor.live.common.net.debounceClick
import com.valsalor.live.common.popup.TipPopup
import com.valsalor.live.data.AlbumInfo
import com.valsalor.live.data.Configs
import com.valsalor.live.data.UserVideo
import com.valsalor.live.databinding.FragmentVideoPrivateBinding
import com.valsalor.live.ui.mine.adapter.AlbumAdapter
import com.valsalor.live.ui.mine.viewmodel.MineViewModel
import com.valsalor.live.ui.splash.ConfigViewModel
import java.io.File

class VideoPrivateFragment : BaseFragment<FragmentVideoPrivateBinding>(),
    ItemMovedHelper {


    /**
     * Pending placeholder for a picked video whose upload is waiting for txCosConfigLiveData. The
     * config observer uploads it and then sets this back to null.
     */
    private var albumInfo: AlbumInfo? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            rvPhoto.setHasFixedSize(true)
            rvPhoto.init(
                GridLayoutManager(rvPhoto.context, 3),
                mAdapter
            )
            rvPhoto.adapter = mAdapter
            // The callback receives this fragment as its ItemMovedHelper, which lets drags reach
            // onItemMoved.
            val itemTouchHelper = ItemTouchHelper(AlbumItemCallback(this@VideoPrivateFragment))
            itemTouchHelper.attachToRecyclerView(rvPhoto)
            btnStartVerify.debounceClick {
                mineViewModel.getAuditConfig(1);
            }
        }
        // Routes on the audit state returned by getAuditConfig. 0 shows a toast, 1 to 3 open the
        // result screen, 4 opens qualifications and 5 opens certification. Any other value does
        // nothing.
        mineViewModel.configAnchorStateData.observe(this) {
            when (it) {
                0 -> {
                    ToastUtils.showShort(getString(R.string.verify_the_anchor))
                }
                1, 2, 3 -> {
                    findNavController().navigate(VideoManageFragmentDirections.actionVideoPlayerManageFragmentToAnchorCertificationResultFragment())
                }
                4 -> {
                    findNavController().navigate(VideoManageFragmentDirections.actionVideoPlayerManageFragmentToAnchorQualificationsFragment())
                }
                5 -> {
                    findNavController().navigate(VideoManageFragmentDirections.actionVideoManageFragmentToAnchorCertificationFragment())
                }
            }
        }
    }


    /**
     * Built lazily, so the click handlers are attached the first time initView touches the
     * adapter.
     */
    private val mAdapter: AlbumAdapter by lazy {
        AlbumAdapter().apply albumAdapter@{
            addChildClickViewIds(R.id.iv_close)
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.iv_close) {
                    XPopup.Builder(context).asCustom(
                        TipPopup(
                            requireContext(),
                            getString(R.string.title_delete, getString(R.string.video)),
                            getString(R.string.tip_delete, getString(R.string.video))
                        ).setSubmitListener {
                            // The view model receives both the position and the id, and later
                            // emits the position that delUserVideo's observer removes from the
                            // adapter.
                            videoManageViewModel.delUserVideo(position, albumList[position].id)
                        }
                    ).show()
                }
            }
            setOnItemClickListener { adapter, view, position ->
                val item = adapter.data[position] as AlbumInfo
                // Item type 0 is the add tile and opens the video picker. Type 2 is a stored video
                // and opens a preview.
                when (item.itemType) {
                    0 -> {
                        // 添加视频
                        PictureSelectorHelp.pickVideo(requireContext(), { list ->
                            val selectMap = list[0]
                            // Only the first picked video is used. A cover frame is extracted from
                            // it, and its compressed path becomes the placeholder's image.
                            PictureSelectorHelp.getFrameCompress(
                                requireContext(),
                                selectMap.realPath
                            ) { path ->
                                val uploadInfo = UserVideo(
                                    canPlay = true,
                                    video_img_url = path,
                                    video_url = selectMap.realPath
                                )
                                // The new entry's sort equals the current list size, which places
                                // it after every loaded entry. For example, the add tile plus
                                // three videos gives a sort of 4.
                                val sort: Int = albumList.size
                                val fileToUri: Uri? =
                                    UriUtils.file2Uri(File(selectMap.realPath))
                                albumInfo = AlbumInfo(uploadInfo, sort, fileToUri, true, 1)
                                albumInfo?.apply {
                                    this.secret_status = 2
                                    this.audit_status = 1
                                    this@albumAdapter.addData(this)
                                    // If the storage config is not ready, the placeholder stays in
                                    // albumInfo and the config observer uploads it once the config
                                    // arrives.
                                    if (configInit) {
                                        videoManageViewModel.uploadOss(this)
                                    } else {
                                        mConfigViewModel.getTxCosConfig()
                                    }
                                }
                            }
                        })
                    }
                    2 -> {
                        // Preview is offered only for items whose isUpload flag is false. The file
                        // is wrapped as a LocalMedia with an mp4 mime type.
                        if (!item.isUpload) {
                            val realPath = item.video_url
                            val localMedia = LocalMedia.generateLocalMedia(
                                realPath, "video/mp4"
                            )
                            PictureSelectorHelp.preView(
                                requireContext(),
                                0,
                                arrayListOf(localMedia)
                            )
                        }
                    }
                }
            }
        }
    }

    val albumList: MutableList<AlbumInfo> = mutableListOf()

    private val videoManageViewModel: VideoManageViewModel by viewModels()
    // The host tasks screen reads the activity's MineViewModel, so the verify check runs there.
    private val mineViewModel: MineViewModel by activityViewModels()

    private val mConfigViewModel: ConfigViewModel by viewModels()

    /**
     * Set only from txCosConfigLiveData. While it is false, every new pick triggers a config
     * request.
     */
    private var configInit: Boolean = false

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentVideoPrivateBinding {
        return FragmentVideoPrivateBinding.inflate(inflater)
    }


    override fun initObserver() {
        super.initObserver()
        // Mirrors the view model's loading flag in the base fragment's loading dialog.
        videoManageViewModel.apiLoading.observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        videoManageViewModel.userVideoList.observe(this) {
            updateUserVideo(it)
        }
        // placeholder is the temporary entry added when the video was picked. Its local cover
        // frame is deleted before the entry is replaced by the server copy as type 2.
        videoManageViewModel.addUserVideoSuccess.observe(this) { (placeholder, it) ->
            //删除本地缓存的封面图
            FileUtils.delete(placeholder.img_url)
            mAdapter.setData(
                mAdapter.getItemPosition(placeholder),
                AlbumInfo(it, audit_status = 1, secret_status = 2)
            )
        }
        // On upload failure, the placeholder's cover file is deleted and the placeholder is taken
        // out of the grid.
        videoManageViewModel.addUserVideoFailed.observe(this) {
            FileUtils.delete(it.img_url)
            mAdapter.remove(it)
        }
        videoManageViewModel.delUserVideo.observe(this) {
            mAdapter.removeAt(it)
        }
        // Whatever value the config returns, any pending placeholder is uploaded and then cleared
        // so it is sent only once.
        mConfigViewModel.txCosConfigLiveData.observe(this) {
            configInit = it
            albumInfo?.let { it1 -> videoManageViewModel.uploadOss(it1) }
            albumInfo = null
        }
    }

    override fun loadData() {
        // The result arrives later through userVideoList and is handled by updateUserVideo.
        videoManageViewModel.getUserVideo(2)
    }

    private fun updateUserVideo(videoList: List<UserVideo>) {
        // The list is rebuilt from scratch on each load, so the entries from any earlier load are
        // dropped.
        albumList.clear()
        //添加+号
        albumList.add(AlbumInfo(0))
        videoList.map {
            // Server videos with sort 0 get their 1-based position in the response. For example,
            // the third one gets sort 3.
            if (it.sort == 0) {
                albumList.add(
                    AlbumInfo(
                        it,
                        sort = videoList.indexOf(it) + 1,
                        audit_status = it.audit_status
                    )
                )
            } else {
                albumList.add(
                    AlbumInfo(
                        it,
                        audit_status = it.audit_status,
                        secret_status = 2
                    )
                )
            }
        }
        binding.tvDes.setVisible(AccountHelper.getUserInfo()?.isAnchor == true)
        // Only when the list holds more than the add tile is it ordered by sort before going to
        // the adapter.
        if (albumList.size > 1) {
            // 排序
            albumList.sortBy { item: AlbumInfo ->
                item.sort
            }
        }
        mAdapter.setNewInstance(albumList)


        // The description text is replaced only when a config entry with dict "web_secret_video"
        // has a true value. Otherwise the layout's own text stays.
        Configs.descriptionConfig.find { it.dict == "web_secret_video" && it.value }
            ?.let {
                binding.tvDes.text = it.desc
            }
    }


    /**
     * The adapter is told about the move first, and albumList is then renumbered and re-sorted
     * instead of being swapped. Sorts of 0,1,2,3 with a move from 1 to 3 give the moved item 3 and
     * shift items 2 and 3 to 1 and 2. The sorted order becomes old0, old2, old3, old1.
     */
    override fun onItemMoved(fromPosition: Int, toPosition: Int) {
        mAdapter.notifyItemMoved(fromPosition, toPosition)
        albumList[fromPosition].sort = toPosition
        if (fromPosition > toPosition) {
            // 往前拖动、始终加1
            for (i in toPosition until fromPosition) {
                albumList[i].sort += 1
            }
        } else {
            // 往后拖动、始终-1
            for (i in fromPosition + 1..toPosition) {
                albumList[i].sort -= 1
            }
        }
        if (albumList.size > 1) {
            // 排序
            albumList.sortBy { item: AlbumInfo ->
                item.sort
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The become-anchor panel is re-evaluated on each resume. It stays visible when user info
        // is missing as well as for users who are not anchors.
        if (AccountHelper.getUserInfo()?.isAnchor != true) {
            binding.llToBeAnchor.setVisibility(View.VISIBLE)
        } else {
            binding.llToBeAnchor.setVisibility(View.GONE)
        }
    }
}
