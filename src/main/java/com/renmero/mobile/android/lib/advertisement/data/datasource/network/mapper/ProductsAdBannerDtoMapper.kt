/*
 * Converts a decoded product banner DTO into the ProductsAdBanner domain model, using the
 * placement, format name and position supplied by AdvertsDtoMapper. Helper functions normalise
 * loosely typed fields. Placement and content source are matched regardless of case. Missing
 * segments and missing target values fall back to empty lists.
 */
package com.renmero.mobile.android.lib.advertisement.data.datasource.network.mapper

import com.renmero.mobile.android.core.common.domain.model.advertisement.AdvertSegmentId
import com.renmero.mobile.android.core.common.domain.model.advertisement.BannerFormat
import com.renmero.mobile.android.core.common.domain.model.advertisement.BannerPlacement
import com.renmero.mobile.android.core.common.domain.model.advertisement.ContentSource
import com.renmero.mobile.android.core.common.domain.model.advertisement.ProductsAdBanner
import com.renmero.mobile.android.core.common.domain.model.advertisement.ResponsiveBanner
import com.renmero.mobile.android.core.common.data.datasource.network.dto.banner.BannerSegmentDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.banner.BannerTarget
import com.renmero.mobile.android.core.common.data.datasource.network.dto.banner.ProductBannerDtoV3
import dagger.Reusable
import javax.inject.Inject

@Reusable
internal class ProductsAdBannerDtoMapper @Inject constructor() {

    /**
     * Unlike placement, an unknown or null source maps to UNKNOWN and never to null; for example,
     * "contentful" gives CONTENTFUL.
     */
    fun mapContentSource(contentSource: String?): ContentSource = when (contentSource?.uppercase()) {
        "CITRUS_AD" -> ContentSource.CITRUS_AD
        "CONTENTFUL" -> ContentSource.CONTENTFUL
        "OSP_CMS" -> ContentSource.OSP_CMS
        else -> ContentSource.UNKNOWN
    }

    /**
     * A null segment list yields an empty list, and each segment keeps only its id.
     */
    fun mapSegmentIds(dto: List<BannerSegmentDto>?): List<AdvertSegmentId> = dto.orEmpty().map { AdvertSegmentId(it.id) }

    /**
     * This is the same mapping as the placement helper in AdvertsDtoMapper: an unknown name gives
     * a null placement.
     */
    private fun toBannerPlacement(placement: String?): BannerPlacement? = when (placement?.uppercase()) {
        "ABOVE_GRID" -> BannerPlacement.ABOVE_GRID
        "BELOW_GRID" -> BannerPlacement.BELOW_GRID
        "WITHIN_GRID" -> BannerPlacement.WITHIN_GRID
        "HERO" -> BannerPlacement.HERO
        else -> null
    }

    /**
     * Images are mapped one to one, keeping url, width and height. The format string is passed to
     * BannerFormat.fromString unchanged.
     */
    fun mapProductBanner(
        productAdBanner: ProductBannerDtoV3,
        placement: String?,
        format: String?,
        position: Int?,
    ): ProductsAdBanner = ProductsAdBanner(
        id = productAdBanner.id,
        campaignId = productAdBanner.campaignId,
        tracking = productAdBanner.placementTrackId,
        redirectTarget = productAdBanner.targetUri,
        images = productAdBanner.images.map {
            ProductsAdBanner.BannerImage(
                url = it.url,
                resolution = ProductsAdBanner.BannerResolution(
                    it.resolution.width,
                    height = it.resolution.height,
                ),
            )
        },
        placement = toBannerPlacement(placement),
        source = mapContentSource(productAdBanner.contentSource),
        segments = mapSegmentIds(productAdBanner.segments),
        format = BannerFormat.fromString(format),
        position = position,
        target = productAdBanner.target.toTarget(),
        name = productAdBanner.name,
        altText = productAdBanner.altText,
    )

    /**
     * A null target yields null. Otherwise type and link are copied, and a null values list
     * becomes an empty destinations list.
     */
    private fun BannerTarget?.toTarget(): ResponsiveBanner.Target? = this?.let {
        ResponsiveBanner.Target(
            type = it.type,
            destinations = it.values.orEmpty(),
            url = it.link,
        )
    }
}
