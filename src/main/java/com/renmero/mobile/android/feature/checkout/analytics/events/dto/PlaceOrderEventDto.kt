/*
 * Gives the serializable JSON shape of the place-order event, with all of its data nested under a
 * placeOrderEvent key.
 */
package com.renmero.mobile.android.feature.checkout.analytics.events.dto

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlaceOrderEventDto(
    @SerialName("placeOrderEvent")
    val data: Data,
) {

    @Serializable
    data class Data(
        val id: String,
        @Contextual val pageViewId: UUID,
        val status: String,
        val error: String,
        val walletItemId: String?,
    )
}
