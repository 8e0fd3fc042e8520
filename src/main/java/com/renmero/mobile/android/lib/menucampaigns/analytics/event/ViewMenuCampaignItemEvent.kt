/*
 * Records one impression of a menu campaign item and renders it for two reporters: a Firebase
 * "view_promotion" event with a flat bundle payload, and a web event that wraps the fields in a
 * single PageComponentEvent component. Both outputs are built fresh from the six constructor
 * values on each call, so the event holds no mutable state. The two outputs differ: the Firebase
 * payload leaves out pageViewId and menuCampaignId, and the web payload leaves out the icon URL.
 * equals and hashCode cover all six values, so two events built from the same data count as equal
 * in sets and maps.
 */
package com.renmero.mobile.android.lib.menucampaigns.analytics.event

import androidx.core.os.bundleOf
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.analytics.events.PageComponentEvent
import com.renmero.mobile.android.service.analytics.reporters.firebase.FirebaseAnalyticsEvent
import com.renmero.mobile.android.service.analytics.reporters.firebase.FirebaseReportable
import com.renmero.mobile.android.service.analytics.reporters.firebase.FirebaseReporterServices
import com.renmero.mobile.android.service.analytics.reporters.web.WebReportable
import com.renmero.mobile.android.service.analytics.reporters.web.WebReporterServices
import java.util.UUID

/**
 * pageViewId is the only value exposed publicly; the item and campaign values are visible only
 * through the reporter outputs and toString.
 */
internal class ViewMenuCampaignItemEvent(
    val pageViewId: UUID,
    private val itemId: String,
    private val itemName: String,
    private val itemIconUrl: String,
    private val itemSequence: String,
    private val menuCampaignId: String
) : Event(), FirebaseReportable, WebReportable {

    /**
     * creative_name keeps the text after the last '/': "a/b/icon.png" gives lastIndexOf 3 and
     * substring(4) = "icon.png"; a URL with no '/' gives index -1 + 1 = 0, so the whole string is
     * kept; a trailing '/' yields an empty name.
     */
    override fun toFirebaseEvent(services: FirebaseReporterServices): FirebaseAnalyticsEvent = FirebaseAnalyticsEvent(
        eventName = "view_promotion",
        payload = bundleOf(
            "eventAction" to "MENU_CAMPAIGN_ITEM_IMPRESSION",
            "promotion_type" to "Menu Campaign",
            "promotion_id" to itemId,
            "promotion_name" to itemName,
            // File name part of the icon URL
            "creative_name" to itemIconUrl.substring(itemIconUrl.lastIndexOf('/') + 1),
            "creative_slot" to "Menu campaign item $itemSequence"
        )
    )

    override fun toWebEvent(services: WebReporterServices): String {

        // The four fields appear in list order (item id, item name, campaign id, sequence), and
        // the wrapper's toWebEvent receives the same services to encode them.
        return PageComponentEvent(
            pageViewId = pageViewId,
            components = listOf(
                PageComponentEvent.PageComponent(
                    type = PageComponentEvent.PageComponent.Type.MENU_CAMPAIGN_ITEM_IMPRESSION,
                    fields = listOf(
                        PageComponentEvent.PageComponent.Field(
                            type = PageComponentEvent.PageComponent.Field.Type.MENU_CAMPAIGN_ITEM_ID,
                            value = itemId
                        ),
                        PageComponentEvent.PageComponent.Field(
                            type = PageComponentEvent.PageComponent.Field.Type.MENU_CAMPAIGN_ITEM_NAME,
                            value = itemName
                        ),
                        PageComponentEvent.PageComponent.Field(
                            type = PageComponentEvent.PageComponent.Field.Type.MENU_CAMPAIGN_ID,
                            value = menuCampaignId
                        ),
                        PageComponentEvent.PageComponent.Field(
                            type = PageComponentEvent.PageComponent.Field.Type.MENU_CAMPAIGN_SEQUENCE,
                            value = itemSequence
                        )
                    )
                )
            )
        ).toWebEvent(services)
    }

    /**
     * Checks identity first, then the type, then each of the six constructor values in turn,
     * returning false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewMenuCampaignItemEvent) return false

        if (pageViewId != other.pageViewId) return false
        if (itemId != other.itemId) return false
        if (itemName != other.itemName) return false
        if (itemIconUrl != other.itemIconUrl) return false
        if (itemSequence != other.itemSequence) return false
        if (menuCampaignId != other.menuCampaignId) return false

        return true
    }

    /**
     * Folds the same six values that equals compares, using the usual 31 multiplier; Int overflow
     * just wraps, so equal events always hash alike.
     */
    override fun hashCode(): Int {
        var result = pageViewId.hashCode()
        result = 31 * result + itemId.hashCode()
        result = 31 * result + itemName.hashCode()
        result = 31 * result + itemIconUrl.hashCode()
        result = 31 * result + itemSequence.hashCode()
        result = 31 * result + menuCampaignId.hashCode()
        return result
    }

    /**
     * Uses short labels such as id and iconUrl and prints every value, including the full icon
     * URL.
     */
    override fun toString(): String =
        "ViewMenuCampaignItemEvent(pageViewId=$pageViewId, id=$itemId, name=$itemName, iconUrl=$itemIconUrl, sequence=$itemSequence, menuCampaignId=$menuCampaignId)"
}
