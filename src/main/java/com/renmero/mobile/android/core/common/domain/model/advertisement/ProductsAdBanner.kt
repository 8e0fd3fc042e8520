package com.renmero.mobile.android.core.common.domain.model.advertisement

import com.renmero.mobile.android.core.common.domain.model.bannerimage.BannerImageSize

/**
 * An image advert: [images] are the same picture at several resolutions. [tracking] is the
 * placement track id and [redirectTarget] the link the banner opens; [position] is the 1-based grid
 * slot of a within-grid banner.
 */
data class ProductsAdBanner(
    override val id: String,
    val campaignId: String?,
    val tracking: String?,
    val redirectTarget: String?,
    val images: List<BannerImage>,
    override val placement: BannerPlacement?,
    val source: ContentSource,
    override val segments: List<AdvertSegmentId>,
    val format: BannerFormat?,
    val position: Int?,
    override val target: ResponsiveBanner.Target?,
    val name: String = "",
    val altText: String = "",
) : Banner {

    override val contentSource: ContentSource get() = source

    override val targetUri: String? get() = redirectTarget

    val gridPosition: Int? get() = position

    /** The link the banner opens. */
    val link: String? get() = redirectTarget

    /** The first image's URL; null for a banner without images. */
    val imageUrl: String? get() = images.firstOrNull()?.url

    data class BannerImage(
        val url: String,
        val resolution: BannerResolution,
        val safeArea: BannerImageSize? = null,
        val altText: String = "",
        val trackId: String = "",
    )

    data class BannerResolution(
        val width: Int,
        val height: Int,
    )
}
