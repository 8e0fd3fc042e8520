package com.renmero.mobile.android.lib.advertisement.util

import javax.inject.Inject

import android.view.View
import android.widget.ImageView
import coil.load
import com.renmero.mobile.android.core.common.domain.model.bannerimage.BannerImageSize

/**
 * Loads banner images into their image views. onLoaded is called only after a successful load.
 */
class BannerImageLoader @Inject constructor() {

    fun load(host: View, imageView: ImageView, imageUrl: String?, onLoaded: () -> Unit) {
        imageView.load(imageUrl) {
            listener(onSuccess = { _, _ -> onLoaded() })
        }
    }

    /**
     * The image is cropped around its centre to fill the view. Where that crop would cut into the
     * safe area, the whole image is shown instead.
     */
    fun loadWithArea(host: View, imageView: ImageView, imageUrl: String?, safeArea: BannerImageSize, onLoaded: () -> Unit) {
        imageView.load(imageUrl) {
            listener(onSuccess = { _, result ->
                val drawable = result.drawable
                val viewWidth = imageView.width.takeIf { it > 0 } ?: host.width
                val viewHeight = imageView.height
                imageView.scaleType = if (keepsSafeArea(drawable.intrinsicWidth, drawable.intrinsicHeight, viewWidth, viewHeight, safeArea)) {
                    ImageView.ScaleType.CENTER_CROP
                } else {
                    ImageView.ScaleType.FIT_CENTER
                }
                onLoaded()
            })
        }
    }

    /**
     * Whether a centre crop of an image of the given size into the given view keeps the centred
     * safe area whole. An unknown size counts as keeping it.
     */
    internal fun keepsSafeArea(imageWidth: Int, imageHeight: Int, viewWidth: Int, viewHeight: Int, safeArea: BannerImageSize): Boolean {
        if (imageWidth <= 0 || imageHeight <= 0 || viewWidth <= 0 || viewHeight <= 0) return true
        val scale = maxOf(viewWidth.toFloat() / imageWidth, viewHeight.toFloat() / imageHeight)
        val visibleWidth = viewWidth / scale
        val visibleHeight = viewHeight / scale
        return safeArea.width <= visibleWidth && safeArea.height <= visibleHeight
    }
}
