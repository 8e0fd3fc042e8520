/*
 * Sends a marketing incentive consent choice to the backend, either for one device or for the
 * current customer. Both update methods turn the boolean into a status string and make the PUT
 * call on the IO dispatcher, so callers can suspend from any thread.
 */
package com.renmero.mobile.android.feature.marketing.preferences.incentive.data

import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.marketing.preferences.incentive.data.model.MarketingPreferencesRequestBody
import kotlinx.coroutines.withContext

internal class IncentiveConsentRepository @javax.inject.Inject constructor(
    private val api: IncentivePreferenceApi,
    private val dispatcher: AppCoroutinesDispatchers
) {

    /**
     * Maps true to OPTED_IN and false to OPTED_OUT; this string is the only field placed in the
     * request body.
     */
    private fun consentString(isConsentGiven: Boolean): String = when (isConsentGiven) {
        true -> "OPTED_IN"
        false -> "OPTED_OUT"
    }

    suspend fun updateDeviceConsent(preferenceId: String, deviceId: String, isConsentGiven: Boolean) {
        withContext(dispatcher.io) {
            api.updateDevicePreference(
                preferenceId = preferenceId,
                deviceId = deviceId,
                body = MarketingPreferencesRequestBody(
                    value = consentString(isConsentGiven)
                )
            )
        }
    }

    suspend fun updateCustomerConsent(preferenceId: String, isConsentGiven: Boolean) {
        withContext(dispatcher.io) {
            api.updateCustomerPreference(
                preferenceId = preferenceId,
                body = MarketingPreferencesRequestBody(
                    value = consentString(isConsentGiven)
                )
            )
        }
    }
}
