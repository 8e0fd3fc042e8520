package com.renmero.mobile.core.basket.domain.model

/**
 * One end of a basket move between propositions: the region it lands in, the address it comes
 * from and that address's proposition, as PreferredPropositionApplier builds it.
 */
data class BasketItem(
    val regionName: String,
    val regionId: String,
    val originAddress: String,
    val originAdditionalInfo: String?,
    val originPropositionId: String,
    val originPropositionVariant: String?,
)
