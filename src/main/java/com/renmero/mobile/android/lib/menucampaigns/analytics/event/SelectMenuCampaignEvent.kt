/*
 * Represents a user's click on a menu campaign as an analytics event and turns it into a web
 * page-event string. serialize chooses the id attributes based on isCampaignIdRequired and appends
 * the name and sequence. It wraps them in a PageEvent that carries this event's eventId, then lets
 * that PageEvent produce the text. Equality, hashing and toString cover all eight constructor
 * values.
 */
package com.renmero.mobile.android.lib.menucampaigns.analytics.event

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import java.util.UUID

class SelectMenuCampaignEvent(
    val pageViewId: UUID,
    val id: String,
    val name: String,
    val iconUrl: String,
    val index: Int,
    val sequence: Int,
    val campaignId: String?,
    val isCampaignIdRequired: Boolean,
) : AnalyticsEvent(), WebEventSerializer {

    /**
     * The page view id doubles as the session id, so the PageEvent built in serialize is keyed by
     * pageViewId.
     */
    override val sessionId: UUID
        get() = pageViewId

    override fun serialize(config: WebAnalyticsConfig): String {
        // When the campaign id is required, id is reported as the advert id and campaignId as the campaign id.
        val attributes = if (isCampaignIdRequired) {
            // listOfNotNull drops the campaign-id attribute when campaignId is null; for example,
            // id "a1" with a null campaignId yields only MenuCampaignAdvertId=a1.
            listOfNotNull(
                PageEvent.PageAttribute("MenuCampaignAdvertId", id),
                campaignId?.let { PageEvent.PageAttribute("MenuCampaignId", it) },
            )
        } else {
            // In this branch campaignId is ignored even when it is set, and id is reported under
            // MenuCampaignId.
            listOf(PageEvent.PageAttribute("MenuCampaignId", id))
        }
        // index and iconUrl are not part of the payload and only matter for equality, hashing and
        // toString.
        return PageEvent(
            pageViewId = sessionId,
            type = PageEvent.Type(
                name = "MENU_CAMPAIGN_CLICKED",
                description = "User clicked on a menu campaign",
            ),
            attributes = attributes + listOf(
                PageEvent.PageAttribute("MenuCampaignName", name),
                PageEvent.PageAttribute("Sequence", sequence.toString()),
            ),
        ).apply { eventId = this@SelectMenuCampaignEvent.eventId }
            .serialize(config)
    }

    /**
     * Two events are equal only when every constructor value matches, including values that
     * serialize never writes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectMenuCampaignEvent) return false

        if (pageViewId != other.pageViewId) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (iconUrl != other.iconUrl) return false
        if (index != other.index) return false
        if (sequence != other.sequence) return false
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
        result = 31 * result + sequence.hashCode()
        // A null campaignId contributes 0, so two events differing only by null versus absent
        // values hash alike.
        result = 31 * result + (campaignId?.hashCode() ?: 0)
        result = 31 * result + isCampaignIdRequired.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelectMenuCampaignEvent(pageViewId=$pageViewId, id=$id, name=$name, iconUrl=$iconUrl, " +
                "index=$index, sequence=$sequence, campaignId=$campaignId, isCampaignIdRequired=$isCampaignIdRequired)"
    }
}
