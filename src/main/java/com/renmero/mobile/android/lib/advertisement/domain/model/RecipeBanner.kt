/*
 * Models a recipe advertisement and exposes it through PositionedAdvertisement, with id and name
 * taken from recipeId and title at the end of the class. Servings and RecipesImage implement value
 * equality by hand, so the data class equality and hashing of a whole banner compare their
 * contents rather than references. Only moduleItemId, adTarget and placementTrackId have defaults,
 * so every other constructor argument, including the nullable placement, format, servings and
 * position, must be passed explicitly.
 */
package com.renmero.mobile.android.lib.advertisement.domain.model

import com.renmero.mobile.android.core.common.domain.model.ContentSource

data class RecipeBanner(
    val recipeId: String,
    val title: String,
    val totalTimeMinutes: Int,
    val image: RecipesImage,
    val servings: Servings?,
    val moduleItemId: String = "",
    val adTarget: AdTarget? = null,
    val placement: AdPlacement2?,
    override val format: AdFormat?,
    val contentSource: ContentSource,
    val segments: List<AdvertSegmentId>,
    override val position: Int?,
    val placementTrackId: String? = null,
) : PositionedAdvertisement {

    override val imageUrl: String get() = moduleItemId
    override val action: AdTarget? get() = adTarget
    /**
     * With the default null adTarget this is null as well.
     */
    override val description: String? get() = action?.link
    override val analyticsName: String get() = title
    override val analyticsInfo: ContentSource get() = contentSource

    override val layoutType: AdPlacement2? get() = placement
    override val productIds: List<AdvertSegmentId> get() = segments
    override val deeplink: String? get() = placementTrackId

    class Servings(val number: Int) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Servings) return false

            return number == other.number
        }

        override fun hashCode(): Int {
            return number.hashCode()
        }

        override fun toString(): String {
            return "Servings(number=$number)"
        }
    }

    class RecipesImage(val url: String, val altText: String?) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RecipesImage) return false

            if (url != other.url) return false
            if (altText != other.altText) return false

            return true
        }

        override fun hashCode(): Int {
            var result = url.hashCode()
            // A null altText contributes 0, so an image whose altText is null hashes to 31 times
            // the hash of its url.
            result = 31 * result + (altText?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "RecipesImage(url=$url, altText=$altText)"
        }
    }

    override val id: String get() = recipeId
    override val name: String get() = title
}
