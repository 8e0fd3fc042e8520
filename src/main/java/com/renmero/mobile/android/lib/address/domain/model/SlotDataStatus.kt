package com.renmero.mobile.android.lib.address.domain.model

import kotlinx.serialization.Serializable

/**
 * The order matters: AddressSubtitleFormatter branches on the ordinal (0 formats the slot, 1 a
 * status text, 2 a collection text, 3 and 4 nothing). A missing status decodes as UNKNOWN.
 */
@Serializable
enum class SlotDataStatus {
    PRESENT,
    MISSING_SLOT,
    MISSING_ADDRESS,
    NOT_AVAILABLE,
    UNKNOWN,
}
