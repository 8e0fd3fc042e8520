/*
 * Models a product advertisement banner and maps its own fields onto the PositionedAdvertisement
 * properties, so code holding the interface reads it like the other banner types. BannerResolution
 * compares by value, so the generated equality of images, and so of whole banners, depends on
 * pixel sizes, not on object identity.
 */
package com.renmero.mobile.android.lib.advertisement.domain.model

import com.renmero.mobile.android.core.common.domain.model.ContentSource
import com.renmero.mobile.android.core.common.domain.model.bannerimage.BannerImageSize

data class ProductsAdBanner(
    override val id: String,
    val moduleItemId: String,
    val altText: String,
    override val name: String,
    val images: List<BannerImage>,
    val placement: AdPlacement2?,
    val contentSource: ContentSource,
    val segments: List<AdvertSegmentId>,
    override val format: AdFormat?,
    override val position: Int?,
    val alignment: Alignment?,
    val adTarget: AdTarget?,
    val placementTrackId: String?
) : PositionedAdvertisement {

    override val imageUrl: String get() = moduleItemId
    override val action: AdTarget? get() = adTarget
    /**
     * Derived from the current target on each read, so it is null whenever adTarget is null.
     */
    override val description: String? get() = action?.link
    override val analyticsName: String get() = altText
    override val analyticsInfo: ContentSource get() = contentSource

    override val layoutType: AdPlacement2? get() = placement
    override val productIds: List<AdvertSegmentId> get() = segments
    override val deeplink: String? get() = placementTrackId

    /**
     * safeArea is the only var here and takes part in the generated equals and hashCode, so
     * setting it changes the image's hash while it sits in a hash-based collection.
     */
    data class BannerImage(
        val url: String,
        val resolution: BannerResolution,
        var safeArea: BannerImageSize? = null,
        val altText: String,
        val trackId: String
    )

    class BannerResolution(val width: Int, val height: Int) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BannerResolution) return false

            if (width != other.width) return false
            if (height != other.height) return false

            return true
        }

        override fun hashCode(): Int {
            var result = width
            // For 1080 by 1920 the hash is 31 * 1080 + 1920 = 35400, while 1920 by 1080 gives 31 *
            // 1920 + 1080 = 60600, so swapped sizes hash differently.
            result = 31 * result + height
            return result
        }

        override fun toString(): String {
            return "BannerResolution(width=$width, height=$height)"
        }
    }
}
