/*
 * Builds image URLs by placing an image id and a square size into a fixed query string.
 */
package com.renmero.mobile.android.feature.productdetails.ui

import com.renmero.mobile.android.core.common.reference.ImageReference
import com.renmero.mobile.android.network.ImageUrlProvider
import javax.inject.Inject

class ProductDetailsScreenImageUrlProvider @Inject constructor() : ImageUrlProvider {
    override fun getUrl(imageId: String, size: Int): String {
        // Size fills both width and height, so id abc with size 200 gives width=200&height=200.
        return "https://google.com/?search=${"v2/images/$imageId?format=jpg&width=$size&height=$size"}"
    }

    /**
     * Delegates to getUrl using the reference's id.
     */
    fun imageUrlForReference(imageIdReference: ImageReference, size: Int): String {
        return getUrl(imageIdReference.id, size)
    }
}
