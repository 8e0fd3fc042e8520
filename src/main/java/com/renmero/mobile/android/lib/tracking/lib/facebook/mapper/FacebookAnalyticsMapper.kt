/*
 * Sets the contract for turning an app analytics Event into a Facebook event name with an optional
 * Bundle payload. map may return null, as the purchase mapper does for checkouts that are not new
 * orders.
 */
package com.renmero.mobile.android.lib.tracking.lib.facebook.mapper

import android.os.Bundle
import com.renmero.mobile.android.service.analytics.Event

@Deprecated("Not used in this screen anymore")
interface FacebookAnalyticsMapper {

    data class FacebookAnalyticsEvent(
        val eventName: String,
        val payload: Bundle?
    )

    suspend fun map(event: Event): FacebookAnalyticsEvent?
}
