/*
 * Shared ImageConfig presets, plus helpers that start a Glide request for a view from a URL,
 * resource id or bitmap and pass it through a config before loading into the view. The presets are
 * built once when the object first initialises and are reused by every call. loadRenderscript
 * chooses between the default config and a downsized, renderer-blurred config based on the URL.
 * assertValidRequest reports whether a context's activity is still alive.
 */
package com.valsalor.live.common.img

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.widget.ImageView

import com.valsalor.live.R
import com.valsalor.live.common.extensions.dp
import com.valsalor.live.common.glide.GlideApp

import jp.wasabeef.glide.transformations.BlurTransformation

object ImageLoader {
    val sDefaultConfig = ImageConfig.Builder().build()
    val sCropCenterConfig = ImageConfig.Builder()
        .applyScaleType(ImageView.ScaleType.CENTER_CROP)
        .crossFade()
        .build()

    val sCircleConfig = ImageConfig.Builder()
        .crossFade()
        .circle()
        .placeholder(R.drawable.shape_eeeeee_o)
        .error(R.drawable.shape_eeeeee_o)
        .build()

    /**
     * 8.dp is converted from dp to pixels when the object initialises.
     */
    val sRoundCornerConfig8 = ImageConfig.Builder()
        .applyScaleType(ImageView.ScaleType.CENTER_CROP)
        .radius(8.dp)
        .crossFade()
        .placeholder(R.drawable.shape_eeeeee_8)
        .error(R.drawable.shape_eeeeee_8)
        .build()

    /**
     * The play icon is a custom transformation, so it is drawn after the centre crop and rounded
     * corners, on top of the rounded image.
     */
    val sRoundVideoConfig = ImageConfig.Builder()
        .applyScaleType(ImageView.ScaleType.CENTER_CROP)
        .crossFade()
        .tranformations(CenterIconTransformation(R.mipmap.ic_play))
        .radius(8.dp)
        .build()

    val sHeadConfig = ImageConfig.Builder()
        .applyScaleType(ImageView.ScaleType.CENTER_CROP)
        .crossFade()
        .placeholder(R.drawable.ic_default_avatar)
        .error(R.drawable.ic_default_avatar)
        .build()

    val sCircleHeadConfig = ImageConfig.Builder()
        .crossFade()
        .circle()
        .placeholder(R.drawable.ic_default_avatar)
        .error(R.drawable.ic_default_avatar)
        .build()

    /**
     * The blur is added as a custom transformation, so it runs after the centre crop.
     */
    val sBlurTransConfig25 = ImageConfig.Builder()
        .applyScaleType(ImageView.ScaleType.CENTER_CROP)
        .crossFade()
        .tranformations(BlurTransformation(25))
        .build()

    /**
     * This preset has no cross-fade and no placeholder, unlike most others.
     */
    val sBlurByRenderer = ImageConfig.Builder()
        .applyScaleType(ImageView.ScaleType.CENTER_CROP)
        .tranformations(RenderScriptForGlide(13))
        .build()

    fun loadRenderscript(view: ImageView, url: String?) {
        // The suffix check is case-sensitive, and a null url takes the blur branch.
        if (url?.endsWith("gif") == true) {  //针对gif
            var req = GlideApp.with(view).load(url)
            sDefaultConfig.apply(req)
                .into(view)
        } else {
            // The override makes Glide decode at 100dp by 156dp before the blur runs; this request
            // is tied to the view's context, not the view itself.
            var req = GlideApp.with(view.context).load(url).override(100.dp, 156.dp)
            sBlurByRenderer.apply(req)
                .into(view)
        }


    }

    /**
     * 做了分类
     * 1.视频
     * 2.图片
     * 3.头像
     * 4.其他
     */
    fun load(
        view: ImageView,
        url: String?,
        imageConfig: ImageConfig = sDefaultConfig
    ) {
        // With no config passed, sDefaultConfig adds only AUTOMATIC caching and resource ids of 0.
        var req = GlideApp.with(view).load(url)
        imageConfig
            .apply(req)
            .into(view)
    }

    fun load(
        view: ImageView,
        resId: Int,
        imageConfig: ImageConfig = sDefaultConfig
    ) {
        var req = GlideApp.with(view).load(resId)
        imageConfig
            .apply(req)
            .into(view)
    }

    fun load(
        view: ImageView,
        bitmap: Bitmap,
        imageConfig: ImageConfig = sDefaultConfig
    ) {
        var req = GlideApp.with(view).load(bitmap)
        imageConfig
            .apply(req)
            .into(view)
    }

    /**
     * 确保图片加载的context合法，有效
     */
    fun assertValidRequest(context: Context): Boolean {
        // Unwraps only one level of ContextWrapper; any other context, such as an application
        // context, counts as valid.
        if (context is Activity) {
            return !isDestroy(context)
        } else if (context is ContextWrapper) {
            if (context.baseContext is Activity) {
                return !isDestroy(context.baseContext as Activity)
            }
        }

        return true
    }


    private fun isDestroy(activity: Activity?): Boolean {
        // A null activity also counts as destroyed.
        return null == activity || activity.isFinishing || activity.isDestroyed
    }
}
