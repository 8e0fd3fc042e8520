package com.renmero.mobile.android.feature.marketing.preferences.incentive.ui

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.PageId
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

    fun marketingConsentShownEvent(pageViewId: UUID) = MarketingConsentEvent(pageViewId)

    fun consentChangeEvent(pageViewId: UUID, isConsentGiven: Boolean) =
        MarketingConsentEvent(pageViewId, isConsentGiven = isConsentGiven)

    fun consentStatusEvent(pageViewId: UUID, status: ConsentStatus) =
        MarketingConsentEvent(pageViewId, status = status)

    /**
     * What the view model's calls give: the consent section shown (no choice, no status), the
     * consent choice, or the saved status. No file names these events or their keys, so the event
     * has no name of its own and no reporter serializes it.
     */
    data class MarketingConsentEvent(
        val pageViewId: UUID,
        val isConsentGiven: Boolean? = null,
        val status: ConsentStatus? = null,
    ) : AnalyticsEvent() {
        override val sessionId: UUID
            get() = pageViewId
    }
}
