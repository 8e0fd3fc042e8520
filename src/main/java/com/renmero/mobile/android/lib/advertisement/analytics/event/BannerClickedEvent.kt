/*
 * Records a tap on an advertising banner and gives each analytics channel its own view of it. The
 * constructor maps Advertisement fields into the AdvertisementEvent base. Each reporter then reads
 * its own member: getEvents for content experience, serialize for web analytics, getEvent for
 * click tracking, and config for Google Analytics. The web payload is built from getEventParams,
 * and the page view id also serves as the session id.
 */
package com.renmero.mobile.android.lib.advertisement.analytics.event

import com.renmero.mobile.android.core.analytics.events.AnalyticsEventType
import com.renmero.mobile.android.core.analytics.events.ClickEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent.PageAttribute
import com.renmero.mobile.android.core.analytics.events.dto.PageEventDto
import com.renmero.mobile.android.core.analytics.reporters.contentexperience.ContentExperienceEvent
import com.renmero.mobile.android.core.analytics.reporters.contentexperience.ContentExperienceEventProvider
import com.renmero.mobile.android.core.analytics.reporters.contentexperience.ContentExperienceEventType
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.common.domain.model.ContentSource
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.SelectPromotionEventV1
import com.renmero.mobile.android.lib.advertisement.analytics.utils.AdAnalyticsNames
import com.renmero.mobile.android.lib.advertisement.domain.model.Advertisement
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement
import com.renmero.mobile.android.lib.advertisement.util.getDoubleTileSpan
import java.util.UUID

/**
 * Positional base arguments map in order: id to entryId, name to entryName, analyticsName to
 * sourceId, analyticsInfo to contentSource, productIds to segments, action to link, and layoutType
 * to placement. targetUrl prefers the action link and falls back to the banner description.
 * sequence is not passed up; the overriding property supplies it.
 */
