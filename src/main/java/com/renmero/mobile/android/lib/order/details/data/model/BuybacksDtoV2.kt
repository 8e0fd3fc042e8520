/*
 * Serializable buyback data whose bags field decodes to null when it is missing from the payload.
 */
package com.renmero.mobile.android.lib.order.details.data.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.Money

@Serializable
internal data class BuybacksDtoV2(
    val bags: BagsDto? = null
) {

    /**
     * The price is marked Contextual, so the serializer needs a contextual Money serializer
     * registered.
     */
    @Serializable
    internal data class BagsDto(
        val quantity: Int,
        @Contextual
        val price: Money
    )
}
