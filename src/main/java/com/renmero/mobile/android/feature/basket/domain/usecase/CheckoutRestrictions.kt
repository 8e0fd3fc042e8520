package com.renmero.mobile.android.feature.basket.domain.usecase

import com.renmero.mobile.android.core.common.domain.model.ExternalAddress

/**
 * The basket's checkout restrictions (names, as Basket.Checkout holds them) as the ExternalAddress
 * values that BasketStateKt's checks take; a name with no ExternalAddress constant is dropped.
 */
internal fun List<String>.toExternalAddresses(): List<ExternalAddress> =
    mapNotNull { name -> ExternalAddress.entries.firstOrNull { it.name == name } }
