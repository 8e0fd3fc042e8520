/*
 * Turns a network ResponsiveBannerDto into the domain ResponsiveBanner, with map assembling the
 * result by handing each nested DTO part to its own helper. The helpers for optional parts return
 * null when their input is null. The content source, segment list and alignment helpers never
 * return null: they fall back to UNKNOWN, an empty list or a fixed alignment. The placement and
 * the format string come from the caller rather than from the DTO. The mapper holds no state, so
 * one instance can serve any number of calls.
 */
package com.renmero.mobile.android.lib.advertisement.data.datasource.network.mapper

import com.renmero.mobile.android.core.common.domain.model.advertisement.AdvertSegmentId
import com.renmero.mobile.android.core.common.domain.model.advertisement.BannerFormat
import com.renmero.mobile.android.core.common.domain.model.advertisement.BannerPlacement
import com.renmero.mobile.android.core.common.domain.model.advertisement.ContentSource
import com.renmero.mobile.android.core.common.domain.model.advertisement.ResponsiveBanner
import com.renmero.mobile.android.core.common.domain.model.advertisement.ResponsiveBanner.PrimaryBackgroundImageAlignment
import com.renmero.mobile.android.core.common.domain.model.advertisement.ResponsiveBanner.SecondaryBackgroundImageAlignment
import com.renmero.mobile.android.core.common.data.datasource.network.dto.banner.BannerSegmentDto
import com.renmero.mobile.android.lib.advertisement.data.datasource.network.dto.ResponsiveBannerDto
import com.renmero.mobile.android.lib.advertisement.data.datasource.network.dto.ResponsiveBannerDto.BackgroundImagePosition
import com.renmero.mobile.android.lib.advertisement.data.datasource.network.dto.ResponsiveBannerDto.SecondaryBackgroundImagePosition
import dagger.Reusable
import javax.inject.Inject

@Reusable
class ResponsiveAdBannerDtoMapper @Inject constructor() {

    /**
     * Two format values meet here: the DTO's own format is copied unchanged, while the caller's
     * format string is resolved through BannerFormat.getByFormat into type. Each alignment is read
     * from its image's position, so it is computed even when the matching image helper drops that
     * image for lacking a URL, and it falls back to a default when the image is absent.
     */
    fun map(responsiveBanner: ResponsiveBannerDto, placement: BannerPlacement?, format: String?) = ResponsiveBanner(
        name = responsiveBanner.name,
        format = responsiveBanner.format,
        roundel = mapRoundel(responsiveBanner.roundel),
        text = mapText(responsiveBanner.text),
        callToAction = mapCallToAction(responsiveBanner.callToAction),
        clickBehavior = responsiveBanner.clickBehavior,
        primaryBackgroundImage = mapBackgroundImage(responsiveBanner.primaryBackgroundImage),
        primaryBackgroundImageAlignment = mapBackgroundImageAlignment(responsiveBanner.primaryBackgroundImage?.position),
        secondaryBackgroundImage = mapSecondaryBackgroundImage(responsiveBanner.secondaryBackgroundImage),
        secondaryBackgroundImageAlignment = mapSecondaryBackgroundImageAlignment(responsiveBanner.secondaryBackgroundImage?.position),
        foregroundImage = mapImage(responsiveBanner.foregroundImage),
        backgroundImage = mapImage(responsiveBanner.backgroundImage),
        target = mapTarget(responsiveBanner.target),
        placement = placement,
        type = BannerFormat.getByFormat(format),
        contentSource = mapContentSource(responsiveBanner.contentSource),
        advertSegmentIds = mapAdvertSegmentIds(responsiveBanner.advertSegmentIds),
    )

