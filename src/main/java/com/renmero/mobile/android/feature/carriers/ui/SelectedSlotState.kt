/*
 * Holds preformatted text for a selected slot together with its BookSlotResponse, plus flags for
 * eco status and navigation to checkout.
 */
package com.renmero.mobile.android.feature.carriers.ui

import com.renmero.mobile.android.lib.slot.domain.model.BookSlotResponse

/**
 * Being a data class, updates go through copy(), and equality compares every field,
 * bookSlotResponse included.
 */
data class SelectedSlotState(
    val primaryInfo: String,
    val primaryInfoAccessibility: String? = null,
    val secondaryInfo: String,
    val orderCutoffTime: String?,
    val note: String?,
    val formattedPrice: String,
    val isEcoSlot: Boolean,
    val shouldNavigateToCheckout: Boolean,
    val subscriptionState: SubscriptionState?,
    val smallOrderChargeState: SelectedSlotSmallOrderChargeState?,
    val bookSlotResponse: BookSlotResponse,
    val minSpendInfo: String?,
)
