/*
 * Subscription update outcome: success carries a date and consent flag; failure carries nothing.
 */
package com.renmero.mobile.android.feature.marketing.preferences.incentive.ui.model

sealed interface SubscriptionResult {
    data class Success(val subscriptionDate: String, val consentGiven: Boolean) : SubscriptionResult
    data object Failure : SubscriptionResult
}
