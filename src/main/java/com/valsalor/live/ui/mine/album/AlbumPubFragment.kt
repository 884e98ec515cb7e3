/*
 * Manages the user's photo album grid. It loads photos through AlbumManageViewModel and rebuilds
 * albumList with a fixed entry at index 0, followed by the photos ordered by sort, then shows the
 * first photo (or the account avatar) as the cover. Picking an image adds a placeholder item and
 * uploads it, first calling ConfigViewModel.getTxCosConfig if no config result has arrived yet.
 * Deletions and upload results come back as LiveData events that edit the adapter. Drags reported
 * through ItemMovedHelper renumber the sort values and send the new order to the view model.
 */
package com.valsalor.live.ui.mine.album

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseStateFragment
import com.valsalor.live.common.bus.Bus
import com.valsalor.live.common.bus.UserInfoChange
import com.valsalor.live.common.extensions.init
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.common.img.PictureSelectorHelp
import com.valsalor.live.common.popup.TipPopup
import com.valsalor.live.common.utils.ListUtils
import com.valsalor.live.data.AlbumInfo
import com.valsalor.live.data.UserPhoto
import com.valsalor.live.databinding.FragmentAlbumPublicBinding
import com.valsalor.live.ui.mine.adapter.AlbumAdapter
import com.valsalor.live.ui.splash.ConfigViewModel

/**
 * 说明：个人中心-相册
 */
class AlbumPubFragment : BaseStateFragment<FragmentAlbumPublicBinding>(), ItemMovedHelper {

    private val albumManageViewModel by viewModels<AlbumManageViewModel>()

    private val mConfigViewModel by viewModels<ConfigViewModel>()

    /**
     * Picked photo waiting for a config result; configInit uploads it and then clears this field.
     */
    private var albumInfo: AlbumInfo? = null

    /**
     * Last value delivered by txCosConfigLiveData; while false, a newly picked photo triggers a
     * config fetch instead of an upload.
     */
    private var configInit = false

    private val mAdapter by lazy {
        AlbumAdapter().apply {
            addChildClickViewIds(R.id.iv_close)
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.iv_close) {
                    XPopup.Builder(context)
                        .asCustom(
                            TipPopup(requireContext(),
                                getString(R.string.title_delete, getString(R.string.photo)),
                                getString(R.string.tip_delete, getString(R.string.photo))
                            ).setSubmitListener {
                                // position is the adapter position; the delUserPhoto observer
                                // passes the value the view model emits to removeAt and then
                                // refreshes the cover.
                                albumManageViewModel.delUserPhoto(position, albumList[position].id.toString())
                            }).show()
                }
            }

