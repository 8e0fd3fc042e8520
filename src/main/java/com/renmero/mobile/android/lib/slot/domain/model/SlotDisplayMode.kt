package com.renmero.mobile.android.lib.slot.domain.model

import kotlinx.serialization.Serializable

/**
 * How the slot screen groups its options: by delivery method or by carrier.
 */
@Serializable
enum class SlotDisplayMode {
    DELIVERY_METHOD,
    CARRIER,
}
