/*
 * Shapes the web analytics JSON for the loyalty redemption page component as one wrapper key
 * holding the event fields. pageViewId is @Contextual, so the Json instance used must have a UUID
 * serializer registered.
 */
package com.renmero.mobile.android.analytics.reporters.webanalytics.dto.pagecomponents

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
internal data class RedeemLoyaltyPageComponentDto(
    val applicableLoyaltyPageComponentEvent: ApplicableLoyaltyPageComponentEventDto
) {
    @Serializable
    data class ApplicableLoyaltyPageComponentEventDto(
        val id: String,
        val orderId: String,
        val loyaltyMoney: String,
        val loyaltyCurrency: String,
        val loyaltyUnits: Int,
        val canRedeemLoyalty: Boolean,
        @Contextual val pageViewId: UUID
    )
}
