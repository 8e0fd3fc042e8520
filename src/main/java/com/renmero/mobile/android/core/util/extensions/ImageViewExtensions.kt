package com.renmero.mobile.android.core.util.extensions

import android.widget.ImageView
import coil.ImageLoader
import coil.request.ImageRequest

/**
 * Loads the image at [url] into this view with the given Coil [imageLoader], suspending until the
 * request is done.
 */
suspend fun ImageView.loadImage(url: String, imageLoader: ImageLoader) {
    imageLoader.execute(ImageRequest.Builder(context).data(url).target(this).build())
}
