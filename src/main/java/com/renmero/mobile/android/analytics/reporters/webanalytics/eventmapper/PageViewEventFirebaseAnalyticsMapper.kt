/*
 * Turns a page-view event into a Firebase Analytics event named page_view, with a bundle holding
 * the screen name plus the stored consent status and the event reference when they are present.
 * map accepts only PageViewEvent; require throws IllegalArgumentException for any other Event, so
 * callers must send only page views here.
 */
package com.renmero.mobile.android.analytics.reporters.webanalytics.eventmapper

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.analytics.FirebaseAnalyticsMapper
import com.renmero.mobile.android.service.analytics.events.PageViewEvent
import com.renmero.mobile.android.service.userconsent.api.ConsentedPreferencesStore

internal class PageViewEventFirebaseAnalyticsMapper(
    private val consentedPreferencesStore: ConsentedPreferencesStore
) : FirebaseAnalyticsMapper {
    override fun map(event: Event): FirebaseAnalyticsMapper.FirebaseAnalyticsEvent {
        require(event is PageViewEvent)
        return FirebaseAnalyticsMapper.FirebaseAnalyticsEvent(eventName, toBundle(event))
    }

    private fun toBundle(event: PageViewEvent): Bundle {
        // For example, a pageId named HOME with label promo gives the screen name "HOME promo",
        // and with no label just "HOME".
        val screenName =
            if (event.label == null) event.pageId.name else "${event.pageId.name} ${event.label}"

        return Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            // Optional values are put only when non-null, so a missing value leaves its key out of
            // the bundle instead of storing null.
            consentedPreferencesStore.loadConsentStatus()?.apply { putString(APPLY_CONSENT_KEY, this) }
            event.reference?.apply { putString(FirebaseAnalytics.Param.TRANSACTION_ID, this.toString()) }
        }
    }

    private companion object {
        const val eventName = "page_view"
        const val APPLY_CONSENT_KEY = "retailer_customer_id"
    }
}
