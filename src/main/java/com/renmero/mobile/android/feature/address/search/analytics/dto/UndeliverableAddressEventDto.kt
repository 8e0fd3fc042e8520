/*
 * Serializable analytics payload for an undeliverable address: one addressUndeliverableEvent
 * object carrying an id, a page view UUID and the address text.
 */
package com.renmero.mobile.android.feature.address.search.analytics.dto

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class UndeliverableAddressEventDto(
    @SerialName("addressUndeliverableEvent") val addressUndeliverableEvent: Data,
) {
    @Serializable
    data class Data(
        @SerialName("id") val id: String,
        @SerialName("pageViewId") @Contextual val pageViewId: UUID,
        @SerialName("address") val address: String,
    )
}
