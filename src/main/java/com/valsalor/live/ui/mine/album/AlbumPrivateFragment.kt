/*
 * Shows the user's private album as a three-column photo grid that can be reordered by dragging,
 * added to through an image picker, and trimmed through a confirmed delete. Photos load from
 * albumManageViewModel into albumList, which is rebuilt with an AlbumInfo(0) entry ahead of the
 * photos and handed to mAdapter. A picked image is added as a placeholder first and is uploaded
 * only once mConfigViewModel has delivered the storage config; the success and failure observers
 * then replace or remove that placeholder. Drags rewrite the sort fields in albumList and send an
 * id-to-sort map to the server, and a verify button routes non-anchors into the anchor screens.
 */
package com.valsalor.live.ui.mine.album

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseFragment
import com.valsalor.live.common.bus.Bus
import com.valsalor.live.common.bus.UserInfoChange
import com.valsalor.live.common.extensions.init
import com.valsalor.live.common.extensions.setVisible
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.img.PictureSelectorHelp
import com.valsalor.live.common.net.debounceClick
import com.valsalor.live.common.popup.TipPopup
import com.valsalor.live.common.utils.ListUtils
import com.valsalor.live.data.AlbumInfo
import com.valsalor.live.data.Configs
import com.valsalor.live.data.UserPhoto
import com.valsalor.live.databinding.FragmentAlbumPrivateBinding
import com.valsalor.live.ui.mine.adapter.AlbumAdapter
import com.valsalor.live.ui.mine.viewmodel.MineViewModel
import com.valsalor.live.ui.splash.ConfigViewModel

