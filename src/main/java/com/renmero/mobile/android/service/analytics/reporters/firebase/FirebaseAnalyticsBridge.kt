/*
 * Wraps a FirebaseAnalytics instance so the app can log events, switch collection on or off by
 * consent, and set or clear user properties for the user, retailer banner and region. Events
 * arrive either as a mapper's event, as this package's event type, or as a raw name and bundle,
 * and each is handed to logEvent unchanged. User properties persist in Firebase until overwritten,
 * which is why clearing identity and partial region updates are handled explicitly.
 */
package com.renmero.mobile.android.service.analytics.reporters.firebase

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.renmero.mobile.android.core.common.domain.model.Region
import com.renmero.mobile.android.core.testing.OpenForTesting
import com.renmero.mobile.android.service.analytics.FirebaseAnalyticsMapper

@OpenForTesting
open class FirebaseAnalyticsBridge(
    private val firebaseAnalytics: FirebaseAnalytics,
) {
    /**
     * Turns Firebase collection on or off to match the user's analytics consent.
     */
    open fun setAnalyticsConsent(analyticConsentGiven: Boolean) {
        firebaseAnalytics.setAnalyticsCollectionEnabled(analyticConsentGiven)
    }

    open fun logMappedEvent(event: FirebaseAnalyticsMapper.FirebaseAnalyticsEvent) {
        firebaseAnalytics.logEvent(event.eventName, event.payload)
    }

    open fun logEvent(
        event: FirebaseAnalyticsEvent,
    ) {
        firebaseAnalytics.logEvent(event.eventName, event.payload)
    }

    open fun logEventWithBundle(eventName: String, bundle: Bundle) {
        firebaseAnalytics.logEvent(eventName, bundle)
    }

    /**
     * Clears both the retailer_user_id property and the Firebase user ID, undoing setUserId.
     */
    open fun clearUserIdentity() {
        firebaseAnalytics.setUserProperty(RETAILER_USER_ID_PROPERTY_NAME, null)
        firebaseAnalytics.setUserId(null)
    }

    /**
     * Writes region properties only when both ID and name are present, so a partial region leaves
     * earlier values untouched; a null region does nothing.
     */
    open fun setRegion(region: Region?) {
        region?.let {
            if (it.retailerRegionId != null && it.retailerRegionName != null) {
                setRetailerRegionId(it.retailerRegionId)
                setRetailerRegionName(it.retailerRegionName)
            }
        }
    }

    open fun setRetailerBannerId(retailerBannerId: String) {
        firebaseAnalytics.setUserProperty(RETAILER_BANNER_ID_PROPERTY_NAME, retailerBannerId)
    }

    open fun setRetailerBannerName(retailerBannerName: String) {
        firebaseAnalytics.setUserProperty(RETAILER_BANNER_NAME_PROPERTY_NAME, retailerBannerName)
    }

    /**
     * Stores the ID both as a user property and as the Firebase user ID; clearUserIdentity resets
     * both.
     */
    open fun setUserId(userId: String) {
        firebaseAnalytics.setUserProperty(RETAILER_USER_ID_PROPERTY_NAME, userId)
        firebaseAnalytics.setUserId(userId)
    }

    fun setRetailerRegionId(retailerRegionId: String?) {
        firebaseAnalytics.setUserProperty(RETAILER_REGION_ID, retailerRegionId)
    }

    fun setRetailerRegionName(retailerRegionName: String?) {
        firebaseAnalytics.setUserProperty(RETAILER_REGION_NAME, retailerRegionName)
    }

    companion object {
        private const val RETAILER_REGION_ID = "retailer_region_id"
        private const val RETAILER_REGION_NAME = "retailer_region_name"
        private const val RETAILER_USER_ID_PROPERTY_NAME = "retailer_user_id"
        private const val RETAILER_BANNER_ID_PROPERTY_NAME = "retailer_banner_id"
        private const val RETAILER_BANNER_NAME_PROPERTY_NAME = "retailer_banner_name"
    }
}
