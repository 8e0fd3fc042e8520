/*
 * Builds the analytics records for a shown advertisement banner. The constructor copies the
 * Advertisement's fields into the AdvertisementEvent base, and each reporter then reads that state
 * through its own member. config gives a Google Analytics view-promotion event. getItems and
 * getEvents give impression and content-experience records, but only for Citrus Ad content.
 * serialize wraps the fields from buildAnalyticsParams in a web EventBatch with one impression.
 * The impression items and the web batch are both keyed by sessionId, which is the page view id.
 */
package com.renmero.mobile.android.lib.advertisement.analytics.event

import com.renmero.mobile.android.core.analytics.events.AnalyticsEventType
import com.renmero.mobile.android.core.analytics.events.EventBatch
import com.renmero.mobile.android.core.analytics.events.EventBatch.ImpressionPayload
import com.renmero.mobile.android.core.analytics.events.ImpressionEvent
import com.renmero.mobile.android.core.analytics.reporters.contentexperience.ContentExperienceEventType
import com.renmero.mobile.android.core.analytics.reporters.contentexperience.ContentExperienceEvent
import com.renmero.mobile.android.core.analytics.reporters.contentexperience.ContentExperienceItemSource
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.common.domain.model.ContentSource
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.ViewPromotionEventV1
import com.renmero.mobile.android.lib.advertisement.analytics.utils.AdAnalyticsNames
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement
import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertSegmentId
import com.renmero.mobile.android.lib.advertisement.domain.model.Advertisement
import com.renmero.mobile.android.lib.advertisement.util.getDoubleTileSpan
import java.util.Locale
import java.util.UUID

/**
 * targetUrl takes the action's link first and falls back to the banner description. For example,
 * with no action and a description of "Spring sale", targetUrl is "Spring sale"; if both are null,
 * targetUrl is null.
 */
