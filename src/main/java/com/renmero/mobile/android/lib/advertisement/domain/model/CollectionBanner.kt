package com.renmero.mobile.android.lib.advertisement.domain.model

import com.renmero.mobile.android.core.common.domain.model.ContentSource

public data class CollectionBanner(
    val collectionId: String,
    val title: String,
    val image: BannerImage,
    override val moduleItemId: String = "",
    override val adTarget: AdTarget? = null,
    override val placement: AdPlacement?,
    override val format: AdFormat?,
    override val contentSource: ContentSource,
    override val segments: List<AdvertSegmentId>,
    override val position: Int?,
    override val placementTrackId: String? = null,
) : PositionedAdvertisement {
    override val id: String get() = collectionId
    override val name: String get() = title
    /**
     * Uses title, not image.altText, which may be null.
     */
    override val altText: String get() = title
    /**
     * Getter, so null whenever adTarget is null, and it follows copy() with a new adTarget.
     */
    override val link: String? get() = adTarget?.link

    public data class BannerImage(
        val url: String,
        val altText: String?,
    )
}
