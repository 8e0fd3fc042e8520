/*
 * Models the analytics event for viewing a menu campaign. It maps its id, name and index to a
 * Firebase event named view_menu_campaign.
 */
package com.renmero.mobile.android.lib.menucampaigns.analytics.event

import androidx.core.os.bundleOf
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.analytics.reporters.firebase.FirebaseAnalyticsEvent
import com.renmero.mobile.android.service.analytics.reporters.firebase.FirebaseReportable
import com.renmero.mobile.android.service.analytics.reporters.firebase.FirebaseReporterServices

internal data class ViewMenuCampaignGa4Event(

    val id: String,
    val name: String,
    val index: Int

) : Event(), FirebaseReportable {

    /**
     * Each call builds a new Bundle from the three fields, keeping index as an Int, and this
     * payload lacks a promotion id.
     */
    override fun toFirebaseEvent(services: FirebaseReporterServices) = FirebaseAnalyticsEvent(
        eventName = "view_menu_campaign",
        payload = bundleOf(
            "id" to id,
            "name" to name,
            "index" to index
        )
    )
}
