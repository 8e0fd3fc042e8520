package com.renmero.mobile.android.lib.order.details.domain.model

/**
 * The buy-back offer of a placed order, as the network mappers build it from the offer's details
 * (its id and name).
 */
data class BuyBack(
    val details: Factory,
) {
    data class Factory(
        val id: String,
        val name: String,
    )
}
