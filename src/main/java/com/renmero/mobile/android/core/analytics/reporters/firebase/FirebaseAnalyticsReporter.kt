/*
 * Wraps a FirebaseAnalytics instance to log events, switch collection on or off, set consent and
 * write retailer-specific user properties. The user id is written both as the built-in Firebase
 * user id and as a custom property, and the two are set or cleared together. Region properties are
 * written only when a region id exists, and the region name is cut to a configured length before
 * it is stored.
 */
package com.renmero.mobile.android.core.analytics.reporters.firebase

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.renmero.mobile.android.core.analytics.reporters.firebase.config.FirebaseConfigRange
import com.renmero.mobile.android.core.common.domain.model.Region

class FirebaseAnalyticsReporter @javax.inject.Inject constructor(
    private val analytics: FirebaseAnalytics,
    private val config: FirebaseConfigRange,
) {

    fun setAnalyticsCollectionEnabled(enabled: Boolean) = analytics.setAnalyticsCollectionEnabled(enabled)

    fun logEvent(name: String, params: Bundle) = analytics.logEvent(name, params)

    /**
     * Maps true to GRANTED and false to DENIED.
     */
    private fun Boolean.toConsentStatus() = when {
        this -> FirebaseAnalytics.ConsentStatus.GRANTED
        else -> FirebaseAnalytics.ConsentStatus.DENIED
    }

    /**
     * Nulls both the custom property and the built-in id, so neither keeps the previous user.
     */
    fun clearUserId() {
        analytics.setUserProperty(retailerUserId, null)
        analytics.setUserId(null)
    }

    /**
     * Sends all four consent types in one call, each mapped from its own flag.
     */
    fun setConsent(adStorage: Boolean, adPersonalization: Boolean, adUserData: Boolean, analyticsStorage: Boolean) {
        val consents = mapOf(
            FirebaseAnalytics.ConsentType.AD_STORAGE to adStorage.toConsentStatus(),
            FirebaseAnalytics.ConsentType.AD_PERSONALIZATION to adPersonalization.toConsentStatus(),
            FirebaseAnalytics.ConsentType.AD_USER_DATA to adUserData.toConsentStatus(),
            FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to analyticsStorage.toConsentStatus(),
        )
        analytics.setConsent(consents)
    }

    /**
     * A null region or a null region id writes nothing, so any region properties set earlier stay
     * in place.
     */
    fun setRegion(region: Region?) {
        if (region?.retailerRegionId != null) {
            setRegionId(region.retailerRegionId)
            setRegionName(region.retailerRegionName)
        }
    }

    fun setBannerId(id: String) = analytics.setUserProperty(retailerBannerId, id)

    fun setBannerName(name: String) = analytics.setUserProperty(retailerBannerName, name)

    private fun setRegionId(id: String) = analytics.setUserProperty(retailerRegionId, id)

    /**
     * Keeps at most config.maxValue characters, so with 3, "Ontario" becomes "Ont"; a negative
     * maxValue makes take throw.
     */
    private fun setRegionName(name: String) =
        analytics.setUserProperty(retailerRegionName, name.take(config.maxValue))

    fun setUserId(userId: String) {
        analytics.setUserProperty(retailerUserId, userId)
        analytics.setUserId(userId)
    }

    /**
     * Passes any key straight through; a null value removes that property.
     */
    fun setUserProperty(key: String, value: String?) = analytics.setUserProperty(key, value)

    companion object {
        private const val retailerBannerId = "retailer_banner_id"
        private const val retailerBannerName = "retailer_banner_name"
        private const val retailerRegionId = "retailer_region_id"
        private const val retailerRegionName = "retailer_region_name"
        private const val retailerUserId = "retailer_user_id"
    }
}
