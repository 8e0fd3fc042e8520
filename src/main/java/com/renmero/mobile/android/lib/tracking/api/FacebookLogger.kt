package com.renmero.mobile.android.lib.tracking.api

import com.renmero.mobile.android.service.analytics.Event

/**
 * Facebook Trackers
 */
interface FacebookLogger {

    /**
     * Log event [T] to facebook backend services
     *
     * @param event analytics event
     */
    fun <T : Event> logEvent(event: T)

    /**
     * Pass on whether data consent is given
     *
     * @param consentGiven indicator if consent is givens
     */
    fun setDataConsent(consentGiven: Boolean)

    /**
     * Activate facebook tracking only when user given consent
     *
     * @param consentGiven indicator if consent is given
     */
    fun activateAppIfConsented(consentGiven: Boolean)
}
