package com.valsalor.live.common.popup.preview

import android.app.Activity
import android.content.Intent
import com.luck.picture.lib.utils.DoubleUtils
import com.valsalor.live.R
import com.valsalor.live.data.UserPhoto
import java.io.Serializable
import java.util.Objects

fun startPreview(
    context: Activity?, photoPrice: Int,
    privateUserId: Int, position: Int, medias: MutableList<UserPhoto>?
) {
    // Repeated taps inside the double-click window return silently, so only one preview screen
    // opens.
    if (DoubleUtils.isFastDoubleClick()) {
        return
    }
    val activity = Objects.requireNonNull<Activity>(
        context, "Starting the PictureSelector Activity cannot be empty "
    )
    val intent = Intent(activity, PreviewActivity::class.java)
    // The list must be an ArrayList; a null or other list type fails this cast before anything
    // starts.
    intent.putExtra(
        "com.luck.picture.lib.current_album_total", medias as ArrayList<out Serializable>
    )
    intent.putExtra("com.luck.picture.lib.current_preview_position", position)
    intent.putExtra("photoPrice", photoPrice)
    intent.putExtra("privateUserId", privateUserId)

    activity.startActivity(intent)
    activity.overridePendingTransition(R.anim.ps_anim_enter, R.anim.ps_anim_fade_in)
}