class AlbumPrivateFragment : BaseFragment<FragmentAlbumPrivateBinding>(),
        ItemMovedHelper {
    private val albumManageViewModel: AlbumManageViewModel by viewModels()
    private val mConfigViewModel: ConfigViewModel by viewModels()
    // The host tasks screen reads the activity's MineViewModel, so the verify check runs there.
    private val mineViewModel: MineViewModel by activityViewModels()
    /**
     * Placeholder waiting for the storage config. The picker sets it, and configInit uploads and
     * clears it. When the config is already known, the picker clears it at once after uploading.
     */
    var albumInfo: AlbumInfo? = null
    /**
     * Holds the last value from txCosConfigLiveData. While false, a pick requests the config
     * instead of uploading.
     */
    var configInit = false

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAlbumPrivateBinding {
        return FragmentAlbumPrivateBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            llToBeAnchor.isGone = true
            rvPhoto.setHasFixedSize(true)
            rvPhoto.init(GridLayoutManager(rvPhoto.context, 3), mAdapter)
            rvPhoto.adapter = mAdapter
            // The callback reports each drag step to onItemMoved, which keeps albumList and the
            // server order in step with the grid.
            ItemTouchHelper(AlbumItemCallback(this@AlbumPrivateFragment)).attachToRecyclerView(rvPhoto)
            btnStartVerify.debounceClick {
                mineViewModel.getAuditConfig(1)
            }
            // State 0 only shows a toast. 1, 2 and 3 open the result screen, 4 opens
            // qualifications and 5 opens certification. Any other value is ignored.
            mineViewModel.configAnchorStateData.observe(this@AlbumPrivateFragment, Observer {
                when (it) {
                    0 -> {
                        ToastUtils.showShort(getString(R.string.verify_the_anchor))
                    }
                    1, 2, 3 -> {
                        findNavController().navigate(AlbumManageFragmentDirections.actionAlbumManageFragmentToAnchorCertificationResultFragment())
                    }
                    4 -> {
                        findNavController().navigate(AlbumManageFragmentDirections.actionAlbumManageFragmentToAnchorQualificationsFragment())
                    }
                    5 -> {
                        findNavController().navigate(AlbumManageFragmentDirections.actionAlbumManageFragmentToAnchorCertificationFragment())
                    }
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the bar is re-checked against the cached user info after
        // returning from the certification screens.
        if (AccountHelper.getUserInfo()?.isAnchor == true) {
            binding.llToBeAnchor.isGone = true
        } else {
            binding.llToBeAnchor.isVisible = true
        }
    }

    override fun initObserver() {
        super.initObserver()
        albumManageViewModel.apply {
            apiLoading.observe(this@AlbumPrivateFragment, {
                if (it) {
                    showLoading()
                } else {
                    hideLoading()
                }
            })
            userPhotoList.observe(this@AlbumPrivateFragment, { photoList ->
                updateUserPhoto(photoList)
            })
            // The value is the position that was passed to delUserPhoto when the delete was
            // confirmed.
            delUserPhoto.observe(this@AlbumPrivateFragment, {
                mAdapter.removeAt(it)
            })
            addUserPhotoSuccess.observe(this@AlbumPrivateFragment, { (placeholder, it) ->
                // The photo's placeholder, wherever it is now, is replaced by a server-backed item
                // that is marked as auditing.
                mAdapter.setData(mAdapter.getItemPosition(placeholder), AlbumInfo(it, audit_status = 1, secret_status = 2))
            })
            // Removes the placeholder object itself, not a position, so it still works after the
            // item has been dragged.
            addUserPhotoFailed.observe(this@AlbumPrivateFragment, {
                mAdapter.remove(it)
            })
        }
        mConfigViewModel.apply {
            txCosConfigLiveData.observe(this@AlbumPrivateFragment, {
                configInit(it)
            })
        }
        albumManageViewModel.apply {
            configAnchorStateData.observe(this@AlbumPrivateFragment, {

            })
        }
    }

    override fun loadData() {
        albumManageViewModel.getUserPhoto(2)
    }

    /**
     * Rebuilds albumList from scratch on each server reply, so local placeholders that have not
     * finished uploading are dropped.
     */
    private fun updateUserPhoto(userPhotoList: List<UserPhoto>) {
        albumList.clear()
        albumList.add(AlbumInfo(0))
        for (photo in userPhotoList) {
            // A photo whose sort is 0 gets its 1-based index in the server list, so that it
            // follows the leading entry. Example: the third photo gets 3. indexOf matches by
            // equality, so equal photos share the first one's index.
            if(photo.sort==0) {
                albumList.add(AlbumInfo(photo,userPhotoList.indexOf(photo) + 1, audit_status = if (photo.isAuditing) {
                    1
                } else {
                    2
                }))
            }else{
                albumList.add(AlbumInfo(photo, audit_status = if (photo.isAuditing) {
                    1
                } else {
                    2
                }, secret_status = 2))
            }
        }
        // Sorting makes the list order match the sort fields, because onItemMoved and resort both
        // treat list positions as sort values.
        if (albumList.size > 1) {
            albumList.sortBy { it.sort }
        }
        mAdapter.setNewInstance(albumList)
        binding.apply {
            // The description shows only for anchors. Its text comes from the first
            // descriptionConfig entry with dict "web_secret_pic" and a true value; otherwise the
            // layout's text stays.
            tvDes.setVisible(AccountHelper.getUserInfo()?.isAnchor ?: false)
            for (config in Configs.descriptionConfig) {
                if ("web_secret_pic" == config.dict && config.value) {
                    binding.tvDes.text = config.desc
                    break
                }
            }
        }
    }

    private val mAdapter: AlbumAdapter by lazy {
        AlbumAdapter().apply {
            addChildClickViewIds(R.id.iv_close)
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.iv_close) {
                    XPopup.Builder(context).asCustom(TipPopup(requireContext(), getString(R.string.title_delete, getString(R.string.photo)), getString(R.string.tip_delete, getString(R.string.photo))).setSubmitListener {
                        // position is captured when the dialog opens, and the id is read from
                        // albumList at that same position.
                        albumManageViewModel.delUserPhoto(position, albumList[position].id.toString())
                    }).show()
                }
            }
            setOnItemClickListener { adapter, _, position ->
                val bean = adapter.data[position] as AlbumInfo
                when (bean.itemType) {
                    0 -> {
                        // Only the first returned image is used. Its placeholder's sort is
                        // albumList.size, which puts it after every current entry.
                        PictureSelectorHelp.pickCorpImage(requireContext(), { image ->
                            albumInfo = AlbumInfo(UserPhoto(img_url = image[0]), albumList.size, true, secret_status = 2)
                            albumInfo?.let { albumInfo ->
                                addData(albumInfo)
                                if (!configInit) {
                                    mConfigViewModel.getTxCosConfig()
                                } else {
                                    albumManageViewModel.uploadOss(albumInfo, 2)
                                    this@AlbumPrivateFragment.albumInfo = null
                                }
                            }
                        })
                    }
                    1 -> {
                        // The preview is skipped while isUpload is set on the item.
                        if (!bean.isUpload) {
                            PictureSelectorHelp.preView(requireContext(), 0, arrayListOf(LocalMedia.generateLocalMedia(bean.img_url, "image/jpeg")))
                        }
                    }
                }
            }
        }
    }

    /**
     * Example with sorts 0..4, moving 4 to 1: item 4 gets sort 1, items 1..3 become 2..4, and
     * sorting yields [0, old4, old1, old2, old3]. Moving 1 to 3 gives item 1 sort 3 and items 2..3
     * sort 1..2. This assumes each sort equals its list index.
     */
    override fun onItemMoved(fromPosition: Int, toPosition: Int) {
        mAdapter.notifyItemMoved(fromPosition, toPosition)
        albumList[fromPosition].sort = toPosition
        // shift the sort values of the items between the two positions
        when {
            fromPosition > toPosition -> {
                for (i in toPosition until fromPosition) {
                    albumList[i].sort++
                }
            }
            fromPosition < toPosition -> {
                for (i in (fromPosition + 1)..toPosition) {
                    albumList[i].sort--
                }
            }
        }
        if (albumList.size > 1) {
            albumList.sortBy { it.sort }
        }
        resort()
    }

    private fun resort() {
        // Works on a copy, so dropping the first entry below leaves albumList untouched.
        val newPhotoList = ListUtils.copyIdAndSort(albumList)
        if (newPhotoList.size > 0) {
            // The first entry after sorting is the leading AlbumInfo(0) item and is not sent. If
            // only that entry exists, no request is made.
            newPhotoList.removeAt(0)
        }
        if (newPhotoList.size > 0) {
            val sorts = mutableMapOf<String, Int>()
            // If two items share an id, the later one's sort replaces the earlier one in the map.
            newPhotoList.forEach { u ->
                sorts[u.id.toString()] = u.sort
            }
            albumManageViewModel.changeUserPhotoSort(sorts)
        }
        newPhotoList.clear()
    }

    private fun configInit(it: Boolean) {
        configInit = it
        // Only the most recently picked item is held here, and it is uploaded once the config
        // has arrived.
        albumInfo?.let {
            // Uploads the held placeholder even when the delivered value is false.
            albumManageViewModel.uploadOss(it, 2)
        }
        albumInfo = null
    }

    val albumList = mutableListOf<AlbumInfo>()
    override fun onDestroy() {
        // The post runs before super.onDestroy, so listeners can refresh the user info when the
        // album screen closes.
        Bus.userInfoChange.post(UserInfoChange())
        super.onDestroy()
    }
}