class BannerClickedEvent(
    val banner: Advertisement,
    override val pageViewId: UUID,
    override val bannerLocation: AdPlacement?,
    val imgUrl: String?,
    val trackId: String?,
    override val analyticsLink: String?,
    override val sequence: Int?,
    private val gridCampaignId: String?
) :
    AdvertisementEvent(
        banner.id,
        banner.name,
        banner.analyticsName,
        pageViewId,
        bannerLocation,
        banner.analyticsInfo,
        banner.productIds,
        banner.action,
        banner.layoutType,
        banner.format,
        imageUrl = imgUrl,
        targetUrl = banner.action?.link ?: banner.description,
        analyticsLink = analyticsLink,
        size = banner.getDoubleTileSpan()
    ),
    ContentExperienceEventProvider {
    override fun getEvents(): ContentExperienceEvent? {
        // Only CITRUS_AD content produces a content-experience click event. Any other source
        // returns null, so that reporter sends nothing.
        if (contentSource != ContentSource.CITRUS_AD) {
            return null
        }
        return ContentExperienceEvent(
            type = ContentExperienceEventType.ADVERT_CLICK,
            externalAdvertIds = listOf(entryId)
        )
    }

    /**
     * Builds an IMAGE_CLICKED page event keyed by the event id and the session id, which is the
     * page view id. Its attributes come from getEventParams, and the result is encoded with the
     * config's JSON serializer.
     */
    override fun serialize(config: WebAnalyticsConfig): String {
        val type = PageEvent.Type(
            "IMAGE_CLICKED",
            "User clicked an image displayed on the page (e.g. banner)"
        )

        val pageEventData = PageEventDto.Data(
            eventIdString,
            sessionId,
            type.name,
            type.description,
            getEventParams().map { pageAttribute ->
                PageEventDto.AttributeDto(pageAttribute.key, pageAttribute.value)
            }
        )

        val dto = PageEventDto(pageEventData)
        return config.serializeToJson(dto, PageEventDto.serializer())
    }

    override fun getEvent(): ClickEvent? {
        if (!contentSource.isHit()) {
            return null
        }
        // A trackId that is empty or only whitespace is treated like a missing one, so no click
        // event is sent.
        val trackingId = trackId?.ifBlank { null } ?: return null
        return ClickEvent(
            AnalyticsEventType.ADVERT,
            entityId = trackingId
        )
    }

    /**
     * Recomputed on every read. The tenant is the content source name in lower case, and the slot
     * is the sequence as a double. The creative id is the part of imgUrl after the last slash, so
     * ".../ads/b1.png" gives "b1.png". A URL with no slash is used whole, and a null imgUrl gives
     * an empty string.
     */
    override val config: GoogleAnalyticsEvent get() {
        val tenantName = contentSource.name.lowercase()

        val slot = sequence?.toDouble()
        val creativeId = imgUrl?.substringAfterLast('/') ?: ""

        val pageName = AdAnalyticsNames.toAnalyticsPageName(this)
        val searchType = AdAnalyticsNames.toSearchTypeName(link?.type)
        val locationId = gridCampaignId
        // Takes the banner's own imageUrl, not the imgUrl passed to the constructor.
        val creativeUrl = banner.imageUrl.orEmpty()
        val promotionString = entryName
        // The size is the banner's double tile span, sent as a double, or null when there is none.
        val promotionValue = size?.toDouble()
        val promotionType = analyticsLink ?: ""

        return SelectPromotionEventV1(
            tenantName,
            slot,
            creativeId,
            pageName,
            searchType,
            locationId,
            creativeUrl,
            promotionString,
            promotionValue,
            promotionType
        )
    }

    override val sessionId: UUID get() = pageViewId

    /**
     * Optional attributes are dropped by listOfNotNull. location and linkType are always present
     * and read "null" when their source is null. advertId is empty when trackId is null.
     */
    fun getEventParams(): List<PageAttribute> {
        val advertIdAttribute = PageAttribute("advertId", trackId ?: "")
        val entryIdAttribute = PageAttribute("entryId", entryId)
        val entryNameAttribute = PageAttribute("entryName", entryName)
        val placementAttribute = PageAttribute("location", bannerLocation.toString())
        val placementTypeAttribute = placement?.value?.let { PageAttribute("placement", it) }
        val contentSourceAttribute = PageAttribute("contentSource", contentSource.toString())
        val linkTypeAttribute = PageAttribute("linkType", this.link?.type.toString())
        val formatAttribute = format?.let { PageAttribute("format", it.value) }
        val segmentIdAttribute = if (segments.isNotEmpty()) {
            // Segment ids are written in list form, so two ids give "[s1, s2]".
            PageAttribute("segmentId", segments.map { it.segmentId }.toString())
        } else {
            null
        }
        val sequenceAttribute = sequence?.let { PageAttribute("sequence", it.toString()) }
        // Without a target URL, fall back to the link's retailer product ids
        val retailProductIds = link?.retailerProductIds
        // With no target URL, product ids p1 and p2 give "p1, p2". With neither a target URL nor
        // product ids, the attribute is omitted.
        val targetUrlAttribute = when {
            !targetUrl.isNullOrEmpty() -> PageAttribute("targetUrl", targetUrl)
            !retailProductIds.isNullOrEmpty() -> PageAttribute("targetUrl", retailProductIds.joinToString())
            else -> null
        }
        val sizeAttribute = size?.let { PageAttribute("size", it.toString()) }

        return listOfNotNull(
            advertIdAttribute,
            entryIdAttribute,
            entryNameAttribute,
            placementAttribute,
            placementTypeAttribute,
            contentSourceAttribute,
            linkTypeAttribute,
            formatAttribute,
            segmentIdAttribute,
            sequenceAttribute,
            targetUrlAttribute,
            sizeAttribute
        )
    }

    /**
     * Compares only this class's constructor properties, because every base field is derived from
     * them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BannerClickedEvent) return false

        if (banner != other.banner) return false
        if (pageViewId != other.pageViewId) return false
        if (bannerLocation != other.bannerLocation) return false
        if (imgUrl != other.imgUrl) return false
        if (trackId != other.trackId) return false
        if (analyticsLink != other.analyticsLink) return false
        if (sequence != other.sequence) return false
        if (gridCampaignId != other.gridCampaignId) return false

        return true
    }

    /**
     * Uses the same fields as equals, combined with a multiplier of 31 and with null counting as
     * 0, so equal events hash alike.
     */
    override fun hashCode(): Int {
        var result = banner.hashCode()
        result = 31 * result + pageViewId.hashCode()
        result = 31 * result + (bannerLocation?.hashCode() ?: 0)
        result = 31 * result + (imgUrl?.hashCode() ?: 0)
        result = 31 * result + (trackId?.hashCode() ?: 0)
        result = 31 * result + (analyticsLink?.hashCode() ?: 0)
        result = 31 * result + (sequence?.hashCode() ?: 0)
        result = 31 * result + (gridCampaignId?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists the same fields that equals compares.
     */
    override fun toString(): String =
        "BannerClickedEvent(" +
            "banner=$banner, " +
            "pageViewId=$pageViewId, " +
            "bannerLocation=$bannerLocation, " +
            "imgUrl=$imgUrl, " +
            "trackId=$trackId, " +
            "analyticsLink=$analyticsLink, " +
            "sequence=$sequence, " +
            "gridCampaignId=$gridCampaignId" +
            ")"
}
