/*
 * Tracking purposes for the marketing preferences incentive screen, each passing a name and a list
 * of TrackingEvent entries up to PurposeDetails; the opened purpose passes an empty list.
 */
package com.renmero.mobile.android.feature.marketing.preferences.incentive.ui.model

import com.renmero.mobile.android.lib.performancemonitoring.PurposeDetails
import com.renmero.mobile.android.lib.performancemonitoring.TrackingEvent

sealed class LayoutData(
    name: String,
    items: List<TrackingEvent> = emptyList(),
) : PurposeDetails(
    name,
    items,
) {
    data object OpenedMarketingCommunications : LayoutData("Opened marketing communications")

    /**
     * Turns both flags into two events, consent first and update result second.
     */
    data class ConsentGiven(
        val isConsentGiven: Boolean,
        val successfulUpdate: Boolean,
    ) : LayoutData(
        "Consent",
        listOf(
            TrackingEvent.ConsentGiven(isConsentGiven),
            TrackingEvent.SuccessfulConsentUpdate(successfulUpdate),
        )
    )
}
