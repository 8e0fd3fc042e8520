/*
 * Models the analytics event for selecting an item in a menu campaign, carrying the item's id,
 * name, position and promotion id. As a FirebaseReportable, it turns those fields into a Firebase
 * event named select_menu_campaign_item.
 */
package com.renmero.mobile.android.lib.menucampaigns.analytics.event

import androidx.core.os.bundleOf
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.analytics.reporters.firebase.FirebaseAnalyticsEvent
import com.renmero.mobile.android.service.analytics.reporters.firebase.FirebaseReportable
import com.renmero.mobile.android.service.analytics.reporters.firebase.FirebaseReporterServices

internal data class SelectMenuCampaignItemGa4EventNew(

    val id: String,
    val name: String,
    val index: Int,
    val promotionId: String

) : Event(), FirebaseReportable {

    /**
     * Builds the Bundle only from this event's own fields, and the services argument is not read.
     * Index goes in as an Int, and promotionId is stored under the snake_case key promotion_id.
     */
    override fun toFirebaseEvent(services: FirebaseReporterServices) = FirebaseAnalyticsEvent(
        eventName = "select_menu_campaign_item",
        payload = bundleOf(
            "id" to id,
            "name" to name,
            "index" to index,
            "promotion_id" to promotionId
        )
    )
}
