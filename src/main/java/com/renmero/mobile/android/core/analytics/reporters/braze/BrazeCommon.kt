/*
 * Turns a product and an optional image id into a Braze event carrying the given event name.
 */
package com.renmero.mobile.android.core.analytics.reporters.braze

import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductItem

@Suppress("UNCHECKED_CAST")
data class BrazeCommon(
    private val eventName: String,
    private val product: AnalyticsProductItem,
    private val imageId: String?,
) : BrazeEventSource {
    /**
     * Rebuilt on each read, and the mapper's result is cast unchecked to Map<String, Any?>.
     */
    override val events2: BrazeAnalyticsEvent
        get() = BrazeAnalyticsEvent(eventName, ProductPropertiesMapper.toBrazeProperties(product, imageId) as Map<String, Any?>)
}
