/*
 * Inflates FragmentVideoRoomBinding but sets nothing up in initView, so its layout appears with no
 * listeners or data bound.
 */
package com.valsalor.live.ui.room

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.valsalor.live.common.base.BaseFragment
import com.valsalor.live.databinding.FragmentVideoRoomBinding

class VideoRoomFragment : BaseFragment<FragmentVideoRoomBinding>() {

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentVideoRoomBinding =
            FragmentVideoRoomBinding.inflate(inflater)

    override fun initView(savedInstanceState: Bundle?) {

    }
}
