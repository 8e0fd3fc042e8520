/*
 * Declares the analytics SDK contract. It also receives customer updates through the inherited
 * CustomerUpdateListener.
 */
package com.renmero.mobile.android.lib.salesforce.api

import com.renmero.mobile.android.core.notification.CustomerUpdateListener
import com.renmero.mobile.android.service.analytics.Event

interface SalesforceSDK : CustomerUpdateListener {
    fun initialize()
    fun trackEvent(event: Event)
    fun unregister()
}
