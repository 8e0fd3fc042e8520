package com.renmero.mobile.android.lib.basket.domain.model

/** One cart proposition of a basket change: its id, its products and those it cannot hold. */
data class BasketGroup(
    val cartPropositionId: String,
    val items: List<BasketProduct>,
    val unavailableItems: List<BasketProduct>,
)
