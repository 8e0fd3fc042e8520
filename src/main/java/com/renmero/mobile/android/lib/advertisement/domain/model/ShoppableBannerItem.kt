/*
 * Models a shoppable banner holding product identifiers, an optional background colour and a list
 * of images, and exposes it through PositionedAdvertisement. Unlike the other banner types it
 * carries no target, so action and description are always null, and its position is declared as a
 * non-null Int. Image and its nested Resolution implement value equality by hand, which lets the
 * data class equality and hashing of the item compare image lists element by element.
 */
package com.renmero.mobile.android.lib.advertisement.domain.model

import com.renmero.mobile.android.core.common.domain.model.ContentSource

data class ShoppableBannerItem(
    override val id: String,
    val moduleItemId: String,
    val altText: String,
    override val name: String,
    val placement: AdPlacement2?,
    override val format: AdFormat?,
    val contentSource: ContentSource,
    override val position: Int,
    val segments: List<AdvertSegmentId>,
    val backgroundColor: String?,
    val products: List<String>,
    val images: List<Image>,
    val placementTrackId: String?
) : PositionedAdvertisement {

    override val imageUrl: String get() = moduleItemId
    override val action: AdTarget? get() = null
    override val description: String? get() = null
    override val analyticsName: String get() = altText
    override val analyticsInfo: ContentSource get() = contentSource

    override val layoutType: AdPlacement2? get() = placement
    override val productIds: List<AdvertSegmentId> get() = segments
    override val deeplink: String? get() = placementTrackId

    class Image(
        val url: String,
        val resolution: Resolution,
        val trackId: String,
        val altText: String
    ) {
        class Resolution(val width: Int, val height: Int) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Resolution) return false

                if (width != other.width) return false
                if (height != other.height) return false

                return true
            }

            override fun hashCode(): Int {
                var result = width
                // For a 300 by 250 image the hash is 31 * 300 + 250 = 9550.
                result = 31 * result + height
                return result
            }

            override fun toString(): String {
                return "Resolution(width=$width, height=$height)"
            }
        }

        /**
         * Compares every field, including resolution through Resolution.equals, so two images
         * built separately from the same url, size, trackId and altText are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Image) return false

            if (url != other.url) return false
            if (resolution != other.resolution) return false
            if (trackId != other.trackId) return false
            if (altText != other.altText) return false

            return true
        }

        /**
         * Folds the four fields in the same order that equals checks them, multiplying by 31
         * before each new field, so equal images always produce equal hashes.
         */
        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + resolution.hashCode()
            result = 31 * result + trackId.hashCode()
            result = 31 * result + altText.hashCode()
            return result
        }

        override fun toString(): String {
            return "Image(url=$url, resolution=$resolution, trackId=$trackId, altText=$altText)"
        }
    }
}
