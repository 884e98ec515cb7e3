/*
 * Records a short camera clip through the Zego engine and uploads either that clip or a video
 * picked from the gallery. The `isRecording` setter is the single switch: setting it starts or
 * stops engine recording. The engine's progress callback feeds `videoDuration` and enforces a 5–60
 * second window. The resulting file Uri goes to `MineViewModel.submitVideo`, after
 * `ConfigViewModel.getTxCosConfig` has been loaded if needed. The engine is initialised in
 * `onResume`, before the preview and handler are attached, and destroyed in `onDestroy` under the
 * same class-name key.
 */
package com.valsalor.live.ui.mine.anchor

import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseFragment
import com.valsalor.live.common.img.PictureSelectorHelp
import com.valsalor.live.common.utils.YahUtils
import com.valsalor.live.common.utils.ZegoUtil
import com.valsalor.live.databinding.FragmentVideoRecordBinding
import com.valsalor.live.ui.mine.viewmodel.MineViewModel
import com.valsalor.live.ui.splash.ConfigViewModel
import im.zego.zegoexpress.callback.IZegoDataRecordEventHandler
import im.zego.zegoexpress.constants.ZegoDataRecordType
import im.zego.zegoexpress.constants.ZegoPublishChannel
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoDataRecordConfig
import im.zego.zegoexpress.entity.ZegoDataRecordProgress
import me.jessyan.autosize.utils.ScreenUtils
import java.io.File

class VideoRecordFragment : BaseFragment<FragmentVideoRecordBinding>() {

    companion object {
        fun getInstance(): VideoRecordFragment = VideoRecordFragment()
    }

    private val mViewModel: MineViewModel by activityViewModels()

    var canSelect = false
    var configInit = false

    private val mConfigViewModel by viewModels<ConfigViewModel>()

    /**
     * 当前录制状态
     */
    private var isRecording = false
        set(value) {
            // Every assignment calls the engine, even one that repeats the current value: true
            // runs `startRecord`, false runs `endRecord`. For example, `onResume` assigning false
            // still runs `endRecord`.
            field = value
            binding.btnRecord.isRecording = value
            if (field) {
                startRecord()
            } else {
                endRecord()
            }
        }

    /**
     * Set only by `endRecord` after a clip of at least 5000 ms, or by a gallery pick. Upload and
     * `configInit` read it, so it must be assigned before either runs.
     */
    lateinit var mVideoUri: Uri

    /**
     * 视频录制的长度:毫秒
     */
    private var videoDuration = 0L

    /**
     * 视频最大时间:单位：秒
     */
    private val maxDuration = 60

    /**
     * 视频最小时间
     */
    private val minDuration = 5

    /**
     * Computed once per fragment instance from the current milliseconds, so every recording in
     * this instance reuses the same path.
     */
    private var filePath: String =
        PathUtils.getExternalAppCachePath() + "/" + System.currentTimeMillis() + ".mp4"

    private var previewView: TextureView? = null

    override fun initView(savedInstanceState: Bundle?) {
        // Pushes the close button below the status bar.
        val layoutParams = binding.ivClose.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(0, ScreenUtils.getStatusBarHeight(), 0, 0)
        binding.btnGallery.visibility = if (!canSelect) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.ivClose.setOnClickListener {
            isRecording = false
            mViewModel.showVideo(false)
        }
        binding.flVideo.keepScreenOn = true

        initRecordMode()

        // While recording, a tap at or below 5000 ms only shows the toast and keeps recording. For
        // example, 4200 ms shows the toast, while 6000 ms stops the recording. A duration of
        // exactly 5000 ms is blocked here, although `endRecord` would accept it.
        ClickUtils.applySingleDebouncing(binding.btnRecord) {
            if (isRecording && videoDuration <= minDuration * 1000) {
                ToastUtils.showShort(getString(R.string.tip_video, minDuration))
            } else {
                isRecording = !isRecording
            }
        }

        // Without a loaded config, only the config is requested here; the `txCosConfigLiveData`
        // observer then performs the submit.
        ClickUtils.applySingleDebouncing(binding.btnUpload) {
            if (!configInit) {
                mConfigViewModel.getTxCosConfig()
            } else {
                mViewModel.submitVideo(mVideoUri)
            }
        }

        // Restores the record button but keeps `mVideoUri` and the file path, so the next
        // recording targets the same file.
        ClickUtils.applySingleDebouncing(binding.btnReset) {
            videoDuration = 0
            binding.btnRecord.visibility = View.VISIBLE
            binding.btnUpload.visibility = View.INVISIBLE
            binding.btnReset.visibility = View.INVISIBLE
        }
    }

    override fun onResume() {
        super.onResume()

        // Keyed by class name, matching the destroy call in `onDestroy`.
        ZegoUtil.init(javaClass.name)
        setupLocalVideo()

        ZegoUtil.getZegoExpressEngine()?.setDataRecordEventHandler(object :
            IZegoDataRecordEventHandler() {
            override fun onCapturedDataRecordProgressUpdate(
                progress: ZegoDataRecordProgress?,
                config: ZegoDataRecordConfig?,
                channel: ZegoPublishChannel?,
            ) {
                progress?.let {
                    // Progress duration is in milliseconds, so the cap is 60 × 1000 = 60000.
                    // Reaching it stops the recording through the setter; anything below it is
                    // displayed instead.
                    if (it.duration >= maxDuration * 1000) {
                        isRecording = false
                    } else {
                        updateDuration(it.duration)
                    }
                }
            }
        })
        // Forces the stopped state on every resume. `endRecord` still checks the last
        // `videoDuration`, so an earlier clip of at least 5 seconds brings the upload controls
        // back.
        isRecording = false
    }

