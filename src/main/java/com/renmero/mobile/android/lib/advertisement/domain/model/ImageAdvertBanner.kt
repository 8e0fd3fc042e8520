/*
 * Models an image advert shown inside a grid that serves as both an Advertisement and an
 * IngridModuleItem. Interface properties are getters over constructor fields, while placement and
 * segments are fixed in the class body rather than supplied by the caller.
 */
package com.renmero.mobile.android.lib.advertisement.domain.model

import com.renmero.mobile.android.core.common.domain.model.ContentSource
import com.renmero.mobile.android.core.common.domain.model.ingridmoduleitem.IngridModuleItem

public data class ImageAdvertBanner(
    override val id: String,
    val placementTrackId: String?,
    val moduleItemId: String,
    val contentSource: ContentSource,
    override val name: String,
    val altText: String,
    val adTarget: AdTarget?,
    override val format: AdFormat,
    val images: List<Image>,
) : Advertisement, IngridModuleItem {
    /**
     * Computed once at construction from adTarget; because adTarget is a val it stays in step, and
     * copy() recomputes it.
     */
    val link: String? = adTarget?.link

    /**
     * Declared in the body, so this and segments are left out of the data class's equals,
     * hashCode, toString and copy.
     */
    public val placement: AdPlacement = AdPlacement.WITHIN_GRID

    public val segments: List<AdvertSegmentId> = emptyList()

    override val imageUrl: String get() = moduleItemId
    override val action: AdTarget? get() = adTarget
    override val description: String? get() = action?.link
    override val analyticsName: String get() = altText
    override val analyticsInfo: ContentSource get() = contentSource
    /**
     * Fixed to WITHIN_GRID, matching placement.
     */
    override val layoutType: AdPlacement2? get() = AdPlacement2.WITHIN_GRID
    override val productIds: List<AdvertSegmentId> get() = segments
    override val deeplink: String? get() = placementTrackId

    public data class Image(
        val url: String,
        val resolution: Resolution,
        val trackId: String,
        val altText: String,
    ) {
        public data class Resolution(
            val width: Int,
            val height: Int,
        )
    }
}
