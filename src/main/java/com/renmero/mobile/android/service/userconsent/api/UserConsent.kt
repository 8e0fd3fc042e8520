/*
 * Declares the app's consent API. initialize starts the consent provider with an app ID, a CDN
 * location and an optional SDK mapping. Each consentsTo method answers whether one data use or
 * third-party SDK may run. The two listener setters receive recomputed values, and
 * getConsentCompletable signals that the consent flow has ended, which dismissConsentFlow can also
 * cause.
 */
package com.renmero.mobile.android.service.userconsent.api

import androidx.appcompat.app.AppCompatActivity
import io.reactivex.Completable

interface UserConsent {

    fun isConsentInitialized(): Boolean

    fun initialize(
        oneTrustAppID: String,
        oneTrustCDNLocation: String,
        isCategoryMappingEnabled: Boolean,
        oneTrustConsentSdks: String?,
    )

    fun showPreferenceCenter(activity: AppCompatActivity)

    fun getConsentWebViewScript(): String

    fun consentsToRequestIdData(): Boolean

    fun consentsToScheduleNotification(): Boolean

    fun consentsToUserNameData(): Boolean

    fun consentsToCustomerIdData(): Boolean

    fun consentsToSessionIdData(): Boolean

    fun consentsToSuggestSearchHistory(): Boolean

    fun consentsToContentExpId(): Boolean

    fun consentsToFacebookSdk(): Boolean

    fun consentsToSalesforceSdk(): Boolean

    fun consentsToAppsFlyerSdk(): Boolean

    fun consentsToWebAnalytics(): Boolean

    fun setFacebookConsentListener(onFacebookConsentUpdated: (consented: Boolean) -> Unit)

    fun setFirebaseConsentListener(onFirebaseConsentUpdate: (analytics: Boolean, crashlytics: Boolean) -> Unit)

    fun getConsentCompletable(): Completable

    fun dismissConsentFlow()
}