    /**
     * Matching is case-insensitive because the input is uppercased first, so "contentful" maps to
     * CONTENTFUL. A null or unrecognised value gives UNKNOWN instead of failing.
     */
    fun mapContentSource(contentSource: String?): ContentSource =
        when (contentSource?.uppercase()) {
            "OSP_CMS" -> ContentSource.OSP_CMS
            "CONTENTFUL" -> ContentSource.CONTENTFUL
            "CITRUS_AD" -> ContentSource.CITRUS_AD
            else -> ContentSource.UNKNOWN
        }

    /**
     * A null list becomes an empty list. Order and duplicates are kept, with one AdvertSegmentId
     * per DTO entry.
     */
    fun mapAdvertSegmentIds(advertSegmentIds: List<BannerSegmentDto>?): List<AdvertSegmentId> =
        advertSegmentIds?.map { dto -> AdvertSegmentId(id = dto.id) } ?: emptyList()

    fun mapTarget(target: ResponsiveBannerDto.Target?): ResponsiveBanner.Target? = target?.let {
        // Null query parameters become an empty value via orEmpty, so the domain target never
        // carries null here.
        ResponsiveBanner.Target(url = it.url, queryParameters = it.queryParameters.orEmpty(), language = it.language)
    }

    fun mapText(text: ResponsiveBannerDto.Text?): ResponsiveBanner.Text? = text?.let {
        ResponsiveBanner.Text(text = it.text, textColor = it.textColor)
    }

    fun mapCallToAction(callToAction: ResponsiveBannerDto.CallToAction?): ResponsiveBanner.CallToAction? =
        callToAction?.let { cta ->
            ResponsiveBanner.CallToAction(text = cta.text, backgroundColor = cta.backgroundColor)
        }

    fun mapImage(image: ResponsiveBannerDto.Image?): ResponsiveBanner.Image? = image?.let {
        ResponsiveBanner.Image(url = it.url, altText = it.altText)
    }

    // Images without a URL are dropped
    fun mapBackgroundImage(image: ResponsiveBannerDto.BackgroundImage?): ResponsiveBanner.Image? =
        image?.let { bg ->
            bg.url?.let { url -> ResponsiveBanner.Image(url = url, altText = bg.altText) }
        }

    /**
     * Uses the same URL rule as mapBackgroundImage, but takes the separate secondary DTO type.
     */
    fun mapSecondaryBackgroundImage(image: ResponsiveBannerDto.SecondaryBackgroundImage?): ResponsiveBanner.Image? =
        image?.let { bg ->
            bg.url?.let { url -> ResponsiveBanner.Image(url = url, altText = bg.altText) }
        }

    fun mapRoundel(roundel: ResponsiveBannerDto.Roundel?): ResponsiveBanner.Roundel? =
        roundel?.let {
            ResponsiveBanner.Roundel(text = it.text)
        }

    /**
     * REPEATING is both an explicit mapping and the fallback, so a null position gives REPEATING.
     * This covers a missing primary background image.
     */
    fun mapBackgroundImageAlignment(position: BackgroundImagePosition?): PrimaryBackgroundImageAlignment =
        when (position) {
            BackgroundImagePosition.LEFT_ALIGNED -> PrimaryBackgroundImageAlignment.LEFT
            BackgroundImagePosition.RIGHT_ALIGNED -> PrimaryBackgroundImageAlignment.RIGHT
            BackgroundImagePosition.REPEATING -> PrimaryBackgroundImageAlignment.REPEATING
            else -> PrimaryBackgroundImageAlignment.REPEATING
        }

    /**
     * Any position other than RIGHT_ALIGNED, null included, gives LEFT.
     */
    fun mapSecondaryBackgroundImageAlignment(position: SecondaryBackgroundImagePosition?): SecondaryBackgroundImageAlignment =
        when (position) {
            SecondaryBackgroundImagePosition.LEFT_ALIGNED -> SecondaryBackgroundImageAlignment.LEFT
            SecondaryBackgroundImagePosition.RIGHT_ALIGNED -> SecondaryBackgroundImageAlignment.RIGHT
            else -> SecondaryBackgroundImageAlignment.LEFT
        }
}
