package com.renmero.mobile.android.feature.marketing.preferences.incentive.ui

import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import java.util.UUID
import javax.inject.Inject

/**
 * Page events of the marketing preferences incentive: the page view, the consent section being
 * shown, the consent choice and the saved consent status, each tied to the page view id.
 */
internal class MarketingPreferencePageEventMapper @Inject constructor() {

    enum class ConsentStatus {
        SUBSCRIBED,
        UNSUBSCRIBED,
        ERROR,
    }

    fun pageViewEvent() = PageViewEvent(pageId = PageId.MARKETING_PREFERENCES_ONBOARDING)

    fun marketingConsentShownEvent(pageViewId: UUID) =
        PageEvent(pageViewId, PageEvent.Type("MARKETING_CONSENT_SHOWN", "Marketing consent section shown"))

    fun consentChangeEvent(pageViewId: UUID, isConsentGiven: Boolean) =
        PageEvent(
            pageViewId,
            PageEvent.Type("MARKETING_CONSENT_CHANGED", "User chose whether to receive marketing"),
            listOf(PageEvent.PageAttribute("CONSENT_GIVEN", isConsentGiven.toString())),
        )

    fun consentStatusEvent(pageViewId: UUID, status: ConsentStatus) =
        PageEvent(
            pageViewId,
            PageEvent.Type("MARKETING_CONSENT_STATUS", "Marketing consent saved or failed"),
            listOf(PageEvent.PageAttribute("STATUS", status.name)),
        )
}
