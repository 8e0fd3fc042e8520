/*
 * Holds one popup advert as a serializable tree: segment ids, an optional tap target, and an image
 * with its pixel resolution.
 */
package com.renmero.mobile.android.feature.advertisement.domain

import kotlinx.serialization.Serializable

@Serializable
data class PopupAdvertData(
    val id: String,
    val campaignId: String?,
    val name: String,
    val segments: List<AdvertSegmentIdData>,
    val target: TargetData?,
    val altText: String,
    val image: ImageData,
    val contentSource: String?,
    val pageCountToReset: Int,
) {
    @Serializable
    data class AdvertSegmentIdData(
        val segmentId: String,
    )

    /**
     * All three fields are nullable, so a target may give any subset of them.
     */
    @Serializable
    data class TargetData(
        val type: String?,
        val link: String?,
        val retailerProductIds: List<String>?,
    )

    @Serializable
    data class ImageData(
        val url: String,
        val resolution: ResolutionData,
    ) {
        @Serializable
        data class ResolutionData(
            val width: Int,
            val height: Int,
        )
    }
}
