/*
 * Analytics event for a redirect to sponsored product details, whose payload exists only when the
 * source is sponsored and trackId is not blank.
 */
package com.renmero.mobile.android.lib.contentexperience.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.ProductDetailsEvent
import com.renmero.mobile.android.core.analytics.reporters.contentexperience.ContentExperiencePayloadProvider
import com.renmero.mobile.android.core.common.domain.model.ContentSource

data class RedirectToSponsoredProductDetailsEvent(
    val trackId: String,
    val contentSource: ContentSource,
) : AnalyticsEvent(), ContentExperiencePayloadProvider {
    override fun getPayload(): ProductDetailsEvent? = if (contentSource.isSponsored) {
            if (trackId.isNotBlank()) {
                // trackId is passed through unchanged as the productId.
                ProductDetailsEvent(productId = trackId)
            } else {
                null
            }
        } else {
            null
        }
}
