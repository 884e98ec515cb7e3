/*
 * Publishes the user's camera stream into a room. create puts the roomId in the arguments, and
 * initView logs into that room with the current account. onResume starts the preview and
 * publishing once, guarded by isStartPlay. onPause stops the preview and clears the flag, so the
 * next resume starts both again. The event handler only logs publisher state changes.
 */
package com.valsalor.live.ui.group.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.zego.ZegoHelper
import com.valsalor.live.databinding.FragmentPushStreamBinding
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.constants.ZegoPublisherState
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoCanvas
import org.json.JSONObject

class PushStreamFragment : BaseStreamFragment<FragmentPushStreamBinding>() {

    private var roomId = ""

    override fun provideIZegoEventHandler(): IZegoEventHandler? {
        // Logs the stream ID on each publisher state change and ignores the state and error code.
        return object : IZegoEventHandler() {
            override fun onPublisherStateUpdate(
                streamID: String?,
                state: ZegoPublisherState,
                errorCode: Int,
                extendedData: JSONObject?
            ) {
                super.onPublisherStateUpdate(streamID, state, errorCode, extendedData)
                Log.e("nino","onPublisherStateUpdate ：streamID=${streamID}")
            }

            override fun onPublisherCapturedAudioFirstFrame() {
                super.onPublisherCapturedAudioFirstFrame()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Skips play when it has already started, so repeated resumes don't start the preview
        // twice.
        if (!isStartPlay){
            isStartPlay = play()
        }
    }

    override fun onPause() {
        super.onPause()
        if (isStartPlay){
            // stopPlay only calls stopZegoPreview, and the flag is cleared so the next onResume
            // calls play again.
            stopPlay()
            isStartPlay = false
        }
    }


    /**
     * True between a successful play in onResume and the next onPause.
     */
    private var isStartPlay = false
    override fun initView(savedInstanceState: Bundle?) {
        // A missing argument makes roomId an empty string before loginRoom.
        roomId = arguments?.getString("roomId") ?: ""
        ZegoHelper.getInstance().loginRoom(roomId, AccountHelper.account)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPushStreamBinding {
        return FragmentPushStreamBinding.inflate(inflater)
    }

    private fun play(): Boolean {
        ZegoHelper.getInstance().startPreview(ZegoCanvas(binding.textureView).apply {
            viewMode = ZegoViewMode.ASPECT_FILL
        })
        // The published stream ID is the account's nim_account value.
        ZegoHelper.getInstance().startPublishingStream(AccountHelper.nim_account)

        // Always returns true, so isStartPlay becomes true after every call.
        return true
    }

    private fun stopPlay() {
        ZegoHelper.getInstance().stopZegoPreview()
    }

    companion object{
        fun create(roomId:String): PushStreamFragment {
            // The "roomId" key must match the one initView reads.
            val bundle = Bundle().apply {
                putString("roomId",roomId)
            }
            return PushStreamFragment().apply {
                arguments = bundle
            }
        }
    }
}