public data class BannerImpressionEvent(
    public val banner: Advertisement,
    override val pageViewId: UUID,
    override val bannerLocation: AdPlacement?,
    val imgUrl: String?,
    val trackId: String?,
    override val analyticsLink: String?,
    override val sequence: Int?,
    private val gridId: String?,
    private val gridCampaignId: String?,
    private val contentType: AnalyticsEventType,
) : AdvertisementEvent(
    entryId = banner.id,
    entryName = banner.name,
    sourceId = banner.analyticsName,
    pageViewId = pageViewId,
    bannerLocation = bannerLocation,
    contentSource = banner.analyticsInfo,
    segments = banner.productIds,
    link = banner.action,
    placement = banner.layoutType,
    format = banner.format,
    imageUrl = imgUrl,
    targetUrl = banner.action?.link ?: banner.description,
    analyticsLink = analyticsLink,
    size = banner.getDoubleTileSpan(),
),
    ContentExperienceItemSource {

    /**
     * Every record keyed by session belongs to the page view in which the banner appeared.
     */
    override val sessionId: UUID get() = pageViewId

    override val config: GoogleAnalyticsEvent
        get() = ViewPromotionEventV1(
            contentSource.name.lowercase(Locale.ROOT),
            sequence?.toDouble(),
            imgUrl?.substringAfter('/').orEmpty(),
            AdAnalyticsNames.toAnalyticsPageName(this),
            AdAnalyticsNames.toSearchTypeName(link?.type),
            gridCampaignId,
            entryId,
            entryName,
            size?.toDouble(),
            analyticsLink.orEmpty(),
        )

    override fun getItems(): List<ImpressionEvent> = buildList {
        // The list is empty unless the source is Citrus Ad and trackId has non-blank text; when
        // both hold, it has one impression carrying that trackId.
        if (contentSource.isCitrusAd && !trackId.isNullOrBlank()) {
            add(ImpressionEvent(sessionId, contentType, listOf(trackId)))
        }
    }

    /**
     * The result is null for every source except CITRUS_AD; for CITRUS_AD it is one
     * ADVERT_IMPRESSION naming only entryId.
     */
    override fun getEvents(): ContentExperienceEvent? =
        if (contentSource != ContentSource.CITRUS_AD) {
            null
        } else {
            ContentExperienceEvent(ContentExperienceEventType.ADVERT_IMPRESSION, listOf(entryId))
        }

    // One image impression in the web batch (EventBatch, as the tree's other impression events send it).
    override fun serialize(webConfig: WebAnalyticsConfig): String = EventBatch(
        sessionId = sessionId,
        impressions = listOf(
            EventBatch.ImpressionPayload(
                entryType = EventBatch.ImpressionPayload.EntryType.IMAGE_IMPRESSION,
                entryFields = buildAnalyticsParams(),
            ),
        ),
    ).also { it.eventId = eventId }.serialize(webConfig)

    /**
     * The first six fields are always added, in a fixed order; nulls among them become text. A
     * null trackId becomes "", while a null bannerLocation or a null link each become "null". The
     * later fields are added only when present.
     */
    public fun buildAnalyticsParams(): List<ImpressionPayload.EntryField> {
        return buildList {
            add(
                ImpressionPayload.EntryField(
                    key = ImpressionPayload.EntryField.EntryFieldKey.ADVERT_ID,
                    value = trackId.orEmpty(),
                ),
            )
            add(
                ImpressionPayload.EntryField(
                    key = ImpressionPayload.EntryField.EntryFieldKey.ENTRY_ID,
                    value = entryId,
                ),
            )
            add(
                ImpressionPayload.EntryField(
                    key = ImpressionPayload.EntryField.EntryFieldKey.ENTRY_NAME,
                    value = entryName,
                ),
            )
            add(
                ImpressionPayload.EntryField(
                    key = ImpressionPayload.EntryField.EntryFieldKey.LOCATION,
                    value = bannerLocation.toString(),
                ),
            )
            add(
                ImpressionPayload.EntryField(
                    key = ImpressionPayload.EntryField.EntryFieldKey.CONTENT_SOURCE,
                    value = contentSource.toString(),
                ),
            )
            add(
                ImpressionPayload.EntryField(
                    key = ImpressionPayload.EntryField.EntryFieldKey.LINK_TYPE,
                    value = link?.type.toString(),
                ),
            )
            format?.also {
                add(
                    ImpressionPayload.EntryField(
                        key = ImpressionPayload.EntryField.EntryFieldKey.FORMAT,
                        value = it.value,
                    ),
                )
            }
            // This field is skipped when either placement or its value is null.
            placement?.value?.also {
                add(
                    ImpressionPayload.EntryField(
                        key = ImpressionPayload.EntryField.EntryFieldKey.PLACEMENT,
                        value = it,
                    ),
                )
            }
            sequence?.also {
                add(
                    ImpressionPayload.EntryField(
                        key = ImpressionPayload.EntryField.EntryFieldKey.SEQUENCE,
                        value = it.toString(),
                    ),
                )
            }
            // The ids are sent as one Kotlin list string; for example, segments with ids a and b
            // give "[a, b]".
            if (segments.isNotEmpty()) {
                add(
                    ImpressionPayload.EntryField(
                        key = ImpressionPayload.EntryField.EntryFieldKey.SEGMENT_ID,
                        value = segments.map { segment: AdvertSegmentId -> segment.segmentId }.toString(),
                    ),
                )
            }
            // Without a target URL, the action's links are reported instead.
            targetUrl?.takeIf { it.isNotEmpty() }?.also {
                add(
                    ImpressionPayload.EntryField(
                        key = ImpressionPayload.EntryField.EntryFieldKey.TARGET_URL,
                        value = it,
                    ),
                )
            } ?: run {
                // The ids are joined with ", ", so ["1", "2"] gives "1, 2". An empty list still
                // adds a TARGET_URL field with an empty value. When the link or its ids are null,
                // no TARGET_URL field is sent.
                link?.retailerProductIds?.joinToString()?.also {
                    add(
                        ImpressionPayload.EntryField(
                            key = ImpressionPayload.EntryField.EntryFieldKey.TARGET_URL,
                            value = it,
                        ),
                    )
                }
            }
            gridId?.also {
                add(
                    ImpressionPayload.EntryField(
                        key = ImpressionPayload.EntryField.EntryFieldKey.GRID_ID,
                        value = it,
                    ),
                )
            }
            // The size comes from banner.getDoubleTileSpan() and is sent as its toString text.
            size?.also {
                add(
                    ImpressionPayload.EntryField(
                        key = ImpressionPayload.EntryField.EntryFieldKey.SIZE,
                        value = it.toString(),
                    ),
                )
            }
        }
    }
}
