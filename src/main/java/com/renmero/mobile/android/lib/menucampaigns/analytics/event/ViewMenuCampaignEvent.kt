/*
 * Represents the display of a menu campaign as an analytics impression, reportable through two
 * channels. config passes id, index and name to the Firebase event type. serialize builds an
 * EventBatch for the web reporter containing one MENU_CAMPAIGN_IMPRESSION payload. Its entry
 * fields depend on isCampaignIdRequired and are followed by name and a sequence field. The batch
 * carries this event's eventId. Equality, hashing and toString cover all seven constructor values.
 */
package com.renmero.mobile.android.lib.menucampaigns.analytics.event

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.EventBatch
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.googleanalytics.ViewMenuCampaignEventV1
import java.util.UUID

class ViewMenuCampaignEvent(
    val pageViewId: UUID,
    val id: String,
    val name: String,
    val iconUrl: String,
    val index: Int,
    val campaignId: String?,
    val isCampaignIdRequired: Boolean,
) : AnalyticsEvent(),
    FirebaseReporterConfig,
    WebEventSerializer {

    /**
     * The page view id is reused as the session id, which becomes the EventBatch's session key.
     */
    override val sessionId: UUID
        get() = pageViewId

    /**
     * index is widened to Double for the Firebase event, so index 0 becomes 0.0; campaignId and
     * iconUrl are not included.
     */
    override val config: ViewMenuCampaignEventV1
        get() = ViewMenuCampaignEventV1(
            id = id,
            index = index.toDouble(),
            name = name,
        )

    override fun serialize(config: WebAnalyticsConfig): String {
        // When the campaign id is required, id is reported as the advert id and campaignId as the campaign id.
        val attributes = if (isCampaignIdRequired) {
            // listOfNotNull omits the MENU_CAMPAIGN_ID entry when campaignId is null, leaving only
            // the advert-id entry built from id.
            listOfNotNull(
                EventBatch.ImpressionPayload.EntryField(
                    EventBatch.ImpressionPayload.EntryField.EntryFieldKey.MENU_CAMPAIGN_ADVERT_ID,
                    id,
                ),
                campaignId?.let {
                    EventBatch.ImpressionPayload.EntryField(
                        EventBatch.ImpressionPayload.EntryField.EntryFieldKey.MENU_CAMPAIGN_ID,
                        it,
                    )
                },
            )
        } else {
            // In this branch campaignId is ignored, and id is reported under MENU_CAMPAIGN_ID.
            listOf(
                EventBatch.ImpressionPayload.EntryField(
                    EventBatch.ImpressionPayload.EntryField.EntryFieldKey.MENU_CAMPAIGN_ID,
                    id,
                ),
            )
        }
        // Unlike the click events, an impression is serialized as a batch with a single payload
        // rather than as a PageEvent.
        return EventBatch(
            sessionId,
            listOf(
                EventBatch.ImpressionPayload(
                    EventBatch.ImpressionPayload.EntryType.MENU_CAMPAIGN_IMPRESSION,
                    attributes + listOf(
                        EventBatch.ImpressionPayload.EntryField(
                            EventBatch.ImpressionPayload.EntryField.EntryFieldKey.MENU_CAMPAIGN_NAME,
                            name,
                        ),
                        EventBatch.ImpressionPayload.EntryField(
                            EventBatch.ImpressionPayload.EntryField.EntryFieldKey.MENU_CAMPAIGN_SEQUENCE,
                            index.toString(),
                        ),
                    ),
                ),

            ),
        ).apply { eventId = this@ViewMenuCampaignEvent.eventId }
            .serialize(config)
    }

    /**
     * Two events are equal only when all seven constructor values match, including iconUrl, which
     * is never serialized.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewMenuCampaignEvent) return false

        if (pageViewId != other.pageViewId) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (iconUrl != other.iconUrl) return false
        if (index != other.index) return false
        if (campaignId != other.campaignId) return false
        if (isCampaignIdRequired != other.isCampaignIdRequired) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pageViewId.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + iconUrl.hashCode()
        result = 31 * result + index.hashCode()
        result = 31 * result + (campaignId?.hashCode() ?: 0)
        result = 31 * result + isCampaignIdRequired.hashCode()
        return result
    }

    override fun toString(): String {
        return "ViewMenuCampaignEvent(pageViewId=$pageViewId, id=$id, name=$name, iconUrl=$iconUrl, " +
                "index=$index, campaignId=$campaignId, isCampaignIdRequired=$isCampaignIdRequired)"
    }
}
