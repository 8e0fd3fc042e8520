package com.renmero.mobile.android.lib.advertisement.domain.model

import com.renmero.mobile.android.core.common.domain.model.ContentSource
import com.renmero.mobile.android.core.common.domain.model.ingridmoduleitem.IngridModuleItem

public data class ImageAdvertBanner(
    override val id: String,
    override val placementTrackId: String?,
    override val moduleItemId: String,
    override val contentSource: ContentSource,
    override val name: String,
    override val altText: String,
    override val adTarget: AdTarget?,
    override val format: AdFormat,
    val images: List<Image>,
) : Advertisement, IngridModuleItem {
    /**
     * Stored once at construction, unlike CollectionBanner's getter; copy() reruns it.
     */
    override val link: String? = adTarget?.link

    /**
     * Body properties fall outside the constructor, so equals(), hashCode() and copy() ignore
     * placement and segments.
     */
    public override val placement: AdPlacement = AdPlacement.WITHIN_GRID

    public override val segments: List<AdvertSegmentId> = emptyList()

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
