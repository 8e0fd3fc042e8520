/*
 * Holds one image attached to a review, tagged by whether it came from the gallery or from a
 * camera capture with its backing file.
 */
package com.renmero.mobile.android.feature.product.reviews.write.viewmodel.state

import android.net.Uri
import java.io.File
import java.util.UUID

data class WriteProductReviewImage(
    val uri: Uri,
    val type: ImageType,
    val altText: String = "",
    val id: String = UUID.randomUUID().toString()
) {
    sealed interface ImageType {
        data object Gallery : ImageType
        data class Camera(val file: File) : ImageType
    }
}
