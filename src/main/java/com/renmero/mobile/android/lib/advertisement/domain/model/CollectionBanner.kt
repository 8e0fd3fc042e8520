/*
 * Models a collection banner as a PositionedAdvertisement by mapping its own fields onto the
 * interface properties through getters. Because those are getters, the interface values always
 * follow the constructor values, and copy() keeps them in step.
 */
package com.renmero.mobile.android.lib.advertisement.domain.model

import com.renmero.mobile.android.core.common.domain.model.ContentSource

public data class CollectionBanner(
    val collectionId: String,
    val title: String,
    val image: BannerImage,
    val moduleItemId: String = "",
    val adTarget: AdTarget? = null,
    val placement: AdPlacement?,
    override val format: AdFormat?,
    val contentSource: ContentSource,
    val segments: List<AdvertSegmentId>,
    override val position: Int?,
    val placementTrackId: String? = null,
) : PositionedAdvertisement {
    override val id: String get() = collectionId
    override val name: String get() = title

    override val imageUrl: String get() = moduleItemId
    override val action: AdTarget? get() = adTarget
    override val description: String? get() = action?.link
    /**
     * Resolves through altText to title, so analyticsName, name and altText all equal title rather
     * than the image's altText.
     */
    override val analyticsName: String get() = altText
    override val analyticsInfo: ContentSource get() = contentSource
    /**
     * Passes placement's value, or null when placement is null, to AdPlacement2.fromValue on each
     * read.
     */
    override val layoutType: AdPlacement2? get() = AdPlacement2.fromValue(placement?.value)
    override val productIds: List<AdvertSegmentId> get() = segments
    override val deeplink: String? get() = placementTrackId
    val altText: String get() = title
    val link: String? get() = adTarget?.link

    public data class BannerImage(
        val url: String,
        val altText: String?,
    )
}
