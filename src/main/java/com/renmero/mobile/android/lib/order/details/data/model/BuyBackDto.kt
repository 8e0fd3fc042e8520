package com.renmero.mobile.android.lib.order.details.data.model

import kotlinx.serialization.Serializable

/**
 * The buy-back offer of a placed order; its details carry the offer's id and name.
 */
@Serializable
data class BuyBackDto(
    val details: Details? = null,
) {
    @Serializable
    data class Details(
        val id: String,
        val name: String,
    )
}
