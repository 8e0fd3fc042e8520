package com.renmero.mobile.android.lib.salesforce.lib.noop

import com.renmero.mobile.android.lib.salesforce.api.SalesforceSDK
import com.renmero.mobile.android.service.analytics.Event
import javax.inject.Inject

/**
 * The Salesforce SDK of builds that ship without it: every call does nothing.
 */
class NoOpSalesforceSDKImpl @Inject constructor() : SalesforceSDK {
    override fun initialize() = Unit

    override fun trackEvent(event: Event) = Unit

    override fun unregister() = Unit
}
