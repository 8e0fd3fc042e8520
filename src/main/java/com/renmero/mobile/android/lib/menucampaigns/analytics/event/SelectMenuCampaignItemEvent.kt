/*
 * Represents a user's click on a sub item of a menu campaign, reportable through two channels. The
 * config property maps a subset of the fields onto the Firebase event type. serialize builds a web
 * PageEvent whose id attributes depend on isCampaignIdRequired, followed by link type, name and
 * sequence. The PageEvent carries this event's eventId. Equality, hashing and toString cover all
 * ten constructor values.
 */
package com.renmero.mobile.android.lib.menucampaigns.analytics.event

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.googleanalytics.SelectMenuCampaignItemEventV1
import java.util.UUID

class SelectMenuCampaignItemEvent(
    val pageViewId: UUID,
    val id: String,
    val name: String,
    val iconUrl: String,
    val sequence: String,
    val linkType: String?,
    val index: Int,
    val promotionId: String,
    val campaignId: String?,
    val isCampaignIdRequired: Boolean,
) : AnalyticsEvent(),
    FirebaseReporterConfig,
    WebEventSerializer {

    /**
     * The page view id is reused as the session id, so the web payload is keyed by pageViewId.
     */
    override val sessionId: UUID
        get() = pageViewId

    /**
     * Only id, index, name and promotionId reach the Firebase event; index is widened to Double,
     * so index 3 becomes 3.0. sequence, linkType, iconUrl and campaignId are not part of it.
     */
    override val config: SelectMenuCampaignItemEventV1
        get() = SelectMenuCampaignItemEventV1(
            id = id,
            index = index.toDouble(),
            name = name,
            promotionID = promotionId,
        )

    override fun serialize(config: WebAnalyticsConfig): String {
        // When the campaign id is required, id is reported as the advert id and campaignId as the item id.
        val attributes = if (isCampaignIdRequired) {
            // When campaignId is null only MenuCampaignItemAdvertId is emitted; with id "x" and
            // campaignId "c" the list is MenuCampaignItemAdvertId=x, MenuCampaignItemId=c.
            listOfNotNull(
                PageEvent.PageAttribute("MenuCampaignItemAdvertId", id),
                campaignId?.let { PageEvent.PageAttribute("MenuCampaignItemId", it) },
            )
        } else {
            // In this branch campaignId is ignored, and id itself is reported under
            // MenuCampaignItemId.
            listOf(PageEvent.PageAttribute("MenuCampaignItemId", id))
        }
        return PageEvent(
            pageViewId = sessionId,
            type = PageEvent.Type(
                name = "MENU_CAMPAIGN_ITEM_CLICKED",
                description = "User clicked on a menu campaign sub item.",
            ),
            attributes = attributes + listOf(
                PageEvent.PageAttribute("destinationLinkType", linkType ?: ""),
                PageEvent.PageAttribute("MenuCampaignItemName", name),
                PageEvent.PageAttribute("Sequence", sequence),
            ),
        ).apply { eventId = this@SelectMenuCampaignItemEvent.eventId }
            .serialize(config)
    }

    /**
     * Two events are equal only when every constructor value matches, including iconUrl, which
     * neither channel reports.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectMenuCampaignItemEvent) return false

        if (pageViewId != other.pageViewId) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (iconUrl != other.iconUrl) return false
        if (sequence != other.sequence) return false
        if (linkType != other.linkType) return false
        if (index != other.index) return false
        if (promotionId != other.promotionId) return false
        if (campaignId != other.campaignId) return false
        if (isCampaignIdRequired != other.isCampaignIdRequired) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pageViewId.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + iconUrl.hashCode()
        result = 31 * result + sequence.hashCode()
        // Nullable fields add 0 when null, which keeps the hash consistent with equals.
        result = 31 * result + (linkType?.hashCode() ?: 0)
        result = 31 * result + index.hashCode()
        result = 31 * result + promotionId.hashCode()
        result = 31 * result + (campaignId?.hashCode() ?: 0)
        result = 31 * result + isCampaignIdRequired.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelectMenuCampaignItemEvent(pageViewId=$pageViewId, id=$id, name=$name, iconUrl=$iconUrl, " +
                "sequence=$sequence, linkType=$linkType, index=$index, promotionId=$promotionId, " +
                "campaignId=$campaignId, isCampaignIdRequired=$isCampaignIdRequired)"
    }
}
