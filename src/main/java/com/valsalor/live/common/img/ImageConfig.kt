/*
 * Holds a fixed snapshot of Builder settings and applies them to a Glide request. The order is:
 * scale-type transform, then circle crop or rounded corners, then blur, then custom
 * transformations, all passed in one transform call. After that come the optional cross-fade, the
 * disk cache strategy and the placeholder, error and fallback resources. Builder setters return
 * the builder for chaining. build copies the builder's transformation list, so later builder calls
 * do not reach a built config.
 */
package com.valsalor.live.common.img

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView.ScaleType

import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.valsalor.live.common.glide.GlideRequest

import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * 1.共同点是需要cacheStrategy，其他的配置不同
 */
class ImageConfig(builder: Builder) {
    private val isCrossFade: Boolean = builder.isCrossFade
    private val isCircle: Boolean = builder.isCircle
    private val radius: Int = builder.radius
    private val blurRadius: Int = builder.blurRadius
    private val cacheStrategy: DiskCacheStrategy = builder.cacheStrategy
    private val scaleType: ScaleType? = builder.scaleType
    private val placeholderRes = builder.placeholderRes
    private val errorRes = builder.errorRes
    private val fallbackRes = builder.fallbackRes
    /**
     * Custom transformations always come after the built-in ones inside apply; this list stays
     * mutable after build.
     */
    val transList = mutableListOf<Transformation<Bitmap>>()

    init {
        transList.addAll(builder.transList)
    }

    /**
     * Builds a new transformation list on each call, so one config can be applied to many
     * requests.
     */
    fun apply(req: GlideRequest<Drawable>): GlideRequest<Drawable> {
        val list = mutableListOf<Transformation<Bitmap>>()
        scaleType?.let {
            // Only these three scale types map to a transform; any other type, such as FIT_XY,
            // adds nothing.
            val trans = when (it) {
                ScaleType.FIT_CENTER -> FitCenter()
                ScaleType.CENTER_CROP -> CenterCrop()
                ScaleType.CENTER_INSIDE -> CenterInside()
                else -> null
            }
            trans?.let {
                list.add(it)
            }
        }

        // circle takes priority: when it is set, radius is ignored.
        if (isCircle) {
            list.add(CircleCrop())
        } else if (radius > 0) {
            list.add(RoundedCorners(radius))
        }

        if (blurRadius > 0) {
            list.add(BlurTransformation(blurRadius))
        }
        list.addAll(transList)
        // transform is called only when at least one transformation exists, and Glide applies them
        // in list order.
        val req =
            if (list.isNotEmpty()) req.transform(
                *list.toTypedArray()
            ) else req

        val req2 = if (isCrossFade) req.transition(
            DrawableTransitionOptions.withCrossFade()
        ) else req

        // Resource ids left at 0 are passed as they are.
        return req2
            .diskCacheStrategy(cacheStrategy)
            .placeholder(placeholderRes)
            .error(errorRes)
            .fallback(fallbackRes)
    }

    class Builder {
        var isCrossFade = false
            private set
        var isCircle = false
            private set
        var radius = 0
            private set
        var blurRadius = 0
            private set
        /**
         * AUTOMATIC is used unless cacheStrategy is called.
         */
        var cacheStrategy: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC
            private set
        /**
         * Unlike the other settings, scaleType can also be set directly.
         */
        var scaleType: ScaleType? = null
        val transList = mutableListOf<Transformation<Bitmap>>()

        /**
         * 0 means no resource has been chosen.
         */
        var placeholderRes = 0      //默认图
            private set
        var errorRes = 0       //错误图
            private set
        var fallbackRes = 0 //url 为空时
            private set

        fun crossFade(): Builder {
            isCrossFade = true
            return this
        }

        fun circle(): Builder {
            isCircle = true
            return this
        }

        fun blur(radius: Int): Builder {
            blurRadius = radius
            return this
        }

        /**
         * A value of 0 or less means no rounded corners are applied.
         */
        fun radius(radius: Int): Builder {
            this.radius = radius
            return this
        }

        fun placeholder(res: Int): Builder {
            placeholderRes = res
            return this
        }

        fun error(res: Int): Builder {
            errorRes = res
            return this
        }

        fun fallback(res: Int): Builder {
            fallbackRes = res
            return this
        }

        fun cacheStrategy(cacheStrategy: DiskCacheStrategy): Builder {
            this.cacheStrategy = cacheStrategy
            return this
        }

        fun applyScaleType(scaleType: ScaleType): Builder {
            this.scaleType = scaleType
            return this
        }

        /**
         * Calls add to the list in order; calling again appends and does not replace.
         */
        fun tranformations(vararg trans: Transformation<Bitmap>): Builder {
            trans.forEach {
                transList.add(it)
            }
            return this
        }

        fun build(): ImageConfig {
            return ImageConfig(this)
        }
    }
}
