/*
 * Serializes a BannerClickedEvent into a JSON page-event string for web analytics. map checks the
 * event's type and reads the shared session and time data from the provider. It then picks the
 * event type's name and description by whether the banner is responsive, builds the attribute
 * list, and hands the assembled DTO to Gson.
 */
package com.renmero.mobile.android.lib.advertisement.analytics.eventmapper.webanalytics

import com.google.gson.Gson
import com.renmero.mobile.android.lib.advertisement.analytics.event.BannerClickedEvent
import com.renmero.mobile.android.service.analytics.CommonEventDataProvider
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.analytics.WebAnalyticsMapper
import com.renmero.mobile.android.service.analytics.events.PageEvent
import com.renmero.mobile.android.service.analytics.events.PageEvent.PageAttribute
import com.renmero.mobile.android.service.analytics.events.dto.PageEventDto

class BannerClickedEventWebAnalyticMapper(
    private val gson: Gson,
    private val commonEventDataProvider: CommonEventDataProvider,
) : WebAnalyticsMapper {

    override fun map(event: Event): String {
        // Any other Event subtype throws IllegalArgumentException here, and the check also
        // smart-casts event for the field reads below.
        require(event is BannerClickedEvent)

        val commonEventData = commonEventDataProvider.get()
        val eventType = buildEventType(event.isResponsive)
        val eventAttributes = buildAttributes(event)

        val pageData =
            PageEventDto.Data(
                pageName = event.pageName,
                pageOriginId = event.pageViewId.toString(),
                sessionId = commonEventData.sessionId?.value,
                time = commonEventData.time,
                type = eventType.description,
                eventName = eventType.name,
                attributes = eventAttributes.map { PageEventDto.AttributeDto(it.name, it.value) }
            )

        return gson.toJson(PageEventDto(pageData))
    }

    private fun buildEventType(isResponsiveBanner: Boolean): PageEvent.Type {
        return if (isResponsiveBanner) {
            PageEvent.Type("RESPONSIVE_BANNER_CLICKED", "User clicked a responsive banner displayed on the page")
        } else {
            PageEvent.Type("IMAGE_CLICKED", "User clicked an image displayed on the page (e.g. banner)")
        }
    }

    /**
     * listOfNotNull drops the optional entries that come out null, so format, segmentId, sequence
     * and target_url appear only when present, while the first six entries are always included.
     */
    private fun buildAttributes(event: BannerClickedEvent): List<PageAttribute> = listOfNotNull(
        PageAttribute("advertisingBannerId", event.bannerId),
        PageAttribute("advertisingBannerName", event.bannerName),
        PageAttribute("location", event.bannerLocation.toString()),
        PageAttribute("placement", event.placement.toString()),
        PageAttribute("contentSource", event.contentSource.toString()),
        PageAttribute("link_type", event.target?.linkType.toString()),
        event.format?.let { PageAttribute("format", it.key) },
        if (event.segments.isNotEmpty()) {
            // Segment values are written with List.toString, so segments a and b give "[a, b]".
            PageAttribute("segmentId", event.segments.map { segment -> segment.value }.toString())
        } else null,
        event.sequence?.let { PageAttribute("sequence", it.toString()) },
        if (event.targetUri.isNullOrEmpty().not())
            PageAttribute("target_url", event.targetUri.toString())
        else {
            event.target?.urls?.takeIf { it.isNotEmpty() }?.let {
                PageAttribute("target_url", it.joinToString())
            }
        }
    )
}
