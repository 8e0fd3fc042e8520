package com.renmero.mobile.android.feature.cow.domain.model

/**
 * One free-gift promotion of a section: how many gifts may be chosen, and the gifts offered.
 */
data class CheckoutWalkGroup(
    val limit: Int,
    val promotionId: String,
    val gifts: List<FreeGift>,
)
