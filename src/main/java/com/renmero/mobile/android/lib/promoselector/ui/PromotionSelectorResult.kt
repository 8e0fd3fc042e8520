/*
 * Describes how the promotion selector ends: either cancelled, or applied with the chosen
 * promotions, optional analytics source and payment check identifiers, and a flag for fetching
 * allocated payment checks.
 */
package com.renmero.mobile.android.lib.promoselector.ui

import com.renmero.mobile.core.basket.domain.model.ToggleablePromotion
import java.util.UUID

internal sealed class PromotionSelectorResult {

    data object Cancelled : PromotionSelectorResult()

    data class PromotionsApplied(
        val analyticSourceId: UUID?,
        val paymentCheckId: String?,
        val fetchAllocatedPaymentChecks: Boolean,
        val promotions: List<ToggleablePromotion>,
    ) : PromotionSelectorResult()
}
