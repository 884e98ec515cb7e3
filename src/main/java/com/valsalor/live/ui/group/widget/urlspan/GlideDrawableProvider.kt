/*
 * Supplies drawables for image spans loaded from a URL. get returns a placeholder at once and
 * starts a Glide load. When the load finishes, the request's span in the view's current text is
 * swapped for a new ImageSpan holding the loaded or error drawable.
 */
package com.valsalor.live.ui.group.widget.urlspan

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.Spanned
import android.text.style.ImageSpan
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class GlideDrawableProvider : DrawableProvider {

    override fun get(request: URLImageSpanRequest): Drawable {
        // With no URL, nothing is loaded, and the fallback is the placeholder, then the error
        // placeholder, then an empty ColorDrawable.
        return if (request.url.isNullOrEmpty()) {
            request.placeholderDrawable ?: request.errorPlaceholder ?: ColorDrawable()
        } else {
            execute(request)
            // While loading, only the placeholder is used, never the error drawable.
            request.placeholderDrawable ?: ColorDrawable()
        }
    }

    fun execute(request: URLImageSpanRequest) {
        // Without a view, no load starts and the placeholder stays in place.
        val view = request.view ?: return

        // The original span is captured now so its position can be found when the load completes.
        val span = request.span

        Glide.with(view)
            .load(request.url)
            .error(request.errorPlaceholder)
            .override(request.desiredWidth, request.desiredHeight)
            .into(object : CustomTarget<Drawable>() {

                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    // ImageSpan draws using the drawable's bounds, so they are set to its
                    // intrinsic size; with empty bounds it would take no space.
                    resource.setBounds(0, 0, resource.intrinsicWidth, resource.intrinsicHeight)
                    onResponse(request, resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // Glide gives null here when no error drawable is available; the span is then
                    // left unchanged.
                    errorDrawable?.let {
                        onResponse(request, it)
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }

                private fun onResponse(request: URLImageSpanRequest, drawable: Drawable) {
                    // The view's text is read again when the load finishes, because it may have
                    // been replaced after the request started.
                    val text = request.view?.text
                    if (text !is Spannable) {
                        return
                    }

                    text.replaceSpan(
                        span,
                        ImageSpan(drawable, request.verticalAlignment),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            })
    }

    fun Spannable.replaceSpan(
        oldSpan: Any?,
        newSpan: Any?,
        flags: Int
    ): Boolean {
        if (oldSpan == null || newSpan == null) {
            return false
        }
        val start = getSpanStart(oldSpan)
        val end = getSpanEnd(oldSpan)
        // A result of -1 means the span is no longer attached to this text, so nothing is
        // replaced.
        if (start == -1 || end == -1) {
            return false
        }
        removeSpan(oldSpan)
        // The new span takes the old range; a span covering 5 to 6 is replaced by one also
        // covering 5 to 6.
        setSpan(newSpan, start, end, flags)
        return true
    }
}
