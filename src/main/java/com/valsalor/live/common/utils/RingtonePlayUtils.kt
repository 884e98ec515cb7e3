/*
 * Holds one shared Ringtone, built from a package resource URI the first time the object is
 * accessed, and starts or stops it on demand. On Android P and later the ringtone loops until stop
 * is called; on earlier versions it plays once.
 */
package com.valsalor.live.common.utils

import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import com.valsalor.live.common.ext.L
import com.valsalor.live.common.ext.getApplication

object RingtonePlayUtils {
    private var mRingtone: Ringtone? = null

    init {
        val application = getApplication()
        // Init runs only once, so if no application is available at that moment, mRingtone stays
        // null and playRingtone never sounds.
        if (application != null) {
            val uri: Uri = Uri.parse("android.resource://" + application.packageName + "/2131886081")
            L.e("ringtone","播放地址："+uri.toString())
            mRingtone = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                    RingtoneManager.getRingtone(application, uri)?.apply {
                        isLooping = true
                    }
                }
                else -> {
                    RingtoneManager.getRingtone(application, uri)
                }
            }
        }
    }

    fun playRingtone() {
        try {
            if(getApplication()==null){
                return
            }
            getApplication()?.let {
                mRingtone?.let {
                    // Play and stop both check isPlaying first, so repeated calls do not restart
                    // the sound; exceptions are logged or ignored.
                    if(!it.isPlaying){
                        it.play()
                    }
                }
            }
        }catch (e:Exception){
            L.e("声音播放异常")
        }
    }

    fun stop(){
        try { //停止播放
            mRingtone?.let {
                if(it.isPlaying) {
                    it.stop()
                }
            }
        }catch (e:Exception){
        }
    }
}