    private fun setupLocalVideo() {
        // Detaches the previous preview first, so repeated resumes don't stack TextureViews inside
        // `flVideo`.
        previewView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        val surfaceView = TextureView(requireContext())
        previewView = surfaceView
        binding.flVideo.addView(
            surfaceView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        val canvas = ZegoCanvas(surfaceView)
        canvas.viewMode = ZegoViewMode.ASPECT_FILL

        ZegoUtil.getZegoExpressEngine()?.startPreview(canvas)
    }

    /**
     * 显示当前进度
     */
    private fun updateDuration(duration: Long) {
        // Stored so the record button and `endRecord` can check the minimum length.
        videoDuration = duration
        binding.videoTime.visibility = View.VISIBLE
        binding.videoTime.text = YahUtils.durationTime2String(duration)
    }

    /**
     * 初始化录制模式
     */
    private fun initRecordMode() {
        binding.btnGallery.setOnClickListener {
            // Uses only the first picked item's path. If converting it to a Uri yields null,
            // nothing further happens and no loading is shown.
            PictureSelectorHelp.pickVideo(requireContext(), { result ->
                UriUtils.file2Uri(File(result[0].path))?.let {
                    showLoading()
                    mVideoUri = it
                    if (!configInit) {
                        mConfigViewModel.getTxCosConfig()
                    } else {
                        mViewModel.submitVideo(mVideoUri)
                    }
                }

            })
        }
    }

    private fun initRecord() {
        // Returns the UI to its pre-recording layout; called on every `videoState` change.
        binding.videoTime.visibility = View.INVISIBLE
        binding.btnRecord.visibility = View.VISIBLE
        binding.btnUpload.visibility = View.INVISIBLE
        binding.btnReset.visibility = View.INVISIBLE
        videoDuration = 0
    }

    /**
     * 开始录制
     */
    private fun startRecord() {
        // Records the main publish channel's captured data into `filePath` and hides the controls
        // of any earlier clip.
        ZegoUtil.getZegoExpressEngine()?.startRecordingCapturedData(
            ZegoDataRecordConfig().apply {
                this.filePath = this@VideoRecordFragment.filePath
                this.recordType = ZegoDataRecordType.DEFAULT
            },
            ZegoPublishChannel.MAIN
        )
        binding.btnUpload.visibility = View.INVISIBLE
        binding.btnReset.visibility = View.INVISIBLE
    }

    /**
     * 结束录制
     */
    private fun endRecord() {
        // Stops first, so the file is final before its Uri is taken.
        ZegoUtil.getZegoExpressEngine()?.stopRecordingCapturedData(ZegoPublishChannel.MAIN)
        binding.videoTime.visibility = View.INVISIBLE

        // Only clips of at least 5000 ms get the upload and reset buttons and a new `mVideoUri`.
        // Shorter clips leave the record button visible for another try.
        if (videoDuration >= minDuration * 1000) {
            binding.btnRecord.visibility = View.INVISIBLE
            binding.btnUpload.visibility = View.VISIBLE
            binding.btnReset.visibility = View.VISIBLE

            UriUtils.file2Uri(File(filePath))?.let {
                mVideoUri = it
            }
        }


    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentVideoRecordBinding = FragmentVideoRecordBinding.inflate(inflater)

    override fun initObserver() {
        super.initObserver()
        mConfigViewModel.apply {
            // Mirrors the config request's loading flag onto the fragment's loading indicator.
            apiLoading.observe(this@VideoRecordFragment) {
                if (it) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }

            txCosConfigLiveData.observe(this@VideoRecordFragment) {
                // Whatever boolean arrives is stored and followed by a submit, so a false value
                // still submits.
                configInit(it)
            }
        }

        // When true, the root takes focus and consumes back-key presses so the page isn't left
        // mid-recording. When false, the listener returns false and keys pass through.
        mViewModel.videoState.observe(this) {
            initRecord()
            if (it) {
                binding.root.apply {
                    isFocusableInTouchMode = true
                    requestFocus()
                    setOnKeyListener { v, keyCode, event ->
                        event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK
                    }
                }
            } else {
                binding.root.setOnKeyListener { v, keyCode, event ->
                    event.action
                    false
                }
            }
        }
    }

    /**
     * Reached only through the config observer, which is why it performs the submit deferred by
     * the upload and gallery paths.
     */
    private fun configInit(isInit: Boolean) {
        configInit = isInit
        mViewModel.submitVideo(mVideoUri)

    }


    override fun onDestroy() {
        // Releases the engine registered under this class name in `onResume`.
        ZegoUtil.destroyZegoExpressEngine(javaClass.name)
        super.onDestroy()
    }

}
