/*
 * Describes the section-level parameters that NotificationPreferencesAnalytics.logSectionEvent
 * sends in an AnalyticsEvent2.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences.analytics

import com.renmero.mobile.android.core.analytics.events.AnalyticsEvent2.EventParameter
import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection

sealed class SectionAnalyticsProperty(
    val properties: List<EventParameter>,
) {

    /**
     * Sends one IS_EXTERNAL_MARKETING_FLOW parameter with a single value. The value is "true" when
     * the section is RetailerManaged and "false" for any other section.
     */
    data class IsExternalMarketingFlow(
        val section: NotificationPreferencesSection,
    ) : SectionAnalyticsProperty(
        properties = listOf(
            EventParameter(
                key = EventParameter.EventParameterKey.IS_EXTERNAL_MARKETING_FLOW,
                values = listOf((section is NotificationPreferencesSection.RetailerManaged).toString()),
            )
        )
    )
}
