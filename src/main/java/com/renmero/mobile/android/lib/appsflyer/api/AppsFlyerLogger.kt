/*
 * Contract for sending analytics events to the AppsFlyer SDK.
 */
package com.renmero.mobile.android.lib.appsflyer.api

import com.renmero.mobile.android.service.analytics.Event

interface AppsFlyerLogger {

    fun logEvent(event: Event)
}