            setOnItemClickListener { adapter, _, position ->
                when ((adapter.data[position] as AlbumInfo).itemType) {
                    0 -> {
                        // Only the first picked path is used, and the new item is added to the
                        // adapter at once as a placeholder before its upload finishes.
                        PictureSelectorHelp.pickCorpImage(requireContext(), {
                            val photo = UserPhoto(img_url = it[0])
                            albumInfo = AlbumInfo(photo, albumList.size, true, 2, 1)
                            albumInfo?.let { albumInfo ->
                                addData(albumInfo)
                                // Without a config the upload is deferred, and configInit uploads
                                // albumInfo when the config result arrives.
                                if (!configInit) {
                                    mConfigViewModel.getTxCosConfig()
                                } else {
                                    albumManageViewModel.uploadOss(albumInfo)
                                }
                            }
                        })
                    }

                    1 -> {
                        val photo = adapter.data[position] as AlbumInfo
                        // Preview opens only for items whose isUpload is false, wrapping the image
                        // path as JPEG local media.
                        if (!photo.isUpload) {
                            PictureSelectorHelp.preView(
                                requireContext(),
                                0,
                                arrayListOf(LocalMedia.generateLocalMedia(photo.img_url, "image/jpeg"))
                            )
                        }
                    }
                }
            }
        }
    }
    /**
     * Backing data for the grid, rebuilt by updateUserPhoto; index 0 holds the entry built as
     * AlbumInfo(0), so index 1 is the first photo.
     */
    private val albumList = ArrayList<AlbumInfo>()

    override fun getViewBinding(layoutInflater: LayoutInflater, container: ViewGroup?) =
        FragmentAlbumPublicBinding.inflate(layoutInflater)

    override fun initObserver() {
        super.initObserver()

        albumManageViewModel.apply {
            apiLoading.observe(this@AlbumPubFragment) {
                if (it) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }
            userPhotoList.observe(this@AlbumPubFragment) { userPhotoList ->
                updateUserPhoto(userPhotoList)
            }

            delUserPhoto.observe(this@AlbumPubFragment) {
                mAdapter.removeAt(it)
                refreshCoverImg()
            }
            addUserPhotoSuccess.observe(this@AlbumPubFragment) { (placeholder, it) ->
                // Replaces the photo's placeholder, wherever it is now, with the completed item.
                mAdapter.setData(mAdapter.getItemPosition(placeholder), AlbumInfo(it, audit_status = 2, secret_status = 1))
                refreshCoverImg()
            }
            addUserPhotoFailed.observe(this@AlbumPubFragment) {
                // The placeholder of the failed upload is removed from the adapter.
                mAdapter.remove(it)
                refreshCoverImg()
            }
        }
        mConfigViewModel.txCosConfigLiveData.observe(this) {
            configInit(it)
        }
    }

    /**
     * 初始化或新数据集通知
     */
    private fun updateUserPhoto(userPhotoList: List<UserPhoto>) {
        albumList.clear()
        albumList.add(AlbumInfo(0))
        // Photos whose sort is 0 receive their position in userPhotoList plus one (the third such
        // photo gets 3); the others are built without that argument. Because sortBy is stable,
        // equal sort values keep their arrival order.
        userPhotoList.onEach {
            if (it.sort == 0) {
                albumList.add(AlbumInfo(it, userPhotoList.indexOf(it) + 1, audit_status = 2))
            } else {
                albumList.add(AlbumInfo(it, audit_status = 2, secret_status = 1))
            }
        }
        if (albumList.size > 1) {
            albumList.sortBy {
                it.sort
            }
        }
        refreshCoverImg()
        mAdapter.setNewInstance(albumList)
    }

    private fun refreshCoverImg() {
        // Index 1 is the first photo. With no photos the cover falls back to the account avatar,
        // and it stays unchanged if the avatar is null.
        if (albumList.size > 1) {
            ImageLoader.load(
                binding.ivCurrentCover, albumList[1].img_url,
                imageConfig = ImageLoader.sRoundCornerConfig8
            )
        } else {
            AccountHelper.getUserInfo()?.avatar?.let {
                ImageLoader.load(
                    binding.ivCurrentCover,
                    it,
                    imageConfig = ImageLoader.sRoundCornerConfig8
                )
            }
        }
    }

    /**
     * Assumes each sort value equals its position. Moving 4 to 1 sets item 4's sort to 1 and
     * raises items 1 to 3 by one, so after sortBy they sit at positions 2 to 4. Moving 1 to 3 sets
     * that item's sort to 3 and lowers items 2 and 3 to 1 and 2.
     */
    override fun onItemMoved(fromPosition: Int, toPosition: Int) {
        mAdapter.notifyItemMoved(fromPosition, toPosition)
        albumList[fromPosition].sort = toPosition
        if (fromPosition > toPosition) {
            //up
            for (i in toPosition until fromPosition) {
                albumList[i].sort++
            }
        } else {
            //down
            for (i in fromPosition + 1..toPosition) {
                albumList[i].sort--
            }
        }
        if (albumList.size > 1) {
            albumList.sortBy {
                it.sort
            }
        }
        refreshCoverImg()
        // The new order is sent to the view model only after the local list has been re-sorted.
        resort()
    }

    private fun resort() {
        val copyList = ListUtils.copyIdAndSort(albumList)
        if (copyList.size > 0) {
            // Drops the first element of the copy, matching the fixed entry at index 0. If only
            // that entry existed, no sort request is made.
            copyList.removeAt(0)
        }
        if (copyList.size > 0) {
            // LinkedHashMap keeps the ids in list order, each mapped to its new sort value.
            val resortMap: MutableMap<String, Int> = LinkedHashMap()
            copyList.onEach {
                resortMap[it.id.toString()] = it.sort
            }
            albumManageViewModel.changeUserPhotoSort(resortMap)
        }
        copyList.clear()
    }

    /**
     * Runs on every config result and uploads the pending picked photo once, if any.
     */
    private fun configInit(init: Boolean) {
        // albumInfo is cleared after one upload, so a later config emission does not upload the
        // same photo again.
        configInit = init
        albumInfo?.let {
            albumManageViewModel.uploadOss(it)
        }
        albumInfo = null
    }

    override fun initViewState(savedInstanceState: Bundle?) {
        binding.rvPhoto.run {
            init(
                layoutManager = GridLayoutManager(context, 3),
                adapter = mAdapter
            )
            adapter = mAdapter
            // AlbumItemCallback receives this fragment as its ItemMovedHelper, so drags are
            // reported to onItemMoved.
            val itemTouchHelper = ItemTouchHelper(AlbumItemCallback(this@AlbumPubFragment))
            itemTouchHelper.attachToRecyclerView(this)
        }
    }

    override fun setStateContainerView(): View {
        return binding.rvPhoto
    }

    override fun loadData() {
        albumManageViewModel.getUserPhoto(1)
    }

    override fun reload() {
        loadData()
    }

    override fun onDestroy() {
        // Posted before super.onDestroy, so Bus.userInfoChange subscribers are notified each time
        // this fragment is destroyed.
        Bus.userInfoChange.post(UserInfoChange())
        super.onDestroy()
    }
}
