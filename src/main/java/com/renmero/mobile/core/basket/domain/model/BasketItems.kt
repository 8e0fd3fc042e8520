package com.renmero.mobile.core.basket.domain.model

/** The toggleable promotions of a basket's region, one group per promotion type. */
data class BasketItems(
    val regionId: String,
    val promotionGroups: List<ToggleablePromotionGroup>,
)
